/*
 * Binds each DiseaseBean to one row of item_disease_records, filling the result text and three
 * labelled fields: report number, assessment date and check date.
 */
package com.weltero.health.act.professionalplan.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.DiseaseBean

class DiseaseRecordAdapter : BaseAdapter<DiseaseBean>(R.layout.item_disease_records) {
    override fun convert(holder: BaseViewHolder, item: DiseaseBean) {
        // The result text is set as it is, with no label, unlike the three fields below.
        holder.setText(R.id.item_result, item.resultStr)
        holder.setText(R.id.item_report_no, "报告编号：${item.reportNo}")
        holder.setText(R.id.item_report_time, "测评日期：${item.createTime}")
        holder.setText(R.id.item_report_test_time, "检查日期：${item.checkTime}")
    }

}
