/*
 * Immutable record with value-based equality; the create and update fields may be null, while all
 * other fields are required.
 */
package com.weltero.network.model

data class Nation(
    val createTime: String?,
    val createUser: String?,
    val dictName: String,
    val dictTypeId: String,
    val id: Int,
    val mark: Int,
    val pid: Int,
    val sort: Int,
    val status: Int,
    val updateTime: String?,
    val updateUser: String?
)
