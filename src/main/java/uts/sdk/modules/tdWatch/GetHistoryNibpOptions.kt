/*
 * Nibp history query options: the startTime and endTime timestamps are required, lacking defaults;
 * success and error callbacks default to null.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GetHistoryNibpOptions (
    @JsonNotNull
    // 开始时间戳
    open var startTime: Number,
    @JsonNotNull
    // 结束时间戳
    open var endTime: Number,
    open var success: ((event: Any) -> Unit)? = null,
    open var error: ((event: Any) -> Unit)? = null): UTSObject() {
}
