package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.util.Log
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.app.MyApp
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.work.MyWorkManger
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.DynamicManagementVm
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    U66GlobalCallback.BluetoothDeviceBindingCallback,
    U66GlobalCallback.BluetoothDeviceNumberUploading,
    J22GlobalCallback.BluetoothConnectCallback {

    private var deviceType: String? = null
    private var isGetBattery = false
    /**
     * Starts empty and is set only on a disconnect, so a success before any disconnect skips the
     * timing upload.
     */
    private var startConnectTime: String? = "" //开始连接的时间
    private var endConnectTime: String? = "" //结束连接的时间

    private var isUploading = false
    private var isConnectStatus = false
    private var isLogin = false
    private var connectLaunch: Job? = null
    private var loginLaunch: Job? = null



    override fun onConnectionStateChange(status: Boolean) {
        if (status) { // 连接成功


            // 获取当前时间
            val currentTime = Date()

            // 定义格式
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            // 格式化时间
            val formattedTime = dateFormat.format(currentTime)

            endConnectTime = formattedTime

            Log.i(
                "formattedTime",
                "x3型号：${deviceType}连接成功的时间：${formattedTime}"
            )

            // endConnectTime was just set, so this effectively checks that a disconnect recorded a
            // start time.
            if (!TextUtils.isEmpty(startConnectTime) && !TextUtils.isEmpty(endConnectTime)) {
                mViewModel.watchTestUpload( "",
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
            //连接成功后就是去同步设备时间即可
            U66BluetoothManager.getInstance().syncBluetoothDeviceTime()
            U66BluetoothManager.getInstance().cancelTimer()

            connectLaunch?.let {
                it.cancel()
            }

            // 标记在一秒后才置位，因此登录只在后续的连接回调中发送
            connectLaunch = GlobalScope.launch {
                delay(1000)
                isConnectStatus = true
            }

            // The flag checked here was set by an earlier callback's coroutine, not the one just
            // launched. Login is sent only after a prior success callback's one-second delay has
            // finished, and clearing the flag allows one login per such delay.
            if (isConnectStatus) {
                isConnectStatus = false
                CommonUtils.getMyUserInfo()?.let {
                    U66BluetoothManager.getInstance().setDeviceLogin("userUid_" + it.id)
                }
            }

            //主界面状态的改变
            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.CellBattery)

        } else { // 自动回连
            clearConnectTime()
            // 获取当前时间
            val currentTime = Date()

            // 定义格式
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            // 格式化时间
            val formattedTime = dateFormat.format(currentTime)

            startConnectTime = formattedTime

            Log.i(
                "formattedTime",
                "开始连接的时间：${formattedTime}"
            )

            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
            U66BluetoothManager.getInstance().disConnect()
            // Reconnects to the address stored under the "Blue_Tooth" key.
            U66BluetoothManager.getInstance().retryConnectBlue(MMkvHelper.getString("Blue_Tooth"))
        }
    }

    override fun onError(error: Int) {
        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)//主界面状态的改变
        CommonToastUtils.showLoserToast("蓝牙连接失败！")
        U66BluetoothManager.getInstance().disConnect()
        U66BluetoothManager.getInstance().retryConnectBlue(MMkvHelper.getString("Blue_Tooth"))

        // Each call starts its own three-second coroutine that is never cancelled, so repeated
        // errors or battery events all set the flag later.
        GlobalScope.launch {
            delay(3000L)
            isGetBattery = true
        }
    }

    override fun onBatteryRead(batteryValue: String) {

        setDeviceInfo(DeviceInfoBean(true,YCBBlueConnectHelper.BLEConnectState.Connected,batteryValue))

        if (isUploading) {
            mViewModel.settingLive.value?.let { it ->
                MyWorkManger.setMyWork(MyApp.getInstance()!!, it.data.user.bluetooth)
            }
        }

        // Only the initial battery read uploads watch data; battery changes do not.
        uploadWhatchData()

        GlobalScope.launch {
            delay(3000L)
            isGetBattery = true
        }
    }

    override fun onBatteryChange(batteryValue: String) {
        setDeviceInfo(DeviceInfoBean(true,YCBBlueConnectHelper.BLEConnectState.Connected,batteryValue))
        if (isUploading) {
            mViewModel.settingLive.value?.let { it ->
                MyWorkManger.setMyWork(MyApp.getInstance()!!, it.data.user.bluetooth)
            }
        }

        GlobalScope.launch {
            delay(3000L)
            isGetBattery = true
        }
    }

    override fun onLoginStateChange(isBinding: Boolean) {
        loginLaunch?.let {
            it.cancel()
        }
        loginLaunch = GlobalScope.launch {
            delay(1000)
            isLogin = true
        }
        // Same pattern as the connect flag. The first login callback never reads device functions;
        // only a later one, arriving after the previous one-second delay has finished, triggers
        // the read.
        if (isLogin) {
            isLogin = false
            // 获取设备功能
            U66BluetoothManager.getInstance().readDeviceFunction()
        }

    }


}
