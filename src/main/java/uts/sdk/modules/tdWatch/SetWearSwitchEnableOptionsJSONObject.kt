/*
 * JSON-object form of these options; enabled starts false and both callbacks start null.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class SetWearSwitchEnableOptionsJSONObject : UTSJSONObject() {
 open var enabled: Boolean = false
 open var success: UTSCallback? = null
 open var `error`: UTSCallback? = null
}
