/*
 * Reacts to U66 band binding events in the order the SDK delivers them. After login the device
 * functions are read, and that result launches DeviceFunctionTask. Device info pushes the user's
 * SOS contact to the band and emits DeviceInfoReceived. The end of a sync records a timestamp,
 * emits SyncEnd and then either uploads U66 data or clears the sync timestamps with a failure
 * toast. Events go out only while a device is bound and currentDevice is set.
 */
package com.weltero.base.utils

import android.text.TextUtils
import android.util.Log
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerDeviceInfoPacket
import com.weltero.base.utils.DeviceBluetoothManager.DeviceEvent
import com.weltero.common.Const
import com.weltero.common.aMapUtils.AmapInit
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.SettingBean
import com.weltero.network.utils.LogUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class U66BindingCallback : U66GlobalCallback.BluetoothDeviceBindingCallback {
    override fun onLoginStateChange(isLogin: Boolean) {
        LogUtils.e(DeviceBluetoothManager.TAG, isLogin.toString())
        if (isLogin) {
            val u66BluetoothManager: U66BluetoothManager = U66BluetoothManager.getInstance()
            // The answer to readDeviceFunction comes back through onDeviceFunction.
            u66BluetoothManager.readDeviceFunction()
        }
    }

    override fun onSyncDataEnd(isSynchronous: Boolean) {
        LogUtils.e(DeviceBluetoothManager.TAG, "onSyncDataEnd " + DeviceBluetoothManager.isDeviceBound + isSynchronous)
        if (DeviceBluetoothManager.isDeviceBound) {
            // The launched block runs separately from this callback, so the upload or the clearing
            // below can happen before sdkEndTime is written here.
            AmapInit.mainScope.launch(Dispatchers.Main) {
                val currentDateTime: LocalDateTime =
                    LocalDateTime.now() // 获取当前日期和时间
                val formatter: DateTimeFormatter =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss") // 定义时间格式
                val formattedDateTime: String =
                    currentDateTime.format(formatter) // 格式化当前时间
                Const.sdkEndTime = formattedDateTime
                Log.i(
                    "formattedTime",
                    "到sdk同步数据完成:$formattedDateTime"
                )
            }
            DeviceBluetoothManager.currentDevice?.let {
                DeviceBluetoothManager._events.tryEmit(DeviceEvent.SyncEnd(it, isSynchronous))
            }
        }
        // Example: bound with isSynchronous false emits SyncEnd(false) above and then clears the
        // timestamps and shows the toast; an unbound device always gets the toast.
        if (DeviceBluetoothManager.isDeviceBound && isSynchronous) {
            WatchDataUploadManager.getInstance().uploadU66Data()
        } else {
            Const.sdkEndTime = ""
            Const.sdkStartTime = ""
            CommonToastUtils.showLoserToast("数据同步失败！")
        }
    }

    override fun onDeviceFunction(isGain: Boolean) {
        if (isGain) {
            // DeviceFunctionTask is launched in GlobalScope, so it is not cancelled with any
            // screen or manager.
            GlobalScope.launch(block = DeviceFunctionTask())
        }
    }

    override fun onDeviceInfo(isGain: Boolean, packet: ApplicationLayerDeviceInfoPacket?) {
        //手表信息
        if (DeviceBluetoothManager.isDeviceBound && isGain && packet != null) {
            val userBean: SettingBean.User? = CommonUtils.getMyUserInfo()
            if (userBean != null) {
                val sosNumber: String? = userBean.urgent
                val sosNumberPhone: String? = userBean.urgentPhone
                // Because && binds tighter than ||, the condition is true whenever sosNumberPhone
                // is non-empty; for example an empty urgent with a non-empty urgentPhone still
                // uploads.
                if (!TextUtils.isEmpty(sosNumber)
                    && !TextUtils.isEmpty(sosNumberPhone)
                    || !TextUtils.isEmpty(sosNumberPhone)
                ) {
                    // The call with 0 and empty strings always comes first, then the call with 2
                    // and the user's values, where a null field is sent as an empty string.
                    U66BluetoothManager.getInstance()
                        .setSOSNumberUploading(0, "", "")
                    U66BluetoothManager.getInstance()
                        .setSOSNumberUploading(2, sosNumber.orEmpty(), sosNumberPhone.orEmpty())
                    LogUtils.d("设置SOS是否成功=====执行了")
                }
            }

            // DeviceInfoReceived is emitted even when no user info exists and no SOS number was
            // sent.
            DeviceBluetoothManager.currentDevice?.let {
                DeviceBluetoothManager._events.tryEmit(DeviceEvent.DeviceInfoReceived(it, packet))
            }
        }
    }
}
