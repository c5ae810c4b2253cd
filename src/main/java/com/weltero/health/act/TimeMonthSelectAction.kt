/*
 * Month-selection callback tied to one report activity. In demo mode it loads demo month data;
 * otherwise it stores the displayed month and asks the view model for that month's report.
 */
package com.weltero.health.act

internal class TimeMonthSelectAction(private val act: HealthWeekMonthHourReportAct) : (String) -> Unit {
    override fun invoke(it: String) {
        if (act.isDemonstrate) {
            act.setDemoMoth()
        } else {
            // The month comes from the mTime text, not from the callback argument.
            act.mouthDate = act.binding.mTime.text.toString()
            act.mViewModel.getReportInfoNeW(
                act.index,
                act.binding.mTime.text.toString(),
                act.userId,
                act.isDemonstrate
            )
        }
    }
}
