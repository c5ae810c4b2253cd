/*
 * Binds each classification entry to a row showing its name, and marks the checked entry by
 * showing the corner view and switching the text to bold with a darker color resource.
 */
package com.weltero.health.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.SelfTestClassifyBean

class SelfClassifyAdapter : BaseAdapter<SelfTestClassifyBean>(R.layout.item_self_classify) {
    override fun convert(holder: BaseViewHolder, item: SelfTestClassifyBean) {
        holder.setText(R.id.tvText, item.classifyName)
        // Both branches set visibility, color and typeface explicitly, because a recycled holder
        // keeps whatever the previous item set.
        if (item.isChecked) {
            holder.setVisible(R.id.tvCorner,true)
            holder.getView<TextView>(R.id.tvText)
                .setTextColor(context.resources.getColor(R.color.gary_33))
            holder.getView<TextView>(R.id.tvText).typeface=Typeface.DEFAULT_BOLD
        }else{
            holder.setGone(R.id.tvCorner,true)
            holder.getView<TextView>(R.id.tvText)
                .setTextColor(context.resources.getColor(R.color.col_666))
            holder.getView<TextView>(R.id.tvText).typeface=Typeface.DEFAULT
        }
    }
}
