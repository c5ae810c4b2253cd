package uts.sdk.modules.tdWatch

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * identify is the only required value. success and error default to null, so a caller may leave
 * either callback unset.
 */
open class GetRestingHeartRateHighAlarmOptions : UTSObject {
    @JsonNotNull
    var identify: String;
    /**
     * 接口调用成功的回调函数。
     * {@param res.enable } 是否开启闹钟
     * {@param res.time } 静息高心率的幅度，单位min
     * {@param res.range } 静息心率取值范围
     * {@param res.cycle } 闹钟重复周期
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
