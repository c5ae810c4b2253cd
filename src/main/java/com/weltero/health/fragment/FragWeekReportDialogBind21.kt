/*
 * Opens the DeviceChoiceAct route through RouteManager each time it is invoked, taking no
 * arguments.
 */
package com.weltero.health.fragment

import com.weltero.common.arouter.RouteManager
import kotlin.Unit
import kotlin.jvm.functions.Function0

private object FragWeekReportDialogBind21 : Function0<Unit> {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/DeviceChoiceAct")
    }
}
