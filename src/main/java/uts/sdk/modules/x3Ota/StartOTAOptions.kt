/*
 * Options for starting an OTA update: deviceId and firmwareUrl are required, and onProgress,
 * onSuccess and onFail are optional callbacks that receive OtaProgressEvent, OtaSuccessResult and
 * OtaError.
 */
package uts.sdk.modules.x3Ota

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class StartOTAOptions(
  @JsonNotNull
  open var deviceId: String,
  @JsonNotNull
  open var firmwareUrl: String,
  open var onProgress: ((res: OtaProgressEvent) -> Unit)? = null,
  open var onSuccess: ((res: OtaSuccessResult) -> Unit)? = null,
  open var onFail: ((res: OtaError) -> Unit)? = null
) : UTSObject()
