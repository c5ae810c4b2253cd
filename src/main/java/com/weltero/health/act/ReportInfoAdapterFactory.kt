/*
 * Singleton factory that returns a new ReportInfoAdapter on each invocation.
 */
package com.weltero.health.act

import com.weltero.health.adapter.ReportInfoAdapter

internal object ReportInfoAdapterFactory : () -> ReportInfoAdapter {
    override fun invoke(): ReportInfoAdapter = ReportInfoAdapter()
}
