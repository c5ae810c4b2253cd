/*
 * Binds one entitlement row per ServiceProd: a numeric codeType picks the label and icon, and the
 * usage counter shows unUse over total with only the unused figure tinted. Every value is read
 * from the item on each convert call, so the adapter keeps no state of its own.
 */
package com.weltero.mime.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.InterestServiceListBean

class OnlineEquityAdapter : BaseAdapter<InterestServiceListBean.ServiceProd>(R.layout.item_online_equity) {
    override fun convert(holder: BaseViewHolder, item: InterestServiceListBean.ServiceProd) {
        // Codes 1 to 7 each set both the name and the icon; any other code sets neither view.
        when (item.codeType) {
            1-> {
                holder.setText(R.id.tvName, "尿酸")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_niaosuan)
            }
            2-> {
                holder.setText(R.id.tvName, "血脂")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_xuezhi)
            }
            3-> {
                holder.setText(R.id.tvName, "AI舌诊")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_shezhen)
            }
            4-> {
                holder.setText(R.id.tvName, "手表续费")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_shoubiao)
            }
            5-> {
                holder.setText(R.id.tvName, "AI防癌预警")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_fangai)
            }
            6-> {
                holder.setText(R.id.tvName, "三甲一卡通")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_sanjia)
            }
            7-> {
                holder.setText(R.id.tvName, "血糖")
                holder.setImageResource(R.id.ivIcon, R.mipmap.qy_xuetang)
            }
        }

        val view = holder.getView<TextView>(R.id.tvNum)
        // The counter puts the unused count first, so the tint range starts at 0 and ends at the
        // length of that number; with unUse 3 and total 10 the text is "3/10" and the span covers
        // index 0 to 1, colouring only "3".
        val spannableString = SpannableStringBuilder("${item.unUse}/${item.total}")
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.col_313)),
            0,
            item.unUse.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = spannableString
    }
}
