/*
 * Holds one menu entry as a plain value; the class adds no methods of its own.
 */
package com.weltero.network.model

/**
 * Equality, hashCode and copy use all 24 properties. Only orderNum and type are var, so changing
 * either one changes the hash of an instance already stored in a hash-based set or map.
 */
data class AppMenu (
    val appId: Any,
    val appMenuList: Any,
    val createBy: String,
    val createTime: String,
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
    val parentId: Int,
    val sortNumber: Int,
    val status: Int,
    val title: String,
    val titleType: String,
    var type: Int,
    val userId: String
)
