/*
 * Gives HealthSkyHourReportAct a new ReportAnalysisAdapter each time it is called.
 */
package com.weltero.health.act

import com.weltero.health.adapter.ReportAnalysisAdapter

internal fun HealthSkyHourReportAct.createAnalysis() = ReportAnalysisAdapter()
