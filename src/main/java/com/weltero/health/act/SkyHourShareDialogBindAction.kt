/*
 * Share-side binding action that also opens the device choice route.
 */
package com.weltero.health.act

import com.weltero.common.arouter.RouteManager

fun HealthSkyHourReportAct.shareBindDevice() {
    RouteManager.goAct("/com/weltero/health/act/DeviceChoiceAct")
}
