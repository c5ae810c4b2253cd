/*
 * GATT callback that passes connection-state changes, service discovery and characteristic-write
 * completions unchanged to three lambdas given at construction. The owning code handles each event
 * in its own closures, with the same gatt, characteristic and status values that Android
 * delivered.
 */
package uts.sdk.modules.yhOta

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic

internal class NormalGattCallback(
    private val connectionStateHandler: (gatt: BluetoothGatt, status: Int, newState: Int) -> Unit,
    private val servicesHandler: (gatt: BluetoothGatt, status: Int) -> Unit,
    private val writeHandler: (gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) -> Unit
) : BluetoothGattCallback() {

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        connectionStateHandler(gatt, status, newState)
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        servicesHandler(gatt, status)
    }

    /**
     * Callbacks not overridden here, such as characteristic reads or notifications, keep the empty
     * behavior of the base class.
     */
    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        writeHandler(gatt, characteristic, status)
    }
}
