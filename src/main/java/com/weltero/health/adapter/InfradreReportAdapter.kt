/*
 * Lists the reports by their createTime alone, one row each, as the model gives it; nothing else
 * of the report is bound.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.InfrardeReportBean

class InfradreReportAdapter : BaseAdapter<InfrardeReportBean>(R.layout.item_infradre_report) {

    override fun convert(holder: BaseViewHolder, item: InfrardeReportBean) {
        holder.setText(R.id.tv_time, item.createTime)
    }
}
