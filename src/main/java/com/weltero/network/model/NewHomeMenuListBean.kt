/*
 * Holds one menu record as an immutable value, with its AppMenu entries nested in appMenuList next
 * to paging, ordering and status numbers.
 */
package com.weltero.network.model

/**
 * Fields typed Any take values of any non-null type, so callers must cast them before use;
 * generated equality compares every field.
 */
data class NewHomeMenuListBean(
    val appId: Any,
    val appMenuList: List<AppMenu>,
    val createBy: String,
    val createTime: String,
    val id: Int,
    val imgUrl: Any,
    val isApp: Any,
    val isDef: Int,
    val linkAddress: Any,
    val linkType: Any,
    val name: Any,
    val orderNum: String,
    val orgId: Int,
    val orgIds: Any,
    val originalId: Any,
    val pageNum: Int,
    val pageSize: Int,
    val parentId: Int,
    val sortNumber: Any,
    val status: Int,
    val title: String,
    val titleType: Int,
    val type: Int,
    val userId: Any
)
