/*
 * Holds one calibration list entry as read-only fields plus a mutable selection flag.
 */
package com.weltero.network.model

/**
 * isSelected is in the constructor, so changing it changes equals and hashCode.
 */
data class UricCalibrationListBean(
    val id: String,
    val userId: String,
    val sysValue: Int,
    val uaValue: String,
    val bpTime: String,
    val remark: String,
    val createTime: String,
    val upType: Int,
    val upName: String,
    val timeDay: String,
    val monitorTime: String,
    var isSelected: Boolean
)
