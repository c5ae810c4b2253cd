/*
 * Asks the Huawei health SDK for its device list and decides, for one mac, what to do next. On
 * code 0 the JSON reply is parsed on the UI thread, and one of three things follows. If a
 * connected entry with this mac exists, the current device's deviceId is refreshed and an upload
 * may start. If only an unconnected entry exists, it is reconnected. If the list is empty, a
 * search for the mac starts. Codes 1, 2, 3 and 26 only show a toast, and any other code does
 * nothing past the log line. Every handled branch casts context to Activity, so it must be one.
 */
package com.weltero.base.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.galririx.hwhealth.HwSettingModel
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.model.HUAWEIDeviceInfoBean
import com.weltero.network.utils.LogUtils
import org.json.JSONArray
import org.json.JSONException

/**
 * mac selects the watch to look for; isGetData decides whether a confirmed connection also starts
 * a data upload.
 */
internal class HwDeviceListFetcher(
    private val context: Context,
    private val mac: String,
    private val isGetData: Boolean
) : () -> Unit {

    override fun invoke() {
        fetchDeviceList()
    }

    private fun fetchDeviceList() {
        // The SDK callback gets a result code and the list as a JSON array string; everything
        // except the log line is posted to the UI thread.
        HwSettingModel.getDeviceList(context) { code, deviceList ->
                LogUtils.d("华为手表", "获取设备列表结果：获取设备列表信息：$deviceList" + "=======获取设备列表状态：" + code)
                when (code) {
                    0 -> {
                        (context as Activity).runOnUiThread {
                            // This list holds every parsed entry, whatever its connectionStatus;
                            // filtering happens afterwards.
                            val actList: MutableList<HUAWEIDeviceInfoBean> = ArrayList()
                            try {
                                // A null or empty reply skips parsing and falls through to the
                                // search at the outer else.
                                if (!TextUtils.isEmpty(deviceList)) {
                                    val jsonArray = JSONArray(deviceList)
                                    val len = jsonArray.length()
                                    for (i in 0 until len) {
                                        val jsonObject = jsonArray.getJSONObject(i)
                                        // All six keys are required per entry; a missing key
                                        // throws JSONException, which aborts the whole result with
                                        // no search, reconnect or deviceId update.
                                        val connectionStatus = jsonObject.getInt("connectionStatus")
                                        val deviceId = jsonObject.getString("deviceId")
                                        val deviceName = jsonObject.getString("deviceName")
                                        val mac = jsonObject.getString("mac")
                                        val sn = jsonObject.getString("SN")
                                        val softwareVersion = jsonObject.getString("softwareVersion")
                                        val deviceInfo = HUAWEIDeviceInfoBean(
                                            deviceName,
                                            mac,
                                            0,
                                            connectionStatus,
                                            deviceId,
                                            sn,
                                            softwareVersion,
                                            true
                                        )
                                        actList.add(deviceInfo)
                                    }
                                    // A reply that parses to an empty array ("[]") also ends in a
                                    // search for the mac.
                                    if (actList.size > 0) {
                                        //连接中的设备列表，没连接不获取设备
                                        val actList1: MutableList<HUAWEIDeviceInfoBean> = ArrayList()
                                        for (deviceInfo in actList) {
                                            // Only entries with connectionStatus 2 count as
                                            // connected for the check below.
                                            if (deviceInfo.connectionStatus == 2) {
                                                actList1.add(deviceInfo)
                                            }
                                        }
                                        // Example: entries (mac A, status 1) and (mac A, status 2)
                                        // take this branch through the second entry; with only
                                        // (mac A, status 1) the else branch reconnects it.
                                        if (actList1.any { TextUtils.equals(mac, it.mac) }) {
                                            for (deviceInfo in actList1) {
                                                // There is no break here, so each connected entry
                                                // with this mac updates deviceId and, with
                                                // isGetData, triggers its own upload. Without a
                                                // connected entry for this mac, the branch below runs.
                                                if (TextUtils.equals(mac, deviceInfo.mac)) {
                                                    // If currentDevice is null the deviceId is not
                                                    // stored, but the upload below still runs when
                                                    // isGetData is true.
                                                    DeviceBluetoothManager.currentDevice?.deviceId = deviceInfo.deviceId // 更新 deviceId
                                                    if (isGetData) {
                                                        DeviceBluetoothManager.triggerDataUpload(context)
                                                    }
                                                }
                                            }
                                        } else {
                                            //华为的手表连接失效了，手动重新连接
                                            for (deviceInfo in actList) {
                                                // This branch runs only when no entry with this mac has status 2.
                                                // The first entry matching the mac is therefore
                                                // always reconnected. If no entry matches, nothing
                                                // happens.
                                                if (deviceInfo.mac == mac) {
                                                    DeviceBluetoothManager.currentDevice?.deviceId = deviceInfo.deviceId // 更新 deviceId
                                                    if (deviceInfo.connectionStatus != 2) { //不是连接状态进行手动重连
                                                        DeviceBluetoothManager.huaWeiBluetoothManager.deviceConnect(context, deviceInfo.deviceId)
                                                    }
                                                    // Stopping at the first matching entry keeps this to
                                                    // a single deviceId update and a single connect
                                                    // request.
                                                    break
                                                }
                                            }
                                        }
                                    } else {
                                        // Here the SDK knows no device at all, so a search is
                                        // started for the mac instead of a reconnect.
                                        DeviceBluetoothManager.huaWeiBluetoothManager.searchDevice(context, mac)
                                    }
                                } else {
                                    DeviceBluetoothManager.huaWeiBluetoothManager.searchDevice(context, mac)
                                }
                            } catch (e: JSONException) {
                                // A parse failure is only printed; the user sees no toast and no
                                // retry is made.
                                e.printStackTrace()
                            }
                        }
                    }

                    // Codes 1, 2, 3 and 26 only show a toast on the UI thread, with no retry or
                    // state change.
                    1 -> {
                        (context as Activity).runOnUiThread {
                            CommonToastUtils.showToast(
                                "通用错误"
                            )
                        }
                    }

                    2 -> {
                        (context as Activity).runOnUiThread {
                            CommonToastUtils.showToast(
                                "参数不合法"
                            )
                        }
                    }

                    3 -> {
                        (context as Activity).runOnUiThread {
                            CommonToastUtils.showToast(
                                "接口不支持调用"
                            )
                        }
                    }

                    26 -> {
                        (context as Activity).runOnUiThread {
                            CommonToastUtils.showToast(
                                "未申请权限"
                            )
                        }
                    }
                }
        }
    }
}
