/*
 * Fills each list row with a scanned device's name and MAC, highlighting both texts when that MAC
 * equals macAddress.
 */
package com.weltero.healthuser.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.healthuser.R
import com.yucheng.ycbtsdk.bean.ScanDeviceBean

class DevAdapter(var macAddress: String = "") : BaseAdapter<ScanDeviceBean>(R.layout.item_dev) {
    override fun convert(holder: BaseViewHolder, item: ScanDeviceBean) {

        holder.setText(R.id.mName, item.deviceName)
                .setTextColorRes(R.id.mName,if(macAddress == item.deviceMac) R.color.col_009 else R.color.col_455)
        holder.setText(R.id.mMac, item.deviceMac)
                .setTextColorRes(R.id.mMac,if(macAddress == item.deviceMac) R.color.col_009 else R.color.col_455)

    }
}
