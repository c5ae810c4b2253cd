/*
 * Week version of the sleep statistics screen: it sets the week type and the current week as
 * default, draws bars at 0.3 width, and splits the selected range into start and end before asking
 * the view model.
 */
package com.weltero.health.fragment

import com.weltero.common.Dateutils
import com.weltero.common.TimeUtils
import com.weltero.health.vm.SleepVm

class SleepStatisticWeekFrag : BaseSleepStatisticFrag<SleepVm>() {
    init {
        this.type = SleepEnum.WEEK.type
        this.defaultDate = TimeUtils.getWeekTime()
    }

    override fun getBarWidth(): Float {
        return 0.3f
    }

    override fun getData(date: String, isDemonstrate: Boolean) {
        // date is a range "start至end"
        val s = date.split("至")
        // For a value of the form "A至B", part 0 is the start A and part 1 is the end B.
        val startTime = s[0]
        val endTime = s[1]
        mViewModel.getSleepStatistic(id,
            SleepEnum.WEEK.type,
            startTime,
            endTime,
            isDemonstrate)
    }

    override fun getXLable(date: String): String {
        return Dateutils.yearToMonth(date)
    }
}
