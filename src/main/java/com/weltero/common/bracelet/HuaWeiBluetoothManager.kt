/*
 * Wraps IndustryWear clients, HwSettingModel and HwHealthDataModel in callback methods that scan,
 * add, connect, disconnect and delete devices, read and write switches and alarm thresholds, and
 * pull health records. Most SDK calls reply through a callback with a numeric code; handlers that
 * touch the UI cast the Context to Activity and run through runOnUiThread, so those methods need
 * an Activity. Health pulls read a per-kind sync mark from MMkvHelper, cap the window at seven
 * days, reshape records into two parallel JSONArrays and store the new mark only after a non-empty
 * hand-off. Shared state is boundMacs and one debounce Runnable.
 */
package com.weltero.common.bracelet

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huawei.health.industry.client.IndustryWear
import com.galririx.hwhealth.HwHealthDataModel
import com.galririx.hwhealth.HwSettingModel
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.HUAWEIDeviceInfoBean
import com.weltero.network.model.HuaWeiSleepBean
import com.weltero.network.utils.LogUtils
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 华为手表管理类
 *
 */
class HuaWeiBluetoothManager {
    /**
     * MACs taken from every entry parsed by getDeviceInfo or getDeviceConnectSatuts, and removed
     * one at a time by deleteDevices before the SDK delete runs. isDeviceBound answers only from
     * this set, so it returns false for every MAC until one of those list reads has reached the
     * MAC in this process. Being a set, repeated list reads add no duplicates. Nothing shown here
     * saves the set, so it lives only as long as this instance.
     */
    private val boundMacs = mutableSetOf<String>()

    /**
     * Holds the block most recently scheduled by callOnceWithin, so the next call can remove it
     * from debounceHandler before posting a replacement; it still points at the last Runnable
     * after that one has run, and removing an already-run Runnable has no effect.
     */
    private var debounceRunnable: Runnable? = null
    /**
     * Bound to the main Looper, so debounced blocks run on the main thread whatever thread
     * schedules them; the shown callers already run inside runOnUiThread blocks.
     */
    private val debounceHandler = Handler(Looper.getMainLooper())

    /**
     * 设置服务证书
     *
     */
    fun setServiceCertificate(context: Context) {
        // Passes the certificate file name to HwSettingModel.setCertPath and only logs the
        // returned code and message, so the caller gets no result. Nothing in this class waits for
        // this callback before issuing other SDK calls, so ordering against later calls is left to
        // the caller; other handlers here show a certificate-check toast on code 5.
        HwSettingModel.setCertPath(
            context,
            "huawei-jianguanzhushou-shangyong-shouhuan-xueyabiao.cer"
        ) { code, message ->
            LogUtils.d("华为手表", "是否设置证书成功：" + code + "=====说明：" + message)
        }
    }

    /**
     * 取消注册连接状态
     *
     * @param context 应用上下文
     */
    fun unregisterConnectionStatus(context: Context) {
        // Asks the connect client to drop its connection-status listener and only logs the
        // returned value; no result reaches the caller. deleteDevices calls this after a delete
        // replies with code 0.
        val i =
            IndustryWear.getDeviceConnectClient(context).unregisterConnectionStatusListener()
        LogUtils.d("华为手表", "是否取消注册连接状态成功：$i")
    }

    /**
     * 注册连接状态
     *
     */
    fun registerConnectionStatus(context: Context) {
        // Counterpart of unregisterConnectionStatus on the same connect client. The returned value
        // is only logged, so a caller cannot tell from this method whether registration took, and
        // no listener object is passed in from this class.
        val i =
            IndustryWear.getDeviceConnectClient(context).registerConnectionStatusListener()
        LogUtils.d("华为手表", "注册连接状态成功：$i")
    }

    /**
     * 获取设备上用户的基本信息
     *
     */
    fun getDeviceUserInfo(
        context: Context,
        deviceId: String,
        callBackIncident: () -> Unit
    ) {
        // Queries the device's userBasicInfo item, writes the profile first when the reply code is
        // 9, and then makes sure three measurement switches are on before calling
        // callBackIncident. The check runs heart rate, then blood oxygen, then sleep; each switch
        // that reads as off is set to 1, and the rest of the chain is passed as that setter's
        // continuation. Any failing query or set shows a toast or is only logged, and the chain
        // ends there, so callBackIncident runs only if every step reports 0. The device client is
        // fetched per call rather than kept in a field.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            // The catch only prints the stack trace; the request string below is built from
            // whatever the object holds, so the query is sent either way.
            jsonObject.put("item", "userBasicInfo")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // 依次确认连续测量心率、血氧自动检测、科学睡眠开关已开启，未开启的先开启
        val openHealthSwitches: () -> Unit = {
            getHeartRateSwitch(context, deviceId) { heartRateSwitch ->
                val checkBloodOxygenSwitch: () -> Unit = {
                    getBloodOxygenSwitch(context, deviceId) { bloodOxygenSwitch ->
                        val checkSleepSwitch: () -> Unit = {
                            getSleepSwitch(context, deviceId) { sleepSwitch ->
                                if (JSONObject(sleepSwitch).optInt("TRUSleepSwitch") == 1) {
                                    // Last link: callBackIncident runs immediately when
                                    // TRUSleepSwitch is already 1, or after setSleepSwitch
                                    // succeeds. No value is passed back, so the caller only learns
                                    // that all three switches ended up on.
                                    callBackIncident()
                                } else {
                                    setSleepSwitch(context, deviceId, callBackIncident)
                                }
                            }
                        }
                        // checkSleepSwitch is declared before this test so it can be handed to
                        // setBloodOxygenSwitch as its success continuation; a value of 1 skips the
                        // write and goes straight on to the sleep check.
                        if (JSONObject(bloodOxygenSwitch).optInt("bloodOxygenSwitch") == 1) {
                            checkSleepSwitch()
                        } else {
                            setBloodOxygenSwitch(context, deviceId, checkSleepSwitch)
                        }
                    }
                }
                // First link of the chain. optInt returns 0 when the key is absent or not numeric,
                // so a reply without continueMeasureHeartRateSwitch counts as off and triggers
                // setHeartRateSwitch. Either way the next step is checkBloodOxygenSwitch, run
                // directly when the value is already 1 or after the setter reports success.
                if (JSONObject(heartRateSwitch).optInt("continueMeasureHeartRateSwitch") == 1) {
                    checkBloodOxygenSwitch()
                } else {
                    setHeartRateSwitch(context, deviceId, checkBloodOxygenSwitch)
                }
            }
        }
        // Only codes 0 and 9 continue the flow. Code 0 goes straight to the switch chain; code 9
        // writes the profile through setDeviceUserInfo and then runs the same chain. Codes 1, 2,
        // 3, 6 and 7 show a toast; any other code, such as 4 or 5, is only logged and
        // callBackIncident never runs.
        deviceManagerClient.query(deviceId, jsonObject.toString()) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "查询用户基本信息信息：" + value + "=======查询用户基本信息状态：" + errCode
            )
            when (errCode) {
                // The reply is turned into UI-thread work, so the switch chain and every toast run
                // on the UI thread; the cast throws ClassCastException when the given Context is
                // not an Activity.
                0 -> (context as Activity).runOnUiThread({
                    openHealthSwitches()
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请检查输入参数")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请重试，重试无效请联系运维人员支持")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
                9 -> (context as Activity).runOnUiThread({
                    // openHealthSwitches is passed as the continuation, so a successful profile
                    // write leads into the same heart-rate, blood-oxygen and sleep check that code
                    // 0 starts.
                    setDeviceUserInfo(context, deviceId, openHealthSwitches)
                })
            }
        }
    }

    /**
     * 设置设备上用户的基本信息
     *
     */
    private fun setDeviceUserInfo(
        context: Context,
        deviceId: String,
        callBackIncident: () -> Unit
    ) {
        // Builds {settingKey: userBasicInfo, settingValue: {dateOfBirth, gender, height, weight}}
        // from the user returned by CommonUtils.getMyUserInfo and writes it to the device. When
        // that user is null nothing is sent and callBackIncident never runs, so getDeviceUserInfo
        // stops without any message.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val myUserBean = CommonUtils.getMyUserInfo()
        if (myUserBean != null) {
            val jsonObject = JSONObject()
            val jsonObjectweight = JSONObject()
            try {
                // formatToCompactDate parses yyyy-MM-dd and reformats as yyyyMMdd, so for valid
                // input only the dashes are dropped; text that does not parse becomes an empty
                // string and is sent as dateOfBirth unchanged.
                val birthday = formatToCompactDate(myUserBean.birthday)
                jsonObject.put("settingKey", "userBasicInfo")
                jsonObjectweight.put("dateOfBirth", birthday)
                // Only sex == 1 maps to male; every other value, including 0, is sent as female.
                jsonObjectweight.put("gender", if (myUserBean.sex == 1) "male" else "female")
                jsonObjectweight.put("height", myUserBean.height.toString().toDouble().toInt())
                jsonObjectweight.put("weight", myUserBean.weight.toString().toDouble().toInt())
                jsonObject.put("settingValue", jsonObjectweight)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val jsonString = jsonObject.toString()
            LogUtils.d("华为手表", "设置用户基本信息结果：设置用户基本信息参数：$jsonString")
            // Code 0 runs the continuation on the UI thread; codes 1 to 7 each show a toast and
            // end the flow. Set replies are decoded with codes 4 and 5 in addition to the codes
            // the query handlers list, and any code above 7 is only logged.
            deviceManagerClient.set(
                deviceId,
                jsonString
            ) { errCode, value -> //状态码为0，表示成功，其它失败
                LogUtils.d(
                    "华为手表",
                    "设置用户基本信息结果：设置用户基本信息信息：" + value + "=======设置用户基本信息状态：" + errCode
                )
                when (errCode) {
                    0 -> (context as Activity).runOnUiThread({
                        callBackIncident()
                    })
                    1 -> (context as Activity).runOnUiThread({
                        CommonToastUtils.showToast("通用错误")
                    })
                    2 -> (context as Activity).runOnUiThread({
                        CommonToastUtils.showToast("参数不合法")
                    })
                    3 -> (context as Activity).runOnUiThread({
                        CommonToastUtils.showToast("接口不支持调用")
                    })
                    4 -> (context as Activity).runOnUiThread({
                        CommonToastUtils.showToast("请检查设备是否连接")
                    })
                    5 -> (context as Activity).runOnUiThread({
                        CommonToastUtils.showToast("授权证书校验失败")
                    })
                    6 -> (context as Activity).runOnUiThread({
                        CommonToastUtils.showToast("请重试，重试无效请联系运维人员支持")
                    })
                    7 -> (context as Activity).runOnUiThread({
                        CommonToastUtils.showToast("请连接设备后重试")
                    })
                }
            }
        }
    }

    /**
     * 获取连续心率开关状态
     *
     */
    internal fun getHeartRateSwitch(
        context: Context,
        deviceId: String,
        serviceCallback: (value: String) -> Unit
    ) {
        // Reads the continueMeasureHeartRateSwitch item and hands the raw reply string to
        // serviceCallback on code 0 without parsing it; getDeviceUserInfo reads the flag itself
        // with optInt. The listed failure codes show a toast and serviceCallback is not called.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("item", "continueMeasureHeartRateSwitch")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.query(deviceId, jsonObject.toString()) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "获取连续测量心率开关信息：" + value + "=======获取连续测量心率开关状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    serviceCallback(value)
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请检查输入参数")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请重试，重试无效请联系运维人员支持")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 设置连续心率开关状态
     *
     */
    internal fun setHeartRateSwitch(
        context: Context,
        deviceId: String,
        serviceCallback: () -> Unit
    ) {
        // Writes settingValue 1 for continueMeasureHeartRateSwitch, so this method can only switch
        // the feature on. serviceCallback takes no argument and runs only when the set reply code
        // is 0.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("settingKey", "continueMeasureHeartRateSwitch")
            jsonObject.put("settingValue", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.set(
            deviceId,
            jsonObject.toString()
        ) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "设置连续测量心率开关信息：" + value + "=======设置连续测量心率开关状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    serviceCallback()
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                4 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请检查设备是否连接")
                })
                5 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("授权证书校验失败")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请重试，重试无效请联系运维人员支持")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 获取自动检测血氧开关状态
     *
     */
    internal fun getBloodOxygenSwitch(
        context: Context,
        deviceId: String,
        callBackIncident: (value: String) -> Unit
    ) {
        // Same query shape as getHeartRateSwitch for the bloodOxygenSwitch item: the raw reply
        // string goes to callBackIncident on code 0, and the listed failure codes show a toast.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("item", "bloodOxygenSwitch")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.query(deviceId, jsonObject.toString()) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "获取血氧自动检测开关信息：" + value + "=======获取血氧自动检测开关状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    callBackIncident(value)
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请检查输入参数")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请重试，重试无效请联系运维人员支持")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 设置自动检测血氧开关状态
     *
     */
    internal fun setBloodOxygenSwitch(
        context: Context,
        deviceId: String,
        callBackIncident: () -> Unit
    ) {
        // Switch-on only, like setHeartRateSwitch: the value written is the constant 1, and
        // callBackIncident runs on reply code 0, which in getDeviceUserInfo moves the chain on to
        // the sleep check.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("settingKey", "bloodOxygenSwitch")
            jsonObject.put("settingValue", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.set(
            deviceId,
            jsonObject.toString()
        ) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "设置血氧自动检测开关信息：" + value + "=======设置血氧自动检测开关状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    callBackIncident()
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                4 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请检查设备是否连接")
                })
                5 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("授权证书校验失败")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请重试，重试无效请联系运维人员支持")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 获取TRU睡眠开关状态
     *
     */
    internal fun getSleepSwitch(
        context: Context,
        deviceId: String,
        callBackIncident: (value: String) -> Unit
    ) {
        // Reads TRUSleepSwitch for the last link of the getDeviceUserInfo chain; the raw reply
        // goes to callBackIncident on code 0, and the listed failure codes show a toast instead.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("item", "TRUSleepSwitch")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.query(deviceId, jsonObject.toString()) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "获取科学睡眠开关信息：" + value + "=======获取科学睡眠开关状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    callBackIncident(value)
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请重试，重试无效请联系运维人员支持")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 设置TRU睡眠开关状态
     *
     */
    internal fun setSleepSwitch(
        context: Context,
        deviceId: String,
        callBackIncident: () -> Unit
    ) {
        // Writes TRUSleepSwitch = 1; a code-0 reply runs callBackIncident, which in
        // getDeviceUserInfo is the caller's own final callback.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("settingKey", "TRUSleepSwitch")
            jsonObject.put("settingValue", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.set(
            deviceId,
            jsonObject.toString()
        ) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "设置科学睡眠开关信息：" + value + "=======设置科学睡眠开关状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    callBackIncident()
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                4 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请检查设备是否连接")
                })
                5 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("授权证书校验失败")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请重试，重试无效请联系运维人员支持")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 设备搜索
     *
     */
    fun searchDevice(context: Context, mac: String) {
        // Starts a scan through HwSettingModel.scanDevice and gathers results in a list local to
        // this call, so each search starts empty. On code 20 each non-empty reply is parsed by
        // Gson into a HUAWEIDeviceInfoBean and appended; on code 22 the first collected entry
        // whose mac equals the argument is passed to addDevice. Code 21 and any other code post an
        // empty block, and no match means no add and no message.
        val deviceInfoList = ArrayList<HUAWEIDeviceInfoBean>()
        HwSettingModel.scanDevice(context, 4, "HUAWEI") { resultCode, value ->
            LogUtils.d(
                "华为手表",
                "设备搜索结果：设备信息：" + value + "=======搜索状态：" + resultCode
            )
            when (resultCode) {
                // The list is only touched inside runOnUiThread blocks, so appends and the lookup
                // on code 22 happen one after another on the UI thread.
                20 -> (context as Activity).runOnUiThread({
                    if (!TextUtils.isEmpty(value)) {
                        val deviceInfoBean = Gson().fromJson(
                            value,
                            HUAWEIDeviceInfoBean::class.java
                        )
                        deviceInfoList.add(deviceInfoBean)
                    }
                })
                21 -> (context as Activity).runOnUiThread({

                })
                22 -> (context as Activity).runOnUiThread({
                    if (deviceInfoList.isNotEmpty()) {
                        val deviceInfoBean =
                            deviceInfoList.firstOrNull { mac == it.mac }
                        if (deviceInfoBean != null) {
                            addDevice(
                                context,
                                deviceInfoBean.deviceName,
                                deviceInfoBean.mac
                            )
                        }
                    }
                })
                else -> (context as Activity).runOnUiThread({

                })
            }
        }
    }

    /**
     * 获取设备信息
     *
     * @param context 应用上下文
     */
    fun getDeviceInfo(
        context: Context,
        mac: String,
        callBackIncident: (deviceInfoBean: HUAWEIDeviceInfoBean?) -> Unit
    ) {
        // Reads the device list through HwSettingModel.getDeviceList, records every MAC in
        // boundMacs and reports the entry whose mac equals the argument. callBackIncident gets
        // that entry, or null when the reply string is empty or the array has no entries; when
        // entries exist but none matches, it is not called at all. A JSONException from a reply
        // that is not an array or lacks a key is printed, and no callback follows.
        HwSettingModel.getDeviceList(context) { resultCode, value ->
            LogUtils.d(
                "华为手表",
                "获取设备列表结果：获取设备列表信息：" + value + "=======获取设备列表状态：" + resultCode
            )
            when (resultCode) {
                0 -> (context as Activity).runOnUiThread({
                    val deviceInfoList = java.util.ArrayList<HUAWEIDeviceInfoBean>()
                    try {
                        if (!TextUtils.isEmpty(value)) {
                            val jsonArray = JSONArray(value)
                            val size = jsonArray.length()
                            // With size 0 the range 0..-1 is empty and the loop body never runs,
                            // which leads to the null callback below.
                            for (i in 0..(size - 1)) {
                                val `object` = jsonArray.getJSONObject(i)
                                val connectionStatus = `object`.getInt("connectionStatus")
                                val deviceId = `object`.getString("deviceId")
                                val deviceName = `object`.getString("deviceName")
                                val macStr = `object`.getString("mac")
                                // The MAC is added before SN and softwareVersion are read, so an
                                // entry lacking one of those keys still lands in boundMacs even
                                // though the JSONException then abandons the whole list.
                                boundMacs.add(macStr)
                                val SN = `object`.getString("SN")
                                val softwareVersion = `object`.getString("softwareVersion")
                                // The third and last constructor arguments are the fixed values 0
                                // and true for every parsed entry; the other fields come straight
                                // from the reply.
                                deviceInfoList.add(
                                    HUAWEIDeviceInfoBean(
                                        deviceName,
                                        macStr,
                                        0,
                                        connectionStatus,
                                        deviceId,
                                        SN,
                                        softwareVersion,
                                        true
                                    )
                                )
                            }
                            if (deviceInfoList.isNotEmpty()) {
                                val deviceInfoBean =
                                    deviceInfoList.firstOrNull { it.mac == mac }
                                if (deviceInfoBean != null) {
                                    callBackIncident(deviceInfoBean)
                                }
                            } else {
                                callBackIncident(null)
                            }
                        } else {
                            callBackIncident(null)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                // Code 26 gets its own toast here; codes outside 0, 1, 2, 3 and 26 are only
                // logged.
                26 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("未申请权限")
                })
            }
        }
    }

    /**
     * 获取设备连接状态
     *
     */
    fun getDeviceConnectSatuts(
        context: Context,
        mac: String,
        callBackIncident: (isConnect: Boolean) -> Unit
    ) {
        // Parses the same device list as getDeviceInfo, with the same boundMacs side effect, and
        // turns it into one Boolean for this mac, treating connectionStatus == 2 as connected. It
        // passes true when a connected entry has the MAC, false when the MAC is listed but not
        // connected or when the list or reply is empty, and makes no call when the list has
        // entries but not this MAC. Parse errors are printed and produce no callback.
        HwSettingModel.getDeviceList(context) { resultCode, value ->
            LogUtils.d(
                "华为手表",
                "获取设备列表结果：获取设备列表信息：" + value + "=======获取设备列表状态：" + resultCode
            )
            when (resultCode) {
                0 -> (context as Activity).runOnUiThread({
                    val deviceInfoList = java.util.ArrayList<HUAWEIDeviceInfoBean>()
                    try {
                        if (!TextUtils.isEmpty(value)) {
                            val jsonArray = JSONArray(value)
                            val size = jsonArray.length()
                            for (i in 0..(size - 1)) {
                                val `object` = jsonArray.getJSONObject(i)
                                val connectionStatus = `object`.getInt("connectionStatus")
                                val deviceId = `object`.getString("deviceId")
                                val deviceName = `object`.getString("deviceName")
                                val macStr = `object`.getString("mac")
                                boundMacs.add(macStr)
                                val SN = `object`.getString("SN")
                                val softwareVersion = `object`.getString("softwareVersion")
                                deviceInfoList.add(
                                    HUAWEIDeviceInfoBean(
                                        deviceName,
                                        macStr,
                                        0,
                                        connectionStatus,
                                        deviceId,
                                        SN,
                                        softwareVersion,
                                        true
                                    )
                                )
                            }
                            if (deviceInfoList.isNotEmpty()) {
                                // Keeps only entries whose connectionStatus is exactly 2; any
                                // other status value counts as not connected.
                                val deviceConnectSatuts = deviceInfoList.filter {
                                    var connectionStatus = 0
                                    connectionStatus = it.connectionStatus
                                    connectionStatus == 2
                                }
                                // With entries A at status 2 and B at status 1: mac A gives true,
                                // mac B gives false, and mac C gives no callback because neither
                                // any() test matches.
                                if (deviceConnectSatuts.isNotEmpty()) {
                                    // true is passed once when a connected entry has this mac.
                                    // Otherwise false is passed when this mac is in the list.
                                    if (deviceConnectSatuts.any { TextUtils.equals(mac, it.mac) }) {
                                        callBackIncident(true)
                                    } else if (deviceInfoList.any { it.mac == mac }) {
                                        callBackIncident(false)
                                    }
                                } else {
                                    // No entry is connected: false is passed only when the MAC is
                                    // listed at all, otherwise no callback.
                                    val deviceInfoBean =
                                        deviceInfoList.firstOrNull { it.mac == mac }
                                    if (deviceInfoBean != null) {
                                        callBackIncident(false)
                                    }
                                }
                            } else {
                                // Both an empty array and an empty reply string are reported as
                                // not connected, unlike getDeviceInfo, which passes null for them.
                                callBackIncident(false)
                            }
                        } else {
                            callBackIncident(false)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                26 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("未申请权限")
                })
            }
        }
    }


    /**
     * 添加穿戴设备
     *
     */
    fun addDevice(context: Context, deviceName: String, mac: String) {
        // Pairs the named device through HwSettingModel.addDevice; searchDevice calls this with
        // the matched scan result. Only failure codes 5, 25, 28 and 29 reach the user as toasts;
        // success and every other code are only logged, and this method reports nothing back to
        // its caller.
        HwSettingModel.addDevice(
            context,
            deviceName,
            mac
        ) { resultCode, value ->
            LogUtils.d(
                "华为手表",
                "添加设备结果：添加信息：" + value + "=======添加状态：" + resultCode
            )
            when (resultCode) {
                5 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("检查证书配置和网络状态")
                })
                25 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("待添加设备不存在，请重新扫描")
                })
                28 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("当前移动设备已配对穿戴设备数量超过阈值")
                })
                29 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("设备不支持指定的蓝牙类型")
                })
            }
        }
    }

    /**
     * 设备连接
     *
     */
    fun deviceConnect(
        context: Context, deviceId: String
    ) {
        // Connects by deviceId, not by MAC. Code 0 posts an empty block, so success shows only in
        // the log; codes 23 and 26 have toasts here that the device-manage handlers do not list.
        HwSettingModel.connectDevice(
            context, deviceId
        ) { resultCode, value ->
            LogUtils.d(
                "华为手表",
                "设备连接结果：设备连接信息：" + value + "=======设备连接状态：" + resultCode
            )
            when (resultCode) {
                0 -> (context as Activity).runOnUiThread({})
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                23 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请打开蓝牙")
                })
                26 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请打开相应申请")
                })
            }
        }
    }

    /**
     * 断开已连接设备
     *
     */
    fun disconnectConnectedDevice(
        context: Context, deviceId: String
    ) {
        // Disconnects by deviceId with the same reply handling as deviceConnect, plus a toast for
        // code 4; success again posts an empty block.
        HwSettingModel.disconnectDevice(
            context,
            deviceId
        ) { resultCode, value ->
            LogUtils.d(
                "华为手表",
                "断开已连接设备结果：断开已连接设备信息：" + value + "=======断开已连接设备状态：" + resultCode
            )
            when (resultCode) {
                0 -> (context as Activity).runOnUiThread({})
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                4 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请检查设备是否连接")
                })
                23 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请打开蓝牙")
                })
                26 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请打开相应申请")
                })
            }
        }
    }

    /**
     * 删除设备
     *
     */
    fun isDeviceBound(mac: String) = boundMacs.contains(mac)

    /**
     * Drops the MAC from boundMacs before the SDK delete is issued, so isDeviceBound returns false
     * at once even if the delete then fails. The delete needs both deviceId and mac. Only code 0
     * has an effect, unregistering the connection-status listener; this handler never casts the
     * Context to Activity and shows no toast.
     */
    fun deleteDevices(context: Context, mac: String, deviceId: String) {
        boundMacs.remove(mac)
        HwSettingModel.deleteDevice(
            context,
            deviceId,
            mac
        ) { resultCode, value ->
            LogUtils.d(
                "华为手表",
                "删除设备：删除设备信息：" + value + "=======删除状态：" + resultCode
            )
            when (resultCode) {
                0 -> unregisterConnectionStatus(context)
            }
        }
    }

    /**
     * 获取手表设备的电量
     *
     */
    fun getDeviceBattery(
        context: Context,
        deviceId: String,
        callBackIncident: (battery: Int) -> Unit
    ) {
        // Reads the batteryLevel item and passes it to callBackIncident as an Int on code 0;
        // getInt requires the batteryLevel key in the reply. Query failure codes show the same
        // toasts as the other query handlers.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("item", "batteryLevel")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.query(deviceId, jsonObject.toString()) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "获取设备电量结果：获取设备电量信息：" + value + "=======获取设备电量状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    val `object` = JSONObject(value)
                    val battery = `object`.getInt("batteryLevel")
                    LogUtils.d("华为手表", "设备电量：$battery")
                    callBackIncident(battery)
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请检查输入参数")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请重试，重试无效请联系运维人员支持")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 获取心率信息
     *
     */
    fun getDeviceXinLv(
        context: Context,
        deviceId: String,
        callBackIncident: (value: JSONArray, other: JSONArray) -> Unit
    ) {
        // Window start is the stored sync mark in seconds under Const.HuaWei_XinLv. A mark of 0 or
        // below, or one more than 604800 seconds (3600 * 24 * 7) behind now, is replaced by now
        // minus 604800. For example, a mark at now - 3600 queries the last hour, while a mark at
        // now - 900000 is clamped to the last seven days.
        var readHealthDataStartTime =
            MMkvHelper.getLong(Const.HuaWei_XinLv)//从上次同步到时间来同步数据
        // The SDK query and the stored sync marks use seconds, hence the division of milliseconds
        // by 1000.
        val currentTimestamp = System.currentTimeMillis() / 1000
        if (readHealthDataStartTime <= 0 || currentTimestamp - readHealthDataStartTime > 3600 * 24 * 7) {
            readHealthDataStartTime = currentTimestamp - 3600 * 24 * 7
        }
        LogUtils.d(
            "华为手表",
            "获取心率参数：开始时间" + readHealthDataStartTime + "=======结束时间：" + currentTimestamp
        )
        // Queries heart-rate records from the window start up to the same currentTimestamp that is
        // later stored, so the next call's window starts where this one ended.
        HwHealthDataModel.queryHeartRate(
            context,
            deviceId,
            readHealthDataStartTime,
            currentTimestamp
        ) { resultCode, value ->
            LogUtils.d(
                "华为手表",
                "获取心率数据结果：获取心率数据信息：" + value + "=======获取心率数据状态：" + resultCode
            )
            // Only code 0 is handled; any other code is logged without a toast, and the stored
            // mark stays as it was, so the next call asks from the same start again.
            when (resultCode) {
                0 -> (context as Activity).runOnUiThread({
                    // Each record becomes {type: 1, oneValue: heartRate, time: endTime} in
                    // uploadList, while the whole record is wrapped as {data: record} in
                    // uploadOtherList at the same index, so the two arrays stay parallel.
                    val jsonedata = JSONArray(value)
                    val uploadList = JSONArray()
                    val uploadOtherList = JSONArray()
                    val size = jsonedata.length()
                    for (i in 0..(size - 1)) {
                        val `object` = jsonedata.getJSONObject(i)
                        val heartRate = `object`.getInt("heartRate")
                        val endTime = `object`.getLong("endTime")
                        val xinLvOne = JSONObject()
                        xinLvOne.put("type", 1)
                        xinLvOne.put("oneValue", heartRate)
                        xinLvOne.put("time", endTime)
                        uploadList.put(xinLvOne)

                        val xinLvTwo = JSONObject()
                        xinLvTwo.put("data", `object`)
                        uploadOtherList.put(xinLvTwo)
                    }
                    // Called even when the reply held no records; it only reschedules the
                    // debounced completion log.
                    notifyDataUploadCompleted()
                    // The sync mark advances only after callBackIncident has returned and only if
                    // at least one record arrived. An empty reply leaves the old mark, so the next
                    // call asks from the same start again, still capped at seven days back.
                    if (uploadList.length() > 0) {
                        callBackIncident(uploadList, uploadOtherList)
                        MMkvHelper.put(Const.HuaWei_XinLv, currentTimestamp)
                    }
                })
            }
        }
    }

    /**
     * 获取血氧数据
     *
     */
    fun getDeviceXueYang(
        context: Context,
        deviceId: String,
        callBackIncident: (value: JSONArray, other: JSONArray) -> Unit
    ) {
        // Same window rule as getDeviceXinLv but under its own key, Const.HuaWei_XueYang, so each
        // kind of record advances independently of the others.
        var readHealthDataStartTime =
            MMkvHelper.getLong(Const.HuaWei_XueYang)//从上次同步到时间来同步数据
        val currentTimestamp = System.currentTimeMillis() / 1000
        if (readHealthDataStartTime <= 0 || currentTimestamp - readHealthDataStartTime > 3600 * 24 * 7) {
            readHealthDataStartTime = currentTimestamp - 3600 * 24 * 7
        }
        LogUtils.d(
            "华为手表",
            "获取血氧参数：开始时间" + readHealthDataStartTime + "=======结束时间：" + currentTimestamp
        )
        HwHealthDataModel.querySpo2(
            context,
            deviceId,
            readHealthDataStartTime,
            currentTimestamp
        ) { resultCode, value ->
            LogUtils.d(
                "华为手表",
                "获取血氧数据结果：获取血氧数据信息：" + value + "=======获取血氧数据状态：" + resultCode
            )
            when (resultCode) {
                0 -> (context as Activity).runOnUiThread({
                    // Records become type 3 entries carrying spo2 as oneValue and endTime as time,
                    // with each whole record mirrored into uploadOtherList as for heart rate.
                    val jsonedata = JSONArray(value)
                    val uploadList = JSONArray()
                    val uploadOtherList = JSONArray()
                    val size = jsonedata.length()
                    for (i in 0..(size - 1)) {
                        val `object` = jsonedata.getJSONObject(i)
                        val spo2 = `object`.getInt("spo2")
                        val endTime = `object`.getLong("endTime")
                        val xueyangOne = JSONObject()
                        xueyangOne.put("type", 3)
                        xueyangOne.put("oneValue", spo2)
                        xueyangOne.put("time", endTime)
                        uploadList.put(xueyangOne)

                        val xueyangTwo = JSONObject()
                        xueyangTwo.put("data", `object`)
                        uploadOtherList.put(xueyangTwo)
                    }
                    notifyDataUploadCompleted()
                    if (uploadList.length() > 0) {
                        callBackIncident(uploadList, uploadOtherList)
                        MMkvHelper.put(Const.HuaWei_XueYang, currentTimestamp)
                    }
                })
            }
        }
    }

    /**
     * 获取血压数据
     *
     */
    fun getDeviceXueYa(
        context: Context,
        deviceId: String,
        callBackIncident: (value: JSONArray, other: JSONArray) -> Unit
    ) {
        // Own sync mark, Const.HuaWei_XueYa, with the same seven-day cap and the same
        // advance-only-on-data rule.
        var readHealthDataStartTime =
            MMkvHelper.getLong(Const.HuaWei_XueYa)//从上次同步到时间来同步数据
        val currentTimestamp = System.currentTimeMillis() / 1000
        if (readHealthDataStartTime <= 0 || currentTimestamp - readHealthDataStartTime > 3600 * 24 * 7) {
            readHealthDataStartTime = currentTimestamp - 3600 * 24 * 7
        }
        LogUtils.d(
            "华为手表",
            "获取血压参数：开始时间" + readHealthDataStartTime + "=======结束时间：" + currentTimestamp
        )
        HwHealthDataModel.queryBloodPressure(
            context,
            deviceId,
            readHealthDataStartTime,
            currentTimestamp
        ) { resultCode, value ->
            LogUtils.d(
                "华为手表",
                "获取血压数据结果：获取血压数据信息：" + value + "=======获取血压数据状态：" + resultCode
            )
            when (resultCode) {
                0 -> (context as Activity).runOnUiThread({
                    // Each record yields a type 2 entry with systolic as oneValue and diastolic as
                    // twoValue, both read with getInt, plus endTime as time.
                    val jsonedata = JSONArray(value)
                    val uploadList = JSONArray()
                    val uploadOtherList = JSONArray()
                    val size = jsonedata.length()
                    for (i in 0..(size - 1)) {
                        val `object` = jsonedata.getJSONObject(i)
                        val hight = `object`.getInt("systolic")
                        val low = `object`.getInt("diastolic")
                        val endTime = `object`.getLong("endTime")
                        val xueyaOne = JSONObject()
                        xueyaOne.put("type", 2)
                        xueyaOne.put("oneValue", hight)
                        xueyaOne.put("twoValue", low)
                        xueyaOne.put("time", endTime)
                        uploadList.put(xueyaOne)

                        val xueyaTwo = JSONObject()
                        xueyaTwo.put("data", `object`)
                        uploadOtherList.put(xueyaTwo)
                    }
                    notifyDataUploadCompleted()
                    if (uploadList.length() > 0) {
                        callBackIncident(uploadList, uploadOtherList)
                        MMkvHelper.put(Const.HuaWei_XueYa, currentTimestamp)
                    }
                })
            }
        }
    }

    /**
     * 获取体温数据
     *
     */
    fun getDeviceTiWen(
        context: Context,
        deviceId: String,
        callBackIncident: (value: JSONArray, other: JSONArray) -> Unit
    ) {
        // Own sync mark, Const.HuaWei_TiWen, with the same seven-day cap.
        var readHealthDataStartTime =
            MMkvHelper.getLong(Const.HuaWei_TiWen)//从上次同步到时间来同步数据
        val currentTimestamp = System.currentTimeMillis() / 1000
        if (readHealthDataStartTime <= 0 || currentTimestamp - readHealthDataStartTime > 3600 * 24 * 7) {
            readHealthDataStartTime = currentTimestamp - 3600 * 24 * 7
        }
        LogUtils.d(
            "华为手表",
            "获取体温参数：开始时间" + readHealthDataStartTime + "=======结束时间：" + currentTimestamp
        )
        HwHealthDataModel.queryTemperature(
            context,
            deviceId,
            readHealthDataStartTime,
            currentTimestamp
        ) { resultCode, value ->
            LogUtils.d(
                "华为手表",
                "获取体温数据结果：获取体温数据信息：" + value + "=======获取体温数据状态：" + resultCode
            )
            when (resultCode) {
                0 -> (context as Activity).runOnUiThread({
                    val jsonedata = JSONArray(value)
                    val uploadList = JSONArray()
                    val uploadOtherList = JSONArray()
                    val size = jsonedata.length()
                    for (i in 0..(size - 1)) {
                        val `object` = jsonedata.getJSONObject(i)
                        // bodyTemperature is read as text and split on the dot; Kotlin's split
                        // with a String delimiter is literal, not a regex. 36.5 gives oneValue 36
                        // and twoValue 5, and a whole value like 37 first gains .0, giving 37 and
                        // 0. Both halves are stored as strings, and 36.25 gives twoValue 25.
                        var temp = `object`.getString("bodyTemperature")
                        temp = if (temp.contains(".")) {
                            `object`.getString("bodyTemperature")
                        } else {
                            `object`.getString("bodyTemperature") + ".0"
                        }
                        val array = temp.split(".")
                        val endTime = `object`.getLong("endTime")
                        val tiwenOne = JSONObject()
                        tiwenOne.put("type", 4)
                        tiwenOne.put("oneValue", array[0])
                        tiwenOne.put("twoValue", array[1])
                        tiwenOne.put("time", endTime)
                        uploadList.put(tiwenOne)

                        val tiwenTwo = JSONObject()
                        tiwenTwo.put("data", `object`)
                        uploadOtherList.put(tiwenTwo)
                    }
                    notifyDataUploadCompleted()
                    if (uploadList.length() > 0) {
                        callBackIncident(uploadList, uploadOtherList)
                        MMkvHelper.put(Const.HuaWei_TiWen, currentTimestamp)
                    }
                })
            }
        }
    }

    /**
     * 获取步数数据
     *
     */
    fun getDeviceStep(
        context: Context,
        deviceId: String,
        callBackIncident: (value: JSONArray, other: JSONArray) -> Unit
    ) {
        // Own sync mark, Const.HuaWei_Step, with the same seven-day cap.
        var readHealthDataStartTime =
            MMkvHelper.getLong(Const.HuaWei_Step)//从上次同步到时间来同步数据
        val currentTimestamp = System.currentTimeMillis() / 1000
        if (readHealthDataStartTime <= 0 || currentTimestamp - readHealthDataStartTime > 3600 * 24 * 7) {
            readHealthDataStartTime = currentTimestamp - 3600 * 24 * 7
        }
        LogUtils.d(
            "华为手表",
            "获取步数参数：开始时间" + readHealthDataStartTime + "=======结束时间：" + currentTimestamp
        )
        HwHealthDataModel.queryFitness(
            context,
            deviceId,
            readHealthDataStartTime,
            currentTimestamp
        ) { resultCode, value ->
            LogUtils.d(
                "华为手表",
                "获取步数数据结果：获取步数数据信息：" + value + "=======获取步数数据状态：" + resultCode
            )
            when (resultCode) {
                0 -> (context as Activity).runOnUiThread({
                    val jsonedata = JSONArray(value)
                    val uploadList = JSONArray()
                    val uploadOtherList = JSONArray()
                    val size = jsonedata.length()
                    for (i in 0..(size - 1)) {
                        val `object` = jsonedata.getJSONObject(i)
                        // Step entries use a different shape from the other kinds: step, endTime,
                        // and a startTime 900 seconds earlier, so a record ending at 2700 is
                        // reported as covering 1800 to 2700.
                        val step = `object`.getInt("step")
                        val endTime = `object`.getLong("endTime")
                        val bujilu = JSONObject()
                        bujilu.put("step", step)
                        bujilu.put("startTime", endTime - 900)
                        bujilu.put("endTime", endTime)
                        uploadList.put(bujilu)

                        val bujiluTwo = JSONObject()
                        bujiluTwo.put("data", `object`)
                        uploadOtherList.put(bujiluTwo)
                    }
                    notifyDataUploadCompleted()
                    if (uploadList.length() > 0) {
                        callBackIncident(uploadList, uploadOtherList)
                        MMkvHelper.put(Const.HuaWei_Step, currentTimestamp)
                    }
                })
            }
        }
    }

    /**
     * 获取睡眠数据
     *
     */
    fun getDeviceSleep(
        context: Context,
        deviceId: String,
        callBackIncident: (uploadList: JSONArray, uploadOtherList: JSONArray) -> Unit
    ) {
        // Own sync mark, Const.HuaWei_Sleep, with the same seven-day cap.
        var readHealthDataStartTime =
            MMkvHelper.getLong(Const.HuaWei_Sleep)//从上次同步到时间来同步数据
        val currentTimestamp = System.currentTimeMillis() / 1000
        if (readHealthDataStartTime <= 0 || currentTimestamp - readHealthDataStartTime > 3600 * 24 * 7) {
            readHealthDataStartTime = currentTimestamp - 3600 * 24 * 7
        }
        LogUtils.d(
            "华为手表",
            "获取睡眠参数：开始时间" + readHealthDataStartTime + "=======结束时间：" + currentTimestamp
        )
        HwHealthDataModel.querySleepData(
            context,
            deviceId,
            readHealthDataStartTime,
            currentTimestamp
        ) { resultCode, value ->
            LogUtils.d(
                "华为手表",
                "获取睡眠数据结果：获取睡眠数据信息：" + value + "=======获取睡眠数据状态：" + resultCode
            )
            when (resultCode) {
                0 -> (context as Activity).runOnUiThread({
                    // An empty reply or the literal text [] skips everything, including
                    // notifyDataUploadCompleted, and leaves the sync mark unchanged.
                    if (!TextUtils.isEmpty(value) && !TextUtils.equals(value, "[]")) {
                        // Gson needs a TypeToken to keep the element type of a generic List; reply
                        // fields are mapped onto HuaWeiSleepBean properties by name.
                        val listType: Type = object : TypeToken<List<HuaWeiSleepBean?>?>() {}.type
                        val huaWeiSleepBeanList: List<HuaWeiSleepBean> =
                            Gson().fromJson(value, listType)
                        val uploadList = JSONArray()
                        val uploadOtherList = JSONArray()
                        if (huaWeiSleepBeanList.isNotEmpty()) {
                            for (sleepInfo in huaWeiSleepBeanList) {
                                val newSleepList = JSONArray()
                                // wakeupTime is in seconds; formatTimestampCompat renders it in
                                // the default time zone, and currentDay is that local date.
                                val wakeupTime =
                                    formatTimestampCompat(sleepInfo.wakeupTime)
                                val currentDay =
                                    formatTimestampCompat(sleepInfo.wakeupTime, "yyyy-MM-dd")
                                // Keeps a session only if it woke between 20:00 of the previous
                                // day and 11:00 of its wake day, both ends included. Because
                                // currentDay is the wake time's own date, the lower bound is
                                // always met, so in effect only wake times up to 11:00:00 pass:
                                // waking at 07:30 is kept, and waking at 14:00 is dropped.
                                if (isTimeBetween(
                                        wakeupTime,
                                        subtractDays(currentDay, 1) + " 20:00:00",
                                        "$currentDay 11:00:00"
                                    )
                                ) {
                                    // A kept session whose detail list is empty is still uploaded,
                                    // with an empty sleepList.
                                    val sleepList = sleepInfo.sleepDetail
                                    if (sleepList.isNotEmpty()) {
                                        // Each detail segment becomes an entry with the segment's
                                        // local yyyyMMdd, a minute count from that day's midnight,
                                        // and the mapped status; a segment starting at 23:15 gets
                                        // minute 1395.
                                        for ((index, info) in sleepList.withIndex()) {
                                            val yyyyMMdd = formatTimestampCompat(
                                                info.startTime, "yyyyMMdd"
                                            )
                                            val dayStart =
                                                formatTimestampCompat(info.startTime, "yyyy-MM-dd")
                                            val count = JSONObject()
                                            count.put("yyyyMMdd", yyyyMMdd)
                                            count.put(
                                                "minute",
                                                getMinutesBetween(
                                                    "$dayStart 00:00:00",
                                                    formatTimestampCompat(info.startTime)
                                                )
                                            )
                                            // The first segment is never written with status 3:
                                            // when it maps to 3 it is stored as 1, and an extra
                                            // status-3 entry for one minute earlier is put before
                                            // it. A first segment starting at 23:15 in state 4
                                            // becomes a 23:14 entry with status 3 followed by a
                                            // 23:15 entry with status 1.
                                            count.put(
                                                "status",
                                                if (index == 0 && sleepStatusTransition(info.sleepState) == 3) 1 else sleepStatusTransition(
                                                    info.sleepState
                                                )
                                            )
                                            if (index == 0 && sleepStatusTransition(info.sleepState) == 3) {
                                                val startNaps = JSONObject()
                                                startNaps.put("yyyyMMdd", yyyyMMdd)
                                                // One minute before the segment start, in seconds;
                                                // its minute count is taken from midnight of that
                                                // earlier moment's own date.
                                                val minuteTimestamp = info.startTime - 1 * 60
                                                val minuteStart =
                                                    formatTimestampCompat(minuteTimestamp, "yyyy-MM-dd")
                                                startNaps.put(
                                                    "minute",
                                                    getMinutesBetween(
                                                        "$minuteStart 00:00:00",
                                                        formatTimestampCompat(minuteTimestamp)
                                                    )
                                                )
                                                startNaps.put("status", 3)
                                                newSleepList.put(startNaps)
                                            }
                                            newSleepList.put(count)
                                            // After the last segment a closing entry is added at
                                            // its start plus duration * 60 seconds, carrying that
                                            // segment's mapped status without the first-segment
                                            // override. A last segment starting at 06:40 with
                                            // duration 20 closes at 07:00, minute 420.
                                            if (sleepList.size - 1 == index) {
                                                val endNaps = JSONObject()
                                                endNaps.put("yyyyMMdd", yyyyMMdd)
                                                val minuteTimestamp =
                                                    ((info.duration) * 60) + info.startTime
                                                val minuteStart =
                                                    formatTimestampCompat(minuteTimestamp, "yyyy-MM-dd")
                                                endNaps.put(
                                                    "minute",
                                                    getMinutesBetween(
                                                        "$minuteStart 00:00:00",
                                                        formatTimestampCompat(minuteTimestamp)
                                                    )
                                                )
                                                endNaps.put(
                                                    "status",
                                                    sleepStatusTransition(info.sleepState)
                                                )
                                                newSleepList.put(endNaps)
                                            }
                                        }
                                    }
                                    // One dictionary per kept session, keyed by wake date; the
                                    // whole HuaWeiSleepBean goes into uploadOtherList in the same
                                    // order, so both arrays stay index-aligned.
                                    val sleepDict = JSONObject()
                                    sleepDict.put("date", currentDay)
                                    sleepDict.put("sleepList", newSleepList)
                                    uploadList.put(sleepDict)

                                    val sleepDetailDict = JSONObject()
                                    sleepDetailDict.put("data", sleepInfo)
                                    uploadOtherList.put(sleepDetailDict)
                                }
                            }
                        }
                        LogUtils.d("华为手表", "整理睡眠数据：====$uploadList")
                        notifyDataUploadCompleted()
                        // As with the other kinds, the mark advances only when at least one
                        // session passed the wake-time filter; if every session was filtered out,
                        // the next call asks from the same start again.
                        if (uploadList.length() > 0) {
                            callBackIncident(uploadList, uploadOtherList)
                            MMkvHelper.put(Const.HuaWei_Sleep, currentTimestamp)
                        }
                    }
                })
            }
        }
    }

    /**
     * 数据同步完成后的延迟通知，10秒内多次调用只执行最后一次
     *
     */
    private fun notifyDataUploadCompleted() {
        // Each health pull calls this after building its arrays; with the 10-second delay, several
        // pulls finishing close together log completion once, 10 seconds after the last of them.
        callOnceWithin(10 * 1000L) {
            LogUtils.d("华为手表", "数据同步完成")
        }
    }

    /**
     * 去抖动
     *
     */
    private fun callOnceWithin(delay: Long = 1_000, block: () -> Unit) {
        // 取消之前未执行的代码
        debounceRunnable?.let { debounceHandler.removeCallbacks(it) }
        // 重新安排执行代码
        debounceRunnable = Runnable { block() }
        // removeCallbacks followed by postDelayed leaves at most one block pending: calls at 0 s,
        // 3 s and 5 s with a 10 s delay run only the last block, at 15 s. debounceRunnable is read
        // and written without locking; the shown caller runs on the UI thread, the same thread as
        // the handler.
        debounceHandler.postDelayed(debounceRunnable!!, delay)
    }

    /**
     * 获取久坐提醒开关信息
     *
     */
    fun getSedentaryReminderStatus(
        context: Context,
        deviceId: String,
        callBackIncident: (isOn: Boolean) -> Unit
    ) {
        // Reads sedentaryReminderSwitch with getInt and reports true only for the value 1; any
        // other integer gives false.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("item", "sedentaryReminderSwitch")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.query(deviceId, jsonObject.toString()) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "查询久坐提醒结果：查询久坐提醒信息：" + value + "=======查询久坐提醒状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    val `object` = JSONObject(value)
                    val sedentaryReminderSwitch = `object`.getInt("sedentaryReminderSwitch")
                    callBackIncident(sedentaryReminderSwitch == 1)
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("内部错误")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 设置久坐提醒开关信息
     *
     */
    fun setSedentaryReminderStatus(
        context: Context,
        deviceId: String,
        status: Int
    ) {
        // status is written exactly as given, with no range check, and code 0 shows a success
        // toast instead of calling back, so the caller gets no completion signal.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("settingKey", "sedentaryReminderSwitch")
            jsonObject.put("settingValue", status)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.set(
            deviceId,
            jsonObject.toString()
        ) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "设置久坐提醒结果：设置久坐提醒信息：" + value + "=======设置久坐提醒状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showSucceedToast("设置成功")
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                4 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请检查设备是否连接")
                })
                5 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("授权证书校验失败")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("内部错误")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 获取抬腕亮屏开关状态
     *
     */
    fun getRaiseToWakeStatus(
        context: Context,
        deviceId: String,
        callBackIncident: (isOn: Boolean) -> Unit
    ) {
        // Reads autoLightScreen and maps 1 to true and any other integer to false, passing the
        // result on the UI thread.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("item", "autoLightScreen")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.query(deviceId, jsonObject.toString()) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "查询抬腕亮屏结果：查询抬腕亮屏信息：" + value + "=======查询抬腕亮屏状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    val `object` = JSONObject(value)
                    val raiseToWakeSwitch = `object`.getInt("autoLightScreen")
                    callBackIncident(raiseToWakeSwitch == 1)
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("内部错误")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 设置抬腕亮屏状态
     *
     * @param context 应用上下文
     * @param status 抬腕亮屏开关（1=开启）
     */
    fun setRaiseToWakeStatus(
        context: Context,
        deviceId: String,
        status: Int
    ) {
        // Writes autoLightScreen with the caller's status; success is shown only as a toast and
        // nothing is returned to the caller.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("settingKey", "autoLightScreen")
            jsonObject.put("settingValue", status)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.set(
            deviceId,
            jsonObject.toString()
        ) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "设置抬腕亮屏结果：设置抬腕亮屏信息：" + value + "=======设置抬腕亮屏状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showSucceedToast("设置成功")
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                4 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请检查设备是否连接")
                })
                5 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("授权证书校验失败")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("内部错误")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 获取心率过高开关状态及阈值（最大心率）
     *
     * @param context 应用上下文
     * @param callBackIncident 查询结果回调函数
     */
    fun getHeartRateOvertopStatus(
        context: Context,
        deviceId: String,
        callBackIncident: (isOn: Boolean, maxHeartRate: String) -> Unit
    ) {
        // Reads maxHeartRateAlarm as an object with switch and an optional threshold. threshold
        // comes back as text through getString, so a stored 120 is passed as the string 120; when
        // it is absent the fallback 100 is passed, and the switch maps to true only for 1.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("item", "maxHeartRateAlarm")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.query(deviceId, jsonObject.toString()) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "获取心率过高结果：获取心率过高信息：" + value + "=======获取心率过高状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    val `object` = JSONObject(value)
                    val maxHeartRateAlarmSwitch = `object`.getInt("switch")
                    var maxHeartRateAlarmThreshold = "100"
                    if (`object`.has("threshold")) {
                        maxHeartRateAlarmThreshold = `object`.getString("threshold")
                    }
                    callBackIncident(maxHeartRateAlarmSwitch == 1, maxHeartRateAlarmThreshold)
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("内部错误")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 设置心率过高状态
     *
     * @param context 应用上下文
     * @param heartRateValue 心率过高的阈值
     * @param status 心率过高提醒开关（1=开启）
     */
    fun setHeartRateOvertopStatus(
        context: Context,
        deviceId: String,
        heartRateValue: Int,
        status: Int
    ) {
        // Nests switch and threshold inside settingValue under maxHeartRateAlarm, the same shape
        // getHeartRateOvertopStatus reads back; both are sent as integers.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            val thresholdObject = JSONObject()
            thresholdObject.put("switch", status)
            thresholdObject.put("threshold", heartRateValue)
            jsonObject.put("settingKey", "maxHeartRateAlarm")
            jsonObject.put("settingValue", thresholdObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.set(
            deviceId,
            jsonObject.toString()
        ) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "设置心率过高结果：设置心率过高信息：" + value + "=======设置心率过高状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showSucceedToast("设置成功")
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                4 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请检查设备是否连接")
                })
                5 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("授权证书校验失败")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("内部错误")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 获取心率过低开关状态及阈值（最小心率）
     *
     * @param context 应用上下文
     * @param callBackIncident 查询结果回调函数
     */
    fun getHeartRateLowStatus(
        context: Context,
        deviceId: String,
        callBackIncident: (isOn: Boolean, minHeartRate: String) -> Unit
    ) {
        // Same shape as getHeartRateOvertopStatus but for minHeartRateAlarm, with 40 as the
        // fallback when threshold is absent.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("item", "minHeartRateAlarm")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.query(deviceId, jsonObject.toString()) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "获取心率过低结果：获取心率过低信息：" + value + "=======获取心率过低状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    val `object` = JSONObject(value)
                    val minHeartRateAlarmSwitch = `object`.getInt("switch")
                    var minHeartRateAlarmThreshold = "40"
                    if (`object`.has("threshold")) {
                        minHeartRateAlarmThreshold = `object`.getString("threshold")
                    }
                    callBackIncident(minHeartRateAlarmSwitch == 1, minHeartRateAlarmThreshold)
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("内部错误")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 设置心率过低状态
     *
     * @param context 应用上下文
     * @param heartRateValue 心率过低的阈值
     * @param status 心率过低提醒开关（1=开启）
     */
    fun setHeartRateLowStatus(
        context: Context,
        deviceId: String,
        heartRateValue: Int,
        status: Int
    ) {
        // Writes the minHeartRateAlarm object as given; heartRateValue is not compared with the
        // maximum alarm's threshold.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            val thresholdObject = JSONObject()
            thresholdObject.put("switch", status)
            thresholdObject.put("threshold", heartRateValue)
            jsonObject.put("settingKey", "minHeartRateAlarm")
            jsonObject.put("settingValue", thresholdObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.set(
            deviceId,
            jsonObject.toString()
        ) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "设置心率过低结果：设置心率过低信息：" + value + "=======设置心率过低状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showSucceedToast("设置成功")
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                4 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请检查设备是否连接")
                })
                5 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("授权证书校验失败")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("内部错误")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 获取血氧过低开关状态及阈值
     *
     * @param context 应用上下文
     * @param callBackIncident 查询结果回调函数
     */
    fun getBloodOxygenStatus(
        context: Context,
        deviceId: String,
        callBackIncident: (isOn: Boolean, bloodOxygenThreshold: String) -> Unit
    ) {
        // bloodOxygenAlarm uses the same switch and threshold shape, with 75 passed when threshold
        // is absent.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("item", "bloodOxygenAlarm")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.query(deviceId, jsonObject.toString()) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "获取血氧异常结果：获取血氧异常信息：" + value + "=======获取血氧异常状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    val `object` = JSONObject(value)
                    val bloodOxygenAlarmSwitch = `object`.getInt("switch")
                    var bloodOxygenAlarmThreshold = "75"
                    if (`object`.has("threshold")) {
                        bloodOxygenAlarmThreshold = `object`.getString("threshold")
                    }
                    callBackIncident(bloodOxygenAlarmSwitch == 1, bloodOxygenAlarmThreshold)
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("内部错误")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * 设置血氧状态
     *
     * @param context 应用上下文
     * @param bloodOxygenValue 血氧过低的阈值
     * @param status 血氧过低提醒开关（1=开启）
     */
    fun setBloodOxygenStatus(
        context: Context,
        deviceId: String,
        bloodOxygenValue: Int,
        status: Int
    ) {
        // Writes bloodOxygenAlarm with switch and threshold as integers; success is reported only
        // by a toast.
        val deviceManagerClient = IndustryWear.getDeviceManageClient(context)
        val jsonObject = JSONObject()
        try {
            val thresholdObject = JSONObject()
            thresholdObject.put("switch", status)
            thresholdObject.put("threshold", bloodOxygenValue)
            jsonObject.put("settingKey", "bloodOxygenAlarm")
            jsonObject.put("settingValue", thresholdObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        deviceManagerClient.set(
            deviceId,
            jsonObject.toString()
        ) { errCode, value ->
            LogUtils.d(
                "华为手表",
                "设置血氧异常结果：设置血氧异常信息：" + value + "=======设置血氧异常状态：" + errCode
            )
            when (errCode) {
                0 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showSucceedToast("设置成功")
                })
                1 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("通用错误")
                })
                2 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("参数不合法")
                })
                3 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("接口不支持调用")
                })
                4 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请检查设备是否连接")
                })
                5 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("授权证书校验失败")
                })
                6 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("内部错误")
                })
                7 -> (context as Activity).runOnUiThread({
                    CommonToastUtils.showToast("请连接设备后重试")
                })
            }
        }
    }

    /**
     * Holds the shared instance. Because boundMacs and the debounce state live on the instance,
     * every caller of getInstance sees the same set and the same pending block; the constructor
     * stays public, so a separately built instance keeps its own.
     */
    companion object {
        private var mInstance: HuaWeiBluetoothManager? = null

        fun getInstance(): HuaWeiBluetoothManager {
            // Checked twice: the outer test skips the lock once an instance exists, and the inner
            // test under the class lock keeps two threads that both saw null from creating two
            // instances.
            if (mInstance == null) {
                synchronized(HuaWeiBluetoothManager::class.java) {
                    if (mInstance == null) {
                        mInstance = HuaWeiBluetoothManager()
                    }
                }
            }
            return mInstance!!
        }
    }

    //    华为枚举状态转APP端自定义状态
    private fun sleepStatusTransition(sleepStatus: Int): Int {
        // Maps device sleep states to the app's status codes: 1, 2 and 5 become 1, 3 becomes 2,
        // and every other value, including 0 and 4, becomes 3. getDeviceSleep relies on the value
        // 3 to trigger its first-segment handling.
        if (sleepStatus == 1 || sleepStatus == 2) {//APP端该节点状态值为1
            return 1
        } else if (sleepStatus == 3) {//APP端该节点状态值为2
            return 2
        } else if (sleepStatus == 5) {//APP端该节点状态值为1
            return 1
        } else {//APP端该节点状态值为3
            return 3
        }
    }

    /**
     * 计算两个时间点之间的分钟数
     */
    private fun getMinutesBetween(startTime: String, endTime: String): Long {
        // Parses both strings with the default-locale yyyy-MM-dd HH:mm:ss pattern and divides the
        // millisecond gap by 60000; the integer division truncates, so a 90-second gap gives 1.
        // Text that does not match the pattern throws ParseException.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val startDate = format.parse(startTime)
        val endDate = format.parse(endTime)

        val diffMillis = endDate.time - startDate.time
        return diffMillis / (60 * 1000) // 转换为分钟
    }

    /**
     * 减去天数并返回新的日期字符串
     */
    private fun subtractDays(dateStr: String, days: Int): String {
        // Moves a yyyy-MM-dd date back by the given days through Calendar, which rolls over month
        // and year boundaries, so the first of a month minus one gives the last day of the month
        // before.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = format.parse(dateStr) ?: return dateStr

        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_YEAR, -days)

        return format.format(calendar.time)
    }

    /**
     * 检查时间是否在两个时间点之间
     */
    private fun isTimeBetween(
        targetTimeStr: String,
        startTimeStr: String,
        endTimeStr: String
    ): Boolean {
        // Both ends are inclusive: a target equal to the start or to the end counts as between.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val targetTime = format.parse(targetTimeStr)
        val startTime = format.parse(startTimeStr)
        val endTime = format.parse(endTimeStr)

        return targetTime != null && startTime != null && endTime != null &&
                !targetTime.before(startTime) && !targetTime.after(endTime)
    }

    /**
     * 根据时间戳(秒)返回指定格式的日期字符串
     * 默认格式: yyyy-MM-dd HH:mm:ss
     */
    private fun formatTimestampCompat(
        timestamp: Long,
        dateStr: String = "yyyy-MM-dd HH:mm:ss"
    ): String {
        // 毫秒需要 *1000
        val date = Date(timestamp * 1000)
        // Seconds are multiplied by 1000 for java.util.Date, and the result is formatted in the
        // default time zone and locale, so the same timestamp yields different strings on devices
        // set to different zones. A new SimpleDateFormat is built per call, so no instance is
        // shared across threads.
        val formatter = SimpleDateFormat(dateStr, Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * Used only for the birthday sent by setDeviceUserInfo. SimpleDateFormat is lenient by
     * default, so an out-of-range field such as month 13 rolls forward instead of failing.
     */
    private fun formatToCompactDate(input: String): String {
        // 输入格式
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 输出格式
        val outputFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // 解析输入字符串为 Date 对象
        val date = try {
            inputFormat.parse(input)
        } catch (e: ParseException) {
            // A ParseException becomes null, and the elvis then returns an empty string instead of
            // a date.
            null
        } ?: return ""
        // 格式化为目标格式
        return outputFormat.format(date)
    }
}
