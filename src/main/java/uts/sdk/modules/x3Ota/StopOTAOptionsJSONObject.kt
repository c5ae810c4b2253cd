/*
 * JSON-object form of the stop options, holding both callbacks as nullable UTSCallback values.
 */
package uts.sdk.modules.x3Ota

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class StopOTAOptionsJSONObject : UTSJSONObject() {
  var onSuccess: UTSCallback? = null
  var onFail: UTSCallback? = null
}
