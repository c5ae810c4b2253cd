/*
 * Gives HealthSkyHourReportAct a new HealthSignDataAdapter for the grid view.
 */
package com.weltero.health.act

import com.weltero.health.adapter.HealthSignDataAdapter

internal fun HealthSkyHourReportAct.createSignDataGriddingAdapter() = HealthSignDataAdapter()
