/*
 * Writes a value to a GATT characteristic with the write API that fits the running Android
 * release, and returns whether the write was accepted.
 */
package uts.sdk.modules.yhOta;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;

/** 按平台版本选择 Android 蓝牙写接口。 */
public final class BluetoothGattWriter {
    private BluetoothGattWriter() {}

    @SuppressWarnings("deprecation")
    public static boolean write(
            BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic,
            byte[] value,
            int writeType) {
        // From API 33 the value goes into the call and success means GATT_SUCCESS; earlier
        // releases set the write type and value on the characteristic first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return gatt.writeCharacteristic(characteristic, value, writeType)
                   == BluetoothGatt.GATT_SUCCESS;
        }
        characteristic.setWriteType(writeType);
        return characteristic.setValue(value) && gatt.writeCharacteristic(characteristic);
    }
}
