package com.weltero.health.adapter

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R

/**
 * One cell per answer; the cell whose 1-based position equals status is marked as the measured
 * result.
 */
class XdAnswerAdapter : BaseAdapter<String>(R.layout.item_answer_xd) {
    private var status = -1

    fun setStatus(status: Int) {
        this.status = status
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.mTitle, item)
        val col = if (holder.layoutPosition + 1 == status) R.color.col_48d else R.color.white
        holder.getView<CardView>(R.id.mCard).setCardBackgroundColor(ContextCompat.getColor(context, col))
    }
}
