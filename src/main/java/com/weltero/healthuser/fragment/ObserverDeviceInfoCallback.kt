/*
 * Adapts a (success, value) callback into a coroutine on the fragment's mainScope, which runs
 * ObserverDeviceInfoAction with those arguments.
 */
package com.weltero.healthuser.fragment

import kotlinx.coroutines.launch

class ObserverDeviceInfoCallback(
    private val frag: DynamicManagementFrag
) : (Boolean, String) -> Unit {
    override fun invoke(isOK: Boolean, valueInfo: String) {
        frag.mainScope.launch {
            ObserverDeviceInfoAction(isOK, valueInfo, frag).invoke()
        }


    }
}
