/*
 * Starts a bind or lookup for the activity's chosen device when invoked. With formType 1, "QN"
 * names go to a view-model lookup and others launch BindDeviceLambda. Otherwise Huawei names are
 * looked up by mac, and the rest get a connect dialog and bindConnect. In that branch a collector
 * of DeviceBluetoothManager events dismisses the dialog, activating unbound devices on connect and
 * toasting on failure.
 */
package com.weltero.health.act.binddevice

import androidx.lifecycle.lifecycleScope
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TipsDialogAction(private val activity: AddDeviceChooseTypeAct) : () -> Unit {
    private var eventsJob: Job? = null

    override fun invoke() {
        if (activity.formType == 1) {
            activity.chooseBean?.let { bean ->
                if (bean.deviceName?.contains("QN") == true) {
                    // The bean's macAddress goes in as mac; this path does not release the
                    // bluetooth manager.
                    activity.mViewModel.findDeviceBySn(brand = "QN", deviceType = 3, mac = bean.macAddress)
                } else {
                    // The release runs before the bind coroutine is launched.
                    activity.bluetoothManager.release()
                    LogUtils.e(activity.TAG, "mac:" + bean.macAddress)
                    activity.lifecycleScope.launch(block = BindDeviceLambda(activity, bean))
                }
            }
        } else {
            activity.chooseBean?.let {
                val deviceName = it.deviceName
                // A null deviceName is checked as the empty string but passed on to DeviceInfo as
                // null.
                if (CommonUtils.isHuaWeiDevice(deviceName ?: "")) {
                    // macAddress!! throws if the bean has no mac, as does the DeviceInfo call
                    // below.
                    activity.mViewModel.findDeviceByMacRequest(it.macAddress!!)
                } else {
                    activity.connectDialog.show()
                    DeviceBluetoothManager.bindConnect(
                        activity,
                        DeviceBluetoothManager.DeviceInfo(it.macAddress!!, deviceName, "-1"),
                        false
                    )
                }
                // This collector runs for both branches. It pauses while the activity is below
                // STARTED and ends with lifecycleScope or when a later confirm replaces it.
                eventsJob?.cancel()
                eventsJob = activity.lifecycleScope.launchWhenStarted {
                    DeviceBluetoothManager.events.collect { event ->
                        when (event) {
                            is DeviceBluetoothManager.DeviceEvent.Connecting -> {
                            }

                            is DeviceBluetoothManager.DeviceEvent.Connected -> {
                                LogUtils.e("进了几次呀，为啥会重复调用呀" + event.device.name)
                                activity.connectDialog.dismiss()
                                // A separate coroutine reads isBound, so the collector does not
                                // wait for activeDevice and can take later events.
                                activity.lifecycleScope.launch {
                                    LogUtils.e("重复绑定接口了？" + event.isBound())
                                    if (!event.isBound()) {
                                        activity.activeDevice()
                                    }
                                }
                            }

                            is DeviceBluetoothManager.DeviceEvent.ConnectFailed -> {
                                activity.connectDialog.dismiss()
                                val chooseBean = activity.chooseBean
                                // toString() turns a null deviceName into the text "null", not the
                                // empty string used in the check above.
                                if (chooseBean != null && !CommonUtils.isHuaWeiDevice(chooseBean.deviceName.toString())) {
                                    CommonToastUtils.showToast("蓝牙连接失败，请重试")
                                }
                            }

                            is DeviceBluetoothManager.DeviceEvent.DataReceived -> {
                            }

                            is DeviceBluetoothManager.DeviceEvent.Disconnected -> {

                            }

                        }
                    }
                }
            }
        }
    }
}
