/*
 * Suspends for one second, then clears the activity's isSelectTable flag.
 */
package com.weltero.health.act

import kotlinx.coroutines.delay

internal suspend fun HealthSkyHourReportAct.clearSelectTableAfterDelay() {
    delay(1000)
    isSelectTable = false
}
