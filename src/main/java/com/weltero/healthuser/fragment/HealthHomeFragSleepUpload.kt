/*
 * Turns a list of raw sleep records into a JSON array and passes it to the view model's upload.
 * Each record is a map holding totals, counts and a list of segment maps. Empty input or a missing
 * user sends nothing. Any cast or JSON error is logged rather than thrown.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.util.CommonUtils
import com.weltero.network.utils.LogUtils
import org.json.JSONArray
import org.json.JSONObject

/** 整理睡眠数据并上传。 */
internal fun uploadSleepData(frag: HealthHomeFrag, list: java.util.ArrayList<Any>?) {
    if (!list.isNullOrEmpty()) {
        // Without user info the function returns before it builds any JSON.
        val user = CommonUtils.getMyUserInfo() ?: return
        try {
            val jsonSleepList = JSONArray()
            // This value is computed once from the whole list, and only the last record carries
            // it.
            val original = frag.sleepOriganData(list)
            val count = list.size
            for (i in 0 until count) {
                //对象vo
                val json = JSONObject()
                val jsonArray = JSONArray()
                // 单个对象
                @Suppress("UNCHECKED_CAST")
                val sleepRecord = list[i] as HashMap<String, Any>
                // These casts throw if a field is missing or has another type, and the catch below
                // logs the error and drops the whole batch.
                val startTime = sleepRecord["startTime"] as Long
                val endTime = sleepRecord["endTime"] as Long
                val lightSleepTotal = sleepRecord["lightSleepTotal"] as Int
                val deepSleepTotal = sleepRecord["deepSleepTotal"] as Int
                val deepSleepCount = sleepRecord["deepSleepCount"] as Int
                val lightSleepCount = sleepRecord["lightSleepCount"] as Int
                @Suppress("UNCHECKED_CAST")
                val sleepData = sleepRecord["sleepData"] as ArrayList<Any>
                for (o in sleepData) {
                    @Suppress("UNCHECKED_CAST")
                    val segment = o as HashMap<String, Any>
                    // 睡眠片段vo
                    val segmentJson = JSONObject()
                    // Millisecond timestamps are divided by 1000 so they are sent as seconds; for
                    // example, 90000 becomes 90.
                    segmentJson.put("sleepStartTime", (segment["sleepStartTime"] as Long) / 1000)
                    segmentJson.put("sleepLen", segment["sleepLen"] as Int)
                    segmentJson.put("sleepType", segment["sleepType"] as Int)
                    segmentJson.put("userId", user.id)
                    segmentJson.put("createBy", user.name)
                    jsonArray.put(segmentJson)
                }

                json.put("userId", user.id)
                json.put("createBy", user.name)
                json.put(
                    "lightSleepCount",
                    lightSleepCount
                )
                json.put("deepSleepCount", deepSleepCount)
                json.put("hmWatchSleepData", jsonArray)
                // The larger of the two totals is always sent as light sleep and the smaller as
                // deep. So 120 light and 200 deep are sent as 200 light and 120 deep.
                json.put(
                    "lightSleepTotal",
                    lightSleepTotal.coerceAtLeast(deepSleepTotal)
                )
                json.put(
                    "deepSleepTotal",
                    lightSleepTotal.coerceAtMost(deepSleepTotal)
                )
                json.put("startTime", startTime / 1000)
                json.put("endTime", endTime / 1000)
                json.put("os", "android")
                // Comparing the index with list.size - 1 attaches the full original text once, to
                // the final record, and a placeholder to every other record.
                if (i == list.size - 1) {
                    json.put("original", original.toString())
                } else {
                    json.put("original", "---")
                }
                jsonSleepList.put(json)
            }
            if (jsonSleepList.length() > 0) {
                frag.mViewModel.uploadSleep(jsonSleepList)
            }
        } catch (e: Exception) {
            LogUtils.e("睡眠数据上传错误:$e")
        }
    }
}
