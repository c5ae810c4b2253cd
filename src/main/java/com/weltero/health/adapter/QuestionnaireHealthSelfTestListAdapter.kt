/*
 * Binds each self-test questionnaire entry: the name, score and creation time are shown as text,
 * and the score row is hidden for one survey type.
 */
package com.weltero.health.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.QuestionnaireHealthSelfTestListBean

/**
 * 健康自测问卷列表
 */
class QuestionnaireHealthSelfTestListAdapter :
    BaseAdapter<QuestionnaireHealthSelfTestListBean>(R.layout.item_questionnaire_health_self_test_list) {

    override fun convert(holder: BaseViewHolder, item: QuestionnaireHealthSelfTestListBean) {

        // Surveys with surveyType "2" hide ll_score. An empty name or time is shown as an empty
        // string.
        holder.setGone(R.id.ll_score, TextUtils.equals(item.surveyType, "2"))
            .setText(R.id.tvQuestionnaireListTitle,
                if (!TextUtils.isEmpty(item.surveyName)) item.surveyName else "")
            .setText(R.id.tvQuestionnaireListDescribe, item.score.toString())
            .setText(R.id.tvHealthTestListTime,
                if (!TextUtils.isEmpty(item.createTime)) item.createTime.toString() else "")

    }
}
