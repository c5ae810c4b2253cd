/*
 * Reloads the report for the date shown in mTvTime and ignores its String argument. If that text
 * matches today's date in yyyy-MM-dd form, it uses the current time; otherwise it uses noon of the
 * selected date. It stores the chosen time in act.currentTime, then calls getReportInfoNeW with
 * the activity's index, userId and isDemonstrate.
 */
package com.weltero.health.act

import com.tamsiree.rxkit.RxTimeTool
import java.text.SimpleDateFormat

internal class SkyHourTimSelectAction(private val act: HealthSkyHourReportAct) : (String) -> Unit {
    override fun invoke(it: String) {
        val timeSelect = act.binding.mTvTime.text.toString()
        val timeNow = RxTimeTool.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd"))
        if (timeNow == timeSelect) {
            act.currentTime = RxTimeTool.getCurTimeString()
            act.mViewModel.getReportInfoNeW(
                act.index,
                RxTimeTool.getCurTimeString(),
                act.userId,
                act.isDemonstrate
            )
        } else {
            act.currentTime = "$timeSelect 12:00:00"
            act.mViewModel.getReportInfoNeW(
                act.index,
                "$timeSelect 12:00:00",
                act.userId,
                act.isDemonstrate
            )
        }

    }
}
