package com.weltero.network.model

/**
 * 血脂记录
 */
data class BloodLipidAdjustBean(
    var id: Long,
    var userId: Long,
    /**
     *TCSYS
     */
    var sysTc: Double,
    /**
     *TGSYS
     */
    var sysTg: Double,
    /**
     *HDLSYS
     */
    var sysHdl: Double,
    /**
     *LDLSYS
     */
    var sysLdl: Double,
    /**
     *总胆固醇TC
     */
    var tc: Double,
    /**
     *甘油三酯TG
     */
    var tg: Double,
    /**
     *高密度脂蛋白HDL
     */
    var hdl: Double,
    /**
     *低密度脂蛋白LDL
     */
    var ldl: Double,
    /**
     *记录时间
     */
    var bpTime: String,
    /**
     *备注
     */
    var remark: String?,
    var updateTime: String?,
    var createTime: String,
    var upType: Int,
    var upName: String,
    var timeDay: String,
    var monitorTime: String,
    var isSelected: Boolean
)
