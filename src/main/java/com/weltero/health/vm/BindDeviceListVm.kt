/*
 * A view model that sends the device-binding, weigh-in and body-fat user requests through
 * startHttp and apiInterface, and posts each reply into its own LiveData field. Most methods build
 * a JSON object, convert it with retrofits.getRequestBody and pass the request to getCodeStatus
 * together with the target LiveData and nowData. Observers therefore pick the LiveData that
 * matches the call they made. The calls share no other state and need no set order.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.BodyFatUserBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class BindDeviceListVm : BaseVm() {
    /**
     * Each holder is created lazily on first access. The one-argument getBindList fills list, and
     * the two-argument overload fills boundDevices, so the two results never overwrite each other.
     */
    val list by lazy { MutableLiveData<RespBody<List<BindDeviceListBean>>>() }
    val unbindLive by lazy { MutableLiveData<RespBody<String>>() }
    val saveSuccess by lazy { MutableLiveData<RespBody<Any>>() }
    val bindDev by lazy { MutableLiveData<RespBody<String>>() }
    val userInfo by lazy { MutableLiveData<RespBody<BodyFatUserBean>>() }
    val boundDevices by lazy { MutableLiveData<RespBody<List<BindDeviceListBean>>>() }
    val findDeviceBySnLiveData by lazy { MutableLiveData<RespBody<BindDeviceListBean>>() }
    val destLive by lazy { MutableLiveData<RespBody<Any>>() }
    val saveWeightSuccess by lazy { MutableLiveData<RespBody<Long>>() }

    /**
     * This overload is the only call here that passes false to startHttp; every other method uses
     * the default.
     */
    fun getBindList(type: Int) =
        startHttp(false) {
            apiInterface().getBindList(type)
                .getCodeStatus(list, nowData)
        }

    fun saveWeight(
        weight: Double,
        resistance: Double,
        sn: String,
        mac: String,
        timestamp: String
    ) = startHttp {
        val jsonObject = JSONObject()
        // The user id comes from CommonUtils at call time rather than from a parameter, so the
        // record goes to whoever is signed in.
        jsonObject.put("userId", CommonUtils.getMyUserId())
        jsonObject.put("weight", weight)
        jsonObject.put("resistance", resistance)
        jsonObject.put("sn", sn)
        jsonObject.put("mac", mac)
        jsonObject.put("timestamp", timestamp)
        apiInterface()
            .savePbfRecord(retrofits.getRequestBody(jsonObject.toString()))
            .getCodeStatus(saveWeightSuccess, nowData)
    }

    fun bindDev(
        sn: String?,
        mac: String,
        deviceType: Int = -1
    ) = startHttp {
        val jsonObject = JSONObject()
        // A null sn leaves the key out of the body. For example, bindDev(null, mac, 3) sends only
        // mac and deviceType.
        sn?.let { jsonObject.put("sn", sn) }
        jsonObject.put("mac", mac)
        // -1 means no device type is sent
        if (deviceType != -1) {
            jsonObject.put("deviceType", deviceType)
        }

        val it = jsonObject.toString()
        apiInterface()
            .bindDevSn(retrofits.getRequestBody(it))
            .getCodeStatus(bindDev, nowData)
    }

    fun findDeviceBySn(sn: String) {
        // An empty sn shows a toast and returns before any request, so findDeviceBySnLiveData gets
        // no new value.
        if (sn.isEmpty()) {
            CommonToastUtils.showToast("获取设备SN号失败！")
            return
        }
        startHttp {
            val jsonObject = JSONObject()
            jsonObject.put("sn", sn)
            apiInterface().findDeviceBySn(retrofits.getRequestBody(jsonObject.toString()))
                .getCodeStatus(findDeviceBySnLiveData, nowData)
        }
    }

    fun getBindList(type: Int, userId: String?) =
        startHttp {
            apiInterface().getBindList(type, userId)
                .getCodeStatus(boundDevices, nowData)
        }

    fun unBind(sn: String?, mac: String?, userId: String = "") {
        // A null sn skips the request entirely and unbindLive stays unchanged. A null mac is
        // passed to org.json put, which removes the key instead of storing null.
        sn?.let {
            startHttp {
                val jsonObject = JSONObject()
                jsonObject.put("sn", sn)
                jsonObject.put("userId", userId)
                jsonObject.put("mac", mac)
                apiInterface().unBindDev(retrofits.getRequestBody(jsonObject.toString()))
                    .getCodeStatus(unbindLive, nowData)
            }
        }
    }

    fun saveUserInfo(
        birthday: String,
        birthdayType: Int,
        sex: Int,
        id: String,
        height: String
    ) =
        startHttp {
            val jsonObject = JSONObject()
            jsonObject.put("birthday", birthday)
            jsonObject.put("birthdayType", birthdayType)
            jsonObject.put("sex", sex)
            jsonObject.put("id", id)
            jsonObject.put("height", height)
            apiInterface().saveUserInfo(retrofits.getRequestBody(jsonObject.toString()))
                .getCodeStatus(saveSuccess, nowData)
        }

    fun getUserInfo(userId: String) = startHttp {
        apiInterface().getUserInfo(userId)
            .getCodeStatus(userInfo, nowData)
    }

    fun deleteHistoryDevice(id: Long) = startHttp {
        // The numeric id is sent to the API as its decimal string, for example 42 becomes "42".
        apiInterface().deleteHistoryDevice(id.toString())
            .getCodeStatus(destLive, nowData)
    }
}
