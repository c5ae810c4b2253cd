/*
 * Wraps YCBTClient to scan for, connect to and disconnect a watch by MAC address, reducing the
 * library's numeric connection states to a small enum. connectionBlueTooth first checks the
 * address, the phone adapter and, for automatic attempts, a saved MAC, and only then calls
 * connectBle. If that connection fails and a retry was requested, it starts a shared Timer that
 * runs YCBRetryConnectTask every ten seconds. The timer and retry counter are object-wide state: a
 * successful connection or any early rejection cancels the timer, and only one timer exists at a
 * time.
 */
package com.weltero.common.bracelet

import android.bluetooth.BluetoothAdapter

import com.weltero.common.MMkvHelper
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.MyRetrofit
import com.weltero.network.utils.LogUtils
import com.yucheng.ycbtsdk.YCBTClient
import com.yucheng.ycbtsdk.bean.ScanDeviceBean

import java.util.Timer

object YCBBlueConnectHelper {
    private const val TAG = "BlueTooth"

    enum class BLEConnectState {
        DisConnect,
        Connecting,
        Connected,
        /**
         * getBleNowStatus never returns this value, and connectionBlueTooth's when has an empty
         * branch for it that calls no result.
         */
        CellBattery,
    }

    /**
     * Created on first access, so a phone without Bluetooth only fails when isEnabled is read on
     * it.
     */
    val blueAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }

    /**
     * 释放并断开蓝牙连接
     */
    fun disconnect() {
        LogUtils.d(TAG, "disconnect")
        YCBTClient.disconnectBle()
    }

    /**
     * 根据蓝牙MAC连接蓝牙,连接结果回调断开、连接中、已连接三种状态。
     *
     * @param isManual  true,手动连接    false,自动重连，未保存手表地址时不再连接
     */
    fun connectionBlueTooth(
        devMac: String,
        retryConnect: Boolean = false,
        isManual: Boolean = true,
        result: (BLEConnectState) -> Unit
    ) {
        val nowStatus = getBleNowStatus()

        // Each early rejection here cancels any retry timer and drops an existing or pending link
        // before reporting DisConnect. A rejected call therefore still answers exactly once.
        if (devMac.isEmpty() || !BluetoothAdapter.checkBluetoothAddress(devMac)) {
            LogUtils.e(TAG, "蓝牙连接地址异常！！！$devMac")
            if (nowStatus != BLEConnectState.DisConnect) {
                disconnect()
            }
            cancelTimer()
            result.invoke(BLEConnectState.DisConnect)
            return
        }

        if (!blueAdapter.isEnabled) {
            LogUtils.e(TAG, "手机蓝牙未开启！！！")
            if (nowStatus != BLEConnectState.DisConnect) {
                disconnect()
            }
            cancelTimer()
            result.invoke(BLEConnectState.DisConnect)
            return
        }

        // 未解绑，存在手表地址的情况下，才有自动重连逻辑
        if (MyRetrofit.get().BLUETOOTH_MAC.isNullOrEmpty() && !isManual) {
            LogUtils.e(TAG, "解除绑定后自动重连请求结束！！！")
            if (nowStatus != BLEConnectState.DisConnect) {
                disconnect()
            }
            cancelTimer()
            result.invoke(BLEConnectState.DisConnect)
            return
        }

        LogUtils.d(TAG, "手表蓝牙连接状态:$nowStatus;;; devMac:$devMac")
        // A Connecting state only reports back; no second connectBle is issued while one is
        // already in progress.
        when (nowStatus) {
            BLEConnectState.Connecting -> {
                result.invoke(BLEConnectState.Connecting)
            }

            BLEConnectState.Connected -> {
                cancelTimer()
                result.invoke(BLEConnectState.Connected)
            }

            BLEConnectState.DisConnect -> {
                LogUtils.d("开始连接蓝牙手表...")
                try {
                    // The library answers asynchronously. Result code 0 maps to Connected, and any
                    // other code maps to DisConnect.
                    YCBTClient.connectBle(devMac) { resultCode ->
                        LogUtils.d("手表蓝牙连接ResultCode:$resultCode")
                        val temState: BLEConnectState = if (resultCode == 0)
                            BLEConnectState.Connected
                        else {
                            // A timed retry starts only if the caller asked for one and the key
                            // Blue_Tooth exists in MMkv storage. The retry task itself passes
                            // retryConnect false, so its own attempts never start another timer.
                            if (retryConnect && MMkvHelper.contains("Blue_Tooth")) {
                                // 连接失败后定时重连
                                retryConnectBlue(devMac)
                            }
                            BLEConnectState.DisConnect
                        }

                        if (temState == BLEConnectState.Connected) {
                            cancelTimer()
                        }
                        result.invoke(temState)
                    }
                } catch (e: Exception) {
                    LogUtils.e("蓝牙连接出错了。。。$e")
                    CommonToastUtils.showToast("蓝牙连接出错:$e")
                    // A thrown exception is reported as DisConnect without scheduling a retry.
                    result.invoke(BLEConnectState.DisConnect)
                }
            }

            else -> {}
        }
    }


    private fun retryConnectBlue(devMac: String) {
        LogUtils.d("retryConnectBlue devMac$devMac")
        // The guard keeps a single schedule running. The first run comes after 10 s and each
        // further run every 10 s after that.
        if (timer != null) return
        timer = Timer()
        timer!!.schedule(YCBRetryConnectTask(devMac), 10 * 1000L, 10 * 1000L)
    }

    /**
     * Non-null only while a retry schedule exists; cancelTimer clears it.
     */
    var timer: Timer? = null
    /**
     * Counts retry-task runs across schedules. Only the task resets it, when the limit is passed
     * or the adapter is off; cancelTimer leaves it unchanged.
     */
    var retryTime = 0
    const val MaxRetryTime = 12
    fun cancelTimer() {
        LogUtils.d("Timer: cancel!!!!")
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }


    /**
     * 停止蓝牙搜索
     */
    fun stopBlueSearch() {
        LogUtils.d(TAG, "stopBlueSearch")
        YCBTClient.stopScanBle()
    }

    /**
     * 扫描蓝牙，返回扫描到设备信息
     */
    fun scanBlueTooth(result: (ScanDeviceBean) -> Unit) {
        LogUtils.d(TAG, "scanBlueTooth")
        YCBTClient.startScanBle(
            { _, bean ->
                if (bean != null) {
                    LogUtils.d(
                        "mac=" + bean.deviceMac + ";name=" + bean.deviceName + " rssi= " + bean.deviceRssi
                    )
                    result.invoke(bean)
                }
            }, 10
        )
    }

    /**
     * 获取当前蓝牙连接状态
     */
    fun getBlueStatus(isToast: Boolean = true): Boolean {
        val bleStates = YCBTClient.connectState()

        // Only state 10 counts as connected here, while getBleNowStatus also maps state 8 to
        // Connected.
        if (bleStates == 10) {
            return true
        } else if (isToast) {
            CommonToastUtils.showToast("设备未连接")
        }
        return false
    }

    fun isBlueExits(): Boolean {
        val connect = YCBTClient.connectState()
        LogUtils.d("isBlueExits:$connect")
        // True for every state except 2 and 3, including states getBleNowStatus treats as
        // disconnected, such as 1 and 4.
        return connect != 2 && connect != 3
    }


    /**
     * 根据YCBTClient的连接状态值获取当前蓝牙连接状态
     */
    fun getBleNowStatus(): BLEConnectState {
        val connectState = YCBTClient.connectState()
        LogUtils.d(TAG, "手表蓝牙当前状态：$connectState")
        // Values not listed, for example 0 or 11, fall to DisConnect, so connectionBlueTooth will
        // try a fresh connection for them.
        return when (connectState) {
            1, 2, 3, 4 -> BLEConnectState.DisConnect

            5, 6, 7, 9 -> BLEConnectState.Connecting

            8 -> BLEConnectState.Connected
            10 -> BLEConnectState.Connected
            else -> BLEConnectState.DisConnect
        }
    }
}
