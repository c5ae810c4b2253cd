/*
 * Holds one kinship registration record with contact, location and paging fields; it implements
 * Serializable, so Java serialization can write it.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Only realName can change after construction; hasEquity, sex and age default to 0 when they are
 * not passed.
 */
data class KinshipRegListBean(
    val id: Int,
    val headerUrl: Int,
    val area: String?,
    val city: String?,
    val createTime: String,
    val district: String?,
    val idCard: String?,
    val orgIds: Any,
    val pageNum: Int,
    val pageSize: Int,
    val phone: String,
    val province: String?,
    var realName: String,
    val relation: String,
    val userId: String,
    val status: Int,
    val hasEquity: Int = 0,
    val sex: Int = 0,
    val age: Int = 0
) : Serializable
