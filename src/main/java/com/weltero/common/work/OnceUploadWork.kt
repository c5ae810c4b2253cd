/*
 * Runs one pass of sending the watch's stored data to the server as a WorkManager coroutine
 * worker. doWork starts three uploads at once: general data, step history and sleep history. Each
 * one reads records from YCBManager through a callback, builds a JSON array from the record maps,
 * posts it through the Retrofit ApiInterface, and completes its own CompletableDeferred with
 * whether the reply code was 0. doWork waits for all three and returns success only when all three
 * were accepted, otherwise retry.
 */
package com.weltero.common.work

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.event.WorkManagerEvent
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class OnceUploadWork(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        Log.e("sleep workManager", "任务开启 " + RxTimeTool.getCurTimeString())
        // YCBManager answers only while the watch is connected, so without it there is nothing to
        // upload and nothing to wait for.
        if (!YCBBlueConnectHelper.getBlueStatus(false)) return Result.success()
        return withContext(Dispatchers.IO){
            Log.e(
                "sleep workManager", "一分钟休眠结束 " +
                        "开始执行任务上传" + RxTimeTool.getCurTimeString()
            )
            // Each of these starts its own callback and coroutine, so the three uploads can
            // finish in any order. Each answers a Deferred that is the parent of its upload's
            // coroutine: it ends with the upload's result, or holds the error that stopped it
            // instead of that error ending the app. The work waits for all three and is run
            // again when one was not accepted.
            val uploads = listOf(getWatchInfo(), getStep(), getSleep())
            // runCatching turns a Deferred that failed or was cancelled into false. For example, a
            // failed cast inside getStep gives [true, false, true].
            val accepted = uploads.map { runCatching { it.await() }.getOrDefault(false) }
            // With [true, false, true], not all values are true, so the result is Result.retry()
            // and WorkManager runs the work again under its backoff policy.
            if (accepted.all { it }) Result.success() else Result.retry()
        }
    }

    // 获取所有数据
    fun getWatchInfo(): Deferred<Boolean> {
        // done is completed on every normal path: with false when the callback gives null,
        // otherwise by the launched coroutine.
        val done = CompletableDeferred<Boolean>()
        val jsonArray = JSONArray()
        YCBManager.getAllData {
            if (it == null) {
                done.complete(false)
                return@getAllData
            }
            // MainScope uses the main dispatcher, so this loop and the request start on the main
            // thread. getStep moves the same kind of work to Dispatchers.IO.
            MainScope().launch(done) {
                // The cast is unchecked. If "data" is missing or of another type, the cast throws,
                // which fails done, and doWork counts that upload as false.
                val allList = it["data"] as ArrayList<HashMap<String, Any>>
                for (map in allList) {
                    val jsonObject = JSONObject()
                    for ((entryKey, entryValue) in map) {
                        var key = entryKey
                        // Every Long value is divided by 1000 with integer division, not just
                        // times. For example, 90500 becomes 90.
                        val value = if (entryValue is Long) entryValue/1000 else entryValue
                        // Only these three keys are renamed. Every other key is sent exactly as
                        // the watch gave it.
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
                done.complete(res.code == 0)
            }
        }
        return done
    }

    fun getStep(): Deferred<Boolean> {
        val done = CompletableDeferred<Boolean>()
        // There is no null check here, and an empty list is sent as the array "[]".
        YCBManager.getHistoryInfo(1282) {
            MainScope().launch(done) {
                // it still names the callback's history list, because the launch and withContext
                // blocks take a receiver, not a parameter.
                withContext(Dispatchers.IO){
                    val array = JSONArray()
                    for (item in it) {
                        val map = item as HashMap<*, *>
                        val obj = JSONObject()
                        // as binds tighter than /, so the value is cast to Long first and then
                        // divided into seconds.
                        obj.put("startTime", map["sportStartTime"] as Long/1000)
                        obj.put("endTime", map["sportEndTime"] as Long/1000)
                        // These three values are put without a cast. On Android, putting null into
                        // a JSONObject removes the key instead of storing it.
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
                    done.complete(res.code == 0)
                }
            }
        }
        return done
    }

    /**
     * This returns done at once, without waiting for the callback.
     */
    suspend fun getSleep(): Deferred<Boolean> {
        val done = CompletableDeferred<Boolean>()
        YCBManager.getHistoryInfo(1284) {ll ->
            MainScope().launch(done) {
                // Only the last record is sent. An empty list sends nothing.
                if (ll.isEmpty()) {
                    done.complete(true)
                    return@launch
                }
                // For a list of 3 records, this reads ll[2].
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
                    // Unlike startTime and endTime above, sleepStartTime is sent without dividing
                    // by 1000.
                    obj.put("sleepStartTime", (map["sleepStartTime"] as Long))
                    obj.put("sleepLen", (map["sleepLen"] as Int))
                    obj.put("sleepType", (map["sleepType"] as Int))
                    info.put(obj)
                }
                // The detail list goes under hmWatchSleepData in the single summary object, which
                // is sent as a one-element array.
                objAll.put("hmWatchSleepData", info)
                allJSONArray.put(objAll)

                val api = MyRetrofit.get().create<ApiInterface>(ApiInterface::class.java)
                val requestBody = MyRetrofit.get().getRequestBody(allJSONArray.toString())
                val res = api.uploadSleep(requestBody)
                // Unlike the other two uploads, no history is deleted here on success.
                if (res.code == 0) {
                    isUploadMain()
                }
                done.complete(res.code == 0)
            }
        }
        return done
    }

    // 通知更新主界面
    private fun isUploadMain() {
        Log.e("sleep workManager", "work 结束 界面更新")
        EventBus.getDefault().post(WorkManagerEvent())
    }
}
