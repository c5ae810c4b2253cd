/*
 * Mirrors the typed options as a UTSJSONObject subclass; the lateinit numbers throw if read before
 * they are set, and callbacks are UTSCallback.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class SetBloodOxygenDownRemindOptionsJSONObject : UTSJSONObject() {
    open lateinit var downLimit: Number
    open lateinit var remindEnable: Number
    open var success: UTSCallback? = null
    open var error: UTSCallback? = null
}
