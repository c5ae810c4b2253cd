package com.weltero.health.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.WarringBean
import kotlin.math.abs

class WarringAdapter : BaseAdapter<WarringBean.Disease>(R.layout.item_warring){

    override fun convert(holder: BaseViewHolder, item: WarringBean.Disease) {
        holder.setText(R.id.mName,item.type)

        val progress = holder.getView<ProgressBar>(R.id.mProgress)
        // riskData is read as a fraction and its sign is dropped. "-0.123" shows "12.3%" with
        // progress 12. A non-numeric string makes toFloat throw. When it is null or empty, mDesc
        // is cleared and progress is set to 0.
        if(!item.riskData.isNullOrEmpty()){
            val haha = item.riskData.toFloat() * 100f
            holder.setText(R.id.mDesc,String.format("%.1f%%", abs(haha)))
            progress.progress = abs(haha).toInt()
        } else {
            holder.setText(R.id.mDesc, "")
            progress.progress = 0
        }


    }
}
