package com.weltero.mime.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.mime.R
import com.weltero.network.model.SportDetail

/**
 * The groups of one training action: type 1 shows the planned values, type 2 adds fields for the
 * real values, type 3 shows planned and real values. Type 2 rows keep their two input views in
 * mapView, keyed by position, real value 1 first.
 */
class DetailChildAdapter : BaseMultiItemQuickAdapter<SportDetail.Action.Group, BaseViewHolder>() {

    var mapView = LinkedHashMap<Int, List<TextView>>()

    init {
        addItemType(1, R.layout.item_detail_child_1)
        addItemType(2, R.layout.item_detail_child_2)
        addItemType(3, R.layout.item_detail_child_3)
    }

    override fun convert(holder: BaseViewHolder, item: SportDetail.Action.Group) {
        holder.setText(R.id.v0, "第${holder.layoutPosition + 1}组")
        holder.setText(R.id.v1, item.dataValue1)
        if (holder.itemViewType == 1) {
            holder.setText(R.id.v2, item.dataValue2)
            return
        }
        holder.setText(R.id.mV11, item.dataValue2)
        holder.setText(R.id.v2, item.realDataValue1)
        holder.setText(R.id.mV22, item.realDataValue2)
        if (holder.itemViewType == 2) {
            mapView[holder.layoutPosition] = listOf(holder.getView(R.id.v2), holder.getView(R.id.mV22))
        }
    }
}
