/*
 * Holds one real-time monitoring snapshot: movement, respiration and heart-rate series as
 * time/value samples, plus movement status, on-bed time and sleep start kept as strings.
 */
package com.weltero.network.model

data class YangLaoRealTimeMonitoringBean(val moveStateList: List<MoveStateList>,
                                         val movmentStatus: String,
                                         val onBedTime: String,
                                         val sleepStart: String,
                                         val respList: List<RespList>,
                                         val hrList: List<HrList>){

    /**
     * Movement samples carry integer values, while respiration and heart-rate samples carry
     * floats.
     */
    data class MoveStateList(val time: Long,
                             val value: Int)


    data class RespList(val time: Long,
                        val value: Float)



    data class HrList(val time: Long,
                      val value: Float)
}
