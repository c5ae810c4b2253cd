/*
 * Immutable, Serializable record of one answer entry, with paging fields and its
 * AssessmentDetailBean questions.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Fields typed Any accept any value, so callers must check their type before use.
 */
data class AnswerInfoBean(
    val answerId: Int,
    val answerNum: Int,
    val assessmentId: Any,
    val assessmentName: String,
    val createBy: Int,
    val createTime: String,
    val id: Int,
    val idCard: Any,
    val orgId: Int,
    val orgIds: Any,
    val pageNum: Int,
    val pageSize: Int,
    val phone: Any,
    val questions: List<AssessmentDetailBean>,
    val status: Int,
    val totalNum: Int,
    val userId: Any,
    val userName: String,
    val avatarUrl : String
) : Serializable
