/*
 * JSON-object form of the status options; reading status before assignment throws, while both
 * callbacks start null.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class SetCoreSleepEnableOptionsJSONObject : UTSJSONObject() {
    open lateinit var status: Number
    open var success: UTSCallback? = null
    open var error: UTSCallback? = null
}
