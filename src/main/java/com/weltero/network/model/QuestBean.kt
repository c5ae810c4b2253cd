/*
 * Holds a questionnaire: a template id and its list of questions. Each question carries both its
 * text and the user's answer state, such as the chosen option, a free-text answer, and height and
 * weight.
 */
package com.weltero.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class QuestBean(
    var templateId: Int = 0,
    var questions: List<Question>
) {
    /**
     * Implementing MultiItemEntity lets a multi-type list adapter choose a layout per question
     * from itemType.
     */
    class Question(override var itemType: Int = 0) : MultiItemEntity {
        var questionId = 0
        var sort = 0
        var templateId = 0
        var titleSort = 0
        var typeId = 0
        var title: String = ""
        var question: String = ""
        var createTime = ""
        var descAnswer = ""
        /**
         * Defaults to -1, which no list position can have.
         */
        var selectPosition = -1
        var selectOption: String = ""
        var height = ""
        var weight = ""
    }

    class Answer {
        var value: String = ""
        var label: String = ""
    }
}
