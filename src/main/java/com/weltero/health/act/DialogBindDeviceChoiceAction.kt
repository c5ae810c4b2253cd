/*
 * Singleton callback that opens the device choice screen through RouteManager by its route path.
 */
package com.weltero.health.act

import com.weltero.common.arouter.RouteManager

/**绑定设备选择*/
internal object DialogBindDeviceChoiceAction : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/DeviceChoiceAct")
    }
}
