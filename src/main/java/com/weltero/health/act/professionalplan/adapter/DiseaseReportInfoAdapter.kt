/*
 * Binds each ResultBean to one row of item_disease_report_info, showing its name, its value as
 * text and an icon that reflects its status.
 */
package com.weltero.health.act.professionalplan.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.ResultBean

class DiseaseReportInfoAdapter : BaseAdapter<ResultBean>(R.layout.item_disease_report_info) {
    override fun convert(holder: BaseViewHolder, item: ResultBean) {
        holder.setText(R.id.tv_name, item.name)
        // The string template turns dataValue into text whatever its type, because setText here
        // takes a string.
        holder.setText(R.id.tv_value, "${item.dataValue}")
        // Only status 0 gets the normal icon, and every other value gets the exception icon,
        // including unknown codes.
        if (item.status == 0) {
            holder.setBackgroundResource(R.id.img_status, R.mipmap.icon_report_normal)
        } else {
            holder.setBackgroundResource(R.id.img_status, R.mipmap.icon_report_exception)
        }
    }

}
