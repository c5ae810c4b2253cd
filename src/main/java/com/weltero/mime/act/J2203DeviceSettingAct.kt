/*
 * Drives the watch settings screen. It mirrors the watch's settings into the controls, sends a BLE
 * command whenever the user changes one, and runs a chained sync of the watch's health history up
 * to the server. Tapping sync waits six seconds and requests heart rate. Each reply reaches
 * dataCallback, which sorts it by data type and pages through it in batches of 50 packets. When a
 * type ends, the next is requested: heart rate, blood oxygen, temperature, blood pressure, steps,
 * sleep, then battery. Counters and JSON buffers are shared fields that each type's end branch
 * resets. Sleep is rebuilt into per-night minute status changes before upload through
 * DeviceSettingVm, whose results liveObserver watches.
 */
package com.weltero.mime.act

import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jstyle.blesdk2025_13.Util.BleSDK
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.utils.WatchDataUploadManager
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.LoadingView
import com.weltero.mime.R
import com.weltero.mime.databinding.ActJ2203DeviceSettingBinding
import com.weltero.mime.vm.DeviceSettingVm
import com.weltero.network.model.J2203SleepBean
import com.weltero.network.model.J2203SleepDataBean
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * mViewModel is the DeviceSettingVm named as BaseVmAct's type argument; uploads and the follow-up
 * daily-paper request all go through it.
 */
class J2203DeviceSettingAct : BaseVmAct<DeviceSettingVm>() {

    private val binding by lazy {
        ActJ2203DeviceSettingBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use and shown only while the sync button's six-second wait runs; the user can
     * cancel it by dismissing.
     */
    private val connectDialog by lazy {
        LoadingView.Builder(this)
            .setCancelable(true)
            .cteated()
    }

    override fun setLayout(): View {
        return binding.root
    }

    private var userId: String? = ""                                                                // 用户id
    /**
     * Read once when the activity is created. The Q2 check on this value hides several setting
     * rows, selects the temperature command and selects the temperature field read from replies.
     */
    private var deviceType: String = MMkvHelper.getString("device_Type")                            // 设备类型名称
    /**
     * Passed whenever a data type is first requested in the chain, so that type starts from its
     * beginning rather than continuing a previous page.
     */
    private var modeStart: Byte = 0                                                                 // 首次同步数据
    /**
     * Sent when a type has delivered 50 packets without its end flag, asking the watch for the
     * next batch of the same type.
     */
    private val modeContinue: Byte = 2                                                              // 继续同步数据
    private val modeDelete: Byte = -103                                                             // 删除已经同步的数据
    /**
     * Each counter counts reply packets of one type since its last request. Reaching 50 triggers
     * either a continue request or the end handling, and each getJ2203*Data call resets its
     * counter to zero.
     */
    private var sleepDataCount = 0                                                                  // 睡眠同步数量
    private var stepDataCount = 0                                                                   // 步数同步数量
    private var xlvDataCount = 0                                                                    // 心率同步数量
    private var xyangDataCount = 0                                                                  // 血氧同步数量
    private var tiWenDataCount = 0                                                                  // 体温同步数量
    private var xueYaDataCount = 0                                                                  // 血压同步数量
    /**
     * Set by the device-info branch just before it changes the time-system switch in code, so the
     * listener skips sending that change back to the watch.
     */
    private var isClick = false                                                                     // 防止进行循环调用
    /**
     * initView sends SetBrightness(5) on every open. Swallowing the first settings reply means
     * that automatic command produces no success toast, while later user changes do.
     */
    private var isHint = false                                                                      // 首次收到设置回调时不提示

    override fun initData() {
        super.initData()
        // getStringExtra returns null when the caller put no "userID" extra, which is why the
        // field is nullable.
        userId = intent.getStringExtra("userID")
    }

    override fun initView() {
        super.initView()
        // 设置状态栏高度
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.wear_manager)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // Q2 devices get a reduced screen: the AI reminder, raise-to-wake, time system and
        // brightness rows are removed from layout with GONE.
        if (J22BluetoothManager.instance.isQ2Device(deviceType)) {
            binding.llAiRemind.visibility = View.GONE
            binding.flRaiseYourWrist.visibility = View.GONE                     // 抬手亮屏
            binding.flTimeSystem.visibility = View.GONE                         // 时间制
            binding.flSettingLuminance.visibility = View.GONE                   // 亮度
        }
        // 抬手亮屏监听
        binding.sbRaiseYourWristSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            sendValue(BleSDK.setWristOnEnable(isChecked))
        }
        // 设置亮度监听
        binding.vSettingLuminance.setOnStarSelectedListener {
            // The star count chosen on the rating view is sent unchanged as the brightness level.
            sendValue(BleSDK.SetBrightness(it))
        }
        // 切换时间制的监听
        binding.checkTimeSystem.setOnCheckedChangeListener { _, isChecked ->
            if (isClick) {
                isClick = false
                return@setOnCheckedChangeListener
            }
            // 设置时间制
            sendValue(BleSDK.SetTimeModeUnit(isChecked))
        }
        // 设置运动目标和卡路里
        binding.flSettingTarget.setOnClickListener {
            // bundle is shared state, so it is emptied before each navigation to keep extras from
            // an earlier route from leaking into the target screen.
            bundle.clear()
            RouteManager.goAct("/mine/com/xty/health/act/J2203SettingDeviceTargetAct", bundle)
        }
        // 健康久坐提醒
        binding.flSettingSedentaryReminder.setOnClickListener {
            bundle.clear()
            RouteManager.goAct("/mine/com/xty/health/act/J2203SedentaryReminderAct", bundle)
        }
        // 设置智能闹钟
        binding.flOnlyAlarmClock.setOnClickListener {
            bundle.clear()
            RouteManager.goAct("/mine/com/xty/health/act/J2203SmartAlarmClockAct", bundle)
        }
        // 同步数据
        binding.flJ2203SynchronousData.setOnClickListener {
            // Const.J22_Data_Time is set to false here and back to true only when the sleep step,
            // the last one in the chain, ends.
            connectDialog.show()
            Const.J22_Data_Time = false
            // 开启协程
            CoroutineScope(Dispatchers.Main).launch {
                delay(6000)
                if (isFinishing || isDestroyed) return@launch
                // getJ2203XLvData only queues the heart-rate request and returns Unit, so result
                // always prints as Unit; the data itself arrives later in dataCallback.
                val result = withContext(Dispatchers.IO) {
                    getJ2203XLvData(modeStart)
                }
                // The dialog closes and the success toast appears right after the first request is
                // sent. The rest of the chain keeps running through dataCallback afterwards.
                connectDialog.dismiss()
                CommonToastUtils.showSucceedToast("同步数据成功")
                println("结果是：$result")
            }
        }
        // 同步设备信息
        sendValue(BleSDK.GetDeviceInfo())
        // 设置亮度为5
        sendValue(BleSDK.SetBrightness(5))
    }

    override fun liveObserver() {
        // After vital-sign data is saved, the daily-paper request runs; its result, observed
        // below, is the only one here that shows the user a toast.
        mViewModel.saveBluetoothData.observe(this) {
            println("重复了========数据")
            mViewModel.bluetoothDataHandleDailyPaperRequest()
        }
        // 步数数据上传成功回调
        mViewModel.uploadStep.observe(this) {
            println("重复了========步数")
        }
        // 睡眠数据上传成功回调
        mViewModel.saveBluetoothSleepData.observe(this) {
            println("重复了========睡眠")
        }
        mViewModel.bluetoothDataHandleDailyPaperData.observe(this) {
            CommonToastUtils.showSucceedToast(R.string.upload_data_success)
        }
    }

    /**
     *
     * 功能描述：J2203手表同步体征数值--心率
     *
     */
    private fun getJ2203XLvData(mode: Byte) {
        // Resets the paging counter before requesting. The chain expects the reply under data type
        // "28", whose end branch then moves on to blood oxygen.
        xlvDataCount = 0
        var startHR_time = MMkvHelper.getString(Const.J22_XinLv)
        if (TextUtils.isEmpty(startHR_time)) {
            startHR_time = ""
        }
        // The mode byte decides between starting fresh (0) and fetching the next page (2); the
        // start-time argument is passed as an empty string.
        sendValue(BleSDK.GetStaticHRWithMode(mode, ""))
    }

    /**
     *
     * 功能描述：J2203手表同步体征数值--血氧
     *
     */
    private fun getJ2203XYangData(modeValue: Byte) {
        // Replies are expected under type "68"; when that type ends, the chain moves on to
        // temperature with modeStart.
        xyangDataCount = 0
        var startHR_time = MMkvHelper.getString(Const.J22_XueYang)
        if (TextUtils.isEmpty(startHR_time)) {
            startHR_time = ""
        }
        sendValue(BleSDK.Obtain_The_data_of_manual_blood_oxygen_test(modeValue, ""))
    }

    /**
     *
     * 功能描述：J2203手表同步体征数值--体温
     *
     */
    private fun getJ2203TiWenData(modeValue: Byte) {
        tiWenDataCount = 0
        var startHR_time = MMkvHelper.getString(Const.J22_TiWen)
        // 判断是否是Q6设备
        if (J22BluetoothManager.instance.isQ2Device(deviceType)) {
            if (TextUtils.isEmpty(startHR_time)) {
                startHR_time = ""
            }
            sendValue(BleSDK.GetTemperature_historyDataWithMode(modeValue, ""))
        } else {
            if (TextUtils.isEmpty(startHR_time)) {
                startHR_time = ""
            }
            sendValue(BleSDK.GetAxillaryTemperatureDataWithMode(modeValue, ""))
        }
    }

    /**
     *
     * 功能描述：J2203手表同步体征数值--血压
     *
     */
    private fun getJ2203XueYaData(modeValue: Byte) {
        // Although the command is the HRV query, the chain handles its replies under type "42",
        // which reads lowBP and highBP. When it ends, the chain moves on to steps.
        xueYaDataCount = 0
        var startHR_time = MMkvHelper.getString(Const.J22_XueYa)
        if (TextUtils.isEmpty(startHR_time)) {
            startHR_time = ""
        }
        sendValue(BleSDK.GetHRVDataWithMode(modeValue, ""))
    }

    /**
     * 功能描述：J2203手表同步步数
     */
    private fun getJ2203StepData(modeValue: Byte) {
        // Replies are expected under type "25"; only records from today survive that branch, and
        // its end starts the sleep request.
        stepDataCount = 0
        var startHR_time = MMkvHelper.getString(Const.J22_Step)
        if (TextUtils.isEmpty(startHR_time)) {
            startHR_time = ""
        }
        sendValue(BleSDK.GetDetailActivityDataWithMode(modeValue, ""))
    }

    /**
     * 功能描述：J2203手表同步睡眠
     */
    private fun getJ2203SleepData(modeValue: Byte) {
        // Replies are expected under type "26"; when that type ends, the collected nights are
        // processed and the battery is read.
        sleepDataCount = 0
        var startHR_time = MMkvHelper.getString(Const.J22_Sleep)
        if (TextUtils.isEmpty(startHR_time)) {
            startHR_time = ""
        }
        sendValue(BleSDK.GetDetailSleepDataWithMode(modeValue, ""))
    }

    /**
     * Upload-format entries for heart rate, oxygen, temperature and blood pressure. Only the
     * blood-pressure end branch uploads and resets it, so it holds all four types by then.
     */
    private var j2203DataJsonArray = JSONArray()
    /**
     * Mirrors j2203DataJsonArray but tags each entry with a Chinese type label; it is sent as one
     * watchDataUpload payload at blood-pressure end.
     */
    private var j2203BasicsDataJsonArray = JSONArray()
    /**
     * Raw records of the vital type currently syncing. Each type's end branch saves the date of
     * element 0 as that type's resume time and then clears the list.
     */
    private var j2203Data = mutableListOf<Map<String, Any>>()

    // J2203 步数JsonArray
    private var j2203StepDataJsonArray = JSONArray()
    /**
     * Parallel copy of the step entries, sent through watchDataUpload instead of uploadStep; both
     * arrays are replaced together when steps end.
     */
    private var j2203StepBasicsDataJsonArray = JSONArray()

    // J2203 睡眠JsonArray
    private var j2203SleepDataJsonArray = JSONArray()
    private var j2203SleepBasicsDataJsonArray = JSONArray()


    // 睡眠数据=================================项目上传需要的处理
    private val sleepDataList = mutableListOf<J2203SleepDataBean>()//睡眠数据list集合
    /**
     * Holds only the first record of each sleep packet, plus the placeholder inserted at index 0
     * when sleep ends.
     */
    private val sleepMapList = mutableListOf<Map<String, Any>>() //睡眠原始数据

    /**
     * Central receiver for every watch reply. It converts the raw map through J22BluetoothManager
     * and branches on the data-type string. The vital and step branches also decide what to
     * request next, so this method is what advances the sync chain.
     */
    override fun dataCallback(maps: MutableMap<String, Any>) {
        super.dataCallback(maps)
        val dicData = J22BluetoothManager.instance.getData(maps)
        // The end flag marks the last packet of the current type; together with the 50-packet
        // count it decides between continuing, finishing, or just waiting for more packets.
        val end = getEnd(maps)
        val dataType = J22BluetoothManager.instance.getDataType(maps)
        when (dataType) {  //根据字段找到数据类型
            "5" -> { //设置结果
                if (!isHint) {
                    isHint = true
                    return
                }
                CommonToastUtils.showSucceedToast("设置成功")
            }

            "4" -> { //设备信息
                println("设备信息========$dicData")
                // 亮度等级           dcreenBrightness
                val background = dicData["dcreenBrightness"] as String?
                if (background != null) {
                    // The star view shows the watch's current brightness level as its selected
                    // star count.
                    binding.vSettingLuminance.selectedStars = background.toInt()
                }
                // 抬手亮屏           wristOn
                val switchButton = dicData["wristOn"] as String?
                if (switchButton != null) {
                    binding.sbRaiseYourWristSwitchButton.isChecked = switchButton.toInt() == 1
                }
                // 时间单位           timeUnit
                val timeSystem = dicData["timeUnit"] as String?
                if (timeSystem != null) {
                    // 选中状态将被改变时，跳过监听中的下发指令
                    if ((!binding.checkTimeSystem.isChecked && timeSystem.toInt() == 1) || (binding.checkTimeSystem.isChecked && timeSystem.toInt() == 0)) {
                        isClick = true
                    }
                    binding.checkTimeSystem.isChecked = timeSystem.toInt() == 1
                }
            }

            "42" -> {   //血压数据
                xueYaDataCount++
                println("血压数据=======$maps")
                (maps["dicData"] as? List<Map<String, Any>> ?: emptyList()).forEach {
                    j2203Data.add(it)
                    val dateString = it["date"] as? String ?: "unknown"
                    // Vital-sign dates use dot-separated dates, unlike the dash-separated sleep
                    // timestamps parsed later.
                    val format = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                    val milliseconds = RxTimeTool.string2Milliseconds(dateString, format)
                    val lowBP = it["lowBP"] as? String ?: "0"                           // 低压
                    val highBP = it["highBP"] as? String ?: "0"                         // 高压
                    val json = JSONObject()
                    json.put("type", 2)
                    json.put("oneValue", highBP)
                    json.put("twoValue", lowBP)
                    // The server entry stores time in whole seconds; for example,
                    // 1,700,000,000,999 ms becomes 1,700,000,000.
                    json.put("time", milliseconds / 1000)
                    j2203DataJsonArray.put(json)
                    val basicsJson = JSONObject()
                    basicsJson.put("数据类型", "血压数据")
                    basicsJson.put("type", 2)
                    basicsJson.put("oneValue", highBP)
                    basicsJson.put("twoValue", lowBP)
                    basicsJson.put("time", milliseconds / 1000)
                    j2203BasicsDataJsonArray.put(basicsJson)
                }
                // At exactly 50 packets, either the type finishes (end set) or the next page is
                // requested. Below 50 with no end flag, nothing is sent and the code waits for
                // further packets.
                if (xueYaDataCount == 50) {
                    xueYaDataCount = 0
                    if (end) {
                        if (j2203Data.size > 0) {
                            println("血压数据=======上传了1")
                            // The date of the first buffered record is stored as the resume point
                            // for this type.
                            val highBP = j2203Data[0]["date"] as? String ?: "unknown"
                            println("数据保存时间=======血压:$highBP")
                            MMkvHelper.put(Const.J22_XueYa, highBP)
                        }
                        // Because the heart-rate, oxygen and temperature branches leave the JSON
                        // arrays intact, this single upload also carries their entries.
                        if (j2203DataJsonArray.length() > 0) {
                            mViewModel.saveBluetoothDataRequest(j2203DataJsonArray)
                        }
                        if (j2203BasicsDataJsonArray.length() > 0) {
                            val json = JSONObject()
                            json.put("数据类型", "J2203蓝牙手表基础数据")
                            json.put("basicsDataJsonArrayList", j2203BasicsDataJsonArray)
                            mViewModel.watchDataUpload(json)
                        }
                        j2203Data.clear()
                        j2203DataJsonArray = JSONArray()
                        j2203BasicsDataJsonArray = JSONArray()
                        // Blood pressure is the last vital type; steps start next, from the
                        // beginning.
                        getJ2203StepData(modeStart)
                    } else {
                        getJ2203XueYaData(modeContinue)
                    }
                } else if (end) {
                    xueYaDataCount = 0
                    if (j2203Data.size > 0) {
                        println("血压数据=======上传了2")
                        val highBP = j2203Data[0]["date"] as? String ?: "unknown"
                        println("数据保存时间=======血压:$highBP")
                        MMkvHelper.put(Const.J22_XueYa, highBP)
                    }
                    if (j2203DataJsonArray.length() > 0) {
                        mViewModel.saveBluetoothDataRequest(j2203DataJsonArray)
                    }
                    if (j2203BasicsDataJsonArray.length() > 0) {
                        val json = JSONObject()
                        json.put("数据类型", "J2203蓝牙手表基础数据")
                        json.put("basicsDataJsonArrayList", j2203BasicsDataJsonArray)
                        mViewModel.watchDataUpload(json)
                    }
                    j2203Data.clear()
                    j2203DataJsonArray = JSONArray()
                    j2203BasicsDataJsonArray = JSONArray()
                    getJ2203StepData(modeStart)
                }
            }

            "59", "62" -> {   //体温数据
                tiWenDataCount++
                println("体温数据=======$maps")
                (maps["dicData"] as? List<Map<String, Any>> ?: emptyList()).forEach {
                    j2203Data.add(it)
                    val dateString = it["date"] as? String ?: "unknown"
                    val format = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                    val milliseconds = RxTimeTool.string2Milliseconds(dateString, format)
                    // The field read must match the command chosen in getJ2203TiWenData for the
                    // same device type.
                    val temperature = if (J22BluetoothManager.instance.isQ2Device(deviceType)) {
                        it["temperature"] as? String ?: "0.0"
                    } else {
                        it["axillaryTemperature"] as? String ?: "0.0"                   // 腋温
                    }
                    // Locale.US keeps a dot as the decimal separator so the split works. Example:
                    // "36.46" formats to "36.5" and becomes oneValue "36", twoValue "5".
                    val roundedTemperature = String.format(Locale.US, "%.1f", temperature.toDouble())
                    val split = roundedTemperature.split(".")
                    val json = JSONObject()
                    json.put("type", 4)
                    json.put("oneValue", split[0])
                    json.put("twoValue", split[1])
                    json.put("time", milliseconds / 1000)
                    j2203DataJsonArray.put(json)
                    val basicsJson = JSONObject()
                    basicsJson.put("数据类型", "体温数据")
                    basicsJson.put("type", 4)
                    basicsJson.put("oneValue", split[0])
                    basicsJson.put("twoValue", split[1])
                    basicsJson.put("time", milliseconds / 1000)
                    j2203BasicsDataJsonArray.put(basicsJson)
                }
                if (tiWenDataCount == 50) {
                    tiWenDataCount = 0
                    if (end) {
                        if (j2203Data.size > 0) {
                            println("体温数据=======上传了1")
                            val axillaryTemperature = j2203Data[0]["date"] as? String ?: "unknown"
                            println("数据保存时间=======体温:$axillaryTemperature")
                            MMkvHelper.put(Const.J22_TiWen, axillaryTemperature)
                        }
                        // Only the raw list is cleared; the temperature JSON entries stay buffered
                        // until the blood-pressure end branch uploads them.
                        j2203Data.clear()
                        // Temperature hands over to blood pressure, starting from the beginning.
                        getJ2203XueYaData(modeStart)
                    } else {
                        getJ2203TiWenData(modeContinue)
                    }
                } else if (end) {
                    tiWenDataCount = 0
                    if (j2203Data.size > 0) {
                        println("体温数据=======上传了2")
                        val axillaryTemperature = j2203Data[0]["date"] as? String ?: "unknown"
                        println("数据保存时间=======体温:$axillaryTemperature")
                        MMkvHelper.put(Const.J22_TiWen, axillaryTemperature)
                    }
                    j2203Data.clear()
                    getJ2203XueYaData(modeStart)
                }
            }

            "68" -> {   //血氧数据
                xyangDataCount++
                println("血氧数据=======$maps")
                (maps["dicData"] as? List<Map<String, Any>> ?: emptyList()).forEach {
                    j2203Data.add(it)
                    val dateString = it["date"] as? String ?: "unknown"
                    val format = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                    val milliseconds = RxTimeTool.string2Milliseconds(dateString, format)
                    // A missing value falls back to the Int 0 rather than a string; JSONObject.put
                    // accepts either type.
                    val bloodOxygen = it["Blood_oxygen"] as? String ?: 0                // 血氧数据
                    val json = JSONObject()
                    json.put("type", 3)
                    json.put("oneValue", bloodOxygen)
                    json.put("time", milliseconds / 1000)
                    j2203DataJsonArray.put(json)
                    val basicsJson = JSONObject()
                    basicsJson.put("数据类型", "血氧数据")
                    basicsJson.put("type", 3)
                    basicsJson.put("oneValue", bloodOxygen)
                    basicsJson.put("time", milliseconds / 1000)
                    j2203BasicsDataJsonArray.put(basicsJson)
                }
                if (xyangDataCount == 50) {
                    xyangDataCount = 0
                    if (end) {
                        if (j2203Data.size > 0) {
                            println("血氧数据=======上传了1")
                            val bloodOxygen = j2203Data[0]["date"] as? String ?: "unknown"
                            println("数据保存时间=======血氧:$bloodOxygen")
                            MMkvHelper.put(Const.J22_XueYang, bloodOxygen)
                        }
                        j2203Data.clear()
                        // Blood oxygen hands over to temperature.
                        getJ2203TiWenData(modeStart)
                    } else {
                        getJ2203XYangData(modeContinue)
                    }
                } else if (end) {
                    xyangDataCount = 0
                    if (j2203Data.size > 0) {
                        println("血氧数据=======上传了2")
                        val bloodOxygen = j2203Data[0]["date"] as? String ?: "unknown"
                        println("数据保存时间=======血氧:$bloodOxygen")
                        MMkvHelper.put(Const.J22_XueYang, bloodOxygen)
                    }
                    j2203Data.clear()
                    getJ2203TiWenData(modeStart)
                }
            }

            "28" -> {   //心率数据
                xlvDataCount++
                println("心率数据=======$maps")
                (maps["dicData"] as? List<Map<String, Any>> ?: emptyList()).forEach {
                    j2203Data.add(it)
                    val dateString = it["date"] as? String ?: "unknown"
                    val format = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                    val milliseconds = RxTimeTool.string2Milliseconds(dateString, format)
                    // As with oxygen, a missing value falls back to the Int 0 and is stored as a
                    // number.
                    val heartValue = it["onceHeartValue"] as? String ?: 0               // 心率值
                    val json = JSONObject()
                    json.put("type", 1)
                    json.put("oneValue", heartValue)
                    json.put("time", milliseconds / 1000)
                    j2203DataJsonArray.put(json)
                    val basicsJson = JSONObject()
                    basicsJson.put("数据类型", "心率数据")
                    basicsJson.put("type", 1)
                    basicsJson.put("oneValue", heartValue)
                    basicsJson.put("time", milliseconds / 1000)
                    j2203BasicsDataJsonArray.put(basicsJson)
                }
                if (xlvDataCount == 50) {
                    xlvDataCount = 0
                    if (end) {
                        if (j2203Data.size > 0) {
                            println("心率数据=======上传了1")
                            val heartDate = j2203Data[0]["date"] as? String ?: "unknown"
                            println("数据保存时间=======心率:$heartDate")
                            MMkvHelper.put(Const.J22_XinLv, heartDate)
                        }
                        j2203Data.clear()
                        // Heart rate, the first type requested, hands over to blood oxygen.
                        getJ2203XYangData(modeStart)
                    } else {
                        getJ2203XLvData(modeContinue)
                    }
                } else if (end) {
                    xlvDataCount = 0
                    if (j2203Data.size > 0) {
                        println("心率数据=======上传了2")
                        val heartDate = j2203Data[0]["date"] as? String ?: "unknown"
                        println("数据保存时间=======心率:$heartDate")
                        MMkvHelper.put(Const.J22_XinLv, heartDate)
                    }
                    j2203Data.clear()
                    getJ2203XYangData(modeStart)
                }
            }

            "26" -> {   //睡眠数据
                sleepDataCount++
                println("睡眠数据=======$maps")
                val sleepList = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
                // Packets with an empty list add nothing but still count toward the 50.
                if (sleepList.isNotEmpty()) {
                    sleepMapList.add(sleepList[0])
                }
                if (sleepDataCount == 50) {
                    sleepDataCount = 0
                    if (end) {
                        if (sleepMapList.size > 0) {
                            // 获取一个空数据
                            val realTimeJson = mutableMapOf<String, Any>()
                            // The placeholder is dated 11:59:59 on the night date of now. Before
                            // 20:00 that is today; from 20:00 it is tomorrow. A night is stored in
                            // sleepDataList only when a later record falls outside it, so this
                            // late-dated entry, if it passes the night filter, lets the final real
                            // night be stored.
                            val toMorrow = adjustDateByTimeRange(RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                            realTimeJson["date"] =  "$toMorrow 11:59:59"
                            realTimeJson["arraySleepQuality"] =  ""
                            sleepMapList.add(0, realTimeJson)
                            // This step uploads the sleep data and clears sleepMapList and the
                            // other sleep buffers.
                            disposeJ2203SleepData()
                        }
                        Const.J22_Data_Time = true
                        // Reading the battery is the last step of the sync chain; no further data
                        // request follows.
                        J22BluetoothManager.instance.getDeviceBattery() //读取手表电量
                    } else {
                        getJ2203SleepData(modeContinue)
                    }
                } else if (end) {
                    sleepDataCount = 0
                    if (sleepMapList.size > 0) {
                        // 获取一个空数据
                        val realTimeJson = mutableMapOf<String, Any>()
                        val toMorrow = adjustDateByTimeRange(RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                        realTimeJson["date"] =  "$toMorrow 11:59:59"
                        realTimeJson["arraySleepQuality"] =  ""
                        sleepMapList.add(0, realTimeJson)
                        disposeJ2203SleepData()
                    }
                    Const.J22_Data_Time = true
                    // The battery is read whenever the sleep step ends.
                    J22BluetoothManager.instance.getDeviceBattery() //读取手表电量
                }
            }

            "25" -> {   //步数数据
                stepDataCount++
                println("步数数据=======$maps")
                (maps["dicData"] as? List<Map<String, Any>> ?: emptyList()).forEach {
                    val dateString = it["date"] as? String ?: "unknown"
                    val format = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
                    val milliseconds = RxTimeTool.string2Milliseconds(dateString, format)
                    val detailMinterStep = it["detailMinterStep"] as? String ?: "0"     // 步数
                    val distance = it["distance"] as? String ?: "0"                     // 距离
                    val calories = it["calories"] as? String ?: "0"                     // 卡路里
                    // Today's local midnight, for example "yyyy-MM-dd 00:00:00" of the current
                    // day, in milliseconds.
                    val endDateStr = RxTimeTool.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd")) + " 00:00:00"
                    val endCurMilliseconds = RxTimeTool.string2Milliseconds(endDateStr)
                    // Each step record is treated as a 15-minute slot: endTime equals startTime
                    // plus 900 seconds.
                    val startCurMilliseconds = milliseconds + (15 * 60 * 1000)
                    // Records that start before today's midnight are dropped, so only today's
                    // steps are uploaded.
                    if (milliseconds < endCurMilliseconds) return@forEach
                    val json = JSONObject()
                    json.put("startTime", milliseconds / 1000)
                    json.put("endTime", startCurMilliseconds / 1000)
                    json.put("step", detailMinterStep)
                    // Math.rint rounds half to even: "12.5" gives 12, "12.6" gives 13, and a
                    // non-numeric value gives 0.
                    json.put("calories", calories.toDoubleOrNull()?.let { Math.rint(it).toInt() } ?: 0)
                    json.put("distance", distance)
                    j2203StepDataJsonArray.put(json)
                    val stepJson = JSONObject()
                    stepJson.put("startTime", milliseconds / 1000)
                    stepJson.put("endTime", startCurMilliseconds / 1000)
                    stepJson.put("step", detailMinterStep)
                    stepJson.put("calories", calories.toDoubleOrNull()?.let { Math.rint(it).toInt() } ?: 0)
                    stepJson.put("distance", distance)
                    j2203StepBasicsDataJsonArray.put(stepJson)
                }
                if (stepDataCount == 50) {
                    stepDataCount = 0
                    if (end) {
                        if (j2203StepDataJsonArray.length() > 0) {
                            println("步数数据=======上传了1")
                            mViewModel.uploadStep(j2203StepDataJsonArray)
                            // The startTime of the first kept entry is converted back to the
                            // dotted date format and stored as the step resume point.
                            val optLong = j2203StepDataJsonArray.optJSONObject(0).optLong("startTime")
                            val startTime = RxTimeTool.milliseconds2String(optLong * 1000, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                            MMkvHelper.put(Const.J22_Step, startTime)
                        }
                        if (j2203StepBasicsDataJsonArray.length() > 0) {
                            val json = JSONObject()
                            json.put("数据类型", "J2203蓝牙手表步数数据")
                            json.put("basicsDataJsonArrayList", j2203StepBasicsDataJsonArray)
                            mViewModel.watchDataUpload(json)
                        }
                        j2203StepDataJsonArray = JSONArray()
                        j2203StepBasicsDataJsonArray = JSONArray()
                        // Steps hand over to sleep, the last data type in the chain.
                        getJ2203SleepData(modeStart)
                    } else {
                        getJ2203StepData(modeContinue)
                    }
                } else if (end) {
                    stepDataCount = 0
                    if (j2203StepDataJsonArray.length() > 0) {
                        println("步数数据=======上传了2")
                        mViewModel.uploadStep(j2203StepDataJsonArray)
                        val optLong = j2203StepDataJsonArray.optJSONObject(0).optLong("startTime")
                        val startTime = RxTimeTool.milliseconds2String(optLong * 1000, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                        MMkvHelper.put(Const.J22_Step, startTime)
                    }
                    if (j2203StepBasicsDataJsonArray.length() > 0) {
                        val json = JSONObject()
                        json.put("数据类型", "J2203蓝牙手表步数数据")
                        json.put("basicsDataJsonArrayList", j2203StepBasicsDataJsonArray)
                        mViewModel.watchDataUpload(json)
                    }
                    j2203StepDataJsonArray = JSONArray()
                    j2203StepBasicsDataJsonArray = JSONArray()
                    getJ2203SleepData(modeStart)
                }
            }
        }
    }

    /**
     * 功能描述：J2203处理睡眠数据
     */
    private fun disposeJ2203SleepData() {
        // Takes the sleep records gathered in sleepMapList and groups them into nights. Each night
        // becomes a list of minute-stamped status changes, and the last seven nights are uploaded.
        // The raw records are also sent through watchDataUpload. All sleep buffers are reset at
        // the end, even when nothing was uploaded.
        val sleepDataJsonArray = JSONArray()
        // Records that WatchDataUploadManager does not place in its night range are dropped; the
        // reversed list is then fully re-ordered by the sort below.
        val sleepMapsList = sleepMapList.filter {
            val dateString = it["date"] as? String ?: "unknown"
            WatchDataUploadManager.getInstance().isInNightRange(dateString)
        }.reversed()
        // 按时间升序排序list集合
        val sortSDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Sorting ascending by the full timestamp puts the nights in time order and makes the
        // placeholder, if kept, the last element.
        var finalDataList: List<Map<String, Any>> = sleepMapsList.sortedBy {
            val dateString = it["date"] as? String ?: "unknown"
            sortSDF.parse(dateString) ?: Date(Long.MAX_VALUE)
        }
        var thisJ2203SleepJson = ""
        finalDataList.forEach {
            val dateString = it["date"] as? String ?: "unknown"
            // 以第一条数据确定睡眠归属日期
            if (TextUtils.isEmpty(thisJ2203SleepJson)) {
                // The first record's night date, as computed by WatchDataUploadManager, becomes
                // the night currently being filled.
                thisJ2203SleepJson = WatchDataUploadManager.getInstance().adjustDateByTimeRange(dateString)
            }
            val j2203SleepDataBean = J2203SleepDataBean()
            j2203SleepDataBean.date = thisJ2203SleepJson
            // Scans every record, not just later ones, and collects all that
            // WatchDataUploadManager counts as within the current night into this night's bean.
            finalDataList.forEach { forebache ->
                val timeRanges = forebache["arraySleepQuality"] as? String ?: "unknown"
                val dateString = forebache["date"] as? String ?: "unknown"
                if (WatchDataUploadManager.getInstance().isTimeWithin(thisJ2203SleepJson, dateString)) {
                    val sleepList = J2203SleepDataBean.SleepList(dateString, timeRanges)
                    j2203SleepDataBean.sleepList.add(sleepList)
                }
            }
            // 当前数据不属于该晚时保存该晚数据并切换日期
            if (!WatchDataUploadManager.getInstance().isTimeWithin(thisJ2203SleepJson, dateString)) {
                sleepDataList.add(j2203SleepDataBean)
                thisJ2203SleepJson = WatchDataUploadManager.getInstance().adjustDateByTimeRange(dateString)
            }
            // Every sorted record, including any kept placeholder, goes into the raw upload
            // unchanged.
            sleepDataJsonArray.put(it)
        }
        println("睡眠数据=======整理${Gson().toJson(sleepDataList)}")
        if (sleepDataList.isNotEmpty()) {
            val resultJsonArray = JSONArray()

            sleepDataList.forEachIndexed { index, jsonData ->
                val sleepList = jsonData.sleepList
                val segmentJsonArray = JSONArray()

                if (sleepList.size > 0) {
                    var lastDateString: String = ""     // 上一段数据的日期(yyyyMMdd)
                    var lastEndDaysCount: Int = 0       // 上一段数据的分钟数
                    var lastEndTime: Int = 0            // 上一段数据的开始分钟
                    var isFillNeeded = false            // 是否已补过清醒数据

                    sleepList.forEachIndexed { itemIndex, item ->
                        val daysString = item.yyyyMMdd
                        val timeMinutes = getMinutesSinceStartOfDay(daysString)

                        // The first segment of the last night is stored as the sleep resume time.
                        if (index == sleepDataList.size - 1 && itemIndex == 0) {
                            MMkvHelper.put(Const.J22_Sleep, daysString)  // 最后一晚第一条数据的时间
                        }

                        // 提取每分钟的睡眠状态
                        val daysArray = item.statusList.trim().split("\\s+".toRegex()).map { it.toInt() }
                        // Only the first segment of each night seeds the previous-segment
                        // trackers; the gap check below needs them from the second segment on.
                        if (lastEndDaysCount == 0) {
                            lastEndDaysCount = daysArray.size
                            lastDateString = formatToCompactDate(daysString)
                            lastEndTime = timeMinutes
                        }

                        if (itemIndex != 0) {
                            // 与上一段数据不连续时，在上一段结束处补一条清醒数据
                            if ((timeMinutes - lastEndTime != lastEndDaysCount && lastEndTime < timeMinutes)
                                || (lastEndTime > timeMinutes && timeMinutes + 1440 - lastEndTime != lastEndDaysCount)) {
                                var fillMinute = lastEndTime + lastEndDaysCount
                                val fillJson = JSONObject()
                                // Past midnight, the awake entry takes the current segment's date
                                // instead of the previous segment's date, and its minute wraps
                                // below.
                                if (fillMinute > 1440) {
                                    lastDateString = formatToCompactDate(daysString)
                                }
                                fillJson.put("yyyyMMdd", lastDateString)
                                if (fillMinute > 1440) {
                                    fillMinute -= 1440
                                }
                                fillJson.put("minute", fillMinute)
                                fillJson.put("status", 3)
                                segmentJsonArray.put(fillJson)
                                isFillNeeded = true
                            }
                            // The current segment becomes the reference for the next gap check.
                            lastEndDaysCount = daysArray.size
                            lastDateString = formatToCompactDate(daysString)
                            lastEndTime = timeMinutes
                        }

                        // Starting at -1 ensures the first minute of every segment is always
                        // compared as a change; after that, only minutes whose mapped status
                        // differs produce an entry.
                        var lastState = -1
                        daysArray.forEachIndexed { elementIndex, element ->
                            val start = sleepStatusTransition(element)

                            if (lastState != start) {
                                // 刚补过清醒数据时，跳过本段开头的清醒状态
                                if (!isFillNeeded || elementIndex != 0 || start != 3) {
                                    val json = JSONObject().apply {
                                        var jsonTimeTotalCount = timeMinutes + elementIndex
                                        // Minutes past 1440 belong to the next day. Example: a
                                        // segment starting 23:50 (1430) has element 15 at 1445,
                                        // giving the next compact date and minute 5. Exactly 1440
                                        // stays on the same date.
                                        put("yyyyMMdd", if (jsonTimeTotalCount <= 1440) formatToCompactDate(daysString) else timeFormatAdd(formatToCompactDate(daysString), true))

                                        if (jsonTimeTotalCount > 1440) {
                                            jsonTimeTotalCount -= 1440
                                        }

                                        put("minute", jsonTimeTotalCount)
                                        put("status", start)
                                    }
                                    segmentJsonArray.put(json)
                                }
                                isFillNeeded = false
                            }

                            // 最后一段的最后一分钟后补一条清醒数据
                            if (itemIndex == sleepList.size - 1 && elementIndex == daysArray.size - 1) {
                                val toJson = JSONObject().apply {
                                    var jsonTimeTotalCount = elementIndex + timeMinutes
                                    put("yyyyMMdd", if (jsonTimeTotalCount <= 1440) formatToCompactDate(daysString) else timeFormatAdd(formatToCompactDate(daysString), true))

                                    if (jsonTimeTotalCount <= 1440) {
                                        jsonTimeTotalCount += 1
                                    } else {
                                        jsonTimeTotalCount += 1
                                        jsonTimeTotalCount -= 1440
                                    }

                                    put("minute", jsonTimeTotalCount)
                                    put("status", 3)
                                }
                                segmentJsonArray.put(toJson)
                            }
                            lastState = start
                        }
                    }
                }

                // A night with a single entry, such as just the closing awake marker, is not
                // uploaded.
                if (segmentJsonArray.length() > 1) {
                    val groupBean = JSONObject().apply {
                        put("date", jsonData.date) // 使用原始数据的日期作为分组标识
                        put("sleepList", segmentJsonArray)
                    }
                    resultJsonArray.put(groupBean)
                }
            }
            val takeLast = resultJsonArray
            println("睡眠数据=======整理JSON（没处理特殊数据）===$takeLast")
            if (takeLast.length() > 0) {
                val gson = Gson()
                // The JSON is round-tripped through Gson into J2203SleepBean objects so it can be
                // trimmed and re-serialised in that bean's shape.
                val t: Type = object : TypeToken<List<J2203SleepBean?>?>() {}.type
                val aBeanList = gson.fromJson<List<J2203SleepBean>>(takeLast.toString(), t)
                // 只上传最近7条
                val start = if (aBeanList.size > 7) aBeanList.size - 7 else 0
                val finalList = aBeanList.subList(start, aBeanList.size)
                val uploadBeanArray = gson.toJson(finalList)
                val listJsonArray = JSONArray(uploadBeanArray)
                println("睡眠数据=======整理上传JSON===$listJsonArray")
                mViewModel.saveBluetoothSleepDataRequest(listJsonArray)
            }

            // The raw records are sent here only when at least one night was built.
            if (sleepDataJsonArray.length() > 0) {
                val json = JSONObject()
                json.put("数据类型", "J2203蓝牙手表睡眠数据")
                json.put("dataJsonArrayList", sleepDataJsonArray)
                mViewModel.watchDataUpload(json)
            }
        }
        // Cleared whether or not anything was uploaded, so the next sync starts with empty sleep
        // buffers.
        sleepMapList.clear()
        sleepDataList.clear()
        j2203SleepDataJsonArray = JSONArray()
        j2203SleepBasicsDataJsonArray = JSONArray()
    }

    /**
     * 时间在当天20:00:00~23:59:59之间时返回次日日期，否则返回当天日期（yyyy-MM-dd），解析失败返回空字符串
     */
    private fun adjustDateByTimeRange(timeStr: String): String {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = sdf.parse(timeStr) ?: return ""

            val calendar = Calendar.getInstance()
            calendar.time = date

            // 设置时间区间：20:00:00 ~ 23:59:59
            val startTime = (calendar.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, 20)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val endTime = (calendar.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }

            // 判断是否在区间内，如果在，日期加一天
            return if (date >= startTime.time && date <= endTime.time) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                val adjustedDate = calendar.time
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(adjustedDate)
            } else {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            }
        } catch (e: Exception) {
            return ""
        }
    }

    //日期加一天
    @Throws(ParseException::class)
    private fun timeFormatAdd1(time: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = sdf.parse(time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return sdf.format(calendar.time)
    }

    /**
     * 根据当前时间判断返回时间或返回“提前一天的时间”
     *
     * @param input 输入时间字符串，格式为 "yyyy-MM-dd HH:mm:ss"
     * @return 返回格式为 "yyyy-MM-dd" 的日期字符串
     */
    private fun getDisplayDateOrOriginal(input: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val date = inputFormat.parse(input) ?: return ""
        val calendar = Calendar.getInstance().apply { time = date }

        // 构造时间区间：00:00:00 到 10:00:00
        val startTime = (calendar.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val endTime = (calendar.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // 判断是否在区间内（不包含 10:00 整点）
        val isInRange = date.after(startTime.time) && date.before(endTime.time)

        if (isInRange) {
            // 如果在 00:00 到 10:00 之间，时间往前推一天
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }

        return outputFormat.format(calendar.time)
    }

    /**
     * 判断输入时间 timeStr 是否在 styleTime 的 20:00:00 到 次日 11:00:00 之间
     *
     * @param styleTime 日期，格式为 "yyyy-MM-dd"
     * @param timeStr 时间，格式为 "yyyy-MM-dd HH:mm:ss"
     * @return true 如果在范围内，否则 false
     */
    private fun isTimeWithin(styleTime: String, timeStr: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val start = sdf.parse("$styleTime 20:00:00")
            val end = sdf.parse(timeFormatAdd(styleTime) + " 11:00:00")
            val target = sdf.parse(timeStr)!!

            return !target.before(start) && !target.after(end)
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Adds one calendar day with month and year rollover. isformat switches input and output
     * between compact "yyyyMMdd", used for sleep entries, and "yyyy-MM-dd".
     */
    @Throws(ParseException::class)
    private fun timeFormatAdd(time: String, isformat : Boolean = false): String {
        val sdf = if (isformat) SimpleDateFormat("yyyyMMdd") else SimpleDateFormat("yyyy-MM-dd")
        val date = sdf.parse(time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return sdf.format(calendar.time)
    }

    /**
     * Seconds are dropped; for example, 23:15:40 gives 23 × 60 + 15 = 1395.
     */
    private fun getMinutesSinceStartOfDay(timeStr: String): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = sdf.parse(timeStr) ?: return 0

        val calendar = Calendar.getInstance().apply { time = date }

        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)

        return hours * 60 + minutes
    }

    /**
     * Reduces a full timestamp to the compact day key used in sleep entries; for example,
     * "yyyy-MM-dd 23:15:40" becomes "yyyyMMdd" of that day.
     */
    private fun formatToCompactDate(input: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val date = inputFormat.parse(input) ?: return ""
        return outputFormat.format(date)
    }

    /**
     * Translates the watch's per-minute codes into upload statuses: 0 and 1 become 2, 2 becomes 1,
     * 3 becomes 4, and any other code becomes 3, the awake status also used for inserted gap and
     * closing entries.
     */
    private fun sleepStatusTransition(sleepStatus: Int): Int {
        return when (sleepStatus) {
            0 -> 2
            1 -> 2
            2 -> 1
            3 -> 4
            else -> 3
        }
    }
}
