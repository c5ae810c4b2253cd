/*
 * Permission callback that connects the device only when permission was granted and the bluetooth
 * adapter exists and is enabled.
 */
package com.weltero.health.act

private class ConnectPermissionResult(
    private val activity: HealthWuLianNewAct,
) : Function1<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        if (result && activity.bluetoothAdapter?.isEnabled == true) {
            activity.connectBluetoothDevice()
        }
    }
}
