/*
 * Models one sport session record as nested data classes: timing, totals and before-session
 * fields, a list of actions with their groups, and a set of watch readings. Most fields are
 * read-only, but the var fields (waitSend, time and the real* values) can be changed in place on
 * an instance. Action and Group implement MultiItemEntity, so both can appear as rows in one
 * multi-type adapter list, told apart by itemType.
 */
package com.weltero.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Numeric-looking values such as calorie, distance and duration are held as String, so the caller
 * must parse them before doing any arithmetic.
 */
data class SportDetail(
    val actionList: List<Action>,
    val beforeDiet: String,
    val beforeMusclePain: String,
    val beforeSleep: String,
    val beforeStamina: String,
    val beforeStretchArea: String,
    val beforeTargetMuscle: String,
    val beforeWarmUp: String,
    val beforeWatchDate: String,
    val calorie: String,
    val createTime: String,
    val createUser: String,
    val createUserId: Int,
    val distance: String,
    val duration: String,
    val endTime: String,
    val evaluationResult: String,
    val finishTime: String,
    val id: Int,
    val lessonEndTime: String,
    val lessonNumber: String,
    val lessonStartTime: String,
    val orgName: String,
    val planName: String,
    val remark: String,
    val speedResistance: String,
    val sportsAerobic: String,
    val sportsStrength: String,
    val sportsWay: String,
    val startTime: String,
    val status: Int,
    val userId: Int,
    var waitSend: String,
    val watchData: WatchData
) {
    /**
     * itemType defaults to 1, so an Action built without it gets view type 1 in a multi-type
     * adapter.
     */
    data class Action(
        val createTime: String,
        val endTime: String,
        val groupInfo: String,
        val groupList: List<Group>,
        val id: Int,
        val name: String,
        val planId: Int,
        var realEndTime: String,
        var realTime: String,
        var time: String,
        override var itemType: Int = 1
    ) : MultiItemEntity {
        /**
         * Unlike Action, itemType has no default here, so each Group must be given its view type
         * when it is built; the realDataValue pair is mutable, while dataValue1 and dataValue2 are
         * fixed.
         */
        data class Group(
            val dataValue1: String,
            val dataValue2: String,
            var realDataValue1: String,
            var realDataValue2: String,
            override var itemType: Int
        ) : MultiItemEntity
    }

    /**
     * Each of the six readings has the same three String fields: a value, a message and a time.
     */
    data class WatchData(
        val dbpData: DbpData,
        val hrData: HrData,
        val respData: RespData,
        val soData: SoData,
        val sugarData: SugarData,
        val tempData: TempData
    ) {
        data class SugarData(
            val dataValue: String,
            val message: String,
            val time: String
        )

        data class DbpData(
            val dataValue: String,
            val message: String,
            val time: String
        )

        data class HrData(
            val dataValue: String,
            val message: String,
            val time: String
        )

        data class RespData(
            val dataValue: String,
            val message: String,
            val time: String
        )

        data class SoData(
            val dataValue: String,
            val message: String,
            val time: String
        )

        data class TempData(
            val dataValue: String,
            val message: String,
            val time: String
        )
    }
}
