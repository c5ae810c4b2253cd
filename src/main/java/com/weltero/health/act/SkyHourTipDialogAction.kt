/*
 * Extension on HealthSkyHourReportAct whose body is empty, so calling it does nothing.
 */
package com.weltero.health.act

fun HealthSkyHourReportAct.tipDialogAction() {
}
