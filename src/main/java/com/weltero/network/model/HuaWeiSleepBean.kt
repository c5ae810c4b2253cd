/*
 * Immutable sleep summary holding scores, times and a list of detail segments.
 */
package com.weltero.network.model

data class HuaWeiSleepBean(
    val fallAsleepTime: Long,
    val wakeupTime: Long,
    val sleepScore: Int,
    val sleepEfficiency: Int,
    val deepSleepPart: Int,
    val snoreFreq: Int,
    val sleepDetail: List<SleepDetail>
) {
    /**
     * One detail segment, with its start time, state code and duration.
     */
    data class SleepDetail(
        val startTime: Long,
        val sleepState: Int,
        val duration: Int
    )
}
