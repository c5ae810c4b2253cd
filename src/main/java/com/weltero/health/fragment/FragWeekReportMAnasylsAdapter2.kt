/*
 * Returns a new ReportInfoAdapter on every call, acting as a no-argument factory function.
 */
package com.weltero.health.fragment

import com.weltero.health.adapter.ReportInfoAdapter
import kotlin.jvm.functions.Function0

private object FragWeekReportMAnasylsAdapter2 : Function0<ReportInfoAdapter> {
    override fun invoke(): ReportInfoAdapter {
        return ReportInfoAdapter()
    }
}
