/*
 * Navigation action that, when invoked, opens the bind-user-info confirmation screen through
 * RouteManager.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

internal object BindUserInfoRoute : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
    }
}
