/*
 * Collects health records read from several kinds of Bluetooth watch, converts them to JSON and
 * hands them to DeviceDataViewVm for upload, then follows the upload results to decide when a sync
 * round is complete. X3 devices are read through U66BluetoothManager callbacks. J2203 devices are
 * read through a chain of BleSDK requests whose replies come back through the get…Orgin handlers.
 * Other SDK lists go through getStep, getSleepNew and getAllData. The LiveData observers
 * registered by observer() advance per-category flags, store last-sync markers in MMKV, request
 * the daily report and post WatchDataUploadCompletedEvent, so observer() must run before any
 * upload starts.
 */
package com.weltero.base.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jstyle.blesdk2025_13.Util.BleSDK
import com.tamsiree.rxkit.RxTimeTool
import com.renrilin.ukprotocollibary.v2.entity.JWSleepInfo
import com.renrilin.ukprotocollibary.v2.entity.JWStepInfo
import com.weltero.base.vm.DeviceDataViewVm
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.event.WatchDataUploadCompletedEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.J2203SleepDataBean
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.RespBody
import com.weltero.network.utils.LogUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import com.weltero.network.model.SleepBean
import org.json.JSONObject

/**
 * Process-wide singleton reached through getInstance(). The private constructor stops other code
 * from creating a second instance with its own flags, buffers and view model; the observers and
 * fetch callbacks below depend on sharing these.
 */
class WatchDataUploadManager private constructor() {
    companion object {
        /**
         * The single instance, created lazily; being internal, it can also be read or replaced
         * from elsewhere in the module.
         */
        internal var instance: WatchDataUploadManager? = null

        @JvmStatic
        fun getInstance(): WatchDataUploadManager {
            // Double-checked creation: the first test skips the lock once the instance exists, and
            // the repeated test inside the lock keeps two threads that both saw null from each
            // constructing one.
            if (instance == null) {
                synchronized(WatchDataUploadManager::class.java) {
                    if (instance == null) {
                        instance = WatchDataUploadManager()
                    }
                }
            }
            return instance!!
        }
    }
    val TAG: String = javaClass.simpleName
    /**
     * Used only by observer() and clearObservers(). LiveData accepts registration and removal only
     * on the main thread, so these run there whichever thread calls them.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)
    private var isRefresh: Boolean = true
    //数据上传相关
    val deviceDataViewVm = DeviceDataViewVm()
    /**
     * Read from MMKV once at construction and refreshed only in saveBluetoothDataObserver. The
     * other observers branch on the last value read, so they do not see a change of device type
     * until a bluetooth-data save result has arrived.
     */
    private var deviceType: String = MMkvHelper.getString("device_Type")
    //继续
    private val modeContinue: Byte = 0x02
    //开始
    val modeStart: Byte = 0
    //删除
    private val modeDelete: Byte = 0x99.toByte()
    /**
     * Shared by the J2203 heart rate (type 1), blood oxygen (type 3), temperature (type 4) and
     * blood pressure (type 2) handlers, which append to it in that order. Only the blood pressure
     * finish sends it with saveBluetoothDataRequest, and then replaces it with a new empty array.
     */
    private var j2203DataJsonArray = JSONArray()
    /**
     * Holds the same records as j2203DataJsonArray, each with an added "数据类型" label. It is sent
     * once through watchDataUpload at the blood pressure finish and replaced there.
     */
    private var j2203BasicsDataJsonArray = JSONArray()
    /**
     * Raw reply maps of the J2203 data type currently being read. It is cleared at each type's
     * finish and used only to take the first entry's "date" as that type's MMKV marker.
     */
    private val j2203Data: MutableList<Map<String, Any>> = ArrayList()

    //j2203步数,睡眠
    private var j2203StepDataJsonArray = JSONArray()
    /**
     * Labelled copy of the step intervals in j2203StepDataJsonArray, sent through watchDataUpload
     * at the step finish.
     */
    private var j2203StepBasicsDataJsonArray = JSONArray()
    /**
     * Only reset to new empty arrays at the end of disposeJ2203SleepData; the sleep data itself is
     * carried by sleepMapList and sleepDataList.
     */
    private var j2203SleepDataJsonArray = JSONArray()
    private var j2203SleepBasicsDataJsonArray = JSONArray()

    /**
     * Nights built by disposeJ2203SleepData, one J2203SleepDataBean per wake-up date in time
     * order; emptied at the end of that method.
     */
    private val sleepDataList: MutableList<J2203SleepDataBean> = ArrayList()
    /**
     * The first dicData entry of each J2203 sleep reply packet, kept until the finish flag
     * arrives. A synthetic end record is inserted at index 0 before disposeJ2203SleepData runs.
     */
    private val sleepMapList: MutableList<Map<String, Any>> = ArrayList()

    /**
     * X3 step records of the batch in flight. While it is non-empty, a new step fetch result is
     * ignored; uploadStepDataObserver saves its last record's time as the step marker and empties
     * it.
     */
    private val u66StepListData = mutableListOf<JWStepInfo>()
    /**
     * X3 sleep records of the batch in flight. If a fetch result arrives while it is non-empty,
     * the result is discarded and the list emptied; the save observers empty it after an upload.
     */
    private val u66SleepListData = mutableListOf<JWSleepInfo>()

    /**
     * Counts reply packets received for each J2203 data type since its last request. Each
     * getJ2203…Data request resets its counter. Reaching 50 without the finish flag sends a
     * modeContinue request for the same type.
     */
    private var xlvDataCount: Int = 0
    private var xyangDataCount: Int = 0
    private var tiWenDataCount: Int = 0
    private var stepDataCount: Int = 0
    private var sleepDataCount: Int = 0
    private var xueYaDataCount: Int = 0

    /**
     * J2203 per-category completion flags, set when a type's finish flag arrives; step and sleep
     * are set only when they had records to upload. The J2203 branches of the observers request
     * the daily report only when all six are true.
     */
    private var isUploadingXLv = false
    private var isUploadingXYang = false
    private var isUploadingTiWen = false
    private var isUploadingStep = false
    private var isUploadingXueYa = false
    private var isUploadingSleep = false

    /**
     * Send window of the last upload, in "yyyy-MM-dd HH:mm:ss". uploadEndTime is stamped by
     * saveBluetoothDataObserver. uploadTimeData sends only when both are non-empty, and
     * watchTestDataObserver empties both after that send.
     */
    internal var uploadStartTime: String = ""
    internal var uploadEndTime: String = ""

    /**
     * X3 per-category state: 0 before any fetch in this process, 1 once the fetch callback ran, 2
     * once an upload result moved it on; resetUploadFlags turns 2 back into 1. uploadU66Data
     * itself sets only step, sleep and blood pressure to 1. The three internal flags can be
     * written from elsewhere in the module.
     */
    private var isRefreshU66XueYa: Int = 0
    internal var isRefreshU66XueYang: Int = 0
    internal var isRefreshU66XinLv: Int = 0
    internal var isRefreshU66TiWen: Int = 0
    private var isRefreshU66Step: Int = 0
    private var isRefreshU66Sleep: Int = 0

    /**
     * Result of uploadMultiple. The response is not read, so any emitted value posts a completion
     * event carrying true and asks YCBManager to delete its history with the code shown.
     */
    private val uploadMultipleObserver = Observer<RespBody<NotAccepted>> {
        LogUtils.d(TAG, "all data upload success ")
        EventBus.getDefault().post(WatchDataUploadCompletedEvent(true))
        YCBManager.deleteHistory(1348)
    }

    /**
     * Runs on every saveBluetoothData result without reading the response. It stamps uploadEndTime
     * with the current time, re-reads the device type and tries uploadTimeData, then does the
     * per-device bookkeeping below.
     */
    private val saveBluetoothDataObserver = Observer<RespBody<String>> {
        val dateTime = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        this@WatchDataUploadManager.uploadEndTime = dateTime.format(formatter)
        deviceType = MMkvHelper.getString("device_Type")
        LogUtils.i(TAG, "完成数据上传服务器 at ${uploadEndTime} $deviceType")
        uploadTimeData()
        // X3: each category whose fetch has run (1) becomes uploaded (2). The four vital-sign
        // markers get the current time, so their next fetch window starts one day before this
        // moment. Step and sleep only drop their pending batches here.
        if(deviceType.contains("X3", ignoreCase = true)){
            if (isRefreshU66XueYa == 1) {
                isRefreshU66XueYa = 2
                MMkvHelper.put(Const.U66_XueYa, System.currentTimeMillis())
            }
            if (isRefreshU66XueYang == 1) {
                isRefreshU66XueYang = 2
                MMkvHelper.put(Const.U66_XueYang, System.currentTimeMillis())
            }
            if (isRefreshU66XinLv == 1) {
                isRefreshU66XinLv = 2
                MMkvHelper.put(Const.U66_XinLv, System.currentTimeMillis())
            }
            if (isRefreshU66TiWen == 1) {
                isRefreshU66TiWen = 2
                MMkvHelper.put(Const.U66_TiWen, System.currentTimeMillis())
            }
            if (isRefreshU66Sleep == 1) {
                isRefreshU66Sleep = 2
                if (u66SleepListData.isNotEmpty())
                    u66SleepListData.clear()
            }
            if (isRefreshU66Step == 1) {
                isRefreshU66Step = 2
                if (u66StepListData.isNotEmpty())
                    u66StepListData.clear()
            }
            LogUtils.e(TAG,"${isRefreshU66TiWen}${isRefreshU66XinLv}${isRefreshU66XueYang}${isRefreshU66XueYa}${isRefreshU66Step}${isRefreshU66Sleep}")
            // Once all six X3 categories reach 2, the daily report is requested and the completion
            // event posted; when getCurrentEquipment() is true, the battery is also read. The
            // daily report result then puts every 2 back to 1 through resetUploadFlags.
            if (isRefreshU66TiWen == 2 && isRefreshU66XinLv == 2 && isRefreshU66XueYang == 2 && isRefreshU66XueYa == 2 && isRefreshU66Step == 2 && isRefreshU66Sleep == 2) {
                deviceDataViewVm.bluetoothDataHandleDailyPaperRequest()
                EventBus.getDefault().post(WatchDataUploadCompletedEvent(false, 1, null))
                if(U66BluetoothManager.getInstance().getCurrentEquipment()){
                    U66BluetoothManager.getInstance().getDeviceBattery()
                }
            }
        }
        // J2203: all six flags must be true. When they are, only step and sleep are cleared here
        // before the daily report is requested and the completion event posted.
        if(J22BluetoothManager.instance.isJ2203Device(deviceType)){
            LogUtils.i(TAG,"完成数据上传服务器 at ${isUploadingXLv} ${isUploadingXYang} $isUploadingTiWen $isUploadingXueYa $isUploadingStep $isUploadingSleep")
            if(isUploadingXLv && isUploadingXYang && isUploadingTiWen && isUploadingXueYa && isUploadingStep && isUploadingSleep){
                this@WatchDataUploadManager.isUploadingStep = false
                this@WatchDataUploadManager.isUploadingSleep = false
                LogUtils.e(TAG,"完成了-发送更新指令")
                deviceDataViewVm.bluetoothDataHandleDailyPaperRequest()
                EventBus.getDefault().post(WatchDataUploadCompletedEvent(false, 1, null))
            }
        }

        // Huawei: callOnceWithin restarts its 6-second timer on every save result, so
        // BluetoothDataSavedAction runs once, 6 s after the last result of a burst.
        if(deviceType.contains("huawei",ignoreCase = true)){
            callOnceWithin(6000){
                BluetoothDataSavedAction(this)()
            }
        }
    }
    /**
     * Main-looper handler, so the debounced block runs on the main thread.
     */
    private val debounceHandler = Handler(Looper.getMainLooper())
    private var debounceRunnable: Runnable? = null
    /**
     * Debounce: removes the pending runnable and posts the new block delayMillis later. Example
     * with 6000 ms: calls at 0 s, 2 s and 5 s cancel the first two, and only the block from the 5
     * s call runs, at 11 s. Only one runnable is tracked, so calls with different blocks also
     * cancel each other.
     */
    private fun callOnceWithin(delayMillis: Long = 1000L, block: () -> Unit) {
        debounceRunnable?.let { debounceHandler.removeCallbacks(it) }
        debounceRunnable = Runnable { block() }
        debounceHandler.postDelayed(debounceRunnable!!, delayMillis)
    }
    /**
     * Prepares the next round once the daily report answers. X3 flags at 2 drop back to 1, flags
     * still at 0 or 1 are left alone, and every J2203 flag becomes false.
     */
    private fun resetUploadFlags() {
        if (isRefreshU66XueYa == 2) {
            isRefreshU66XueYa = 1
        }
        if (isRefreshU66XueYang == 2) {
            isRefreshU66XueYang = 1
        }
        if (isRefreshU66XinLv == 2) {
            isRefreshU66XinLv = 1
        }
        if (isRefreshU66TiWen == 2) {
            isRefreshU66TiWen = 1
        }
        if (isRefreshU66Step == 2) {
            isRefreshU66Step = 1
        }
        if (isRefreshU66Sleep == 2) {
            isRefreshU66Sleep = 1
        }

        if (isUploadingXLv) {
            isUploadingXLv = false
        }
        if (isUploadingXYang) {
            isUploadingXYang = false
        }
        if (isUploadingTiWen) {
            isUploadingTiWen = false
        }
        if (isUploadingStep) {
            isUploadingStep = false
        }
        if (isUploadingXueYa) {
            isUploadingXueYa = false
        }
        if (isUploadingSleep) {
            isUploadingSleep = false
        }
    }

    /**
     * Any daily-report result, whatever its content, resets the flags.
     */
    private val bluetoothDataHandleDailyPaperObserver = Observer<RespBody<String>> {
        resetUploadFlags()
    }

    /**
     * Result of saveBluetoothSleepDataRequest, which the X3 sleep path and disposeJ2203SleepData
     * both send.
     */
    private val saveBluetoothSleepDataObserver = Observer<RespBody<String>> {
        if(deviceType.contains("X3", ignoreCase = true)) {
            // The X3 sleep marker is set to the current time on every sleep save result, even when
            // the sleep flag was not 1.
            MMkvHelper.put(Const.U66_Sleep, System.currentTimeMillis())
            if (isRefreshU66Sleep == 1) {
                isRefreshU66Sleep = 2
                if (u66SleepListData.isNotEmpty())
                    u66SleepListData.clear()
            }
            if (isRefreshU66TiWen == 2 && isRefreshU66XinLv == 2 && isRefreshU66XueYang == 2 && isRefreshU66XueYa == 2 && isRefreshU66Step == 2 && isRefreshU66Sleep == 2) {
                deviceDataViewVm.bluetoothDataHandleDailyPaperRequest()
                EventBus.getDefault().post(WatchDataUploadCompletedEvent(false, 1, null))
            }
        }
        // J2203: when all six flags are true, the daily report is requested and five flags are
        // cleared; isUploadingSleep stays true until resetUploadFlags runs.
        if(J22BluetoothManager.instance.isJ2203Device(deviceType)){
            if(isUploadingXLv && isUploadingXYang && isUploadingTiWen && isUploadingXueYa && isUploadingStep && isUploadingSleep){
                isUploadingStep = false
                isUploadingXLv = false
                isUploadingXYang = false
                isUploadingTiWen = false
                isUploadingXueYa = false
                println("重复了========睡眠")
                deviceDataViewVm.bluetoothDataHandleDailyPaperRequest()
                EventBus.getDefault().post(WatchDataUploadCompletedEvent(false, 1, null))
            }
        }
        // Q2: every sleep save result requests the daily report and posts the completion event,
        // with no flag check.
        if(J22BluetoothManager.instance.isQ2Device(deviceType)){
            deviceDataViewVm.bluetoothDataHandleDailyPaperRequest()
            EventBus.getDefault().post(WatchDataUploadCompletedEvent(false, 1, null))
        }
    }

    /**
     * Result of uploadStep, which the X3, J2203 and generic step paths all send.
     */
    private val uploadStepDataObserver = Observer<RespBody<String>> {
        if(deviceType.contains("X3", ignoreCase = true)) {
            if (isRefreshU66Step == 1) {
                isRefreshU66Step = 2
                if (u66StepListData.isNotEmpty()) {
                    // The step marker is the time of the last record in the uploaded batch, not
                    // the current time. On the next fetch, uploadU66Data drops the record equal to
                    // it so that record is not sent twice.
                    MMkvHelper.put(Const.U66_Step, u66StepListData[u66StepListData.size - 1].time)
                    u66StepListData.clear()
                }
            }
            if (isRefreshU66TiWen == 2 && isRefreshU66XinLv == 2 && isRefreshU66XueYang == 2 && isRefreshU66XueYa == 2 && isRefreshU66Step == 2 && isRefreshU66Sleep == 2) {
                deviceDataViewVm.bluetoothDataHandleDailyPaperRequest()
                EventBus.getDefault().post(WatchDataUploadCompletedEvent(false, 1, null))
            }
        }
        // J2203: the same six-flag check as the sleep observer, here leaving isUploadingStep set.
        if(J22BluetoothManager.instance.isJ2203Device(deviceType)) {
            if(isUploadingXLv && isUploadingXYang && isUploadingTiWen && isUploadingXueYa && isUploadingStep && isUploadingSleep){
                isUploadingSleep = false
                isUploadingXLv = false
                isUploadingXYang = false
                isUploadingTiWen = false
                isUploadingXueYa = false
                println("重复了========步数")
                deviceDataViewVm.bluetoothDataHandleDailyPaperRequest()
                EventBus.getDefault().post(WatchDataUploadCompletedEvent(false, 1, null))
            }
        } else {
            // Every device that isJ2203Device rejects, X3 included, gets a completion event on
            // each step result. This is in addition to any event already posted in the X3 branch
            // above.
            EventBus.getDefault().post(WatchDataUploadCompletedEvent(false, 1, null))
        }
    }

    /**
     * Result of uploadSleep from getSleepNew. The response is not read; any emitted value asks
     * YCBManager to delete its history with the code shown.
     */
    private val uploadSleepDataObserver = Observer<RespBody<String>> {
        LogUtils.d("sleep upload success ")
        YCBManager.deleteHistory(1345)
    }

    /**
     * After watchTestUpload answers, both upload times are emptied, so uploadTimeData sends
     * nothing until both are stamped again.
     */
    private val watchTestDataObserver = Observer<RespBody<Any>> {
        LogUtils.d("sleep upload success ")
        this@WatchDataUploadManager.uploadStartTime = ""
        this@WatchDataUploadManager.uploadEndTime = ""
    }

    /**
     * Attaches every result observer with observeForever; no lifecycle removes them, so they stay
     * attached until clearObservers(). The work is posted to the main thread and is not done yet
     * when this returns. observeForever delivers a LiveData's current value immediately, so a
     * result left over from an earlier round is handled again on registration.
     */
    fun observer() {
        LogUtils.e(TAG, "observer")
        mainScope.launch(Dispatchers.Main) {
            deviceDataViewVm.uploadMultiple.observeForever(uploadMultipleObserver)
            deviceDataViewVm.saveBluetoothData.observeForever(saveBluetoothDataObserver)
            deviceDataViewVm.bluetoothDataHandleDailyPaperData.observeForever(
                bluetoothDataHandleDailyPaperObserver
            )
            deviceDataViewVm.saveBluetoothSleepData.observeForever(saveBluetoothSleepDataObserver)
            deviceDataViewVm.uploadStep.observeForever(uploadStepDataObserver)
            deviceDataViewVm.uploadSleep.observeForever(uploadSleepDataObserver)
            deviceDataViewVm.watchTestUploadLiveData.observeForever(watchTestDataObserver)
        }
    }

    /**
     * Detaches the same observer instances, also through a post to the main thread; after that,
     * results of pending uploads are no longer handled.
     */
    fun clearObservers() {
        mainScope.launch(Dispatchers.Main) {
            deviceDataViewVm.uploadMultiple.removeObserver(uploadMultipleObserver)
            deviceDataViewVm.saveBluetoothData.removeObserver(saveBluetoothDataObserver)
            deviceDataViewVm.bluetoothDataHandleDailyPaperData.removeObserver(
                bluetoothDataHandleDailyPaperObserver
            )
            deviceDataViewVm.saveBluetoothSleepData.removeObserver(saveBluetoothSleepDataObserver)
            deviceDataViewVm.uploadSleep.removeObserver(uploadSleepDataObserver)
            deviceDataViewVm.uploadStep.removeObserver(uploadStepDataObserver)
            deviceDataViewVm.watchTestUploadLiveData.removeObserver(watchTestDataObserver)
        }
    }

    /**
     * Does nothing for a null context. Otherwise it starts a new main-thread coroutine, outside
     * mainScope, that runs uploadHuaWeiDeviceData with that context and device id.
     */
    fun getHuaWeiDeviceData(context: Context?, deviceId: String, huaWeiBluetoothManager: HuaWeiBluetoothManager){
        if (context != null) {
            CoroutineScope(Dispatchers.Main).launch {
                context.huaWeiDeviceDataTask(huaWeiBluetoothManager, deviceId,isRefresh)
            }
        }
    }

    /**
     * Needs U66BluetoothManager.getWatchDataStatus(); otherwise only a failure toast is shown. The X3
     * state flags follow this pattern: each fetch callback sets its flag to 1, and an upload
     * observer moves it to 2. The daily report is requested once all six are 2. Also requires a
     * user id; a null id throws.
     */
    fun uploadU66Data() {
        if (U66BluetoothManager.getInstance().getWatchDataStatus()) {
            val dateMillis = System.currentTimeMillis()
            // dayMills is 86,400,000 and weekMills is 604,800,000. Both are below Int.MAX_VALUE,
            // which matters because uploadU66HeartRateCallback narrows them with toInt().
            val dayMills = (1000 * 60 * 60 * 24).toLong()
            val weekMills = (1000 * 60 * 60 * 24 * 7).toLong()
            //获取数据------计步
            val u66StepDateMills = MMkvHelper.getLong(Const.U66_Step)
            // Each X3 category re-reads from one day before its MMKV marker up to now. Example:
            // marker M gives start M − 86,400,000 and length now − start. A marker of 0 gives a
            // negative start, so the last seven days are read instead: start now − 604,800,000,
            // length 604,800,000.
            val stepWindowStart = u66StepDateMills - dayMills
            val stepDateMills = when{
                stepWindowStart > 0 -> stepWindowStart
                else -> dateMillis - weekMills
            }
           val stepTime = when{
                stepWindowStart > 0 -> dateMillis - stepWindowStart
                else -> weekMills
            }
            U66BluetoothManager.getInstance().getStepData(
                stepDateMills,
                stepTime,
                "userUid_${CommonUtils.getMyUserId()!!}"
            ) {
                // Set to 1 as soon as the callback runs, even if nothing ends up uploaded.
                isRefreshU66Step = 1
                // A fetch result is processed only when an upload observer has emptied the
                // previous step batch; otherwise it is ignored.
                if (it.size > 0 && u66StepListData.size <= 0) {
                    // Removes the record whose time equals the stored marker, which is the last
                    // record of the previously uploaded batch.
                    var stepDateMillsIndex = -1
                    for ((index, data) in it.withIndex()) {
                        if (u66StepDateMills == data.time) {
                            stepDateMillsIndex = index
                            break
                        }
                    }
                    if (stepDateMillsIndex >= 0) it.removeAt(stepDateMillsIndex)
                    if (it.size > 0) {
                        // The newest record is held back when it is 15 minutes (900,000 ms) old or
                        // less. For example, a record 10 minutes old is removed here and fetched
                        // again in a later round, since the window reaches back a day before the
                        // marker.
                        val millis = dateMillis - it[it.size - 1].time
                        //小于15分钟不上传
                        if (millis <= 1000 * 60 * 15) it.removeAt(it.size - 1)
                    }
                    if (it.size > 0) {
                        // The pending list keeps every record left after the two removals,
                        // including ones the midnight test below skips. The marker saved later is
                        // the last of these records.
                        u66StepListData.addAll(it)
                        val jSONArray = JSONArray()
                        val uploadStepJsonArray = JSONArray()
                        // Each record is taken as the 15-minute interval ending at its time.
                        // Intervals starting before today's local midnight are skipped, so only
                        // today's steps are sent even when the window covers a week. Example: a
                        // record at 00:10 starts at 23:55 the previous day and is skipped.
                        for (data in it) {
                            val todayStartTimeMillis = RxTimeTool.string2Milliseconds(
                                RxTimeTool.milliseconds2String(
                                    System.currentTimeMillis(),
                                    SimpleDateFormat("yyyy-MM-dd")
                                ) + " 00:00:00"
                            )
                            val startTime = data.time - 15*60*1000
                            val endTime = data.time
                            if(startTime < todayStartTimeMillis) continue
                            val jSONObject = JSONObject()
                            jSONObject.put("startTime", startTime / 1000)
                            jSONObject.put("endTime", endTime / 1000)
                            jSONObject.put("step", data.stepCount)
                            jSONObject.put("calories", data.calorie)
                            jSONObject.put("distance", data.distance)
                            uploadStepJsonArray.put(jSONObject)

                            val basicsDataJson = JSONObject()
                            basicsDataJson.put("startTime", startTime / 1000)
                            basicsDataJson.put("endTime", endTime / 1000)
                            basicsDataJson.put("step", data.stepCount)
                            basicsDataJson.put("calories", data.calorie)
                            basicsDataJson.put("distance", data.distance)
                            jSONArray.put(basicsDataJson)
                        }
                        // uploadStep is called even when every record was skipped and the array is
                        // empty; the labelled copy goes to watchDataUpload only when it is
                        // non-empty.
                        deviceDataViewVm.uploadStep(uploadStepJsonArray)
                        if (jSONArray.length() > 0) {
                            val basicsJsonArray = JSONObject()
                            basicsJsonArray.put("数据类型", "X3蓝牙手表步数数据")
                            basicsJsonArray.put("dataJsonArrayList", jSONArray)
                            deviceDataViewVm.watchDataUpload(basicsJsonArray)
                        }
                    }
                }
            }

            //获取数据-----睡眠
            val u66SleepDateMills = MMkvHelper.getLong(Const.U66_Sleep)
            val sleepWindowStart = u66SleepDateMills - dayMills
            val sleepDateMills = when{
                sleepWindowStart > 0 -> sleepWindowStart
                else -> dateMillis - weekMills
            }
            val sleepDayTime = when{
                sleepWindowStart > 0 -> dateMillis - sleepWindowStart
                else -> weekMills
            }
            U66BluetoothManager.getInstance().getHistorySleepListDate(
                sleepDateMills,
                sleepDayTime,
                "userUid_${CommonUtils.getMyUserId()!!}"
            ) {
                // Set to 1 on every callback, including empty results.
                isRefreshU66Sleep = 1
                if (it.size > 0 && u66SleepListData.size <= 0) {
                    val jSONArray = JSONArray()
                    // The raw array keeps the records in the order delivered, before the sort
                    // below.
                    for (data in it) {
                        val dateSTr = RxTimeTool.milliseconds2String(
                            data.time,
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        )
                        val jSONObject = JSONObject()
                        jSONObject.put("timeDate", dateSTr)
                        jSONObject.put("timestamp", data.time)
                        jSONObject.put("sleepState", data.mode)
                        jSONArray.put(jSONObject)
                    }
                    Log.d("睡眠=====", jSONArray.toString())
                    //按时间排序
                    if(it.size > 1) it.sortBy { data -> data.time }
                    // The grouping below needs time order, so the list is sorted in place first
                    // and the pending list receives the sorted records.
                    u66SleepListData.addAll(it)
                    // Groups records into nights. time holds the first record of the current
                    // group; the window runs from 20:00 on time's date to 10:00 the next day
                    // (getTimeInterval). When a record's date differs from the previous record's,
                    // the points inside that window are emitted under the new date and time moves
                    // to this record.
                    var dateSTr = ""
                    var previousDateStr = ""
                    var time = 0L
                    val jSONArrayItems = JSONArray()
                    for ((index, data) in it.withIndex()) {
                        dateSTr = RxTimeTool.milliseconds2String(
                            data.time,
                            SimpleDateFormat("yyyy-MM-dd")
                        )
                        if (time <= 0) time = data.time
                        previousDateStr = if (index > 0) {
                            RxTimeTool.milliseconds2String(
                                it[index - 1].time,
                                SimpleDateFormat("yyyy-MM-dd")
                            )
                        } else {
                            RxTimeTool.milliseconds2String(
                                it[index].time,
                                SimpleDateFormat("yyyy-MM-dd")
                            )
                        }
                        // Example: records at 22:00 and 23:30 on day D and at 02:00 and 06:00 on
                        // D+1. time is D 22:00, so the window is D 20:00 to D+1 10:00. At the
                        // 02:00 record the date changes, and all four records fall in the window
                        // and are emitted dated D+1. time becomes D+1 02:00, and the 06:00 record
                        // emits nothing.
                        val todayStartTimeMillis = RxTimeTool.string2Milliseconds(
                            RxTimeTool.milliseconds2String(
                                time,
                                SimpleDateFormat("yyyy-MM-dd")
                            ) + " 20:00:00"
                        )
                        val todayEndTimeMillis = getTimeInterval(
                            RxTimeTool.milliseconds2String(
                                time,
                                SimpleDateFormat("yyyy-MM-dd")
                            )
                        )
                        val sleepListJsonArray = JSONArray()
                        // All records are tested against the window on each pass. Both branches
                        // give minutes since the record's own local midnight, so 02:00 becomes
                        // minute 120 with that record's own yyyyMMdd.
                        for (record in it) {
                            if (record.time in todayStartTimeMillis..todayEndTimeMillis) {
                                val jSONObject = JSONObject()
                                val string = RxTimeTool.milliseconds2String(
                                    record.time,
                                    SimpleDateFormat("yyyy-MM-dd")
                                )
                                if (TextUtils.equals(dateSTr, string)) {
                                    val dateTimeStartMillis = RxTimeTool.string2Milliseconds(
                                        "$dateSTr 00:00:00"
                                    )
                                    jSONObject.put(
                                        "minute",
                                        (record.time - dateTimeStartMillis) / 60000
                                    )
                                    jSONObject.put("status", record.mode)
                                    jSONObject.put("yyyyMMdd", string.replace("-", ""))
                                    sleepListJsonArray.put(jSONObject)
                                } else {
                                    val recordDayStartMillis = RxTimeTool.string2Milliseconds(
                                        RxTimeTool.milliseconds2String(
                                            record.time,
                                            SimpleDateFormat("yyyy-MM-dd")
                                        ) + " 00:00:00"
                                    )
                                    jSONObject.put(
                                        "minute",
                                        (record.time - recordDayStartMillis) / 60000
                                    )
                                    jSONObject.put("status", record.mode)
                                    jSONObject.put("yyyyMMdd", string.replace("-", ""))
                                    sleepListJsonArray.put(jSONObject)
                                }
                            }
                        }

                        // A group is emitted only at a date change and only with at least two
                        // points, so records that are never followed by a later date produce no
                        // group.
                        if (!TextUtils.equals(previousDateStr, dateSTr)) {
                            if (sleepListJsonArray.length() > 1) {
                                val sleepDayJson = JSONObject()
                                sleepDayJson.put("date", dateSTr)
                                sleepDayJson.put("sleepList", sleepListJsonArray)
                                jSONArrayItems.put(sleepDayJson)
                            }
                            time = data.time
                        }
                    }
                    // Nights go to saveBluetoothSleepDataRequest, whose result reaches
                    // saveBluetoothSleepDataObserver and moves the sleep flag on.
                    if (jSONArrayItems.length() > 0) deviceDataViewVm.saveBluetoothSleepDataRequest(
                        jSONArrayItems
                    )

                    if (jSONArray.length() > 0) {
                        val basicsJsonArray = JSONObject()
                        basicsJsonArray.put("数据类型", "X3蓝牙手表睡眠数据")
                        basicsJsonArray.put("dataJsonArrayList", jSONArray)
                        deviceDataViewVm.watchDataUpload(basicsJsonArray)
                    }
                } else {
                    // Reached when the fetch returned nothing or a previous batch was still
                    // pending. Either way the pending list is emptied, so the next fetch result is
                    // processed.
                    u66SleepListData.clear()
                }
            }

            //获取数据------血压
            val jSONArray = JSONArray()
            // Blood pressure entries go into these two arrays, and the same arrays are handed to
            // the heart rate callback, which receives them already holding the pressure entries.
            val basicsDataJsonArray = JSONArray()
            val u66XueYaDateMills = MMkvHelper.getLong(Const.U66_XueYa)
            val xueYaWindowStart = u66XueYaDateMills - dayMills
            val xueYaDateMills = when{
                xueYaWindowStart > 0 -> xueYaWindowStart
                else -> dateMillis - weekMills
            }
            val xueYaDayTime = when{
                xueYaWindowStart > 0 -> dateMillis - xueYaWindowStart
                else -> weekMills
            }
            // Heart rate is requested only from inside this blood pressure callback, so those two
            // run in order. The step, sleep and blood pressure requests are issued one after
            // another without waiting for each other's callbacks.
            U66BluetoothManager.getInstance().getHistoryBloodPressureListDate(
                xueYaDateMills,
                xueYaDayTime,
                "userUid_${CommonUtils.getMyUserId()!!}"
            ) {
                isRefreshU66XueYa = 1
                if (it.size > 0) {
                    for (data in it) {
                        val jSONObject = JSONObject()
                        // type 2 is blood pressure in both the X3 and J2203 paths: oneValue is the
                        // high value, twoValue the low one, and time is in seconds.
                        jSONObject.put("type", 2)
                        jSONObject.put("oneValue", data.highValue)
                        jSONObject.put("twoValue", data.lowValue)
                        jSONObject.put("time", data.time / 1000)
                        jSONArray.put(jSONObject)

                        val basicsDataJson = JSONObject()
                        basicsDataJson.put("数据类型", "血压数据")
                        basicsDataJson.put("type", 2)
                        basicsDataJson.put("oneValue", data.highValue)
                        basicsDataJson.put("twoValue", data.lowValue)
                        basicsDataJson.put("time", data.time / 1000)
                        basicsDataJsonArray.put(basicsDataJson)
                    }
                }

                //获取数据------心率
                val u66XinLvDateMills = MMkvHelper.getLong(Const.U66_XinLv)

                val xinLvWindowStart = u66XinLvDateMills - dayMills
                val xinLvDateMills = when{
                    xinLvWindowStart > 0 -> xinLvWindowStart
                    else -> dateMillis - weekMills
                }
                val xinLvDayTime = when{
                    xinLvWindowStart > 0 -> dateMillis - xinLvWindowStart
                    else -> weekMills
                }
                U66BluetoothManager.getInstance().getHistoryHeartRateListDate(
                    xinLvDateMills,
                    xinLvDayTime,
                    "userUid_${CommonUtils.getMyUserId()!!}",
                    uploadU66HeartRateCallback(
                        jSONArray,
                        basicsDataJsonArray,
                        dayMills,
                        dateMillis,
                        weekMills
                    )
                )
            }

        } else {
            // Shown when getWatchDataStatus() is false; no fetch is made and no flag changes.
            CommonToastUtils.showLoserToast("数据获取失败！")
        }
    }


    /**
     * Handles one heart-rate reply packet. Each dicData entry goes into j2203Data, and also into
     * both shared arrays as a type 1 record with its "yyyy.MM.dd HH:mm:ss" date turned into
     * seconds. A finishing packet marks the type done, stores the marker and requests blood oxygen
     * with modeStart. The 50th packet without finish requests more with modeContinue, and any
     * other packet just waits for the next.
     */
    fun getJ2203HrOrgin(maps: Map<String, Any>, finish: Boolean) {
        xlvDataCount++
        LogUtils.e(TAG, "心率上传${maps}")
        // A missing or non-list dicData counts as no entries, but the packet is still counted.
        val dicData = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
        for (map in dicData) {
            j2203Data.add(map)
            val date = map["date"] as? String ?: "unknown"
            val time = RxTimeTool.string2Milliseconds(
                date,
                SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
            )
            // A non-String value falls back to the Int 0, so oneValue may be a String or the
            // number 0.
            val heartValue = map["onceHeartValue"] as? String ?: 0
            Log.i("testxym", "heartValue:$heartValue")
            val jSONObject = JSONObject()
            jSONObject.put("type", 1)
            jSONObject.put("oneValue", heartValue)
            jSONObject.put("time", time / 1000)
            j2203DataJsonArray.put(jSONObject)
            val basicsDataJson = JSONObject()
            basicsDataJson.put("数据类型", "心率数据")
            basicsDataJson.put("type", 1)
            basicsDataJson.put("oneValue", heartValue)
            basicsDataJson.put("time", time / 1000)
            j2203BasicsDataJsonArray.put(basicsDataJson)
        }
        // The 50th packet with the finish flag is handled the same way as any finishing packet
        // below.
        if (xlvDataCount == 50) {
            xlvDataCount = 0
            if (finish) {
                isUploadingXLv = true
                if (j2203Data.size > 0) {
                    println("心率数据=======上传了1")
                    val startTimestampStr =
                        j2203Data.firstOrNull()?.get("date") as? String ?: "unknown"
                    println("数据保存时间=======心率:${startTimestampStr}")
                    // The marker is the first accumulated entry's date string; getJ2203XLvData
                    // sends it back as the start time once Const.J22_Data_Time is true.
                    MMkvHelper.put(Const.J22_XinLv, startTimestampStr)
                }
                // Cleared even when empty so the next type's marker comes from its own entries.
                j2203Data.clear()
                getJ2203XYangData(modeStart)
            } else {
                getJ2203XLvData(modeContinue)
            }
        } else {
            if (finish) {
                xlvDataCount = 0
                isUploadingXLv = true
                if (j2203Data.size > 0) {
                    println("心率数据=======上传了2")
                    val startTimestampStr =
                        j2203Data.firstOrNull()?.get("date") as? String ?: "unknown"
                    println("数据保存时间=======心率:${startTimestampStr}")
                    MMkvHelper.put(Const.J22_XinLv, startTimestampStr)
                }
                j2203Data.clear()
                getJ2203XYangData(modeStart)
            }
        }
    }

    /**
     * Same flow as getJ2203HrOrgin, for blood oxygen: type 3 records from "Blood_oxygen", marker
     * in Const.J22_XueYang, and temperature is requested next.
     */
    fun getJ2203SoOrgin(maps: Map<String, Any>, finish: Boolean) {
        xyangDataCount++
        LogUtils.e(TAG, "血氧数据上传${maps}")
        val dicData = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
        for (map in dicData) {
            j2203Data.add(map)
            val date = map["date"] as? String ?: "unknown"
            val time = RxTimeTool.string2Milliseconds(
                date,
                SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
            )
            val xValue = map["Blood_oxygen"] as? String ?: 0
            val jSONObject = JSONObject()
            jSONObject.put("type", 3)
            jSONObject.put("oneValue", xValue)
            jSONObject.put("time", time / 1000)
            j2203DataJsonArray.put(jSONObject)
            val basicsDataJson = JSONObject()
            basicsDataJson.put("数据类型", "血氧数据")
            basicsDataJson.put("type", 3)
            basicsDataJson.put("oneValue", xValue)
            basicsDataJson.put("time", time / 1000)
            j2203BasicsDataJsonArray.put(basicsDataJson)
        }
        if (xyangDataCount == 50) {
            xyangDataCount = 0
            if (finish) {
                isUploadingXYang = true
                if (j2203Data.size > 0) {
                    println("血氧数据=======上传了1")
                    val startTimestampStr =
                        j2203Data.firstOrNull()?.get("date") as? String ?: "unknown"
                    println("数据保存时间=======血氧:${startTimestampStr}")
                    MMkvHelper.put(Const.J22_XueYang, startTimestampStr)
                }
                j2203Data.clear()
                getJ2203TiWenData(modeStart)
            } else {
                getJ2203XYangData(modeContinue)
            }
        } else {
            if (finish) {
                xyangDataCount = 0
                isUploadingXYang = true
                if (j2203Data.size > 0) {
                    println("血氧数据=======上传了2")
                    val startTimestampStr =
                        j2203Data.firstOrNull()?.get("date") as? String ?: "unknown"
                    println("数据保存时间=======血氧:${startTimestampStr}")
                    MMkvHelper.put(Const.J22_XueYang, startTimestampStr)
                }
                j2203Data.clear()
                getJ2203TiWenData(modeStart)
            }
        }
    }

    /**
     * Same flow for temperature, type 4, followed by the blood pressure request. Q2 devices report
     * "temperature" and others "axillaryTemperature", the same split getJ2203TiWenData uses when
     * choosing the command; the device type is re-read from MMKV for each entry.
     */
    fun getJ2203TempOrgin(maps: Map<String, Any>, finish: Boolean) {
        tiWenDataCount++
        LogUtils.e(TAG, "体温数据=======${maps}")
        LogUtils.i(TAG, "tiWenDataCount:$tiWenDataCount：finish：${finish}")
        val dicData = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
        for (map in dicData) {
            j2203Data.add(map)
            val date = map["date"] as? String ?: "unknown"
            val time = RxTimeTool.string2Milliseconds(
                date,
                SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
            )
            val isQ2Device = J22BluetoothManager.instance.isQ2Device(MMkvHelper.getString("device_Type"))
            val temperature = (if (isQ2Device) map["temperature"] else map["axillaryTemperature"]) as? String ?: "0.0"
            // Rounded to one decimal with Locale.US so the separator is always ".", and the whole
            // and tenths parts are sent separately. Example: "36.57" → "36.6" → oneValue "36",
            // twoValue "6".
            val roundedTemperature = String.format(Locale.US, "%.1f", temperature.toDouble())
            val split = roundedTemperature.split(".")
            val jSONObject = JSONObject()
            jSONObject.put("type", 4)
            jSONObject.put("oneValue", split[0])
            jSONObject.put("twoValue", split[1])
            jSONObject.put("time", time / 1000)
            j2203DataJsonArray.put(jSONObject)
            Log.i("testxym", "oneValue:$split[0]：twoValue：$split[1]")
            val basicsDataJson = JSONObject()
            basicsDataJson.put("数据类型", "体温数据")
            basicsDataJson.put("type", 4)
            basicsDataJson.put("oneValue", split[0])
            basicsDataJson.put("twoValue", split[1])
            basicsDataJson.put("time", time / 1000)
            j2203BasicsDataJsonArray.put(basicsDataJson)
        }
        if (tiWenDataCount == 50) {
            tiWenDataCount = 0
            if (finish) {
                isUploadingTiWen = true
                if (j2203Data.size > 0) {
                    println("体温数据=======上传了1")
                    val startTimestampStr =
                        j2203Data.firstOrNull()?.get("date") as? String ?: "unknown"
                    println("数据保存时间=======体温:${startTimestampStr}")
                    MMkvHelper.put(Const.J22_TiWen, startTimestampStr)
                }
                j2203Data.clear()
                getJ2203XueYaData(modeStart)
            } else {
                getJ2203TiWenData(modeContinue)
            }
        } else {
            if (finish) {
                tiWenDataCount = 0
                isUploadingTiWen = true
                if (j2203Data.size > 0) {
                    println("体温数据=======上传了2")
                    val startTimestampStr =
                        j2203Data.firstOrNull()?.get("date") as? String ?: "unknown"
                    println("数据保存时间=======体温:${startTimestampStr}")
                    MMkvHelper.put(Const.J22_TiWen, startTimestampStr)
                }
                j2203Data.clear()
                getJ2203XueYaData(modeStart)
            }
        }
    }

    /**
     * Builds 15-minute step intervals ending at each entry's time, keeping only those that end
     * today. On finish it sends them with uploadStep and watchDataUpload, saves the marker and
     * requests sleep. Step records go into their own arrays, not into j2203Data.
     */
    fun getJ2203StepOrgin(maps: Map<String, Any>, finish: Boolean) {
        stepDataCount++
        LogUtils.i(TAG, "步数数据=======${maps}")
        val dicData = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
        for (map in dicData) {
            val date = map["date"] as? String ?: "unknown"
            val time = RxTimeTool.string2Milliseconds(
                date,
                SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
            )
            val detailMinterStep = map["detailMinterStep"] as? String ?: "0"
            val distance = map["distance"] as? String ?: "0"
            val calories = map["calories"] as? String ?: "0"
            val todayStartTimeMillis = RxTimeTool.string2Milliseconds(RxTimeTool.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd")) + " 00:00:00")
            val startTime = time - 15*60*1000
            val endTime = time
            // Unlike the X3 path, this tests the end time, so an interval ending at 00:10 that
            // began at 23:55 the previous day is kept.
            if(endTime < todayStartTimeMillis) continue
            val jSONObject = JSONObject()
            jSONObject.put("startTime", startTime / 1000)
            jSONObject.put("endTime", time / 1000)
            jSONObject.put("step", detailMinterStep)
            // Math.rint rounds half to even: "12.5" gives 12 and "13.5" gives 14; a non-numeric
            // string gives 0.
            jSONObject.put("calories", calories.toDoubleOrNull()?.let { Math.rint(it).toInt() } ?: 0)
            jSONObject.put("distance", distance)
            j2203StepDataJsonArray.put(jSONObject)
            val basicsDataJson = JSONObject()
            basicsDataJson.put("startTime", startTime / 1000)
            basicsDataJson.put("endTime", time / 1000)
            basicsDataJson.put("step", detailMinterStep)
            basicsDataJson.put("calories", calories.toDoubleOrNull()?.let { Math.rint(it).toInt() } ?: 0)
            basicsDataJson.put("distance", distance)
            j2203StepBasicsDataJsonArray.put(basicsDataJson)
        }
        if (stepDataCount == 50) {
            stepDataCount = 0
            if (finish) {
                if (j2203StepDataJsonArray.length() > 0) {
                    // isUploadingStep becomes true only when there is something to send. A round
                    // with no step intervals today leaves it false, so the J2203 six-flag checks
                    // cannot pass in that round.
                    isUploadingStep = true
                    println("步数数据=======上传了1")
                    deviceDataViewVm.uploadStep(j2203StepDataJsonArray)
                    // The marker is the first interval's start, rebuilt as "yyyy.MM.dd HH:mm:ss";
                    // for example, an entry at 08:15:00 stores 08:00:00 of the same day.
                    val startTimestampStr =
                        RxTimeTool.milliseconds2String(j2203StepDataJsonArray.optJSONObject(0).optLong("startTime") * 1000, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                    MMkvHelper.put(Const.J22_Step, startTimestampStr)
                }
                if (j2203StepBasicsDataJsonArray.length() > 0) {
                    val basicsJsonArray = JSONObject()
                    basicsJsonArray.put("数据类型", "J2203蓝牙手表步数数据")
                    basicsJsonArray.put("basicsDataJsonArrayList", j2203StepBasicsDataJsonArray)
                    Log.i("testxym", "basicsJsonArray 3:" + basicsJsonArray.length());
                    deviceDataViewVm.watchDataUpload(basicsJsonArray)
                }
                // Replaced with new empty arrays instead of cleared, so later packets do not alter
                // the arrays just handed to the view model.
                j2203StepDataJsonArray = JSONArray()
                j2203StepBasicsDataJsonArray = JSONArray()
                getJ2203SleepData(modeStart)
            } else {
                getJ2203StepData(modeContinue)
            }
        } else {
            if (finish) {
                stepDataCount = 0
                if (j2203StepDataJsonArray.length() > 0) {
                    isUploadingStep = true
                    println("步数数据=======上传了2")
                    deviceDataViewVm.uploadStep(j2203StepDataJsonArray)
                    val startTimestampStr =
                        RxTimeTool.milliseconds2String(j2203StepDataJsonArray.optJSONObject(0).optLong("startTime") * 1000, SimpleDateFormat("yyyy.MM.dd HH:mm:ss"))
                    MMkvHelper.put(Const.J22_Step, startTimestampStr)
                }
                if (j2203StepBasicsDataJsonArray.length() > 0) {
                    val basicsJsonArray = JSONObject()
                    basicsJsonArray.put("数据类型", "J2203蓝牙手表步数数据")
                    basicsJsonArray.put("basicsDataJsonArrayList", j2203StepBasicsDataJsonArray)
                    Log.i("testxym", "basicsJsonArray 4:" + basicsJsonArray.length());
                    deviceDataViewVm.watchDataUpload(basicsJsonArray)
                }
                j2203StepDataJsonArray = JSONArray()
                j2203StepBasicsDataJsonArray = JSONArray()
                getJ2203SleepData(modeStart)
            }
        }
    }

    /**
     * Keeps the first dicData entry of each sleep packet. On finish, if anything was kept, a
     * synthetic end record is put first and disposeJ2203SleepData builds and sends the nights.
     * Const.J22_Data_Time is set even when nothing arrived, so from then on every J2203 request
     * sends its stored marker.
     */
    fun getJ2203SleepOrgin(maps: Map<String, Any>, finish: Boolean) {
        sleepDataCount++
        LogUtils.i(TAG, "睡眠数据=======${maps}")
        val dicData = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
        if (dicData.isNotEmpty()) sleepMapList.add(dicData[0])
        if (sleepDataCount == 50) {
            sleepDataCount = 0
            if (finish) {
                if (sleepMapList.size > 0) {
                    // The end record is dated 11:59:59 of the current wake-up date: at 21:00 that
                    // is tomorrow, at 09:00 today. It lies outside every isTimeWithin window,
                    // since those end at 11:00. So it flushes the last real night in
                    // disposeJ2203SleepData without joining any night's list.
                    val endMap =
                        mutableMapOf<String, Any>("date" to adjustDateByTimeRange(RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))+" 11:59:59","arraySleepQuality" to "")
                    sleepMapList.add(0,endMap)
                    disposeJ2203SleepData()
                }
                Const.J22_Data_Time = true
            } else {
                getJ2203SleepData(modeContinue)
            }
        } else {
            if (finish) {
                sleepDataCount = 0
                if (sleepMapList.size > 0) {
                    val endMap =
                        mutableMapOf<String, Any>("date" to adjustDateByTimeRange(
                            RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                        )+" 11:59:59","arraySleepQuality" to "")
                    sleepMapList.add(0,endMap)
                    disposeJ2203SleepData()
                }
                Const.J22_Data_Time = true
                // The battery is read only on this path, not when the finishing packet is also the
                // 50th.
                J22BluetoothManager.instance.getDeviceBattery()
            }
        }
    }

    /**
     * Reply handler for the GetHRVDataWithMode request; entries are read as blood pressure
     * ("highBP", "lowBP") and stored as type 2. On finish it sends the combined heart rate,
     * oxygen, temperature and pressure arrays, resets them and requests steps.
     */
    fun getJ2203HRVOrgin(maps: Map<String, Any>, finish: Boolean) {
        xueYaDataCount++
        LogUtils.i(TAG, "血压数据=======${maps}")
        val dicData = maps["dicData"] as? List<Map<String, Any>> ?: emptyList()
        for (map in dicData) {
            j2203Data.add(map)
            val date = map["date"] as? String ?: "unknown"
            val time = RxTimeTool.string2Milliseconds(
                date,
                SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
            )
            val lowBP = map["lowBP"] as? String ?: "0"
            val highBP = map["highBP"] as? String ?: "0"
            val jSONObject = JSONObject()
            jSONObject.put("type", 2)
            jSONObject.put("oneValue", highBP)
            jSONObject.put("twoValue", lowBP)
            jSONObject.put("time", time / 1000)
            j2203DataJsonArray.put(jSONObject)
            val basicsDataJson = JSONObject()
            basicsDataJson.put("数据类型", "血压数据")
            basicsDataJson.put("type", 2)
            basicsDataJson.put("oneValue", highBP)
            basicsDataJson.put("twoValue", lowBP)
            basicsDataJson.put("time", time / 1000)
            j2203BasicsDataJsonArray.put(basicsDataJson)
        }
        if (xueYaDataCount == 50) {
            xueYaDataCount = 0
            if (finish) {
                isUploadingXueYa = true
                if (j2203Data.size > 0) {
                    println("血压数据=======上传了1")
                    val startTimestampStr =
                        j2203Data.firstOrNull()?.get("date") as? String ?: "unknown"
                    println("数据保存时间=======血压:$startTimestampStr")
                    MMkvHelper.put(Const.J22_XueYa, startTimestampStr)
                }
                // The combined vital-sign array is saved here, once per J2203 round; its result
                // reaches saveBluetoothDataObserver.
                if (j2203DataJsonArray.length() > 0) {
                    Log.i("testxym", "j2203DataJsonArray:" + j2203DataJsonArray.length())
                    deviceDataViewVm.saveBluetoothDataRequest(j2203DataJsonArray)
                }
                if (j2203BasicsDataJsonArray.length() > 0) {
                    val basicsJsonArray = JSONObject()
                    basicsJsonArray.put("数据类型", "J2203蓝牙手表基础数据")
                    basicsJsonArray.put("basicsDataJsonArrayList", j2203BasicsDataJsonArray)
                    Log.i("testxym", "basicsJsonArray:" + basicsJsonArray.length());
                    deviceDataViewVm.watchDataUpload(basicsJsonArray)
                }
                j2203Data.clear()
                j2203DataJsonArray = JSONArray()
                j2203BasicsDataJsonArray = JSONArray()
                getJ2203StepData(modeStart)
            } else {
                getJ2203XueYaData(modeContinue)
            }
        } else {
            if (finish) {
                xueYaDataCount = 0
                isUploadingXueYa = true
                if (j2203Data.size > 0) {
                    println("血压数据=======上传了2")
                    val startTimestampStr =
                        j2203Data.firstOrNull()?.get("date") as? String ?: "unknown"
                    println("数据保存时间=======血压:${startTimestampStr}")
                    MMkvHelper.put(Const.J22_XueYa, startTimestampStr)
                }
                Log.i("testxym", "basicsJsonArray 2:" + j2203DataJsonArray.length());
                if (j2203DataJsonArray.length() > 0) deviceDataViewVm.saveBluetoothDataRequest(
                    j2203DataJsonArray
                )
                if (j2203BasicsDataJsonArray.length() > 0) {
                    val basicsJsonArray = JSONObject()
                    basicsJsonArray.put("数据类型", "J2203蓝牙手表基础数据")
                    basicsJsonArray.put("basicsDataJsonArrayList", j2203BasicsDataJsonArray)
                    Log.i("testxym", "basicsJsonArray 2:" + basicsJsonArray.length());
                    deviceDataViewVm.watchDataUpload(basicsJsonArray)
                }
                j2203Data.clear()
                j2203DataJsonArray = JSONArray()
                j2203BasicsDataJsonArray = JSONArray()
                getJ2203StepData(modeStart)
            }
        }
    }
    /**
     * Suspends while uploadWatchDataResultTask runs and returns its result.
     */
    suspend fun checkIsHaveData() = uploadWatchDataResultTask()

    /**
     * The context becomes the receiver and is passed on to uploadHuaWeiDeviceData together with
     * the manager and device id.
     */
    private suspend fun Context.huaWeiDeviceDataTask(huaWeiBluetoothManager: HuaWeiBluetoothManager, deviceId: String, isRefresh: Boolean) =
        uploadHuaWeiDeviceData(huaWeiBluetoothManager, this, deviceId)

    /**
     * Narrows the one-day and seven-day lengths to Int for U66XinLvCallback; 86,400,000 and
     * 604,800,000 both fit, so no value changes.
     */
    private fun uploadU66HeartRateCallback(dataJsonArray: JSONArray, basicsDataJsonArrayList: JSONArray, horTime: Long, currentTimeMillis: Long, sevenDays: Long) =
        U66XinLvCallback(this, dataJsonArray, basicsDataJsonArrayList, horTime.toInt(), currentTimeMillis, sevenDays.toInt())

    /**
     * Public start of the J2203 read chain. The requests for the other types are private and sent
     * only from the reply handlers, in the order heart rate, oxygen, temperature, blood pressure,
     * steps, sleep. Resetting the counter makes the 50-packet test count only this request's
     * replies.
     */
    fun getJ2203XLvData(mode: Byte) {
        xlvDataCount = 0
        val string = MMkvHelper.getString(Const.J22_XinLv)
        // The stored marker is used only after Const.J22_Data_Time has been set at the end of a
        // sleep pass. Until then an empty time is sent.
        val time = if (TextUtils.isEmpty(string) || !Const.J22_Data_Time) "" else string
        DeviceBluetoothManager.sendValue(BleSDK.GetStaticHRWithMode(mode,time))
    }
    private fun getJ2203XYangData(modeValue: Byte) {
        xyangDataCount = 0
        val string = MMkvHelper.getString(Const.J22_XueYang)
        val time = if (TextUtils.isEmpty(string) || !Const.J22_Data_Time) "" else string
        DeviceBluetoothManager.sendValue(BleSDK.Obtain_The_data_of_manual_blood_oxygen_test(modeValue,time))
    }
    private fun getJ2203TiWenData(modeValue: Byte) {
        tiWenDataCount = 0
        val string = MMkvHelper.getString(Const.J22_TiWen)
        val time = if (TextUtils.isEmpty(string) || !Const.J22_Data_Time) "" else string
        // Q2 devices use the temperature history command and others the axillary one, matching the
        // key getJ2203TempOrgin reads.
        val isQ2Device = J22BluetoothManager.instance.isQ2Device(MMkvHelper.getString("device_Type"))
        if(isQ2Device){
            DeviceBluetoothManager.sendValue(BleSDK.GetTemperature_historyDataWithMode(modeValue,time))
        } else {
            DeviceBluetoothManager.sendValue(BleSDK.GetAxillaryTemperatureDataWithMode(modeValue,time))
        }
    }
    private fun getJ2203XueYaData(modeValue: Byte) {
        xueYaDataCount = 0
        val string = MMkvHelper.getString(Const.J22_XueYa)
        val time = if (TextUtils.isEmpty(string) || !Const.J22_Data_Time) "" else string
        DeviceBluetoothManager.sendValue(BleSDK.GetHRVDataWithMode(modeValue,time))
    }
    private fun getJ2203StepData(modeValue: Byte) {
        stepDataCount = 0
        val string = MMkvHelper.getString(Const.J22_Step)
        val time = if (TextUtils.isEmpty(string) || !Const.J22_Data_Time) "" else string
        DeviceBluetoothManager.sendValue(BleSDK.GetDetailActivityDataWithMode(modeValue,time))
    }
    private fun getJ2203SleepData(modeValue: Byte) {
        sleepDataCount = 0
        // This marker is written by disposeJ2203SleepData from a segment time in "yyyy-MM-dd
        // HH:mm:ss" form, unlike the dotted form the other J2203 markers hold.
        val string = MMkvHelper.getString(Const.J22_Sleep)
        val time = if (TextUtils.isEmpty(string) || !Const.J22_Data_Time) "" else string
        LogUtils.d("J2203手表","记录睡眠时间：$string")
        DeviceBluetoothManager.sendValue(BleSDK.GetDetailSleepDataWithMode(modeValue,time))
    }

    /**
     * Turns the collected sleep packets into per-night minute timelines. Entries between 20:00 and
     * the next noon are sorted by time and grouped into J2203SleepDataBean nights keyed by wake-up
     * date. Each night's status strings become change points {yyyyMMdd, minute, status}, with
     * awake points added for gaps and at the end. Nights with more than one point go to
     * saveBluetoothSleepDataRequest and the raw entries to watchDataUpload; all sleep buffers are
     * cleared afterwards.
     */
    private fun disposeJ2203SleepData() {
        val jSONArray = JSONArray()

        // 提取在时间区间内的map
        val nightMaps = sleepMapList.filter {
            // Entries without a String date are dropped. A date the parser cannot read makes
            // isInNightRange throw ParseException, which leaves this method before anything is
            // sent or cleared.
            val date = it["date"] as? String ?: return@filter false
            isInNightRange(date)
        }.reversed()


        // 按日期排序（确保时间升序）
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // reversed() only changes the order of entries with equal times, because sortedBy keeps
        // equal elements in their existing order.
        val sortedMaps = nightMaps.sortedBy { dateFormat.parse(it["date"] as String) }

        var dateStr = ""
        for (map in sortedMaps) {
            // 提取时间字符串
            val dateTimeStr = map["date"] as? String ?: "unknown"
            // dateStr is the wake-up date of the night being built, taken from the first entry:
            // times from 20:00 to 23:59 belong to the next date, other hours to their own.
            if (TextUtils.isEmpty(dateStr)) dateStr = adjustDateByTimeRange(dateTimeStr)
            val timeStamp = J2203SleepDataBean()
            timeStamp.date = dateStr
            val list = sortedMaps
            // Each pass rebuilds the current night from all entries between 20:00 the day before
            // dateStr and 11:00 on dateStr. So the bean that is finally added holds the whole
            // night, whichever entry triggers it.
            for (map in list) {
                val arraySleepQuality = map["arraySleepQuality"] as? String ?: "unknown"
                val arrayDateTime = map["date"] as? String ?: "unknown"
                val isTime = isTimeWithin(dateStr,arrayDateTime)
                if(isTime){
                    timeStamp.sleepList.add(J2203SleepDataBean.SleepList(arrayDateTime,arraySleepQuality))
                }
            }

            // A night is added when the first entry outside it is reached, and dateStr then moves
            // to that entry's night. Example: entries at D 23:00 and D+1 03:00, plus an end record
            // at D+1 11:59:59. Both real entries build night D+1, and since the end record falls
            // outside that window, night D+1 is added. Without the end record, the last night
            // would never be added.
            val canInsertData = !isTimeWithin(dateStr,dateTimeStr)
            if(canInsertData){
                sleepDataList.add(timeStamp)
                dateStr = adjustDateByTimeRange(dateTimeStr)
            }
            // Every sorted entry, the synthetic end record included, goes into the raw array.
            jSONArray.put(map)
        }
        val gson = Gson()
        val json = gson.toJson(sleepDataList)
        println("睡眠数据=======整理${json}")
        if (sleepDataList.size > 0) {
            val sleepJSONArray = JSONArray()
            // Expands each night's segments into change points. The code treats every number in a
            // segment's status string as one minute. So a segment starting at minute m with n
            // numbers is contiguous with one starting at m + n, wrapping at 1440.
            for(indexedNight in sleepDataList.withIndex()){
                val night = indexedNight.value
                val nightSleepPoints = JSONArray()
                if(night.sleepList.size > 0) {
                    var stateTime = 0
                    var stateArrayStr = ""
                    var previousSegmentLength = 0
                    // 已补过清醒点时，下一段开头的清醒状态不再重复写入
                    var isAwakeGapWritten = false

                    for (indexedSegment in night.sleepList.withIndex()){
                        val item = indexedSegment.value
                        val yyyyMMdd = item.yyyyMMdd
                        // Minutes since local midnight of the segment start, with seconds dropped;
                        // item.yyyyMMdd is parsed here as a full "yyyy-MM-dd HH:mm:ss" time.
                        val minute = getMinutesSinceStartOfDay(yyyyMMdd)

                        val lastSegmentIndex = night.sleepList.size - 1
                        // The first segment of the latest night becomes the J22_Sleep marker. Only
                        // here is isUploadingSleep set, so a round whose latest night has no
                        // segments leaves it false.
                        if(indexedNight.index == sleepDataList.size - 1 && indexedSegment.index == 0){
                            MMkvHelper.put(Const.J22_Sleep, yyyyMMdd)
                            isUploadingSleep = true
                        }

                        // 解析睡眠状态数字
                        val numbers = item.statusList.trim().split("\\s+".toRegex()).map { it.toInt() }
                        // Status strings are split on whitespace, and an empty or non-numeric
                        // string makes toInt throw. The first segment of each night seeds the
                        // previous-segment start, date and length.
                        if(previousSegmentLength == 0){
                            previousSegmentLength = numbers.size
                            stateArrayStr = formatToCompactDate(yyyyMMdd)
                            stateTime = minute
                        }
                        // From the second segment on, a gap before this one adds an awake point
                        // (status 3) where the previous segment ended. Example: the previous
                        // segment starts at 1380 (23:00) with 90 numbers and this one at 60
                        // (01:00). Since 60 + 1440 − 1380 = 120 ≠ 90, an awake point goes at 1380
                        // + 90 − 1440 = 30, i.e. 00:30, dated with this segment's date.
                        if(indexedSegment.index != 0){
                            //（不连贯时，补清醒）当前开始时间 - 上一个开始时间 不等于 数组长度
                            if((minute - stateTime != previousSegmentLength && stateTime < minute) || (stateTime > minute && minute+1440-stateTime != previousSegmentLength)){
                                val totalMinute = stateTime + previousSegmentLength
                                val sleepPoint = JSONObject()
                                // An end past 1440 belongs to the current segment's date after
                                // midnight; an end of exactly 1440 keeps the previous segment's
                                // date and minute 1440.
                                if (totalMinute>1440){
                                    stateArrayStr = formatToCompactDate(yyyyMMdd)
                                }
                                sleepPoint.put("yyyyMMdd", stateArrayStr)
                                sleepPoint.put("minute", if(totalMinute>1440) totalMinute - 1440 else totalMinute)
                                sleepPoint.put("status", 3)
                                nightSleepPoints.put(sleepPoint)
                                isAwakeGapWritten = true
                            }
                            previousSegmentLength = numbers.size
                            stateArrayStr = formatToCompactDate(yyyyMMdd)
                            stateTime = minute
                        }
                        // fixedTime is the last status written in this segment, reset to −1 so a
                        // segment's first minute always yields a point.
                        var fixedTime = -1
                        numbers.forEachIndexed { index, num ->
                            val status = sleepStatusTransition(num)
                            // A point is written only when the mapped status changes, so a run of
                            // equal minutes becomes one point at its start.
                            if (fixedTime != status) {
                                // Skips an awake first minute right after a gap point, which has
                                // already switched the status to awake. Only index 0 can be
                                // skipped, because the flag is cleared at the first status change.
                                if(!isAwakeGapWritten || index != 0 || status != 3){
                                    val sleepPoint = JSONObject()
                                    // Minutes past 1440 move to the next date. Example: a segment
                                    // starting at 1430 (23:50), index 15 → 1445 → minute 5 on the
                                    // following date.
                                    sleepPoint.put("yyyyMMdd", if(minute+index > 1440) timeFormatAdd(formatToCompactDate(yyyyMMdd),true) else formatToCompactDate(yyyyMMdd))
                                    sleepPoint.put("minute", if(minute+index > 1440) minute+index - 1440 else minute+index)
                                    sleepPoint.put("status", status)
                                    nightSleepPoints.put(sleepPoint)
                                }
                                isAwakeGapWritten = false
                            }
                            // After the last minute of the night's last segment, an awake point
                            // one minute later marks the end of sleep.
                            if(indexedSegment.index == lastSegmentIndex && index == numbers.size - 1){
                                val sleepPoint = JSONObject()
                                sleepPoint.put("yyyyMMdd", if(minute+index > 1440) timeFormatAdd(formatToCompactDate(yyyyMMdd),true) else formatToCompactDate(yyyyMMdd))
                                sleepPoint.put("minute", if(minute+index > 1440) minute+index+1 - 1440 else minute+index+1 )
                                sleepPoint.put("status", 3)
                                nightSleepPoints.put(sleepPoint)
                            }
                            fixedTime = status
                        }
                    }
                }
                //上传
                if(nightSleepPoints.length() > 1) {
                    // A night is sent only with more than one point, and its points are ordered by
                    // date string, then minute.
                    val schedule = JSONObject()
                    schedule.put("date",night.date)
                    schedule.put("sleepList", sortJSONArray(nightSleepPoints))
                    sleepJSONArray.put(schedule)
                }
            }
            println("睡眠数据=======整理JSON（没处理特殊数据）===${sleepJSONArray}")
            if (sleepJSONArray.length() > 0) {
                val gson = Gson()
                // The night array is round-tripped through Gson as a SleepBean list, so what is
                // sent is Gson's serialization of those beans rather than the JSON built above.
                val sleepListType = object : TypeToken<MutableList<SleepBean>>() {}.type
                val sleepForm = gson.fromJson<MutableList<SleepBean>>(sleepJSONArray.toString(), sleepListType)
                val json = gson.toJson(sleepForm)
                val upLoadJsonArray = JSONArray(json)
                println("睡眠数据=======整理上传JSON===${upLoadJsonArray}")
                deviceDataViewVm.saveBluetoothSleepDataRequest(upLoadJsonArray)
            }
            // The raw entries are sent only when at least one night was built.
            if (jSONArray.length() > 0) {
                val basicsJsonArray = JSONObject()
                basicsJsonArray.put("数据类型", "J2203蓝牙手表睡眠数据")
                basicsJsonArray.put("dataJsonArrayList", jSONArray)
                deviceDataViewVm.watchDataUpload(basicsJsonArray)
            }
        }

        // All sleep buffers are emptied whether or not anything was sent, so the next round starts
        // from new packets.
        sleepMapList.clear()
        sleepDataList.clear()
        j2203SleepDataJsonArray = JSONArray()
        j2203SleepBasicsDataJsonArray = JSONArray()
    }

    /**
     * 判断时间是否在夜间区间内（当晚20:00 至 次日12:00）
     */
    fun isInNightRange(timeStr: String): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // parse throws ParseException for unreadable text instead of returning null, so the null
        // fallback does not cover bad input.
        val targetDate = format.parse(timeStr) ?: return false

        val cal = Calendar.getInstance().apply { time = targetDate }

        // 如果当前时间小于12点，说明属于“上一日”的夜晚，要往前推一天
        if (cal.get(Calendar.HOUR_OF_DAY) < 12) {
            // Example: 03:00 on D+1 is moved back to D, whose evening starts the window.
            cal.add(Calendar.DAY_OF_MONTH, -1)
        }

        // 当天20:00
        val startStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cal.time) + " 20:00:00"
        val startTime = format.parse(startStr) ?: return false

        // 第二天12:00
        val nextDayCal = Calendar.getInstance().apply { time = startTime }
        nextDayCal.add(Calendar.DAY_OF_MONTH, 1)

        val endStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(nextDayCal.time) + " 12:00:00"
        val endTime = format.parse(endStr) ?: return false

        // The window runs from 20:00 to 12:00 the next day, both ends included. Example: 03:00 on
        // D+1 → D 20:00 to D+1 12:00 → true; 15:00 on D → D 20:00 to D+1 12:00 → false. 12:00:00
        // itself is not moved back, so it is tested against the window starting that evening and
        // gives false.
        return targetDate in startTime..endTime
    }

    /**
     * Returns the wake-up date of a time as "yyyy-MM-dd": 20:00:00.000 to 23:59:59.999 map to the
     * next date, other times to their own. Example: 21:30 on D → D+1; 07:00 on D+1 → D+1; 15:00 on
     * D → D. Unparseable input returns an empty string.
     */
    fun adjustDateByTimeRange(timeStr: String): String {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val targetDate = format.parse(timeStr) ?: return ""

            // 解析原时间
            val cal = Calendar.getInstance().apply { time = targetDate }

            // 获取当天20:00时间
            val startCal = cal.clone() as Calendar
            startCal.set(Calendar.HOUR_OF_DAY, 20)
            startCal.set(Calendar.MINUTE, 0)
            startCal.set(Calendar.SECOND, 0)
            startCal.set(Calendar.MILLISECOND, 0)

            // 获取当天23:59:59.999
            val endCal = cal.clone() as Calendar
            endCal.set(Calendar.HOUR_OF_DAY, 23)
            endCal.set(Calendar.MINUTE, 59)
            endCal.set(Calendar.SECOND, 59)
            endCal.set(Calendar.MILLISECOND, 999)

            // 判断时间是否在20:00~23:59
            if (targetDate >= startCal.time && targetDate <= endCal.time) {
                // 日期+1
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }

            // 返回日期字符串
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cal.time)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Next calendar day in "yyyy-MM-dd"; Calendar carries the change across month and year ends.
     */
    private fun timeFormatAdd1(time: String): String {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = originalFormat.parse(time)
        val cal = Calendar.getInstance().apply {
            this.time = date
            add(Calendar.DAY_OF_MONTH, 1)
        }
        return originalFormat.format(cal.time)
    }


    /**
     * Orders points by their "yyyyMMdd" text, then by minute; the fixed-width digits make text
     * order match date order. A missing key makes getString or getInt throw JSONException.
     */
    fun sortJSONArray(array: JSONArray): JSONArray {
        // 1. 转为 List<JSONObject>
        val list = mutableListOf<JSONObject>()
        for (i in 0 until array.length()) {
            list.add(array.getJSONObject(i))
        }

        // 2. 排序，先day升序，再minute升序
        val comparator = compareBy<JSONObject> { it.getString("yyyyMMdd") }
            .thenBy { it.getInt("minute") }
        list.sortWith(comparator)

        // 3. 重新组装成 JSONArray
        val sortedArray = JSONArray()
        for (obj in list) {
            sortedArray.put(obj)
        }
        return sortedArray
    }

    /**
     * Maps a device sleep value to an upload status: 0 and 1 → 2, 2 → 1, 3 → 4, and anything else
     * → 3, the same status used for the added awake points.
     */
    private fun sleepStatusTransition(sleepStatus: Int): Int {
        var sleepMode = 3
        when(sleepStatus){
            0 -> sleepMode = 2
            1 -> sleepMode = 2
            2 -> sleepMode = 1
            3 -> sleepMode = 4
        }
        return sleepMode
    }

    /**
     * 判断timeStr是否在 styleTime前一天20:00 至 styleTime当天11:00 之间
     */
    fun isTimeWithin(styleTime: String, timeStr: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        try {
            // Example: styleTime D gives D−1 20:00 through D 11:00, both ends included, so D
            // 11:00:01 is outside. A ParseException from any parse, including the one inside
            // timeFormatAdd, makes the result false.
            val startTime = sdf.parse(timeFormatAdd(styleTime) + " 20:00:00")
            val endTime = sdf.parse(styleTime + " 11:00:00")
            val targetTime = sdf.parse(timeStr)!!
            return (!targetTime.before(startTime) && !targetTime.after(endTime))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    //日期加减一天（isformat为true时按yyyyMMdd加一天，否则按yyyy-MM-dd减一天）
    private fun timeFormatAdd(time: String,isformat:Boolean = false): String{
        // Calendar carries the change across month and year ends; for example, the last day of a
        // year plus one is the first day of the next.
        val originalFormat = if(!isformat) SimpleDateFormat("yyyy-MM-dd") else SimpleDateFormat("yyyyMMdd")
        val date = originalFormat.parse(time)
        val cal = Calendar.getInstance()
        cal.time = date
        if(isformat) cal.add(Calendar.DAY_OF_MONTH, 1) else cal.add(Calendar.DAY_OF_MONTH, -1)
        return originalFormat.format(cal.time)
    }

    //获取一天的分钟
    private fun getMinutesSinceStartOfDay(timeStr: String): Int {
        // Seconds are dropped: 23:30:45 gives 23 × 60 + 30 = 1410. Unreadable text makes parse
        // throw ParseException rather than reach the 0 fallback.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = sdf.parse(timeStr) ?: return 0 // 解析失败返回0

        val calendar = Calendar.getInstance()
        calendar.time = date

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        return hour * 60 + minute
    }

    //格式化时间
    private fun formatToCompactDate(input: String): String {
        // Keeps only the date: any time on a day becomes that day's eight-digit yyyyMMdd.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val date = inputFormat.parse(input) ?: return ""
        return outputFormat.format(date)
    }


    /**
     * Step list from the generic SDK path. Each element is cast to a HashMap, and records whose
     * sportStartTime is at or after today's local midnight become step intervals with times in
     * seconds. A missing or non-Long time makes the cast throw. uploadStep is called even when no
     * record qualifies.
     */
    fun getStep(list: ArrayList<Any?>) {
        LogUtils.d("getStep Info!")
        val jSONArray = JSONArray()
        val rawStepJsonArray = JSONArray()
        for (i in list.indices) {
            val map = list[i] as HashMap<String, Any>
            val jSONObject = JSONObject()
            for (entry in map.entries) {
                jSONObject.put(entry.key, entry.value)
            }
            rawStepJsonArray.put(jSONObject)
            val todayStartTimeMillis = RxTimeTool.string2Milliseconds(
                RxTimeTool.milliseconds2String(
                    System.currentTimeMillis(),
                    SimpleDateFormat("yyyy-MM-dd")
                ) + " 00:00:00"
            )
            if (map["sportStartTime"] as Long >= todayStartTimeMillis) {
                val stepJson = JSONObject()
                stepJson.put("startTime", map["sportStartTime"] as Long / 1000)
                stepJson.put("endTime", map["sportEndTime"] as Long / 1000)
                stepJson.put("step", map["sportStep"])
                stepJson.put("calories", map["sportCalorie"])
                stepJson.put("distance", map["sportDistance"])
                jSONArray.put(stepJson)
            }
        }
        deviceDataViewVm.uploadStep(jSONArray)
    }

    /**
     * Uploads sleep sessions from the generic SDK path, but only when user info exists. Each
     * session and each of its segments carries the user id and name, with times converted to
     * seconds. Any cast or JSON failure is logged and the whole batch dropped. The completion
     * event is posted in every case, with or without user info or upload.
     */
    fun getSleepNew(list: ArrayList<Any?>) {
        val userInfo = CommonUtils.getMyUserInfo()
        if (userInfo != null) {
            try {
                val jSONArray = JSONArray()
                val originalJsonArray = sleepOriganData(list)
                for (i in list.indices) {
                    val jSONObject = JSONObject()
                    val sleepSegmentJsonArray = JSONArray() // 睡眠数据组
                    val map = list[i] as HashMap<String, Any>
                    val startTime = map["startTime"] as Long
                    val endTime = map["endTime"] as Long
                    val lightSleepTotal = map["lightSleepTotal"] as Int
                    val deepSleepTotal = map["deepSleepTotal"] as Int
                    val deepSleepCount = map["deepSleepCount"] as Int
                    val lightSleepCount = map["lightSleepCount"] as Int
                    val sleepData = map["sleepData"] as ArrayList<*>
                    for (o in sleepData) {
                        val sleepSegment = o as HashMap<String, Any>
                        val sleepSegmentJson = JSONObject()
                        sleepSegmentJson.put("sleepStartTime", (sleepSegment["sleepStartTime"] as Long) / 1000)
                        sleepSegmentJson.put("sleepLen", sleepSegment["sleepLen"] as Int)
                        sleepSegmentJson.put("sleepType", sleepSegment["sleepType"] as Int)
                        sleepSegmentJson.put("userId", userInfo.id)
                        sleepSegmentJson.put("createBy", userInfo.name)
                        sleepSegmentJsonArray.put(sleepSegmentJson)
                    }
                    jSONObject.put("userId", userInfo.id)
                    jSONObject.put("createBy", userInfo.name)
                    jSONObject.put("lightSleepCount", lightSleepCount)
                    jSONObject.put("deepSleepCount", deepSleepCount)
                    jSONObject.put("hmWatchSleepData", sleepSegmentJsonArray)
                    // The larger total is always sent as light sleep and the smaller as deep:
                    // light 120 and deep 200 are sent as light 200, deep 120.
                    jSONObject.put("lightSleepTotal", max(lightSleepTotal,deepSleepTotal))
                    jSONObject.put("deepSleepTotal", min(lightSleepTotal,deepSleepTotal))
                    jSONObject.put("startTime", startTime / 1000)
                    jSONObject.put("endTime", endTime / 1000)
                    jSONObject.put("os", "android")


                    // 最后一条附带原始数据
                    if (i == list.size - 1) {
                        // Only the last session carries the full original array from
                        // sleepOriganData; the others send "---".
                        jSONObject.put("original", originalJsonArray.toString())
                    } else {
                        jSONObject.put("original", "---")
                    }
                    jSONArray.put(jSONObject)
                }
                if (jSONArray.length() > 0) {
                    deviceDataViewVm.uploadSleep(jSONArray)
                }
            } catch (e: Exception) {
                LogUtils.e("睡眠数据上传错误:$e")
            }
        }
        //数据上传完成
        notifyDataUploadCompleted()
    }

    /**
     * Builds the original form of the sleep list, with times left in milliseconds. An entry that
     * fails a cast is skipped on its own, so this array can hold fewer sessions than the list.
     */
    private fun sleepOriganData(list: ArrayList<Any?>): JSONArray {
        val jSONArray = JSONArray()
        for (i in list.indices) {
            try {
                val jSONObject = JSONObject()
                val map = list[i] as HashMap<String, Any>
                val startTime = map["startTime"] as Long
                val endTime = map["endTime"] as Long
                val lightSleepTotal = map["lightSleepTotal"] as Int
                val deepSleepTotal = map["deepSleepTotal"] as Int
                jSONObject.put("startTime", startTime)
                jSONObject.put("endTime", endTime)
                jSONObject.put("lightSleepTotal", lightSleepTotal)
                jSONObject.put("deepSleepTotal", deepSleepTotal)
                // 睡眠数据组
                val sleepData = map["sleepData"] as ArrayList<*>
                val sleepSegmentJsonArray = JSONArray()
                for (o in sleepData) {
                    val sleepSegment = o as HashMap<String, Any>
                    val sleepSegmentJson = JSONObject()
                    sleepSegmentJson.put("sleepStartTime", sleepSegment["sleepStartTime"] as Long)
                    sleepSegmentJson.put("sleepLen", sleepSegment["sleepLen"] as Int)
                    sleepSegmentJson.put("sleepType", sleepSegment["sleepType"] as Int)
                    sleepSegmentJsonArray.put(sleepSegmentJson)
                }
                jSONObject.put("sleepData", sleepSegmentJsonArray)
                jSONArray.put(jSONObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return jSONArray
    }

    /**
     * Uploads generic record lists. Each record's keys are copied with Long values divided by 1000
     * and the blood pressure keys renamed; only records whose startTime lies between 0 and the
     * current time in seconds are kept. With no usable "data" list, the SDK time range in Const is
     * emptied instead.
     */
    fun getAllData(map: Map<String, Any>?) {
        if (map != null && map["data"] is ArrayList<*>){
            LogUtils.d("手表数据：全部信息开始上传...")
            val arrayList = map["data"] as ArrayList<*>?
            val jSONArray = JSONArray()
            for (o in arrayList!!) {
                val jSONObject = JSONObject()
                val record = o as HashMap<String, Any>
                for (entry in record.entries) {
                    var value: Any? = null
                    // Every Long value is taken as milliseconds and divided by 1000; for example,
                    // 1,500 becomes 1.
                    value = if (entry.value is Long) {
                        (entry.value as Long) / 1000
                    } else {
                        entry.value
                    }
                    // Blood pressure: the "SBPValue" entry writes "dbpValue" as the larger of the
                    // two readings, and "DBPValue" writes "sbpValue" as the smaller. Example:
                    // SBPValue 120 and DBPValue 80 give dbpValue 120, sbpValue 80. Both keys must
                    // hold Ints or the cast throws.
                    when (entry.key) {
                        "SBPValue" -> {
                            jSONObject.put("dbpValue", max(record["SBPValue"] as Int,record["DBPValue"] as Int))
                            continue
                        }

                        "DBPValue" -> {
                            jSONObject.put("sbpValue", min(record["SBPValue"] as Int,record["DBPValue"] as Int))
                            continue
                        }

                        "OOValue" -> {
                            jSONObject.put("ooValue", value)
                            continue
                        }
                    }
                    jSONObject.put(entry.key, value)
                }
                // startTime must be present and between 0 and now in seconds. Records without it
                // are dropped, and a non-numeric startTime makes toLong throw.
                if (jSONObject.has("startTime") && jSONObject.get("startTime").toString()
                        .toLong() >= 0 && jSONObject.get("startTime").toString()
                        .toLong() <= System.currentTimeMillis() / 1000
                ) {
                    jSONArray.put(jSONObject)
                }
            }
            LogUtils.d("手表数据：array Length:" + jSONArray.length())
            if (jSONArray.length() > 0) {
                deviceDataViewVm.uploadAllInfo(jSONArray)
            }
        }else{
            LogUtils.d("手表数据：暂时无数据...")
            // Emptied so uploadTimeData sends nothing until new SDK times are set.
            Const.sdkStartTime = ""
            Const.sdkEndTime = ""
        }


    }

    //通知数据上传完毕
    private fun notifyDataUploadCompleted() {
        // The same completion event, carrying false and 1, that the observers post.
        EventBus.getDefault().post(WatchDataUploadCompletedEvent(false,1, null))
    }

    /**
     * Returns 10:00 on the day after timeStr, in milliseconds: timeStr 20:00 is parsed, one day is
     * added, then the time is set to 10:00:00.000. Example: D gives D+1 10:00, the end of the X3
     * sleep window.
     */
    private fun getTimeInterval(timeStr: String): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = dateFormat.parse("$timeStr 20:00:00")


        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        
        return calendar.timeInMillis
    }

     /**
      * Sends the SDK and upload time ranges with the device type, but only when all four strings
      * are non-empty. Its result reaches watchTestDataObserver, which empties the upload times.
      */
     fun uploadTimeData() {
        if (!TextUtils.isEmpty(Const.sdkStartTime) && !TextUtils.isEmpty(Const.sdkEndTime)) {
            if (!TextUtils.isEmpty(this.uploadStartTime) && !TextUtils.isEmpty(this.uploadEndTime)) {
                deviceDataViewVm.watchTestUpload(Const.sdkStartTime,Const.sdkEndTime,this.uploadStartTime,
                    this.uploadEndTime,MMkvHelper.getString("device_Type"),"","","")
            }
        }
    }
}
