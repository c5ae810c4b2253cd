package com.weltero.mime.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.mime.model.HealthPlanChildBean

class HealthProgramChildAdapter :
    BaseAdapter<HealthPlanChildBean>(R.layout.item_child_health_plan) {
    /**
     * Binds one child row: a title and a nested list of label/value lines. The parent adapter
     * builds these rows per dimension type.
     */
    override fun convert(holder: BaseViewHolder, item: HealthPlanChildBean) {
        holder.setText(R.id.tv_title,item.title)
        // A fresh value adapter is attached on each bind, so a recycled row never shows the
        // previous row's lines.
        val healthProgramChildValueAdapter = HealthProgramChildValueAdapter()
        holder.getView<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        holder.getView<RecyclerView>(R.id.recycler).adapter = healthProgramChildValueAdapter
        healthProgramChildValueAdapter.setNewInstance(item.beans.toMutableList())

    }

}
