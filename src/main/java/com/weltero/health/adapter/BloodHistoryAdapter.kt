/*
 * Renders blood-pressure history entries with an upload-source badge, readings and optional
 * last-monitored values, and tracks a multi-select state. isSelect shows or hides the selection
 * icon on every row. Each item's isSelected drives its icon and is what getSelectData collects,
 * while reset clears all flags and rebinds.
 */
package com.weltero.health.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.health.R
import com.weltero.network.model.BloodHistoryNewBean

class BloodHistoryAdapter : BaseAdapter<BloodHistoryNewBean>(R.layout.item_xya_type_calibration) {
    /**
     * textColor and bg are parallel: the same index picks the badge colour and background.
     */
    val textColor by lazy {
        arrayOf(R.color.col_9BD, R.color.col_25C, R.color.col_FDA481)
    }
    val bg by lazy {
        arrayOf(
            R.drawable.shape_xya_status_yellow,
            R.drawable.shape_xya_status,
            R.drawable.shape_xya_status_orange
        )
    }
    /**
     * When false, the selection icon is hidden in every row.
     */
    var isSelect = false
    override fun convert(holder: BaseViewHolder, item: BloodHistoryNewBean) {
        holder.setGone(R.id.ivSelected, isSelect.not())
        holder.getView<ImageView>(R.id.ivSelected).isSelected = item.isSelected
        holder.setText(R.id.tvPosition, (holder.layoutPosition + 1).toString())
        // Maps upType to a badge style: 1 gives 0, 2 and 5 give 1, anything else gives 2; e.g.
        // upType 3 uses bg[2] and textColor[2].
        val index = when (item.upType) {
            1 -> 0
            2, 5 -> 1
            else -> 2
        }
        holder.setBackgroundResource(R.id.tvUploadStatus, bg[index])
        holder.setTextColor(R.id.tvUploadStatus, ContextCompat.getColor(context, textColor[index]))
        // Setting a background can replace the view's padding with the drawable's, so padding is
        // applied again after it.
        holder.getView<TextView>(R.id.tvUploadStatus).run {
            setPadding(
                SizeUtil.dp2px(context, 10f),
                SizeUtil.dp2px(context, 5f),
                SizeUtil.dp2px(context, 10f),
                SizeUtil.dp2px(context, 5f),
            )
        }
        var type: String
        var upLoadType = ""
        // Only upType 3 labels the name as a device number; any unlisted value, including 5, falls
        // to the family label.
        when (item.upType) {
            1 -> {
                type = "用户上传"
                upLoadType = "上传人："
            }

            2 -> {
                type = "管家上传"
                upLoadType = "上传人："
            }

            3 -> {
                type = "物联网上传"
                upLoadType = "设备号："
            }

            4 -> {
                type = "管理员上传"
                upLoadType = "上传人："
            }

            else -> {
                type = "家人上传"
                upLoadType = "上传人："
            }

        }
        // Prefers updateTime and falls back to createTime when it is null or empty.
        var monoTime: String
        if (item.updateTime.isNullOrEmpty()) {
            monoTime = item.createTime
        } else {
            monoTime = item.updateTime
        }
        holder.setText(R.id.tvUpload, upLoadType)
        holder.setText(R.id.tvStudyRecord, monoTime)
            .setText(R.id.tvUploadPeople, item.upName)
            .setText(R.id.tvUploadStatus, type)
            .setText(R.id.tvDataInfo, item.bpTime)
            .setText(R.id.tvGdb, "${item.highDbp}mmHg")
            .setText(R.id.tvDdb, "${item.lowDbp}mmHg")
        val sysHighDbp = item.sysHighDbp
        val sysLowDbp = item.sysLowDbp
        // The last-value block shows only when both system readings are positive; a zero or
        // negative one hides it.
        if (sysHighDbp <= 0 || sysLowDbp <= 0) {
            holder.setGone(R.id.llLastValueLayout, true)
        } else {
            holder.setGone(R.id.tvItemLastTime, TextUtils.isEmpty(item.monitorTime))
            holder.setGone(R.id.llLastValueLayout, false)
                .setText(R.id.tvItemLastGdb, "收缩压（高压）：$sysHighDbp" + "mmHg")
                .setText(R.id.tvItemLastDdb, "舒张压（低压）：$sysLowDbp" + "mmHg")
                .setText(R.id.tvItemLastTime, "最近监测时间：${item.monitorTime}")
        }
    }

    /**
     * Returns a new list of the flagged items, in adapter order.
     */
    fun getSelectData(): MutableList<BloodHistoryNewBean> {
        val result = mutableListOf<BloodHistoryNewBean>()
        data.forEach {
            if (it.isSelected) {
                result.add(it)
            }
        }
        return result
    }

    fun reset() {
        data.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }
}
