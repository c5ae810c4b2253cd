/*
 * Sends two location-switch requests for a user. Each method builds a JSON body, wraps it with
 * retrofits.getRequestBody, and passes the resulting call to getCodeStatus along with nowData.
 * findLocationSwitch delivers into findLocationSwitchBeanData and locationSwitch into
 * locationSwitchBeanData, so observers read each result from its own LiveData field.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class WatchLocationAuthVm : BaseVm() {
    val findLocationSwitchBeanData: MutableLiveData<RespBody<FindLocationSwitchBean>> by lazy { MutableLiveData() }
    val locationSwitchBeanData: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }

    fun findLocationSwitch(userId: String) {
        startHttp {
            val json = JSONObject().apply {
                put("userId", userId)
            }
            val observable =
                apiInterface().findLocationSwitch(retrofits.getRequestBody(json.toString()))
            observable.getCodeStatus(
                findLocationSwitchBeanData,
                nowData
            )
        }
    }

    fun locationSwitch(userId: String, isLocation: String) {
        startHttp {
            val json = JSONObject().apply {
                put("userId", userId)
                // isLocation goes into the body as the same string the caller passes, with no
                // conversion here.
                put("isLocation", isLocation)
            }
            val observable =
                apiInterface().locationSwitch(retrofits.getRequestBody(json.toString()))
            observable.getCodeStatus(
                locationSwitchBeanData,
                nowData
            )
        }
    }
}
