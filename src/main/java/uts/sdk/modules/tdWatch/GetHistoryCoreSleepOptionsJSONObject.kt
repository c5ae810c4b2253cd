/*
 * JSON-object core-sleep history options; the four lateinit Number fields throw
 * UninitializedPropertyAccessException if read before assignment, while callbacks start null.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class GetHistoryCoreSleepOptionsJSONObject (): UTSJSONObject() {
    // 开始时间戳
    open lateinit var startTime: Number
    // 结束时间戳
    open lateinit var endTime: Number
    // 使用人的年龄 如30
    open lateinit var age: Number
    // 使用人的性别
    open lateinit var gender: Number
    open var success: UTSCallback? = null
    open var error: UTSCallback? = null
}
