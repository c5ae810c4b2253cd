/*
 * Returns a new DayReportInfoAdapter on every call, acting as a no-argument factory function.
 */
package com.weltero.health.fragment

import com.weltero.health.adapter.DayReportInfoAdapter
import kotlin.jvm.functions.Function0

private object FragDayReportInfoAdapter2 : Function0<DayReportInfoAdapter> {
    override fun invoke(): DayReportInfoAdapter {
        return DayReportInfoAdapter()
    }
}
