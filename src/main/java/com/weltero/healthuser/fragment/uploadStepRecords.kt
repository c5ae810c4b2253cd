/*
 * Converts raw step records into JSON and uploads only the records that start today, with their
 * times in seconds.
 */
package com.weltero.healthuser.fragment

import com.tamsiree.rxkit.RxTimeTool
import com.weltero.network.utils.LogUtils
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat

/**
 * 说明：整理运动步数数据并上传到服务器
 */
internal fun HealthHomeFrag.uploadStepRecords(stepDataList: ArrayList<Any>) {
    LogUtils.d("getStep Info!")

    val stepServerList = JSONArray()
    val stepLocalList = JSONArray()

    for (i in 0 until stepDataList.size) {
        val rawData = stepDataList[i]
        // Each element must be a HashMap, and any other type throws ClassCastException.
        val stepData = rawData as HashMap<String, Any?>

        val localJson = JSONObject()
        for ((key, value) in stepData.entries) {
            localJson.put(key, value)
        }
        stepLocalList.put(localJson)

        // Today's midnight is built by formatting the current time as a date and appending
        // 00:00:00. It is recomputed for every record.
        val todayMillis = RxTimeTool.string2Milliseconds(
            RxTimeTool.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd")) + " 00:00:00"
        )
        // sportStartTime must be a non-null Long in milliseconds. A missing or Int value throws
        // here.
        val startMillis = stepData["sportStartTime"] as Long
        // Records starting before local midnight are skipped, so yesterday at 23:50 is dropped
        // while today at 00:10 is kept.
        if (startMillis >= todayMillis) {
            val serverJson = JSONObject()
            // Integer division turns milliseconds into whole seconds, so 1700000000999 becomes
            // 1700000000.
            serverJson.put("startTime", (stepData["sportStartTime"] as Long) / 1000)
            serverJson.put("endTime", (stepData["sportEndTime"] as Long) / 1000)
            // Step, calorie and distance are copied as they are, and org.json leaves out any key
            // whose value is null.
            serverJson.put("step", stepData["sportStep"])
            serverJson.put("calories", stepData["sportCalorie"])
            serverJson.put("distance", stepData["sportDistance"])
            stepServerList.put(serverJson)
        }
    }
    // The array is uploaded even when no record starts today.
    mViewModel.uploadStep(stepServerList)
}
