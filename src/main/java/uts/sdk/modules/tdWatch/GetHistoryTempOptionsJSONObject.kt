package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * JSON form of GetHistoryTempOptions. Reading startTime or endTime before assignment throws, while
 * tempType just stays null.
 */
open class GetHistoryTempOptionsJSONObject : UTSJSONObject() {
    /**
     * 开始时间戳
     */
    lateinit var startTime: Number;
    /**
     * 结束时间戳
     */
    lateinit var endTime: Number;
    var tempType: String? = null;
    /**
     * 接口调用成功的回调函数。
     * {@param res.temp } 温度
     * {@param res.timestamp } 数据时间戳
     */
    var success: UTSCallback? = null;
    /**
     * 接口调用失败的回调函数。
     */
    var error: UTSCallback? = null;
}
