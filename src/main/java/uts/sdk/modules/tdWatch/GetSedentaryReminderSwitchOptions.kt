package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Only identify must be supplied to the constructor. success and error are optional and stay null
 * when omitted.
 */
open class GetSedentaryReminderSwitchOptions : UTSObject {
    @JsonNotNull
    var identify: String;
    /**
     * 接口调用成功的回调函数。
     * {@param res.enable } 是否开启久坐提醒
     * {@param res.time } 累计时间
     * {@param res.range } 高心率范围
     * {@param res.cycle } 闹钟的重复周期
     */
    var success: ((res: Any) -> Unit)? = null;
    /**
     * 接口调用失败的回调函数。
     */
    var error: ((res: Any) -> Unit)? = null;

    constructor(identify: String, success: ((res: Any) -> Unit)? = null, error: ((res: Any) -> Unit)? = null) : super() {
        this.identify = identify
        this.success = success
        this.error = error
    }
}
