/*
 * Holds the arguments of a temperature history query: required start and end timestamps, an
 * optional tempType string, and optional success and error callbacks that each take one Any value.
 * The constructor stores each argument directly in its public field.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GetHistoryTempOptions : UTSObject {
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
    var tempType: String? = null;
    /**
     * 接口调用成功的回调函数。
     * {@param res.temp } 温度
     * {@param res.timestamp } 数据时间戳
     */
    var success: ((res: Any) -> Unit)? = null;
    /**
     * 接口调用失败的回调函数。
     */
    var error: ((res: Any) -> Unit)? = null;

    constructor(startTime: Number, endTime: Number, tempType: String? = null, success: ((res: Any) -> Unit)? = null, error: ((res: Any) -> Unit)? = null) : super() {
        this.startTime = startTime
        this.endTime = endTime
        this.tempType = tempType
        this.success = success
        this.error = error
    }
}
