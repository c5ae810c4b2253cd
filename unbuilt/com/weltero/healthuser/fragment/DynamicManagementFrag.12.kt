package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.util.Log
import com.jstyle.blesdk2025_13.Util.BleSDK
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.util.CommonToastUtils
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.network.utils.LogUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// This file shows part of the DynamicManagementFrag class. This part covers the Bluetooth
// connection callbacks and the methods that request each kind of sensor data from the band.
// Members used here but declared elsewhere in the class:
//   internal fun mainUIUpdate(connectState: YCBBlueConnectHelper.BLEConnectState)
//   private fun clearConnectTime()
//   private fun checkLocationPermission()
class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(),
    U66GlobalCallback.BluetoothConnectCallback, //蓝牙值连接回调
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,//手表的电量变化回调
    U66GlobalCallback.BluetoothDeviceBindingCallback,
    U66GlobalCallback.BluetoothDeviceNumberUploading,
    J22GlobalCallback.BluetoothConnectCallback {//J2203手表连接回调

    private var startConnectTime: String? = null
    private var endConnectTime: String? = null

    /*******************************绘制J22手表连接的状态  BEGIN*******************************/
    private var connectLaunch: Job? = null
    /**
     * Becomes true only after the one-second delay in connectionSucceeded.
     */
    private var isConnectStatus: Boolean = false

    override fun connectionSucceeded() {
        Log.i("t1connection", "connectionSucceeded")
        val endConnectTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
            Date()
        )
        this.endConnectTime = endConnectTime
        // 输出格式化后的日期时间
        Log.i("formattedTime", "J22型号：$deviceType" + "连接成功的时间：$endConnectTime")
        // 断开时间和连接成功时间都有值就上传
        if (!TextUtils.isEmpty(startConnectTime) && !TextUtils.isEmpty(endConnectTime)) {
            // Uploads only once a disconnect time (set in disConnect) and this success time both
            // exist, so a first connection with no earlier drop sends nothing.
            mViewModel.watchTestUpload(
                "",
                "",
                "",
                "",
                deviceType,
                Const.initStartTime,
                startConnectTime,
                endConnectTime
            )
        }

        CommonToastUtils.showSucceedToast("蓝牙连接成功")
        J22BluetoothManager.getInstance().cancelTimer()
        // Cancels any pending job, so quick repeated success callbacks run the time sync and
        // permission check only once.
        connectLaunch?.cancel()
        connectLaunch = GlobalScope.launch {
            // For one second after connecting, isConnectStatus stays false and the band time is
            // not synced yet.
            delay(1000)
            isConnectStatus = true
            //同步时间
            J22BluetoothManager.getInstance().syncBluetoothDeviceTime()
            checkLocationPermission()
        }
        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
    }

    override fun connecting() {
        Log.i("t1connection", "connecting")
        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
    }

    override fun connectionFailed() {
        Log.i("t1connection", "connectionFailed")
        // A failed connection is handled exactly like a disconnect: time recorded, UI reset, retry
        // started.
        disConnect()
    }

    override fun onReconnect() {
        Log.i("t1connection", "onReconnect")
        disConnect()
    }

    /**
     * 断开蓝牙的操作
     */
    private fun disConnect() {
        // clearConnectTime runs first, then the disconnect time is stored as startConnectTime for
        // the next upload.
        clearConnectTime()
        val startConnectTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
            Date()
        )
        this.startConnectTime = startConnectTime
        J22BluetoothManager.getInstance().cancelTimer()
        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
        // Disconnects, then retries with the address saved under "Blue_Tooth".
        J22BluetoothManager.getInstance().disConnect()
        J22BluetoothManager.getInstance()
            .retryConnectBlue(MMkvHelper.getString("Blue_Tooth"))
    }

    override fun bluetoothSwitchIsTurnedOff() {
        Log.i("t1connection", "bluetoothSwitchIsTurnedOff")
    }

    /*******************************绘制J22手表连接的状态  END*******************************/

    /*****************************************J2203手表的交互**************************************/
    internal fun getJ2203XLvData(mode: Byte) {
        // Resets the count before each request. An empty time string is sent when none is stored
        // or Const.j22_Data_Time is off; otherwise the stored value is sent.
        xlvDataCount = 0
        val str = MMkvHelper.getString(Const.j22_XinLv)
        sendValue(
            BleSDK.GetStaticHRWithMode(
                mode,
                if (TextUtils.isEmpty(str) || !Const.j22_Data_Time) "" else str
            )
        )
    }

    private fun getJ2203XYangData(modeValue: Byte) {
        xyangDataCount = 0
        val str = MMkvHelper.getString(Const.j22_XueYang)
        sendValue(
            BleSDK.Obtain_The_data_of_manual_blood_oxygen_test(
                modeValue,
                if (TextUtils.isEmpty(str) || !Const.j22_Data_Time) "" else str
            )
        )
    }


    private fun getJ2203TiWenData(modeValue: Byte) {
        tiWenDataCount = 0
        val str = MMkvHelper.getString(Const.j22_TiWen)
        // Q2 devices get the temperature history request; all other devices get the axillary
        // temperature request.
        if (J22BluetoothManager.getInstance().isQ2Device(deviceType)) {
            //体温
            sendValue(
                BleSDK.GetTemperature_historyDataWithMode(
                    modeValue,
                    if (TextUtils.isEmpty(str) || !Const.j22_Data_Time) "" else str
                )
            )
        } else {
            //腋温
            sendValue(
                BleSDK.GetAxillaryTemperatureDataWithMode(
                    modeValue,
                    if (TextUtils.isEmpty(str) || !Const.j22_Data_Time) "" else str
                )
            )
        }
    }

    private fun getJ2203XueYaData(modeValue: Byte) {
        xueYaDataCount = 0
        val str = MMkvHelper.getString(Const.j22_XueYa)
        // Uses the HRV request, with the j22_XueYa count and stored time.
        sendValue(
            BleSDK.GetHRVDataWithMode(
                modeValue,
                if (TextUtils.isEmpty(str) || !Const.j22_Data_Time) "" else str
            )
        )
    }

    private fun getJ2203StepData(modeValue: Byte) {
        stepDataCount = 0
        val str = MMkvHelper.getString(Const.j22_Step)
        sendValue(
            BleSDK.GetDetailActivityDataWithMode(
                modeValue,
                if (TextUtils.isEmpty(str) || !Const.j22_Data_Time) "" else str
            )
        )
    }

    private fun getJ2203SleepData(modeValue: Byte) {
        sleepDataCount = 0
        val str = MMkvHelper.getString(Const.j22_Sleep)
        LogUtils.d("J2203手表", "记录睡眠时间：$str")
        sendValue(
            BleSDK.GetDetailSleepDataWithMode(
                modeValue,
                if (TextUtils.isEmpty(str) || !Const.j22_Data_Time) "" else str
            )
        )
    }

    /*****************************************J2203手表的交互**************************************/

    private var stepDataCount = 0
    private var sleepDataCount = 0
    private var xlvDataCount = 0
    private var xyangDataCount = 0
    private var tiWenDataCount = 0
    private var xueYaDataCount = 0



    /**
     * May be null; it is passed unchanged to isQ2Device and to the upload.
     */
    private var deviceType: String? = null

}
