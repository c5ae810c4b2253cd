/*
 * Suspends for one second, then clears the activity's isSelectTable flag.
 */
package com.weltero.health.act

import kotlinx.coroutines.delay

/*切换tab后延时重置选中标记*/
internal suspend fun HealthWeekMonthHourReportAct.onTabSelectedDelay() {
    delay(100 * 10)
    isSelectTable = false
}
