/*
 * Shows plain strings unchanged as labels, each in the same label layout that the symptom analyse
 * list uses for symptom names.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R

class HealthSelfInspectionSymptomDetailsAdapter :
    BaseAdapter<String>(R.layout.layout_health_self_inspection_symptom_details_label) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvLayoutLabelName, item)
    }
}
