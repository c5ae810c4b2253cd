/*
 * Singleton no-argument callback that opens the bind-user-info confirmation screen through
 * RouteManager.
 */
package com.weltero.health.fragment.bloodlipid

import com.weltero.common.arouter.RouteManager

object BloodFatDialogBindAction : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
    }
}
