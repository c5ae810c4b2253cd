package com.weltero.common.arouter

import android.os.Bundle

/**
 * Opens the screen registered under path, with the extras the block puts into a new Bundle.
 */
object ARoute {
    fun routerNavigation(path: String, extras: Bundle.() -> Unit = {}) {
        RouteManager.goAct(path, Bundle().apply(extras))
    }
}
