/*
 * UTSJSONObject form with lateinit identify and status, which throw when read while unset, plus
 * nullable UTSCallback fields.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class SetEmotionalHealthSwitchOptionsJSONObject : UTSJSONObject() {
    open lateinit var identify: String
    open lateinit var status: Number
    open var success: UTSCallback? = null
    open var error: UTSCallback? = null
}
