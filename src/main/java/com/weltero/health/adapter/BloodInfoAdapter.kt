/*
 * Lists blood readings with their time and type; type picks the value format, 1 showing dbp/sbp
 * and 2 measuringNum, each followed by unit.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.BloodBean

class BloodInfoAdapter(
    var unit: String = "",
    var type: Int = 0
) : BaseAdapter<BloodBean>(R.layout.item_blood_info) {
    override fun convert(holder: BaseViewHolder, item: BloodBean) {
        holder.setText(R.id.mTime, item.measuringTime)
        // e.g. type 1 with dbp 80, sbp 120 and unit "mmHg" shows 80/120mmHg.
        when (type) {
            1 -> {
                holder.setText(R.id.m1, "${item.dbp}/${item.sbp}$unit")
            }

            2 -> {
                holder.setText(R.id.m1, "${item.measuringNum}$unit")
            }
        }
        holder.setText(R.id.m2, item.type)
    }
}
