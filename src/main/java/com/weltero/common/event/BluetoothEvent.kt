/*
 * A mutable holder for a device MAC and name, both starting as empty strings.
 */
package com.weltero.common.event

class BluetoothEvent {
    var devMac: String = ""//连接蓝牙的设备地址
    var devName: String = ""
}
