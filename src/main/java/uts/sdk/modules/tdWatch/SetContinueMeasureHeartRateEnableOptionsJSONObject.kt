/*
 * Same fields as the typed status options, but the callbacks are UTSCallback and status is
 * lateinit, so it must be set before reading.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class SetContinueMeasureHeartRateEnableOptionsJSONObject : UTSJSONObject() {
    open lateinit var status: Number
    open var success: UTSCallback? = null
    open var error: UTSCallback? = null
}
