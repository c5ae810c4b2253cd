/*
 * Shows each baby as a single text line, and highlights the selected entry with colour, bold type
 * and a checked mark.
 */
package com.weltero.health.adapter

import android.graphics.Typeface
import android.widget.CheckedTextView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.BabyFileListBean

/**
 * 选择具体的宝宝
 */
class SelectedBabyAdapter : BaseAdapter<BabyFileListBean>(R.layout.item_selected_baby) {

    /**
     * isSelected drives the colour, typeface and check state together, so all three stay
     * consistent on every rebind.
     */
    override fun convert(holder: BaseViewHolder, item: BabyFileListBean) {
        val col = if (item.isSelected) context.resources.getColor(R.color.col_25C)
        else context.resources.getColor(R.color.col_313)
        val style = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.getView<TextView>(R.id.tvItemSelectedBabyInformation).run {
            // sex "1" gives 男 and any other value 女; for example name A, sex "1", age 3 gives "A |
            // 男 | 3岁".
            text = item.name + " | " + (if (item.sex == "1") "男" else "女") + " | " + item.age + "岁"
            setTextColor(col)
            typeface = style
        }
        holder.getView<CheckedTextView>(R.id.mtvItemSelectedBabySelected).isChecked =
            item.isSelected
    }
}
