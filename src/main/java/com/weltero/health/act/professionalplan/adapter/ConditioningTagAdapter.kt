/*
 * Binds each TypeList entry of a plan to one tag by writing its name into tvTag, redrawn from the
 * item at every bind; this adapter adds no click handling.
 */
package com.weltero.health.act.professionalplan.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.ProfessionalPlanListBean

/**
 * The condition tags of a plan, one name each.
 */
class ConditioningTagAdapter :
    BaseAdapter<ProfessionalPlanListBean.TypeList>(R.layout.item_conditioning_type_tag) {
    override fun convert(holder: BaseViewHolder, item: ProfessionalPlanListBean.TypeList) {
        holder.setText(R.id.tvTag, item.name)
    }
}
