/*
 * Serializable model of one tongue questionnaire question.
 */
package com.weltero.network.model

import java.io.Serializable

data class TongueQuestionBean(
    val answerOptions: String,
    val defaultOption: String,
    val questionContent: String,
    val questionIndex: Int
) : Serializable {
    /**
     * Not part of equals or copy; reading it before assignment throws.
     */
    lateinit var answerOptionsArray: List<String>
}
