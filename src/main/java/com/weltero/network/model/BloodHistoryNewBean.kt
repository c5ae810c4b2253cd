package com.weltero.network.model

/**
 * 血压监测记录
 */
data class BloodHistoryNewBean(
    /**
     *记录时间
     */
    val bpTime: String,
    val createTime: String,
    /**
     *收缩压
     */
    val highDbp: Int,
    val hourTime: Any,
    val id: Int,
    /**
     *舒张压
     */
    val lowDbp: Int,
    val remark: Any,
    val upName: String,
    val upType: Int,
    val userId: Int,
    val updateTime: String,
    val sysHighDbp: Int,
    val sysLowDbp: Int,
    val monitorTime: String,
    var isSelected: Boolean
)
