/*
 * Shows one offline equity row with the item's name and a remaining-over-total count, coloring
 * only the remaining digits with col_313 instead of the col_25C used by the other entitlement
 * rows.
 */
package com.weltero.mime.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.InterestServiceListBean

/**
 * 权益
 */
class OfflineEquityAdapter :
    BaseAdapter<InterestServiceListBean.OtherServiceProd>(R.layout.item_offline_equity) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: InterestServiceListBean.OtherServiceProd) {
        holder.setText(R.id.tvName,item.name)
        // The span indices follow the two-character prefix, so unUse 0 with total 5 colors only
        // index 2.
        holder.getView<TextView>(R.id.tvNum).text =
            SpannableStringBuilder("剩余"+item.unUse + "/" + item.total + "次").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.col_313)),
                    2,
                    2 + item.unUse.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }

    }

}
