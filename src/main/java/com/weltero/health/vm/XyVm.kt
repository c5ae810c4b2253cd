package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.XueyaRecordListBean
import com.weltero.network.model.XyBean
import org.json.JSONObject

/**
 * Blood oxygen: the values of the chosen range, the range settings and the latest reading; also
 * the blood pressure study records.
 */
class XyVm : BaseVm() {
    val data by lazy { MutableLiveData<XyBean>() }
    val setting by lazy { MutableLiveData<RespBody<List<InfoSetting>>>() }
    val lastData by lazy { MutableLiveData<RespBody<XyBean.Model>>() }
    val recordList by lazy { MutableLiveData<RespBody<List<XueyaRecordListBean>>>() }

    fun getSoData(type: Int, time: String?, id: String, isDemonstrate: Boolean = false) {
        startHttp(false) {
            val bean = if (isDemonstrate) {
                val json = JSONObject().apply {
                    put("type", type.toString())
                    put("signType", 2)
                }
                apiInterface().findDemonstrateWatchSo(retrofits.getRequestBody(json.toString())).getLoginStatus(nowData)
            } else {
                apiInterface().getSoFindNow(retrofits.getRequestBody(findNowBody(type, time, id))).getLoginStatus(nowData)
            }
            bean?.let { data.postValue(it) }
        }
    }

    fun getSetting(type: Int) {
        startHttp(false) {
            apiInterface().getWatchSetting(type).getCodeStatus(setting, nowData)
        }
    }

    fun getLastData(id: String) {
        startHttp(false) {
            val json = JSONObject().apply { put("id", id) }
            apiInterface().getLastSo(retrofits.getRequestBody(json.toString())).getCodeStatus(lastData, nowData)
        }
    }

    fun getRecordList_2() {
        startHttp {
            apiInterface().getRecordList().getCodeStatus(recordList, nowData)
        }
    }
}
