/*
 * Holds a questionnaire result: one Analysis record for the template plus the list of answered
 * questions.
 */
package com.weltero.network.model

data class QuestDetailBean(
    val analysis: Analysis,
    val item: List<Answers>
) {
    data class Analysis(
        val findDisease: String,
        val id: Int,
        val precaution: String,
        val riskFactors: String,
        val templateId: Int,
        val type: Int
    )

    /**
     * Only selectPosition is var, so it alone can change after construction.
     */
    data class Answers(
        val question: String,
        val desc_answer: String,
        val optiont: String,
        val analysis: String,
        var selectPosition: Int
    )
}
