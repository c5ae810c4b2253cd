/*
 * Shows each Symptom's name as one tag, using the same tag layout as the plan tags; no other field
 * of the symptom is read.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.HealthSelfInspectionDetailsBean.Symptom

class HealthSelfInspectionDetailsConditioningAdapter :
    BaseAdapter<Symptom>(R.layout.item_conditioning_type_tag) {
    override fun convert(holder: BaseViewHolder, item: Symptom) {
        holder.setText(R.id.tvTag, item.name)
    }
}
