/*
 * Builds a step upload from raw step records, given as string-keyed maps, and sends it through the
 * view model. Every record is first copied key by key into a second array. Records that start
 * before today's local midnight are skipped. The rest become objects with start and end in seconds
 * plus step, calories and distance.
 */
package com.weltero.healthuser.fragment

import com.tamsiree.rxkit.RxTimeTool
import com.weltero.network.utils.LogUtils
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat

private fun DynamicManagementFrag.uploadStepInfo(list: ArrayList<Any>) {
    LogUtils.d("getStep Info!")
    val jArray = JSONArray()
    val jArray2 = JSONArray()
    for (index in list.indices) {
        val stepInfo = list[index] as HashMap<String, Any>
        var jObject: JSONObject = JSONObject()
        stepInfo.entries.forEach {
            jObject.put(it.key, it.value)
        }
        jArray2.put(jObject)
        //保留当天数据
        val todayTimeInfo =
            RxTimeTool.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd"))
        // Midnight is recomputed for every record. A record that started at 23:59 the previous day
        // falls below it and is skipped.
        val todayLongTime = RxTimeTool.string2Milliseconds("$todayTimeInfo 00:00:00")
        if ((stepInfo["sportStartTime"] as Long) < todayLongTime) {
            continue
        }
        jObject = JSONObject()
        jObject.put("startTime", stepInfo["sportStartTime"] as Long / 1000)
        jObject.put("endTime", stepInfo["sportEndTime"] as Long / 1000)
        jObject.put("step", stepInfo["sportStep"])
        jObject.put("calories", stepInfo["sportCalorie"])
        jObject.put("distance", stepInfo["sportDistance"])
        jArray.put(jObject)

    }
    // This call is made even when no record is from today, in which case an empty array is sent.
    mViewModel.uploadStep(jArray)
}
