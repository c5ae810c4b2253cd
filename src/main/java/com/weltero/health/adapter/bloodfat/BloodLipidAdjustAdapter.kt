/*
 * Lists blood lipid calibration records, each with an upload-source badge, calibration and
 * measuring times, the four recorded lipid values and, when available, the system's latest
 * monitored values. isSelect turns a selection indicator on or off for every row, while each
 * bean's isSelected holds that row's own checked state. getSelectData reads those flags back, and
 * reset clears them all. The textColor and bg arrays are indexed together by a color index chosen
 * from upType.
 */
package com.weltero.health.adapter.bloodfat

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.health.R
import com.weltero.network.model.BloodLipidAdjustBean

class BloodLipidAdjustAdapter : BaseAdapter<BloodLipidAdjustBean>(R.layout.item_blood_lipid_records) {

    /**
     * When false every row hides its selection indicator; a change takes effect only on rows bound
     * afterwards.
     */
    var isSelect: Boolean = false

    val textColor by lazy {
        // Must keep the same length and order as bg, since both are read with the same colorIndex.
        arrayOf(R.color.col_9BD, R.color.col_25C, R.color.col_FDA481)
    }

    val bg by lazy {
        arrayOf(
            R.drawable.shape_xya_status_yellow,
            R.drawable.shape_xya_status, R.drawable.shape_xya_status_orange
        )
    }

    override fun convert(holder: BaseViewHolder, item: BloodLipidAdjustBean) {
        holder.setGone(R.id.ivSelected, !isSelect)
            .getView<ImageView>(R.id.ivSelected).isSelected = item.isSelected
        // For example, upType 1 uses index 0, upType 2 or 5 uses index 1, and 3, 4 or any other
        // value uses index 2.
        val colorIndex = when (item.upType) {
            1 -> 0
            2, 5 -> 1
            else -> 2
        }


        // upType 5 has no label case of its own and falls to the else label, even though it shares
        // color index 1 with upType 2.
        val upSource = when (item.upType) {
            1 -> "用户上传"
            2 -> "管家上传"
            3 -> "物联网上传"
            4 -> "管理员上传"
            else -> {
                "家人上传"
            }
        }

        holder.setBackgroundResource(R.id.tvUploadStatus, bg[colorIndex])
            .setTextColor(R.id.tvUploadStatus, ContextCompat.getColor(context, textColor[colorIndex]))
        holder.getView<TextView>(R.id.tvUploadStatus).apply {
            text = upSource
            // Padding is set after the background, because applying a background drawable can
            // replace the view's padding with the drawable's own.
            setPadding(
                SizeUtil.dp2px(context, 10f),
                SizeUtil.dp2px(context, 5f),
                SizeUtil.dp2px(context, 10f),
                SizeUtil.dp2px(context, 5f)
            )
        }

        holder.setText(R.id.tv_adjust_time, "校准时间:${item.createTime} ")
            .setText(R.id.tv_upload_person, "上传人：${item.upName}")
            .setText(R.id.tv_measuring_time, "测量时间：${item.bpTime}")

            .setText(R.id.tv_tc_exponent, "总胆固醇：${item.tc}mmol/L")
            .setText(R.id.tv_tg_exponent, "甘油三酯：${item.tg}mmol/L")
            .setText(R.id.tv_hdl_exponent, "高密度脂蛋白：${item.hdl}mmol/L")
            .setText(R.id.tv_ldl_exponent, "低密度脂蛋白：${item.ldl}mmol/L")


        // The latest-values block is shown only when all four system values are positive; if any
        // of them is 0 or less, the whole block is hidden.
        if (item.sysTc > 0 && item.sysTg > 0 && item.sysHdl > 0 && item.sysLdl > 0) {
            holder.setGone(R.id.llLastValueLayout, false)
                .setGone(R.id.tvItemLastTime, TextUtils.isEmpty(item.monitorTime))
                .setText(R.id.tvItemLastTc, "总胆固醇：${item.sysTc}mmol/L")
                .setText(R.id.tvItemLastTg, "甘油三酯：${item.sysTg}mmol/L")
                .setText(R.id.tvItemLastHdl, "高密度脂蛋白：${item.sysHdl}mmol/L")
                .setText(R.id.tvItemLastLdl, "低密度脂蛋白：${item.sysLdl}mmol/L")
                .setText(R.id.tvItemLastTime, "最近监测时间：${item.monitorTime}")
        } else {
            holder.setGone(R.id.llLastValueLayout, true)
        }


    }


    /**
     * Returns a new list of the checked rows in adapter order, or an empty list when none is
     * checked.
     */
    fun getSelectData(): List<BloodLipidAdjustBean> {
        val selects: MutableList<BloodLipidAdjustBean> = mutableListOf()
        data.forEach {
            if (it.isSelected) {
                selects.add(it)
            }
        }
        return selects
    }

    /**
     * Clears every row's check flag and rebinds all rows; isSelect is left unchanged.
     */
    fun reset() {
        data.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

}
