/*
 * Lays out body measurements as a grid of cells, pairing each item's values with the unit at the
 * same position in listUnit.
 */
package com.weltero.health.adapter

import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.health.model.ChildInfo

class BodInfoAdapter : BaseAdapter<ChildInfo>(R.layout.item_body_info) {

    /**
     * Must hold an entry for every position that shows a value.
     */
    var listUnit = mutableListOf<String>()

    override fun convert(holder: BaseViewHolder, item: ChildInfo) {
        // Position 11 is drawn as a blank cell.
        if (holder.layoutPosition == 11) {
            holder.setText(R.id.mValue, "")
                .setText(R.id.mName, "")
        } else {
            holder.setText(R.id.mValue, "${item.values}${listUnit[holder.layoutPosition]}")
                .setText(R.id.mName, item.name)
        }
        val getView = holder.getView<LinearLayout>(R.id.mCenter)
        val playoutParams = getView.layoutParams as RelativeLayout.LayoutParams
        // Every fourth cell (positions 3, 7, 11) gets no end margin; the others get 1dp.
        if ((holder.layoutPosition + 1) % 4 == 0) {
            playoutParams.marginEnd = 0
        } else {
            playoutParams.marginEnd = ConvertUtils.dp2px(1f)
        }
        // Positions 8 and above hide mBottomLin.
        holder.setGone(R.id.mBottomLin, holder.layoutPosition > 7)
    }

}
