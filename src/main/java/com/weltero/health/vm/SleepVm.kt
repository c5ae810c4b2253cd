/*
 * Fetches sleep records, sleep statistics and watch settings over HTTP and publishes each response
 * to a lazily created LiveData, so observers can attach before any request runs. Each fetch builds
 * a JSON body, wraps it with retrofits.getRequestBody, calls an apiInterface endpoint inside
 * startHttp, and passes the result, with nowData, to getCodeStatus for its LiveData. When
 * isDemonstrate is true, the demonstration endpoints are used instead: they get a fixed signType
 * of 7 and never receive id or date.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.SleepBean
import com.weltero.network.model.SleepStatistcBean
import org.json.JSONObject

class SleepVm : BaseVm() {
    val sleepLive: MutableLiveData<RespBody<SleepBean>> by lazy {
        MutableLiveData()
    }

    /**
     * The demonstration branch always sends type 1, whatever the caller wants. The normal branch
     * leaves out the "id" key when id is null, so the body then holds only "date". Both branches
     * publish to sleepLive.
     */
    fun getSleepLastTata(id: String?, date: String, isDemonstrate: Boolean) {
        if (isDemonstrate) {
            startHttp {
                val api = apiInterface()
                val body = JSONObject()
                body.put("type", 1)
                body.put("signType", 7)
                val result =
                    api.findDemonstrateNowSleep(retrofits.getRequestBody(body.toString()))
                result.getCodeStatus(sleepLive, nowData)
            }
        } else {
            startHttp {
                val body = JSONObject()

                if (id != null)
                    body.put("id", id)

                body.put("date", date)
                val api = apiInterface()
                val result = api.getTodaySleep(retrofits.getRequestBody(body.toString()))
                result.getCodeStatus(sleepLive, nowData)
            }
        }
    }

    val sleeStatisticpLive: MutableLiveData<RespBody<SleepStatistcBean>> by lazy {
        MutableLiveData()
    }

    /**
     * The demonstration branch sends the caller's type but no id, date or endDate. Unlike
     * getSleepLastTata, a null id is sent here as an empty string, so the "id" key is always
     * present.
     */
    fun getSleepStatistic(id: String?, type: Int, date: String, endDate: String, isDemonstrate: Boolean) {
        if (isDemonstrate) {
            startHttp {
                val body = JSONObject()
                body.put("type", type)
                body.put("signType", 7)
                val api = apiInterface()
                val result = api.findDemonstrateSleep(retrofits.getRequestBody(body.toString()))
                result.getCodeStatus(sleeStatisticpLive, nowData)
            }
        } else {
            startHttp {
                val body = JSONObject()

                if (null == id) {
                    body.put("id", "")
                } else {
                    body.put("id", id)
                }

                body.put("date", date)
                body.put("type", type)

                // endDate is only sent for type 2
                if (type == 2) {
                    body.put("endDate", endDate)
                }

                val api = apiInterface()
                val result =
                    api.getStatisticSleepList(retrofits.getRequestBody(body.toString()))
                result.getCodeStatus(sleeStatisticpLive, nowData)
            }
        }
    }

    val data: MutableLiveData<List<SleepBean>> by lazy {
        MutableLiveData<List<SleepBean>>()
    }


    val setting: MutableLiveData<RespBody<List<InfoSetting>>> by lazy {
        MutableLiveData()
    }

    /**
     * The type goes straight to getWatchSetting as an argument; this request builds no JSON body.
     */
    fun getSetting(type: Int) {
        startHttp {
            val api = apiInterface()
            val result = api.getWatchSetting(type)
            result.getCodeStatus(setting, nowData)
        }
    }
}
