/*
 * Binds the legend rows under the blood-pressure and blood-glucose chart. It uses the same
 * selection toggle, deviceType label and unit choice, and JSON value parsing as the history list.
 * It also hides the divider below the last row.
 */
package com.weltero.health.adapter.binddevice

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.BindDevHistoryBean

import org.json.JSONObject

/**
 * 血糖，血压 数据图表脚标
 */
open class DeviceChatAdapter : BaseAdapter<BindDevHistoryBean>(R.layout.item_device_chat) {

    var isSelect = false

    override fun convert(holder: BaseViewHolder, item: BindDevHistoryBean) {
        val ivSelected = holder.getView<ImageView>(R.id.ivSelected)
        if (isSelect) {
            ivSelected.visibility = View.VISIBLE
            ivSelected.isSelected = item.isSelect
        } else {
            item.isSelect = false
            ivSelected.visibility = View.GONE
            ivSelected.isSelected = item.isSelect
        }

        // Linear search by equals, so the number shown is the first equal item's index plus one.
        val position = data.indexOf(item)
        if (item.deviceType == 1) {
            holder.setText(R.id.tvDataType, "血压: ")
            //血压单位
            holder.setText(R.id.tvUnit, "mmHg")
        } else {
            holder.setText(R.id.tvDataType, "血糖: ")
            //血糖单位
            holder.setText(R.id.tvUnit, "mmol/L")
        }
        holder.setText(R.id.tvPosition, (position + 1).toString())
        holder.setText(R.id.tvUploadData, item.createTime)
        holder.setText(R.id.tvTestDate, item.time)
        val parseJson = parseJson(item.info, item.deviceType)
        // An empty parse shows "--". Blood pressure is shown as parsed; any other result is parsed
        // as a double and shown with one decimal.
        holder.setText(
            R.id.tvDataValue,
            if (TextUtils.isEmpty(parseJson)) "--"
            else if (item.deviceType == 1) parseJson
            else String.format("%.1f", parseJson.toDouble())
        )

        // Only the current last item hides its divider; after items are appended, the former last
        // row stays without a divider until it is rebound.
        holder.setGone(R.id.vLine, getItemPosition(item) == data.size - 1)
        // deviceType 4 removes the test-layout block; every other type shows it.
        holder.setGone(R.id.llTestLayout, item.deviceType == 4)
    }

    /**
     * Type 1 gives "high/low", e.g. "120/80", or "120/" when lowDbp is missing. Other types give
     * the bloodsugar value. Absent keys yield an empty string, which the row shows as "--".
     */
    private fun parseJson(data: String, type: Int): String {
        val sb = StringBuilder()
        val jsonObject = JSONObject(data)
        return if (type == 1) {
            if (jsonObject.has("highDbp")) {
                sb.append(jsonObject["highDbp"])
                sb.append("/")
            }
            if (jsonObject.has("lowDbp")) {
                sb.append(jsonObject["lowDbp"])
            }
            sb.toString()
        } else {
            if (jsonObject.has("bloodsugar")) {
                sb.append(jsonObject["bloodsugar"])
            }
            sb.toString()
        }
    }

}
