/*
 * Shows one service-entitlement row. codeType picks a fixed name and icon, and the count line
 * reads as remaining over total with only the remaining number colored.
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
class MineInterestAdapter :
    BaseAdapter<InterestServiceListBean.ServiceProd>(R.layout.item_mine_interest) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: InterestServiceListBean.ServiceProd) {
        // Only codeType 1 through 7 are handled; any other value sets neither the name nor the
        // icon.
        when (item.codeType) {
            1 -> {
                holder.setText(R.id.tvName, "尿酸")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_niaosuan)
            }

            2 -> {
                holder.setText(R.id.tvName, "血脂")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_xuezhi)
            }

            3 -> {
                holder.setText(R.id.tvName, "AI舌诊")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_shezhen)
            }

            4 -> {
                holder.setText(R.id.tvName, "手表续费")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_shoubiao)
            }

            5 -> {
                holder.setText(R.id.tvName, "AI防癌预警")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_fangai)
            }

            6 -> {
                holder.setText(R.id.tvName, "三甲一卡通")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_sanjia)
            }

            7 -> {
                holder.setText(R.id.tvName, "血糖")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_xuetang)
            }
        }
        // The span starts at 2 because the prefix is two characters long, and it ends after the
        // digits of unUse. With unUse 3 and total 10, the digit 3 sits at index 2, so only the
        // range 2 to 3 is colored. EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is
        // inserted at its edges.
        holder.getView<TextView>(R.id.tvNum).text =
            SpannableStringBuilder("剩余" + item.unUse + "/" + item.total + "次").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.col_25C)),
                    2,
                    2 + item.unUse.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }
    }

}
