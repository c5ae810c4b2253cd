/*
 * Singleton factory that creates a new DayReportInfoAdapter on every invocation.
 */
package com.weltero.health.act

import com.weltero.health.adapter.DayReportInfoAdapter

internal object InfoAdapterFactory : () -> DayReportInfoAdapter {
    override fun invoke() = DayReportInfoAdapter()
}
