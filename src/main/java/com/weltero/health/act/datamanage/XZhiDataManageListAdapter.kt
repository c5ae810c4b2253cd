/*
 * Binds each HealthDataBean into a row of the item_xzhi_data_manager_list layout through
 * BaseAdapter's convert callback. For records with dataType 5 it fills the total-value row and
 * three named sub-rows, and styles an upload-source label picked by upType. Two adapter flags,
 * isSelect and isLineShow, are read on every bind, so changing them affects a row only when it is
 * next bound. Selection lives on each bean's isSelected flag: getSelectData reads it and reset
 * clears it.
 */
package com.weltero.health.act.datamanage

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.health.R
import com.weltero.network.model.HealthDataBean

class XZhiDataManageListAdapter :
    BaseAdapter<HealthDataBean>(
        R.layout.item_xzhi_data_manager_list
    ) {

    /**
     * When true, rows show the selection indicator, except for records with upType 3.
     */
    var isSelect = false
    /**
     * When true, each row shows its vLine divider except the last row; when false, no row shows
     * it.
     */
    var isLineShow = false

    /**
     * Parallel to bg: the same index picks a matching label color and background.
     */
    val textColor by lazy {
        arrayOf(R.color.col_9BD, R.color.col_9Bd, R.color.col_FDA481)
    }

    val bg by lazy {
        arrayOf(
            R.drawable.shape_xya_status_yellow,
            R.drawable.shape_xya_status,
            R.drawable.shape_xya_status_orange
        )
    }

    /**
     * Only records with dataType 5 get their text fields filled. The checkmark and divider logic
     * below runs for every record.
     */
    override fun convert(holder: BaseViewHolder, item: HealthDataBean) {

        // Index into textColor / bg chosen by who uploaded the record
        val index = when (item.upType) {
            // Maps upType to the index used for textColor and bg: 1 gives 0, 3 or 4 gives 2, and
            // anything else, including null and 2, gives 1.
            1 -> 0
            3, 4 -> 2
            else -> 1
        }

        val tvPosition = holder.getView<TextView>(R.id.tvPosition)
        val tvDataType = holder.getView<TextView>(R.id.tvDataType)
        val tvDataValue = holder.getView<TextView>(R.id.tvDataValue)
        val tvUnit = holder.getView<TextView>(R.id.tvUnit)
        val uploadStatus = holder.getView<TextView>(R.id.uploadStatus)
        val tvGYSZName = holder.getView<TextView>(R.id.tvGYSZName)
        val tvGYSZValue = holder.getView<TextView>(R.id.tvGYSZValue)
        val tvGYSZUnit = holder.getView<TextView>(R.id.tvGYSZUnit)
        val tvGMDZDBName = holder.getView<TextView>(R.id.tvGMDZDBName)
        val tvGMDZDBValue = holder.getView<TextView>(R.id.tvGMDZDBValue)
        val tvGMDZDBUnit = holder.getView<TextView>(R.id.tvGMDZDBUnit)
        val tvDMDZDBName = holder.getView<TextView>(R.id.tvDMDZDBName)
        val tvDMDZDBValue = holder.getView<TextView>(R.id.tvDMDZDBValue)
        val tvDMDZDBUnit = holder.getView<TextView>(R.id.tvDMDZDBUnit)
        val tvTestDate = holder.getView<TextView>(R.id.tvTestDate)
        val tvUploadData = holder.getView<TextView>(R.id.tvUploadData)
        val ivSelected = holder.getView<ImageView>(R.id.ivSelected)
        if (item.dataType == 5) {
            tvUploadData.text =
                if (TextUtils.isEmpty(item.updateTime)) item.createTime else item.updateTime
            tvTestDate.text = item.time
            // layoutPosition is zero-based, so the first row is numbered 1.
            tvPosition.text = (holder.layoutPosition + 1).toString()
            tvDataType.text = getDataName(item.dataType!!)
            // An empty or null value is shown as "0" rather than left blank; the three sub-values
            // below follow the same rule.
            tvDataValue.text = if (TextUtils.isEmpty(item.tc)) "0" else item.tc
            tvUnit.text = getUnit(item.dataType!!)
            uploadStatus.setBackgroundResource(bg[index])
            uploadStatus.setTextColor(uploadStatus.resources.getColor(textColor[index]))
            // Padding is set after the background, since applying a background drawable can
            // replace the view's padding; this gives 10dp left and right and 5dp top and bottom.
            uploadStatus.setPadding(
                SizeUtil.dp2px(uploadStatus.context, 10f),
                SizeUtil.dp2px(uploadStatus.context, 5f),
                SizeUtil.dp2px(uploadStatus.context, 10f),
                SizeUtil.dp2px(uploadStatus.context, 5f)
            )
            // A null upType leaves the status label empty.
            uploadStatus.text = item.upType?.let { getDataType(it) } ?: ""
            tvGYSZName.text = getGYSZName(item.dataType!!)
            tvGYSZValue.text = if (TextUtils.isEmpty(item.tg)) "0" else item.tg
            tvGYSZUnit.text = getUnit(item.dataType!!)
            tvGMDZDBName.text = getGMDZDBName(item.dataType!!)
            tvGMDZDBValue.text = if (TextUtils.isEmpty(item.hdl)) "0" else item.hdl
            tvGMDZDBUnit.text = getUnit(item.dataType!!)
            tvDMDZDBName.text = getDMDZDBName(item.dataType!!)
            tvDMDZDBValue.text = if (TextUtils.isEmpty(item.ldl)) "0" else item.ldl
            tvDMDZDBUnit.text = getUnit(item.dataType!!)
        }
        // Records with upType 3 never show the checkmark, even in selection mode.
        if (item.upType == 3) {
            ivSelected.visibility = View.GONE
        } else ivSelected.visibility = if (isSelect) View.VISIBLE else View.GONE
        // The checked state is always taken from the bean, so a recycled view shows the current
        // record's selection.
        ivSelected.isSelected = item.isSelected
        if (!isLineShow) {
            holder.setGone(R.id.vLine, true)
        } else {
            // Hides the divider under the last row: for example, with 3 items the third sits at
            // position 2, which equals 3 - 1.
            if (getItemPosition(item) == data.size - 1) {
                holder.setGone(R.id.vLine, true)
            } else {
                holder.setGone(R.id.vLine, false)
            }
        }
    }

    /**
     * Returns a new list of the beans whose isSelected is true, in adapter order; it is empty when
     * nothing is selected.
     */
    fun getSelectData(): List<HealthDataBean> {
        return ArrayList<HealthDataBean>().apply {
            data.forEach {
                if (it.isSelected) {
                    add(it)
                }
            }
        }
    }

    /**
     * Clears every bean's flag, then rebinds all rows so the checkmarks already on screen update.
     */
    fun reset() {
        data.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Any upType outside 1 to 4 falls through to the final default label.
     */
    private fun getDataType(upType: Int): String {
        when (upType) {
            1 -> return "用户上传"
            2 -> return "管家上传"
            3 -> return "物联网上传"
            4 -> return "管理员上传"
        }
        return "家人上传"
    }

    private fun getDataName(type: Int): String {
        when (type) {
            1 -> return "血糖："
            2 -> return "血压："
            3 -> return "体重："
            4 -> return "尿酸："
            5 -> return "总胆固醇："
        }
        return ""
    }

    /**
     * Returns an empty string for any type outside 1 to 5.
     */
    private fun getUnit(type: Int): String {
        when (type) {
            1 -> return "mmol/L"
            2 -> return "mmHg"
            3 -> return "kg"
            4 -> return "μmol/L"
            5 -> return "mmol/l"
        }
        return ""
    }

    /**
     * This and the two label helpers below return text only for type 5 and return an empty string
     * otherwise.
     */
    private fun getGYSZName(type: Int): String {
        when (type) {
            5 -> return "甘油三酯："
        }
        return ""
    }

    private fun getGMDZDBName(type: Int): String {
        when (type) {
            5 -> return "高密度脂蛋白："
        }
        return ""
    }

    private fun getDMDZDBName(type: Int): String {
        when (type) {
            5 -> return "低密度脂蛋白："
        }
        return ""
    }
}
