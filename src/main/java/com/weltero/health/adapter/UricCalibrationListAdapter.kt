/*
 * Binds each UricCalibrationListBean into a calibration row: a selection marker shown only in
 * select mode, an upload badge styled and labelled from upType, measurement text, and a
 * latest-reading block shown only when sysValue is positive. Selection lives in each item's
 * isSelected flag, which getSelectData reads and reset clears.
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
import com.weltero.network.model.UricCalibrationListBean

class UricCalibrationListAdapter : BaseAdapter<UricCalibrationListBean>(R.layout.item_uric_calibration_list) {

    val textColor by lazy { arrayOf(R.color.col_9BD,R.color.col_25C,R.color.col_FDA481) }
    val bg by lazy { arrayOf(R.drawable.shape_xya_status_yellow,R.drawable.shape_xya_status,R.drawable.shape_xya_status_orange) }

    /**
     * Read only in convert, so rows keep their old marker visibility until they are bound again.
     */
    var isSelect = false


    override fun convert(holder: BaseViewHolder, item: UricCalibrationListBean) {
        holder.setGone(R.id.ivSelected, !isSelect)
        holder.getView<ImageView>(R.id.ivSelected).isSelected = item.isSelected
        // pos indexes both textColor and bg: upType 1 gives 0, 2 or 5 gives 1, anything else gives
        // 2, so it always fits the three-entry arrays. upType 5 takes the else label below but the
        // style of upType 2.
        var pos = 1
        when (item.upType) {
            1 -> pos = 0
            2, 5 -> pos = 1
            else -> pos = 2
        }
        val uploadStatus = when(item.upType){
            1 -> "用户上传"
            2 -> "管家上传"
            3 -> "物联网上传"
            4 -> "管理员上传"
            else -> "家人上传"
        }
        holder.setBackgroundResource(R.id.tvStatus,bg[pos])
        holder.setTextColor(R.id.tvStatus,ContextCompat.getColor(context,textColor[pos]))
        holder.getView<TextView>(R.id.tvStatus).apply {
            text = uploadStatus
            setPadding(
                SizeUtil.dp2px(context,10f),
                SizeUtil.dp2px(context,5f),
                SizeUtil.dp2px(context,10f),
                SizeUtil.dp2px(context,5f),
            )
        }
        // The uric value is cut to a whole number, not rounded, so 412.7 shows as 412.
        holder.setText(R.id.tvCalibrationTime, "校准时间：${item.createTime}")
            .setText(R.id.tvUploadingName, "上传人：${item.upName}")
            .setText(R.id.tvMeasurementTime, "测量时间：${item.bpTime}")
            .setText(R.id.tvMeasurementValue, "尿酸数值：${item.uaValue.toFloat().toInt()}\u03BCmol/L")
        val sysValue = item.sysValue
        // Only a strictly positive sysValue shows llLastValueLayout; 0 or below hides it.
        if (sysValue>0){
            // The time line hides on its own when monitorTime is null or empty, leaving the value
            // line.
            holder.setGone(R.id.tvItemLastUricAcidTime,TextUtils.isEmpty(item.monitorTime))
            holder.setGone(R.id.llLastValueLayout, false)
                .setText(R.id.tvItemLastUricAcidTime, "最近监测时间：${item.monitorTime}")
                .setText(R.id.tvItemLastUricAcidValue, "尿酸数值：${sysValue}\u03BCmol/L")
        }else holder.setGone(R.id.llLastValueLayout, true)
    }

    /**
     * Returns a new list of the selected items in data order, empty when none are selected.
     */
    fun getSelectData(): MutableList<UricCalibrationListBean> {
        val tmp = mutableListOf<UricCalibrationListBean>()
        for (datum in data) {
            if (datum.isSelected) tmp.add(datum)
        }
        return tmp
    }

    /**
     * Clears every flag, then rebinds all rows so each marker redraws unselected.
     */
    fun reset(){
        for (item in data){
            item.isSelected = false
        }
        notifyDataSetChanged()
    }
}
