/*
 * Reloads the day report and its averages after a date is picked. The String argument is ignored;
 * the date is read from the fragment's time label instead.
 */
package com.weltero.health.fragment

import com.tamsiree.rxkit.RxTimeTool
import java.text.SimpleDateFormat
import kotlin.jvm.functions.Function1

private class FragDayReportTimSelect21(private val report: FragDayReport) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // When the label matches today's date in yyyy-MM-dd form, both requests get the current
        // time string rather than a fixed time of day.
        if (RxTimeTool.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd")) == report.binding.mTvTime.text.toString()) {
            report.mViewModel.getReportInfoNeW(report.index, RxTimeTool.getCurTimeString(), report.userId, report.isDemonstrate)
            report.mViewModel.getReportAvgNew(report.index.reportType,
                RxTimeTool.getCurTimeString(), report.userId, report.isDemonstrate)
        } else {
            // For any other day, noon is appended to the label, so yyyy-MM-dd is sent as
            // yyyy-MM-dd 12:00:00.
            report.mViewModel.getReportInfoNeW(report.index, report.binding.mTvTime.text.toString() + " 12:00:00", report.userId, report.isDemonstrate)
            report.mViewModel.getReportAvgNew(report.index.reportType,report.binding.mTvTime.text.toString() + " 12:00:00", report.userId, report.isDemonstrate)
        }
    }
}
