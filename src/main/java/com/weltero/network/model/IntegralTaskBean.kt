/*
 * Holds one integral task group with a nullable TaskBean list and its plain descriptive fields.
 */
package com.weltero.network.model

data class IntegralTaskBean(
    val list: MutableList<TaskBean>?,
    val name: String,
    val count: Int,
    val info: String,
    val type: Int,
    val funcType: Int,
    val funcName: String,
    val orgId: Int,
    val status: Int,
    val createTime: String
)
