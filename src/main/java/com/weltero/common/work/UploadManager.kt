/*
 * Runs as a WorkManager worker that reads history records from a bracelet through YCBManager,
 * turns them into JSON arrays and posts them to the server through ApiInterface calls wrapped in
 * WorkHttp.startHttp. Each read method hands its records to a callback and launches a MainScope
 * coroutine, so uploads finish after doWork has already returned. A successful upload of all-data
 * or sleep deletes that history on the device and posts a WorkManagerEvent so the main side can
 * schedule the next round. Timestamps leave the device in milliseconds and are divided by 1000
 * before upload, so the server receives seconds.
 */
package com.weltero.common.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.LogUtils
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.event.WorkManagerEvent
import com.weltero.common.util.CommonUtils
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class UploadManager(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    /**
     * Created on first use and shared by every upload in this worker; each upload passes it a
     * block that builds the request and checks the response code.
     */
    val basvm by lazy {
        WorkHttp()
    }

    val handler by lazy {
        // Ignores both the context and the exception it receives.
        CoroutineExceptionHandler { _, _ -> }
    }

    /**
     * Returns success at once, whether or not the Bluetooth check passes and without waiting for
     * the coroutines that the callbacks launch.
     */
    override fun doWork(): Result {
        LogUtils.d("worker", "工作开始" + RxTimeTool.getCurTimeString() + " ")
        // Clears the shared cancel flag so that a cancel from an earlier run does not carry into
        // this one.
        if (MyWorkManger.isCancel) {
            MyWorkManger.isCancel = false
        }
        // Reads only happen when this status check returns true; otherwise the worker does nothing
        // and still reports success.
        val blue = YCBBlueConnectHelper.getBlueStatus(false)
        if (blue) {
            LogUtils.d("worker", "获取蓝牙信息")
            getStep()
            getWatchInfo()
        }
        return Result.success()
    }



    /**
     * 获取手表信息
     */
    fun getWatchInfo() {
        // A null result skips the upload entirely; otherwise the map is expected to hold the
        // record list under "data".
        YCBManager.getAllData {
            if (it == null) return@getAllData
            MainScope().launch {
                val allDataJSONArray = JSONArray()
                // Each element is cast to a map of field name to value, and the map's fields are
                // copied one by one into a JSON object.
                val dataArray = it["data"] as ArrayList<Any>
                dataArray.forEach {
                    val allDataJSONObject = JSONObject()
                    val data = it as HashMap<String, Any?>
                    data.entries.forEach { m ->
                        var value = m.value
                        // Every Long field is integer-divided by 1000, e.g. 1700000000123 becomes
                        // 1700000000; Int fields pass through unchanged.
                        if (value is Long) {
                            value = value.div(1000)
                        }
                        when (m.key) {
                            "DBPValue" -> {
                                // Both blood pressure keys read both values, so the cast throws if
                                // either is missing or not an Int; for SBP 120 and DBP 80 this
                                // entry writes sbpValue 80.
                                val sbp = data["SBPValue"] as Int
                                val dbp = data["DBPValue"] as Int
                                allDataJSONObject.put("sbpValue", Math.min(sbp, dbp))
                            }
                            "SBPValue" -> {
                                // With the same SBP 120 and DBP 80 this entry writes dbpValue 120,
                                // the larger of the two.
                                val sbp = data["SBPValue"] as Int
                                val dbp = data["DBPValue"] as Int
                                allDataJSONObject.put("dbpValue", Math.max(sbp, dbp))
                            }
                            "OOValue" -> allDataJSONObject.put("ooValue", value)
                            else -> allDataJSONObject.put(m.key, value)
                        }
                    }

                    // Records without startTime are dropped; startTime is compared in seconds,
                    // because a Long value was already divided above.
                    if (allDataJSONObject.has("startTime")) {
                        val time = allDataJSONObject.get("startTime")
                        val timeNew = time.toString().toLong()
                        // Keeps only start times from 0 up to the current second, so negative or
                        // future values are dropped; a non-numeric startTime makes toLong throw.
                        if (timeNew in 0..(System.currentTimeMillis() / 1000)) {
                            allDataJSONArray.put(allDataJSONObject)
                        }
                    }

                }
                // The array is sent even if every record was filtered out.
                basvm.startHttp({
                    val retrofitService =
                        MyRetrofit.get().create(ApiInterface::class.java)
                    val myRetrofit = MyRetrofit.get()
                    val requestBody: RequestBody =
                        myRetrofit.getRequestBody(allDataJSONArray.toString())
                    val resp =
                        retrofitService.uploadAllInfo(requestBody)
                    // Only code 0 clears the device history and signals the main side; any other
                    // code leaves the history in place for a later run.
                    if (resp.code == 0) {
                        LogUtils.d("worker数据", "全部数据")
                        YCBManager.deleteHistory(1348);
                        isUploadMain()
                    }
                })
            }
        }
    }


    /**
     * 获取步数历史数据
     */
    fun getStep() {
        // The whole build runs on the IO dispatcher, including the upload call.
        YCBManager.getHistoryInfo(1282) {
            MainScope().launch {
                withContext(Dispatchers.IO) {
                    val dlyData = JSONArray()
                    val original = JSONArray() //手表原始数据
                    it.forEach { step ->
                        var data = step as HashMap<String, Any?>
                        val original1 = JSONObject()
                        data.entries.forEach { m ->
                            original1.put(m.key, m.value)
                        }
                        original.put(original1)
                        // Formats the current date as yyyy-MM-dd, appends 00:00:00 and parses it
                        // back, giving the start of today in milliseconds as RxTimeTool reads it;
                        // this is recomputed for each record.
                        val formatDate =
                            RxTimeTool.string2Milliseconds(
                                RxTimeTool.milliseconds2String(
                                    System.currentTimeMillis(),
                                    SimpleDateFormat("yyyy-MM-dd")
                                )
                                        + " 00:00:00"
                            )
                        val time =
                            data["sportStartTime"] as Long
                        // Only steps whose sportStartTime is at or after that start of day are
                        // uploaded; a missing or non-Long value makes the cast throw.
                        if (time >= formatDate) {
                            val dly = JSONObject()
                            val sportStartTime = data["sportStartTime"] as Long
                            // Start and end times are sent in seconds; step, calories and distance
                            // are passed on as the device gave them.
                            dly.put("startTime", sportStartTime / 1000)
                            val sportEndTime = data["sportEndTime"] as Long
                            dly.put("endTime", sportEndTime / 1000)
                            dly.put("step", data["sportStep"])
                            dly.put("calories", data["sportCalorie"])
                            dly.put("distance", data["sportDistance"])
                            dlyData.put(dly)
                        }

                    }
                    // Unlike the sleep and all-data uploads, a successful step upload neither
                    // deletes history nor posts the event.
                    basvm.startHttp({
                        val retrofitService =
                            MyRetrofit.get().create(ApiInterface::class.java)
                        val myRetrofit = MyRetrofit.get()
                        val requestBody: RequestBody =
                            myRetrofit.getRequestBody(dlyData.toString())
                        val resp =
                            retrofitService.uploadStep(requestBody)

                        if (resp.code == 0) {
                            LogUtils.d("worker数据", "历史步数上传完毕")
                        }
                    })
                }
            }
        }
    }



    /**
     * 睡眠上传
     */
    fun getSleepNew() {
        // Builds one upload object per sleep session, unlike getSleep, which merges sessions into
        // a single object.
        YCBManager.getHistoryInfo(1284) {
            MainScope().launch {
                val sleepList = JSONArray()
                // The raw copy is built before the loop, so a session with a missing field throws
                // there before any upload object is made.
                val sourceData = sleepOriganData(it)
                it.forEachIndexed { index, any ->
                    val sleep = JSONObject()
                    val sleepDataJSONArray = JSONArray()
                    any as HashMap<String, Any>

                    val startTime = any["startTime"] as Long
                    val endTime = any["endTime"] as Long
                    val lightSleepTotal = any["lightSleepTotal"] as Int
                    val deepSleepTotal = any["deepSleepTotal"] as Int
                    val deepSleepCount = any["deepSleepCount"] as Int
                    val lightSleepCount = any["lightSleepCount"] as Int
                    val sleepData = any["sleepData"] as ArrayList<Any>
                    sleepData.forEach {
                        val data = it as HashMap<String, Any>
                        val sleepDataJSONObject = JSONObject()
                        val sleepStartTime = data["sleepStartTime"] as Long
                        sleepDataJSONObject.put(
                            "sleepStartTime",
                            sleepStartTime.div(1000)
                        )
                        val sleepLen = data["sleepLen"] as Int
                        sleepDataJSONObject.put("sleepLen", sleepLen)
                        val sleepType = data["sleepType"] as Int
                        sleepDataJSONObject.put("sleepType", sleepType)
                        // User info is read again for each segment; when it is null the userId and
                        // createBy fields are simply left out.
                        val user = CommonUtils.getMyUserInfo()
                        user?.let {
                            sleepDataJSONObject.put("userId", it.id)
                            sleepDataJSONObject.put("createBy", it.name)
                        }
                        sleepDataJSONArray.put(sleepDataJSONObject)
                    }
                    val user = CommonUtils.getMyUserInfo()
                    user?.let {
                        sleep.put("userId", it.id)
                        sleep.put("createBy", it.name)
                    }
                    sleep.put("lightSleepCount", lightSleepCount)
                    sleep.put("deepSleepCount", deepSleepCount)
                    sleep.put("hmWatchSleepData", sleepDataJSONArray)
                    // The larger of the two totals is always sent as light sleep and the smaller
                    // as deep, e.g. light 30 and deep 90 upload as light 90, deep 30.
                    sleep.put("lightSleepTotal", Math.max(lightSleepTotal, deepSleepTotal))
                    sleep.put("deepSleepTotal", Math.min(lightSleepTotal, deepSleepTotal))
                    //统一换成时间戳 秒 秒 秒 秒 单位 不要在改 在改就没了
                    sleep.put("startTime", startTime.div(1000))
                    sleep.put("endTime", endTime.div(1000))

                    sleep.put("os", "android")
                    // Here it is the whole session list, so only the last session carries the full
                    // raw copy and every earlier one carries "---".
                    if (index == (it.size - 1)) {
                        sleep.put("original", sourceData.toString())
                    } else {
                        sleep.put("original", "---")
                    }
                    sleepList.put(sleep)
                }
                // An empty list skips the request, so nothing is deleted and no event is posted.
                if (sleepList.length() > 0) {
                    basvm.startHttp({
                        val retrofitService =
                            MyRetrofit.get().create(ApiInterface::class.java)
                        val myRetrofit = MyRetrofit.get()
                        val requestBody: RequestBody =
                            myRetrofit.getRequestBody(sleepList.toString())
                        val resp =
                            retrofitService.uploadSleep(requestBody)
                        if (resp.code == 0) {
                            LogUtils.d("worker数据", "睡眠上传完毕")
                            YCBManager.deleteHistory(1345);
                            isUploadMain()
                        }
                    })
                }
            }
        }
    }

    /**
     * 睡眠
     */
    fun getSleep() {
        // Merges the sessions that started since 20:00 of the previous day into one upload object.
        YCBManager.getHistoryInfo(1284) {
            MainScope().launch {
                val sleep = JSONObject()
                val sleepData = JSONArray()
                val sleepList = JSONArray()
                var lightSleepTotal = 0//睡眠浅睡时长
                var deepSleepTotal = 0//深睡时长
                var sleepStartTime = 0L//开始时间
                var soberSleepCount = 0//清醒次数
                val sourceData = sleepOriganData(it)
                it.forEach { any ->
                    any as HashMap<String, Any>
                    val data = any["sleepData"] as ArrayList<Any>
                    val startTime = any["startTime"] as Long
                    //只统计昨天20点之后开始的睡眠
                    if (RxTimeTool.string2Milliseconds(
                            RxTimeTool.milliseconds2String(
                                System.currentTimeMillis(),
                                SimpleDateFormat("yyyy-MM-dd")
                            )
                                    + " 00:00:00"
                        ) - 4 * 60 * 60 * 1000 <= formatTime(startTime)
                    ) {
                        // The first session that passes keeps its raw startTime, which is divided
                        // by 1000 only when output.
                        if (sleepStartTime == 0L) {
                            sleepStartTime = startTime
                        }
                        // Counts the sessions that pass the filter; it is decremented once before
                        // upload.
                        soberSleepCount++
                        val lightSleepTotal1 = any["lightSleepTotal"] as Int
                        lightSleepTotal += lightSleepTotal1
                        val deepSleepTotal1 = any["deepSleepTotal"] as Int
                        deepSleepTotal += deepSleepTotal1
                        data.forEach {
                            it as HashMap<String, Any>
                            val sleepDataJSONObject = JSONObject()
                            // This local shadows the outer sleepStartTime, so segment times never
                            // change the overall start.
                            val sleepStartTime = it["sleepStartTime"] as Long
                            sleepDataJSONObject.put(
                                "sleepStartTime",
                                sleepStartTime.div(1000)
                            )
                            val sleepLen = it["sleepLen"] as Int
                            sleepDataJSONObject.put("sleepLen", sleepLen)
                            val sleepType = it["sleepType"] as Int
                            sleepDataJSONObject.put("sleepType", sleepType)
                            sleepData.put(sleepDataJSONObject)
                        }
                    }
                }
                sleep.put("hmWatchSleepData", sleepData)
                //统一换成时间戳 秒 秒 秒 秒 单位 不要在改 在改就没了
                sleep.put("lightSleepTotal", Math.max(lightSleepTotal, deepSleepTotal))
                sleep.put("deepSleepTotal", Math.min(lightSleepTotal, deepSleepTotal))
                // The end time comes from the last session in the list, whether or not it passed
                // the filter; an empty list makes this index throw.
                val totalEnd = it[it.size - 1] as HashMap<String, Any>
                sleep.put("startTime", sleepStartTime.div(1000))
                sleep.put("endTime", (totalEnd["endTime"] as Long).div(1000))
                // Three kept sessions give 2; if none passed, this sends -1 and startTime 0.
                sleep.put("soberSleepCount", --soberSleepCount)
                sleep.put("original", sourceData.toString())
                sleep.put("os", "android")
                sleepList.put(sleep)
                basvm.startHttp({
                    val retrofitService =
                        MyRetrofit.get().create(ApiInterface::class.java)
                    val myRetrofit = MyRetrofit.get()
                    val requestBody: RequestBody =
                        myRetrofit.getRequestBody(sleepList.toString())
                    val resp =
                        retrofitService.uploadSleep(requestBody)
                    if (resp.code == 0) {
                        LogUtils.d("worker数据", "睡眠上传完毕")
                        YCBManager.deleteHistory(1345);
                        isUploadMain()
                    }
                })
            }
        }
    }


    /**
     * 任务完成 告诉main 需要倒计时之后进行下一个循环
     */
    private fun isUploadMain() {
        LogUtils.d("worker数据", "任务处理完毕 进入下一个循环等待时间")
        // The event carries no data; receiving it alone marks the round as finished.
        EventBus.getDefault().post(WorkManagerEvent())
    }


    /**
     * Builds the raw copy sent as "original": session times and totals unchanged, segment start
     * times divided by 1000.
     */
    private fun sleepOriganData(it: ArrayList<Any?>): JSONArray {
        //手表原始数据
        val sleepListOriganData = JSONArray()
        it.forEach { any ->
            val sleepDataItemOrigan = JSONObject()
            any as HashMap<String, Any?>
            // Any missing field or a value of another type makes its cast throw, which aborts the
            // whole sleep upload.
            val startTime = any["startTime"] as Long
            val endTime = any["endTime"] as Long
            val lightSleepTotal = any["lightSleepTotal"] as Int
            val deepSleepTotal = any["deepSleepTotal"] as Int

            sleepDataItemOrigan.put("startTime", startTime)
            sleepDataItemOrigan.put("endTime", endTime)
            sleepDataItemOrigan.put("lightSleepTotal", lightSleepTotal)
            sleepDataItemOrigan.put("deepSleepTotal", deepSleepTotal)

            val sleepData = any["sleepData"] as ArrayList<Any>
            val sleepDataItemOriganData = JSONArray()
            sleepData.forEach {
                val sleepDataOriganItem = it as HashMap<String, Any>
                val sleepDataItemData = JSONObject()
                sleepDataItemData.put(
                    "sleepStartTime",
                    (sleepDataOriganItem["sleepStartTime"] as Long).div(1000)
                )
                sleepDataItemData.put("sleepLen", sleepDataOriganItem["sleepLen"] as Int)
                sleepDataItemData.put("sleepType", sleepDataOriganItem["sleepType"] as Int)
                sleepDataItemOriganData.put(sleepDataItemData)
            }
            sleepDataItemOrigan.put("sleepData", sleepDataItemOriganData)
            sleepListOriganData.put(sleepDataItemOrigan)
        }
        return sleepListOriganData
    }

    /**
     * 睡眠时间戳统一换算为毫秒
     */
    private fun formatTime(time: Long): Long {
        // Values above the largest ten-digit number are taken as milliseconds and returned as is,
        // e.g. 1700000000000; smaller ones are taken as seconds, so 1700000000 becomes
        // 1700000000000.
        if (time > 9999999999L) {
            return time
        } else
            return time * 1000
    }

}
