/*
 * Binds each plan project to one item_professional_plan_detail row, showing its title, its content
 * and how often it repeats.
 */
package com.weltero.health.act.professionalplan.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.ProfessionalPlanDetailBean

class ProfessionalPlanDetailAdapter : BaseAdapter<ProfessionalPlanDetailBean.Project>(R.layout.item_professional_plan_detail) {
    override fun convert(holder: BaseViewHolder, item: ProfessionalPlanDetailBean.Project) {
        holder.setText(R.id.tvProjectName, item.title)

        // cycleType 1, 2 and 3 map to day, week and month units. Any other value gives an empty
        // unit.
        val unit = when(item.cycleType){
            1 -> "天"
            2 -> "周"
            3 -> "月"
            else -> ""
        }

        // For example, cycleNum 2 with cycleType 2 shows 2周/1次. An unknown type leaves only the
        // number before /1次.
        holder.setText(R.id.tvCycle, "${item.cycleNum}${unit}/1次")
        holder.setText(R.id.tvDesc, item.content)
    }

}
