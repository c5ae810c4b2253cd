/*
 * Lists family members as selectable name tabs. The row whose layout position equals position is
 * drawn with col_144 and bold text, and every other row with col_C7C and normal weight.
 */
package com.weltero.health.act.healthinterest.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.adjustStringLengthAppendChar
import com.weltero.health.R
import com.weltero.network.model.KinshipRegListBean

/**
 * position holds the selected row index. The default -1 matches no row, so nothing starts
 * selected, and a new value only shows once rows are bound again.
 */
class MyFamilyAdapter(var position: Int = -1) : BaseAdapter<KinshipRegListBean>(R.layout.item_family_my) {

    override fun convert(holder: BaseViewHolder, item: KinshipRegListBean) {
        // The self entry always shows the fixed label 本人 rather than its realName.
        if (item.relation == "本人") {
            holder.setText(R.id.mName, "本人")
                .setTextColorRes(
                    R.id.mName,
                    if (position == holder.layoutPosition) R.color.col_144 else R.color.col_C7C
                )
        } else {
            holder.setText(
                R.id.mName,
                item.realName.adjustStringLengthAppendChar(4)
            )
                .setTextColorRes(
                    R.id.mName,
                    if (position == holder.layoutPosition) R.color.col_144 else R.color.col_C7C
                )

        }

        (holder.getView(R.id.mName) as TextView).apply {
            isSelected = position == holder.layoutPosition
            if (isSelected) {
                typeface = Typeface.DEFAULT_BOLD
            } else {
                typeface = Typeface.DEFAULT
            }
        }
    }

}
