/*
 * A stateless singleton function that, when invoked, opens the screen for confirming bound user
 * info.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

/** 跳转到绑定用户信息确认页的 lambda。 */
object HealthHomeFragDialogBindAction : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
    }
}
