/*
 * Shows one offline entitlement row with the item's name and a count line of remaining over total,
 * where only the remaining number is drawn in the accent color.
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
 * 线下权益
 */
class MineOfflineInterestAdapter :
    BaseAdapter<InterestServiceListBean.OtherServiceProd>(R.layout.item_mine_offline_interest) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: InterestServiceListBean.OtherServiceProd) {
        holder.setText(R.id.tvName,item.name)
        // With unUse 12 the digits fill indices 2 and 3, so the span covers 2 to 4 and leaves the
        // slash and the total uncolored.
        holder.getView<TextView>(R.id.tvNum).text =
            SpannableStringBuilder("剩余"+item.unUse + "/" + item.total + "次").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.col_25C)),
                    2,
                    2 + item.unUse.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }

    }

}
