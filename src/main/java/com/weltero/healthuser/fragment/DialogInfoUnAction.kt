/*
 * A no-argument callback that asks RouteManager to open the InfoSimpleAct route without a bundle.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

/**
 * Handles navigation to InfoSimpleAct.
 */
object DialogInfoUnAction : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/InfoSimpleAct")
    }
}
