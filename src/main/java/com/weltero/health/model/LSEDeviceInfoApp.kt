/*
 * A mutable holder for one found device. BluetoothConnectUtils fills name, MAC and rssi from LE
 * scans, or SN and lseDeviceInfo from the scale SDK search.
 */
package com.weltero.health.model

import com.calrovia.android.ble.core.application.model.enums.ConnectionState
import com.calrovia.android.ble.core.valueobject.DeviceInfo
import com.qn.device.out.QNBleDevice

class LSEDeviceInfoApp {
    var deviceId: String? = null
    var deviceName: String? = null
    var macAddress: String? = null
    var deviceSN: String? = null
    var rssi = 0
    var isFatOrBooth = false
    var connectionState: ConnectionState? = null
    var lseDeviceInfo: DeviceInfo? = null
    var qnDevice: QNBleDevice? = null
}
