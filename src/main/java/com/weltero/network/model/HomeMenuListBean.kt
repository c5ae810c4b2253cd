/*
 * Describes one home menu entry as a data class with no defaults, so every property must be
 * supplied.
 */
package com.weltero.network.model

/**
 * Properties typed Any accept any non-null value, and orderNum is the only mutable one.
 */
data class HomeMenuListBean(
    val createBy: Any,
    val createTime: Any,
    val id: Int,
    val imgUrl: String,
    val isApp: Any,
    val isDef: Int,
    val linkAddress: Any,
    val linkType: Any,
    val name: String,
    var orderNum: String,
    val orgId: Int,
    val orgIds: Any,
    val originalId: Any,
    val pageNum: Int,
    val pageSize: Int,
    val sortNumber: Int,
    val status: Int,
    val title: String,
    val type: Int,
    val userId: Any,
    val appId: Any,
    val appMenuList: Any
)
