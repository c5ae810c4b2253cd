/*
 * Singleton factory that returns a newly constructed ReportAnalysisAdapter on each invocation.
 */
package com.weltero.health.act

import com.weltero.health.adapter.ReportAnalysisAdapter

internal object ReportAnalysisAdapterFactory : () -> ReportAnalysisAdapter {
    override fun invoke(): ReportAnalysisAdapter = ReportAnalysisAdapter()
}
