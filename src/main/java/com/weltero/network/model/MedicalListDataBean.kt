/*
 * Holds one entry of the nested lists in MedicalDataBean, with every field nullable.
 */
package com.weltero.network.model

data class MedicalListDataBean(
    val id: Int?,
    val fileType: Int?,
    val dataId: Int?,
    val imageUrl: String?,
    val name: String?,
    val createTime: String?,
    val status: Int?,
    val remark: String?,

)
