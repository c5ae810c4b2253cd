/*
 * Opens the bind user info confirm screen by its route, passing no extras.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

internal object DialogBindRouteAction : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
    }
}
