/*
 * Year-selection callback tied to one report activity. It stores the displayed year and requests
 * that year's report, passing the current demo flag through.
 */
package com.weltero.health.act

internal class TimeYearSelectAction(private val act: HealthWeekMonthHourReportAct) : (String) -> Unit {
    override fun invoke(it: String) {
        act.yearDate = act.binding.mTime.text.toString()
        act.mViewModel.getReportInfoNeW(
            act.index,
            act.binding.mTime.text.toString(),
            act.userId,
            act.isDemonstrate
        )
    }
}
