/*
 * Year version of the sleep statistics screen: it sets the year type and the current year as
 * default, labels the x axis with yearToMonth1, and draws narrower bars.
 */
package com.weltero.health.fragment

import com.weltero.common.Dateutils
import com.weltero.common.TimeUtils
import com.weltero.health.vm.SleepVm

class SleepStatisticYearFrag : BaseSleepStatisticFrag<SleepVm>() {
    init {
        this.type = SleepEnum.YEAR.type
        this.defaultDate = TimeUtils.getYearTime()
    }


    override fun getXLable(date: String): String {
        return Dateutils.yearToMonth1(date)
    }

    override fun getBarWidth(): Float {
        // Narrower than the week screen's 0.3.
        return 0.2f
    }


}
