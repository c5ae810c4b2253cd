package com.weltero.network.model

import java.io.Serializable

/**
 * All fields are non-null Strings or Ints, so serialization needs no extra handling. Calorie,
 * distance, duration and the times stay as text and must be parsed before any arithmetic.
 */
data class SportBean(
    val beforeDiet: String,//运动前饮食
    val beforeMusclePain: String,//运动前肌肉疼痛症状
    val beforeSleep: String,//运动前睡眠
    val beforeStamina: String,//运动前体力
    val beforeStretchArea: String,//运动前肌肉拉伸部位
    val beforeTargetMuscle: String,//运动前目标肌群
    val beforeWarmUp: String,//运动前热身方式
    val beforeWatchDate: String,//运动前查看日期
    val calorie: String,//卡路里
    val createTime: String,//创建时间
    val createUser: String,//创建人
    val createUserId: Int,//创建人id
    val distance: String,//距离
    val duration: String,//时长
    val endTime: String,//运动结束时间
    val evaluationResult: String,//评估情况
    val finishTime: String,//结束时间
    val id: Int,//运动评估ID
    val lessonNumber: String,//后续运动日期
    val planName: String,//后续运动查看计划
    val remark: String,//备注
    val speedResistance: String,//运动中速度阻力
    val sportsAerobic: String,//运动有氧无氧
    val sportsStrength: String,//运动力量
    val sportsWay: String,//运动方式
    val startTime: String,//运动开始时间
    val status: Int,
    val userId: Int//用户ID
): Serializable
