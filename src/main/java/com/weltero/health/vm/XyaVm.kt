package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.BloodHistoryBean
import com.weltero.network.model.DbpBean
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.XueyaRecordListBean
import org.json.JSONObject

/**
 * Blood pressure: the values of one range kept per type, the settings, the latest reading and the
 * calibration history.
 */
class XyaVm : BaseVm() {
    val dbpValue by lazy { MutableLiveData<MutableMap<Int, DbpBean>>() }
    val setting by lazy { MutableLiveData<RespBody<List<InfoSetting>>>() }
    val lastData by lazy { MutableLiveData<RespBody<DbpBean.Model>>() }
    val calibrationHistoryLive by lazy { MutableLiveData<RespBody<List<BloodHistoryBean>>>() }
    val recordList by lazy { MutableLiveData<RespBody<List<XueyaRecordListBean>>>() }
    private val dbpMap = mutableMapOf<Int, DbpBean>()

    fun getXyaData(type: Int, time: String?, id: String, isDemonstrate: Boolean = false) {
        startHttp(false) {
            val bean = if (isDemonstrate) {
                val json = JSONObject().apply {
                    put("type", type.toString())
                    put("signType", 6)
                }
                apiInterface().findDemonstrateWatchDbp(retrofits.getRequestBody(json.toString())).getLoginStatus(nowData)
            } else {
                apiInterface().getDbpFindNow(retrofits.getRequestBody(findNowBody(type, time, id))).getLoginStatus(nowData)
            }
            bean ?: return@startHttp
            val map = synchronized(dbpMap) {
                dbpMap[type] = bean
                dbpMap.toMutableMap()
            }
            dbpValue.postValue(map)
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
            apiInterface().getLastDbp(retrofits.getRequestBody(json.toString())).getCodeStatus(lastData, nowData)
        }
    }

    fun calibrationHistory(id: String) {
        startHttp(false) {
            val json = JSONObject().apply { put("id", id) }
            apiInterface().calibrationHistory(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(calibrationHistoryLive, nowData)
        }
    }
}
