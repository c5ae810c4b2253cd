/*
 * Lists BLE devices in item_device_list rows, showing name and MAC address and mapping each
 * device's connectionState to a status text, a Bluetooth icon and whether the bind button is
 * enabled. The row offers binding only for devices that are not connecting or connected.
 */
package com.weltero.health.adapter.binddevice

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrovia.android.ble.core.application.model.enums.ConnectionState
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.health.model.LSEDeviceInfoApp

class DeviceListAdapter : BaseAdapter<LSEDeviceInfoApp>(R.layout.item_device_list) {

    override fun convert(holder: BaseViewHolder, item: LSEDeviceInfoApp) {
        holder.setText(R.id.tvDeviceName, item.deviceName)
        holder.setText(R.id.tvMac, item.macAddress)
        // tvBindDate holds the connection text here, not a date.
        val tvBindDate = holder.getView<TextView>(R.id.tvBindDate)
        when (item.connectionState) {
            ConnectionState.CONNECTING -> {
                tvBindDate.text = "蓝牙连接中"
                holder.setImageResource(R.id.ivBlutooth, R.mipmap.ic_disconnect_bluetooth)
                holder.setEnabled(R.id.tvBindButton, false)
            }
            // CONNECT_GATT shows the same as CONNECTED.
            ConnectionState.CONNECTED, ConnectionState.CONNECT_GATT -> {
                tvBindDate.text = "蓝牙已连接"
                holder.setImageResource(R.id.ivBlutooth, R.mipmap.ic_bluetooth)
                holder.setEnabled(R.id.tvBindButton, false)
            }
            else -> {
                tvBindDate.text = "蓝牙未连接"
                holder.setImageResource(R.id.ivBlutooth, R.mipmap.ic_disconnect_bluetooth)
                holder.setEnabled(R.id.tvBindButton, true)
            }
        }
    }
}
