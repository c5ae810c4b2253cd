/*
 * Holds a programme record whose fields are all nullable, plus a selection flag that can be
 * changed after construction.
 */
package com.weltero.network.model

import java.io.Serializable

data class ProgrammeDataBean(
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
    var isSelect: Boolean = false
) : Serializable
