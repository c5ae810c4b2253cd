/*
 * Pulls six data sets from a Huawei watch through HuaWeiBluetoothManager and hands each one to the
 * manager's deviceDataViewVm. Each getter receives the context, the device id and a callback with
 * two arrays. The first array goes to a save call, and the second is wrapped in a labelled
 * JSONObject and sent through watchDataUpload. The six getters are started one after another on
 * the IO dispatcher.
 */
package com.weltero.base.utils

import android.content.Context
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun WatchDataUploadManager.uploadHuaWeiDeviceData(
    huaWeiBluetoothManager: HuaWeiBluetoothManager,
    context: Context,
    deviceId: String
) {
    // Only the getter calls run on Dispatchers.IO; HuaWeiBluetoothManager decides when each
    // callback fires and on which thread.
    withContext(Dispatchers.IO) {
        huaWeiBluetoothManager.getDeviceXinLv(context, deviceId) { huaweiJsonArray, originalJsonArray ->
            deviceDataViewVm.saveBluetoothDataRequest(huaweiJsonArray)
            val jsonObject = JSONObject()
            // The key names the data kind, and the value is one fixed label that is the same in
            // all six blocks.
            jsonObject.put("心率数据", "华为蓝牙手表基础数据")
            // The second array is uploaded here unchanged, next to the first array that was saved
            // above.
            jsonObject.put("basicsDataJsonArrayList", originalJsonArray)
            deviceDataViewVm.watchDataUpload(jsonObject)
        }
        huaWeiBluetoothManager.getDeviceXueYang(context, deviceId) { huaweiJsonArray, originalJsonArray ->
            deviceDataViewVm.saveBluetoothDataRequest(huaweiJsonArray)
            val jsonObject = JSONObject()
            jsonObject.put("血氧数据", "华为蓝牙手表基础数据")
            jsonObject.put("basicsDataJsonArrayList", originalJsonArray)
            deviceDataViewVm.watchDataUpload(jsonObject)
        }
        huaWeiBluetoothManager.getDeviceXueYa(context, deviceId) { huaweiJsonArray, originalJsonArray ->
            deviceDataViewVm.saveBluetoothDataRequest(huaweiJsonArray)
            val jsonObject = JSONObject()
            jsonObject.put("血压数据", "华为蓝牙手表基础数据")
            jsonObject.put("basicsDataJsonArrayList", originalJsonArray)
            deviceDataViewVm.watchDataUpload(jsonObject)
        }
        huaWeiBluetoothManager.getDeviceTiWen(context, deviceId) { huaweiJsonArray, originalJsonArray ->
            deviceDataViewVm.saveBluetoothDataRequest(huaweiJsonArray)
            val jsonObject = JSONObject()
            jsonObject.put("体温数据", "华为蓝牙手表基础数据")
            jsonObject.put("basicsDataJsonArrayList", originalJsonArray)
            deviceDataViewVm.watchDataUpload(jsonObject)
        }
        huaWeiBluetoothManager.getDeviceStep(context, deviceId) { huaweiJsonArray, originalJsonArray ->
            deviceDataViewVm.uploadStep(huaweiJsonArray)
            val jsonObject = JSONObject()
            jsonObject.put("步数数据", "华为蓝牙手表基础数据")
            jsonObject.put("basicsDataJsonArrayList", originalJsonArray)
            deviceDataViewVm.watchDataUpload(jsonObject)
        }
        huaWeiBluetoothManager.getDeviceSleep(context, deviceId) { huaweiJsonArray, originalJsonArray ->
            deviceDataViewVm.saveBluetoothSleepDataRequest(huaweiJsonArray)
            val jsonObject = JSONObject()
            jsonObject.put("睡眠数据", "华为蓝牙手表基础数据")
            jsonObject.put("basicsDataJsonArrayList", originalJsonArray)
            deviceDataViewVm.watchDataUpload(jsonObject)
        }
    }
    // Runs after withContext returns and prints a fixed label followed by "kotlin.Unit", the
    // string form of Unit.
    println("结果是：" + Unit)
}
