/*
 * Holds one programme record as an immutable data class, except for the mutable isSelect flag, and
 * implements Serializable so whole instances can go through Java serialization; fields from
 * createBy to imageUrl accept null, the rest must be non-null.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Because isSelect is a constructor property, it takes part in the generated equals, hashCode and
 * copy, so toggling it makes an otherwise identical record compare unequal.
 */
data class AiProgrammeBean(
    val createBy: Int?,
    val createTime: String?,
    val id: Int?,
    val orgIds: Int?,
    val name: String?,
    val prName: String?,
    val remark: String?,
    val updateBy: String?,
    val updateTime: String?,
    val type: Int?,
    val orgName: String?,
    val imageUrl: String?,
    val fileUrl: String,
    val fileName: String,
    val fileSize: String,
    val adjustmentGoal: String,
    val createUser: Int,
    val createUserName: String,
    val userName: String,
    val pageNum: Int,
    val pageSize: Int,
    val paramText: String,
    val parentId: Int,
    val planEndTime: String,
    val planStartTime: String,
    val programmeName: String,
    val status: Int,
    val toUser: Int,
    val userInfo: Any,
    var isSelect : Boolean = false
) : Serializable
