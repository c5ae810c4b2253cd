/*
 * Keeps a single active wearable connection and routes connect, disconnect, battery, device-info
 * and data-upload requests to one of four vendor managers. The vendor is chosen by testing the
 * device name, or for uploads the stored device type, against the CommonUtils predicates in a
 * fixed order. connect() tears down any previous device, subscribes to raw BLE broadcasts that are
 * parsed back into dataCallback, records currentDevice and arms a 20-second timeout for unbound
 * connections; vendor callbacks and the Huawei status listener then report the outcome. Results go
 * out as DeviceEvent values on a shared flow, while currentDevice, connectState, isDeviceBound and
 * battery hold the current snapshot. Binding or a Huawei connected status starts periodic battery
 * polling and upload triggering, and disconnect() cancels them and resets the shared Const
 * timestamps.
 */
package com.weltero.base.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.jstyle.blesdk2025_13.Util.BleSDK
import com.jstyle.blesdk2025_13.callback.DataListener2025
import com.galririx.hwhealth.HwSettingModel
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerDeviceInfoPacket
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.bracelet.ble.BleManager
import com.weltero.common.bracelet.checkBlueNewConnectPermission
import com.weltero.common.util.BleData
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.util.RxBus
import com.weltero.network.model.HUAWEIDeviceInfoBean
import com.weltero.network.utils.LogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 通用蓝牙设备管理器
 */
object DeviceBluetoothManager : DataListener2025 {

    val TAG: String = DeviceBluetoothManager::class.java.simpleName

    // ==================== 事件模型 ====================

    sealed class DeviceEvent {
        /**
         * The isBound value in the connection events is the bound flag at emit time. For Huawei,
         * Connected may carry a new DeviceInfo built from the status listener's data rather than
         * currentDevice itself.
         */
        data class Connecting(val device: DeviceInfo, val isBound: Boolean) : DeviceEvent()
        data class Connected(val device: DeviceInfo, val isBound: Boolean) : DeviceEvent()
        data class ConnectFailed(val device: DeviceInfo, val reason: String, val isBound: Boolean) : DeviceEvent()
        data class Disconnected(val device: DeviceInfo, val isBound: Boolean) : DeviceEvent()
        data class DeviceInfoReceived(val device: DeviceInfo, val packet: ApplicationLayerDeviceInfoPacket) : DeviceEvent()
        data class BatteryReceived(val device: DeviceInfo, val battery: String) : DeviceEvent()
        data class SyncEnd(val device: DeviceInfo, val success: Boolean) : DeviceEvent()
        data class DataReceived(val device: DeviceInfo, val dataType: String, val payload: Any) : DeviceEvent()
        data class RawData(val device: DeviceInfo, val dataType: String, val payload: Any) : DeviceEvent()
    }

    /**
     * deviceId is mutable because a Huawei device starts with an empty id that is filled in when
     * the status listener reports connected. requestBattery, requestDeviceInfo and disconnect
     * switch between deviceId-based and mac-based Huawei calls depending on whether it is still
     * empty. As a data class, equality includes deviceId, so a copy taken before the id arrives no
     * longer equals the updated instance.
     */
    data class DeviceInfo(val mac: String, val name: String?, val type: String, var deviceId: String = "")

    // ==================== 事件流 ====================

    internal val _events = MutableSharedFlow<DeviceEvent>(extraBufferCapacity = 64)
    /**
     * Events are sent with tryEmit, which never suspends. With no active collector an event is
     * dropped because the flow has no replay, and once 64 events sit buffered for a slow
     * collector, further tryEmit calls return false and lose their events. A collector that
     * subscribes late should read connectState instead.
     */
    val events: SharedFlow<DeviceEvent> = _events

    // ==================== 设备状态 ====================

    private val connectedDevices = mutableMapOf<String, DeviceInfo>()
    /**
     * MACs marked bound during this process, held only in memory: markAsBound adds them, unbind
     * removes them and isBound reads them.
     */
    private val boundDevices = mutableSetOf<String>()

    /**
     * Device of the current attempt or connection; connect() sets it after its Connecting event
     * and disconnect() clears it. While it is null, requestBattery and requestDeviceInfo do no
     * vendor work.
     */
    internal var currentDevice: DeviceInfo? = null
    /**
     * Context from the last connect() call. The Huawei paths in disconnect() and
     * getHWConnectDeviceList force-unwrap it, so disconnecting a Huawei device requires an earlier
     * connect().
     */
    internal var mContext: Context? = null
    /**
     * Bound flag of the current connection: connect() copies isBound into it, markAsBound sets it
     * true and unbind clears it. It gates battery handling in dataCallback and chooses the timeout
     * message.
     */
    internal var isDeviceBound = false
    /**
     * Whether the current Huawei connection was started as a bind flow; when true, the status
     * listener skips fetching user info after the device connects.
     */
    private var isBindValue :Boolean = false
    // ==================== 协程管理 ====================

    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Pending 20-second connect timeout. It is armed only for unbound connections and is cancelled
     * by disconnect() or by the Huawei connected status.
     */
    internal var timeoutJob: Job? = null
    private var batteryJob: Job? = null
    private var dataUploadJob: Job? = null
    /**
     * Once-a-minute upload loop started by triggerDataUpload. stopTimers leaves it running; only
     * disconnect() cancels it, and only while a device is current.
     */
    private var minuteUploadJob: Job? = null
    /**
     * Subscription that feeds raw BLE packets to BleSDK. Each connect() that gets past the
     * permission and same-device checks disposes it and creates it again.
     */
    private var bleDataDisposable: Disposable? = null

    /**
     * 3 * 60 * 1000 = 180000 ms between battery requests.
     */
    private val batteryInterval = 3 * 60 * 1000L
    /**
     * 2 * 60 * 1000 = 120000 ms between upload triggers; the first trigger also comes only after
     * this delay.
     */
    private val dataUploadInterval = 2 * 60 * 1000L

    // ==================== 蓝牙状态 ====================

    var connectState: BLEConnectState = BLEConnectState.DisConnect
    /**
     * Last battery level as text such as "85%". Here only the bound type "9" data path sets it,
     * and disconnect() resets it to empty.
     */
    var battery: String = ""
    internal val huaWeiBluetoothManager = HuaWeiBluetoothManager.getInstance()
    /** 设置绑定标识*/
    fun setBindValue(isBind : Boolean) {
        // connectHuaWei also overwrites this field from its isBind argument, so a value set here
        // lasts only until the next Huawei connect.
        isBindValue = isBind
    }
    fun isBindValue() =  isBindValue
    // ==================== 定时器 ====================

    internal fun startTimers(context: Context? = null) {
        // Cancelling the old loops first keeps repeated calls, such as from markAsBound and then
        // the Huawei connected status, from leaving two battery or upload loops running.
        stopTimers()
        LogUtils.e(TAG, "startTimers")
        // The job fields are assigned here, before startTimers returns.
        run {
            batteryJob =
                coroutineScope.launch {
                    while (true) {
                        // The battery loop asks at once and then every 180000 ms, passing the same
                        // context each time. With a null context the Huawei branch of
                        // requestBattery does nothing.
                        requestBattery(context)
                        delay(batteryInterval)
                    }
                }

            dataUploadJob =
                coroutineScope.launch {
                    while (true) {
                        // The upload loop waits before its first call, so the first
                        // triggerDataUpload comes 120000 ms after startTimers.
                        delay(dataUploadInterval)
                        triggerDataUpload(context)
                    }
                }
        }
    }

    private fun stopTimers() {
        // Only the battery and upload loops stop here; disconnect() handles timeoutJob and
        // minuteUploadJob.
        batteryJob?.cancel()
        batteryJob = null

        dataUploadJob?.cancel()
        dataUploadJob = null
    }

    internal fun requestBattery(context: Context?) {
        // Only the first matching name predicate is used, so a name accepted by several predicates
        // goes to the earlier vendor. U66 and J22 requests are sent only when their manager
        // reports a current equipment, and U32 only when YCBBlueConnectHelper reports a
        // connection. Results come back through the vendor callbacks, not as a return value.
        val device = currentDevice ?: return
        LogUtils.e(TAG, "requestBattery")
        when {
            CommonUtils.isU66Device(device.name ?: "") -> {
                if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
                    U66BluetoothManager.getInstance().getDeviceBattery()
                }
            }
            CommonUtils.isJ2203Device(device.name ?: "") -> {
                if (J22BluetoothManager.instance.getCurrentEquipment()) {
                    J22BluetoothManager.instance.getDeviceBattery()
                }
            }
            CommonUtils.isU32Device(device.name ?: "") -> {
                if (YCBBlueConnectHelper.getBlueStatus(false)) {
                    YCBManager.getDeviceInfo(BatteryInfoCallback)
                }
            }
            CommonUtils.isHuaWeiDevice(device.name ?: "") -> {
                // The Huawei branch needs a context. With a known deviceId the battery is queried
                // directly; otherwise BatteryDeviceInfoCallback first looks the device up by mac.
                context?.let {
                    if (!TextUtils.isEmpty(device.deviceId)) {
                        huaWeiBluetoothManager.getDeviceBattery(
                            it,
                            device.deviceId,
                            BatteryPercentCallback(device)
                        )
                    } else {
                        huaWeiBluetoothManager.getDeviceInfo(
                            it,
                            device.mac,
                            BatteryDeviceInfoCallback(it, device)
                        )
                    }

                }
            }
        }
    }

    fun triggerDataUpload(context: Context? = null) {
        LogUtils.e(TAG, "triggerDataUpload ")
        LogUtils.d("华为手表","刷新数据结果：时间是否为空========" + Const.sdkStartTime)
        // An empty Const.sdkStartTime acts as the guard. The first call stamps the time and starts
        // the minute loop, and later calls do nothing until disconnect() clears the stamp. For
        // example, triggers at 120 s and 240 s start one loop, not two.
        if (TextUtils.isEmpty(Const.sdkStartTime)) {
            val formatter: DateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            // The stamp is the local clock formatted as yyyy-MM-dd HH:mm:ss.
            Const.sdkStartTime = formatter.format(LocalDateTime.now())
            // The loop uploads at once and then every 60000 ms, always using the context of the
            // call that started it.
            minuteUploadJob =
                coroutineScope.launch {
                    while (true) {
                        uploadWhatchData(context)
                        delay(1000 * 60)
                    }
                }
        }
    }

    // ==================== 绑定管理 ====================

    fun markAsBound(mac: String) {
        // Ignored unless mac matches the current device, so a late bind result for an earlier
        // device changes nothing. Device info and timers are started without a context, so their
        // Huawei branches skip their work.
        if (currentDevice?.mac == mac) {
            isDeviceBound = true
            boundDevices.add(mac)
            requestDeviceInfo()
            startTimers()
        }
    }

    fun unbind() {
        isDeviceBound = false
        // The mac is removed before disconnect() because disconnect() clears currentDevice.
        // disconnect() runs with isUnbundle false, so a Huawei device is disconnected rather than
        // deleted.
        currentDevice?.let { boundDevices.remove(it.mac) }

        disconnect()

        stopTimers()
    }

    fun isBound(mac: String): Boolean {
        return boundDevices.contains(mac)
    }

    // ==================== 连接管理 ====================
    fun bindConnect(context: Context ,device: DeviceInfo, isBound: Boolean = false,isBind: Boolean = false, isSearchDevice: Boolean = false) {
        // Passes every argument unchanged to connect().
        connect( context, device ,isBound, isBind, isSearchDevice)
    }

    fun connect(context: Context, device: DeviceInfo, isBound: Boolean = false,isBind: Boolean = false, isSearchDevice: Boolean = false) {
        // Missing Bluetooth permissions end the call with a ConnectFailed event and leave all
        // state unchanged.
        if (!checkBlueNewConnectPermission(context)) {
            _events.tryEmit(DeviceEvent.ConnectFailed(device, "没有蓝牙相关权限", isBound))
            return
        }

        // Asking again for the device that is already current (same mac) reports Connected at once
        // without touching the transport, even if the earlier attempt is still in progress.
        if (currentDevice?.mac == device.mac) {
            connectState = BLEConnectState.Connected
            _events.tryEmit(DeviceEvent.Connected(device, isBound))
            return
        }
        // Any previous device is torn down first, so its Disconnected event is emitted before this
        // device's Connecting event.
        disconnect()
        bleDataDisposable?.dispose()
        // Only one subscription is kept. Broadcasts with the data-available action go to BleSDK on
        // the main thread, and BleSDK calls back into this object's dataCallback.
        bleDataDisposable = RxBus.getInstance().toObservable(BleData::class.java)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it.action == "com.jstylelife.ble.service.ACTION_DATA_AVAILABLE") {
                    val rawDataValues = it.value
                    BleSDK.DataParsingWithData(rawDataValues, this)
                }
            }, Throwable::printStackTrace)
        // Upload observers are registered here and cleared in disconnect(), so they last as long
        // as the connection.
        WatchDataUploadManager.getInstance().observer()
        mContext = context
        isDeviceBound = isBound
        connectState = BLEConnectState.Connecting
        _events.tryEmit(DeviceEvent.Connecting(device, isDeviceBound))
        // currentDevice is assigned after the Connecting event, so a collector that reacts to
        // Connecting still sees it as null.
        currentDevice = device
        // Bound devices get no timeout. Unbound ones fail after 20000 ms unless connectState has
        // reached Connected by then.
        if (!isBound) {
            timeoutJob?.cancel()
            timeoutJob =
                coroutineScope.launch {
                    delay(20000)
                    if (connectState != BLEConnectState.Connected) {
                        // timeoutJob is cleared before disconnect() so that disconnect()'s
                        // timeoutJob?.cancel() does not cancel this coroutine before it can emit
                        // ConnectFailed.
                        timeoutJob = null
                        disconnect()
                        withContext(Dispatchers.Main) {
                            connectState = BLEConnectState.DisConnect
                            // The message depends on isDeviceBound at expiry: if markAsBound ran
                            // during the 20 s the reason is a timeout, otherwise a plain
                            // connection failure.
                            val reason = if (isDeviceBound) "连接超时" else "连接失败"
                            _events.tryEmit(DeviceEvent.ConnectFailed(device, reason, isBound))
                        }
                    }
                }
        }
        LogUtils.e(TAG, "开始连接" + connectState + "  " + device.name)
        // A name matching none of the predicates leaves the device in Connecting until the timeout
        // fires, or with no end if isBound was true.
        when {
            CommonUtils.isU66Device(device.name ?: "") -> connectU66(device, isBound)
            CommonUtils.isJ2203Device(device.name ?: "") -> connectJ22(device, isBound)
            CommonUtils.isU32Device(device.name ?: "") -> connectU32(device, isBound)
            CommonUtils.isHuaWeiDevice(device.name ?: "") -> connectHuaWei(device, isBound, context,isBind,isSearchDevice)
        }
    }

    fun disconnect(isUnbundle: Boolean = false) {
        // With no current device, only the cleanup after the let block runs and no Disconnected
        // event is emitted.
        LogUtils.e(TAG, "disconnect" + currentDevice)
        currentDevice?.let {
            when {
                CommonUtils.isU66Device(it.name ?: "") -> {
                    U66BluetoothManager.getInstance().disConnect()
                    U66BluetoothManager.getInstance().cancelTimer()
                }
                CommonUtils.isJ2203Device(it.name ?: "") -> {
                    J22BluetoothManager.instance.disConnect()
                    J22BluetoothManager.instance.cancelTimer()
                }
                CommonUtils.isU32Device(it.name ?: "") -> {
                    // U32 clears currentDevice before its own disconnect call; the Disconnected
                    // event below still uses the captured device.
                    currentDevice = null
                    YCBBlueConnectHelper.disconnect()
                    YCBBlueConnectHelper.cancelTimer()
                }
                CommonUtils.isHuaWeiDevice(it.name ?: "") -> {
                    // Without isUnbundle, the device list is fetched with isDisconnectionConnect
                    // true, which disconnects the target when the list shows status 2. With
                    // isUnbundle the device is deleted, by deviceId when it is known or after a
                    // lookup by mac.
                    currentDevice?.let { device ->
                        if (!isUnbundle) {
                            getHWConnectDeviceList(mContext!!, device.mac, true)
                        } else {
                            if (!TextUtils.isEmpty(device.deviceId)) {
                                huaWeiBluetoothManager.deleteDevices(mContext!!, device.mac, device.deviceId)
                            } else {
                                huaWeiBluetoothManager.getDeviceInfo(
                                    mContext!!,
                                    device.mac,
                                    HuaWeiDeleteDeviceCallback(device)
                                )
                            }
                        }
                    }
                }
            }
            // These resets run once the vendor calls have been issued, not once they finish, so
            // the Huawei list lookup above may still be in flight.
            connectState = BLEConnectState.DisConnect
            battery = ""
            // Clearing the start stamp re-arms triggerDataUpload for the next connection.
            Const.sdkStartTime = ""
            Const.sdkEndTime = ""
            minuteUploadJob?.cancel()
            minuteUploadJob = null
            // isDeviceBound is not reset here, so the event carries the bound flag of the
            // connection being closed.
            _events.tryEmit(DeviceEvent.Disconnected(it, isDeviceBound))
        }
        // Observers registered in connect() are cleared even when there was no current device.
        WatchDataUploadManager.getInstance().clearObservers()
        currentDevice = null
        LogUtils.e(TAG, "到这里来咯    " +  currentDevice)
        timeoutJob?.cancel()
        timeoutJob = null

        stopTimers()
    }

    // ==================== 设备连接实现 ====================

    private fun connectU32(device: DeviceInfo, isBound: Boolean) {
        // Each state change from the helper is passed to a new U32ConnectStateCallback built for
        // this device.
        YCBBlueConnectHelper.connectionBlueTooth(
            device.mac,
            true
        ) { U32ConnectStateCallback(device).invoke(it) }
    }

    private fun connectU66(device: DeviceInfo, isBound: Boolean) {
        // All three U66 callbacks are installed before connect() is called, and the connect
        // callback captures this device and its bound flag.
        U66BluetoothManager.getInstance()
            .initU66BluetoothConnectCallback(U66ConnectCallback(device, isBound))
        U66BluetoothManager.getInstance()
            .initU66BluetoothConnectBindingCallback(U66BindingCallback())
        U66BluetoothManager.getInstance()
            .initU66DynamicGetBluetoothBatteryCallback(U66BatteryCallback())
        U66BluetoothManager.getInstance().connect(device.mac, device.name ?: "")
    }

    private fun connectJ22(device: DeviceInfo, isBound: Boolean) {
        // The J22 callbacks are installed before connect(), mirroring the U66 setup, without a
        // battery callback.
        J22BluetoothManager.instance
            .initj22BluetoothConnectCallback(J22ConnectCallback(device, isBound))
        J22BluetoothManager.instance
            .initj22BluetoothConnectBindingCallback(J22DeviceBindingCallback())
        J22BluetoothManager.instance.connect(device.mac, device.name ?: "")
    }

    private fun connectHuaWei(device: DeviceInfo, isBound: Boolean, context: Context,isBind: Boolean = false, isSearchDevice: Boolean = false) {
        // isBindValue is overwritten on every Huawei connect, so the listener below reads the
        // value for the current flow.
        isBindValue = isBind
        // The status receiver is registered only while Const.isMonitorHuaWeiConnectStateus is
        // false; later connects only call registerConnectionStatus. The lambda therefore keeps the
        // device, isBound and context of the call that registered it, while isDeviceBound,
        // isBindValue and currentDevice are read live from this object.
        if (!Const.isMonitorHuaWeiConnectStateus) {
            Const.isMonitorHuaWeiConnectStateus = true
            // On code 0 the payload is parsed as a JSON object carrying deviceId, deviceName, mac
            // and connectionStatus; any other code only shows a support toast. Each branch casts
            // context to Activity to post to the UI thread, so context must be an Activity.
            HwSettingModel.registerReceiver(context) { i, s ->
                if (i == 0) {
                    val jSONObject = JSONObject(s)
                    val deviceId = jSONObject.getString("deviceId")
                    val deviceName = jSONObject.getString("deviceName")
                    val mac = jSONObject.getString("mac")
                    val connectionStatus = jSONObject.getString("connectionStatus")
                    LogUtils.d("华为手表", "监听连接状态：====状态" + connectionStatus)
                    // 2 为已连接，0、3、4、5 按连接失败处理
                    when (connectionStatus) {
                        "0" -> {
                            (context as Activity).runOnUiThread {
                                disconnect()
                                connectState = BLEConnectState.DisConnect
                                _events.tryEmit(
                                    DeviceEvent.ConnectFailed(
                                        device,
                                        "连接失败",
                                        isBound
                                    )
                                )
                            }
                        }

                        "1" -> {
                            (context as Activity).runOnUiThread {
                            }
                        }

                        "2" -> {
                            (context as Activity).runOnUiThread {
                                // On connected, the timeout is cancelled and the listener's
                                // deviceId is copied into currentDevice, which later battery,
                                // upload and unbind calls rely on. The event carries a new
                                // DeviceInfo with the listener's mac and name but the type of the
                                // device captured at registration.
                                timeoutJob?.cancel()
                                connectState = BLEConnectState.Connected
                                val periDevice = DeviceInfo(mac,deviceName,device.type,deviceId)
                                currentDevice?.deviceId = deviceId
                                _events.tryEmit(
                                    DeviceEvent.Connected(
                                        periDevice,
                                        isDeviceBound
                                    )
                                )
                                startTimers()
                                // User info is fetched only outside the bind flow, and the 2000 ms
                                // debounce turns repeated connected broadcasts within 2 s into one
                                // request.
                                if (!isBindValue) {
                                    callOnceWithinData(2000L) {
                                        huaWeiBluetoothManager.getDeviceUserInfo(
                                            context,
                                            deviceId,
                                            DeviceBluetoothManagerHuaWeiLambda(context)
                                        )
                                    }
                                }
                            }
                        }

                        "3", "4", "5" -> {
                            (context as Activity).runOnUiThread {
                                disconnect()
                                connectState = BLEConnectState.DisConnect
                                _events.tryEmit(
                                    DeviceEvent.ConnectFailed(
                                        device,
                                        "连接失败",
                                        isBound
                                    )
                                )
                            }
                        }
                    }
                } else {
                    CommonToastUtils.showToast("请联系运维人员支持")
                }

            }
        } else {
            huaWeiBluetoothManager.registerConnectionStatus(context)
        }
        // In the bind flow the device is added directly, or searched for first when isSearchDevice
        // is true. Otherwise it is looked up among paired devices, with a scan started if it is
        // not bound.
        if (isBind) {
            if (!isSearchDevice) {
                addDevice(context, device)
            } else {
                huaWeiBluetoothManager.searchDevice(context, device.mac)
            }
        } else {
            getHWDeviceList(context, device.mac)
        }
    }
    /** 通用批量操作延迟执行*/
    private val dataDebounceHandler: Handler = Handler(Looper.getMainLooper())
    private var dataDebounceRunnable: Runnable? = null
    /**
     * Main-thread debounce: each call removes the pending runnable and posts a new one, so only
     * the last block in the window runs. For example, calls at 0 ms and 1500 ms with delay 2000
     * run once, at 3500 ms. It has its own handler and runnable, so it never cancels work queued
     * through callOnceWithin.
     */
    private fun callOnceWithinData(delay: Long = 1000L, block:() -> Unit) {
        dataDebounceRunnable?.let {
            dataDebounceHandler.removeCallbacks(it)
        }
        dataDebounceRunnable = Runnable {
            block.invoke()
        }
        dataDebounceHandler.postDelayed(dataDebounceRunnable!!,
            delay
        )
    }
    private fun addDevice(context: Context, device: DeviceInfo) {
        // Codes 0 and 31 both go on to connect through the device list, 25 falls back to a search
        // for the mac, and 5, 28 and 29 show toasts; any other code is only logged. Codes 0 and 31
        // run on the callback's thread, while the rest switch to the UI thread, which needs an
        // Activity context.
        HwSettingModel.addDevice(context, device.name,device.mac) { i, s ->
                LogUtils.d("华为手表", "添加设备结果：添加信息："+ s +"=======添加状态："+i)
                when (i) {
                    0 -> getHWConnectDeviceList(context,device.mac)
                    5 -> {
                        (context as Activity).runOnUiThread {
                            CommonToastUtils.showToast("检查证书配置和网络状态")
                        }
                    }

                    25 -> {
                        (context as Activity).runOnUiThread {
                            huaWeiBluetoothManager.searchDevice(context, device.mac)
                        }
                    }

                    28 -> {
                        (context as Activity).runOnUiThread {
                            CommonToastUtils.showToast("当前移动设备已配对穿戴设备数量超过阈值")
                        }
                    }

                    29 -> {
                        (context as Activity).runOnUiThread {
                            CommonToastUtils.showToast("设备不支持指定的蓝牙类型")
                        }
                    }

                    31 -> {
                        getHWConnectDeviceList(context,device.mac)
                    }
                }
        }
    }
    /** 获取设备列表，连接目标设备或断开已连接的目标设备*/
    private fun getHWConnectDeviceList(context: Context, mac: String, isDisconnectionConnect: Boolean = false) {
        // On code 0 the JSON array is parsed on the UI thread into HUAWEIDeviceInfoBean entries,
        // and the entry with the requested mac is looked up; if no entry matches, nothing happens.
        // A missing key or malformed JSON throws JSONException, which is caught and abandons the
        // whole list, so no connect or disconnect is issued.
        HwSettingModel.getDeviceList(context) { i, s ->
                LogUtils.d("华为手表", "获取设备列表结果：获取设备列表信息："+ s +"=======获取设备列表状态："+i)
                when (i) {
                    0 -> { // 成功
                        (context as Activity).runOnUiThread {
                            val datas = ArrayList<HUAWEIDeviceInfoBean>()
                            try {
                                if (!TextUtils.isEmpty(s)) {
                                    //数组[{key:value,key:value}]
                                    val jSONArray = JSONArray(s)
                                    // The loop variable i shadows the callback's result code
                                    // inside this block.
                                    for (i in 0 until jSONArray.length()) {
                                        val item = jSONArray.getJSONObject(i)
                                        val connectionStatus = item.getInt("connectionStatus")// 设备连接状态，2 为已连接
                                        val deviceId = item.getString("deviceId") //设备ID
                                        val deviceName = item.getString("deviceName") //设备名称
                                        val mac = item.getString("mac") //设备mac地址
                                        val sn = item.getString("SN") //设备序列号
                                        val softwareVersion = item.getString("softwareVersion") //软件版本号
                                        datas.add(HUAWEIDeviceInfoBean(
                                            deviceName,
                                            mac,
                                            0,
                                            connectionStatus,
                                            deviceId,
                                            sn,
                                            softwareVersion,
                                            true))
                                    }

                                    if (datas.size > 0) {
                                        val filter = datas.find { it.mac == mac }
                                        // 有没有需要连接的设备
                                        if (filter != null) {
                                            // 连接状态 非连接
                                            if (filter.connectionStatus != 2) {
                                                // Any status other than 2 leads to deviceConnect,
                                                // also when the call comes from disconnect() with
                                                // isDisconnectionConnect true.
                                                huaWeiBluetoothManager.deviceConnect(context, filter.deviceId)
                                            } else {
                                                // 连接中的设备需要断开
                                                if (isDisconnectionConnect && filter.connectionStatus == 2) {
                                                    // This disconnect uses mContext rather than the
                                                    // context argument.
                                                    huaWeiBluetoothManager.disconnectConnectedDevice(mContext!!,filter.deviceId)
                                                }

                                            }
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // Codes 2, 26, 3 and 1 each show a toast on the UI thread; any other code is
                    // only logged.
                    2 -> {
                        (context as Activity).runOnUiThread {
                            CommonToastUtils.showToast("参数不合法")
                        }
                    }

                    26 -> {
                        (context as Activity).runOnUiThread {
                            CommonToastUtils.showToast("未申请权限")
                        }
                    }

                    3 -> { // 当前业务类型不支持此接口调用
                        (context as Activity).runOnUiThread {
                            CommonToastUtils.showToast("接口不支持调用")
                        }
                    }

                    1 -> { // 通用错误
                        (context as Activity).runOnUiThread {
                            CommonToastUtils.showToast("通用错误")
                        }
                    }
                }
        }
    }
    /** 通用批量操作延迟执行*/
    private val debounceHandler: Handler = Handler(Looper.getMainLooper())
    private var debounceRunnable: Runnable? = null
    /**
     * Same debounce as callOnceWithinData on a separate handler. getHWDeviceList uses it with 500
     * ms, so repeated lookups within half a second collapse into the last one.
     */
    private fun callOnceWithin(delay: Long = 1000L, block:() -> Unit) {
        debounceRunnable?.let {
            debounceHandler.removeCallbacks(it)
        }
        debounceRunnable = Runnable {
            block.invoke()
        }
        debounceHandler.postDelayed(debounceRunnable!!,
            delay
        )
    }

    private fun getHWDeviceList(context: Context,mac: String,isGetData : Boolean=true) {
        callOnceWithin(500L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // A scan runs only when the manager reports the mac as not bound. The scan is
                // stopped, the main thread pauses for 1200 ms, and then a 60000 ms scan starts.
                if (!huaWeiBluetoothManager.isDeviceBound(mac)) {
                    HwSettingModel.stopScan(context) { i, s ->
                            LogUtils.d("华为手表", "扫描结果："+ s +"=======扫描状态："+i)
                    }
                    Thread.sleep(1200)
                    HwSettingModel.startScan(context, 60 * 1000, Const.isScanNoneNumber) { i, s ->
                            LogUtils.d("华为手表", "开始扫描结果：获取设备列表信息："+ s +"=======获取设备列表状态："+i)
                    }
                }
                // With the default isGetData true, as connectHuaWei calls it, nothing more
                // happens. With false and a known deviceId, the device is reported Connected at
                // once, timers start and user info is fetched after the 1000 ms default debounce.
                if (!isGetData) {
                    if (!TextUtils.isEmpty(currentDevice?.deviceId)) {
                        currentDevice?.deviceId?.let { deviceId ->
                            connectState = BLEConnectState.Connected
                            val periDevice = DeviceInfo(mac,currentDevice?.name?:"",currentDevice?.type?:"",
                                deviceId
                            )
                            _events.tryEmit(
                                DeviceEvent.Connected(
                                    periDevice,
                                    isDeviceBound
                                )
                            )
                            startTimers()
                            callOnceWithinData {
                                huaWeiBluetoothManager.getDeviceUserInfo(context, deviceId,DeviceBluetoothManagerHuaWeiLambda(context))
                            }

                        }
                    }
                }
            }
        }
    }
    // ==================== 数据获取 ====================

    internal fun requestDeviceInfo(context: Context? = null) {
        // Runs on GlobalScope after 200 ms, outside coroutineScope, so disconnect() does not
        // cancel it. currentDevice is read after the delay, and if it was cleared in the meantime,
        // connectState is set to DisConnect. For Huawei this only queries the battery, and only
        // when a context is given; all results come back through vendor callbacks.
        GlobalScope.launch(Dispatchers.IO) {
            delay(200)
            val device = currentDevice
            if (device == null) {
                connectState = BLEConnectState.DisConnect
                return@launch
            }
            when {
                CommonUtils.isU66Device(device.name ?: "") -> {
                    U66BluetoothManager.getInstance().readDeviceInfo()
                }
                CommonUtils.isJ2203Device(device.name ?: "") -> {
                    J22BluetoothManager.instance.getDeviceInfo()
                }
                CommonUtils.isU32Device(device.name ?: "") -> {
                    YCBManager.getDeviceInfo(DeviceInfoCallback(device.name, isDeviceBound))
                }
                CommonUtils.isHuaWeiDevice(device.name ?: "") -> {
                    context?.let {
                        if (!TextUtils.isEmpty(device.deviceId)) {
                            huaWeiBluetoothManager.getDeviceBattery(
                                it,
                                device.deviceId,
                                BatteryPercentCallback(device)
                            )
                        } else {
                            huaWeiBluetoothManager.getDeviceInfo(
                                it,
                                device.mac,
                                BatteryDeviceInfoCallback(it, device)
                            )
                        }

                    }
                }
            }
        }
    }

    // ==================== 动态数据回调 ====================

    override fun dataCallback(maps: Map<String, Any>) {
        // BleSDK calls this for packets parsed by the subscription made in connect(). getEnd runs
        // before the type switch, so every map must hold a Boolean under dataEnd or the cast
        // throws.
        val data = J22BluetoothManager.instance.getDataType(maps)
        val end = getEnd(maps)
        Log.i("dynamic dataCallback", "dataType:$data")
        when (data) {
            "9" -> {
                // Type 9 is read as a battery report: the map is serialized with Gson and parsed
                // again to reach dicData.batteryLevel as an int.
                val jsonStr = Gson().toJson(maps)
                val json = JSONObject(jsonStr)
                val jsonData = json.getJSONObject("dicData")
                val batteryLevel = jsonData.getInt("batteryLevel")
                Log.i("dynamic dataCallback", "batteryLevel:$batteryLevel")
                // Ignored unless the device is bound. A level of 85 is emitted and stored as
                // "85%", and the upload trigger then starts the minute loop if none is running.
                if (isDeviceBound) {
                    currentDevice?.let {
                        _events.tryEmit(DeviceEvent.BatteryReceived(it, batteryLevel.toString() + "%"))
                    }
                    battery = batteryLevel.toString() + "%"
                    triggerDataUpload()
                }
            }
            // 步数
            "25" -> WatchDataUploadManager.getInstance().getJ2203StepOrgin(maps, end)
            // 心率
            "28" -> WatchDataUploadManager.getInstance().getJ2203HrOrgin(maps, end)
            // 睡眠
            "26" -> WatchDataUploadManager.getInstance().getJ2203SleepOrgin(maps, end)
            // 血氧
            "68" -> WatchDataUploadManager.getInstance().getJ2203SoOrgin(maps, end)
            // HRV
            "42" -> WatchDataUploadManager.getInstance().getJ2203HRVOrgin(maps, end)
            // 温度
            "59", "62" -> WatchDataUploadManager.getInstance().getJ2203TempOrgin(maps, end)

        }
    }

    fun getEnd(maps: Map<String, Any>): Boolean {
        return maps["dataEnd"] as Boolean
    }

    override fun dataCallback(value: ByteArray?) {

    }

    // ==================== 数据发送 ====================

    fun sendValue(value: ByteArray?) {
        // Writes go through BleManager and are dropped silently when it reports no connection or
        // value is null; the caller is not told.
        if (!BleManager.getInstance().isConnected()){
            return
        }
        if (value == null) {
            return
        }
        BleManager.getInstance().writeValue(value)
    }

    // ==================== 数据上传 ====================

    internal fun uploadWhatchData(context: Context?) {
        // The stored device_Type takes precedence over currentDevice's type, so the first three
        // branches can run even with no current device. Branches are tested in the order U32, X3,
        // J2203, huawei using case-insensitive substring matches, so a type containing both U32
        // and X3 goes to U32; a type matching none does nothing.
        var deviceType = MMkvHelper.getString("device_Type")
        if (TextUtils.isEmpty(deviceType)) {
            deviceType = currentDevice?.type ?: ""
        }
        LogUtils.e(TAG, "uploadWhatchData")
        LogUtils.d("华为手表","刷新数据结果：时间是否赋值========" + Const.sdkStartTime)
        when {
            deviceType?.contains("U32", ignoreCase = true) == true -> {
                getStep()
                getSleepNew()
                getAllData()
            }
            deviceType?.contains("X3", ignoreCase = true) == true -> {
                getU66Data()
            }
            J22BluetoothManager.instance.isJ2203Device(deviceType) -> {
                // Launched in a fresh Main-dispatcher scope rather than coroutineScope, so
                // disconnect() does not cancel it.
                CoroutineScope(Dispatchers.Main).launch {
                    WatchDataUploadManager.getInstance().checkIsHaveData()
                }
            }
            deviceType?.contains("huawei", ignoreCase = true) == true -> {
                // Huawei data needs currentDevice for its deviceId, so nothing is uploaded after
                // disconnect() clears it.
                currentDevice?.let {
                    WatchDataUploadManager.getInstance().getHuaWeiDeviceData(context, it.deviceId,
                        huaWeiBluetoothManager
                    )
                }
            }
        }
    }

    private fun getStep() {
        // The request returns at once, and the history records arrive later through
        // StepListCallback.
        YCBManager.getHistoryInfo(0x502, StepListCallback)
    }

    private fun getSleepNew() {
        YCBManager.getHistoryInfo(0x504, SleepNewCallback)
    }

    private fun getAllData() {
        // All-data results arrive through AllDataCallback; this call is issued alongside the step
        // and sleep queries, not after them.
        YCBManager.getAllData(AllDataCallback)
    }

    private fun getU66Data() {
        // A sync is requested only while the U66 manager reports a current equipment.
        if (U66BluetoothManager.getInstance().getCurrentEquipment()){
            LogUtils.e(TAG,"getU66Data")
            U66BluetoothManager.getInstance().synchronousData()
        }

    }
}
