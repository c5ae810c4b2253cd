/*
 * Describes one numbered sleep segment by its start time, length and sleep type.
 */
package com.weltero.network.model

data class YangLaoSleepSegmentsBean(
    var num :Int,
    //睡眠时间
    var sleepLen :Int,
    var sleepStartTime :Long,
    //0:深度睡眠，1:浅度睡眠，2：清醒
    var sleepType :Int
)
