/*
 * Routine-health history query options: startTime and endTime are required, while sampleType,
 * timeout and both callbacks are optional and null when omitted.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GetHistoryRoutineHealthOptions (
    @JsonNotNull
    open var startTime: Number,
    @JsonNotNull
    open var endTime: Number,
    open var sampleType: Number? = null,
    open var timeout: Number? = null,
    open var success: ((event: Any) -> Unit)? = null,
    open var error: ((event: Any) -> Unit)? = null): UTSObject() {
}
