/*
 * Immutable record of paging numbers plus person and device fields for one message entry.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Serializable, and every field is Int or String, so Java object serialization can write
 * instances.
 */
data class LnvitationMessageListBean(
    val pageNum: Int,
    val pageSize: Int,
    val id: String,
    val name: String,
    val phone: String,
    val sex: String,
    val birthday: String,
    val deviceId: String,
    val createTime: String,
    val actTime: String,
    val age: Int,
    val watchType: Int
) : Serializable
