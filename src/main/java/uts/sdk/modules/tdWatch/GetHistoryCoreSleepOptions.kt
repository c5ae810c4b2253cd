/*
 * Core-sleep history query options: the time range, age and gender are required, with no defaults,
 * and the success and error callbacks default to null.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GetHistoryCoreSleepOptions (
    @JsonNotNull
    open var startTime: Number,
    @JsonNotNull
    open var endTime: Number,
    @JsonNotNull
    // 使用人的年龄 如30
    open var age: Number,
    @JsonNotNull
    // 使用人的性别
    open var gender: Number,
    open var success: ((event: Any) -> Unit)? = null,
    open var error: ((event: Any) -> Unit)? = null): UTSObject() {
}
