/*
 * JSON-object form of the start options. deviceId and firmwareUrl are lateinit, so reading either
 * before it is assigned throws, and the callbacks are untyped UTSCallback values.
 */
package uts.sdk.modules.x3Ota

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class StartOTAOptionsJSONObject : UTSJSONObject() {
  lateinit var deviceId: String
  lateinit var firmwareUrl: String
  var onProgress: UTSCallback? = null
  var onSuccess: UTSCallback? = null
  var onFail: UTSCallback? = null
}
