/*
 * Binds one body-fat detail label per row: its name, level name, value, unit and an optional
 * status color from the item.
 */
package com.weltero.health.adapter.binddevice

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.BodyFatBean

/**
 * 体脂率详情页面adapter
 */
class BodyFatDetailAdapter : BaseAdapter<BodyFatBean.Label>(R.layout.item_body_fat_detail) {

    override fun convert(holder: BaseViewHolder, item: BodyFatBean.Label) {
        holder.setText(R.id.tvBmi, item.label)
        holder.setText(R.id.tvStatus, item.labelLevelName)
        val tvBmiValue = holder.getView<TextView>(R.id.tvBmiValue)
        // Body age and basal metabolism are truncated to whole numbers, e.g. 1450.7 shows "1450";
        // other labels show the value's default toString.
        if (item.label == "身体年龄" || item.label == "基础代谢量") {
            holder.setText(R.id.tvBmiValue, item.labelValue.toInt().toString())
        } else {
            holder.setText(R.id.tvBmiValue, item.labelValue.toString())
        }
        holder.setText(R.id.tvBmiUnit, item.labelUnit.toString())
        val color = item.color
        // Color.parseColor throws IllegalArgumentException on an unrecognized string; with a null
        // color the status keeps its current color, even in a recycled row.
        if (color != null)
            holder.setTextColor(R.id.tvStatus, Color.parseColor(color))
    }

}
