/*
 * JSON-object blood-oxygen-alarm options; reading identify before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class GetBloodOxygenAlarmOptionsJSONObject (): UTSJSONObject() {
    open lateinit var identify: String
    open var success: UTSCallback? = null
    open var error: UTSCallback? = null
}
