/*
 * Wraps the WristbandManager singleton in one app-wide manager that covers scanning, connecting, a
 * timed reconnect loop, device settings, ECG control and health-history queries. Outgoing requests
 * call WristbandManager directly, and most pass its boolean return to a lambda or report a false
 * return to a binding callback. Replies from the device come back through the single
 * WristbandManagerCallback that initCallback registers. That callback hands each event to the
 * nullable callback fields set by the init* methods, and it reads them when the event fires, so
 * screens can swap or clear them without registering again. History lists come from
 * JWHealthDataManager on Dispatchers.IO and are requested only while a device is connected.
 */
package com.weltero.common.bracelet

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.text.TextUtils
import com.renrilin.ukprotocollibary.WristbandManager
import com.renrilin.ukprotocollibary.WristbandManagerCallback
import com.renrilin.ukprotocollibary.WristbandScanCallback
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerBeginPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerBpListPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerBpPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerDeviceInfoPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerECGPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerEcgToDevicePacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerFunctionPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerGLUPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerHighHeartRatePacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerHrpPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerMedicationReminderListPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerMulUricAcidPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerRateListPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerRtkHrvPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerSOSNumberPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerSitPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerSleepPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerSpo2Packet
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerSportPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerStepPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerTodaySumSportPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerUserPacket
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
import com.renrilin.ukprotocollibary.v2.entity.JWUricAcidContinuousMonitoringInfo
import com.renrilin.ukprotocollibary.v2.entity.JWUricAcidInfo
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.utils.LogUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 描述：U66的各项设置
 */
class U66BluetoothManager private constructor() {

    companion object {
        private var mInstance: U66BluetoothManager? = null
        fun getInstance(): U66BluetoothManager {
            // Double-checked locking. The first null check skips the class lock once the instance
            // exists. The second check, inside synchronized, stops two threads that both saw null
            // from each building a manager. mInstance is never reset, so every later call returns
            // the same object.
            if (mInstance == null) {
                synchronized(U66BluetoothManager::class.java) {
                    if (mInstance == null) {
                        mInstance = U66BluetoothManager()
                    }
                }
            }
            return mInstance!!
        }
    }

    //获取蓝牙适配器
    private val blueAdapter: BluetoothAdapter by lazy {
        // Created on first use. In this file that first use is the isEnabled check inside the
        // retry task, so the lookup runs on the retry executor's thread.
        BluetoothAdapter.getDefaultAdapter()
    }

    //是否有当前设备的连接
    fun getCurrentEquipment(): Boolean = WristbandManager.getInstance().isConnect()

    fun getCreentEqauipmentAddress(): String = WristbandManager.getInstance().bluetoothAddress

    fun getWatchDataStatus(): Boolean = WristbandManager.getInstance().isReady()

    //设置当前时间
    fun syncBluetoothDeviceTime() {
        WristbandManager.getInstance().setTimeSync()
    }

    //清除数据
    fun deleteData() {
        // The toast depends only on the boolean returned by sendRemoveBondCommand. This method
        // returns nothing, so callers learn of a failure only through that toast.
        if (WristbandManager.getInstance().sendRemoveBondCommand()) {
            CommonToastUtils.showSucceedToast("清除数据成功")
        } else {
            CommonToastUtils.showLoserToast("清除数据失败")
        }
    }

    //根据设备 MAC 地址连接设备
    fun connect(mac: String, name: String = "") {
        // mac is a non-null String, so isEmpty only catches "". That case shows a toast and never
        // reaches WristbandManager.
        if (TextUtils.isEmpty(mac)) {
            CommonToastUtils.showToast("缺少参数！")
            return
        }
        LogUtils.d("startConnect:记录次数$mac")
        SDKLogger.e("ASDFG connect")
        // No outcome is returned here; initCallback's onConnectionStateChange and onError are
        // where connection results are forwarded to the connect callbacks.
        WristbandManager.getInstance().connect(mac)
    }

    //停止扫描
    fun stopScan() {
        WristbandManager.getInstance().stopScan()
    }

    //断开设备连接
    fun disConnect() {
        SDKLogger.e("ASDFG clsoe")
        LogUtils.d("startConnect:记录次数----断开连接")
        WristbandManager.getInstance().close()
    }

    //初始化SDK
    fun initSDK(context: Context) {
        WristbandManager.getInstance().initSDK(context)
    }

    //扫描
    fun startScan(front: Boolean = true, scanResult: (result: BluetoothDevice, rssi: Int, devSourceByteData: ByteArray, isUrat: Int) -> Unit) {
        // The anonymous scan callback forwards each found device, its rssi, the raw scan record
        // and bandType to scanResult in that order. bandType arrives as the lambda's isUrat
        // argument, and front is passed to the SDK unchanged.
        WristbandManager.getInstance().startScan(front, object : WristbandScanCallback() {
            override fun onWristbandDeviceFind(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray, bandType: Int) {
                super.onWristbandDeviceFind(device, rssi, scanRecord, bandType)
                scanResult.invoke(device, rssi, scanRecord, bandType)
            }
        })
    }

    //断连后重新连接
    private var timer: ScheduledExecutorService? = null
    /**
     * Caps the loop together with retryTime. Each tick first increments retryTime, and the tick
     * that pushes it to 13 cancels instead of connecting, so at most 12 connect attempts are made.
     */
    private val maxRetryTime = 12 //最大重试次数
    /**
     * Shared between retryConnectBlue and the executor thread. It is reset to 0 every time a new
     * timer is created.
     */
    private var retryTime = 0 //当前重试次数
    fun retryConnectBlue(devMac: String) {
        LogUtils.d("retryConnectBlue devMac: $devMac")
        // Only one retry loop runs at a time. While timer is non-null, a second call is ignored
        // even if it names a different devMac, and the first loop keeps retrying its own address.
        if (null != timer) return

        // A fresh single-thread executor is made for each loop because cancelTimer shuts the old
        // one down, and a shut-down executor cannot accept new schedules.
        timer = Executors.newSingleThreadScheduledExecutor().apply {
            retryTime = 0
            // The first tick runs 10 seconds after the call and later ticks follow every 10
            // seconds. One thread runs the ticks in order, so a slow tick delays the next one
            // rather than overlapping it.
            scheduleAtFixedRate({
                LogUtils.d("Timer: Run!!!!")
                // The increment comes before every other check, so ticks spent waiting for
                // Bluetooth still use up attempts. If every check keeps failing, tick 13, about
                // 130 seconds after the call, ends the loop.
                if (++retryTime > maxRetryTime) {
                    LogUtils.d("已达到最大重试次数，停止重试。")
                    // cancelTimer runs here on the executor's own thread: shutdown lets this run
                    // return and stops any later ticks.
                    cancelTimer()
                    return@scheduleAtFixedRate
                }
                // With Bluetooth off, the tick neither disconnects nor connects and simply waits
                // for the next one.
                if (!blueAdapter.isEnabled) {
                    LogUtils.d("蓝牙未启用。")
                    return@scheduleAtFixedRate
                }
                // Checked before connecting, so a link made by any path, not only this loop, ends
                // the retries.
                if (getCurrentEquipment()) {
                    LogUtils.d("成功连接设备。")
                    cancelTimer()
                    return@scheduleAtFixedRate
                }
                // Every third attempt closes the current connection before reconnecting. Ticks 3,
                // 6, 9 and 12 call disConnect and then connect, and the other ticks only connect.
                if (retryTime % 3 == 0) {
                    disConnect()
                }
                // An empty devMac makes each attempt only show the missing-parameter toast from
                // connect.
                connect(devMac)
            }, 10, 10, TimeUnit.SECONDS)
        }
    }

    /**
     * When timer is already null, this does nothing to an executor but still logs. Clearing timer
     * is what lets a later retryConnectBlue start a new loop. shutdown does not interrupt a tick
     * that is already running.
     */
    fun cancelTimer() {
        LogUtils.d("计时器已取消。")
        timer?.apply {
            shutdown()
        }
        timer = null
    }

    //心电播放语音的计时器
    private var ecgMediaTime: ScheduledExecutorService? = null
    /**
     * Uses the same single-instance guard as the retry loop: while ecgMediaTime is set, further
     * calls are ignored and their lambda is never scheduled. result runs on the executor thread 3
     * seconds after the call and every 3 seconds after that, until cancelEcgMediaPlay.
     */
    fun ecgMediaPlay(result: () -> Unit) {
        if (null != ecgMediaTime) return

        ecgMediaTime = Executors.newSingleThreadScheduledExecutor()
        ecgMediaTime!!.scheduleAtFixedRate({
            result.invoke()
        }, 3, 3, TimeUnit.SECONDS)
    }

    /**
     * Clearing the field lets the next ecgMediaPlay start a new timer with a new lambda.
     */
    fun cancelEcgMediaPlay() {
        LogUtils.d("心电播放音乐计时器已取消。")
        ecgMediaTime?.apply {
            shutdown()
        }
        ecgMediaTime = null
    }

    /*********************************************回调数据***************************************************/

    private var u66WearManagerCallback: U66GlobalCallback.WearManagerCallback? = null
    /**
     * Receives the long-sit, medication-reminder, heart-rate and high-heart-rate events from
     * initCallback. The parameter is non-null, so once set this callback stays until another one
     * replaces it.
     */
    fun initU66WearManagerCallback(globalCallback: U66GlobalCallback.WearManagerCallback) {
        this.u66WearManagerCallback = globalCallback
    }

    //蓝牙连接的状态
    private var u66BluetoothConnectCallback: U66GlobalCallback.BluetoothConnectCallback? = null
    /**
     * Accepts null. While this field is non-null it takes precedence in onConnectionStateChange
     * and onError, and the dynamic and home connect callbacks get nothing until it is cleared with
     * null.
     */
    fun initU66BluetoothConnectCallback(globalCallback: U66GlobalCallback.BluetoothConnectCallback?) {
        this.u66BluetoothConnectCallback = globalCallback
    }

    //每次动态连接
    private var u66DynamicBluetoothConnectCallback: U66GlobalCallback.BluetoothConnectCallback? = null
    /**
     * Hears connection state and errors only while u66BluetoothConnectCallback is null.
     */
    fun initU66DynamicBluetoothConnectCallback(globalCallback: U66GlobalCallback.BluetoothConnectCallback) {
        this.u66DynamicBluetoothConnectCallback = globalCallback
    }

    //手环设备连接（首页）
    private var u66HomeBluetoothConnectCallback: U66GlobalCallback.BluetoothConnectCallback? = null
    /**
     * Routed like the dynamic connect callback. When both are set, both are called for the same
     * event, dynamic first.
     */
    fun initU66HomeBluetoothConnectCallback(globalCallback: U66GlobalCallback.BluetoothConnectCallback) {
        this.u66HomeBluetoothConnectCallback = globalCallback
    }

    //每次动态连接的电量
    private var u66DynamicGetBluetoothBatteryCallback: U66GlobalCallback.GetBluetoothDeviceBatteryCallback? = null
    /**
     * Battery readings go to both the dynamic and home battery callbacks with no precedence
     * between them. Each gets the value as a string with a percent sign appended.
     */
    fun initU66DynamicGetBluetoothBatteryCallback(globalCallback: U66GlobalCallback.GetBluetoothDeviceBatteryCallback) {
        this.u66DynamicGetBluetoothBatteryCallback = globalCallback
    }

    //手环设备的电量（首页）
    private var u66HomeGetBluetoothBatteryCallback: U66GlobalCallback.GetBluetoothDeviceBatteryCallback? = null
    fun initU66HomeGetBluetoothBatteryCallback(globalCallback: U66GlobalCallback.GetBluetoothDeviceBatteryCallback) {
        this.u66HomeGetBluetoothBatteryCallback = globalCallback
    }

    //连接设备后的一些状态
    private var u66BluetoothBindingCallback: U66GlobalCallback.BluetoothDeviceBindingCallback? = null
    /**
     * One of three binding callbacks. Successful sync end, device function and device info events
     * reach all three that are set. Login state and request failures reach this one only while
     * u66BluetoothConnectBindingCallback is null.
     */
    fun initU66BluetoothBindingCallback(globalCallback: U66GlobalCallback.BluetoothDeviceBindingCallback) {
        this.u66BluetoothBindingCallback = globalCallback
    }

    private var u66BluetoothConnectBindingCallback: U66GlobalCallback.BluetoothDeviceBindingCallback? = null
    /**
     * Accepts null. When set, it alone receives login state and request failures, and the other
     * two binding callbacks are skipped for those events.
     */
    fun initU66BluetoothConnectBindingCallback(globalCallback: U66GlobalCallback.BluetoothDeviceBindingCallback?) {
        this.u66BluetoothConnectBindingCallback = globalCallback
    }

    private var u66SynchronousDataBindingCallback: U66GlobalCallback.BluetoothDeviceBindingCallback? = null
    /**
     * Accepts null. It is routed exactly like u66BluetoothBindingCallback and is called right
     * after it.
     */
    fun initU66SynchronousDataBindingCallback(globalCallback: U66GlobalCallback.BluetoothDeviceBindingCallback?) {
        this.u66SynchronousDataBindingCallback = globalCallback
    }

    //执行心电相关测试
    private var u66BluetoothEcgCallback: U66GlobalCallback.BluetoothDeviceEcgCallback? = null
    /**
     * The single target for ECG test status, ECG data packets and ECG operation replies. If it is
     * never set, those events are dropped.
     */
    fun initU66BluetoothEcgCallback(globalCallback: U66GlobalCallback.BluetoothDeviceEcgCallback) {
        this.u66BluetoothEcgCallback = globalCallback
    }

    //上传SOS数据的状态结果
    private var u66DeviceNumberUploadingCallback: U66GlobalCallback.BluetoothDeviceNumberUploading? = null
    /**
     * Receives SOS upload results only while u66SkipDeviceNumberUploadingCallback is null.
     */
    fun initU66DeviceNumberUploadingCallback(globalCallback: U66GlobalCallback.BluetoothDeviceNumberUploading?) {
        this.u66DeviceNumberUploadingCallback = globalCallback
    }


    //skip的一些状态结果
    private var u66SkipDeviceNumberUploadingCallback: U66GlobalCallback.BluetoothDeviceNumberUploading? = null
    /**
     * Accepts null. When non-null it takes the SOS result instead of
     * u66DeviceNumberUploadingCallback, so clearing it with null hands results back to the other
     * callback.
     */
    fun initU66SkipDeviceNumberUploadingCallback(globalCallback: U66GlobalCallback.BluetoothDeviceNumberUploading?) {
        this.u66SkipDeviceNumberUploadingCallback = globalCallback
    }

    enum class BLEConnectState {
        Lose,//断开
        Connected,//连接成功
    }

    /**
     * Registers one WristbandManagerCallback that maps SDK events onto the callback fields above.
     * The fields are read when each event fires, so the init* setters may run before or after this
     * call. Each call passes a new callback object to registerCallback.
     */
    fun initCallback() {
        WristbandManager.getInstance()
            .registerCallback(object : WristbandManagerCallback() {

                // This override and the data-indication overrides down to the uric-acid ones only
                // call super and forward nothing. Stored history is queried instead through
                // JWHealthDataManager by the get*List methods.
                override fun onSyncDataBegin(packet: ApplicationLayerBeginPacket) {
                    super.onSyncDataBegin(packet)
                }

                override fun onSyncDataEnd(packet: ApplicationLayerTodaySumSportPacket) {
                    super.onSyncDataEnd(packet)
                    // A successful sync end reaches every binding callback that is set. Sync
                    // failures from synchronousData reach only u66BluetoothConnectBindingCallback
                    // when it is set.
                    if (u66BluetoothConnectBindingCallback != null) {
                        u66BluetoothConnectBindingCallback!!.onSyncDataEnd(true)
                    }
                    if (u66BluetoothBindingCallback != null) {
                        u66BluetoothBindingCallback!!.onSyncDataEnd(true)
                    }
                    if (u66SynchronousDataBindingCallback != null) {
                        u66SynchronousDataBindingCallback!!.onSyncDataEnd(true)
                    }
                }

                override fun onStepDataReceiveIndication(packet: ApplicationLayerStepPacket) {
                    super.onStepDataReceiveIndication(packet)
                }

                override fun onSportDataReceiveIndication(packet: ApplicationLayerSportPacket) {
                    super.onSportDataReceiveIndication(packet)
                }

                override fun onSleepDataReceiveIndication(packet: ApplicationLayerSleepPacket) {
                    super.onSleepDataReceiveIndication(packet)
                }

                override fun onHrpDataReceiveIndication(packet: ApplicationLayerHrpPacket) {
                    super.onHrpDataReceiveIndication(packet)
                }

                override fun onBpDataReceiveIndication(packet: ApplicationLayerBpPacket) {
                    super.onBpDataReceiveIndication(packet)
                }

                override fun onRateList(packet: ApplicationLayerRateListPacket) {
                    super.onRateList(packet)
                }

                override fun onTemperatureData(packet: ApplicationLayerHrpPacket) {
                    super.onTemperatureData(packet)
                }

                override fun onTemperatureList(packet: ApplicationLayerRateListPacket) {
                    super.onTemperatureList(packet)
                }

                override fun onBpList(packet: ApplicationLayerBpListPacket) {
                    super.onBpList(packet)
                }

                override fun onSpo2DataReceive(packet: ApplicationLayerSpo2Packet) {
                    super.onSpo2DataReceive(packet)
                }

                override fun onRtkHrvDataRsp(rtkHrvPacket: ApplicationLayerRtkHrvPacket) {
                    super.onRtkHrvDataRsp(rtkHrvPacket)
                }

                override fun onGluDataRes(gluPacket: ApplicationLayerGLUPacket) {
                    super.onGluDataRes(gluPacket)
                }

                override fun onUricAcidDataRes(uricAcidInfoList: MutableList<JWUricAcidInfo>) {
                    super.onUricAcidDataRes(uricAcidInfoList)
                }

                override fun onUricAcidFunctionChanged(packet: ApplicationLayerMulUricAcidPacket) {
                    super.onUricAcidFunctionChanged(packet)
                }

                override fun onUricAcidContinuousMonitoringDataRes(
                    uricAcidContinuousMonitoringInfoList: MutableList<JWUricAcidContinuousMonitoringInfo>
                ) {
                    super.onUricAcidContinuousMonitoringDataRes(uricAcidContinuousMonitoringInfoList)
                }

                override fun onLongSitSettingReceive(packet: ApplicationLayerSitPacket?) {
                    super.onLongSitSettingReceive(packet)
                    // packet!! throws if the SDK delivers null. Only the enabled flag is passed
                    // on, so the threshold and time fields of the reply are not forwarded.
                    val setLongSit: Boolean = packet!!.getmEnable()
                    if (u66WearManagerCallback != null) {
                        u66WearManagerCallback!!.onLongSitSettingReceive(setLongSit)
                    }
                }

                override fun onMedicationReminderList(data: ApplicationLayerMedicationReminderListPacket) {
                    super.onMedicationReminderList(data)
                    if (u66WearManagerCallback != null) {
                        // The whole packet is passed through unchanged, for the receiver to read
                        // the reminder list.
                        u66WearManagerCallback!!.onMedicationReminderList(data)
                    }
                }

                override fun onHeartRateValue(hrValue: Int) {
                    super.onHeartRateValue(hrValue)
                    if (u66WearManagerCallback != null) {
                        u66WearManagerCallback!!.onHeartRateValue(hrValue)
                    }
                }

                override fun onHighHeartRateSwitch(packet: ApplicationLayerHighHeartRatePacket) {
                    super.onHighHeartRateSwitch(packet)
                    if (u66WearManagerCallback != null) {
                        u66WearManagerCallback!!.onHighHeartRateSwitch(packet)
                    }
                }

                override fun onConnectionStateChange(status: Boolean) {
                    super.onConnectionStateChange(status)
                    //连接状态回调
                    LogUtils.d("startConnect:记录次数。是否成功：$status")
                    // Routing is exclusive. With u66BluetoothConnectCallback set, only it hears
                    // the change; otherwise the dynamic and home callbacks both hear it, each only
                    // if it is non-null.
                    if (u66BluetoothConnectCallback != null) {
                        u66BluetoothConnectCallback!!.onConnectionStateChange(status)
                    } else {
                        if (u66DynamicBluetoothConnectCallback != null) {
                            u66DynamicBluetoothConnectCallback!!.onConnectionStateChange(status)
                        }
                        if (u66HomeBluetoothConnectCallback != null) {
                            u66HomeBluetoothConnectCallback!!.onConnectionStateChange(status)
                        }
                    }
                }

                override fun onError(error: Int) {
                    super.onError(error)
                    //连接失败回调
                    LogUtils.d("startConnect:记录次数。连接直接失败")
                    // Applies the same precedence as onConnectionStateChange to the raw error
                    // code.
                    if (u66BluetoothConnectCallback != null) {
                        u66BluetoothConnectCallback!!.onError(error)
                    } else {
                        if (u66DynamicBluetoothConnectCallback != null) {
                            u66DynamicBluetoothConnectCallback!!.onError(error)
                        }
                        if (u66HomeBluetoothConnectCallback != null) {
                            u66HomeBluetoothConnectCallback!!.onError(error)
                        }
                    }
                }


                override fun onBatteryRead(value: Int) {
                    super.onBatteryRead(value)
                    //获取电量回调
                    LogUtils.d("startConnect:记录次数----电量onBatteryRead${value}}")
                    if (u66DynamicGetBluetoothBatteryCallback != null) {
                        // value is formatted with a percent sign, so 85 becomes "85%". It is not
                        // clamped or checked first.
                        u66DynamicGetBluetoothBatteryCallback!!.onBatteryRead("${value}%")
                    }
                    if (u66HomeGetBluetoothBatteryCallback != null) {
                        u66HomeGetBluetoothBatteryCallback!!.onBatteryRead("${value}%")
                    }
                }

                override fun onBatteryChange(value: Int) {
                    super.onBatteryChange(value)
                    //电量修改回调
                    LogUtils.d("startConnect:记录次数----电量onBatteryChange${value}}")
                    if (u66DynamicGetBluetoothBatteryCallback != null) {
                        // Uses the same formatting and fan-out as onBatteryRead.
                        u66DynamicGetBluetoothBatteryCallback!!.onBatteryChange("${value}%")
                    }
                    if (u66HomeGetBluetoothBatteryCallback != null) {
                        u66HomeGetBluetoothBatteryCallback!!.onBatteryChange("${value}%")
                    }
                }

                override fun onLoginStateChange(state: Int) {
                    super.onLoginStateChange(state)
                    //登录状态改变回调
                    if (u66BluetoothConnectBindingCallback != null) {
                        // Only state 3 is forwarded, and always as true. Every other state is
                        // dropped, so these callbacks never receive a false login state.
                        if (state == 3) {
                            u66BluetoothConnectBindingCallback!!.onLoginStateChange(true)
                        }
                    } else {
                        // Reached only while u66BluetoothConnectBindingCallback is null. Both
                        // remaining binding callbacks may then be told.
                        if (u66BluetoothBindingCallback != null) {
                            if (state == 3) {
                                u66BluetoothBindingCallback!!.onLoginStateChange(true)
                            }
                        }
                        if (u66SynchronousDataBindingCallback != null) {
                            if (state == 3) {
                                u66SynchronousDataBindingCallback!!.onLoginStateChange(true)
                            }
                        }
                    }
                }

                override fun onDeviceFunction(applicationLayerFunctionPacket: ApplicationLayerFunctionPacket) {
                    super.onDeviceFunction(applicationLayerFunctionPacket)
                    //设备功能回调
                    if (u66BluetoothConnectBindingCallback != null) {
                        // Only true is reported, to each of the three binding callbacks that is
                        // set. The function packet itself is not passed on.
                        u66BluetoothConnectBindingCallback!!.onDeviceFunction(true)
                    }
                    if (u66BluetoothBindingCallback != null) {
                        u66BluetoothBindingCallback!!.onDeviceFunction(true)
                    }
                    if (u66SynchronousDataBindingCallback != null) {
                        u66SynchronousDataBindingCallback!!.onDeviceFunction(true)
                    }
                }

                override fun onDeviceInfo(packet: ApplicationLayerDeviceInfoPacket) {
                    super.onDeviceInfo(packet)
                    //设备信息回调
                    if (u66BluetoothConnectBindingCallback != null) {
                        // Unlike onDeviceFunction, the info packet is passed along with true. The
                        // failure path in readDeviceInfo calls onDeviceInfo with false and no
                        // packet.
                        u66BluetoothConnectBindingCallback!!.onDeviceInfo(true, packet)
                    }
                    if (u66BluetoothBindingCallback != null) {
                        u66BluetoothBindingCallback!!.onDeviceInfo(true, packet)
                    }
                    if (u66SynchronousDataBindingCallback != null) {
                        u66SynchronousDataBindingCallback!!.onDeviceInfo(true, packet)
                    }
                }

                override fun onEcgTestStatus(status: Int) {
                    super.onEcgTestStatus(status)
                    //心电状态回调
                    if (u66BluetoothEcgCallback != null) {
                        // With no ECG callback set, the status is silently dropped; the data and
                        // reply events below follow the same rule.
                        u66BluetoothEcgCallback!!.onEcgTestStatus(status)
                    }
                }

                override fun onEcgTestDataPacket(ecgPacket: ApplicationLayerECGPacket) {
                    super.onEcgTestDataPacket(ecgPacket)
                    //心电数据包回调
                    if (u66BluetoothEcgCallback != null) {
                        u66BluetoothEcgCallback!!.onEcgTestDataPacket(ecgPacket)
                    }
                }

                override fun onEcgToDeviceRsp(packet: ApplicationLayerEcgToDevicePacket) {
                    super.onEcgToDeviceRsp(packet)
                    //回复心电操作回调
                    if (u66BluetoothEcgCallback != null) {
                        u66BluetoothEcgCallback!!.onEcgToDeviceRsp(packet)
                    }
                }

                override fun onSOSNumberToDevice(state: Int) {
                    super.onSOSNumberToDevice(state)
                    //上报设备SOS联系人
                    if (u66SkipDeviceNumberUploadingCallback == null) {
                        if (u66DeviceNumberUploadingCallback != null) {
                            u66DeviceNumberUploadingCallback!!.onSOSNumberToDevice(state)
                        }
                    } else {
                        u66SkipDeviceNumberUploadingCallback!!.onSOSNumberToDevice(state)
                    }

                }
            })

    }


    /*********************************************获取数据******************************************************/

    //设备主动操作请求同步新数据
    fun synchronousData() {
        // Launched on the main dispatcher, so sendDataRequest runs on the main thread. Only a
        // false return is reported here. A successful sync is reported by initCallback's
        // onSyncDataEnd(true).
        GlobalScope.launch(Dispatchers.Main) {
            val b = WristbandManager.getInstance().sendDataRequest()
            if (!b) {
                // A failure goes only to u66BluetoothConnectBindingCallback when it is set.
                // Otherwise it goes to whichever of the other two binding callbacks are set.
                if (u66BluetoothConnectBindingCallback != null) {
                    u66BluetoothConnectBindingCallback!!.onSyncDataEnd(false)
                } else {
                    if (u66BluetoothBindingCallback != null) {
                        u66BluetoothBindingCallback!!.onSyncDataEnd(false)
                    }
                    if (u66SynchronousDataBindingCallback != null) {
                        u66SynchronousDataBindingCallback!!.onSyncDataEnd(false)
                    }
                }

            }
        }
    }

    //设备主动操作请求同步全部数据
    fun isSynchronousAllData() {
        //设置同步的类型
        val setFullSync = WristbandManager.getInstance().setFullSync()
        // Works in two steps: setFullSync must succeed before sendDataRequest is tried. Either
        // step failing gives the same onSyncDataEnd(false) routing, so a callback cannot tell
        // which step failed. This runs on the caller's thread, unlike synchronousData.
        if (setFullSync) {
            val sendDataRequest = WristbandManager.getInstance().sendDataRequest()
            if (!sendDataRequest) {
                if (u66BluetoothConnectBindingCallback != null) {
                    u66BluetoothConnectBindingCallback!!.onSyncDataEnd(false)
                } else {
                    if (u66BluetoothBindingCallback != null) {
                        u66BluetoothBindingCallback!!.onSyncDataEnd(false)
                    }
                    if (u66SynchronousDataBindingCallback != null) {
                        u66SynchronousDataBindingCallback!!.onSyncDataEnd(false)
                    }
                }

            }
        } else {
            if (u66BluetoothConnectBindingCallback != null) {
                u66BluetoothConnectBindingCallback!!.onSyncDataEnd(false)
            } else {
                if (u66BluetoothBindingCallback != null) {
                    u66BluetoothBindingCallback!!.onSyncDataEnd(false)
                }
                if (u66SynchronousDataBindingCallback != null) {
                    u66SynchronousDataBindingCallback!!.onSyncDataEnd(false)
                }
            }
        }
    }

    //连接设备后，读取设备功能，判断设备支持哪些功能。
    fun readDeviceFunction() {
        // Runs on Dispatchers.IO, so failure callbacks are invoked on a background thread.
        // readDeviceStatus is called whether or not sendFunctionReq succeeded.
        GlobalScope.launch(Dispatchers.IO) {
            val b = WristbandManager.getInstance().sendFunctionReq()
            if (!b) {
                if (u66BluetoothConnectBindingCallback != null) {
                    u66BluetoothConnectBindingCallback!!.onDeviceFunction(false)
                } else {
                    if (u66BluetoothBindingCallback != null) {
                        u66BluetoothBindingCallback!!.onDeviceFunction(false)
                    }
                    if (u66SynchronousDataBindingCallback != null) {
                        u66SynchronousDataBindingCallback!!.onDeviceFunction(false)
                    }
                }
            }
            WristbandManager.getInstance().readDeviceStatus()
        }
    }

    //连接设备后，读取当前设备的详细信息。
    fun readDeviceInfo() {
        // Runs on a background thread as readDeviceFunction does. Only a false requestDeviceInfo
        // is reported here, as onDeviceInfo(false) with no packet.
        GlobalScope.launch(Dispatchers.IO) {
            val b = WristbandManager.getInstance().requestDeviceInfo()
            if (!b) {
                if (u66BluetoothConnectBindingCallback != null) {
                    u66BluetoothConnectBindingCallback!!.onDeviceInfo(false)
                } else {
                    if (u66BluetoothBindingCallback != null) {
                        u66BluetoothBindingCallback!!.onDeviceInfo(false)
                    }
                    if (u66SynchronousDataBindingCallback != null) {
                        u66SynchronousDataBindingCallback!!.onDeviceInfo(false)
                    }
                }
            }
        }
    }

    //绑定设备登录（用户uid）
    fun setDeviceLogin(uid: String) {
        // Login state changes are forwarded by initCallback, and only state 3 reaches the binding
        // callbacks.
        WristbandManager.getInstance().startLoginProcess(uid)
    }

    //绑定手表(用户信息)
    fun setUserInfo(
        sex: Boolean, age: Int, height: Int, weight: Double, result: (success: Boolean) -> Unit
    ) {
        // The packet is built from the arguments in the order sex, age, height, weight, with no
        // range checks here.
        val applicationLayerUserPacket = ApplicationLayerUserPacket(sex, age, height, weight)
        val userProfile = WristbandManager.getInstance().setUserProfile(applicationLayerUserPacket)
        // result is invoked synchronously on the caller's thread, before the log line is written.
        if (userProfile) {
            result.invoke(true)
            LogUtils.d("手表设置用户数据: 成功")
        } else {
            result.invoke(false)
            LogUtils.d("手表设置用户数据: 失败")
        }
    }

    /**
     * 读取历史数据
     */
    //获取步数的历史数据
    fun getStepData(
        currentTime: Long, numberTime: Long, uidL: String, result: (dataList: MutableList<JWStepInfo>) -> Unit
    ) {
        // Runs on Dispatchers.IO and does nothing when no device is connected, in which case
        // result is never called. The five history methods below share this pattern.
        GlobalScope.launch(Dispatchers.IO) {
            if (getCurrentEquipment()) {
                val searchParams = JWHealthDataSearchParams()
                //用户id
                searchParams.setUserID(uidL)
                //开始时间（时间戳）
                searchParams.setTimeBegin(currentTime)
                //查询时长
                searchParams.setTimePeriod(numberTime)

                // result is called only when the query succeeds with a non-null list, after null
                // entries are removed. An empty list is still delivered. onError does nothing, so
                // a failed query produces no call to result.
                JWHealthDataManager.getInstance().getHistoryStepList(searchParams, object : JWValueCallback<MutableList<JWStepInfo?>?>() {
                    override fun onSuccess(dataList: MutableList<JWStepInfo?>?) {
                        dataList?.let { result.invoke(it.filterNotNull().toMutableList()) }
                    }

                    override fun onError(code: Int, msg: String?) {
                    }
                })
            }
        }
    }

    //获取血压的历史数据
    fun getHistoryBloodPressureListDate(
        currentTime: Long, numberTime: Long, uidL: String, result: (dataList: MutableList<JWBloodPressureInfo>) -> Unit
    ) {
        // Same flow as getStepData: skipped while disconnected, null entries filtered out on
        // success, and no call to result on error.
        GlobalScope.launch(Dispatchers.IO) {
            if (getCurrentEquipment()) {
                val searchParams = JWHealthDataSearchParams()
                //用户id
                searchParams.setUserID(uidL)
                //开始时间（时间戳）
                searchParams.setTimeBegin(currentTime)
                //查询时长
                searchParams.setTimePeriod(numberTime)

                JWHealthDataManager.getInstance().getHistoryBloodPressureList(searchParams, object : JWValueCallback<MutableList<JWBloodPressureInfo?>?>() {
                    override fun onSuccess(dataList: MutableList<JWBloodPressureInfo?>?) {
                        dataList?.let { result.invoke(it.filterNotNull().toMutableList()) }
                    }

                    override fun onError(code: Int, msg: String?) {
                    }
                })
            }
        }
    }

    //获取心率的历史数据
    fun getHistoryHeartRateListDate(
        currentTime: Long, numberTime: Long, uidL: String, result: (dataList: MutableList<JWHeartRateInfo>) -> Unit
    ) {
        // Heart-rate history follows the same connected-only, null-filtering flow.
        GlobalScope.launch(Dispatchers.IO) {
            if (getCurrentEquipment()) {
                val searchParams = JWHealthDataSearchParams()
                //用户id
                searchParams.setUserID(uidL)
                //开始时间（时间戳）
                searchParams.setTimeBegin(currentTime)
                //查询时长
                searchParams.setTimePeriod(numberTime)

                JWHealthDataManager.getInstance().getHistoryHeartRateList(searchParams, object : JWValueCallback<MutableList<JWHeartRateInfo?>?>() {
                    override fun onSuccess(dataList: MutableList<JWHeartRateInfo?>?) {
                        dataList?.let { result.invoke(it.filterNotNull().toMutableList()) }
                    }

                    override fun onError(code: Int, msg: String?) {
                    }
                })
            }
        }
    }

    //获取血氧的历史数据
    fun getHistorySpO2ListDate(
        currentTime: Long, numberTime: Long, uidL: String, result: (dataList: MutableList<JWSpO2Info>) -> Unit
    ) {
        // SpO2 history follows the same flow, and result runs only on a non-null success.
        GlobalScope.launch(Dispatchers.IO) {
            if (getCurrentEquipment()) {
                val searchParams = JWHealthDataSearchParams()
                //用户id
                searchParams.setUserID(uidL)
                //开始时间（时间戳）
                searchParams.setTimeBegin(currentTime)
                //查询时长
                searchParams.setTimePeriod(numberTime)

                JWHealthDataManager.getInstance().getHistorySpO2List(searchParams, object : JWValueCallback<MutableList<JWSpO2Info?>?>() {
                    override fun onSuccess(dataList: MutableList<JWSpO2Info?>?) {
                        dataList?.let { result.invoke(it.filterNotNull().toMutableList()) }
                    }

                    override fun onError(code: Int, msg: String?) {
                    }
                })
            }
        }
    }

    //获取体温的历史数据
    fun getHistoryTemperatureListDate(
        currentTime: Long, numberTime: Long, uidL: String, result: (dataList: MutableList<JWTemperatureInfo>) -> Unit
    ) {
        // Temperature history follows the same flow as the other history queries.
        GlobalScope.launch(Dispatchers.IO) {
            if (getCurrentEquipment()) {
                val searchParams = JWHealthDataSearchParams()
                //用户id
                searchParams.setUserID(uidL)
                //开始时间（时间戳）
                searchParams.setTimeBegin(currentTime)
                //查询时长
                searchParams.setTimePeriod(numberTime)

                JWHealthDataManager.getInstance().getHistoryTemperatureList(searchParams, object : JWValueCallback<MutableList<JWTemperatureInfo?>?>() {
                    override fun onSuccess(dataList: MutableList<JWTemperatureInfo?>?) {
                        dataList?.let { result.invoke(it.filterNotNull().toMutableList()) }
                    }

                    override fun onError(code: Int, msg: String?) {
                    }
                })
            }
        }
    }

    //获取睡眠的历史数据
    fun getHistorySleepListDate(
        currentTime: Long, numberTime: Long, uidL: String, result: (dataList: MutableList<JWSleepInfo>) -> Unit
    ) {
        // Sleep history follows the same flow. When disconnected, the query is skipped and result
        // is never invoked.
        GlobalScope.launch(Dispatchers.IO) {
            if (getCurrentEquipment()) {
                val searchParams = JWHealthDataSearchParams()
                //用户id
                searchParams.setUserID(uidL)
                //开始时间（时间戳）
                searchParams.setTimeBegin(currentTime)
                //查询时长
                searchParams.setTimePeriod(numberTime)

                JWHealthDataManager.getInstance().getHistorySleepList(searchParams, object : JWValueCallback<MutableList<JWSleepInfo?>?>() {
                    override fun onSuccess(dataList: MutableList<JWSleepInfo?>?) {
                        dataList?.let { result.invoke(it.filterNotNull().toMutableList()) }
                    }

                    override fun onError(code: Int, msg: String?) {
                    }
                })
            }
        }
    }


    //设置饮水提醒数据
    fun setDrinkWaterWarn(
        isOpen: Boolean,
        startHour: Int,
        startMin: Int,
        endHour: Int,
        endMin: Int,
        interval: Int,
        result: (boolean: Boolean) -> Unit
    ) {
        // The six arguments go to setDrinkWaterReminder unchanged, with start and end given as
        // separate hour and minute values. Its boolean is handed to result on the calling thread.
        val drinkWaterReminder = WristbandManager.getInstance().setDrinkWaterReminder(
            isOpen, startHour, startMin, endHour, endMin, interval
        )
        result.invoke(drinkWaterReminder)

    }

    //获取久坐提醒（只会发出请求，回复在onLongSitSettingReceive中）
    fun getSedentarinessWarn() {
        WristbandManager.getInstance().sendLongSitRequest()
    }

    //设置久坐提醒数据
    fun setSedentarinessWarn(
        isOpen: Boolean, threshold: Int, startMin: Int, endMin: Int, interval: Int, result: (boolean: Boolean) -> Unit
    ) {
        // interval fills the notify-time field, while startMin and endMin set the start and stop
        // notify times.
        val applicationLayerSitPacket = ApplicationLayerSitPacket()
        applicationLayerSitPacket.setmEnable(isOpen)
        applicationLayerSitPacket.setmThreshold(threshold)
        applicationLayerSitPacket.setmNotifyTime(interval)
        applicationLayerSitPacket.setmStartNotifyTime(startMin)
        applicationLayerSitPacket.setmStopNotifyTime(endMin)
        // -0x01 as a Byte has every bit set. The same day-flag value is sent on every call, and
        // callers cannot change it.
        val dayFlag: Byte = -0x01
        applicationLayerSitPacket.setmDayFlags(dayFlag)
        val longSit = WristbandManager.getInstance().setLongSit(applicationLayerSitPacket)
        result.invoke(longSit)
    }

    //获取服药提醒数据
    fun getMedicationReminder(result: (boolean: Boolean) -> Unit) {
        // result receives only the boolean from getMedicationReminder, not the reminder list.
        // initCallback forwards any received list to
        // u66WearManagerCallback.onMedicationReminderList.
        val mMedicationReminder = WristbandManager.getInstance().getMedicationReminder()
        result.invoke(mMedicationReminder)
    }

    //设置服药提醒数据
    fun setMedicationReminder(
        mAlarms: ApplicationLayerMedicationReminderListPacket, result: (boolean: Boolean) -> Unit
    ) {
        // mAlarms is sent exactly as the caller built it, and result gets the SDK's boolean.
        val medicationReminder = WristbandManager.getInstance().setMedicationReminder(mAlarms)
        result.invoke(medicationReminder)
    }

    //开启心率通知
    fun setHeartRateNotify(isOpen: Boolean, result: (boolean: Boolean) -> Unit) {
        // Only the boolean from setHeartRateNotify is returned. Heart-rate values are delivered
        // separately through onHeartRateValue in initCallback.
        val heartRateNotify = WristbandManager.getInstance().setHeartRateNotify(isOpen)
        result.invoke(heartRateNotify)
    }

    //获取心率值
    fun getHeartRateValue(result: (boolean: Boolean) -> Unit) {
        // As with getMedicationReminder, result carries only the boolean from the request. Values
        // reaching onHeartRateValue are forwarded to u66WearManagerCallback.
        val mHeartRateValue = WristbandManager.getInstance().readHeartRateValue()
        result.invoke(mHeartRateValue)
    }

    //设置高心率值
    fun setHighHeartRateValue(isOpen: Boolean, highHeartRate: Int, result: (boolean: Boolean) -> Unit) {
        // The switch and the threshold travel in one packet, so changing only the threshold still
        // resends isOpen.
        val mHighHeartRate: ApplicationLayerHighHeartRatePacket = ApplicationLayerHighHeartRatePacket()
        mHighHeartRate.setOpen(isOpen)
        mHighHeartRate.setHighHeartRate(highHeartRate)

        val highHeartRateSwitch = WristbandManager.getInstance().setHighHeartRateSwitch(mHighHeartRate)
        result.invoke(highHeartRateSwitch)
    }

    //设置体温提醒
    fun setTemperatureRemind(isOpen: Boolean, temperatureValue: Int, result: (boolean: Boolean) -> Unit) {
        // isOpen and temperatureValue are passed straight through, and the SDK's boolean is
        // returned through result.
        val temperatureReminder = WristbandManager.getInstance().setTemperatureReminder(isOpen, temperatureValue)
        result.invoke(temperatureReminder)
    }

    /**
     * Used only by startOrStopEcg, as its first stage.
     */
    private fun openEcgCharacteristic(isOpen: Boolean): Boolean {
        return WristbandManager.getInstance().setEcgCharacteristic(isOpen)
    }

    /**
     * Used only by startOrStopEcg, as its second stage.
     */
    private fun OpenEcgTestNotify(isOpen: Boolean): Boolean {
        return WristbandManager.getInstance().setEcgTestNotify(isOpen)
    }

    //动态开始或停止心电测试
    fun startOrStopEcg(isOpen: Boolean) {
        // Runs three stages in order: ECG characteristic, ECG test notify, then start or stop.
        // Each stage runs only if the previous one returned true, and the first failure shows a
        // toast naming that stage and stops there. Stopping follows the same order, and nothing is
        // returned to the caller.
        val openEcgCharacteristic = openEcgCharacteristic(isOpen)
        if (openEcgCharacteristic) {
            val openEcgTestNotify = OpenEcgTestNotify(isOpen)
            if (openEcgTestNotify) {
                if (isOpen) {
                    val startEcgTest = WristbandManager.getInstance().startEcgTest()
                    if (!startEcgTest) {
                        CommonToastUtils.showToast(if (isOpen) "开启心电失败！" else "关闭心电失败！")
                    }
                } else {
                    val stopEcgTest = WristbandManager.getInstance().stopEcgTest()
                    if (!stopEcgTest) {
                        CommonToastUtils.showToast(if (isOpen) "开启心电失败！" else "关闭心电失败！")
                    }
                }
            } else {
                CommonToastUtils.showToast(if (isOpen) "开启心电通知失败！" else "关闭心电通知失败！")
            }
        } else {
            CommonToastUtils.showToast(if (isOpen) "开启心电特性失败！" else "关闭心电特性失败！")
        }
    }

    //读取电量
    fun getDeviceBattery() {
        // A failed read request shows a toast. A successful request gives no value here.
        val readBatteryLevel = WristbandManager.getInstance().readBatteryLevel()
        LogUtils.e("startConnect:记录次数----电量}")
        // 读取电量的结果在onBatteryRead(int value)中获取
        if (!readBatteryLevel) {
            CommonToastUtils.showLoserToast("获取电量失败！")
        }
    }

    //设置SOS联系人
    //sendState为2时设置addressName和addressPhone，否则设置联系人数量
    fun setSOSNumberUploading(
        sendState: Int,
        name: String,
        phone: String,
        count: Int = 1,
    ) {
        // With a sendState other than 2, only the state and count are set, and name and phone are
        // ignored. With 2, name and phone are set and count is ignored. For example,
        // setSOSNumberUploading(1, "", "", 3) sends state 1 with address length 3.
        val mSOSNumber = ApplicationLayerSOSNumberPacket()
        if (sendState != 2) {
            mSOSNumber.setSendState(sendState);
            mSOSNumber.setAddressLen(count);
        } else {
            mSOSNumber.setSendState(sendState);
            mSOSNumber.setAddressName(name);
            mSOSNumber.setAddressPhone(phone);
        }
        // A failed send is only logged. Results reported back are routed by onSOSNumberToDevice in
        // initCallback.
        if (!WristbandManager.getInstance().setSOSNumberToDevice(mSOSNumber)) {
            LogUtils.d("设置SOS是否成功=====false")
        }
    }

}
