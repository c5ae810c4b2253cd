/*
 * Fetches blood uric acid readings, header card data, user info, calibration records and
 * service-period data through the BaseVm helpers, and publishes each response on its own LiveData
 * field. Most methods build a JSON body, run the request inside startHttp, and pass the response
 * to getCodeStatus along with the target LiveData. getUricAcidInfo works differently: it gets a
 * bare UricAcidInfoBean back from getDemonstrate or getFindNow and merges it into dataLive's map
 * under the requested type. In that map, results for different types sit side by side, and a
 * repeated type overwrites the older entry.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONArray
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.common.util.CommonUtils
import com.weltero.health.model.UricCalibrationBean
import com.weltero.network.model.BoodfatFatMeasurementRecordBean
import com.weltero.network.model.OrgServiceDayBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.UricAcidHeardInfoBean
import com.weltero.network.model.UricAcidInfoBean
import com.weltero.network.model.UricAcidUserBean
import com.weltero.network.model.UricCalibrationListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject

class UricAcidVm : BaseVm() {

    /**
     * Keyed by the type passed to getUricAcidInfo, so each type keeps its latest result until a
     * new one for that type arrives.
     */
    val dataLive by lazy { MutableLiveData<MutableMap<Int, UricAcidInfoBean>>() }

    val lastData by lazy { MutableLiveData<RespBody<UricAcidInfoBean.Model>>() }  //血尿酸实时数据
    val uricAcideInfo by lazy { MutableLiveData<RespBody<UricAcidHeardInfoBean>>() }//血尿酸顶部卡片信息
    val oneDayData by lazy { MutableLiveData<RespBody<UricAcidInfoBean>>() } //当前测量的数据
    val userInfo by lazy { MutableLiveData<RespBody<UricAcidUserBean>>() } //用户信息
    val submitUricCalibrationLive by lazy { MutableLiveData<RespBody<Any>>() } //提交新增校准
    val getUricCalibrationListLive by lazy { MutableLiveData<RespBody<PaingBean<UricCalibrationListBean>>>() } //获取校准数据集合
    val deteleUricCalibrationLive by lazy { MutableLiveData<RespBody<Any>>() } //删除校准
    val servicePeriodData by lazy { MutableLiveData<RespBody<String>>() } //获取服务期数据
    val getUricAcidMeasurementRecordLive by lazy { MutableLiveData<RespBody<BoodfatFatMeasurementRecordBean>>() } //获取测量记录详情

    //获取用户信息
    fun getUserInfo(id: String) {
        // Runs with isShowLoading off, as getUricAcidInfo, getCurrentUricAcidValue,
        // getUricAcidHead and getOrgServiceDay also do; the calibration, service-period and record
        // requests use startHttp's default.
        startHttp(isShowLoading = false) {
            val json = JSONObject()
            json.put("id", id)
            apiInterface().getUserOtherInfo(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(userInfo, nowData)
        }
    }

    //获取演示数据
    private suspend fun getDemonstrate(type: String): UricAcidInfoBean? {
        val json = JSONObject()
        json.put("type", type)
        json.put("signType", "9")
        // signType is fixed at "9", and only type varies; the result is returned to the caller and
        // not posted to any LiveData.
        val result = apiInterface().findDemonstrateUricAcid(retrofits.getRequestBody(json.toString()))
        return result.getLoginStatus(nowData)
    }

    //获取血尿酸数据
    fun getUricAcidInfo(type: Int, time: String?, id: String, isDemonstrate: Boolean) {
        // Demo mode ignores time and id and sends only the type.
        if (isDemonstrate) {//获取演示数据
            startHttp(isShowLoading = false) {
                withContext(Dispatchers.IO) {
                    val data = async {
                        getDemonstrate(type.toString())
                    }.await()
                    // Setting the same map instance each time means observers receive the object
                    // they already hold, now updated.
                    withContext(Dispatchers.Main) { setMapValue(dataLive.value, data, type)?.also { dataLive.value = it } }
                }
            }
        } else {
            var endTime = ""
            var startTime = time
            // Type 2 expects a range written as "start至end"; for example, "a 至 b" splits into
            // startTime "a" and endTime "b" after trimming. Other types send time unchanged with
            // an empty endDate.
            if (type == 2) {
                val result = time?.split("至")
                // A null time, or a string without "至", gives fewer than two parts, so the method
                // returns before any request is made.
                if (result.isNullOrEmpty() || result.size < 2) return
                endTime = result[1].trim()
                startTime = result[0].trim()
            }
            startHttp(isShowLoading = false) {
                withContext(Dispatchers.IO) {
                    val data = async {
                        getFindNow(type.toString(), startTime, endTime, id)
                    }.await()
                    // The map update is switched to Main because LiveData's value setter must run
                    // on the main thread.
                    withContext(Dispatchers.Main) { setMapValue(dataLive.value, data, type)?.also { dataLive.value = it } }
                }
            }
        }
    }

    //获取当前血尿酸数据
    fun getCurrentUricAcidValue(date: String?, id: String, isDemonstrate: Boolean) {
        // In demo mode no request is sent, so oneDayData keeps its previous value.
        if (isDemonstrate) return
        startHttp(false) {
            val json = JSONObject()
            json.put("type", "1")
            json.put("date", date)
            json.put("endDate", "")
            json.put("id", id)
            apiInterface()
                .getUricAcidFindNow(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(oneDayData, nowData)
        }
    }

    //血尿酸顶部卡片信息获取
    fun getUricAcidHead(id: String) {
        startHttp(false) {
            val json = JSONObject()
            json.put("id", id)
            apiInterface()
                .getUricAcidNowInfo(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(uricAcideInfo, nowData)
        }
    }

    /**
     * Returns null when data is null, and callers then skip the LiveData update. When map is null,
     * it returns a fresh map holding only this entry. Otherwise it writes into the given map and
     * returns that same instance; for example, {1: a} with type 2 and data b becomes {1: a, 2: b}.
     */
    fun <T> setMapValue(map: MutableMap<Int, T>?, data: T?, type: Int): MutableMap<Int, T>? {
        return if (data == null) null else {
            val newMap = mutableMapOf<Int, T>()
            if (map == null) {
                newMap[type] = data
                newMap
            } else {
                map[type] = data
                map
            }
        }
    }


    /**
     * Hits the same endpoint as getCurrentUricAcidValue, but returns the unwrapped bean through
     * getLoginStatus so getUricAcidInfo can merge it.
     */
    private suspend fun getFindNow(
        type: String,
        time: String?,
        endTime: String?,
        id: String
    ): UricAcidInfoBean? {
        val json = JSONObject()
        json.put("type", type)
        json.put("date", time)
        json.put("endDate", endTime)
        json.put("id", id)
        return apiInterface().getUricAcidFindNow(retrofits.getRequestBody(json.toString()))
            .getLoginStatus(nowData)
    }

    //提交校准数据
    @Suppress("UNCHECKED_CAST")
    fun submitUricCalibrationRequest(list: MutableList<UricCalibrationBean>, userId: String) {
        // The body is built with fastjson's JSONObject so the bean list can be wrapped in a
        // fastjson JSONArray, and it is built before startHttp runs.
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject.put("userId", userId)
        jsonObject.put("list", JSONArray(list as MutableList<Any>))
        startHttp {
            apiInterface().submitUricCalibration(retrofits.getRequestBody(jsonObject.toString()))
                .getCodeStatus(submitUricCalibrationLive, nowData)
        }
    }

    //获取校准数据集合
    fun getUricCalibrationListRequest(pageNum: Int, userId: String) {
        startHttp {
            val jsonObject = JSONObject()
            jsonObject.put("pageNum", pageNum)
            // The page size is always Const.PAGE_SIZE; only pageNum changes between pages.
            jsonObject.put("pageSize", Const.PAGE_SIZE)
            jsonObject.put("userId", userId)
            apiInterface().getUricCalibrationList(
                retrofits.getRequestBody(
                    jsonObject.toString()
                )
            )
                .getCodeStatus(getUricCalibrationListLive, nowData)
        }
    }

    //删除血尿酸校准数据
    fun getUricCalibrationDeleteRequest(list: MutableList<UricCalibrationListBean>) {
        startHttp {
            //批量删除，id 以逗号拼接后传过去
            var ids = ""
            list.forEachIndexed { _, it ->
                ids += it.id + ","
            }
            apiInterface().getUricCalibrationDelete(ids).getCodeStatus(
                deteleUricCalibrationLive, nowData
            )
        }
    }

    //获取服务期数据
    fun getServicePeriod(type: Int, funcType: Int, userId: String) {
        val json = JSONObject()
        json.put("type", type)
        json.put("funcType", funcType)
        startHttp {
            // type, userId and funcType go to the API as separate arguments, not in a JSON body.
            apiInterface().getServicePeriod(type, userId, funcType)
                .getCodeStatus(
                    servicePeriodData, nowData
                )
        }
    }


    //获取血尿酸测量记录详情
    fun getUricAcidMeasurementRecordRequest(bpTime: String) {
        val json = JSONObject()
        // The user id comes from CommonUtils.getMyUserId(), not from a parameter, so this method
        // only looks up the current user's records.
        json.put("userId", CommonUtils.getMyUserId())
        // A seconds field is appended, so a bpTime of "12:30" is sent as "12:30:00".
        json.put("bpTime", "$bpTime:00")
        startHttp {
            apiInterface().getUricAcidMeasurementRecord(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(
                    getUricAcidMeasurementRecordLive, nowData
                )
        }
    }

    /**
     * Declared here, but no method shown in this class sets it.
     */
    val addUserJfLiveData: MutableLiveData<RespBody<String>> by lazy { MutableLiveData() }
    val orgServiceDayLiveData: MutableLiveData<RespBody<OrgServiceDayBean>> by lazy { MutableLiveData() }

    /**
     * Takes no parameters and sends no request body; the result is posted to
     * orgServiceDayLiveData.
     */
    fun getOrgServiceDay() {
        startHttp(false) {
            apiInterface().getOrgServiceDay().getCodeStatus(orgServiceDayLiveData, nowData)
        }
    }
}
