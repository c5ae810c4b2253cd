/*
 * Shows each scanned device's name and MAC address in the row's two text views.
 */
package com.weltero.health.adapter.binddevice

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.health.model.LSEDeviceInfoApp

class BlueBoothAdapter : BaseAdapter<LSEDeviceInfoApp>(R.layout.item_blue_booth) {
    override fun convert(holder: BaseViewHolder, item: LSEDeviceInfoApp) {
        holder.setText(R.id.tv_device_name, item.deviceName)
        holder.setText(R.id.tv_device_address, item.macAddress)
    }
}
