/*
 * Binds body-fat scale history rows with a 1-based order number, weight, height, measure and
 * upload times, and the body-fat rate. isSelect shows the selection marker, and when it is off
 * each bound item's selection is cleared.
 */
package com.weltero.health.adapter.binddevice

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.BodyFatHistoryBean

/**
 * 体脂秤历史列表
 */
class BodyFatBindDeviceHistoryAdapter : BaseAdapter<BodyFatHistoryBean>(R.layout.item_body_fat_history) {

    var isSelect = false

    override fun convert(holder: BaseViewHolder, item: BodyFatHistoryBean) {
        val ivSelected = holder.getView<ImageView>(R.id.ivSelected)
        if (isSelect) {
            ivSelected.visibility = View.VISIBLE
            ivSelected.isSelected = item.isSelect
        } else {
            item.isSelect = false
            ivSelected.visibility = View.GONE
            ivSelected.isSelected = item.isSelect
        }
        holder.setText(R.id.tvOrderNo, "序号: ${getItemPosition(item) + 1}")
        // Weight is shown with two decimals, e.g. 65.5 becomes "体重: 65.50kg".
        holder.setText(R.id.tvWeight, "体重: ${String.format("%.2f", item.weight)}kg")
        holder.setText(R.id.tvHeight, "身高: ${item.height}cm")
        holder.setText(R.id.tvSurveyingTime, "测量时间: ${item.time}")
        holder.setText(R.id.tvUploadTime, "上传时间: ${item.createTime}")

        // A rate of exactly 0.0 hides the label but keeps its space (INVISIBLE). Any other value
        // makes it visible again, which recycled rows need, and shows the rate.
        if (item.pbf == 0.0) {
            holder.setVisible(R.id.tvBodyFat, false)
        } else {
            holder.setGone(R.id.tvBodyFat, false)
            holder.setText(R.id.tvBodyFat, "体脂率: ${item.pbf}%")
        }
    }

}
