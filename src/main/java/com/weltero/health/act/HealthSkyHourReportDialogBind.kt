/*
 * Invoking an instance opens the BindUserInfoConfirmAct route through RouteManager.
 */
package com.weltero.health.act

import com.weltero.common.arouter.RouteManager

class HealthSkyHourReportDialogBind : () -> Unit{
    override fun invoke() {
        RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
    }
}
