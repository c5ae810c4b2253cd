package com.weltero.healthuser.act

/**
 * Leaves GPS off: the dialog only closes.
 */
class ReqGpsCancelCallback(private val act: DeviceActiveAct) : () -> Unit {
    override fun invoke() {
    }
}
