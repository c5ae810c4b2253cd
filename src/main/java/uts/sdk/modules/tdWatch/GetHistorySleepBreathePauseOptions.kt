/*
 * Holds the arguments of a sleep breathing-pause history request: an identify string, start and
 * end timestamps, and optional success and error callbacks that each take one Any value. The
 * constructor copies each argument into its public mutable field.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GetHistorySleepBreathePauseOptions : UTSObject {
    @JsonNotNull
    var identify: String;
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
    /**
     * 接口调用成功的回调函数。
     * {@param res.value } 呼吸暂停次数
     * {@param res.timestamp } 数据时间戳
     * {@param res.mode } 模式
     */
    var success: ((res: Any) -> Unit)? = null;
    /**
     * 接口调用失败的回调函数。
     */
    var error: ((res: Any) -> Unit)? = null;

    constructor(identify: String, startTime: Number, endTime: Number, success: ((res: Any) -> Unit)? = null, error: ((res: Any) -> Unit)? = null) : super() {
        this.identify = identify
        this.startTime = startTime
        this.endTime = endTime
        this.success = success
        this.error = error
    }
}
