/*
 * Result handed to a start request's onSuccess: a success flag that defaults to false, and the
 * device id.
 */
package uts.sdk.modules.x3Ota

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class OtaSuccessResult(
  @JsonNotNull
  open var success: Boolean = false,
  @JsonNotNull
  open var deviceId: String
) : UTSObject()
