/*
 * Binds a self-test row with a question count. Its title field depends on the type fixed at
 * construction.
 */
package com.weltero.mime.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.mime.model.AiMessageBean

class AiSelfTestAdapter(val type:Int) : BaseAdapter<AiMessageBean.GoodBean>(R.layout.item_ai_self_test) {
    override fun convert(holder: BaseViewHolder, item: AiMessageBean.GoodBean) {
        // Type 5 titles rows with surveyName; every other type uses name.
        if (type == 5){
            holder.setText(R.id.tvTitle, item.surveyName)
        }else{
            holder.setText(R.id.tvTitle, item.name)
        }
        // With totalNum 10 this reads "共10题".
        holder.setText(R.id.tvNum, "共" + item.totalNum + "题")
    }
}
