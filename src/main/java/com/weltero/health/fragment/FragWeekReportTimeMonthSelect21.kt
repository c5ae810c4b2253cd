/*
 * Handles a month pick on the week report fragment, ignoring the passed string and reading the
 * month from the time label.
 */
package com.weltero.health.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function1

private class FragWeekReportTimeMonthSelect21(private val fragment: FragWeekReport) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Demo mode only calls setDemoMoth. Otherwise the label is saved to mouthDate and both
        // report requests use it.
        if (fragment.isDemonstrate) {
            fragment.setDemoMoth()
        } else {
            fragment.mouthDate = fragment.binding.mTime.text.toString()
            fragment.mViewModel.getReportInfoNeW(fragment.index, fragment.binding.mTime.text.toString(),
                fragment.userId, fragment.isDemonstrate)
            fragment.mViewModel.getReportAvgNew(
                fragment.index.reportType,
                fragment.binding.mTime.text.toString(), fragment.userId, fragment.isDemonstrate)
        }
    }
}
