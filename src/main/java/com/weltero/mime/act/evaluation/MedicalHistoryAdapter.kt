/*
 * Binds each medical-history question to one text row in the form question, full-width colon,
 * answer text. The number of options picks the format: several answers are joined into one string,
 * otherwise only the first answer is used. The divider under a row is hidden only at the last
 * position of the adapter's data.
 */
package com.weltero.mime.act.evaluation

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.AssessmentDetailBean

class MedicalHistoryAdapter : BaseAdapter<AssessmentDetailBean>(R.layout.item_medical_history_new) {
    override fun convert(holder: BaseViewHolder, item: AssessmentDetailBean) {
        val size = item.optionsList.size
        // The branch is chosen by the number of options, not the number of answers. A multi-option
        // question with zero answers still takes this path and shows nothing after the colon.
        if (size > 1) {
            var listStr = ""
            // Only the last answer is written without the "、" separator. For example, answers A, B
            // and C give "A、B、C".
            item.answerItems?.forEachIndexed { index, assessmentAnswerBean ->
                listStr += if (index + 1 == (item.answerItems?.size ?: 0)) {
                    assessmentAnswerBean.optionText
                } else {
                    assessmentAnswerBean.optionText + "、"
                }
            }
            holder.setText(R.id.tvName, item.question + "：" + listStr)
        } else {
            // Otherwise only the first answer is shown, or "--" for an empty list or null
            // answerItems.
            if (item.answerItems != null) {
                if (item.answerItems!!.size > 0) {
                    holder.setText(
                        R.id.tvName,
                        item.question + "：" + item.answerItems!![0].optionText
                    )
                } else {
                    holder.setText(
                        R.id.tvName,
                        item.question + "：" + "--"
                    )
                }
            } else {
                holder.setText(
                    R.id.tvName,
                    item.question + "：" + "--"
                )
            }

        }
        // 判断当前是否是最后一个item
        if (holder.layoutPosition + 1 == data.size) {
            // 设置最后一个item的其他属性
            holder.setGone(R.id.line, true)
        } else {
            // Holders are recycled, so the divider is made visible again here. Without this, a
            // holder once bound to the last row would keep its divider hidden.
            holder.setVisible(R.id.line, true)
        }
    }
}
