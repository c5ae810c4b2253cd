package com.weltero.common.arouter

/**
 * Route paths the screens name through a constant.
 */
object RouteConfig {
    /** Binding the user to a health watch. */
    const val UserBindAct = "/mine/com/weltero/health/act/BindUserInfoConfirmAct"
}
