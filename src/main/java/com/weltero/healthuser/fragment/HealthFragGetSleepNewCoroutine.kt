/*
 * Turns sleep records read from the bracelet into the JSON array that the view model's uploadSleep
 * sends. Each record is a HashMap whose totals, counts and sleepData detail entries are cast to
 * fixed types, and its times are converted from milliseconds to seconds. The raw dump from
 * healthFrag.sleepOriganData is attached to the last record only. Any bad cast or JSON error stops
 * the whole upload and is only logged.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.util.CommonUtils
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

/**
 * 睡眠数据上传
 */
internal class HealthFragGetSleepNewCoroutine(
    private val list: ArrayList<Any>,
    private val healthFrag: HealthFrag
) {
    suspend fun execute() {
        // With no records, or no current user to tag them with, the method returns without
        // uploading anything.
        if (list.isEmpty()) return
        val myUserInfo = CommonUtils.getMyUserInfo() ?: return
        try {
            val lastBeans = JSONArray()
            val finalJson = healthFrag.sleepOriganData(list)
            list.indices.forEach { i ->
                val lastBean = JSONObject()
                val sleepBeans = JSONArray()
                // A missing key or a value of another type throws here, and the catch below ends
                // the whole batch.
                val bean: HashMap<String, Any> = list[i] as HashMap<String, Any>
                val startTime = bean["startTime"] as Long
                val endTime = bean["endTime"] as Long
                val lightSleepTotal = bean["lightSleepTotal"] as Int
                val deepSleepTotal = bean["deepSleepTotal"] as Int
                val deepSleepCount = bean["deepSleepCount"] as Int
                val lightSleepCount = bean["lightSleepCount"] as Int
                //明细
                val mingxi: ArrayList<*> = bean["sleepData"] as ArrayList<*>
                mingxi.forEach {
                    it as HashMap<String, Any>
                    val sleepBean = JSONObject()
                    // Sends the time in seconds; for example, 90000 ms becomes 90.
                    sleepBean.put("sleepStartTime", it["sleepStartTime"] as Long / 1000)
                    sleepBean.put("sleepLen", it["sleepLen"] as Int)
                    sleepBean.put("sleepType", it["sleepType"] as Int)
                    sleepBean.put("userId", myUserInfo.id)
                    sleepBean.put("createBy", myUserInfo.name)

                    sleepBeans.put(sleepBean)
                }
                lastBean.put("userId", myUserInfo.id)
                lastBean.put("createBy", myUserInfo.name)

                lastBean.put("lightSleepCount", lightSleepCount)
                lastBean.put("deepSleepCount", deepSleepCount)
                lastBean.put("hmWatchSleepData", sleepBeans)
                // The larger total is sent as lightSleepTotal and the smaller as deepSleepTotal,
                // so light 120 and deep 200 are sent as 200 and 120.
                lastBean.put("lightSleepTotal", max(lightSleepTotal, deepSleepTotal))
                lastBean.put("deepSleepTotal", min(lightSleepTotal, deepSleepTotal))
                lastBean.put("startTime", startTime / 1000)
                lastBean.put("endTime", endTime / 1000)
                lastBean.put("os", "android")
                // Only the last record carries the full original payload, so the raw data appears
                // once per request and every other record gets "---".
                if (i == list.size - 1) {
                    lastBean.put("original", finalJson.toString())
                } else {
                    lastBean.put("original", "---")
                }
                lastBeans.put(lastBean)
            }
            if (lastBeans.length() > 0)
                healthFrag.mViewModel.uploadSleep(lastBeans)
        } catch (e: Exception) {
            LogUtils.e("睡眠数据上传错误:$e")
        }
    }

}
