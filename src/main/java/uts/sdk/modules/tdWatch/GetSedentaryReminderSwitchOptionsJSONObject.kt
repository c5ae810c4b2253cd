package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * JSON form of GetSedentaryReminderSwitchOptions. Reading identify before it is assigned throws.
 */
open class GetSedentaryReminderSwitchOptionsJSONObject : UTSJSONObject() {
    lateinit var identify: String;
    /**
     * 接口调用成功的回调函数。
     * {@param res.enable } 是否开启久坐提醒
     * {@param res.time } 累计时间
     * {@param res.range } 高心率范围
     * {@param res.cycle } 闹钟的重复周期
     */
    var success: UTSCallback? = null;
    /**
     * 接口调用失败的回调函数。
     */
    var error: UTSCallback? = null;
}
