/*
 * Shows a fixed list of daily clock-in tasks, taking each row's icon and caption from
 * position-indexed lookups rather than from the item. The item supplies only its isSelect flag,
 * which sets the status label's selected state and wording. A divider is hidden under the sixth
 * row and shown under every other.
 */
package com.weltero.health.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.DkBean

class DkAdapter : BaseAdapter<DkBean.ClockIn>(R.layout.item_dk) {

    /**
     * Captions are read by row position, so this string array needs at least as many entries as
     * the list has rows.
     */
    val arrays: Array<String> by lazy {
        context.resources.getStringArray(R.array.dk_info)
    }

    /**
     * Six icons, also read by row position, so rows beyond index 5 have no icon here.
     */
    val imageIds by lazy {
        arrayOf(
            R.mipmap.ic_get_bad,
            R.mipmap.ic_drank,
            R.mipmap.ic_eat,
            R.mipmap.ic_walk,
            R.mipmap.ic_breath,
            R.mipmap.ic_sleep
        )
    }

    override fun convert(holder: BaseViewHolder, item: DkBean.ClockIn) {

        // Because binding uses layoutPosition, the order of the rows, not the item data, decides
        // which icon and caption a row gets.
        holder.setImageResource(R.id.mImage, imageIds[holder.layoutPosition])
            .setText(R.id.mInfo, arrays[holder.layoutPosition])

        holder.getView<TextView>(R.id.mTvStatus).run {
            // The selected state drives the view's selector styling and picks the label text on
            // the next line.
            isSelected = item.isSelect
            holder.setText(R.id.mTvStatus, if (isSelected) R.string.mine_dk_end else R.string.mine_dk)
        }

        // The index 5 check hides the line under the sixth row; the else branch is needed because
        // recycled holders would otherwise keep a hidden divider.
        if (getItemPosition(item) == imageIds.size - 1)
            holder.getView<View>(R.id.line).visibility = View.GONE
        else holder.getView<View>(R.id.line).visibility = View.VISIBLE


    }
}
