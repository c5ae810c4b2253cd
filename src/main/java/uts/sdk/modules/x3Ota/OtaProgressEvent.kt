/*
 * Payload for onProgress callbacks: a numeric progress value, the stage it belongs to, and a
 * status label.
 */
package uts.sdk.modules.x3Ota

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class OtaProgressEvent(
  @JsonNotNull
  open var progress: Number,
  @JsonNotNull
  open var stage: String,
  @JsonNotNull
  open var status: String
) : UTSObject()
