package com.weltero.network.model

/**
 *
 * 轨迹记录
 */
data class TrajectoryRecordListBean(
        val calorie: String,
        val createBy: Any,
        val createTime: String,
        val distance: String,
        var endTime: String,
        val id: Int,
        val rank: String,
        val remark: Any,
        val startTime: String,
        val status: Int,
        val stepNumber: Int,
        val updateBy: Any,
        val updateTime: Any,
        val userId: Int
)
