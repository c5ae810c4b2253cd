/*
 * Binds medication options as selectable name chips, each with an optional text field that shows
 * entered details. The constructor flags steer binding: isCheck enables or disables both views,
 * and when isShow is false the adapter rewrites each bound item's isSelect in data so that 无
 * excludes the other options. Only the 肿瘤 and 其他 options show the input field.
 */
package com.weltero.health.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.NewMedicBean

class MedicalAdapter(
    var isShow: Boolean = false,
    var isCheckNone: Boolean = false,
    var isCheck: Boolean = true
) :
    BaseAdapter<NewMedicBean.MedicListBean>(R.layout.item_medical) {

    override fun convert(holder: BaseViewHolder, item: NewMedicBean.MedicListBean) {
        holder.getView<TextView>(R.id.mTvName).isEnabled = isCheck
        holder.getView<TextView>(R.id.mInput).isEnabled = isCheck
        //不显示只能排斥一个选择
        if (!isShow) {
            // With isCheckNone set, a row is selected only if its name is 无, so every other row is
            // cleared; without it, 无 is cleared and the other rows keep their state.
            if (isCheckNone) {
                data[holder.layoutPosition].isSelect = item.name == "无"
            } else {
                if (item.name == "无") data[holder.layoutPosition].isSelect = false
            }
        }
        holder.getView<TextView>(R.id.mTvName).isSelected = item.isSelect
        holder.setText(R.id.mTvName, item.name)
        when (item.name) {
            "肿瘤" -> {
                // 肿瘤 展示输入的用药信息
                if ("null" == item.inputStr) {
                    holder.setGone(R.id.mInput, true)
                } else {
                    holder.setGone(R.id.mInput, false).setText(R.id.mInput, item.inputStr)
                }
            }
            "其他" -> { // 其他 展示输入的用药信息
                if ("null" == item.inputStr) {
                    holder.setGone(R.id.mInput, true)
                } else {
                    holder.setGone(R.id.mInput, false).setText(R.id.mInput, item.inputStr)
                }
            }
            else -> {
                holder.setGone(R.id.mInput, true)
            }
        }
    }

}
