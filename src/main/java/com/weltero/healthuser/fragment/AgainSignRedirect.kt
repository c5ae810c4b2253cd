/*
 * A callable singleton that, when invoked, opens the AgainSignAct route through RouteManager.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

internal object AgainSignRedirect : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/AgainSignAct")
    }
}
