/*
 * JSON-object form of the device fields; they are lateinit, so reading one before it is set
 * throws.
 */
package uts.sdk.modules.yhOta

import io.dcloud.uts.UTSJSONObject

open class DfuDeviceJSONObject : UTSJSONObject() {
    open lateinit var deviceId: String
    open lateinit var deviceName: String
    open lateinit var rssi: Number
}
