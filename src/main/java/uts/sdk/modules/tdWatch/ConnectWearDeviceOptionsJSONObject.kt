/*
 * JSON-object form of the connect options; reading deviceName before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class ConnectWearDeviceOptionsJSONObject : UTSJSONObject() {
    lateinit var deviceName: String
    var identify: String? = null
    var success: UTSCallback? = null
    var error: UTSCallback? = null
}
