package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * startTime and endTime are lateinit, so reading either before it is assigned throws
 * UninitializedPropertyAccessException.
 */
open class GetHistoryRoutineHealthOptionsJSONObject : UTSJSONObject() {
    /**
     * 开始时间戳
     */
    lateinit var startTime: Number;
    /**
     * 结束时间戳
     */
    lateinit var endTime: Number;
    /**
     * Optional, as is timeout below; both stay null unless the caller sets them.
     */
    var sampleType: Number? = null;
    /**
     * 接口调用成功的回调函数。
     * {@param res.list } 设备数据列表，列表里每个值的格式为 Object
     * {@param res.list[x].timestamp } 数据时间戳
     * {@param res.list[x].heartRate } 心率
     * {@param res.list[x].diastolic } 舒张压
     * {@param res.list[x].systolic } 收缩压
     * {@param res.list[x].blood } 血糖
     * {@param res.list[x].oxygen } 血氧
     */
    var success: UTSCallback? = null;
    /**
     * 接口调用失败的回调函数。
     */
    var error: UTSCallback? = null;
    var timeout: Number? = null;
}
