package uts.sdk.modules.yhOta

import kotlin.jvm.internal.Ref

// Forwards Bluetooth state changes together with the shared flag.
class BluetoothStateLambdaListener(private val ref: Ref.BooleanRef) : BluetoothStateMonitor.Listener {
    /**
     * ref is a mutable box, so changes made through it are visible to its creator.
     */
    public override fun onBluetoothStateChanged(enabled: Boolean, state: Int) {
        handleBluetoothStateChanged(ref, enabled, state)
    }
}
