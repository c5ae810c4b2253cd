/*
 * Holds one body-composition measurement record, with a nested BMI classification, as a data class
 * that implements java.io.Serializable. Many metric fields are typed Any, so callers must check
 * their runtime type before using them.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * isSelect is the only mutable property and defaults to false. Because it is a constructor
 * property, it takes part in equals and hashCode. For serialization to succeed, every Any field
 * must hold a Serializable value at runtime.
 */
data class BodyFatHistoryBean(
    val age: Int,
    val ageOffset: Any,
    val avatarUrl: String,
    val basalMetabolism: Any,
    val beatPercent: Any,
    val bfm: Any,
    val bmi: Double,
    val bmiInfo: BmiInfo,
    val bodyAge: Any,
    val bodyScore: Any,
    val bodyStyle: Any,
    val bone: Double,
    val createTime: String,
    val fatControl: Any,
    val ffm: Any,
    val height: Double,
    val id: Int,
    val interpretInfo: String,
    val muscle: Double,
    val muscleControl: Any,
    val pbf: Double,
    val pbfFactor: Any,
    val protein: Any,
    val rateOfMuscle: Any,
    val resistance: Double,
    val sex: Int,
    val phone: String,
    val deviceType: String,
    val watchType: Int,
    val skeletonMuscle: Any,
    val sn: String,
    val status: Int,
    val time: String,
    val userId: Int,
    val userName: String,
    val visceralFat: Any,
    val visceralFatLevel: Any,
    val water: Any,
    val weight: Double,
    val waist: String?,
    var isSelect:Boolean = false,
) : Serializable {
    /**
     * BmiInfo pairs the BMI value with a level name, interval list and optional color. It must be
     * Serializable because the outer class serializes it through bmiInfo.
     */
    data class BmiInfo(
        val bmi: Double,
        val levelIntervalList: List<BodyFatBean.LevelInterval>,
        val levelName: String,
        val color: String?,
    ) : Serializable
}
