/*
 * Shows each symptom's name as one label in the symptom-details label layout; no other field of
 * the Symptom is read and no click handling is set here.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.HealthSelfInspectionDetailsBean.Symptom

class HealthSelfInspectionDetailsAnalyseAdapter :
    BaseAdapter<Symptom>(R.layout.layout_health_self_inspection_symptom_details_label) {
    override fun convert(holder: BaseViewHolder, item: Symptom) {
        holder.setText(R.id.tvLayoutLabelName, item.name)
    }
}
