/*
 * Binds blood-pressure and blood-glucose history rows. isSelect shows a selection marker, and when
 * it is off each bound item's isSelect flag is cleared. deviceType 1 is treated as blood pressure
 * for the label and unit, and every other value as blood glucose. parseJson reads the value from
 * the item's info JSON; the row shows "--" when it is empty, the text as is for pressure, and one
 * decimal otherwise.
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
 * 血糖，血压设备状态下历史适配器
 */
open class BindDeviceHistoryAdapter : BaseAdapter<BindDevHistoryBean>(R.layout.item_data_history) {

    var isSelect: Boolean = false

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
        // indexOf is a linear search by equals, so the row number is the first equal item's
        // position plus one; two equal beans both show the same number.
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
        holder.setText(
            R.id.tvDataValue,
            if (TextUtils.isEmpty(parseJson)) "--" else if (item.deviceType == 1) parseJson else String.format(
                "%.1f",
                parseJson.toDouble()
            )
        )
        //血压状态显示
        holder.setGone(R.id.llTestLayout, item.deviceType == 4)
    }

    /**
     * For type 1 it builds "high/low", e.g. {"highDbp":120,"lowDbp":80} gives "120/80", and only
     * highDbp gives "120/". Any other type returns the bloodsugar value. A missing key leaves its
     * part empty.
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
