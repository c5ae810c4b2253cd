/*
 * Renders each HealthDataBean as one row of a health-data management list, with a record number,
 * value and unit, upload-source badge, test and upload times, and a BMI block for dataType 3.
 * convert reads the two public flags isSelect and isLineShow, so callers must set them before the
 * list binds or refreshes. Selection is stored on each item's isSelected, which getSelectData
 * collects and reset clears.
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

class TZhongDataManageListAdapter :
    BaseAdapter<HealthDataBean>(R.layout.item_tzhong_data_manager_list) {
    var isSelect: Boolean = false
    var isLineShow: Boolean = false

    /**
     * Indexed in parallel with bg by the status index from convert, so both arrays must keep the
     * same length and order.
     */
    val textColor by lazy {
        arrayOf(R.color.col_9BD, R.color.col_9Bd, R.color.col_FDA481)
    }

    val bg by lazy {
        arrayOf(
            R.drawable.shape_xya_status_yellow, R.drawable.shape_xya_status,
            R.drawable.shape_xya_status_orange
        )
    }

    override fun convert(holder: BaseViewHolder, item: HealthDataBean) {
        // Maps upType to a badge style index: 1 gives 0 (yellow), 3 or 4 give 2 (orange), any
        // other value gives 1; for example, upType 4 uses bg[2] and textColor[2].
        var statusIndex = when (item.upType) {
            1 -> 0
            3, 4 -> 2
            else -> 1
        }

        val tvPosition = holder.getView<TextView>(R.id.tvPosition)
        val tvDataType = holder.getView<TextView>(R.id.tvDataType)
        val tvDataValue = holder.getView<TextView>(R.id.tvDataValue)
        val tvUnit = holder.getView<TextView>(R.id.tvUnit)
        val tvUploadStatus = holder.getView<TextView>(R.id.uploadStatus)

        val tvGYSZName = holder.getView<TextView>(R.id.tvGYSZName)
        val tvGYSZValue = holder.getView<TextView>(R.id.tvGYSZValue)
        val tvGYSZUnit = holder.getView<TextView>(R.id.tvGYSZUnit)
        val tvTestDate = holder.getView<TextView>(R.id.tvTestDate)
        val tvUploadDate = holder.getView<TextView>(R.id.tvUploadData)

        val ivSelected = holder.getView<ImageView>(R.id.ivSelected)
        // Only records with dataType 3 get their text, badge and BMI block filled here; the
        // selection and divider handling below runs for every row.
        if (item.dataType == 3){
            holder.setVisible(R.id.llBmiLayout, true)
            holder.setText(R.id.tvBmiValue, item.bmiInfo.bmi.toString())

            // Falls back to createTime when updateTime is null or empty.
            tvUploadDate.text = if (TextUtils.isEmpty(item.updateTime)){
                item.createTime
            } else item.updateTime
            tvTestDate.text = item.time

            // Position numbering is one-based, so the first row shows 1.
            tvPosition.text = (holder.layoutPosition + 1).toString()
            tvDataType.text = getDataName(item.dataType!!)
            tvDataValue.text = if (TextUtils.isEmpty(item.dataValue)) "0" else item.dataValue
            tvUnit.text = getUnit(item.dataType!!)
            tvUploadStatus.setBackgroundResource(bg[statusIndex])
            tvUploadStatus.setTextColor(tvUploadStatus.resources.getColor(textColor[statusIndex]))
            tvUploadStatus.setPadding(
                SizeUtil.dp2px(tvUploadStatus.context, 10f),
                SizeUtil.dp2px(tvUploadStatus.context, 5f),
                SizeUtil.dp2px(tvUploadStatus.context, 10f),
                SizeUtil.dp2px(tvUploadStatus.context, 5f)
            )
            // upType is force-unwrapped, so a null upType throws while the row binds.
            tvUploadStatus.text = getDataType(item.upType!!)

            tvGYSZName.text = getGYSZName(item.dataType!!)
            tvGYSZValue.text = if (TextUtils.isEmpty(item.height)) "0" else item.height
            tvGYSZUnit.text = getHeightUnit(item.dataType!!)
        }

        // isSelect shows or hides the check icon for every row, while each item's isSelected sets
        // its checked state.
        ivSelected.visibility = if (isSelect) View.VISIBLE else View.GONE
        ivSelected.isSelected = item.isSelected
        if (!isLineShow){
            holder.setGone(R.id.vLine, true)
        }else {
            // The divider stays hidden on the last item so it does not draw below the list.
            if (getItemPosition(item) == data.size - 1){
                holder.setGone(R.id.vLine, true)
            }else holder.setGone(R.id.vLine, false)
        }
    }

    /**
     * Returns a new list of items whose isSelected is set, in adapter order; it is empty when
     * nothing is selected.
     */
    fun getSelectData(): List<HealthDataBean>{
        val list: MutableList<HealthDataBean> = ArrayList()
        for (item in data){
            if (item.isSelected){
                list.add(item)
            }
        }
        return list
    }

    /**
     * Clears every item's flag, then redraws all rows so no check icon stays checked.
     */
    fun reset(){
        for (item in data){
            item.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * 数据类型
     */
    private fun getDataName(dataType: Int): String{
        return when (dataType){
            1 -> "血糖："
            2 -> "血压："
            3 -> "体重："
            4 -> "尿酸："
            5 -> "总胆固醇："
            else -> ""
        }
    }

    /**
     * Receives upType, not dataType; codes 1 to 4 have their own labels, and any other code gets
     * the last label.
     */
    private fun getDataType(dataType: Int): String{
        return when (dataType){
            1 -> "用户上传"
            2 -> "管家上传"
            3 -> "物联网上传"
            4 -> "管理员上传"
            else -> "家人上传"
        }
    }

    private fun getGYSZName(dataType: Int): String{
        return when (dataType){
            3 -> "身高："
            else -> ""
        }
    }

    /**
     * Returns a unit only for dataType 3, matching getGYSZName, so other types show an empty
     * height label and unit.
     */
    private fun getHeightUnit(dataType: Int): String{
        return when (dataType){
            3 -> "cm"
            else -> ""
        }
    }


    private fun getUnit(dataType: Int): String{
        return when (dataType){
            1 -> "mmol/L"
            2 -> "mmHg"
            3 -> "kg"
            4 -> "μmol/L"
            5 -> "mmol/l"
            else -> ""
        }
    }
}
