/*
 * Pulse-wave arrhythmia analysis history options: identify and the startTime and endTime
 * timestamps are required, having no defaults; success and error callbacks default to null.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GetHistoryPulseWaveArrhythmiaAnalysisDataOptions (
    @JsonNotNull
    open var identify: String,
    @JsonNotNull
    // 开始时间戳
    open var startTime: Number,
    @JsonNotNull
    // 结束时间戳
    open var endTime: Number,
    open var success: ((event: Any) -> Unit)? = null,
    open var error: ((event: Any) -> Unit)? = null): UTSObject() {
}
