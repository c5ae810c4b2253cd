/*
 * Unlike the lateinit type and number, enable starts as false here, so it can be read before any
 * assignment without throwing.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class SetHeartRateRemindOptionsJSONObject : UTSJSONObject() {
    open lateinit var type: String
    open var enable: Boolean = false
    open lateinit var number: Number
    open var success: UTSCallback? = null
    open var error: UTSCallback? = null
}
