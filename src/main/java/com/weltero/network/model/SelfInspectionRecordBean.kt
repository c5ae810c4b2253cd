/*
 * Carries one record's id and createTime, both kept as plain strings.
 */
package com.weltero.network.model

data class SelfInspectionRecordBean(
    val id: String,
    val createTime: String
)
