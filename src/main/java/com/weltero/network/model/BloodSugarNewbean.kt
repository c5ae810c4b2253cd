/*
 * Holds one blood sugar record as a data class, with all fields read-only except isSelected;
 * updateTime alone may be null.
 */
package com.weltero.network.model

data class BloodSugarNewbean(
    val bloodsugar: Double,
    val createTime: String,
    val id: Int,
    val sbp: Int,
    val sectionTime: String,
    val tag: String,
    val time: String,
    val upName: String,
    val upType: Int,
    val userId: Int,
    val updateTime: String?,
    val sysBloodsugar: Float,
    val monitorTime: String,
    var isSelected: Boolean
)
