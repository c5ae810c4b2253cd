/*
 * Does nothing when invoked; an empty callback with no result.
 */
package com.weltero.health.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function0

private object FragWeekReportTipDialog21 : Function0<Unit> {
    override fun invoke() {
    }
}
