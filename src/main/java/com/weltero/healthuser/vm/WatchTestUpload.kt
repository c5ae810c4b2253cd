/*
 * Builds a JSON body from the watch test timings and deviceType, leaving out empty values. It
 * sends the body to watchTestUpload and passes the reply to getCodeStatus with
 * watchTestUploadLiveData and nowData.
 */
package com.weltero.healthuser.vm

import android.text.TextUtils

import org.json.JSONObject

internal suspend fun DynamicManagementVm.watchTestUpload(
    sdkStartTime: String, sdkEndTime: String,
    startTime: String, endTime: String, deviceType: String,//	手环型号
    initStartTime: String, connStartTme: String, connEndTime: String
) {
    val defaultCityJson = JSONObject()
    // Each of these four times is put only when non-empty, so an empty string leaves its key out
    // of the body.
    if (!TextUtils.isEmpty(sdkStartTime)) {
        defaultCityJson.put("sdkStartTime", sdkStartTime)
    }
    if (!TextUtils.isEmpty(sdkEndTime)) {
        defaultCityJson.put("sdkEndTime", sdkEndTime)
    }
    if (!TextUtils.isEmpty(startTime)) {
        defaultCityJson.put("startTime", startTime)
    }
    if (!TextUtils.isEmpty(endTime)) {
        defaultCityJson.put("endTime", endTime)
    }

    // deviceType is put unconditionally, even when it is empty.
    defaultCityJson.put("deviceType", deviceType)

    // The three connection times are added together or not at all. If any one of them is empty,
    // none of the three is sent.
    if (!TextUtils.isEmpty(initStartTime)
        && !TextUtils.isEmpty(connStartTme)
        && !TextUtils.isEmpty(connEndTime)) {
        defaultCityJson.put("initStartTime", initStartTime)
        defaultCityJson.put("connStartTme", connStartTme)
        defaultCityJson.put("connEndTime", connEndTime)
    }

    apiInterface().watchTestUpload(
        retrofits.getRequestBody(defaultCityJson.toString())
    ).getCodeStatus(watchTestUploadLiveData, nowData)
}
