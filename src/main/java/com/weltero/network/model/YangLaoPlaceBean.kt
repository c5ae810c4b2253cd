/*
 * Models a place with its children one level down; ChildList repeats every place field except
 * childList, so the tree cannot nest any deeper.
 */
package com.weltero.network.model

data class YangLaoPlaceBean(
    val id: String,
    val name: String,
    val parentId: String,
    val placeAddr: String,
    val latitude: String,
    val longitude: String,
    val seq: Int,
    val remark: String,
    val createTime: String,
    val orgId: String,
    val childList: List<ChildList>
) {
    /**
     * Being a data class, two children are equal only when all ten fields match.
     */
    data class ChildList(
        val id: String,
        val name: String,
        val parentId: String,
        val placeAddr: String,
        val latitude: String,
        val longitude: String,
        val seq: Int,
        val remark: String,
        val createTime: String,
        val orgId: String,
    )
}
