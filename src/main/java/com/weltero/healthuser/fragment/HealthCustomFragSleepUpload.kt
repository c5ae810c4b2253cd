/*
 * Turns sleep records from the watch into a JSON array and hands it to the view model's
 * uploadSleep. Each record's millisecond times become seconds. Its segments become
 * hmWatchSleepData entries stamped with the current user's id and name. Only the last record
 * carries the raw data built by sleepOriganData.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.util.CommonUtils
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

class HealthCustomFragSleepUpload(
    private val list: ArrayList<Any>,
    private val frag: HealthCustomFrag
) : () -> Unit {
    override fun invoke() {
        // An empty list uploads nothing, and when there is no user info the block below is skipped
        // as well.
        if (list.isEmpty()) return
        val myUserInfo = CommonUtils.getMyUserInfo()
        myUserInfo?.let { myUserInfo ->
            try {
                val dataArray = JSONArray()
                val originList = frag.sleepOriganData(list)
                for (i in 0 until list.size) {
                    val jsonObj = JSONObject()
                    val sleepDataArray = JSONArray()
                    // Every record must be a HashMap with these keys and exact types. A missing
                    // key or a different type throws, and the catch below then drops the whole
                    // upload.
                    val map = list[i] as HashMap<String, Any>
                    val startTime = map["startTime"] as Long
                    val endTime = map["endTime"] as Long
                    val lightSleepTotal = map["lightSleepTotal"] as Int
                    val deepSleepTotal = map["deepSleepTotal"] as Int
                    val deepSleepCount = map["deepSleepCount"] as Int
                    val lightSleepCount = map["lightSleepCount"] as Int

                    val sleepDataList = map["sleepData"] as ArrayList<HashMap<String, Any>>
                    for (segment in sleepDataList) {
                        val dataObj = JSONObject()
                        // Milliseconds become seconds by integer division, e.g. 1_700_000_000_123
                        // becomes 1_700_000_000.
                        dataObj.put("sleepStartTime", segment["sleepStartTime"] as Long / 1000)
                        dataObj.put("sleepLen", segment["sleepLen"] as Int)
                        dataObj.put("sleepType", segment["sleepType"] as Int)
                        dataObj.put("userId", myUserInfo.id)
                        dataObj.put("createBy", myUserInfo.name)
                        sleepDataArray.put(dataObj)
                    }

                    jsonObj.put("userId", myUserInfo.id)
                    jsonObj.put("createBy", myUserInfo.name)
                    jsonObj.put("lightSleepCount", lightSleepCount)
                    jsonObj.put("deepSleepCount", deepSleepCount)
                    jsonObj.put("hmWatchSleepData", sleepDataArray)
                    // The larger total is always sent as light and the smaller as deep, e.g. light
                    // 120 and deep 300 are sent as 300 and 120.
                    jsonObj.put("lightSleepTotal", max(lightSleepTotal, deepSleepTotal))
                    jsonObj.put("deepSleepTotal", min(lightSleepTotal, deepSleepTotal))
                    jsonObj.put("startTime", startTime / 1000)
                    jsonObj.put("endTime", endTime / 1000)
                    jsonObj.put("os", "android")
                    // Only the last record gets the raw string, so it is sent once per upload; the
                    // others get "---".
                    if (i == list.size - 1) {
                        jsonObj.put("original", originList.toString())
                    } else {
                        jsonObj.put("original", "---")
                    }
                    dataArray.put(jsonObj)
                }
                // This is reached only when no cast failed, so a non-empty list always yields at
                // least one entry here.
                if (dataArray.length() > 0) {
                    frag.mViewModel.uploadSleep(dataArray)
                }
            } catch (e: Exception) {
                LogUtils.e("睡眠数据上传错误:$e")
            }
        }
    }
}
