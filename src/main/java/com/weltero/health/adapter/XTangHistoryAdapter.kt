/*
 * Binds each BloodSugarNewbean into a numbered history row. The row holds a selection marker shown
 * only in select mode, an upload badge whose label, colour and background come from upType, and
 * the record's date, uploader, time, value and tag. An extra latest-reading block appears only
 * when sysBloodsugar is positive. getSelectData and reset work on the isSelected flags held on the
 * items themselves.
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
import com.weltero.network.model.BloodSugarNewbean

class XTangHistoryAdapter : BaseAdapter<BloodSugarNewbean>(R.layout.item_xuetang_type_calibration) {


    /**
     * Read only inside convert, so after a change the rows must be bound again before their
     * markers appear or vanish.
     */
    var isSelect: Boolean = false

    private val textColor by lazy { arrayOf(R.color.col_9BD, R.color.col_25C, R.color.col_FDA481) }
    private val bg by lazy {
        arrayOf(
            R.drawable.shape_xya_status_yellow,
            R.drawable.shape_xya_status,
            R.drawable.shape_xya_status_orange
        )
    }


    override fun convert(holder: BaseViewHolder, item: BloodSugarNewbean) {
        holder.setGone(R.id.ivSelected, !isSelect)
        holder.getView<ImageView>(R.id.ivSelected).isSelected = item.isSelected
        // Numbering is 1-based from the row's layoutPosition, so position 0 shows 1 whatever the
        // item holds.
        holder.setText(R.id.tvPosition, (holder.layoutPosition + 1).toString())

        // uploaderCaption captions the upName field. upType 3 switches the caption, but upName
        // fills the field either way.
        var uploaderCaption = "上传人："
        val uploadStatus = when(item.upType){
            1 -> "用户上传"
            2 -> "管家上传"
            3 -> {
                uploaderCaption = "设备号："
                "物联网上传"
            }
            4 -> "管理员上传"
            else ->  "家人上传"
        }
        // Style index for both badge arrays: upType 1 gives 0, 2 or 5 gives 1, anything else gives
        // 2, so it always fits the three entries. upType 5 gets the else label above but the style
        // of upType 2.
        var pos = 1
        when (item.upType) {
            1 -> pos = 0
            2, 5 -> pos = 1
            else -> pos = 2
        }

        holder.setBackgroundResource(R.id.tvUploadStatus, bg[pos])
        holder.setTextColor(R.id.tvUploadStatus, ContextCompat.getColor(context, textColor[pos]))
        holder.getView<TextView>(R.id.tvUploadStatus).apply {
            setPadding(
                SizeUtil.dp2px(context,10f),
                SizeUtil.dp2px(context,5f),
                SizeUtil.dp2px(context,10f),
                SizeUtil.dp2px(context,5f),
            )
        }

        // updateTime wins when it has text; a null or empty updateTime falls back to createTime.
        val finalDate = if (item.updateTime.isNullOrEmpty()) item.createTime else item.updateTime
        holder.setText(R.id.uploadPerson, uploaderCaption)
            .setText(R.id.tvStudyRecord, finalDate)
            .setText(R.id.tvUploadPeople, item.upName)
            .setText(R.id.tvUploadStatus, uploadStatus)
            .setText(R.id.tvDataInfo, item.time)
            .setText(R.id.tvXT, item.bloodsugar.toString())
            .setText(R.id.tvAfterDinner, item.tag)


        val sysBloodsugar = item.sysBloodsugar
        // Only a strictly positive value shows the block; 0 or below hides the whole
        // llLastValueLayout.
        if (sysBloodsugar > 0F){
            holder.setGone(R.id.llLastValueLayout, false)
            // The time line hides on its own when monitorTime is null or empty, while the value
            // line still shows.
            holder.setGone(R.id.tvItemLastXueTangTime,TextUtils.isEmpty(item.monitorTime))
                .setText(R.id.tvItemLastXueTangTime, "最近监测时间：${item.monitorTime}")
                .setText(R.id.tvItemLastXueTangValue, "血糖数值：${sysBloodsugar} mmol/L")
        }else holder.setGone(R.id.llLastValueLayout, true)
    }

    /**
     * Copies the selected items into a new list in data order; the list is empty when nothing is
     * selected.
     */
    fun getSelectData(): List<BloodSugarNewbean> {
        val list = mutableListOf<BloodSugarNewbean>()
        for (datum in data) {
            if (datum.isSelected) list.add(datum)
        }
        return list
    }


    /**
     * Clears every item's flag and rebinds all rows so each marker redraws unselected.
     */
    fun reset() {
        for (datum in data) {
            datum.isSelected = false
        }
        notifyDataSetChanged()
    }
}
