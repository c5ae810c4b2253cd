/*
 * Draws device log entries as a vertical timeline. Each row shows a bracketed device name with the
 * log time, and the log's typeName below it. The item's position in data decides two things: which
 * connector lines are hidden and whether the row is drawn as the highlighted first entry.
 */
package com.weltero.health.adapter.binddevice

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.YangLaoDeviceLogBean

class YangLaoDeviceLogAdapter : BaseAdapter<YangLaoDeviceLogBean>(R.layout.item_yang_lao_device_log) {

    override fun convert(holder: BaseViewHolder, item: YangLaoDeviceLogBean) {
        // The line above the first entry and the line below the last are hidden, so the timeline
        // starts and ends at a dot. With a single entry, both lines are hidden.
        holder.setGone(R.id.vTopLine, this.getItemPosition(item) == 0)
            .setGone(R.id.vBelowLine, this.getItemPosition(item) == data.size - 1)

        // Builds text such as "【SOS】 " followed by createTime. An empty name gives "【--】 ", and
        // "sos" is upper-cased the same way as in the device list.
        holder.setText(
            R.id.tvNameTime,
            "【" + (if (TextUtils.isEmpty(item.deviceName)) {
                "--"
            } else {
                if (TextUtils.equals(item.deviceName, "sos")) {
                    "SOS"
                } else {
                    item.deviceName
                }
            }) + "】 " + item.createTime
        )
            .setText(R.id.tvNameStaus, item.typeName)

        val tvNameTime = holder.getView<TextView>(R.id.tvNameTime)
        val tvNameStaus = holder.getView<TextView>(R.id.tvNameStaus)
        val vDot = holder.getView<View>(R.id.vDot)

        // Only position 0 gets the highlighted dot, colour and bold text. The else branch must
        // reset all three, because recycled holders would otherwise keep the highlight.
        if (this.getItemPosition(item) == 0) {
            vDot.setBackgroundResource(R.drawable.shape_yang_lao_on_line)
            tvNameTime.setTextColor(context.resources.getColor(R.color.col_D9BD))
            tvNameTime.typeface = Typeface.DEFAULT_BOLD

            tvNameStaus.setTextColor(context.resources.getColor(R.color.col_D9BD))
            tvNameStaus.typeface = Typeface.DEFAULT_BOLD
        } else {
            vDot.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
            tvNameTime.setTextColor(context.resources.getColor(R.color.col_c7c))
            tvNameTime.typeface = Typeface.DEFAULT

            tvNameStaus.setTextColor(context.resources.getColor(R.color.col_c7c))
            tvNameStaus.typeface = Typeface.DEFAULT
        }

    }
}
