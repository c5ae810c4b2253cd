/*
 * Options for stopping an OTA update: optional callbacks that receive an OtaStopResult or an
 * OtaError.
 */
package uts.sdk.modules.x3Ota

import io.dcloud.uts.UTSObject

open class StopOTAOptions(
  open var onSuccess: ((res: OtaStopResult) -> Unit)? = null,
  open var onFail: ((res: OtaError) -> Unit)? = null
) : UTSObject()
