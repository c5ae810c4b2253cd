package com.weltero.healthuser.fragment

import com.weltero.common.util.CommonUtils
import com.weltero.network.utils.LogUtils
import org.json.JSONArray
import org.json.JSONObject

/** 整理睡眠数据并上传。 */
internal fun uploadSleepData(frag: HealthHomeFrag, list: java.util.ArrayList<Any>?) {
    // A null or empty list uploads nothing. Missing user info also returns without uploading.
    if (!list.isNullOrEmpty()) {
        val user = CommonUtils.getMyUserInfo() ?: return
        // Any failed cast or JSON error drops the whole batch and is only logged.
        try {
            val jsonSleepList = JSONArray()
            // The raw summary is built once from the whole list before the loop.
            val original = frag.sleepOriganData(list)
            val count = list.size
            for (i in 0 until count) {
                //对象vo
                val json = JSONObject()
                val jsonArray = JSONArray()
                // 单个对象
                @Suppress("UNCHECKED_CAST")
                val original2 = list[i] as HashMap<String, Any>
                // Times are in milliseconds and are sent as whole seconds, e.g. 90500 becomes 90.
                val startTime = original2["startTime"] as Long
                val endTime = original2["endTime"] as Long
                val lightSleepTotal = original2["lightSleepTotal"] as Int
                val deepSleepTotal = original2["deepSleepTotal"] as Int
                val deepSleepCount = original2["deepSleepCount"] as Int
                val lightSleepCount = original2["lightSleepCount"] as Int
                @Suppress("UNCHECKED_CAST")
                val sleepData = original2["sleepData"] as ArrayList<Any>
                for (o in sleepData) {
                    @Suppress("UNCHECKED_CAST")
                    val dd = o as HashMap<String, Any>
                    // 睡眠片段vo
                    val json2 = JSONObject()
                    // Segment start times are also truncated to seconds.
                    json2.put("sleepStartTime", (dd["sleepStartTime"] as Long) / 1000)
                    json2.put("sleepLen", dd["sleepLen"] as Int)
                    json2.put("sleepType", dd["sleepType"] as Int)
                    json2.put("userId", user.id)
                    json2.put("createBy", user.name)
                    jsonArray.put(json2)
                }

                json.put("userId", user.id)
                json.put("createBy", user.name)
                json.put(
                    "lightSleepCount",
                    lightSleepCount
                )
                json.put("deepSleepCount", deepSleepCount)
                json.put("hmWatchSleepData", jsonArray)
                // The larger total is always sent as light and the smaller as deep, e.g. light 30
                // with deep 120 sends 120 and 30.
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
                // Only the last record carries the raw data; the others send "---".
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
