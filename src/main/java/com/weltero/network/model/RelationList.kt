/*
 * Immutable value holder for one record of name, numeric ids, parent id and status; the Any-typed
 * fields accept any value.
 */
package com.weltero.network.model

data class RelationList(
    val createTime: Any,
    val createUser: Any,
    val dictName: String,
    val dictTypeId: Int,
    val id: Int,
    val mark: Int,
    val pid: Int,
    val sort: Any,
    val status: Int,
    val updateTime: Any,
    val updateUser: Any
)
