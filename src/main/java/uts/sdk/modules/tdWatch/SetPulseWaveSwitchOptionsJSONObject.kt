/*
 * JSON-object counterpart where only identify is lateinit; switchType, status and both UTSCallback
 * fields start null and may stay unset.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class SetPulseWaveSwitchOptionsJSONObject : UTSJSONObject() {
    open lateinit var identify: String
    open var switchType: Number? = null
    open var status: Number? = null
    open var success: UTSCallback? = null
    open var error: UTSCallback? = null
}
