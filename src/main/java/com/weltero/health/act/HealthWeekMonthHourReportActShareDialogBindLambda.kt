/*
 * Singleton no-argument callback; its invoke routes to the user-info binding confirmation screen
 * through RouteManager.
 */
package com.weltero.health.act

import com.weltero.common.arouter.RouteManager

internal object HealthWeekMonthHourReportActShareDialogBindLambda : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
    }
}
