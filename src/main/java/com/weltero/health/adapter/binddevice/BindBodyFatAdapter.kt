/*
 * Binds each bound body-fat scale row. The caller-set isMe flag decides whether the connect-status
 * label shows and whether the bind button is enabled; then the serial number and bind time are
 * filled in. The status text and color come from BlueUtil.blueManage's connection state for the
 * item's mac. The same branch writes a matching code into item.type (0 not connected, 1
 * connecting, 2 connected), so binding a row also changes its bean.
 */
package com.weltero.health.adapter.binddevice

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrovia.android.ble.core.application.model.enums.ConnectionState
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.util.BlueUtil
import com.weltero.health.R
import com.weltero.network.model.BindDeviceListBean

/**
 * 体脂秤设备
 */
class BindBodyFatAdapter : BaseAdapter<BindDeviceListBean>(R.layout.item_body_fat_bind_device) {

    /**
     * Read on every bind, so rows already shown only change after the adapter redraws them, for
     * example with notifyDataSetChanged.
     */
    var isMe = false

    override fun convert(holder: BaseViewHolder, item: BindDeviceListBean) {
        if (isMe) {
            holder.setVisible(R.id.tvConnectStatus, true)
            holder.setEnabled(R.id.tvBindButton, true)
            holder.setTextColor(
                R.id.tvBindButton,
                ContextCompat.getColor(context, R.color.col_25C)
            )
        } else {
            // setGone removes the status label from the layout, while the isMe branch above only
            // makes it visible again.
            holder.setGone(R.id.tvConnectStatus, true)
            holder.setEnabled(R.id.tvBindButton, false)
            holder.setTextColor(
                R.id.tvBindButton,
                ContextCompat.getColor(context, R.color.white)
            )
        }

        holder.setText(R.id.tvDevName, item.sn)
        holder.setText(R.id.tvBindDate, "绑定日期: ${item.bindTime}")

        val tvConnectStatus = holder.getView<TextView>(R.id.tvConnectStatus)

        val mac = item.mac
        // Before the manager is initialized, every row shows "连接中" with type 1, the same as a
        // CONNECTING device.
        if (BlueUtil.blueManage.isInitialized) {
            when (BlueUtil.blueManage.getDeviceConnectState(mac)) {
                ConnectionState.CONNECTING -> {
                    tvConnectStatus.setTextColor(ContextCompat.getColor(context, R.color.col_7c7))
                    tvConnectStatus.text = "连接中"
                    item.type = 1
                }

                ConnectionState.CONNECTED -> {
                    tvConnectStatus.setTextColor(ContextCompat.getColor(context, R.color.col_8D0))
                    tvConnectStatus.text = "已连接"
                    item.type = 2
                }

                else -> {
                    // Any state other than CONNECTING or CONNECTED, such as disconnected, lands
                    // here and sets type 0.
                    tvConnectStatus.setTextColor(ContextCompat.getColor(context, R.color.col_7c7))
                    tvConnectStatus.text = "未连接"
                    item.type = 0
                }
            }
        } else {
            tvConnectStatus.setTextColor(ContextCompat.getColor(context, R.color.col_7c7))
            tvConnectStatus.text = "连接中"
            item.type = 1
        }
        holder.setText(R.id.tvBindStatus, "已绑定")
    }
}
