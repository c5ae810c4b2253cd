/*
 * Success result carrying the device id; success defaults to false.
 */
package uts.sdk.modules.yhOta

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class OtaSuccessResult(
    @JsonNotNull
    open var success: Boolean = false,
    @JsonNotNull
    open var deviceId: String
) : UTSObject()
