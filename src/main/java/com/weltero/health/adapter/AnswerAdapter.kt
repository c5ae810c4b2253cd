package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.AnswerBean

class AnswerAdapter : BaseAdapter<AnswerBean>(R.layout.item_answer) {

    override fun convert(holder: BaseViewHolder, item: AnswerBean) {
        // Without createTime the row is cleared, because the title date is parsed from it
        // (yyyy-MM-dd HH:mm:ss) and reformatted as yyyyMMdd.
        if (item.createTime.isNullOrEmpty()) {
            holder.setText(R.id.mTitle, "").setText(R.id.mTime, "")
            return
        }
        holder.setText(
            R.id.mTitle, "风险评估" + RxTimeTool.simpleDateFormat(
                "yyyyMMdd", RxTimeTool.string2Date("yyyy-MM-dd HH:mm:ss", item.createTime)
            )
        ).setText(R.id.mTime, item.createTime)
    }

}
