/*
 * Serializable data holders for one sleep record: a Model summary with deep and light totals and a
 * start and end time, plus a list of Value segments, each giving a start time, a length and a
 * type.
 */
package com.weltero.network.model

import java.io.Serializable

data class SleepBean(
    val model: Model,
    val value: List<Value>
) : Serializable {
    data class Model(
        val createBy: String,
        val createTime: String,
        val deepSleepCount: Any,
        val deepSleepTotal: Int,
        val endTime: Int,
        val hmWatchSleepData: Any,
        val id: Int,
        val lightSleepCount: Any,
        val lightSleepTotal: Int,
        val pageNum: Any,
        val pageSize: Any,
        val remark: Any,
        val soberSleepCount: Int,
        val startTime: Int,
        val updateBy: String,
        val updateTime: Any,
        val userId: Int
    ) : Serializable

    /**
     * One sleep segment; its sleepStartTime is a Long, while the Model's start and end times are
     * Int.
     */
    data class Value(
        val sleepLen: Int,
        val sleepStartTime: Long,
        val sleepType: Int
    ) : Serializable

}
