/*
 * Converts a batch of sleep records into JSON and hands it to the view model for upload. Each
 * record is a HashMap holding totals, counts, start and end times, and a sleepData list of
 * segments. Each segment becomes one JSON object, each record becomes one parent object, and all
 * of them are stamped with the current user's id and name. The fragment's sleepOriganData supplies
 * the raw data, which is attached only to the last record. Missing user info skips the upload
 * silently, and any cast or JSON failure drops the whole batch and logs the error.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.util.CommonUtils
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

internal class SleepUploader(private val list: ArrayList<Any>, private val frag: HealthHomeFrag) {
    fun run() {
        if (list.isEmpty()) {
            return
        }
        val userInfo = CommonUtils.getMyUserInfo()
        if (userInfo != null) {
            try {
                val jsonArray = JSONArray()
                // This is built once before the loop, and any exception here also aborts the
                // batch.
                val arrayOriginal = frag.sleepOriganData(list)
                val size = list.size
                for (i in 0 until size) {
                    val jsonP = JSONObject()
                    val jsonSignList = JSONArray()
                    // A missing key or a wrong value type throws here and is caught below, so
                    // nothing is uploaded.
                    val sleepRecord = list[i] as HashMap<*, *>
                    val startTime = sleepRecord["startTime"] as Long
                    val endTime = sleepRecord["endTime"] as Long
                    val lightSleepTotal = sleepRecord["lightSleepTotal"] as Int
                    val deepSleepTotal = sleepRecord["deepSleepTotal"] as Int
                    val deepSleepCount = sleepRecord["deepSleepCount"] as Int
                    val lightSleepCount = sleepRecord["lightSleepCount"] as Int
                    val sleepData = sleepRecord["sleepData"] as ArrayList<*>

                    sleepData.forEach {
                        it as HashMap<*, *>
                        val segmentJson = JSONObject().apply {
                            put("sleepStartTime", it["sleepStartTime"] as Long / 1000)
                            put("sleepLen", it["sleepLen"] as Int)
                            put("sleepType", it["sleepType"] as Int)
                            put("userId", userInfo.id)
                            put("createBy", userInfo.name)
                        }
                        jsonSignList.put(segmentJson)
                    }
                    jsonP.apply {
                        put("userId", userInfo.id)
                        put("createBy", userInfo.name)
                        put("lightSleepCount", lightSleepCount)
                        put("deepSleepCount", deepSleepCount)
                        put("hmWatchSleepData", jsonSignList)
                        // The larger total is always sent as lightSleepTotal: light 120 and deep
                        // 200 give lightSleepTotal 200 and deepSleepTotal 120.
                        put("lightSleepTotal", max(lightSleepTotal, deepSleepTotal))
                        put("deepSleepTotal", min(lightSleepTotal, deepSleepTotal))
                        put("startTime", startTime / 1000)
                        put("endTime", endTime / 1000)
                        put("os", "android")
                        // Only the final record carries the serialized original data, and earlier
                        // records get a placeholder.
                        if (i == list.size - 1) {
                            put("original", arrayOriginal.toString())
                        } else {
                            put("original", "---")
                        }
                    }
                    jsonArray.put(jsonP)
                }
                if (jsonArray.length() > 0) {
                    frag.mViewModel.uploadSleep(jsonArray)
                }
            } catch (e: Exception) {
                LogUtils.e("睡眠数据上传错误:$e")
            }
        }
    }
}
