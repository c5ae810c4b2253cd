/*
 * Lists scanned devices by name, coloring the name col_009 when its deviceMac equals macAddress
 * and col_455 otherwise.
 */
package com.weltero.mime.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.yucheng.ycbtsdk.bean.ScanDeviceBean

class DebugDevAdapter(var macAddress: String = "") :
    BaseAdapter<ScanDeviceBean>(R.layout.item_debug_dev) {
    /**
     * macAddress is mutable, but rows recolor only when they are rebound after it changes.
     */
    override fun convert(holder: BaseViewHolder, item: ScanDeviceBean) {
        holder.setText(R.id.mName, item.deviceName)
            .setTextColorRes(
                R.id.mName,
                if (macAddress == item.deviceMac) R.color.col_009 else R.color.col_455
            )
    }
}
