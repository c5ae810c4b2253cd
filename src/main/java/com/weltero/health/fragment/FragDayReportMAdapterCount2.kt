/*
 * Returns a new ReportAnalysisAdapter on every call, acting as a no-argument factory function.
 */
package com.weltero.health.fragment

import com.weltero.health.adapter.ReportAnalysisAdapter
import kotlin.jvm.functions.Function0

private object FragDayReportMAdapterCount2 : Function0<ReportAnalysisAdapter> {
    override fun invoke(): ReportAnalysisAdapter {
        return ReportAnalysisAdapter()
    }
}
