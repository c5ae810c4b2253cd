/*
 * Asks the current device for its battery by choosing a path from its name, tested in order U66,
 * J2203, U32, then isHuaWeiDevice; only the first match runs. Results reach listeners through
 * _events as BatteryReceived and are kept in battery, and with no currentDevice nothing is
 * requested.
 */
package com.weltero.base.utils

import android.content.Context
import android.text.TextUtils
import com.weltero.common.app.MyApp
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.util.CommonUtils
import com.weltero.common.work.MyWorkManger
import com.weltero.network.utils.LogUtils

suspend fun requestDeviceInfoTask(context: Context?) {
    DeviceBluetoothManager.currentDevice?.let { info ->
        when {
            // A null name is tested as an empty string; the U66 and J2203 branches only start a
            // read and touch neither _events nor battery here.
            CommonUtils.isU66Device(info.name ?: "") -> {
                U66BluetoothManager.getInstance().readDeviceInfo()
            }
            CommonUtils.isJ2203Device(info.name ?: "") -> {
                J22BluetoothManager.instance.getDeviceBattery()
            }
            CommonUtils.isU32Device(info.name?: "") -> {
                // The U32 path asks for info only while getBlueStatus(false) is true, and
                // otherwise does nothing.
                if (YCBBlueConnectHelper.getBlueStatus(false)) {
                    LogUtils.e(DeviceBluetoothManager.TAG, "getDeviceInfo")
                    YCBManager.getDeviceInfo { isOk, value ->
                        LogUtils.d(DeviceBluetoothManager.TAG, "getDeviceInfo isOk:${isOk};;; value=${value}")
                        // On success value is stored as received, with no "%" added, and
                        // triggerDataUpload is also called, which BatteryInfoCallback does not do.
                        if (isOk) {
                            DeviceBluetoothManager.currentDevice?.let { device ->
                                DeviceBluetoothManager._events.tryEmit(
                                    DeviceBluetoothManager.DeviceEvent.BatteryReceived(device, value))
                                DeviceBluetoothManager.battery = value
                                DeviceBluetoothManager.triggerDataUpload()
                            }
                            // This runs on every success, even when currentDevice was cleared
                            // before the reply.
                            MyWorkManger.setMyWork(MyApp.instance!!,
                                CommonUtils.getBlueToothMac())
                        }
                    }
                }
            }
            CommonUtils.isHuaWeiDevice(info.name?: "") -> {
                if (context != null) {
                    // TextUtils.isEmpty is true for null or empty, so a missing deviceId is first
                    // looked up by mac before the battery is asked for.
                    if (!TextUtils.isEmpty(info.deviceId)) {
                        // This direct path emits without an isDeviceBound check, while the lookup
                        // path below has one.
                        DeviceBluetoothManager.huaWeiBluetoothManager.getDeviceBattery(
                            context,
                            info.deviceId
                        ) { level ->
                            DeviceBluetoothManager._events.tryEmit(DeviceBluetoothManager.DeviceEvent.BatteryReceived(info, "${level}%"))
                            DeviceBluetoothManager.battery = "${level}%"
                        }
                    } else {
                        DeviceBluetoothManager.huaWeiBluetoothManager.getDeviceInfo(context, info.mac){
                            it?.let {
                                // Inside this lambda it is the percent, shadowing the bean, so 80
                                // is reported as "80%".
                                DeviceBluetoothManager.huaWeiBluetoothManager.getDeviceBattery(context, it.deviceId){
                                    if (DeviceBluetoothManager.isDeviceBound) {
                                        DeviceBluetoothManager._events.tryEmit(
                                            DeviceBluetoothManager.DeviceEvent.BatteryReceived(info, "$it%"))
                                        DeviceBluetoothManager.battery = "$it%"
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
