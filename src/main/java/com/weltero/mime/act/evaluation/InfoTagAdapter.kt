package com.weltero.mime.act.evaluation

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.AssessmentDetailBean

/**
 * The user's tags in the assessment report: the answers of each tag question.
 */
class InfoTagAdapter : BaseAdapter<AssessmentDetailBean>(R.layout.item_conditioning_type_tag) {
    override fun convert(holder: BaseViewHolder, item: AssessmentDetailBean) {
        holder.setText(R.id.tvTag, item.answerItems?.joinToString("、") { it.optionText } ?: item.question)
    }
}
