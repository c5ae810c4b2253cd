/*
 * Posts a single weighing record for the current user and delivers the response to saveSuccess.
 * Weight, timestamp and mac are always sent. Every other measurement is added only when it is
 * non-null, so values that were not supplied become absent keys rather than JSON nulls.
 */
package com.weltero.health.vm

import com.weltero.common.util.CommonUtils
import org.json.JSONObject

/**
 * 存储称重数据
 */
internal suspend fun DataManageVm.saveWeightRequest(
    weight: Double,
    resistance: Double?,
    timestamp: String,
    mac: String,
    bmi: Double?,
    visceralFat: String?,
    basalMetabolism: Double?,
    bodyScore: Double?,
    bodyStyle: Double?,
    pbf: Double?,
    muscle: Double?,
    bone: Double?,
    water: Double?,
    bfm: Double?,
    ffm: Double?,
    rateOfMuscle: Double?,
    skeletonMuscle: Double?,
    bodyAge: Double?,
    muscleControl: Double?,
    fatControl: Double?,
    visceralFatLevel: Double?,
    pbfFactor: Double?,
    protein: Double?,
    subcutaneousFat: Double?,
) {
    val hashMap = JSONObject()
    // The user id is read from CommonUtils at call time rather than passed in.
    hashMap.put("userId", CommonUtils.getMyUserId())
    hashMap.put("weight", weight)
    resistance?.let {
        hashMap.put("resistance", it)
    }
    hashMap.put("timestamp", timestamp)
    hashMap.put("mac", mac)
    bmi?.let { hashMap.put("bmi", it) }
    // visceralFat is sent as a string, unlike visceralFatLevel, which is sent as a number.
    visceralFat?.let { hashMap.put("visceralFat", it) }
    basalMetabolism?.let { hashMap.put("basalMetabolism", it) }
    bodyScore?.let { hashMap.put("bodyScore", it) }
    bodyStyle?.let { hashMap.put("bodyStyle", it) }
    pbf?.let { hashMap.put("pbf", it) }
    muscle?.let { hashMap.put("muscle", it) }
    bone?.let { hashMap.put("bone", it) }
    water?.let { hashMap.put("water", it) }
    bfm?.let { hashMap.put("bfm", it) }
    ffm?.let { hashMap.put("ffm", it) }
    rateOfMuscle?.let { hashMap.put("rateOfMuscle", it) }
    skeletonMuscle?.let { hashMap.put("skeletonMuscle", it) }
    bodyAge?.let { hashMap.put("bodyAge", it) }
    muscleControl?.let { hashMap.put("muscleControl", it) }
    fatControl?.let { hashMap.put("fatControl", it) }
    visceralFatLevel?.let { hashMap.put("visceralFatLevel", it) }
    pbfFactor?.let { hashMap.put("pbfFactor", it) }
    protein?.let { hashMap.put("protein", it) }
    subcutaneousFat?.let { hashMap.put("subcutaneousFat", it) }

    // retrofits turns the JSON text into a request body, and getCodeStatus posts the result into
    // saveSuccess, passing nowData along.
    retrofits.getRequestBody(hashMap.toString()).run {
        apiInterface().savePbfRecord(this).getCodeStatus(saveSuccess, nowData)
    }

}
