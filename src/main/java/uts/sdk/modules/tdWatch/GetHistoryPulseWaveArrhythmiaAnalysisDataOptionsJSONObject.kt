/*
 * JSON-object pulse-wave arrhythmia history options; identify and both times are lateinit, so
 * reading any unassigned throws, while callbacks start null.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class GetHistoryPulseWaveArrhythmiaAnalysisDataOptionsJSONObject (): UTSJSONObject() {
    open lateinit var identify: String
    open lateinit var startTime: Number
    open lateinit var endTime: Number
    open var success: UTSCallback? = null
    open var error: UTSCallback? = null
}
