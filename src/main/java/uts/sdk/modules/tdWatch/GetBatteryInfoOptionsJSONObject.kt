/*
 * JSON-object battery-info options; callbacks are UTSCallback values, null by default.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class GetBatteryInfoOptionsJSONObject (): UTSJSONObject() {
    open var success: UTSCallback? = null
    open var error: UTSCallback? = null
}
