package com.weltero.healthuser.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.MMkvHelper
import com.weltero.common.app.MyApp
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.AgainSignEvent
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.ContinuousGlucoseMonitorEvent
import com.weltero.common.event.DeleteEvent
import com.weltero.common.event.FamilyEvent
import com.weltero.common.event.Health24HourStatusEvent
import com.weltero.common.event.MqttReceive
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.WorkManagerEvent
import com.weltero.common.event.XTangOpenEvent
import com.weltero.common.event.XTangUpdateEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.work.MyWorkManger
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.MainBean
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class HealthHomeFrag : BaseVmFrag<HealthVm>(),
                        U66GlobalCallback.BluetoothConnectCallback, U66GlobalCallback.GetBluetoothDeviceBatteryCallback, J22GlobalCallback.BluetoothConnectCallback {

    private fun mainUIUpdate(connectState: BLEConnectState) {
        //界面数据更新
        LogUtils.e("dddd33333 " + connectState)
        // Runs on Main so the callbacks below can call this from any thread. The state is first
        // reset to DisConnect, and then the real state is applied last so it wins.
        getMainScope().launch(Dispatchers.Main) {
            initBlueToothStatu()
            setDeviceInfo(
                    DeviceInfoBean(
                            blueConnectFlag = blueTooth(), blueConnectState = connectState
                    )
            )
        }
    }

    private fun initBlueToothStatu() {
        setDeviceInfo(
                DeviceInfoBean(
                        blueConnectFlag = blueTooth(), blueConnectState = BLEConnectState.DisConnect
                )
        )
    }

    private var getDeviceInfoJob: Job? = null

    private var isUploading: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun continuousGlucoseMonitorDeviceBind(event: ContinuousGlucoseMonitorEvent) {
        (if (TextUtils.isEmpty(showIdInfo)) {
            CommonUtils.getMyUserId()
        } else {
            showIdInfo
        })?.let { getMViewModel().getDynamicGlucometerReportRequest(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun workManagerSuccess(event: WorkManagerEvent) {
        LogUtils.d("work is ok")
        getMViewModel().getAllInfo(showIdInfo, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: MyInfoEvent) {
        // Dismisses the bind dialog only if it is showing.
        if (dialogBind.isShowing) {
            dialogBind.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blueToothStatus(event: BlueToothConnectEvent) {
        LogUtils.d("blueToothStatus change!!")
        val macInfo = CommonUtils.getBlueToothMac()
        if (macInfo != null) {
            //判断连接状态
            if (!U66BluetoothManager.getInstance().getCurrentEquipment() || !J22BluetoothManager.getInstance().getCurrentEquipment()) {
                LogUtils.e("blueToothStatus  " + macInfo)
                connect(macInfo)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChange(event: FamilyEvent) {
        getMViewModel().getMyFamilyList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun againSignEvent(event: AgainSignEvent) {
        signDialog.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun health24HourStatusUpdate(event: Health24HourStatusEvent) {
        // A healthStatus of -2 leaves the description unchanged.
        if (-2 != event.healthStatus) {
            updateHealthDesc(event.healthStatus)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xtOpenSuccess(event: XTangOpenEvent) {
        // Rounds the current minute down to its ten-minute slot, so 14:37 becomes "yyyy-MM-dd
        // 14:30" and minute 5 becomes "00" through the %02d padding.
        var minStr = RxTimeTool.getCurrentDateTime("mm").toInt()
        minStr = minStr / 10 * 10
        val mm = String.format("%02d", minStr)
        val time = "${RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH")}:$mm"
        updateBloodsugarStatus(event.model, time)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xtDataUpdate(event: XTangUpdateEvent) {
        LogUtils.d("xtDataUpdate!!!")
        updateBloodSugarInfo(event.info)
    }

    /**
     * Each entry must be a HashMap with Long startTime/endTime, Int totals and a sleepData list.
     * If any cast fails, including on a missing key, that whole entry is dropped, even when the
     * failure is in its inner list. Earlier entries are kept, and an empty list yields an empty
     * array.
     */
    private fun sleepOriganData(list: ArrayList<Any>): JSONArray {
        val array = JSONArray()
        for (i in list.indices) {
            try {
                val jsonObject = JSONObject()
                val startTime = (list[i] as HashMap<String, Any>)["startTime"] as Long
                val endTime = (list[i] as HashMap<String, Any>)["endTime"] as Long
                val lightSleepTotal = (list[i] as HashMap<String, Any>)["lightSleepTotal"] as Int
                val deepSleepTotal = (list[i] as HashMap<String, Any>)["deepSleepTotal"] as Int
                jsonObject.put("startTime", startTime)
                jsonObject.put("endTime", endTime)
                jsonObject.put("lightSleepTotal", lightSleepTotal)
                jsonObject.put("deepSleepTotal", deepSleepTotal)
                val sleepData =
                    (list[i] as HashMap<String, Any>)["sleepData"] as ArrayList<Any>
                val array1 = JSONArray()
                for (j in sleepData.indices) {
                    val jsonObject1 = JSONObject()
                    val sleeplenStartTime =
                        (sleepData[j] as HashMap<String, Any>)["sleepStartTime"] as Long
                    val sleeplen = (sleepData[j] as HashMap<String, Any>)["sleepLen"] as Int
                    val sleepType =
                        (sleepData[j] as HashMap<String, Any>)["sleepType"] as Int
                    jsonObject1.put("sleepStartTime", sleeplenStartTime)
                    jsonObject1.put("sleepLen", sleeplen)
                    jsonObject1.put("sleepType", sleepType)
                    array1.put(jsonObject1)
                }
                jsonObject.put("sleepData", array1)
                // The entry is appended only after its inner list fully converts, so no partial
                // entry is ever added.
                array.put(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return array
    }

    private var showIdInfo: String? = null

    private fun startGetDeviceInfoLive() {
        // Waits 15 s on IO and then uses postValue, since setValue must run on the main thread.
        // The Job is kept so the wait can be cancelled.
        getDeviceInfoJob = getMainScope().launch(Dispatchers.IO) {
            delay(15000L)
            LogUtils.d("休眠结束：" + RxTimeTool.getCurTimeString())
            getDeviceInfoLive.postValue("")
        }
    }


    private fun updateBloodsugarStatus(model: Int, time: String) {
        // The fields are set only when the adapter holds blood sugar info, but the adapter is
        // refreshed either way.
        with(mHealthAdapter.getXtangInfo()) {
            if (this != null) {
                this.model = model
                this.time = time
            }
        }
        mHealthAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 蓝牙为了扫描蓝牙设备，已经打开了gps。这里在设置界面打开gps返回后再次去连接一下蓝牙
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isGpsOpen(requireContext())) {
                    Log.i("formattedTime", "GPS Is Open!")
                    getMainScope().launch {
                        Log.i("formattedTime", CommonUtils.getBlueToothMac().toString())
                        CommonUtils.getBlueToothMac()?.let { mac ->
                            connect(mac)
                        }
                    }
                }
            }
        }
    }

    override fun onConnectionStateChange(status: Boolean) {
        //蓝牙连接结果回调
        LogUtils.e("ddddeeeedsss" + status)
        if (status) {
            // A successful connection shows CellBattery here. Connected is only set once a battery
            // value arrives.
            mainUIUpdate(BLEConnectState.CellBattery)
        } else {
            mainUIUpdate(BLEConnectState.DisConnect)
        }
    }

    override fun onError(error: Int) {
        //蓝牙连接失败回调
        mainUIUpdate(BLEConnectState.DisConnect)
        CommonToastUtils.showLoserToast("蓝牙连接失败！")
    }

    /**
     * Battery callbacks come only after connecting, so the device is marked connected here.
     */
    override fun onBatteryRead(batteryValue: String) {
        //蓝牙连接后电量读取回调
        setDeviceInfo(
                DeviceInfoBean(
                        blueConnectFlag = true,
                        blueConnectState = BLEConnectState.Connected,
                        blueBatteryValue = batteryValue
                )
        )
    }

    override fun onBatteryChange(batteryValue: String) {
        //蓝牙连接后电量发生变化回调
        setDeviceInfo(
                DeviceInfoBean(
                        blueConnectFlag = true,
                        blueConnectState = BLEConnectState.Connected,
                        blueBatteryValue = batteryValue
                )
        )
    }

    override fun bluetoothSwitchIsTurnedOff() {
        Log.i("home formattedTime", "bluetoothSwitchIsTurnedOff")
    }

    override fun onReconnect() {
        Log.i("home formattedTime", "onReconnect")
    }

    override fun connectionFailed() {
        Log.i("home formattedTime", "connectionFailed")
    }

    override fun connecting() {
        Log.i("home formattedTime", "connecting")
    }

    override fun connectionSucceeded() {
        Log.i("home formattedTime", "connectionSucceeded")
        J22BluetoothManager.getInstance().cancelTimer()
        GlobalScope.launch {
        }
    }

    override fun bleStatus(status: Int, newState: Int) {
        Log.i("home formattedTime", "bleStatus:" + status + "--" + newState)
                // A status of 19 or 8 with newState 0 tears down and retries. Status 0 with
                // newState 0 only marks the UI disconnected, with no retry. Every other pair goes
                // straight to retry.
                when {
                    (status == 19 || status == 8) && newState == 0 -> {
                        // disConnect already posts a DisConnect update, so this path updates the
                        // UI twice.
                        disConnect()
                        mainUIUpdate(BLEConnectState.DisConnect)

                    }
                    status == 0 && newState == 0 -> {
                        mainUIUpdate(BLEConnectState.DisConnect)

                    }
                    else -> {
                        // 其他状态：断开后重新连接
                        disConnect()
                    }
                }

    }

    /**
     * Order matters here. The timer is cancelled first, the UI is marked disconnected, the link is
     * closed, and then a retry starts with the MAC saved under "Blue_Tooth".
     */
    private fun disConnect() {
        J22BluetoothManager.getInstance().cancelTimer()
        //自动断开 进入超过连续重连机制
        mainUIUpdate(BLEConnectState.DisConnect)
        J22BluetoothManager.getInstance().disConnect()
        J22BluetoothManager.getInstance().retryConnectBlue(MMkvHelper.getString("Blue_Tooth"))
    }

    override fun dataCallback(maps: MutableMap<String, Any>) {
        super.dataCallback(maps)
        val toString = J22BluetoothManager.getInstance().getDataType(maps)
        Log.i("home dataCallback", "dataType:" + toString)
        when (toString) {
            //电量
            "9" -> {
                val gson = Gson()
                // The map is round-tripped through Gson into a JSONObject to read
                // dicData.batteryLevel. A missing key throws JSONException, and nothing here
                // catches it.
                val dataJsonObj = JSONObject(gson.toJson(maps))
                val dicDataObj = dataJsonObj.getJSONObject("dicData")
                val batteryLevel = dicDataObj.getInt("batteryLevel")
                Log.i("home dataCallback", "batteryLevel:" + batteryLevel)
                if (isBindDevice()) {
                    setDeviceInfo(
                            DeviceInfoBean(
                                    blueConnectFlag = true,
                                    blueConnectState = BLEConnectState.Connected,
                                    blueBatteryValue = batteryLevel.toString() + "%"
                            )
                    )
                }
                // While uploading, work is rescheduled with the user's bluetooth setting. This is
                // skipped if the settings have not loaded yet.
                if (isUploading) {
                    with(getMViewModel().getSettingLive.value) {
                        if (this != null) {
                            MyWorkManger.setMyWork(
                                    MyApp.getInstance()!!,
                                    this.data.user.bluetooth
                            )
                        }
                    }
                }

            }
        }
    }



    override fun dataCallback(value: ByteArray) {
        super.dataCallback(value)
    }








    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDevice(event: DeleteEvent) {
        request(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: MqttReceive) {

    }


    /**
     * Maps codes 1 to 12 to their labels. Any other code yields an empty string.
     */
    private fun getTypeName(nameType: Int): String {
        return when (nameType) {
            1 -> {
                "更年期"
            }
            2 -> {
                "抑郁情绪"
            }
            3 -> {
                "强迫症状"
            }
            4 -> {
                "人际敏感"
            }
            5 -> {
                "焦虑情绪"
            }
            6 -> {
                "偏执思维"
            }
            7 -> {
                "身体不适"
            }
            8 -> {
                "恐怖症状"
            }
            9 -> {
                "冲动情绪"
            }
            10 -> {
                "思维异常"
            }
            11 -> {
                "生活不适"
            }
            12 -> {
                "性商"
            }
            else -> {
                ""
            }
        }
    }

    private fun isBind(): Boolean{
        return true
    }


    private fun setWeatherInfo(weather: MainBean.Weather) {
    }
}
