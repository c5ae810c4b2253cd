/*
 * Stop result carrying the device id, with success and accepted both defaulting to false.
 */
package uts.sdk.modules.yhOta

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class OtaStopResult(
    @JsonNotNull
    open var success: Boolean = false,
    @JsonNotNull
    open var accepted: Boolean = false,
    @JsonNotNull
    open var deviceId: String
) : UTSObject()
