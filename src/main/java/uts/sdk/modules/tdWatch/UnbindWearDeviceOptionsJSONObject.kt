/*
 * JSON-object form of these options; identify is lateinit and throws if read before being set.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class UnbindWearDeviceOptionsJSONObject : UTSJSONObject() {
 open lateinit var identify: String
 open var success: UTSCallback? = null
 open var `error`: UTSCallback? = null
}
