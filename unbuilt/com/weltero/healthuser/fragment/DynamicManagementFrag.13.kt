package com.weltero.healthuser.fragment

import android.util.Log
import com.google.gson.Gson
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.app.MyApp
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.work.MyWorkManger
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.DynamicManagementVm
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.round
import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives watch data packets and pulls one data type at a time. The fixed order is heart rate,
 * SpO2, temperature, blood pressure, steps, sleep, then battery. Each type's callbacks keep
 * arriving until a packet carries the finish flag.
 */
class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    U66GlobalCallback.BluetoothDeviceBindingCallback,
    U66GlobalCallback.BluetoothDeviceNumberUploading,

    //J2203D
    J22GlobalCallback.BluetoothConnectCallback {
    /**
     * Per-type packet counters. Each counter is reset at 50 and when its type finishes, so the
     * next sync starts from zero.
     */
    private var sleepDataCount = 0
    private var stepDataCount = 0
    private var tiWenDataCount = 0
    private var xlvDataCount = 0
    private var xueYaDataCount = 0
    private var xyangDataCount = 0
    val modeContinue: Byte
    var modeStart: Byte

    private lateinit var deviceType: String                             // 设备的型号

    /**
     * Shared by heart rate, SpO2, temperature and blood pressure. Records accumulate here across
     * all four types and are replaced only after the blood-pressure upload.
     */
    private lateinit var j2203DataJsonArray:JSONArray               // 上传项目数据
    private lateinit var j2203BasicsDataJsonArray:JSONArray         // 上传手表原始数据

    /**
     * Holds the raw records of the type currently being received. It is cleared when that type
     * finishes, so element 0 is always the first record of the current type.
     */
    private lateinit var j2203Data: MutableList<Map<String, Any>>                             // 存放每个数据项的时间 date
    private lateinit var j2203StepDataJsonArray:JSONArray               // 上传项目数据
    private lateinit var j2203StepBasicsDataJsonArray:JSONArray         // 上传手表原始数据
    /**
     * Filled one entry per sleep packet. A header map is inserted at the front before it is
     * processed.
     */
    private val sleepMapList = mutableListOf<Map<String, Any>>()        // 收取的完整睡眠数据列表

    private var isUploadingXYang = false                    // 是否正在上传血氧
    private var isUploadingTiWen = false                    // 是否正在上传体温
    private var isUploadingXueYa = false                    // 是否正在上传血压
    private var isUploadingXLv = false                      // 是否正在上传心率
    private var isUploadingStep = false                      // 是否正在上传步数

    private var isUploading = false                      // 是否正在上传总开关

    // 按数据类型处理手环回调：计数并收集记录，一批数据结束时保存时间、上传并请求下一项数据
    override fun dataCallback(maps: Map<String, Any>) {
        super.dataCallback(maps)
        val dataType = J22BluetoothManager.getInstance().getDataType(maps)
        val isFinish = getEnd(maps)
        Log.i("dynamic dataCallback", "dataType:$dataType")
        // Data types not listed below fall through and are ignored.
        when (dataType) {
            // 心率
            "28" -> {
                xlvDataCount++
                System.out.println("心率数据=======${maps}")
                val mapList = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
                mapList.forEach { item ->
                    j2203Data.add(item)
                    val timeString = item?.get("date") as? String ?: "unknown"
                    // Device dates use the pattern yyyy.MM.dd HH:mm:ss. The parsed milliseconds
                    // are divided by 1000 below, so every "time" field is in epoch seconds.
                    val timeValue = RxTimeTool.string2Milliseconds(timeString, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                    // 解析心率值
                    val heartValue: Any = item?.get("onceHeartValue") as? String ?: 0
                    Log.i("testxym", "heartValue:$heartValue")
                    // 构建 JSONObject 对象
                    val jsonObject = JSONObject().apply {
                        put("type", 1)
                        put("oneValue", heartValue)
                        put("time", timeValue / 1000)
                    }
                    // Each record is queued twice: once in the indexed array for
                    // saveBluetoothDataRequest, and once in the labelled raw array for
                    // watchDataUpload. Neither is sent until blood pressure finishes.
                    j2203DataJsonArray.put(jsonObject)
                    // 构建 JSONObject 对象
                    val basicsJsonObject = JSONObject().apply {
                        put("数据类型", "心率数据")
                        put("type", 1)
                        put("oneValue", heartValue)
                        put("time", timeValue / 1000)
                    }
                    j2203BasicsDataJsonArray.put(basicsJsonObject)
                }

                // The counter counts callbacks (packets), not records. On every 50th packet the
                // device is asked explicitly to go on with modeContinue. Below 50, no request is
                // sent and the code waits for the next callback. A finish flag at any count resets
                // the counter, ends this type and starts the next one with modeStart.
                if (xlvDataCount == 50) {               //  在最大限制数量时
                    xlvDataCount = 0
                    if (isFinish) {                     //  在完成标志时保存时间并获取下一项数据
                        isUploadingXLv = true
                        if (j2203Data.size > 0){
                            System.out.println("心率数据=======上传了1")
                            // Element 0 is the first record received for this type since j2203Data
                            // was last cleared. Its date string is stored under this type's key,
                            // or "unknown" if the record had no date.
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======心率:$currentDate")
                            MMkvHelper.put(Const.J22_XinLv, currentDate)                          //  保存时间戳
                        }

                        // Cleared before the next type is requested, so that element 0 there
                        // belongs to the next type.
                        j2203Data.clear()
                        getJ2203XYangData(modeStart)
                    } else {                    //  未发送完成说明,还有数据，继续发送动态
                        getJ2203XLvData(modeContinue)
                    }
                }else{                          //  未达到最大限制数量时
                    if (isFinish) {
                        xlvDataCount = 0
                        isUploadingXLv = true
                        if (j2203Data.size > 0){
                            System.out.println("心率数据=======上传了2")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======心率:$currentDate")
                            MMkvHelper.put(Const.J22_XinLv, currentDate)                          //  保存时间戳
                        }

                        j2203Data.clear()
                        getJ2203XYangData(modeStart)
                    }
                }
            }

            // 血氧
            "68" -> {
                xyangDataCount ++
                System.out.println("血氧数据=======${maps}")
                val mapList = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
                mapList.forEach { item ->
                    j2203Data.add(item)
                    val timeString = item?.get("date") as? String ?: "unknown"
                    val timeValue = RxTimeTool.string2Milliseconds(timeString, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                    // 解析血氧值
                    val sPO2 = item?.get("Blood_oxygen") as? String ?: 0
                    // 构建 JSONObject 对象
                    val jsonObject = JSONObject().apply {
                        put("type", 3)
                        put("oneValue", sPO2)
                        put("time", timeValue / 1000)
                    }
                    j2203DataJsonArray.put(jsonObject)
                    // 构建 JSONObject 对象
                    val basicsJsonObject = JSONObject().apply {
                        put("数据类型", "血氧数据")
                        put("type", 3)
                        put("oneValue", sPO2)
                        put("time", timeValue / 1000)
                    }
                    j2203BasicsDataJsonArray.put(basicsJsonObject)
                }

                if (xyangDataCount == 50) {               //  在最大限制数量时
                    xyangDataCount = 0
                    if (isFinish) {                     //  在完成标志时保存时间并获取下一项数据
                        isUploadingXYang = true
                        if (j2203Data.size > 0){
                            System.out.println("血氧数据=======上传了1")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======血氧:$currentDate")
                            MMkvHelper.put(Const.J22_XueYang, currentDate)                          //  保存时间戳
                        }

                        j2203Data.clear()

                        getJ2203TiWenData(modeStart)
                    } else {                    //  未发送完成说明,还有数据，继续发送动态
                        getJ2203XYangData(modeContinue)
                    }
                }else{                          //  未达到最大限制数量时
                    if (isFinish) {
                        xyangDataCount = 0
                        isUploadingXYang = true
                        if (j2203Data.size > 0){
                            System.out.println("血氧数据=======上传了2")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======血氧:$currentDate")
                            MMkvHelper.put(Const.J22_XueYang, currentDate)                          //  保存时间戳
                        }

                        j2203Data.clear()

                        getJ2203TiWenData(modeStart)
                    }
                }
            }

            // 体温
            "62", "59" -> {
                tiWenDataCount++
                Log.i("testxym", "tiWenDataCount:$tiWenDataCount："+ "finish：$isFinish")
                System.out.println("体温数据=======${maps}")
                val mapList = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
                mapList.forEach { item ->
                    j2203Data.add(item)
                    val timeString = item?.get("date") as? String ?: "unknown"
                    val timeValue = RxTimeTool.string2Milliseconds(timeString, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                    // 解析体温值
                    val temperature = if (J22BluetoothManager.getInstance().isQ2Device(deviceType)){    //  Q2设备
                        item?.get("temperature")  as? String ?: "0.0"
                    }else{  //  体温设备
                        item?.get("axillaryTemperature")  as? String ?: "0.0"
                    }
                    val tTemperature = String.format(Locale.US, "%.1f",temperature.toDouble())
                    val result = tTemperature.split(".")
                    // 构建 JSONObject 对象
                    val jsonObject = JSONObject().apply {
                        put("type", 4)
                        put("oneValue", result[0])
                        put("twoValue", result[1])
                        put("time", timeValue / 1000)
                    }
                    j2203DataJsonArray.put(jsonObject)
                    Log.i("testxym","oneValue:$result[0]：twoValue：$result[1]")
                    // 构建 JSONObject 对象
                    val basicsJsonObject = JSONObject().apply {
                        put("数据类型", "体温数据")
                        put("type", 4)
                        put("oneValue", result[0])
                        put("twoValue", result[1])
                        put("time", timeValue / 1000)
                    }
                    j2203BasicsDataJsonArray.put(basicsJsonObject)
                }

                if (tiWenDataCount == 50) {               //  在最大限制数量时
                    tiWenDataCount = 0
                    if (isFinish) {                     //  在完成标志时保存时间并获取下一项数据
                        isUploadingTiWen = true
                        if (j2203Data.size > 0){
                            System.out.println("体温数据=======上传了1")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======体温:$currentDate")
                            MMkvHelper.put(Const.J22_TiWen, currentDate)                          //  保存时间戳
                        }

                        j2203Data.clear()

                        getJ2203XueYaData(modeStart)
                    } else {                    //  未发送完成说明,还有数据，继续发送动态
                        getJ2203TiWenData(modeContinue)
                    }
                }else{                          //  未达到最大限制数量时
                    if (isFinish) {
                        tiWenDataCount = 0
                        isUploadingTiWen = true
                        if (j2203Data.size > 0){
                            System.out.println("体温数据=======上传了2")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======体温:$currentDate")
                            MMkvHelper.put(Const.J22_TiWen, currentDate)                          //  保存时间戳
                        }

                        j2203Data.clear()

                        getJ2203XueYaData(modeStart)
                    }
                }
            }

            // 血压
            "42" -> {
                xueYaDataCount ++
                System.out.println("血压数据=======${maps}")
                val mapList = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
                mapList.forEach { item ->
                    j2203Data.add(item)
                    val timeString = item?.get("date") as? String ?: "unknown"
                    val timeValue = RxTimeTool.string2Milliseconds(timeString, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                    // 解析血压值
                    val sbp = item?.get("lowBP") as? String ?: "0"
                    val dbp = item?.get("highBP") as? String ?: "0"
                    // 构建 JSONObject 对象
                    val jsonObject = JSONObject().apply {
                        put("type", 2)
                        // oneValue carries the highBP reading, held in dbp, and twoValue carries
                        // the lowBP reading, held in sbp. The raw copy below uses the same
                        // pairing.
                        put("oneValue", dbp)
                        put("twoValue", sbp)
                        put("time", timeValue / 1000)
                    }
                    j2203DataJsonArray.put(jsonObject)
                    // 构建 JSONObject 对象
                    val basicsJsonObject = JSONObject().apply {
                        put("数据类型", "血压数据")
                        put("type", 2)
                        put("oneValue", dbp)
                        put("twoValue", sbp)
                        put("time", timeValue / 1000)
                    }
                    j2203BasicsDataJsonArray.put(basicsJsonObject)
                }

                if (xueYaDataCount == 50) {               //  在最大限制数量时
                    xueYaDataCount = 0
                    if (isFinish) {                     //  在完成标志时上传数据到服务器
                        isUploadingXueYa = true
                        if (j2203Data.size > 0){
                            System.out.println("血压数据=======上传了1")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======血压:$currentDate")
                            MMkvHelper.put(Const.J22_XueYa, currentDate)                          //  保存时间戳
                        }

                        // Heart rate, SpO2 and temperature records are only queued into these
                        // arrays; they are sent here, when blood pressure finishes. Blood pressure
                        // must stay the last of those four in the chain. Otherwise anything queued
                        // after it waits for a later blood-pressure finish.
                        if (j2203DataJsonArray.length() > 0){
                            // 上传索引数据
                            Log.i("testxym","j2203DataJsonArray:${j2203DataJsonArray.length()}")
                            mViewModel.saveBluetoothDataRequest(j2203DataJsonArray)
                        }

                        if (j2203BasicsDataJsonArray.length() > 0){
                            // 构建 JSONObject 对象
                            val basicsJsonObject = JSONObject().apply {
                                put("数据类型", "J2203蓝牙手表基础数据")
                                put("basicsDataJsonArrayList", j2203BasicsDataJsonArray)
                            }
                            Log.i("testxym", "basicsJsonArray:${basicsJsonObject.length()}")
                            // 上传原生数据
                            mViewModel.watchDataUpload(basicsJsonObject)
                        }

                        j2203Data.clear()
                        // Fresh arrays are assigned rather than emptied, so the instances just
                        // passed to the view model are left unchanged.
                        j2203DataJsonArray = JSONArray()
                        j2203BasicsDataJsonArray = JSONArray()

                        // Steps use their own arrays, so they are uploaded separately from the
                        // four types above.
                        getJ2203StepData(modeStart)
                    } else {                    //  未发送完成说明,还有数据，继续发送动态
                        getJ2203XueYaData(modeContinue)
                    }
                }else{                          //  未达到最大限制数量时
                    if (isFinish) {
                        xueYaDataCount = 0
                        isUploadingXueYa = true
                        if (j2203Data.size > 0){
                            System.out.println("血压数据=======上传了2")
                            val currentDate = j2203Data[0]?.get("date") as? String ?: "unknown"
                            System.out.println("数据保存时间=======血压:$currentDate")
                            MMkvHelper.put(Const.J22_XueYa, currentDate)                          //  保存时间戳
                        }

                        Log.i("testxym", "basicsJsonArray 2:${j2203DataJsonArray.length()}")
                        if (j2203DataJsonArray.length() > 0){
                            // 上传索引数据
                            mViewModel.saveBluetoothDataRequest(j2203DataJsonArray)
                        }

                        if (j2203BasicsDataJsonArray.length() > 0){
                            // 构建 JSONObject 对象
                            val basicsJsonObject = JSONObject().apply {
                                put("数据类型", "J2203蓝牙手表基础数据")
                                put("basicsDataJsonArrayList", j2203BasicsDataJsonArray)
                            }
                            Log.i("testxym", "basicsJsonArray 2:${basicsJsonObject.length()}")
                            // 上传原生数据
                            mViewModel.watchDataUpload(basicsJsonObject)
                        }

                        j2203Data.clear()
                        j2203DataJsonArray = JSONArray()
                        j2203BasicsDataJsonArray = JSONArray()

                        getJ2203StepData(modeStart)
                    }
                }
            }

            // 步数数据
            "25" -> {
                stepDataCount ++
                System.out.println("步数数据=======${maps}")
                val dicDataList = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
                dicDataList.forEach { item ->
                    val timeString = item?.get("date") as? String ?: "unknown"
                    val timeValue = RxTimeTool.string2Milliseconds(timeString, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                    val step = item?.get("detailMinterStep") as? String ?: "0"
                    val distance = item?.get("distance") as? String ?: "0"
                    val calories = item?.get("calories") as? String ?: "0"

                    // Local midnight today: the current date formatted as yyyy-MM-dd, with "
                    // 00:00:00" appended, parsed back to milliseconds.
                    val currentTime = RxTimeTool.string2Milliseconds("${RxTimeTool.milliseconds2String(System.currentTimeMillis(),SimpleDateFormat("yyyy-MM-dd"))} 00:00:00")
                    // Each step record is taken as the 15 minutes ending at its timestamp. A
                    // record dated 10:15:00 gives startTime 10:00:00 and endTime 10:15:00, both
                    // sent in epoch seconds.
                    val timeAfterFifteenMinutes: Long = timeValue - (15 * 60 * 1000); // 毫秒数

                    // 判断是否小于当天零点
                    if (timeValue < currentTime) {
                        return@forEach
                    }

                    // 构建 JSONObject 对象
                    JSONObject().apply {
                        put("startTime", timeAfterFifteenMinutes / 1000)
                        put("endTime", timeValue / 1000)
                        put("step", step)
                        // Calories are rounded with kotlin.math.round, which rounds halves to
                        // even: 2.5 gives 2 and 3.5 gives 4. A value that is not numeric is sent
                        // as 0.
                        put("calories", calories.toDoubleOrNull()?.let { round(it).toInt() } ?: 0)
                        put("distance", distance)
                    }.let {
                        j2203StepDataJsonArray.put(it)
                    }
                    // 构建 JSONObject 对象
                    JSONObject().apply {
                        put("startTime", timeAfterFifteenMinutes / 1000)
                        put("endTime", timeValue / 1000)
                        put("step", step)
                        put("calories", calories.toDoubleOrNull()?.let { round(it).toInt() } ?: 0)
                        put("distance", distance)
                    }.let {
                        j2203StepBasicsDataJsonArray.put(it)
                    }
                }

                if (stepDataCount == 50) {               //  在最大限制数量时
                    stepDataCount = 0

                    if (isFinish) {                     //  在完成标志时上传数据到服务器
                        if (j2203StepDataJsonArray.length() > 0){
                            // 修改上传其他数据的标志
                            isUploadingStep = true
                            System.out.println("步数数据=======上传了1")
                            mViewModel.uploadStep(j2203StepDataJsonArray)
                            val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                            // The saved time is the startTime of the first queued record, 15
                            // minutes before that record's own date. It is formatted yyyy.MM.dd
                            // HH:mm:ss, the same pattern the device dates are parsed with.
                            val saveTime = RxTimeTool.milliseconds2String(j2203StepDataJsonArray.optJSONObject(0).optLong("startTime") * 1000, simpleDateFormat)
                            MMkvHelper.put(Const.J22_Step, saveTime)           //  存储当前日期保存的数据日期
                        }
                        if (j2203StepBasicsDataJsonArray.length() > 0){
                            // 构建 JSONObject 对象
                            val basicsJsonObject = JSONObject().apply {
                                put("数据类型", "J2203蓝牙手表步数数据")
                                put("basicsDataJsonArrayList", j2203StepBasicsDataJsonArray)
                            }
                            Log.i("testxym", "basicsJsonArray 3:${basicsJsonObject.length()}")
                            // 上传原生数据
                            mViewModel.watchDataUpload(basicsJsonObject)
                        }

                        // Both step arrays hold identical records and are replaced together after
                        // upload.
                        j2203StepDataJsonArray = JSONArray()
                        j2203StepBasicsDataJsonArray = JSONArray()

                        // The next type in the chain is sleep, started fresh with modeStart.
                        getJ2203SleepData(modeStart)
                    } else {                    //  未发送完成说明,还有数据，继续发送动态
                        getJ2203StepData(modeContinue)
                    }
                }else{                          //  未达到最大限制数量时
                    if (isFinish) {
                        stepDataCount = 0

                        if (j2203StepDataJsonArray.length() > 0){
                            // 修改上传其他数据的标志
                            isUploadingStep = true
                            System.out.println("步数数据=======上传了2")
                            mViewModel.uploadStep(j2203StepDataJsonArray)
                            val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                            val saveTime = RxTimeTool.milliseconds2String(j2203StepDataJsonArray.optJSONObject(0).optLong("startTime") * 1000, simpleDateFormat)
                            MMkvHelper.put(Const.J22_Step, saveTime)           //  存储当前日期保存的数据日期
                        }
                        if (j2203StepBasicsDataJsonArray.length() > 0){
                            // 构建 JSONObject 对象
                            val basicsJsonObject = JSONObject().apply {
                                put("数据类型", "J2203蓝牙手表步数数据")
                                put("basicsDataJsonArrayList", j2203StepBasicsDataJsonArray)
                            }
                            Log.i("testxym", "basicsJsonArray 4:${basicsJsonObject.length()}")
                            // 上传原生数据
                            mViewModel.watchDataUpload(basicsJsonObject)
                        }

                        j2203StepDataJsonArray = JSONArray()
                        j2203StepBasicsDataJsonArray = JSONArray()

                        getJ2203SleepData(modeStart)
                    }
                }
            }

            // 睡眠数据
            "26" -> {
                sleepDataCount ++
                System.out.println("睡眠数据=======${maps}")
                val dicDataList = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
                if (dicDataList.isNotEmpty()){
                    // Only the first entry of each sleep packet is kept; further entries in the
                    // same packet are dropped.
                    sleepMapList.add(dicDataList[0])
                }

                if (sleepDataCount == 50) {               //  在最大限制数量时
                    sleepDataCount = 0

                    // 接收睡眠是否完成数据包
                    if (isFinish) {                     //  在完成标志时上传数据到服务器
                        if (sleepMapList.size > 0) {
                            // 创建包含时间的 map
                            val dateMap = mapOf(
                                "date" to "${
                                    adjustDateByTimeRange(
                                        RxTimeTool.getCurTimeString(
                                            SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm:ss"
                                            )
                                        )
                                    )
                                } 11:59:59",
                                "arraySleepQuality" to ""
                            )
                            // 将数据添加到列表中
                            sleepMapList.add(0, dateMap)
                            disposeJ2203SleepData()
                        }

                        // Set on finish even when no sleep entries were collected.
                        Const.J22_Data_Time = true
                    } else {                    //  未发送完成说明,还有数据，继续发送动态
                        getJ2203SleepData(modeContinue)
                    }
                }else{                          //  未达到最大限制数量时
                    if (isFinish) {
                        sleepDataCount = 0

                        if (sleepMapList.size > 0) {
                            // 创建包含时间的 map
                            val dateMap = mapOf(
                                "date" to "${
                                    adjustDateByTimeRange(
                                        RxTimeTool.getCurTimeString(
                                            SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm:ss"
                                            )
                                        )
                                    )
                                } 11:59:59",
                                "arraySleepQuality" to ""
                            )
                            // 将数据添加到列表中
                            sleepMapList.add(0, dateMap)
                            disposeJ2203SleepData()
                        }

                        Const.J22_Data_Time = true

                        // Sleep is the last data type; the battery reply arrives as type "9" and
                        // leads to the watch-data upload and work scheduling.
                        J22BluetoothManager.getInstance().getDeviceBattery()
                    }
                }
            }

            "9" -> {
                // The map is serialized with Gson and reparsed with org.json to reach the nested
                // dicData.batteryLevel. getJSONObject and getInt throw JSONException if the key is
                // missing or has the wrong type.
                val data_json = Gson().toJson(maps)
                val dicData = JSONObject(data_json).getJSONObject("dicData")
                val batteryValue = dicData.getInt("batteryLevel")
                Log.i("dynamic dataCallback","batteryLevel:${batteryValue}")
                // Device info is updated only while a device is bound, but uploadWhatchData runs
                // either way.
                if (isBindDevice()) {
                    val deviceInfoBean = DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected, "$batteryValue" + "%")
                    setDeviceInfo(deviceInfoBean)
                }
                uploadWhatchData()
                // Work is scheduled only while isUploading is set and settingLive holds a value.
                // It uses the user's bluetooth setting from that value.
                if (isUploading) mViewModel.settingLive.value?.let {
                    MyWorkManger.setMyWork(MyApp.getInstance()!!,
                        it.data.user.bluetooth)
                }
            }

        }

    }

}
