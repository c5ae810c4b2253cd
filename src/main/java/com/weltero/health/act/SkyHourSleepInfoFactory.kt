/*
 * Gives HealthSkyHourReportAct a new ReportInfoAdapter for sleep information.
 */
package com.weltero.health.act

import com.weltero.health.adapter.ReportInfoAdapter

internal fun HealthSkyHourReportAct.createSleepInfo() = ReportInfoAdapter()
