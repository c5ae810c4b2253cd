package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * JSON form of GetWearDeviceListOptions. It has no required fields, only two nullable callbacks.
 */
open class GetWearDeviceListOptionsJSONObject : UTSJSONObject() {
    /**
     * 接口调用成功的回调函数。
     *  {@param res.list} 穿戴设备扫描数量
     * {@param res.list[x].address} 设备地址
     * {@param res.list[x].name} 穿戴设备蓝牙名
     * {@param res.list[x].devtype} 蓝牙设备类型
     * {@param res.list[x].state} 绑定状态
     */
    var success: UTSCallback? = null;
    /**
     * 接口调用失败的回调函数。
     */
    var error: UTSCallback? = null;
}
