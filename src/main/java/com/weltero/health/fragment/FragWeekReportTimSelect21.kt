/*
 * Accepts a selected string and does nothing with it.
 */
package com.weltero.health.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function1

private object FragWeekReportTimSelect21 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
