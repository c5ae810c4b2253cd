package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * JSON form of GetHistorySleepBreathePauseOptions. Its three lateinit fields throw if they are
 * read before being assigned.
 */
open class GetHistorySleepBreathePauseOptionsJSONObject : UTSJSONObject() {
    lateinit var identify: String;
    /**
     * 开始时间戳
     */
    lateinit var startTime: Number;
    /**
     * 结束时间戳
     */
    lateinit var endTime: Number;
    /**
     * 接口调用成功的回调函数。
     * {@param res.value } 呼吸暂停次数
     * {@param res.timestamp } 数据时间戳
     * {@param res.mode } 模式
     */
    var success: UTSCallback? = null;
    /**
     * 接口调用失败的回调函数。
     */
    var error: UTSCallback? = null;
}
