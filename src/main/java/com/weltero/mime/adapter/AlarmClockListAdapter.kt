/*
 * Renders alarm rows, each with a name and icon chosen by clockType, the time, the repeat days and
 * a switch icon. One flag, isShowDeleteBtn, is shared by all rows. isEditStatus sets it and
 * rebinds, and convert reads it to swap the delete frame with the normal divider.
 */
package com.weltero.mime.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.AlarmClockListBean

class AlarmClockListAdapter : BaseAdapter<AlarmClockListBean>(R.layout.item_alarm_clock_list) {

    // 是否显示删除按钮
    private var isShowDeleteBtn = false
    override fun convert(holder: BaseViewHolder, item: AlarmClockListBean) {
        val flDelete = holder.getView<FrameLayout>(R.id.flDeleteAlarmClock)
        val vNormalLine = holder.getView<View>(R.id.vNormalLine)
        val vTopLine = holder.getView<View>(R.id.vTopLine)
        if (isShowDeleteBtn) {
            //编辑模式
            flDelete.isVisible = true
            vNormalLine.isVisible = false
        } else {
            //非编辑模式
            flDelete.isVisible = false
            vNormalLine.isVisible = true
        }
        // Only the item at position 0 shows the top line. The else branch is needed because
        // holders are reused, so a row that was once first must hide it again.
        if(getItemPosition(item) == 0){
            vTopLine.isVisible = true
        }else{
            vTopLine.isVisible = false
        }
        holder.setText(R.id.tvAlarmClockName,
            when (item.clockType) {
                1 -> "普通提醒"
                2 -> "吃药提醒"
                3 -> "喝水提醒"
                else -> "食物提醒"
            }
        )
        holder.setImageResource(R.id.ivAlarmClockIcon,
            when (item.clockType) {
                1 -> {
                    if (item.clockOpenOrClose == 1) {
                        R.mipmap.ic_j2203_alarm_clock_lv_icon
                    } else {
                        R.mipmap.ic_j2203_alarm_clock_hui_icon
                    }
                }

                2 -> {
                    if (item.clockOpenOrClose == 1) {
                        R.mipmap.ic_j2203_medicine_lv_icon
                    } else {
                        R.mipmap.ic_j2203_medicine_hui_icon
                    }
                }

                3 -> {
                    if (item.clockOpenOrClose == 1) {
                        R.mipmap.ic_j2203_drink_water_lv_icon
                    } else {
                        R.mipmap.ic_j2203_drink_water_hui_icon
                    }
                }

                else -> {
                    if (item.clockOpenOrClose == 1) {
                        R.mipmap.ic_j2203_eat_lv_icon
                    } else {
                        R.mipmap.ic_j2203_eat_hui_icon
                    }
                }
            }
        )
        // Hour and minute are not zero-padded: 7 and 5 show as "7:5".
        holder.setText(R.id.tvAlarmClockTime, "${item.alarmHour}:${item.alarmMinter}")
        // There are seven slots, with index 0 being Sunday as setWeekData reads them. Slots that
        // weekValue does not reach stay 0.
        val weeklyData = mutableListOf(0, 0, 0, 0, 0, 0, 0)
        // weekValue is dash-separated: "1-0-0-0-0-0-1" gives Sunday and Saturday. A part that is
        // not an integer throws NumberFormatException, and more than seven parts throw
        // IndexOutOfBoundsException.
        item.weekValue.split("-").map { it.toInt() }.toMutableList().forEachIndexed { index, value ->
            weeklyData[index] = value
        }
        holder.setText(R.id.tvAlarmClockWeek, setWeekData(weeklyData))

        val ivSwitchImg = holder.getView<ImageView>(R.id.ivAlarmClockSwitchImg)
        ivSwitchImg.setImageResource(if (item.clockOpenOrClose == 1) R.mipmap.ic_j2203_alarm_clock_open_icon else R.mipmap.ic_j2203_alarm_clock_close_icon)

    }

    /*** 设置星期数据*/
    private fun setWeekData(weekPosition: List<Int>): String {
        var text = ""
        // All ones give "每天" (every day) and all zeros give "暂无" (none). Otherwise each slot equal
        // to 1 appends its day name with a trailing space. Other values are skipped, so
        // [2,0,0,0,0,0,0] yields an empty string.
        if (weekPosition.all { it == 1 }) {
            text = "每天"
        } else if (weekPosition.all { it == 0 }) {
            text = "暂无"
        } else {
            weekPosition.forEachIndexed { index, i ->
                if (i == 1) {
                    text = "$text${
                        when (index) {
                            0 -> "周日 "
                            1 -> "周一 "
                            2 -> "周二 "
                            3 -> "周三 "
                            4 -> "周四 "
                            5 -> "周五 "
                            else -> "周六 "
                        }
                    }"
                }
            }
        }
        return text
    }

    /*** 是否是编辑模式*/
    fun isEditStatus(isShowDelete: Boolean) {
        this.isShowDeleteBtn = isShowDelete
        // Rows already on screen must rebind so their delete frames follow the new mode.
        notifyDataSetChanged()
    }
}
