/*
 * Holds a nested tree of wearable settings as Kotlin data classes, all marked Serializable so that
 * one WearManagerBean can be written out whole by Java serialization together with its nested
 * objects and lists.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Java serialization writes every field, so each nested type is Serializable too; the List fields
 * also need serializable implementations at runtime.
 */
data class WearManagerBean(
    val screen: Int,
    var disturb: Int,
    var noonDisturb: Int,
    val light: Int,
    var water: Water,
    var sit: Sit,
    var sport: Sport,
    var medicine: List<Medicine>,
    var heartRate: List<HeartRate>,
    var ooValue: OoValue,
    var temp: TempData
): Serializable {
    data class Water(
        var state: Int,
        val intervalTime: Int,
        val startTime: String,
        val endTime: String
    ): Serializable

    data class Sit(
        var state: Int,
        val intervalTime: Int,
        val startTime: String,
        val endTime: String
    ): Serializable

    data class Sport(
        var state: Int,
        var step: Int
    ): Serializable

    /**
     * medicationID falls back to -1 when a caller omits it.
     */
    data class Medicine(
        var state: Int,
        val medicationName: String,
        val medicationRemindTime: List<String>,
        val medicationID: Int = -1
    ): Serializable

    data class HeartRate(
        var state: Int,
        val hrState: Int,
        var value: Int,
        val remindCount: Int,
        val intervalTime: Int
    ): Serializable

    data class OoValue(
        var state: Int,
        val times: Int,
        val intervalTime: Int
    ): Serializable

    data class TempData(
        var state: Int,
        val times: Int,
        val intervalTime: Int
    ): Serializable
}
