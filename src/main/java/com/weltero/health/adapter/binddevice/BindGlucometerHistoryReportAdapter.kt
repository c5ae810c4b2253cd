/*
 * Renders each dynamic glucometer report as a row of item_bind_glucometer_history, putting a
 * Chinese label for device number, monitoring date and generation date before deviceSn, dateRange
 * and createTime.
 */
package com.weltero.health.adapter.binddevice

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.DynamicGlucometerReport

class BindGlucometerHistoryReportAdapter :
    BaseAdapter<DynamicGlucometerReport>(R.layout.item_bind_glucometer_history) {
    override fun convert(holder: BaseViewHolder, item: DynamicGlucometerReport) {
        // setText returns the holder, so the three calls chain on one row.
        holder.setText(R.id.tvItemDeviceNumber, "设备号：${item.deviceSn}")
            .setText(R.id.tvItemMonitorDate, "监测日期：${item.dateRange}")
            .setText(R.id.tvItemCreateDate, "生成日期：${item.createTime}")
    }
}
