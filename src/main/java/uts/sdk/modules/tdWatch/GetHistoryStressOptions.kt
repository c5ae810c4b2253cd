/*
 * Holds the arguments of a stress history query: required start and end timestamps, an optional
 * timeout, and optional success and error callbacks that each receive one Any value. The
 * constructor copies every argument unchanged into its matching public field.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GetHistoryStressOptions : UTSObject {
    /**
     * 开始时间戳
     */
    @JsonNotNull
    var startTime: Number;
    /**
     * 结束时间戳
     */
    @JsonNotNull
    var endTime: Number;
    var timeout: Number? = null;
    /**
     * 接口调用成功的回调函数。
     * {@param res.value } 压力
     * {@param res.timestamp } 数据时间戳
     */
    var success: ((res: Any) -> Unit)? = null;
    /**
     * 接口调用失败的回调函数。
     */
    var error: ((res: Any) -> Unit)? = null;

    constructor(startTime: Number, endTime: Number, timeout: Number? = null, success: ((res: Any) -> Unit)? = null, error: ((res: Any) -> Unit)? = null) : super() {
        this.startTime = startTime
        this.endTime = endTime
        this.timeout = timeout
        this.success = success
        this.error = error
    }
}
