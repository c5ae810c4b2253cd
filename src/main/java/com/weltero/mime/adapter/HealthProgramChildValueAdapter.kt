/*
 * Renders one label/value pair as a single spanned text line, with a dash in place of an empty
 * value.
 */
package com.weltero.mime.adapter

import android.text.SpannableString
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.util.SpannableUtils
import com.weltero.mime.R
import com.weltero.mime.model.HealthPlanChildBean

class HealthProgramChildValueAdapter :
    BaseAdapter<HealthPlanChildBean.HealthPlanValuesBean>(R.layout.item_child_child_health_plan) {
    override fun convert(holder: BaseViewHolder, item: HealthPlanChildBean.HealthPlanValuesBean) {
        // Both branches pass the same label-based range whatever the value. The end index is the
        // label length minus one, e.g. 0 to 2 for the three-character label 频率：.
        if (TextUtils.isEmpty(item.childValue)) {
            // An empty value still shows the label, followed by a dash as a placeholder.
            holder.getView<TextView>(R.id.tv_value).text =
                setStrSpan(
                    "${item.childName}-",
                    15,
                    ContextCompat.getColor(context, R.color.col_666),
                    0,
                    0,
                    item.childName.length - 1
                )
        } else {
            holder.getView<TextView>(R.id.tv_value).text = setStrSpan(
                "${item.childName}${item.childValue}",
                15,
                ContextCompat.getColor(context, R.color.col_666),
                0,
                0,
                item.childName.length - 1
            )
        }

    }
    /**
     * Same pass-through to SpannableUtils.setStrSpan as the helper in HealthProgramAdapter,
     * keeping the caller's size, colour and index arguments unchanged.
     */
    private fun setStrSpan(
        text: String,
        spanSize: Int,
        fontColor: Int,
        styleSpan: Int,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return SpannableUtils.setStrSpan(
            text,
            spanSize,
            fontColor,
            styleSpan,
            startIndex,
            endIndex
        )
    }
}
