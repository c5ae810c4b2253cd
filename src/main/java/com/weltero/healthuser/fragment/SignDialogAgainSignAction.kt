/*
 * A no-argument callback that asks RouteManager to open the AgainSignAct route without a bundle.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

/**
 * Handles navigation to AgainSignAct.
 */
object SignDialogAgainSignAction : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/AgainSignAct")
    }
}
