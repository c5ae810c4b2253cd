/*
 * Lists warning settings by name. The divider is hidden on the last row, and a switch is checked
 * only when value is 1; the switch area appears only while isShow is true.
 */
package com.weltero.health.adapter.binddevice

import android.widget.CheckBox

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.YangLaoDeviceListBean

class YangLaoWarningSettingAdapter :
    BaseAdapter<YangLaoDeviceListBean.WarningSettingList>(R.layout.item_yang_lao_warning_setting) {

    //展示开关
    var isShow = false

    override fun convert(
        holder: BaseViewHolder,
        item: YangLaoDeviceListBean.WarningSettingList
    ) {

        holder.setText(R.id.tvWarningSettingName, item.name)
            .setGone(R.id.vWarningSettingLine, data.size - 1 == getItemPosition(item))
            .setGone(R.id.flSwitchLayout, !isShow)
        val mSwitch = holder.getView<CheckBox>(R.id.check_switch)
        // Any value other than 1, including 0, leaves the switch unchecked.
        mSwitch.isChecked = 1 == item.value

    }
}
