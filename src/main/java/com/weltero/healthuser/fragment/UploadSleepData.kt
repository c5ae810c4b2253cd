/*
 * Converts the watch's sleep records into a JSON array and passes it to the view model for upload.
 * Each list entry is a map whose summary fields and sleepData detail entries are copied into JSON
 * objects tagged with the current user's id and name. Millisecond timestamps are sent as seconds.
 * An exception during conversion is logged and stops the upload.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.util.CommonUtils

import kotlin.math.max
import kotlin.math.min

import org.json.JSONArray
import org.json.JSONObject

suspend fun uploadSleepData(list: ArrayList<Any>, frag: DynamicManagementFrag) {
    if (list.isEmpty()) return

    // Without user info there is no id or name to tag the records with, so the function returns
    // early.
    val mUserInfo = CommonUtils.getMyUserInfo() ?: return

    try {
        // 创建睡眠数据数组
        val sleepArray = JSONArray()

        val originData = frag.sleepOriganData(list)

        for (index in list.indices) {
            /**
             * 创建睡眠数据对象
             * createBy	用户姓名
             * deepSleepCount	深睡次数
             * deepSleepTotal	深睡总时长
             * endTime	结束时间
             * hmWatchSleepData	睡眠数据列表
             * lightSleepCount	浅睡次数
             * lightSleepTotal	浅睡总时长
             * startTime	开始时间
             * userId	用户ID
             */
            // 创建单个睡眠数据对象
            val sleepObject = JSONObject()
            /**
             * 创建睡眠详细数据数组
             * createBy	用户姓名
             * sleepLen	睡眠时长
             * sleepStartTime	睡眠开始时间
             * sleepType	睡眠类型
             * userId	用户ID
             */
            val detailArray = JSONArray()

            // The unchecked casts assume this map layout. A missing key or a value of another type
            // throws, and the catch below handles it.
            val it = list[index] as HashMap<String, Any>

            // 获取主要睡眠详细数据
            val startTime = it["startTime"] as Long
            val endTime = it["endTime"] as Long

            //浅睡总时长
            val mainLightSleepTotal = it["lightSleepTotal"] as Int
            //深睡总时长
            val mainDeepSleepTotal = it["deepSleepTotal"] as Int
            //深睡次数
            val mainDeepSleepCount = it["deepSleepCount"] as Int
            //浅睡次数
            val mainLightSleepCount = it["lightSleepCount"] as Int

            val sleepDetail = it["sleepData"] as ArrayList<HashMap<String, Any>>

            sleepDetail.forEach { detail ->
                // 为主要睡眠记录添加详细数据
                val detailObject = JSONObject()
                detailObject.put(
                    "sleepStartTime",
                    (detail["sleepStartTime"] as Long) / 1000
                )
                detailObject.put("sleepLen", detail["sleepLen"] as Int)
                detailObject.put(
                    "sleepType",
                    detail["sleepType"] as Int
                )
                detailObject.put("userId", mUserInfo.id)
                detailObject.put("createBy", mUserInfo.name)
                // 将详细数据添加到数组
                detailArray.put(detailObject)
            }

            sleepObject.put("userId", mUserInfo.id)
            sleepObject.put("createBy", mUserInfo.name)
            sleepObject.put("lightSleepCount", mainLightSleepCount)
            sleepObject.put("deepSleepCount", mainDeepSleepCount)
            sleepObject.put("hmWatchSleepData", detailArray)
            // The larger of the two totals is always sent as light sleep and the smaller as deep
            // sleep. For example, light 120 and deep 300 are sent as light 300 and deep 120.
            sleepObject.put("lightSleepTotal", max(mainLightSleepTotal, mainDeepSleepTotal))
            sleepObject.put("deepSleepTotal", min(mainLightSleepTotal, mainDeepSleepTotal))
            // Dividing by 1000 turns milliseconds into whole seconds and drops the remainder, so
            // 1234567 becomes 1234.
            sleepObject.put("startTime", startTime / 1000)
            sleepObject.put("endTime", endTime / 1000)
            sleepObject.put("os", "android")
            // Only the last record carries the full string from sleepOriganData. Earlier records
            // get a placeholder, so the raw data appears once per upload.
            if (index == list.size - 1) {
                sleepObject.put("original", originData.toString())
            } else {
                sleepObject.put("original", "---")
            }
            sleepArray.put(sleepObject)
        }

        if (sleepArray.length() > 0) {
            frag.mViewModel.uploadSleep(sleepArray)
        }
    } catch (e: Exception) {
        LogUtils.e("睡眠数据上传错误:$e")
    }
}
