/*
 * A no-argument callback that asks RouteManager to open the BindUserInfoConfirmAct route, passing
 * no extras.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

/**
 * Handles navigation to BindUserInfoConfirmAct.
 */
object DialogBindConfirmAction : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
    }
}
