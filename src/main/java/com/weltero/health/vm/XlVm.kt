package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.XlBean
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Heart rate: the values of one day, week ("start至end"), month or year, kept per type.
 */
class XlVm : BaseVm() {
    val dataLive by lazy { MutableLiveData<MutableMap<Int, XlBean>>() }
    val setting by lazy { MutableLiveData<RespBody<List<InfoSetting>>>() }
    val lastData by lazy { MutableLiveData<RespBody<XlBean.Model>>() }
    private val xlMap: MutableMap<Int, XlBean> = ConcurrentHashMap()

    fun getXlData(type: Int, time: String?, id: String, isDemonstrate: Boolean = false) {
        startHttp(false) {
            val bean = if (isDemonstrate) {
                val json = JSONObject().apply {
                    put("type", type.toString())
                    put("signType", 1)
                }
                apiInterface().findDemonstrateWatchHr(retrofits.getRequestBody(json.toString())).getLoginStatus(nowData)
            } else {
                apiInterface().getXlFindNow(retrofits.getRequestBody(findNowBody(type, time, id))).getLoginStatus(nowData)
            }
            bean ?: return@startHttp
            val map = dataLive.value ?: xlMap
            map[type] = bean
            dataLive.postValue(map)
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
            apiInterface().getLastXl(retrofits.getRequestBody(json.toString())).getCodeStatus(lastData, nowData)
        }
    }
}

/**
 * The body of the watch "findNow" requests: type 2 sends a week given as "start至end" as date and
 * endDate; the other types send time as date and an empty endDate.
 */
internal fun findNowBody(type: Int, time: String?, id: String): String {
    val range = if (type == 2) time?.split("至") else null
    return JSONObject().apply {
        put("type", type.toString())
        put("date", if (type == 2) range?.get(0) else time)
        put("endDate", if (type == 2) range?.get(1) else "")
        put("id", id)
    }.toString()
}
