/*
 * JSON-object Nibp history options; both lateinit timestamps throw if read before being set, and
 * callbacks start null.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class GetHistoryNibpOptionsJSONObject (): UTSJSONObject() {
    open lateinit var startTime: Number
    open lateinit var endTime: Number
    open var success: UTSCallback? = null
    open var error: UTSCallback? = null
}
