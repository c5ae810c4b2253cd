package com.weltero.network.model

import java.io.Serializable

/**
 * 说明: 选择题已填答案实体
 */
data class SelectedAnswerBean(
    var questionIndex: Int,
    var answerCode: String
) : Serializable
