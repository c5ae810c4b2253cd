/*
 * Binds health-data records into list rows that show a 1-based position, a data name, a formatted
 * value with its unit, an upload-source badge, test and upload times, and an optional device-type
 * label. The row's upType picks one index that styles the badge from both bg and textColor.
 * isSelect and isLineShow are adapter-wide switches read on every bind. Each item's isSelected is
 * read by convert, collected by getSelectData and cleared by reset.
 */
package com.weltero.health.act.datamanage

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.health.R
import com.weltero.network.model.HealthDataBean

open class DataManageShowAdapter : BaseAdapter<HealthDataBean>(R.layout.item_data_manager_data) {

    /**
     * When false, every row hides its selection icon, but the icon's selected state is still set
     * from the item.
     */
    var isSelect = false

    /**
     * 按上传类型取样式下标：
     * 上传类型 1      -> 0
     * 上传类型 3、4、7 -> 2
     * 其余           -> 1
     */
    private val textColor by lazy {
        // Read with the same index as bg, so both arrays must keep three entries in matching
        // order.
        arrayOf(R.color.col_9BD, R.color.col_9Bd, R.color.col_481)
    }

    private val bg by lazy {
        arrayOf(
            R.drawable.shape_xya_status_yellow,
            R.drawable.shape_xya_status,
            R.drawable.shape_xya_status_orange
        )
    }

    var isLineShow = false

    override fun convert(holder: BaseViewHolder, item: HealthDataBean) {
        // For example, upType 4 gives index 2 (orange badge), and upType 2 gives index 1.
        val index =
            when (item.upType) {
                1 -> 0
                3, 4, 7 -> 2
                else -> 1
            }
        holder.setGone(R.id.ivSelected, !isSelect)
        holder.getView<ImageView>(R.id.ivSelected).isSelected = item.isSelected
        //根据 dataType 判断值的显示格式
        var value = item.dataValue
        // Throws if dataValue is null. A comma-joined value such as "120,80" is shown as "120/80".
        val bloodValue = item.dataValue!!
        //判断 bloodValue 是否包含逗号分隔符
        if (bloodValue.contains(",")) {
            //包含逗号分隔符，替换为斜杠格式
            value = bloodValue.replace(",", "/")
        } else {
            when (item.dataType!!) {
                13, 10, 12, 4 -> {
                    //呼吸率、心率、血氧、尿酸保持原值
                }

                else -> {
                    try {
                        // Other types are shown with two decimals, so "5.6" becomes "5.60". A
                        // value that does not parse as a number keeps its raw text.
                        value = String.format("%.2f", value?.toDouble())
                    } catch (_: Exception) {
                    }
                }
            }
        }
        // The upload column prefers updateTime and falls back to createTime.
        val del = item.updateTime ?: item.createTime
        holder.setText(R.id.tvPosition, (holder.layoutPosition + 1).toString())
            .setText(R.id.tvDataType, getDataName(item.dataType!!))
            .setText(R.id.tvDataValue, value)
            .setText(R.id.uploadStatus, getDataType(item.upType!!))
            .setText(R.id.tvTestDate, item.time)
            .setText(R.id.tvUploadData, del)
            .setText(R.id.tvUnit, getUnit(item.dataType!!))
        holder.setBackgroundResource(R.id.uploadStatus, bg[index])
        holder.getView<TextView>(R.id.uploadStatus).apply {
            setTextColor(resources.getColor(textColor[index]))
            setPadding(
                SizeUtil.dp2px(this.context, 10f),
                SizeUtil.dp2px(this.context, 5f),
                SizeUtil.dp2px(this.context, 10f),
                SizeUtil.dp2px(this.context, 5f),
            )
        }
        if (!isLineShow) {
            holder.setGone(R.id.vLine, true)
        } else {
            // The divider shows only when isLineShow is true and the item is not the last in data.
            if (getItemPosition(item) == data.size - 1) holder.setGone(R.id.vLine, true)
            else holder.setGone(R.id.vLine, false)
        }
        // The label is visible only for upType 7, or for upType 3 with dataType 1. For upType 3
        // with any other dataType, text is still set below but stays hidden.
        holder.setGone(
            R.id.tvDeviceType,
            !(item.upType == 7 || (item.upType == 3 && item.dataType == 1))
        )
        if (item.upType == 7)
            holder.setText(R.id.tvDeviceType, "类型：动态血糖仪")
        else if (item.upType == 3)
            holder.setText(R.id.tvDeviceType, "类型：血糖仪")
    }

    /**
     * Builds a new list of selected items in adapter order, and returns it empty when none are
     * selected.
     */
    fun getSelectData(): MutableList<HealthDataBean> {
        val list = mutableListOf<HealthDataBean>()
        data.forEach { if (it.isSelected) list.add(it) }
        return list
    }

    fun reset() {
        data.forEach { it.isSelected = false }
        // Redraws every row so the selection icons reflect the cleared flags.
        notifyDataSetChanged()
    }

    /**
     * Unknown types fall back to the same name as type 1.
     */
    private fun getDataName(type: Int): String {
        var name = "血糖："
        when (type) {
            1 -> name = "血糖："
            2 -> name = "血压："
            3 -> name = "体重："
            4 -> name = "尿酸："
            5 -> name = "血脂："
            10 -> name = "心率："
            11 -> name = "体温："
            12 -> name = "血氧："
            13 -> name = "呼吸率："
        }
        return name
    }

    /**
     * Types 3, 7 and any other unlisted value share the default label.
     */
    private fun getDataType(type: Int): String {
        var name = "物联网上传"
        when (type) {
            1 -> name = "用户上传"//自己
            2 -> name = "管家上传"//管家
            4 -> name = "管理员上传"//后台
        }
        return name
    }

    /**
     * Unlisted types fall back to the type 1 unit.
     */
    private fun getUnit(type: Int): String {
        var name = "mmol/L"
        when (type) {
            1 -> name = "mmol/L"//血糖：
            2 -> name = "mmHg"//血压：
            3 -> name = "kg";//体重：
            4 -> name = "μmol/L";//尿酸：
            5 -> name = "mmol/L";//血脂：
            10 -> name = "次/分";//心率：
            11 -> name = "°C";//体温：
            12 -> name = "%";//血氧：
            13 -> name = "次/分";//呼吸率：
        }
        return name
    }

}
