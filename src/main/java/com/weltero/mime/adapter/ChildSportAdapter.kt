/*
 * Binds each SportAdd.Group row to two EditText fields and keeps them in mapView under the row's
 * layout position, replacing any earlier entry for that position.
 */
package com.weltero.mime.adapter

import android.widget.EditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.mime.model.SportAdd

class ChildSportAdapter : BaseAdapter<SportAdd.Group>(R.layout.item_child_sport) {
    var mapView = LinkedHashMap<Int, List<EditText>>()

    init {
        mapView.clear()
    }

    override fun convert(holder: BaseViewHolder, item: SportAdd.Group) {
        // Add shows only on the last row; delete hides when one row remains.
        holder.setGone(R.id.mAdd, holder.layoutPosition + 1 != itemCount)
        holder.setGone(R.id.mDelete, itemCount == 1)
        val mV1 = holder.getView<EditText>(R.id.mV1)
        mV1.setText(item.dataValue1)
        val mV2 = holder.getView<EditText>(R.id.mV2)
        mV2.setText(item.dataValue2)
        mapView[holder.layoutPosition] = mutableListOf(mV1, mV2)
    }

}
