/*
 * Holds one sleep report as data classes: period totals, per-date series lists, avg/min/max
 * summary maps, and itemList entries that each carry their own time-stamped heart rate,
 * respiration, body-movement, event and sleep-stage samples. Equality, hashing and copy come from
 * the data-class declarations, so reports compare equal only when every nested list matches
 * element by element. evaluationList and bedRespList are var and can be replaced after
 * construction, and evaluationList can also be edited in place.
 */
package com.weltero.network.model

data class YangLaoSleepReportBean(
    val totalSleepTime: Int,
    val avgSleepTime: Int,
    val avgEvaluation: Int,
    val maxSleepTime: Int,
    val hrRespList: List<HrRespList>,
    val turnRespList: List<TurnRespList>,
    val previonusWeek: PrevionusWeek,
    val deepTime: Int,
    val leaveCount: Int,
    val sleepCount: Int,
    val respiratoryRespList: List<RespiratoryRespList>,
    val sleepRespList: List<SleepRespList>,
    var evaluationList: MutableList<EvaluationList>,
    var bedRespList: List<BedRespList>,
    val turnCount: Int,
    val minSleepTime: Int,
    val lightTime: Int,
    val itemList: List<ItemList>,
    val respMap: RespMap,
    val hrMap: HrMap,
    val turnMap: TurnMap,
    val bedMap: BedMap

) {
    /**
     * noBodyTime is the only var here, so it alone can be reassigned after construction.
     */
    data class ItemList(
        val baseBodyMovement: Int,
        val baseHeartRate: Int,
        val baseRespiratory: Int,
        val bodyMovementList: List<BodyMovement>,
        val deepTime: Int,
        val end: Int,
        val evaluation: Int,
        val eventDataList: List<EventData>,
        val goBed: String,
        val heartRateList: List<HeartRate>,
        val leaveBed: String,
        val lightTime: Int,
        var noBodyTime: Int,
        val respList: List<Resp>,
        val sleepDataList: List<SleepData>,
        val sleepEnd: String,
        val sleepStart: String,
        val soberTime: Int,
        val start: Int
    )

    data class BodyMovement(
        val time: Long,

        val value: Float
    )

    data class EventData(
        val time: Long,
        val type: Int
    )

    data class HeartRate(
        val time: Long,
        val value: Float
    )

    data class Resp(
        val time: Long,
        val value: Float
    )

    /**
     * num and type are var but the start and end times are fixed, so a segment can be relabelled
     * without being moved.
     */
    data class SleepData(
        var num: Int,

        val endTime: Long,
        val startTime: Long,
        var type: Int
    )

    data class HrRespList(
        val date: String,
        val avg: Float,
        val min: Float,
        val max: Float
    )

    /**
     * Every property is var; index defaults to 0 when a caller leaves it out.
     */
    data class TurnRespList(
        var date: String,
        var count: Float,
        var index: Int = 0
    )

    data class PrevionusWeek(
        val totalSleepTime: Int,
        val lightTime: Int,
        val deepTime: Int
    )

    data class RespiratoryRespList(
        var date: String,
        var avg: Float,
        var min: Float,
        var max: Float,
        var index: Int = 0
    )

    data class SleepRespList(
        val date: String,
        val deep: Int,
        val light: Int,
        val sober: Int
    )

    data class EvaluationList(
        val date: String,
        val value: Int
    )

    data class RespMap(
        val avg: Int,
        val min: Int,
        val max: Int
    )

    data class HrMap(
        val avg: Int,
        val min: Int,
        val max: Int
    )

    /**
     * Unlike RespMap, HrMap and BedMap, this summary holds Float values, matching the Float count
     * in TurnRespList.
     */
    data class TurnMap(
        val avg: Float,
        val min: Float,
        val max: Float
    )

    data class BedRespList(
        var date: String,
        var time: Float
    )

    data class BedMap(
        val avg: Int,
        val min: Int,
        val max: Int
    )

    /**
     * Same shape as TurnRespList except that the float is named value; index again defaults to 0.
     */
    data class WeekBar(
        var date: String,
        var value: Float,
        var index: Int = 0
    )


}
