/*
 * Binds each comparison section by setting its title and filling a nested RecyclerView with
 * item.child. On every bind it creates a new TongueReportChildCompareAdapter and
 * LinearLayoutManager, so no child state is shared between sections.
 */
package com.weltero.health.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.health.model.TongueReportCompareBean

class TongueReportCompareAdapter : BaseAdapter<TongueReportCompareBean>(R.layout.item_tongue_report){
    override fun convert(holder: BaseViewHolder, item: TongueReportCompareBean) {
        holder.setText(com.weltero.health.R.id.tv_title,item.compareTitle)
        val childReportAdapter = TongueReportChildCompareAdapter()
        holder.getView<RecyclerView>(R.id.recyclerView).run {
            adapter = childReportAdapter
            // The qualified this is needed because, inside run, plain this refers to the
            // RecyclerView, not the adapter that owns context.
            layoutManager = LinearLayoutManager(this@TongueReportCompareAdapter.context)
        }
        childReportAdapter.setList(item.child)
    }

}
