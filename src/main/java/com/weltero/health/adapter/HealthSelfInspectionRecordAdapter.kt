/*
 * Shows one row per self-inspection record containing only its createTime, written as received; no
 * other field of the record is bound by this adapter.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.SelfInspectionRecordBean

class HealthSelfInspectionRecordAdapter :
    BaseAdapter<SelfInspectionRecordBean>(R.layout.item_health_self_inspection_record) {
    override fun convert(holder: BaseViewHolder, item: SelfInspectionRecordBean) {
        holder.setText(R.id.tv_item_health_self_testing_time, item.createTime)
    }
}
