/*
 * Holds one question with its scoring values, the options to choose from and the chosen answer
 * items.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * answerItems may be null, and isUpdate is the only mutable field, defaulting to 0.
 */
data class AssessmentDetailBean(
    val question: String,
    val questionType: Int,
    val fieldId: Int,
    val typeId: Int,
    val optionScore: Int,
    val passOptionScore: Int,
    val optionsList: List<Option>,
    val answerItems: MutableList<AnswerItem>?,
    var isUpdate: Int = 0
) : Serializable {
    data class Option(
        val id: Int,
        val optionText: String,
        val minOptionScore: Double,
        val maxOptionScore: Double
    ) : Serializable

    data class AnswerItem(
        val optionId: Int,
        val optionText: String
    ) : Serializable
}
