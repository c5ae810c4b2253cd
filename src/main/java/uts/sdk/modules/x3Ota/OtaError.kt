/*
 * Failure record handed to onFail callbacks: code, message and stage are required, recoverable
 * defaults to false, and nativeCode is optional.
 */
package uts.sdk.modules.x3Ota

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class OtaError(
  @JsonNotNull
  open var code: String,
  @JsonNotNull
  open var message: String,
  @JsonNotNull
  open var stage: String,
  @JsonNotNull
  open var recoverable: Boolean = false,
  open var nativeCode: Number? = null
) : UTSObject()
