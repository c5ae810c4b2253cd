package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.util.Log
import com.tamsiree.rxkit.RxTimeTool
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerDeviceInfoPacket
import com.renrilin.ukprotocollibary.v2.entity.JWSleepInfo
import com.renrilin.ukprotocollibary.v2.entity.JWStepInfo
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.network.utils.LogUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    U66GlobalCallback.BluetoothDeviceBindingCallback,
    U66GlobalCallback.BluetoothDeviceNumberUploading,
    J22GlobalCallback.BluetoothConnectCallback {

    private var isRefreshU66Sleep = 0
    private var isRefreshU66Step = 0
    private var isRefreshU66XueYa = 0
    private val u66StepListData: MutableList<JWStepInfo> = mutableListOf()
    private val u66SleepListData: MutableList<JWSleepInfo> = mutableListOf()
    private var uploadStartTime: String? = null
    private var uploadEndTime: String? = null
    private var deviceType: String? = null

    override fun onSyncDataEnd(isSynchronous: Boolean) {
        mainScope.launch(Dispatchers.Main) {
        }
        if (isSynchronous) {
            if (U66BluetoothManager.getInstance().watchDataStatus) {
                val endTime = System.currentTimeMillis()
                //同步完以后从服务器保存的毫秒值取哪一天存第一条数据的时间
                val startTimeZong: Long = MMkvHelper.getLong(Const.u66_Step)
                // One day (86400000 ms) before the stored time is re-requested. If nothing is
                // stored, the stored value is 0, 0 - 86400000 is not positive, and the request
                // covers the last 7 days (604800000 ms) instead.
                val startTime = if (startTimeZong - 86400000 > 0)
                    startTimeZong - 86400000 else endTime - 7 * 24 * 60 * 60 * 1000
                val dayTime = if (startTimeZong - 86400000 > 0)
                    // The second argument is a span length, not an end time. With a stored time,
                    // it runs from one day before that time up to now.
                    endTime - (startTimeZong - 86400000) else 7 * 24 * 60 * 60 * 1000
                U66BluetoothManager.getInstance().getStepData(startTime, dayTime,
                    "userUid_" + CommonUtils.getMyUserId()!!) { stepData ->
                    isRefreshU66Step = 1
                    // Only the first non-empty batch is uploaded. Once u66StepListData holds
                    // records, later step callbacks skip the upload.
                    if(stepData.size > 0 && u66StepListData.size <= 0){
                        //把第一条去掉 和最新的数据去掉 最后一条数据可能没有上传完成
                        val index : Int = stepData.indexOfFirst { jwStepInfo -> startTimeZong == jwStepInfo.time }
                        if(index >= 0){
                            stepData.removeAt(index)
                        }
                        // Each record's time is the end of a 15-minute slot. A record ending less
                        // than 15 minutes before now may still be filling, so it is held back.
                        if(stepData.size > 0 && endTime - stepData[stepData.size - 1].time <= 15 * 60 * 1000){
                            stepData.removeAt(stepData.size - 1)
                        }

                        if(stepData.size > 0){
                            u66StepListData.addAll(stepData)

                            val uploadStepArray = JSONArray()
                            var goalArray = JSONArray()
                            for (it in stepData) {
                                // This is midnight today. A slot is uploaded only if it starts
                                // today, so a record at 00:10 (slot start 23:55 the day before) is
                                // skipped.
                                val currentDate = RxTimeTool.string2Milliseconds(RxTimeTool.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd")) + " 00:00:00")
                                val stepStartTime = it.time - 15 * 60 * 1000
                                if(stepStartTime - currentDate >= 0){
                                    val uploadStepObject = JSONObject()
                                    // The upload takes times in seconds, so the milliseconds are
                                    // divided by 1000.
                                    uploadStepObject.put("startTime", stepStartTime / 1000)
                                    uploadStepObject.put("endTime", it.time / 1000)
                                    uploadStepObject.put("step", it.stepCount)
                                    uploadStepObject.put("calories", it.calorie)
                                    uploadStepObject.put("distance", it.distance)
                                    goalArray.put(uploadStepObject)

                                    val jsonObject1 = JSONObject()
                                    jsonObject1.put("startTime", stepStartTime / 1000)
                                    jsonObject1.put("endTime", it.time / 1000)
                                    jsonObject1.put("step", it.stepCount)//步数
                                    jsonObject1.put("calories", it.calorie)
                                    jsonObject1.put("distance", it.distance)
                                    uploadStepArray.put(jsonObject1)
                                }
                            }
                            // This is sent even when no slot passed the today filter, so goalArray
                            // can be empty here.
                            mViewModel.uploadStep(goalArray)
                            if (uploadStepArray.length() > 0) {
                                val jsonObject = JSONObject()
                                jsonObject.put("数据类型", "X3蓝牙手表步数数据")
                                jsonObject.put("dataJsonArrayList", uploadStepArray)
                                mViewModel.watchDataUpload(jsonObject)
                            }
                        }
                    }
                }

                //睡眠
                val sleepTime = MMkvHelper.getLong(Const.u66_Sleep) - 86400000
                // Same one-day look-back and 7-day fallback as the step request.
                val startTimeSleep = if (sleepTime > 0)
                    sleepTime else endTime - 7 * 24 * 60 * 60 * 1000
                val dayTimeSleep = if (sleepTime > 0)
                    endTime - startTimeSleep else 7 * 24 * 60 * 60 * 1000
                U66BluetoothManager.getInstance().getHistorySleepListDate(startTimeSleep, dayTimeSleep,
                    "userUid_" + CommonUtils.getMyUserId()!!) { sleepData ->
                    isRefreshU66Sleep = 1
                    // Already holding a batch, or receiving an empty result, leads to the clear in
                    // the else branch. That lets the next non-empty callback upload again.
                    if(sleepData.size > 0 && u66SleepListData.size <= 0){
                        val uploadArray = JSONArray()
                        sleepData.forEach {
                            val timeDateStr = RxTimeTool.milliseconds2String(it.time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                            val sleepObj = JSONObject()
                            sleepObj.put("timeDate", timeDateStr)
                            sleepObj.put("timestamp", it.time)
                            sleepObj.put("sleepState", it.mode)
                            uploadArray.put(sleepObj)
                        }
                        Log.d("睡眠=====", uploadArray.toString())
                        // uploadArray was built before this sort and keeps the device order. The
                        // grouping below needs ascending times.
                        if(sleepData.size > 1){
                            sleepData.sortBy { jwSleepInfo ->
                                (jwSleepInfo.time)
                            }
                        }
                        u66SleepListData.addAll(sleepData)
                        var dateStr: String
                        var lastDate = ""
                        var tiemStart: Long = 0
                        var time20: Long
                        var time8: Long
                        var saveArray = JSONArray()
                        // tiemStart anchors a window from 20:00 on its day to 10:00 the next day.
                        // For every record, sleepArray is rebuilt from all records in that window.
                        // When a record's day differs from the previous record's day, the window
                        // is saved under the new day and the anchor moves to that record. For
                        // example, with the anchor at 22:30 on day D, the first record on day D+1
                        // saves the 20:00 D to 10:00 D+1 window with date D+1.
                        sleepData.forEachIndexed { index, jwSleepInfo ->
                            dateStr = RxTimeTool.milliseconds2String(jwSleepInfo.time, SimpleDateFormat("yyyy-MM-dd"))
                            if(tiemStart <= 0){
                                tiemStart = jwSleepInfo.time
                            }
                            lastDate = if(index > 0){
                                RxTimeTool.milliseconds2String(sleepData[index - 1].time, SimpleDateFormat("yyyy-MM-dd"))
                            }else{
                                RxTimeTool.milliseconds2String(sleepData[index].time, SimpleDateFormat("yyyy-MM-dd"))
                            }
                            time20 = RxTimeTool.string2Milliseconds(RxTimeTool.milliseconds2String(tiemStart, SimpleDateFormat("yyyy-MM-dd")) + " 20:00:00")
                            time8 =  getTimeInterval(RxTimeTool.milliseconds2String(tiemStart, SimpleDateFormat("yyyy-MM-dd")))
                            val sleepArray = JSONArray()
                                sleepData.forEach {
                                    if(it.time in time20..time8){
                                        val sleepObj = JSONObject()
                                        val dateStr1 = RxTimeTool.milliseconds2String(it.time, SimpleDateFormat("yyyy-MM-dd"))
                                        if(TextUtils.equals(dateStr, dateStr1)){
                                            val startTime1 = RxTimeTool.string2Milliseconds(dateStr + " 00:00:00")
                                            // Minutes are counted from midnight of the record's
                                            // own day, so 23:30 gives 1410 and 01:15 gives 75.
                                            sleepObj.put("minute", (it.time - startTime1) / (60 * 1000))
                                            sleepObj.put("status", it.mode)
                                            sleepObj.put("yyyyMMdd", dateStr1.replace("-",""))
                                            sleepArray.put(sleepObj)
                                        }else{
                                            val startTime1 = RxTimeTool.string2Milliseconds(
                                                RxTimeTool.milliseconds2String(it.time, SimpleDateFormat("yyyy-MM-dd"))
                                                        + " 00:00:00"
                                            )
                                            sleepObj.put("minute", (it.time - startTime1) / (60 * 1000))
                                            sleepObj.put("status", it.mode)
                                            sleepObj.put("yyyyMMdd", dateStr1.replace("-",""))
                                            sleepArray.put(sleepObj)
                                        }
                                    }
                                }
                            if(!TextUtils.equals(lastDate, dateStr)){
                                // A window with a single entry is not saved.
                                if(sleepArray.length() > 1){
                                    val sleepObj = JSONObject()
                                    sleepObj.put("date", dateStr)
                                    sleepObj.put("sleepList", sleepArray)
                                    saveArray.put(sleepObj)
                                }
                                tiemStart = jwSleepInfo.time
                            }
                        }
                        if(saveArray.length() > 0){
                            mViewModel.saveBluetoothSleepDataRequest(saveArray)
                        }
                        if (uploadArray.length() > 0) {
                            val jsonObject = JSONObject()
                            jsonObject.put("数据类型", "X3蓝牙手表睡眠数据")
                            jsonObject.put("dataJsonArrayList", uploadArray)
                            mViewModel.watchDataUpload(jsonObject)
                        }
                    }else{
                        u66SleepListData.clear()
                    }
                }

                // Both arrays are filled by the blood pressure callback and then handed to the
                // heart rate step. sleepArray holds the labelled blood pressure copies.
                val goalArray = JSONArray()
                val sleepArray = JSONArray()

                //血压
                val xueYaTime = MMkvHelper.getLong(Const.u66_XueYa) - 86400000
                val startTimeXueYa = if (xueYaTime > 0)
                    xueYaTime else endTime - 7 * 24 * 60 * 60 * 1000
                val dayTimeXueYa = if (xueYaTime > 0)
                    endTime - startTimeXueYa else 7 * 24 * 60 * 60 * 1000
                U66BluetoothManager.getInstance().getHistoryBloodPressureListDate(startTimeXueYa, dayTimeXueYa,
                    "userUid_" + CommonUtils.getMyUserId()!!) { xueYaData ->
                    isRefreshU66XueYa = 1
                    if(xueYaData.size > 0){
                        xueYaData.forEach {
                            val jsonObject = JSONObject()
                            jsonObject.put("type", 2)
                            jsonObject.put("oneValue", it.highValue)
                            jsonObject.put("twoValue", it.lowValue)
                            jsonObject.put("time", it.time / 1000)
                            goalArray.put(jsonObject)

                            val jsonObject1 = JSONObject()
                            jsonObject1.put("数据类型", "血压数据")
                            jsonObject1.put("type", 2) //血压固定2
                            jsonObject1.put("oneValue", it.highValue)//收缩值
                            jsonObject1.put("twoValue", it.lowValue)//舒张值
                            jsonObject1.put("time", it.time / 1000)//时间戳
                            sleepArray.put(jsonObject1)
                        }
                    }
                    //心率
                    val xinLvTime = MMkvHelper.getLong(Const.u66_XinLv) - 86400000
                    val startTimeXinLv = if (xinLvTime > 0)
                        xinLvTime else endTime - 7 * 24 * 60 * 60 * 1000
                    val dayTimeXinLv = if (xinLvTime > 0)
                        endTime - startTimeXinLv else 7 * 24 * 60 * 60 * 1000
                    U66BluetoothManager.getInstance().getHistoryHeartRateListDate(startTimeXinLv, dayTimeXinLv,
                        "userUid_" + CommonUtils.getMyUserId()!!) { heartRateData ->
                        heartRateCallback(this, goalArray, sleepArray, 86400000, endTime, 7 * 24 * 60 * 60 * 1000)
                    }
                }

            } else {
                CommonToastUtils.showLoserToast("数据获取失败！")
            }
        } else {
            CommonToastUtils.showLoserToast("数据同步失败！")
        }
    }

    private lateinit var startConnectTime: String
    private lateinit var endConnectTime: String

    fun uploadTimeData() {
        // clearConnectTime sets these to "", so nothing is sent until all four have been set
        // again.
        if( !TextUtils.isEmpty(Const.sdkStartTime)
            && !TextUtils.isEmpty(Const.sdkEndTime)
            && !TextUtils.isEmpty(uploadStartTime)
            && !TextUtils.isEmpty(uploadEndTime)){
            mViewModel.watchTestUpload(Const.sdkStartTime, Const.sdkEndTime, uploadStartTime, uploadEndTime, deviceType, "", "", "")
        }
    }

    override fun onDeviceFunction(isGain: Boolean) {
        if (isGain) {
            U66BluetoothManager.getInstance().readDeviceInfo()
        } else {
            CommonToastUtils.showLoserToast("获取设备功能失败！")
        }
    }

    override fun onDeviceInfo(isGain: Boolean, packet: ApplicationLayerDeviceInfoPacket?) {
        if (isGain) {
            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
            CommonUtils.getMyUserInfo()?.let {
                val urgent = it.urgent
                val urgentPhone = it.urgentPhone
                // The condition holds whenever urgentPhone is non-empty, whatever urgent holds.
                if ((!TextUtils.isEmpty(urgent) && !TextUtils.isEmpty(urgentPhone)) || !TextUtils.isEmpty(urgentPhone)) {
                    // Mode 0 with empty values is sent before mode 2 with the contact. When the
                    // device answers with state 2, onSOSNumberToDevice follows up with mode 1.
                    U66BluetoothManager.getInstance().setSOSNumberUploading(0, "", "")
                    U66BluetoothManager.getInstance().setSOSNumberUploading(2, urgent, urgentPhone)
                    LogUtils.d("设置SOS是否成功=====执行了")
                }
            }
        } else {
            CommonToastUtils.showLoserToast("获取设备信息失败！")
        }
    }

    override fun onSOSNumberToDevice(state: Int?) {
        // A null state, or any state other than 2, is only logged.
        if(state != null && state == 2){
            U66BluetoothManager.getInstance().setSOSNumberUploading(1, "", "")
        }
        LogUtils.d("设置SOS是否成功=====$state")
    }

    /**
     * Returns 10:00:00.000 on the day after timeStr, in the default time zone. timeStr must be
     * "yyyy-MM-dd", or parse throws. Calendar.add carries over month and year ends.
     */
    private fun getTimeInterval(timeStr: String) : Long{
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = simpleDateFormat.parse("$timeStr 20:00:00")
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        // The time is first parsed at 20:00 and moved one day forward, then the clock is set to
        // 10:00.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 10)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * 清楚数据连接时间
     */
    private fun clearConnectTime() {
        // Empty strings, not null, so uploadTimeData's isEmpty checks block the upload.
        uploadStartTime = ""
        uploadEndTime = ""
        startConnectTime = ""
        endConnectTime = ""
        Const.sdkStartTime = ""
        Const.sdkEndTime = ""
    }

    override fun bleStatus(status: Int, newState: Int) {
        Log.i("t1connection", "bleStatus:$status--$newState")
        // Status 19 or 8 with newState 0 disconnects and updates the UI. Status 0 with newState 0
        // only updates the UI. Every other pair, including non-zero newState, disconnects without
        // a UI update.
        if ((status == 19 || status == 8) && newState == 0) {
            disConnect()
            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
        } else if (status == 0 && newState == 0) {
            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
        } else {
            disConnect()
        }
    }

}
