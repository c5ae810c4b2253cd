/*
 * Holds one nested snapshot of a user's readings, device counts, weather and account details as
 * data classes with no logic of their own. Most reading groups pair a value with a message and a
 * time string, and each class gets value-based equals, hashCode and copy from Kotlin.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Apart from the three free...Day counters, every property is val, so changing another field means
 * building a new instance, for example with copy. MainBean itself is not Serializable, although
 * User is.
 */
data class MainBean(
    val activity: String,
    val deviceType: String,
    val adorn: Adorn,
    val clock: Int,
    val dbpData: DbpData,
    val grade: String,
    val healthScore: Int,
    val heartData: HeartData,
    val hrData: HrData,
    val respiratoryData: RespiratoryData,
    val sleepData: SleepData,
    val soData: SoData,
    val tempData: TempData,
    val user: User,
    val power: String,
    val linkStatus: String,
    val watchType: Int,
    val weather: Weather,
    val deviceTotal: DeviceTotal,
    val demonstrate: Int,
    val stepData: StepData,
    val bloodSugarData:DloodSugarData,
    val uricAcidData:UricAcidData,
    val caloriesData:String,
    val bloodFatData:BloodFatData,
    var freeBloodSugarDay:Int,
    var freeUricAcidDay:Int,
    var freeBloodFatDay:Int,
) {
    data class BloodFatData(
        val expireTime: String,
        val time: String,
        val message: String,
        val value: String,
        val status: Int
    )
    /**
     * Same fields as BloodFatData in another order; data-class equality also compares the type, so
     * the two never compare equal even with identical values.
     */
    data class UricAcidData(
        val time: String,
        val message: String,
        val value: String,
        val status: Int,
        val expireTime: String,

        )
    /**
     * errorMsg is the only nullable field; avg, max and min are Float while bloodsugar stays a
     * String.
     */
    data class DloodSugarData(
        val time: String,
        val bloodsugar: String,
        val model: Int,
        val avg:Float,
        val max:Float,
        val min:Float,
        val errorMsg:String?,
        val expireTime: String,
    )
    data class StepData(
        val step: Int,
        val stepTime: String
    )

    /**
     * Nothing ties a ...HasData count to its matching total.
     */
    data class DeviceTotal(
        val sphygmomanometer: Int,
        val bloodGlucose: Int,
        val bodyFatScale: Int,
        val elderlyCount: Int,
        val fourInOne: Int,
        val fourInOneHasData: Int,
        val sphygmomanometerHasData: Int,
        val bloodGlucoseHasData: Int,
        val bodyFatScaleHasData: Int,
        val dynBloodGlucoseHasData: Int,
        val dynBloodGlucose: Int
    )

    data class Weather(
        val city: String,
        val weatherInfo: String,
        val weatherNo: String
    )

    data class Adorn(
        val activeWear: Int,
        val dormancy: Int,
        val health: Int,
        val wearCount: Int
    )

    data class DbpData(
        val dDbp: Int,
        val dbpMessage: String,
        val dbpTime: String,
        val gDbp: Int
    )

    data class HeartData(
        val hrvNorm: String?,
        val hrData: String,
        val heartTime: String,
        val heartTimeV2: String
    )

    data class HrData(
        val hr: Int,
        val hrMessage: String,
        val hrTime: String
    )

    data class RespiratoryData(
        val respiratory: Int,
        val respiratoryMessage: String,
        val respiratoryTime: String
    )

    /**
     * sleepTime is an Int, whereas the other reading classes keep their time as a String.
     */
    data class SleepData(
        val sleep: Int,
        val sleepMessage: String,
        val sleepTime: Int
    )

    data class SoData(
        val so: Int,
        val soMessage: String,
        val soTime: String
    )

    data class TempData(
        val tempFloat: Int,
        val tempInt: Int,
        val tempMessage: String,
        val tempTime: String
    )

    /**
     * The only nested class marked Serializable, but medicalHistory is typed Any, so Java
     * serialization throws NotSerializableException if its runtime value is not serializable.
     * height and weight default to null when omitted.
     */
    data class User(
        val id: Long,
        val age: String,
        val height: String? = null,
        var image: String,
        val medicalHistory: Any,
        val name: String,
        val phone: String,
        val sex: Int,
        val star: String,
        val deviceType: String,
        val weight: String? = null,
        val deviceId: String?,
        val bodyFatMac: String,
        val actTime: String,
        val expireDays: String,
        val expire: Boolean,
        val speriodic: String,
        val userId: String,
    ) : Serializable

}
