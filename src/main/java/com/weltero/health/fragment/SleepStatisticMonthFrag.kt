/*
 * Month version of the sleep statistics screen: it sets the month type and the current month as
 * its default date, labels the x axis with yearToMonth, and turns on zoom.
 */
package com.weltero.health.fragment

import com.weltero.common.Dateutils
import com.weltero.common.TimeUtils
import com.weltero.health.vm.SleepVm

class SleepStatisticMonthFrag : BaseSleepStatisticFrag<SleepVm>() {
    /**
     * Runs at construction, so type and defaultDate are set before the base class uses them.
     */
    init {
        this.type = SleepEnum.MONTH.type
        this.defaultDate = TimeUtils.getMonthTime()
    }

    override fun getXLable(date: String): String {
        return Dateutils.yearToMonth(date)
    }

    override fun needZoom(): Boolean {
        return true
    }
}
