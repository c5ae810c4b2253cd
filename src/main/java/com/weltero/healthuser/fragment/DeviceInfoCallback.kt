/*
 * Wraps a (Boolean, String) result callback so that each result is handed to updateDeviceInfo
 * inside a coroutine launched on the fragment's mainScope.
 */
package com.weltero.healthuser.fragment

import kotlinx.coroutines.launch

private class DeviceInfoCallback(private val frag: HealthHomeFrag) : (Boolean, String) -> Unit {
    override fun invoke(isOk: Boolean, value: String) {
        frag.mainScope.launch {
            frag.updateDeviceInfo(isOk, value)
        }
    }
}
