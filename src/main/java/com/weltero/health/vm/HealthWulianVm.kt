/*
 * Runs health-device and health-report requests for a view model and publishes each result through
 * its own lazily created MutableLiveData. Each request method builds its input, which is either a
 * JSONObject wrapped by retrofits.getRequestBody or plain arguments. It then runs the call inside
 * startHttp and hands the response, together with the shared nowData, to getCodeStatus or
 * getCodeStatusThree. activeDevice is the exception: it sends separate request bodies on
 * Dispatchers.IO and posts the response to activeLive itself.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.DindDeviceByMac
import com.weltero.network.model.DynamicGlucometerAuthorizationStatusBean
import com.weltero.network.model.DynamicGlucometerReport
import com.weltero.network.model.MainBean
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.RespBody
import com.weltero.network.model.UserDeviceBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class HealthWulianVm : BaseVm() {
    /**
     * Sends {"id": id}. isSHowDialog goes straight to startHttp, and the result lands in allData.
     */
    fun getAllInfo(id: String, isSHowDialog: Boolean) {
        startHttp(isSHowDialog) {
            val jsonObject = JSONObject()
            jsonObject.put("id", id)
            apiInterface().getMainInfo(
                retrofits.getRequestBody(jsonObject.toString())
            )
                .getCodeStatus(allData, nowData)
        }
    }

    /**
     * 获取动态血糖授权状态
     */
    fun getDynamicGlucometerAuthorizationStatusRequest(userId: String) {
        // This request and the two report requests below pass false to startHttp. The binding and
        // lookup requests use startHttp's default or a caller-supplied flag instead.
        startHttp(false) {
            apiInterface().getDynamicGlucometerAuthorizationStatus(userId)
                .getCodeStatus(dynamicGlucometerAuthorizationStatus, nowData)
        }
    }

    /**
     * The LiveData is created on first access, so observing it before any request still returns
     * the same instance that later receives the result.
     */
    val dynamicGlucometerAuthorizationStatus by lazy { MutableLiveData<RespBody<DynamicGlucometerAuthorizationStatusBean>>() }
    val allData by lazy { MutableLiveData<RespBody<MainBean>>() }

    /**
     * 获取动态血糖报告
     */
    fun getDynamicGlucometerReportRequest(userId: String) {
        startHttp(false) {
            apiInterface().getDynamicGlucometerReport(userId)
                .getCodeStatus(getDynamicGlucometerReportLive, nowData)
        }
    }
    val getDynamicGlucometerReportLive by lazy { MutableLiveData<RespBody<List<DynamicGlucometerReport>>>() }

    fun getInfraredReportCount(userId: String) {
        startHttp(false) {
            apiInterface().getInfraredReportCount(userId).getCodeStatus(reportLiveData, nowData)
        }
    }

    val reportLiveData by lazy { MutableLiveData<RespBody<Int>>() }

    /**
     * All four fields are sent without null checks. The result goes through getCodeStatusThree
     * rather than getCodeStatus.
     */
    fun u66DeviceBindingActivateRequest(deviceCode: String, identifier: String, mac: String, watchName: String) {
        startHttp {
            val jsonObject = JSONObject()
            jsonObject.put("deviceCode",deviceCode)
            jsonObject.put("identifier",identifier)
            jsonObject.put("mac",mac)
            jsonObject.put("watchName",watchName)
            apiInterface().u66BluetoothDeviceBind(retrofits.getRequestBody(jsonObject.toString())).getCodeStatusThree(u66BluetoothDeviceBindData,nowData)
        }
    }
    val u66BluetoothDeviceBindData by lazy { MutableLiveData<RespBody<String>>() }

    /**
     * deviceType -1 means it is left out of the body. For example, bindDev(null, "AA:BB") sends
     * only {"mac":"AA:BB"}, while bindDev("X1", "AA:BB", 3) sends sn, mac and deviceType.
     */
    fun bindDev(sn: String?, mac: String, deviceType: Int = -1, showDialog: Boolean = true) {
        startHttp(showDialog) {
            val jsonObject = JSONObject()
            if (sn != null) {
                jsonObject.put("sn", sn)
            }
            jsonObject.put("mac", mac)
            if (deviceType != -1) {
                jsonObject.put("deviceType", deviceType)
            }
            apiInterface().bindDevSn(retrofits.getRequestBody(jsonObject.toString()))
                .getCodeStatus(bindDev, nowData)
        }
    }
    /**
     * Shares its name with the bindDev method, which Kotlin allows because properties and
     * functions are resolved separately.
     */
    val bindDev by lazy { MutableLiveData<RespBody<String>>() }

    /**
     * deviceType is required and always sent. sn, modelType and mac are added only when non-null.
     */
    fun findDeviceBySn(sn: String? = null, showDialog: Boolean = true, modelType: String? = null, deviceType: Int, mac : String? = null) {
        startHttp(showDialog) {
            val jsonObject = JSONObject()
            if (sn != null) {
                jsonObject.put("sn", sn)
            }
            if(modelType!= null){
                jsonObject.put("modelType", modelType)
            }
            jsonObject.put("deviceType", deviceType)
            if(mac!= null){
                jsonObject.put("mac", mac)
            }
            apiInterface().findDeviceBySn(retrofits.getRequestBody(jsonObject.toString()))
                .getCodeStatus(findDeviceBySnLiveData, nowData)
        }
    }
    val findDeviceBySnLiveData by lazy { MutableLiveData<RespBody<BindDeviceListBean>>() }

    fun activeDevice(deviceCode: String, activationCode: String, devMc: String, devName: String, showDialog: Boolean = true) {
        startHttp(showDialog) {
            // Switches to the IO dispatcher explicitly, so postValue is used because the value may
            // be set off the main thread.
            withContext(Dispatchers.IO) {
                // The first argument is null. Spaces are stripped from deviceCode and
                // activationCode, so "AB 12 CD" is sent as "AB12CD", while devMc and devName are
                // sent unchanged.
                val o = apiInterface().activite(
                    null,
                    retrofits.getRequestBody(deviceCode.replace(" ","")),
                    retrofits.getRequestBody(activationCode.replace(" ","")),
                    retrofits.getRequestBody(devMc),
                    retrofits.getRequestBody(devName)
                )
                activeLive.postValue(o)
            }
        }
    }

    fun findDeviceByMacRequest(mac: String){
        startHttp {
            val jsonObject = JSONObject()
            jsonObject.put("mac", mac)
            apiInterface().findDeviceByMac(retrofits.getRequestBody(jsonObject.toString())).getCodeStatus(findDeviceByMacData,nowData)
        }
    }
    val findDeviceByMacData by lazy { MutableLiveData<RespBody<DindDeviceByMac>>() }

    fun getUserDeviceList(id: String) {
        startHttp {
            val json = JSONObject()
            json.put("userId", id)
            apiInterface().getUserDeviceList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(deviceLiveData, nowData)
        }
    }
    val deviceLiveData by lazy { MutableLiveData<RespBody<UserDeviceBean>>() }
    /**
     * Receives the raw activation response without passing through getCodeStatus.
     */
    val activeLive by lazy { MutableLiveData<RespBody<NotAccepted>>() }


}
