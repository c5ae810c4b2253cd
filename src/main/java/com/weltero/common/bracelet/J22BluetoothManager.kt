/*
 * Singleton that drives a Bluetooth wearable along two paths. The first builds command packets
 * with BleSDK and writes them through BleManager: time, weather, battery, personal info and
 * clearing data. It also relays BleManager's connection events to one registered connect callback,
 * and runs a single-thread timer that keeps reconnecting to one MAC address. The second path goes
 * through WristbandManager for feature reads, data sync and reminder settings, and through
 * JWHealthDataManager for history queries launched on IO coroutines. Sync and feature-read
 * failures go to the binding callbacks, where the connect-binding callback, when set, takes the
 * place of the other two.
 */
package com.weltero.common.bracelet

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Log
import com.jstyle.blesdk2025_13.Util.BleSDK
import com.jstyle.blesdk2025_13.callback.BleConnectionListener
import com.jstyle.blesdk2025_13.callback.DataListener2025
import com.jstyle.blesdk2025_13.model.MyDeviceTime
import com.jstyle.blesdk2025_13.model.MyPersonalInfo
import com.jstyle.blesdk2025_13.model.WeatherData
import com.renrilin.ukprotocollibary.WristbandManager
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerHighHeartRatePacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerMedicationReminderListPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerSitPacket
import com.renrilin.ukprotocollibary.model.db.JWHealthDataManager
import com.renrilin.ukprotocollibary.util.SDKLogger
import com.renrilin.ukprotocollibary.v2.JWHealthDataSearchParams
import com.renrilin.ukprotocollibary.v2.JWValueCallback
import com.renrilin.ukprotocollibary.v2.entity.JWBloodPressureInfo
import com.renrilin.ukprotocollibary.v2.entity.JWHeartRateInfo
import com.renrilin.ukprotocollibary.v2.entity.JWSleepInfo
import com.renrilin.ukprotocollibary.v2.entity.JWSpO2Info
import com.renrilin.ukprotocollibary.v2.entity.JWStepInfo
import com.renrilin.ukprotocollibary.v2.entity.JWTemperatureInfo
import com.weltero.common.R
import com.weltero.common.app.MyApp
import com.weltero.common.bracelet.J22GlobalCallback.BluetoothConnectCallback
import com.weltero.common.bracelet.J22GlobalCallback.BluetoothDeviceBindingCallback
import com.weltero.common.bracelet.ble.BleManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.utils.LogUtils
import java.util.Calendar
import java.util.Objects
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class J22BluetoothManager private constructor() : DataListener2025 {
    /**
     * Resolved on first use by connect and the retry task; blueIsEnabled fetches the default
     * adapter itself instead of using this field.
     */
    private val blueAdapter: BluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }
    /**
     * Set by registerReceiver and handed to unregisterReceiver; each registerReceiver call
     * overwrites it with a new receiver for the given address.
     */
    private var receiver: ListenerReceiver? = null
    /**
     * The one target of every event from the listener built in connect(); when null, those events
     * are only logged.
     */
    private var j22BluetoothConnectCallback: BluetoothConnectCallback? = null
    /**
     * Receives failure reports from readDeviceFunction and the sync methods only while
     * j22BluetoothConnectBindingCallback is null; in that case it is notified along with
     * j22SynchronousDataBindingCallback.
     */
    private var j22BluetoothBindingCallback: BluetoothDeviceBindingCallback? = null
    /**
     * Set through initj22BluetoothConnectBindingCallback. While non-null it alone gets the false
     * results of readDeviceFunction, synchronousData and isSynchronousAllData, and the other two
     * binding callbacks are skipped.
     */
    private var j22BluetoothConnectBindingCallback: BluetoothDeviceBindingCallback? = null
    /**
     * Notified after j22BluetoothBindingCallback, in the same fallback branch, whenever the
     * connect-binding callback is null.
     */
    private var j22SynchronousDataBindingCallback: BluetoothDeviceBindingCallback? = null
    /**
     * Non-null exactly while a retry session is running; retryConnectBlue checks it as its
     * re-entry guard and cancelTimer clears it.
     */
    private var timer: ScheduledExecutorService? = null
    /**
     * Ticks of the current retry session, reset to 0 when a session starts and raised once per
     * tick before any other check.
     */
    private var retryTime = 0
    /**
     * With the 10-second period, ticks 1 to 12 may try to connect; tick 13 lands about 130 seconds
     * after the start and ends the session.
     */
    private val maxRetryTime = 12

    fun initSDK(context: Context) {
        // Hands the context to BleManager.init; every other method here reaches BleManager through
        // getInstance().
        BleManager.init(context)
    }

    fun stopScan() {
        BleManager.getInstance().StopDeviceScan()
    }

    fun disConnect() {
        SDKLogger.e("ASDFG clsoe")
        Log.i("J22BluetoothManager", "startConnect:记录次数----断开连接" )
        // Also called by the retry task on every third tick, to drop the current link before
        // reconnecting.
        BleManager.getInstance().disconnectDevice()
    }

    /**
     * BleManager's connected flag; it stops the retry loop and gates every history query below.
     */
    fun getCurrentEquipment() = BleManager.getInstance().isConnected


    fun syncBluetoothDeviceTime() {
        Log.i("J22BluetoothManager", "syncBluetoothDeviceTime")
        // Fields come from the phone's current local time in the default time zone, read once so
        // all six values belong to the same instant.
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so March reads as 2 and is sent as 3.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE] // 获取分钟
        val second = calendar[Calendar.SECOND] // 获取秒
        val dev = MyDeviceTime()
        dev.year = year
        dev.month = month
        dev.day = day
        dev.hour = hour
        dev.minute = minute
        dev.second = second
        // BleSDK.SetDeviceTime turns the fields into a command that sendValue writes; no reply is
        // awaited here.
        BleManager.getInstance().sendValue(BleSDK.SetDeviceTime(dev))
    }

    fun syncBluetoothDeviceWeather(
        weather: String,
        temperature: String,
        tempHigh: String,
        tempLow: String,
        cityName: String,
    ) {
        // The weather id is the index of the first weather_array entry that appears as a substring
        // of weather. For example, if the entry at index 2 is contained in weather, the id is 2.
        // An earlier entry wins over a later one that also matches, and weather with no match
        // gives -1.
        var weatherId = MyApp.instance?.resources?.getStringArray(
            R.array.weather_array
        )?.indexOfFirst {
            weather.contains(it)
        }
        Log.i("J22BluetoothManager", "syncBluetoothDeviceWeather:weatherId:$weatherId--cityName:$cityName")
        val weatherData = WeatherData()
        weatherData.setWeatherId(weatherId!!)
        // The three temperatures must be whole-number strings such as "23" or "-5". toInt throws
        // NumberFormatException on anything else, such as "23.5", and that happens before any
        // command is sent.
        weatherData.setTempNow(temperature.toInt())
        weatherData.setTempHigh(tempHigh.toInt())
        weatherData.setTempLow(tempLow.toInt())
        weatherData.setCityName(cityName)

        BleManager.getInstance().sendValue(BleSDK.setWeather(weatherData))
    }

    fun getDeviceInfo() {
        // Only writes the request; nothing here reads or returns the device's answer.
        BleManager.getInstance().sendValue(BleSDK.GetDeviceInfo())
    }

    fun getDeviceBattery() {
        Log.i("J22BluetoothManager", "getDeviceBattery")
        BleManager.getInstance().sendValue(BleSDK.GetDeviceBatteryLevel())
    }


    /**
     * Starts a reconnect session to devMac that ticks every 10 seconds. Each tick first counts
     * itself, then ends the session past maxRetryTime, skips ticks while Bluetooth is off, and
     * stops once connected. Otherwise it calls connect, with a disconnect first on every third
     * tick.
     */
    fun retryConnectBlue(devMac: String) {
        Log.i("J22BluetoothManager: ", "devMac:$devMac")
        // While a session runs, a further call returns at once, so a different MAC is ignored
        // until cancelTimer has cleared the timer.
        if (timer!=null){
            return
        }
        // A fresh executor for each session, because cancelTimer shuts the previous one down and
        // shut-down executors can't be reused.
        timer = Executors.newSingleThreadScheduledExecutor()
        retryTime = 0
        // The first tick runs 10 seconds after scheduling, then one every 10 seconds; the single
        // thread keeps ticks from overlapping.
        timer?.scheduleAtFixedRate(
            {
                // 定时执行的任务
                Log.i("J22BluetoothManager: ", "Timer: Run!!!!")

                // The count rises before the Bluetooth check, so ticks spent with Bluetooth off
                // still use up the 12 attempts.
                retryTime++
                if (retryTime > maxRetryTime) {
                    Log.i("J22BluetoothManager: ", "已达到最大重试次数，停止重试。")
                    cancelTimer()
                    // Returning here ends only this tick; cancelTimer's shutdown is what stops
                    // later ticks.
                    return@scheduleAtFixedRate
                }

                // With Bluetooth off the tick does nothing more; connect would only show its toast
                // and return.
                if (!blueAdapter.isEnabled) {
                    Log.i("J22BluetoothManager: ", "蓝牙未启用。")
                    return@scheduleAtFixedRate
                }

                if (getCurrentEquipment()) {
                    Log.i("J22BluetoothManager: ", "成功连接设备。")
                    cancelTimer()
                } else {
                    // On ticks 3, 6, 9 and 12 the current link is dropped before connect(devMac)
                    // runs; the other ticks call connect directly.
                    if (retryTime % 3 == 0) {
                        disConnect()
                    }
                    connect(devMac)
                }
            },
            10,
            10,
            TimeUnit.SECONDS
        )

    }

    /**
     * Called from inside the timer task too. shutdown lets the running tick finish but schedules
     * no more, and nulling timer lets retryConnectBlue start a new session.
     */
    fun cancelTimer() {
        Log.i("J22BluetoothManager: ", "计时器已取消")
        timer?.let {
            it.shutdown()
            timer = null
        }
    }


    fun initj22BluetoothConnectCallback(globalCallback: BluetoothConnectCallback) {
        // Replaces any earlier connect callback unconditionally; only the identity-checked clear
        // below leaves a newer one in place.
        this.j22BluetoothConnectCallback = globalCallback
    }

    /**
     * Clears the connect callback only while it is still the given one, so a callback another
     * caller registered since (DeviceBluetoothManager's, a home tab's) stays.
     */
    fun clearj22BluetoothConnectCallback(globalCallback: BluetoothConnectCallback) {
        if (this.j22BluetoothConnectCallback === globalCallback) this.j22BluetoothConnectCallback = null
    }


    fun initj22BluetoothConnectBindingCallback(globalCallback: BluetoothDeviceBindingCallback?) {
        // Accepts null, which sends later failure reports back to the other two binding callbacks.
        this.j22BluetoothConnectBindingCallback = globalCallback
    }

    fun readDeviceFunction() {
        // Runs in GlobalScope on Dispatchers.IO, so the work is tied to no lifecycle and the
        // method returns before the request is sent.
        GlobalScope.launch(Dispatchers.IO) {
            val result = WristbandManager.getInstance().sendFunctionReq()
            // Only a false send result is reported here; a successful request is not reported from
            // this method.
            if (!result){
                if (j22BluetoothConnectBindingCallback!=null){
                    j22BluetoothConnectBindingCallback!!.onDeviceFunction(false)
                } else {
                    if (j22BluetoothBindingCallback!=null){
                        j22BluetoothBindingCallback!!.onDeviceFunction(false)
                    }

                    if (j22SynchronousDataBindingCallback!=null){
                        j22SynchronousDataBindingCallback!!.onDeviceFunction(false)
                    }
                }
            }
            //  读取设备特性
            WristbandManager.getInstance().readDeviceStatus()
        }
    }


    fun setUserInfo(sex: Int,  age: Int, height: Int, weight: Double, result: (Boolean) -> Unit) {
        val info = MyPersonalInfo().apply {
            this.age = age
            this.height = height
            this.weight = weight
            this.sex = sex
        }

        // The reply is not awaited: result gets true on the caller's thread as soon as sendValue
        // returns.
        BleManager.getInstance().sendValue(BleSDK.SetPersonalInfo(info))
        result.invoke(true)
    }

    fun registerReceiver(context: Context, address: String) {
        val intent = IntentFilter()
        // Filters only adapter on/off changes; ListenerReceiver keeps the address it will
        // reconnect to when Bluetooth comes back on.
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        receiver = ListenerReceiver(address)
        context.registerReceiver(receiver, intent)
    }

    fun unregisterReceiver(context: Context) {
        // Needs a prior registerReceiver call on the same receiver; Android's unregisterReceiver
        // throws IllegalArgumentException for a receiver that isn't registered.
        context.unregisterReceiver(receiver)
    }


    fun clearBraceletData() {
        BleManager.getInstance().sendValue(BleSDK.ClearBraceletData())
    }


    /**
     * A null default adapter, on hardware without Bluetooth, gives false rather than an exception.
     */
    fun blueIsEnabled() = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false

    /**
     * 连接蓝牙
     *
     * @param mac 蓝牙地址
     * @param name 蓝牙名称
     */
    fun connect(mac: String, name: String = "") {  // 检查蓝牙开关是否开启
        // Both early exits show a toast and return without calling j22BluetoothConnectCallback, so
        // a caller waiting on that callback hears nothing.
        if (!blueAdapter.isEnabled) {
            CommonToastUtils.showToast("手机蓝牙未开启!")
            return
        }

        // Connect to specific ble
        if (TextUtils.isEmpty(mac)) {
            CommonToastUtils.showToast("缺少参数！")
            return;
        }
        LogUtils.i("startConnect", "startConnect:记录次数$mac")
        SDKLogger.e("ASDFG connect")
        // Each event handler reads j22BluetoothConnectCallback when the event fires, not when
        // connect is called. A callback registered later still gets later events, and one cleared
        // in between gets none.
        BleManager.getInstance().connectDevice(mac, true, object : BleConnectionListener {
            override fun BleStatus(status: Int, newState: Int) {
                Log.e(
                    "J22BluetoothManager",
                    "BleStatus: $status***$newState"
                )
                j22BluetoothConnectCallback?.bleStatus(status, newState)
            }

            override fun ConnectionSucceeded() {
                Log.e("J22BluetoothManager", "ConnectionSucceeded")
                j22BluetoothConnectCallback?.connectionSucceeded()
            }

            override fun Connecting() {
                Log.e("J22BluetoothManager", "Connecting")
                j22BluetoothConnectCallback?.connecting()
            }

            override fun ConnectionFailed() {
                Log.e("J22BluetoothManager", "ConnectionFailed")
                j22BluetoothConnectCallback?.connectionFailed()

            }

            override fun OnReconnect() {
                Log.e("J22BluetoothManager", "OnReconnect")
                j22BluetoothConnectCallback?.onReconnect()
            }

            override fun BluetoothSwitchIsTurnedOff() {
                Log.e("J22BluetoothManager", "BluetoothSwitchIsTurnedOff")
                j22BluetoothConnectCallback?.bluetoothSwitchIsTurnedOff()
            }
        })
    }

    fun synchronousData() {
        // Unlike readDeviceFunction, this runs on Dispatchers.Main, so sendDataRequest executes on
        // the main thread.
        GlobalScope.launch (Dispatchers.Main){
            val result = WristbandManager.getInstance().sendDataRequest()
            // Same failure routing as readDeviceFunction: the connect-binding callback alone if
            // set, otherwise both of the others.
            if (!result){
                if (j22BluetoothConnectBindingCallback!=null){
                    j22BluetoothConnectBindingCallback!!.onSyncDataEnd(false)
                }else{
                    if (j22BluetoothBindingCallback!=null){
                        j22BluetoothBindingCallback!!.onSyncDataEnd(false)
                    }

                    if (j22SynchronousDataBindingCallback!=null){
                        j22SynchronousDataBindingCallback!!.onSyncDataEnd(false)
                    }
                }
            }
        }
    }

    /**
     * 同步全部数据
     */
    open fun isSynchronousAllData() {
        // Runs synchronously on the caller's thread. setFullSync must succeed before
        // sendDataRequest is sent, and a false from either step reports onSyncDataEnd(false)
        // through the same routing. Success is not reported here.
        val isResult = WristbandManager.getInstance().setFullSync()
        if (isResult) {
            val r = WristbandManager.getInstance().sendDataRequest()
            if (!r) {
                if (j22BluetoothConnectBindingCallback != null) {
                    j22BluetoothConnectBindingCallback!!.onSyncDataEnd(false)
                } else {
                    if (j22BluetoothBindingCallback != null) {
                        j22BluetoothBindingCallback!!.onSyncDataEnd(false)
                    }

                    if (j22SynchronousDataBindingCallback != null) {
                        j22SynchronousDataBindingCallback!!.onSyncDataEnd(false)
                    }
                }
            }
        } else {
            if (j22BluetoothConnectBindingCallback != null) {
                j22BluetoothConnectBindingCallback!!.onSyncDataEnd(false)
            } else {
                if (j22BluetoothBindingCallback != null) {
                    j22BluetoothBindingCallback!!.onSyncDataEnd(false)
                }

                if (j22SynchronousDataBindingCallback != null) {
                    j22SynchronousDataBindingCallback!!.onSyncDataEnd(false)
                }
            }
        }
    }

    /**
     * 获取步数数据
     */
    open fun getStepData(
        currentTime: Long, numberTime: Long, uidL: String, result: (List<JWStepInfo>) -> Unit,
    ) {
        // The query runs on an IO coroutine. When no device is connected it returns without ever
        // calling result, so callers must not wait on result unconditionally.
        GlobalScope.launch(Dispatchers.IO) {
            if (!getCurrentEquipment()) {
                return@launch
            }
            // The query is scoped by user id, a begin time and a period taken straight from the
            // arguments, with no conversion here.
            val searchParams = JWHealthDataSearchParams()
            searchParams.setUserID(uidL)
            searchParams.setTimeBegin(currentTime)
            searchParams.setTimePeriod(numberTime)
            JWHealthDataManager.getInstance()
                .getHistoryStepList(searchParams, object : JWValueCallback<List<JWStepInfo>>() {
                    override fun onError(code: Int, desc: String) {
                        // Errors become an empty list, so to the caller a failed query and a range
                        // with no records look the same.
                        result.invoke(ArrayList<JWStepInfo>())
                    }

                    override fun onSuccess(data: List<JWStepInfo>) {
                        result.invoke(data)
                    }
                })
        }
    }

    /**
     * 获取设备血压
     */
    open fun getHistoryBloodPressureListDate(
        currentTime: Long,
        numberTime: Long,
        uidL: String,
        result: (List<JWBloodPressureInfo>) -> Unit,
    ) {
        // Same pattern as getStepData: no callback when disconnected, and an empty list on error.
        GlobalScope.launch(Dispatchers.IO) {
            if (!getCurrentEquipment()) {
                return@launch
            }
            val searchParams = JWHealthDataSearchParams()
            searchParams.setUserID(uidL)
            searchParams.setTimeBegin(currentTime)
            searchParams.setTimePeriod(numberTime)
            JWHealthDataManager.getInstance()
                .getHistoryBloodPressureList(searchParams,
                    object : JWValueCallback<List<JWBloodPressureInfo>>() {
                        override fun onError(code: Int, desc: String?) {
                            result.invoke(ArrayList<JWBloodPressureInfo>())
                        }

                        override fun onSuccess(data: List<JWBloodPressureInfo>) {
                            result.invoke(data)
                        }
                    })
        }
    }

    /**
     * 获取心率
     */
    open fun getHistoryHeartRateListDate(
        currentTime: Long, numberTime: Long, uidL: String, result: (List<JWHeartRateInfo>) -> Unit,
    ) {
        // Same pattern as getStepData, for heart-rate history.
        GlobalScope.launch(Dispatchers.IO) {
            if (!getCurrentEquipment()) {
                return@launch
            }
            val searchParams = JWHealthDataSearchParams()
            searchParams.setUserID(uidL)
            searchParams.setTimeBegin(currentTime)
            searchParams.setTimePeriod(numberTime)
            JWHealthDataManager.getInstance()
                .getHistoryHeartRateList(searchParams,
                    object : JWValueCallback<List<JWHeartRateInfo>>() {
                        override fun onError(code: Int, desc: String?) {
                            result.invoke(ArrayList<JWHeartRateInfo>())
                        }

                        override fun onSuccess(data: List<JWHeartRateInfo>) {
                            result.invoke(data)
                        }
                    })
        }
    }

    /**
     * 获取血氧
     */
    open fun getHistorySpO2ListDate(
        currentTime: Long, numberTime: Long, uidL: String, result: (List<JWSpO2Info>) -> Unit,
    ) {
        // Same pattern as getStepData, for SpO2 history.
        GlobalScope.launch(Dispatchers.IO) {
            if (!getCurrentEquipment()) {
                return@launch
            }
            val searchParams = JWHealthDataSearchParams()
            searchParams.setUserID(uidL)
            searchParams.setTimeBegin(currentTime)
            searchParams.setTimePeriod(numberTime)
            JWHealthDataManager.getInstance()
                .getHistorySpO2List(searchParams, object : JWValueCallback<List<JWSpO2Info>>() {
                    override fun onError(code: Int, desc: String?) {
                        result.invoke(ArrayList<JWSpO2Info>())
                    }

                    override fun onSuccess(data: List<JWSpO2Info>) {
                        result.invoke(data)
                    }
                })
        }
    }

    /**
     * 获取体温
     */
    open fun getHistoryTemperatureListDate(
        currentTime: Long,
        numberTime: Long,
        uidL: String,
        result: (List<JWTemperatureInfo>) -> Unit,
    ) {
        // Same pattern as getStepData, for temperature history.
        GlobalScope.launch(Dispatchers.IO) {
            if (!getCurrentEquipment()) {
                return@launch
            }
            val searchParams = JWHealthDataSearchParams()
            searchParams.setUserID(uidL)
            searchParams.setTimeBegin(currentTime)
            searchParams.setTimePeriod(numberTime)
            JWHealthDataManager.getInstance()
                .getHistoryTemperatureList(searchParams,
                    object : JWValueCallback<List<JWTemperatureInfo>>() {
                        override fun onError(code: Int, desc: String?) {
                            result.invoke(ArrayList<JWTemperatureInfo>())
                        }

                        override fun onSuccess(data: List<JWTemperatureInfo>) {
                            result.invoke(data)
                        }
                    })
        }
    }

    /**
     * 获取睡眠
     */
    open fun getHistorySleepListDate(
        currentTime: Long, numberTime: Long, uidL: String, result: (List<JWSleepInfo>) -> Unit,
    ) {
        // Same pattern as getStepData, for sleep history.
        GlobalScope.launch(Dispatchers.IO) {
            if (!getCurrentEquipment()) {
                return@launch
            }
            val searchParams = JWHealthDataSearchParams()
            searchParams.setUserID(uidL)
            searchParams.setTimeBegin(currentTime)
            searchParams.setTimePeriod(numberTime)
            JWHealthDataManager.getInstance()
                .getHistorySleepList(searchParams, object : JWValueCallback<List<JWSleepInfo>>() {
                    override fun onError(code: Int, desc: String?) {
                        result.invoke(ArrayList<JWSleepInfo>())
                    }

                    override fun onSuccess(data: List<JWSleepInfo>) {
                        result.invoke(data)
                    }
                })
        }
    }
    /**
     * 喝水提醒
     */
    open fun setDrinkWaterWarn(
        isOpen: Boolean,
        startHour: Int,
        startMin: Int,
        endHour: Int,
        endMin: Int,
        interval: Int,
        result: (Boolean) -> Unit,
    ) {
        // Runs synchronously on the caller's thread, and result receives the library's boolean
        // unchanged.
        val r = WristbandManager.getInstance().setDrinkWaterReminder(
            isOpen,
            startHour,
            startMin,
            endHour,
            endMin,
            interval
        )
        result.invoke(r)
    }

    /**
     * 获取久坐提醒
     */
    open fun getSedentarinessWarn() {
        // Sends the request only; this method passes nothing back to its caller.
        WristbandManager.getInstance().sendLongSitRequest()
    }

    /**
     * 设置久坐提醒
     */
    open fun setSedentarinessWarn(
        isOpen: Boolean,
        threshold: Int,
        startMin: Int,
        endMin: Int,
        interval: Int,
        result: (Boolean) -> Unit,
    ) {
        val appLayer = ApplicationLayerSitPacket()
        appLayer.setmEnable(isOpen)
        appLayer.setmThreshold(threshold)
        appLayer.setmNotifyTime(interval)
        appLayer.setmStartNotifyTime(startMin)
        appLayer.setmStopNotifyTime(endMin)
        // (-1).toByte() sets all eight bits of the day-flags byte.
        appLayer.setmDayFlags((-1).toByte())

        // result receives setLongSit's boolean, on the caller's thread.
        val r = WristbandManager.getInstance().setLongSit(appLayer)
        result.invoke(r)
    }

    /*
    * 获取服药提醒
    * */
    open fun getMedicationReminder(result: (Boolean) -> Unit) {
        // Reading the medicationReminder property makes the library call, and its boolean outcome
        // goes straight to result.
        val r =WristbandManager.getInstance().medicationReminder
        result.invoke(r)
    }

    /**
     * 设置服药提醒
     */
    open fun setMedicationReminder(
        mAlarms: ApplicationLayerMedicationReminderListPacket,
        result: (Boolean) -> Unit,
    ) {
        // Passes the caller's packet through unchanged; result gets the library's boolean.
        val r = WristbandManager.getInstance().setMedicationReminder(mAlarms)
        result.invoke(r)
    }

    

    /**
     * 心率是否开启通知
     */
    open fun setHeartRateNotify(isOpen: Boolean, result: (Boolean) -> Unit) {
       // Synchronous: result gets the library's return value on the caller's thread.
       result.invoke(WristbandManager.getInstance().setHeartRateNotify(isOpen))
    }

    /**
     * 实时心率
     */
    open fun getHeartRateValue(result: (Boolean) -> Unit) {
       // The boolean is the result of the read call, not a heart-rate value.
       result.invoke(WristbandManager.getInstance().readHeartRateValue())
    }

    /**
     * 高心率告警
     */
    open fun setHighHeartRateValue(isOpen: Boolean, highHeartRate: Int, result: (Boolean) -> Unit) {
        // Wraps the switch and threshold in a packet, the form setHighHeartRateSwitch takes.
        val rateBean = ApplicationLayerHighHeartRatePacket()
        rateBean.setOpen(isOpen)
        rateBean.setHighHeartRate(highHeartRate)
        result.invoke(WristbandManager.getInstance().setHighHeartRateSwitch(rateBean))
    }


    /**
     * 体温提醒
     */
    open fun setTemperatureRemind(isOpen: Boolean, temperatureValue: Int, result: (Boolean) -> Unit) {
        // temperatureValue is passed as given, with no scaling or range check here.
        result.invoke(WristbandManager.getInstance().setTemperatureReminder(isOpen, temperatureValue))
    }

    /**
     * 设置SOS号码
     */
    open fun setSOSNumberUploading(sendState: Int, name: String, phone: String, count: Int = 1) {
    }

    /**
     * 删除戒指数据
     */
    open fun deleteData() {

    }

    /*
    * 蓝牙开关监听广播
    * */
    class ListenerReceiver(val address: String) : BroadcastReceiver() {
        /**
         * Objects.requireNonNull throws if the broadcast has no action. An extra that is missing
         * falls back to Int.MIN_VALUE, which matches no branch, so nothing happens.
         */
        override fun onReceive(context: Context, intent: Intent) {
            when (Objects.requireNonNull(intent.action)) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val blueState =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)
                    when (blueState) {
                        BluetoothAdapter.STATE_ON -> {
                            Log.i("J22BluetoothManager", "STATE_ON ")
                            if (TextUtils.isEmpty(address)) {
                                Log.i("J22BluetoothManager", "onCreate: address null ")
                                return
                            }
                            // The null listener means reconnects started here never reach
                            // j22BluetoothConnectCallback, unlike those started through connect().
                            BleManager.getInstance().connectDevice(address, true, null)
                        }

                        BluetoothAdapter.STATE_OFF -> {
                            Log.i("J22BluetoothManager", "STATE_OFF ")
                            // Turning Bluetooth off drops the link at once; no retry session is
                            // started or cancelled here.
                            BleManager.getInstance().disconnectDevice()
                        }
                    }
                }
            }
        }
    }

    override fun dataCallback(maps: MutableMap<String, Any>) {
        val dataType: String = getDataType(maps)
        val dataContent: Map<String, String> = getData(maps)

    }

    override fun dataCallback(value: ByteArray?) {

    }

    fun getDataType(maps: Map<String, Any>): String {
        // The cast throws if the map has no "dataType" key or holds a non-String value there.
        return maps["dataType"] as String
    }

    fun getData(maps: Map<String,Any>): Map<String, String> {
        // The cast checks only that the value is a MutableMap. Because of erasure, a non-String
        // entry fails only later, when it is read as a String.
        return maps["dicData"] as MutableMap<String, String>
    }

    //2203
    fun isJ2203Device(deviceType: String): Boolean {
        // Case-insensitive substring matching, so "uns2301b" matches through "2301B" and any name
        // containing "t1" matches as well. Every name isQ2Device accepts is accepted here too.
        val contains2203 = deviceType.contains("2203", ignoreCase = true)
        val containsT1 = deviceType.contains("T1", ignoreCase = true)
        val containsQ2 = deviceType.contains("Q2", ignoreCase = true)
        val contains2301B = deviceType.contains("2301B", ignoreCase = true)
        return contains2203 || containsT1 || containsQ2 || contains2301B
    }

    //UNS2301B
    fun isQ2Device(deviceType: String): Boolean {
        // Accepts only names containing "Q2" or "2301B", ignoring case; these are a subset of
        // isJ2203Device's matches.
        val containsQ2 = deviceType.contains("Q2", ignoreCase = true)
        val contains2301B = deviceType.contains("2301B", ignoreCase = true)
        return containsQ2 || contains2301B
    }

    companion object {
        private var mInstance: J22BluetoothManager? = null
        val instance: J22BluetoothManager
            get() {
                // The outer check skips locking once the instance exists; the inner check, under
                // the class lock, stops two threads that both saw null from each creating one.
                if (mInstance == null) {
                    synchronized(J22BluetoothManager::class.java) {
                        if (mInstance == null) {
                            mInstance = J22BluetoothManager()
                        }
                    }
                }
                return mInstance!!
            }
    }
}
