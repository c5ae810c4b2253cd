/*
 * Wraps the YCBTClient bracelet SDK and the AITools diagnosis helper in one singleton that holds
 * no state besides its log tag. Each method logs, often checks the Bluetooth link through
 * YCBBlueConnectHelper, sends one SDK request, and turns the numeric response code or result map
 * into a plain Kotlin callback. Callbacks run at once on the disconnected paths and otherwise from
 * the SDK response; on some paths a callback is never called, so callers must not wait for one.
 * The ECG flow has an order: startEcg initializes AITools and streams live data, ecgMeasureStop
 * ends the test, and getAiResult then reads the diagnosis from the same AITools instance.
 */
package com.weltero.common.bracelet

import com.weltero.common.util.CommonToastUtils
import com.weltero.network.utils.LogUtils
import com.yucheng.ycbtsdk.AITools
import com.yucheng.ycbtsdk.YCBTClient
import com.yucheng.ycbtsdk.response.BleDataResponse
import com.yucheng.ycbtsdk.response.BleRealDataResponse

object YCBManager {

    /**
     * Shared tag for the LogUtils calls in this object; some calls log without it.
     */
    const val TAG = "YCBManager"

    /**
     *环境光
     */
    fun settting(type: Int, collectLong: Int, collectIntLong: Int) {
        // Sends the request with no connection check. The SDK answer is only logged, so the caller
        // never learns whether the device accepted the setting.
        LogUtils.d(
            TAG,
            "settting type:$type;;;collectLong:$collectLong;;;collectIntLong:$collectIntLong"
        )
        // The first argument is fixed at 1, and the caller supplies only the type and the two
        // durations.
        YCBTClient.settingDataCollect(
            1,
            type,
            collectLong,
            collectIntLong
        ) { code: Int, _: Float, _: HashMap<Any?, Any?>? ->
            LogUtils.d("环境光code=$code")
        }
    }

    /**
     *PPG采集设置
     */
    fun setttingPpg(collectLong: Int, collectIntLong: Int) {
        LogUtils.d(TAG, "collectLong:$collectLong;;;collectIntLong:$collectIntLong;;;")
        // Same pattern as settting: a fixed first argument of 1, no connection check, and a
        // response code that is only logged.
        YCBTClient.settingPpgCollect(
            1,
            collectLong,
            collectIntLong
        ) { code: Int, _: Float, _: HashMap<Any?, Any?>? -> LogUtils.d("环境光code=$code") }
    }

    /**
     *定时监测心率
     */
    fun settingHeartMonitor() {
        LogUtils.d(TAG, "settingHeartMonitor")
        // Both arguments are fixed, so every call sends the same monitor configuration and callers
        // cannot change it.
        YCBTClient.settingHeartMonitor(
            1,
            10
        ) { code: Int, _: Float, _: HashMap<Any?, Any?>? -> LogUtils.d("环境光code=$code") }
    }

    /**
     *获取所有数据
     */
    fun getAllData(result: (Map<String, Any>?) -> Unit) {
        LogUtils.d(TAG, "getAllData")
        // When the link check fails, the method returns without calling result, so a caller
        // waiting for data gets no answer. This call passes false to getBlueStatus, while the
        // setting methods below call it with no argument.
        if (!YCBBlueConnectHelper.getBlueStatus(false)) return
        //1289：全部健康历史数据
        YCBTClient.healthHistoryData(
            1289
        ) { _: Int, _: Float, allDataMap: HashMap<Any?, Any?>? ->
            //所有数据
            if (allDataMap != null) {
                // The SDK map is handed over as it is, cast to a String-keyed map and not copied.
                // An absent map is reported as null, so the caller sees "no data" only when the
                // SDK sends no map at all.
                result(allDataMap as MutableMap<String, Any>)
            } else {
                result(null)
            }
        }
    }


    /**
     *按类型获取历史数据
     */
    fun getHistoryInfo(type: Int, result: (ArrayList<Any?>) -> Unit) {
        LogUtils.d(TAG, "getHistoryInfo type:$type")
        // When disconnected, the method returns silently and result is never called.
        if (!YCBBlueConnectHelper.getBlueStatus(false)) return
        YCBTClient.healthHistoryData(
            type
        ) { _: Int, _: Float, resultMap: HashMap<Any?, Any?>? ->
            if (resultMap != null) {
                // result runs only when the map exists and its "data" entry is an ArrayList. A
                // missing map, a missing key or any other value type means the callback is never
                // called.
                resultMap["data"]?.let {
                    if (it is ArrayList<*>) {
                        result(it as ArrayList<Any?>)
                    }
                }
            }
        }
    }

    /**
     * 开始测试心电
     */
    fun startEcg(
        ecgInfo: (List<Int>) -> Unit,
        status: (Int) -> Unit,
        openStatus: (Boolean) -> Unit,
        hertInfo: (String, String, String, String) -> Unit,
        audio: () -> Unit
    ) {
        LogUtils.d(TAG, "startEcg")
        //是否连接状态
        if (!YCBBlueConnectHelper.getBlueStatus()) {
            openStatus(false)
            return
        }
        // openStatus(true) is reported before the SDK has confirmed the ECG start, because the
        // start response below is ignored.
        openStatus(true)
        //数据检测
        AITools.getInstance().init()

        AITools.getInstance().setAIDiagnosisHRVNormResponse { }
        // The first response, the start acknowledgement, is ignored. All output reaches the caller
        // through the real-time listener that follows.
        YCBTClient.appEcgTestStart(object : BleDataResponse {
            override fun onDataResponse(code: Int, ratio: Float, resultMap: HashMap<*, *>?) {
            }
        }, object : BleRealDataResponse {
            override fun onRealDataResponse(dataType: Int, datamap: HashMap<Any?, Any?>?) {
                //Type类型
                datamap?.let {
                    // The map's own dataType entry is only logged. Dispatch uses the dataType
                    // parameter of the callback, and a packet whose type matches no branch is
                    // dropped.
                    val realDataType = it["dataType"] as Int
                    LogUtils.d("onRealDataResponse $dataType dataType $realDataType")
                    // One stream carries several packet kinds, and each kind goes to its own
                    // caller callback: waveform samples to ecgInfo, vitals to hertInfo, electrode
                    // contact to status and reminders to audio.
                    when (dataType) {
                        //数据返回
                        1541 -> {
                            //所有解析后的心电数据
                            val realData = it["data"] as MutableList<Int>
                            // Each packet delivers its batch of parsed samples as a list, so
                            // ecgInfo runs once per packet, not once per sample.
                            ecgInfo(realData)
                        }
                        //心率、血压
                        1539 -> {
                            val heartValue = it["heartValue"] as Int
                            val bloodDBP = it["bloodDBP"] as Int
                            val bloodSBP = it["bloodSBP"] as Int
                            LogUtils.d("onRealDataResponse:  $heartValue ,$bloodDBP,$bloodSBP")
                            val hrv = if (it["hrv"] == null || it["hrv"] as Int == 0) {
                                0
                            } else {
                                it["hrv"] as Int
                            }
                            //hrv不回传，固定为0
                            hertInfo(
                                heartValue.toString(),
                                bloodDBP.toString(),
                                bloodSBP.toString(),
                                0.toString()
                            )
                        }
                        //状态值
                        788 -> {
                            val ecgStatus = it["EcgStatus"] as Int
                            val ppgStatus = it["PPGStatus"] as Int
                            // The raw status value is passed on before the logging switch, so
                            // callers also receive values outside 0 to 2, which are not logged
                            // here.
                            status(ecgStatus)
                            when (ecgStatus) {
                                0 -> {
                                    LogUtils.d("ecg心电接触良好")
                                }
                                1 -> {
                                    LogUtils.d("心电电极脱落")
                                }
                                2 -> {
                                    LogUtils.d("点击脱落")
                                }
                            }
                        }
                        //提醒
                        1777 -> {
                            // A reminder packet carries no data to the caller; audio only signals
                            // that a reminder arrived.
                            audio()
                        }
                    }
                }
            }
        })
    }

    /**
     *ECG测试停止
     */
    fun ecgMeasureStop(result: () -> Unit) {
        LogUtils.d(TAG, "ecgMeasureStop")
        // There is no connection check here. The stop request is always sent, and the outcome is
        // only written with println, not LogUtils.
        YCBTClient.appEcgTestEnd { code: Int, _: Float, _: HashMap<Any, Any>? ->
            println("chong-------code==$code")
            // result runs only for code 0. A failed stop calls nothing, so a caller relying on
            // result to reset its UI stays waiting.
            when (code) {
                0 -> {
                    result()
                }
            }
        }
    }

    /**
     * AI结果
     */
    fun getAiResult(result: (String, Int, Boolean) -> Unit) {
        LogUtils.d(TAG, "getAiResult")
        // The diagnosis comes from the AITools instance that startEcg initialized and fed. Calling
        // this without a prior ECG session relies on AITools itself.
        AITools.getInstance().getAIDiagnosisResult { map ->
            if (map != null) {
                LogUtils.d(
                    "getAIDiagnosisResult heart:${map.heart.toInt()} is_atrial_fibrillation:${map.is_atrial_fibrillation};;grstype:${map.qrstype}"
                )
                val isAtrial = map.is_atrial_fibrillation
                val qrstype = map.qrstype
                // The arguments are heart as text, the qrstype code and the atrial fibrillation
                // flag. A null diagnosis map means result is never called.
                result(map.heart.toString(), map.qrstype, isAtrial)
            }
        }
    }


    /**
     * 戴手方向设置
     */
    fun settingHandWear(type: Int, isOk: (Boolean) -> Unit) {
        LogUtils.d(TAG, "settingHandWear type:$type")
        // Disconnected calls report false at once, with no toast. Only the SDK response paths
        // below show a toast.
        if (!YCBBlueConnectHelper.getBlueStatus()) {
            isOk(false)
            return
        }
        YCBTClient.settingHandWear(
            type
        ) { code: Int, _: Float, _: HashMap<Any, Any>? ->
            if (code == 0) {
                isOk(true)
                CommonToastUtils.showToast("设置成功")
            } else {
                isOk(false)
                CommonToastUtils.showToast("设置失败")
            }
        }
    }

    /**
     *恢复出厂设置
     */
    fun settingRestoreFactory(isOk: (Boolean) -> Unit) {
        LogUtils.d(TAG, "settingRestoreFactory")
        // Unlike the other setters, this method returns silently when disconnected and never calls
        // isOk.
        if (!YCBBlueConnectHelper.getBlueStatus()) return
        YCBTClient.settingRestoreFactory { code: Int, _: Float, _: HashMap<Any, Any>? ->
            if (code == 0) {
                CommonToastUtils.showToast("设置成功")
                isOk(true)
            }
        }
    }

    /**
     * 屏幕亮度设置
     */
    fun settingDisplayBrightness(type: Int, isOk: (Boolean) -> Unit) {
        LogUtils.d(TAG, "settingDisplayBrightness type:$type")
        if (!YCBBlueConnectHelper.getBlueStatus()) {
            isOk(false)
            return
        }
        YCBTClient.settingDisplayBrightness(
            type
        ) { code: Int, _: Float, _: HashMap<Any, Any>? ->
            if (code == 0) {
                isOk(true)
                CommonToastUtils.showToast("设置成功")
            } else {
                isOk(false)
                CommonToastUtils.showToast("设置失败")
            }
        }
    }

    /**
     *主界面主题设置
     */
    fun settingMainTheme(type: Int, isOk: (Boolean) -> Unit) {
        LogUtils.d(TAG, "settingMainTheme type:$type")
        if (!YCBBlueConnectHelper.getBlueStatus()) {
            isOk(false)
            return
        }
        YCBTClient.settingMainTheme(
            type
        ) { code: Int, _: Float, _: HashMap<Any, Any>? ->
            if (code == 0) {
                isOk(true)
                CommonToastUtils.showToast("设置成功")
            } else {
                isOk(false)
                CommonToastUtils.showToast("设置失败")
            }
        }
    }

    /**
     * 获取主题信息
     *        themeTotal	int		主题总数量
     *       -----------------------------------------------------------------------------
     *        themeCurrentIndex	int		当前设置的主题
     */
    fun getThemeInfo(result: (Boolean, Int, Int) -> Unit) {
        LogUtils.d(TAG, "getThemeInfo")
        if (!YCBBlueConnectHelper.getBlueStatus()) {
            // Failure is reported as (false, 0, 0). Callers must check the Boolean first, because
            // zeros alone do not show whether the call failed.
            result(false, 0, 0)
            return
        }
        YCBTClient.getThemeInfo { code: Int, _: Float, resultMap: HashMap<Any, Any> ->
            if (code == 0) {
                // On code 0, both keys are read straight from the response map as Int. For
                // example, themeTotal 5 and themeCurrentIndex 2 are passed as (true, 5, 2).
                val allTheme = resultMap["themeTotal"] as Int
                val current = resultMap["themeCurrentIndex"] as Int
                LogUtils.d(TAG, "getThemeInfo code:$code;;;allTheme:$allTheme;;;current:$current")
                result(true, allTheme, current)
            } else {
                result(false, 0, 0)
            }
        }
    }

    /**
     * 抬腕亮屏
     */
    fun settingRaiseScreen(type: Int, isOk: (Boolean) -> Unit) {
        LogUtils.d(TAG, "settingRaiseScreen type:$type")
        if (!YCBBlueConnectHelper.getBlueStatus()) {
            isOk(false)
            return
        }
        YCBTClient.settingRaiseScreen(
            type
        ) { code: Int, _: Float, _: HashMap<Any, Any>? ->
            if (code == 0) {
                isOk(true)
                CommonToastUtils.showToast("设置成功")
            } else {
                isOk(false)
                CommonToastUtils.showToast("设置失败")
            }
        }
    }

    /**
     *免打扰时间设置
     * startTimeHour-开始时间小时，startTimeMin-开始时间分钟，endTimeHour-结束时间小时，endTimeMin-结束时间分钟
     */
    fun settingNotDisturb(
        status: Int,
        startTimeHour: Int,
        startTimeMin: Int,
        endTimeHour: Int,
        endTimeMin: Int,
        isOk: (Boolean) -> Unit
    ) {
        LogUtils.d(
            TAG,
            "settingNotDisturb status:$status;;; startTimeHour:$startTimeHour;;; startTimeMin:$startTimeMin;;;endTimeHour:$endTimeHour;;;endTimeMin:$endTimeMin"
        )
        // The link check runs after the parameters are logged, so even rejected calls leave a log
        // line with the requested window.
        if (!YCBBlueConnectHelper.getBlueStatus()) {
            isOk(false)
            return
        }
        // The status and the four time parts go to the SDK unchanged; no range check is made on
        // hours or minutes.
        YCBTClient.settingNotDisturb(
            status, startTimeHour, startTimeMin, endTimeHour, endTimeMin
        ) { code: Int, _: Float, _: HashMap<Any, Any>? ->
            if (code == 0) {
                isOk(true)
                CommonToastUtils.showToast("设置成功")
            } else {
                isOk(false)
                CommonToastUtils.showToast("设置失败")
            }
        }
    }


    /**
     *获取屏幕信息
     */
    fun getScreenInfo() {
        LogUtils.d(TAG, "getScreenInfo")
        // The screen info response is only logged and nothing is returned to the caller, so this
        // method has no visible effect beyond the log.
        if (!YCBBlueConnectHelper.getBlueStatus()) return
        YCBTClient.getScreenInfo(object : BleDataResponse {
            override fun onDataResponse(code: Int, ratio: Float, resultMap: HashMap<*, *>?) {
                LogUtils.d(TAG, "getScreenInfo code:$code")
            }
        })
    }


    /**
     * 删除历史数据，type为2457时删除全部类型
     */
    fun deleteHistory(type: Int) {
        LogUtils.d(TAG, "deleteHistory type:$type")
        // 2457 fans out into seven separate delete requests, one per listed type code, all sent at
        // once without waiting for each other. Any other value is passed through as a single
        // delete.
        if (type == 2457) {
            // The delete calls do not check the connection. Only success is logged, so a failed
            // delete leaves no trace here.
            YCBTClient.deleteHealthHistoryData(1344) { code, _, _ ->
                if (code == 0) {
                    LogUtils.d("步数 delete success")
                }
            }
            YCBTClient.deleteHealthHistoryData(1345) { code, _, _ ->
                if (code == 0) {
                    LogUtils.d("睡眠 delete success")
                }
            }
            YCBTClient.deleteHealthHistoryData(1346) { code, _, _ ->
                if (code == 0) {
                    LogUtils.d("心率 delete success")
                }
            }
            YCBTClient.deleteHealthHistoryData(1347) { code, _, _ ->
                if (code == 0) {
                    LogUtils.d("血压 delete success")
                }
            }
            YCBTClient.deleteHealthHistoryData(1349) { code, _, _ ->
                if (code == 0) {
                    LogUtils.d("血氧 delete success")
                }
            }
            YCBTClient.deleteHealthHistoryData(1351) { code, _, _ ->
                if (code == 0) {
                    LogUtils.d("体温 delete success")
                }
            }
            YCBTClient.deleteHealthHistoryData(1348) { code, _, _ ->
                if (code == 0) {
                    LogUtils.d("血氧和温度 delete success")
                }
            }
        } else YCBTClient.deleteHealthHistoryData(type) { code, _, _ ->
            if (code == 0) {
                LogUtils.d("$type delete success")
            }
        }
    }

    /**
     * 血压校准
     * sbp: 高压校准值，dbp：低压校准值
     */
    fun bloodCalibration(sbp: Int, dbp: Int, result: (Boolean) -> Unit) {
        // There is no connection check and no logging. result is true only for code 0, so any
        // error code becomes false.
        YCBTClient.appBloodCalibration(sbp, dbp) { code, _, _ ->
            if (code == 0) {
                result(true)
            } else {
                result(false)
            }
        }
    }

    /**
     * 获取历史数据概要
     */
    fun getHistoryList() {
        LogUtils.e(TAG, "getHistoryList")
        // The response is only logged; nothing reaches a caller. Counts are read only when the
        // code is 0 and the map is present.
        YCBTClient.getHistoryOutline(object : BleDataResponse {
            override fun onDataResponse(i: Int, v: Float, hashMap: HashMap<*, *>?) {
                if (i == 0 && hashMap != null) {
                    val SleepNum = hashMap["SleepNum"] as Int
                    val sleepTotalTime = hashMap["SleepTotalTime"] as Int
                    val HeartNum = hashMap["HeartNum"] as Int
                    val SportNum = hashMap["SportNum"] as Int
                    val BloodNum = hashMap["BloodNum"] as Int
                    val BloodOxygenNum = hashMap["BloodOxygenNum"] as Int
                    val TempHumidNum = hashMap["TempHumidNum"] as Int
                    val TempNum = hashMap["TempNum"] as Int
                    val AmbientLightNum = hashMap["AmbientLightNum"] as Int
                    // trimMargin strips everything up to each leading "|", so the logged text has
                    // one label and value per line.
                    val msg = """
                        |睡眠:$SleepNum 
                        |睡眠总条数:$sleepTotalTime 
                        |心率:$HeartNum 
                        |运动:$SportNum 
                        |血压:$BloodNum 
                        |血氧:$BloodOxygenNum 
                        |温湿度:$TempHumidNum 
                        |体温:$TempNum 
                        |环境光:$AmbientLightNum 
                    """.trimMargin();
                    LogUtils.d(TAG, "\"\n" + msg)
                }
            }
        })
    }

    /**
     * 删除心电
     */
    fun deleteEcg() {
        LogUtils.d(TAG, "deleteEcg")
        // The argument is a fixed constant, so every call sends the same delete request, and its
        // response is ignored.
        YCBTClient.collectDeleteEcgPpg(722420001) { _, _, _ -> }
    }

    /**
     * 开启体温监测
     */
    fun openStartMeasure() {
        LogUtils.d(TAG, "openStartMeasure")
        // Monitoring is always enabled with the fixed value 10. Only the response code is logged.
        YCBTClient.settingTemperatureMonitor(true, 10) { code, _, _ ->
            LogUtils.d("温度监测开启状态：$code")
        }
    }


    /**
     * 语言设置
     */
    fun languageSetting() {
        LogUtils.d(TAG, "languageSetting")
        // Always sends language value 1 whatever the app's locale; only the response code is
        // logged.
        YCBTClient.settingLanguage(1) { code, _, _ ->
            LogUtils.d("语言设置状态：$code")
        }
    }


    /**
     * Reports the battery level through ele as (success, text). Success text is the value plus
     * "%", for example 85 becomes "85%"; failure text is an error message.
     */
    fun getDeviceInfo(ele: (Boolean, String) -> Unit) {
        LogUtils.d(TAG, "getDeviceInfo")
        //获取设备信息
        YCBTClient.getDeviceInfo(object : BleDataResponse {
            override fun onDataResponse(code: Int, ratio: Float, hashMap: HashMap<*, *>?) {
                LogUtils.d(TAG, "getDeviceInfo code:$code;;;ratio$ratio")
                if (hashMap != null) {
                    // The battery value sits in a nested "data" map. If either cast fails or a key
                    // is missing, the exception is caught and reported as ele(false, message), so
                    // the callback still runs.
                    try {
                        val resultMap = hashMap["data"] as HashMap<*, *>
                        val eleValue = resultMap["deviceBatteryValue"] as Int
                        LogUtils.d(TAG, "getDeviceInfo eleValue:$eleValue")
                        ele(true, "$eleValue%")

                    } catch (e: Exception) {
                        LogUtils.e(TAG, "获取设备信息出错" + e + " ")
                        ele(false, "获取设备信息出错:" + e.message)
                    }
                } else {
                    // An absent response map is reported as false with a generic message, not
                    // treated as an exception.
                    LogUtils.e(TAG, "hashMap is null")
                    ele(false, "获取设备信息出错")
                }
            }
        })


    }

    /**
     * 消息推送
     * @param type Int 消息类型
     */
    fun openMsg(type: Int, title:String,content:String) {
        LogUtils.e(TAG, "openMsg type:$type;;; title:$title;;; content:$content")
        // The type, title and content are sent to the device unchanged, with no connection check.
        // The response is ignored, so the caller cannot tell whether the message was delivered.
        YCBTClient.appSengMessageToDevice(type, title, content
        ) { _, _, _ ->

        }
    }
}
