/*
 * Renders one bound-device row: its online state, an icon picked by device type, and a display
 * name. convert styles the state badge from onlineStatus, then sets the icon and name in a single
 * chained call on the holder.
 */
package com.weltero.health.adapter.binddevice

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.YangLaoDeviceListBean

class YangLaoDeviceListAdapter : BaseAdapter<YangLaoDeviceListBean>(R.layout.item_yang_lao_device_list) {

    // Icons indexed by device type (type 1 is the first entry)
    private val imgList = arrayOf(
        R.mipmap.ic_life_monitor,
        R.mipmap.ic_radar,
        R.mipmap.ic_sos_icon,
        R.mipmap.ic_gas_icon,
        R.mipmap.ic_fire_icon,
        R.mipmap.ic_shui_icon,
        R.mipmap.ic_gate_magnetism_icon
    )

    override fun convert(holder: BaseViewHolder, item: YangLaoDeviceListBean) {

        val llStateLayout = holder.getView<LinearLayout>(R.id.llStateLayout)
        val vState = holder.getView<View>(R.id.vState)
        val tvStateName = holder.getView<TextView>(R.id.tvStateName)
        // Only 2 (offline, grey) and 1 (online) are handled. Any other value leaves the badge
        // styling and text from whatever item this recycled holder showed before.
        if (item.onlineStatus == 2) {
            llStateLayout.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_no_select)
            vState.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
            tvStateName.setTextColor(context.resources.getColor(R.color.gary_99))
            tvStateName.text = "离线"
        } else if (item.onlineStatus == 1) {
            llStateLayout.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_select)
            vState.setBackgroundResource(R.drawable.shape_yang_lao_on_line)
            tvStateName.setTextColor(context.resources.getColor(R.color.col_9Bd))
            tvStateName.text = "在线"
        }

        // For example, type 3 gives index 2, which is ic_sos_icon. Type must be 1 to 7, because
        // any other value falls outside the array and throws.
        holder.setImageResource(R.id.ivImg, imgList[item.type - 1])
            .setText(
                R.id.tvName,
                if (TextUtils.isEmpty(item.deviceName)) {
                    "--"
                } else {
                    // A null or empty name shows "--". Only the exact lowercase "sos" is shown
                    // upper-cased, and every other name is shown as stored.
                    if (TextUtils.equals(item.deviceName, "sos")) {
                        "SOS"
                    } else {
                        item.deviceName
                    }
                }
            )
    }
}
