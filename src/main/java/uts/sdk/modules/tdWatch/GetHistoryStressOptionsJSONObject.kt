package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * JSON form of GetHistoryStressOptions. startTime and endTime are lateinit and throw if read while
 * unassigned.
 */
open class GetHistoryStressOptionsJSONObject : UTSJSONObject() {
    /**
     * 开始时间戳
     */
    lateinit var startTime: Number;
    /**
     * 结束时间戳
     */
    lateinit var endTime: Number;
    var timeout: Number? = null;
    /**
     * 接口调用成功的回调函数。
     * {@param res.value } 压力
     * {@param res.timestamp } 数据时间戳
     */
    var success: UTSCallback? = null;
    /**
     * 接口调用失败的回调函数。
     */
    var error: UTSCallback? = null;
}
