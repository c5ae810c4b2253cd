/*
 * Result handed to a stop request's onSuccess, reporting success, whether the stop was accepted,
 * and the device id; both flags default to false.
 */
package uts.sdk.modules.x3Ota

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
