/*
 * Handles a year pick: it stores the time label text in yearDate, then requests report info and
 * averages for that text.
 */
package com.weltero.health.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function1

private class FragWeekReportTimeYearSelect21(private val fragment: FragWeekReport) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        // Unlike the month handler, there is no demo branch here; isDemonstrate is only passed on.
        fragment.yearDate = fragment.binding.mTime.text.toString()
        fragment.mViewModel.getReportInfoNeW(
            fragment.index,
            fragment.binding.mTime.text.toString(),
            fragment.userId,
            fragment.isDemonstrate
        )
        fragment.mViewModel.getReportAvgNew(
            fragment.index.reportType,
            fragment.binding.mTime.text.toString(), fragment.userId, fragment.isDemonstrate
        )
    }
}
