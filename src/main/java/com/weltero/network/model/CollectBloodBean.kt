/*
 * Data class for one record of a person's contact details, type, status, remark and creation time,
 * with every field nullable.
 */
package com.weltero.network.model

data class CollectBloodBean(
        val id: Int?,
        val userId: String?,
        val realName: String?,
        val phone: String?,
        val address: String?,
        val sex: Int?,
        val type: Int?,
        val status: Int?,
        val name: String?,
        val remark: String?,
        val createTime: String?
)
