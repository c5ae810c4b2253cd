/*
 * Function object that opens the InfoSimpleAct route through RouteManager when invoked.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

object InfoSimpleNavigation : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/InfoSimpleAct")
    }
}
