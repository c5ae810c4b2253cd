/*
 * Opens the InfoSimpleAct screen through the router when invoked.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

internal object OpenInfoSimple : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/InfoSimpleAct")
    }
}
