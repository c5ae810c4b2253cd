/*
 * Stateless singleton lambda that opens InfoSimpleAct with no extras.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

internal object HealthFragDialogInfoUnLambda:()->Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/InfoSimpleAct")
    }
}
