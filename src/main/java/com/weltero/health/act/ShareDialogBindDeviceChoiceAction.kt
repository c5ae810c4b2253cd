/*
 * Singleton callback that opens the device choice screen through RouteManager, using the same
 * route as DialogBindDeviceChoiceAction.
 */
package com.weltero.health.act

import com.weltero.common.arouter.RouteManager

/**绑定设备选择*/

internal object ShareDialogBindDeviceChoiceAction : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/DeviceChoiceAct")
    }
}
