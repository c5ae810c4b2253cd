/*
 * JSON-object form of the light-screen switch query options; identify is lateinit and throws if
 * unset.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class GetAutoLightScreenSwitchOptionsJSONObject : UTSJSONObject() {
    lateinit var identify: String
    var success: UTSCallback? = null
    var error: UTSCallback? = null
}
