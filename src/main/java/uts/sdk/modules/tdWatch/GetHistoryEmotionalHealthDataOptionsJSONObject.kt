/*
 * JSON-object emotional-health history options; identify and both timestamps are lateinit, so
 * reading one unassigned throws, and callbacks start null.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class GetHistoryEmotionalHealthDataOptionsJSONObject (): UTSJSONObject() {
    open lateinit var identify: String
    // 开始时间戳
    open lateinit var startTime: Number
    // 结束时间戳
    open lateinit var endTime: Number
    open var success: UTSCallback? = null
    open var error: UTSCallback? = null
}
