package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * JSON form of GetRestingHeartRateHighAlarmOptions. identify is lateinit and throws if read before
 * it is assigned.
 */
open class GetRestingHeartRateHighAlarmOptionsJSONObject : UTSJSONObject() {
    lateinit var identify: String;
    /**
     * 接口调用成功的回调函数。
     * {@param res.enable } 是否开启闹钟
     * {@param res.time } 静息高心率的幅度，单位min
     * {@param res.range } 静息心率取值范围
     * {@param res.cycle } 闹钟重复周期
     */
    var success: UTSCallback? = null;
    /**
     * 接口调用失败的回调函数。
     */
    var error: UTSCallback? = null;
}
