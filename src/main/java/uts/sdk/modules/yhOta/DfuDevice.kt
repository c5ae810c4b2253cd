/*
 * Holds one device's id, name and signal strength, all three marked JsonNotNull.
 */
package uts.sdk.modules.yhOta

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DfuDevice(
    @JsonNotNull
    open var deviceId: String,

    @JsonNotNull
    open var deviceName: String,

    @JsonNotNull
    open var rssi: Number
) : UTSObject()
