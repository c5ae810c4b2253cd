/*
 * Immutable Serializable record pairing four integer scores with risk-label strings, tagged with
 * record id, user id and creation time.
 */
package com.weltero.network.model

import java.io.Serializable

data class AnswerBean(
    val arisk: String,
    val ascore: Int,
    val createTime: String,
    val crisk: String,
    val cscore: Int,
    val drisk: String,
    val dscore: Int,
    val hrisk: String,
    val hscore: Int,
    val id: Int,
    val pageNum: Any,
    val pageSize: Any,
    val userId: Int
) : Serializable
