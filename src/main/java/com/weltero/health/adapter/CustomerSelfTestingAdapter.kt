/*
 * Binds one self-test survey row: its name, an optional description, and the question count
 * followed by "题".
 */
package com.weltero.health.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.HealthTestBean

class CustomerSelfTestingAdapter :
    BaseAdapter<HealthTestBean>(R.layout.item_customer_self_testing) {


    override fun convert(holder: BaseViewHolder, item: HealthTestBean) {

        item.apply {
            holder.setText(R.id.tv_testing_name, surveyName)
            // The text is set before the check; a null or empty description then hides the view
            // entirely, while any other value shows it again on a recycled holder.
            holder.setText(R.id.tv_testing_desc, surveyDesc.toString())
            if (TextUtils.isEmpty(surveyDesc)) {
                holder.setGone(R.id.tv_testing_desc, true)
            } else {
                holder.setVisible(R.id.tv_testing_desc, true)
            }
            holder.setText(R.id.tv_testing_question_num, "${totalNum}题")
        }

    }
}
