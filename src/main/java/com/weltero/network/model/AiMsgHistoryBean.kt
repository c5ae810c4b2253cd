/*
 * Holds one question and answer pair with their times, user details and message type.
 */
package com.weltero.network.model

data class AiMsgHistoryBean(
    val answerText: String,
    val answerTime: String,
    val id: Int,
    val msgType: Int,
    val phone: String,
    val questionText: String,
    val questionTime: String,
    val userId: Int,
    val userName: String
)
