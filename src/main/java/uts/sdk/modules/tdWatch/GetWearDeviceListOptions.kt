package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSObject

/**
 * Takes no device identifier. Both callbacks are optional, so the constructor can be called with
 * no arguments at all.
 */
open class GetWearDeviceListOptions : UTSObject {
    /**
     * 接口调用成功的回调函数。
     *  {@param res.list} 穿戴设备扫描数量
     * {@param res.list[x].address} 设备地址
     * {@param res.list[x].name} 穿戴设备蓝牙名
     * {@param res.list[x].devtype} 蓝牙设备类型
     * {@param res.list[x].state} 绑定状态
     */
    var success: ((res: Any) -> Unit)? = null;
    /**
     * 接口调用失败的回调函数。
     */
    var error: ((res: Any) -> Unit)? = null;

    constructor(success: ((res: Any) -> Unit)? = null, error: ((res: Any) -> Unit)? = null) : super() {
        this.success = success
        this.error = error
    }
}
