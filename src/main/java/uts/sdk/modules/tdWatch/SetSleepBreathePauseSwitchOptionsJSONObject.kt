/*
 * JSON-object form of these options; identify and status are lateinit, so reading either before it
 * is set throws.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class SetSleepBreathePauseSwitchOptionsJSONObject : UTSJSONObject() {
 open lateinit var identify: String
 open lateinit var status: Number
 open var success: UTSCallback? = null
 open var `error`: UTSCallback? = null
}
