/*
 * Read-only record of one survey result with ids, name, type, score and creation time.
 */
package com.weltero.network.model

data class QuestionnaireHealthSelfTestListBean(
    val id: String,
    val userId: String,
    val surveysId: String,
    val surveyName: String,
    val surveyType: String,
    val score: Int,
    val createTime: String
)
