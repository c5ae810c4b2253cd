package com.weltero.common.work

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.event.WorkManagerEvent
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class OnceUploadWork(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        Log.e("sleep workManager", "任务开启 " + RxTimeTool.getCurTimeString())
        MainScope().launch {
            withContext(Dispatchers.IO){
                Log.e(
                    "sleep workManager", "一分钟休眠结束 " +
                            "开始执行任务上传" + RxTimeTool.getCurTimeString()
                )
                // Each of these starts its own callback and coroutine, so the three uploads can
                // finish in any order.
                getWatchInfo()
                getStep()
                getSleep()
            }
        }
        // Success is returned as soon as the coroutine is launched, so the uploads below keep
        // running after doWork has returned.
        return Result.success()
    }

    // 获取所有数据
    fun getWatchInfo() {
        val jsonArray = JSONArray()
        YCBManager.getAllData {
            if (it == null) return@getAllData
            MainScope().launch {
                val allList = it["data"] as ArrayList<HashMap<String, Any>>
                for (map in allList) {
                    val jsonObject = JSONObject()
                    for ((entryKey, entryValue) in map) {
                        var key = entryKey
                        // Every Long is divided by 1000, so 1700000000123 becomes 1700000000.
                        // Other types pass through unchanged.
                        val value = if (entryValue is Long) entryValue/1000 else entryValue
                        // Only these three keys are renamed to a lowercase first letter. Every
                        // other key is sent as the device gives it.
                        when (key) {
                            "DBPValue" -> {
                                key = "dbpValue"
                            }
                            "OOValue" -> {
                                key = "ooValue"
                            }
                            "SBPValue" -> {
                                key = "sbpValue"
                            }
                        }
                        jsonObject.put(key, value)
                    }
                    jsonArray.put(jsonObject)
                }
                val api = MyRetrofit.get().create<ApiInterface>(ApiInterface::class.java)
                val res = api.uploadAllInfo(MyRetrofit.get().getRequestBody(jsonArray.toString()))
                // History is deleted only after a success reply (code 0), so a failed upload leaves
                // the data to be sent on the next run.
                if (res.code == 0) {
                    YCBManager.deleteHistory(1348)
                    isUploadMain()
                }
            }
        }
    }

    fun getStep() {
        YCBManager.getHistoryInfo(1282) {
            MainScope().launch {
                withContext(Dispatchers.IO){
                    val array = JSONArray()
                    for (item in it) {
                        val map = item as HashMap<*, *>
                        val obj = JSONObject()
                        // A missing or non-Long value throws here and aborts the whole step
                        // upload.
                        obj.put("startTime", map["sportStartTime"] as Long/1000)
                        obj.put("endTime", map["sportEndTime"] as Long/1000)
                        obj.put("step", map["sportStep"])
                        obj.put("calories", map["sportCalorie"])
                        obj.put("distance", map["sportDistance"])
                        array.put(obj)
                    }

                    val api = MyRetrofit.get().create<ApiInterface>(ApiInterface::class.java)
                    val res = api.uploadStep(MyRetrofit.get().getRequestBody(array.toString()))
                    if (res.code == 0) {
                        YCBManager.deleteHistory(1344)
                        isUploadMain()
                    }
                }
            }
        }
    }

    suspend fun getSleep() {
        YCBManager.getHistoryInfo(1284) {ll ->
            MainScope().launch {
                // Only the last record is sent. An empty list sends nothing.
                if (ll.isEmpty()) return@launch
                val map = ll[ll.size - 1] as HashMap<*, *>
                val allJSONArray = JSONArray()
                val objAll = JSONObject()
                objAll.put("lightSleepTotal", map["lightSleepTotal"] as Int)
                objAll.put("deepSleepTotal", map["deepSleepTotal"] as Int)
                objAll.put("startTime", map["startTime"] as Long/1000)
                objAll.put("endTime", map["endTime"] as Long/1000)
                // 详细数据
                val jsonArr = map["sleepData"] as ArrayList<HashMap<String, Any>>
                val info = JSONArray()
                jsonArr.forEach { map ->
                    val obj = JSONObject()
                    obj.put("sleepStartTime", (map["sleepStartTime"] as Long))
                    obj.put("sleepLen", (map["sleepLen"] as Int))
                    obj.put("sleepType", (map["sleepType"] as Int))
                    info.put(obj)
                }
                objAll.put("hmWatchSleepData", info)
                allJSONArray.put(objAll)

                val api = MyRetrofit.get().create<ApiInterface>(ApiInterface::class.java)
                val requestBody = MyRetrofit.get().getRequestBody(allJSONArray.toString())
                val res = api.uploadSleep(requestBody)
                // A successful reply only notifies the main screen. No history is deleted here,
                // unlike steps and all data.
                if (res.code == 0) {
                    isUploadMain()
                }
            }
        }
    }

    // 通知更新主界面
    private fun isUploadMain() {
        Log.e("sleep workManager", "work 结束 界面更新")
        // This is posted once per successful upload, so a single run can post up to three events.
        EventBus.getDefault().post(WorkManagerEvent())
    }
}
