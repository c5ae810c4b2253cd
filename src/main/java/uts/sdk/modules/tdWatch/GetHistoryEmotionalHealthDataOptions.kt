/*
 * Emotional-health history options: identify, startTime and endTime must be passed, lacking
 * defaults; success and error callbacks default to null.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GetHistoryEmotionalHealthDataOptions (
    @JsonNotNull
    open var identify: String,
    @JsonNotNull
    open var startTime: Number,
    @JsonNotNull
    open var endTime: Number,
    open var success: ((event: Any) -> Unit)? = null,
    open var error: ((event: Any) -> Unit)? = null): UTSObject() {
}
