package com.weltero.healthuser.act

import com.weltero.common.event.SignPathEvent

/**
 * Hands the path of the signature drawn in the dialog to the screen, as the signature screen does.
 */
class SignDialogCallback(private val act: DeviceActiveAct) : (String) -> Unit {
    override fun invoke(path: String) {
        act.onRefresh(SignPathEvent(path))
    }
}
