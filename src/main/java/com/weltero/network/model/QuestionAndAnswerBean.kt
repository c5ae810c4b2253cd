/*
 * A question text with a mutable isSelected flag.
 */
package com.weltero.network.model

data class QuestionAndAnswerBean(
    val questionText: String,
    var isSelected: Boolean
)
