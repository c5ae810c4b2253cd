/*
 * Read-only record marked Serializable, so instances can go through Java object serialization.
 */
package com.weltero.network.model

import java.io.Serializable

data class FamilyApplyListBean(
    val avatarUrl: String,
    val createTime: String,
    val id: String,
    val isMy: Int,
    val name: String,
    val sex: String,
    val status: Int,
    val userId: Int
) : Serializable
