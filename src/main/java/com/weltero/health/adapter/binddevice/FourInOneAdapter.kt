/*
 * Binds a mixed list of headline rows and measurement rows. A headline shows only its time. A
 * measurement row shows a name, unit, value and upload time chosen by typeId: 1 blood glucose, 2
 * blood pressure, 4 uric acid. Blood pressure rows also show the pulse from parseJsonPLus in a
 * second value field, which the other types hide.
 */
package com.weltero.health.adapter.binddevice

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.BindDevHistoryBean

import org.json.JSONObject

class FourInOneAdapter : BaseAdapter<BindDevHistoryBean>(R.layout.item_four_in_one) {
    override fun convert(holder: BaseViewHolder, item: BindDevHistoryBean) {
        // A headline hides the info block so the time label stands alone; a measurement row
        // reverses both, which recycled holders need.
        if (item.isHeadline) {
            holder.setGone(R.id.tvHealthDataManageTime, false)
            holder.setText(R.id.tvHealthDataManageTime, item.headlineTime)
            holder.setGone(R.id.ll_info, true)
        } else {
            holder.setGone(R.id.tvHealthDataManageTime, true)
            holder.setGone(R.id.ll_info, false)
            // A typeId other than 1, 2 or 4 sets no name, unit or second-value visibility, so
            // those views keep what a recycled holder showed; its value is still read as uric
            // acid.
            if (item.typeId == 1) {
                holder.setText(R.id.tv_name, "血糖")
                holder.setText(R.id.tv_unit, "mmol/L")
                holder.setGone(R.id.rx_one, true)
                holder.setGone(R.id.line, true)
            } else if (item.typeId == 2) {
                holder.setText(R.id.tv_name, "血压")
                holder.setText(R.id.tv_unit, "mmHg")
                // A missing "pul" in info shows as "".
                holder.setText(R.id.tv_value_two, parseJsonPLus(item.info))
                // setVisible brings these back for pressure rows after glucose or uric-acid rows
                // removed them with setGone.
                holder.setVisible(R.id.rx_one, true)
                holder.setVisible(R.id.line, true)
            } else if (item.typeId == 4) {
                holder.setText(R.id.tv_name, "尿酸")
                holder.setText(R.id.tv_unit, "μmol/L")
                holder.setGone(R.id.rx_one, true)
                holder.setGone(R.id.line, true)
            }
            // Throws JSONException when info is not valid JSON; the value is shown as read, with
            // no decimal formatting.
            val parseJson = parseJson(item.info, item.typeId)
            holder.setText(R.id.tv_value, parseJson)
            holder.setText(R.id.tv_time, "上传日期：" + item.time)
        }
    }

    /**
     * Type 2 gives "high/low", e.g. "130/85", and type 1 the bloodsugar value. Any other type
     * gives uricAcid. A missing key leaves its part empty, so high only yields "130/".
     */
    private fun parseJson(data: String, type: Int): String {
        val sb = StringBuilder()
        val jsonObject = JSONObject(data)
        return when (type) {
            2 -> {
                if (jsonObject.has("highDbp")) {
                    sb.append(jsonObject["highDbp"])
                    sb.append("/")
                }
                if (jsonObject.has("lowDbp")) {
                    sb.append(jsonObject["lowDbp"])
                }
                sb.toString()
            }
            1 -> {
                if (jsonObject.has("bloodsugar")) {
                    sb.append(jsonObject["bloodsugar"])
                }
                sb.toString()
            }
            else -> {
                if (jsonObject.has("uricAcid")) {
                    sb.append(jsonObject["uricAcid"])
                }
                sb.toString()
            }
        }
    }

    /**
     * Reads the pulse from the same info JSON; a numeric value comes back in string form, e.g. 72
     * gives "72".
     */
    private fun parseJsonPLus(data: String): String {
        val jsonObject = JSONObject(data)
        return jsonObject.optString("pul")
    }
}
