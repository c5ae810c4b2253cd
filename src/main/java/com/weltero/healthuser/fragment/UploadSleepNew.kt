/*
 * Turns raw sleep records into a JSON array and hands it to the view model for upload. Each record
 * is a map holding times, totals, counts and a list of segments. Each record becomes one object
 * with the user's id and name, its converted segments and its times in seconds. Only the last
 * object carries the original data. A failed cast or JSON error is caught and logged, and nothing
 * is uploaded in that case.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.util.CommonUtils
import com.weltero.network.utils.LogUtils
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

private fun DynamicManagementFrag.uploadSleepNew(list: ArrayList<Any>) {
    if (list.isEmpty()) return
    // With no stored user info, nothing is sent.
    val userInfo = CommonUtils.getMyUserInfo() ?: return
    try {
        val uploadJArray = JSONArray()
        // Computed once from the whole list and attached only to the final record below.
        val originalObject = sleepOriganData(list)
        for (index in list.indices) {
            val uploadJObject = JSONObject()
            val sleepInfoJArray = JSONArray()
            val item = list[index] as HashMap<*, *>
            val sleepStartTime = item["startTime"] as Long
            val sleepEndTime = item["endTime"] as Long
            val lightSleepTotal = item["lightSleepTotal"] as Int
            val deepSleepTotal = item["deepSleepTotal"] as Int
            val deepSleepCount = item["deepSleepCount"] as Int
            val lightSleepCount = item["lightSleepCount"] as Int
            val sleepData = item["sleepData"] as ArrayList<*>
            for (sdItem in sleepData) {
                sdItem as HashMap<*, *>
                val st = sdItem["sleepStartTime"] as Long
                val len = sdItem["sleepLen"] as Int
                val type = sdItem["sleepType"] as Int
                val sdObject = JSONObject()
                // Milliseconds are turned into whole seconds by integer division, for example
                // 1700000000123 becomes 1700000000.
                sdObject.put("sleepStartTime", st / 1000)
                sdObject.put("sleepLen", len)
                sdObject.put("sleepType", type)
                sdObject.put("userId", userInfo.id)
                sdObject.put("createBy", userInfo.name)
                sleepInfoJArray.put(sdObject)
            }
            uploadJObject.put("userId", userInfo.id)
            uploadJObject.put("createBy", userInfo.name)
            uploadJObject.put("lightSleepCount", lightSleepCount)
            uploadJObject.put("deepSleepCount", deepSleepCount)
            uploadJObject.put("hmWatchSleepData", sleepInfoJArray)
            // The larger total is always sent as light sleep and the smaller as deep. For example,
            // light 120 and deep 300 are sent as light 300 and deep 120.
            uploadJObject.put("lightSleepTotal", max(lightSleepTotal, deepSleepTotal))
            uploadJObject.put("deepSleepTotal", min(lightSleepTotal, deepSleepTotal))
            uploadJObject.put("startTime", sleepStartTime / 1000)
            uploadJObject.put("endTime", sleepEndTime / 1000)
            uploadJObject.put("os", "android")
            // Every record but the last gets the placeholder "---". With three records, only index
            // 2 carries the original data.
            uploadJObject.put("original", if (index == list.size - 1) originalObject.toString() else "---")
            uploadJArray.put(uploadJObject)
        }
        if (uploadJArray.length() > 0) {
            mViewModel.uploadSleep(uploadJArray)
        }
    } catch (e: Exception) {
        LogUtils.e("睡眠数据上传错误:$e")
    }
}
