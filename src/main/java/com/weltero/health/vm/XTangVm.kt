/*
 * Gives each backend call a lazily created MutableLiveData field and a method that starts that
 * call through BaseVm's startHttp, so a screen observes a field and then calls the matching
 * method. Every method follows one path. It builds arguments, and sometimes serializes a
 * JSONObject or JSONArray into a request body with retrofits.getRequestBody. It then calls
 * apiInterface() and hands the response, its target LiveData and nowData to getCodeStatus. Most
 * calls pair with exactly one field, but both branches of getXtInfoDetail feed xtInfoDetail, and
 * getXtHistoryNew feeds xtSectionList rather than xtHistory.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.BloodSugarNewbean
import com.weltero.network.model.BoodfatFatMeasurementRecordBean
import com.weltero.network.model.FirstOpenBean
import com.weltero.network.model.InterestCodeListBean
import com.weltero.network.model.LastIntegralBean
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.model.OrgServiceDayBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.PayServiceGoodModeListBean
import com.weltero.network.model.PriceBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import com.weltero.network.model.UricAcidUserBean
import com.weltero.network.model.XTangHistoryBean
import com.weltero.network.model.XTangInfoBean
import com.weltero.network.model.XTangInfoDetailBean
import com.weltero.network.model.XTangOpenBean
import com.weltero.network.model.XTangSectionBean
import com.weltero.network.model.XtNewBean
import org.json.JSONArray
import org.json.JSONObject

class XTangVm : BaseVm() {
    /**
     * Each field is created on first access through lazy, and observers and getCodeStatus share
     * that same instance from then on.
     */
    val upload by lazy { MutableLiveData<RespBody<String>>() }
    val open by lazy { MutableLiveData<RespBody<XTangOpenBean>>() }
    val xtInfo by lazy { MutableLiveData<RespBody<XTangInfoBean>>() }
    val xtInfoDetail by lazy { MutableLiveData<RespBody<XtNewBean>>() }
    val bloodSugarInfo by lazy { MutableLiveData<RespBody<XTangInfoBean>>() }
    val bloodSugarDetail by lazy { MutableLiveData<RespBody<List<XTangInfoDetailBean>>>() }
    val xtHistory by lazy { MutableLiveData<RespBody<List<XTangHistoryBean>>>() }
    val xtSection by lazy { MutableLiveData<RespBody<List<XTangSectionBean>>>() }
    val xtSectionList by lazy { MutableLiveData<RespBody<PaingBean<BloodSugarNewbean>>>() }
    val getPriceData by lazy { MutableLiveData<RespBody<PriceBean>>() }
    val renewOpenData by lazy { MutableLiveData<RespBody<OpenOrRenewBean>>() }
    val firstOpenData by lazy { MutableLiveData<RespBody<FirstOpenBean>>() }
    val deleteBloodCalibrationData by lazy { MutableLiveData<RespBody<Any>>() }
    val servicePeriodData by lazy { MutableLiveData<RespBody<String>>() }
    val getXueTangMeasurementRecordLive by lazy { MutableLiveData<RespBody<BoodfatFatMeasurementRecordBean>>() }
    val payModeListData by lazy { MutableLiveData<RespBody<List<PayServiceGoodModeListBean>>>() }
    val lastIntegralTransLiveData by lazy { MutableLiveData<RespBody<LastIntegralBean>>() }
    val addUserJfLiveData by lazy { MutableLiveData<RespBody<String>>() }
    val userServiceCodeListLive by lazy { MutableLiveData<RespBody<PaingBean<InterestCodeListBean>>>()}
    val userObservable by lazy { MutableLiveData<RespBody<SettingBean.User>>() }
    val userInfo by lazy { MutableLiveData<RespBody<UricAcidUserBean>>() }
    val orgServiceDayLiveData by lazy { MutableLiveData<RespBody<OrgServiceDayBean>>() }

    /**
     * Passes false as startHttp's first argument, as do the demo branch of getXtInfoDetail,
     * findLastIntegralTrans, getUserInfo and getOrgServiceDay; the other methods leave that
     * argument at startHttp's default.
     */
    fun getPriceRequest(type: Int) {
        startHttp(false) {
            apiInterface().getPrice(type).getCodeStatus(getPriceData, nowData)
        }
    }

    /**
     * The whole JSONArray goes out as one serialized string body, so the caller decides its
     * element layout.
     */
    fun xtUpload(params: JSONArray) {
        startHttp {
            apiInterface().xtUpload(
                retrofits.getRequestBody(params.toString())
            ).getCodeStatus(upload, nowData)
        }
    }

    fun xtOpen(userId: String, actCode: String) {
        startHttp(http = {
            apiInterface().xtOpen(userId, actCode).getCodeStatus(open, nowData)
        })
    }

    fun firstOpen(userId: String, pageType: Int) {
        startHttp(http = {
            apiInterface().firstOpen(userId, pageType).getCodeStatus(firstOpenData, nowData)
        })
    }

    fun renewOpenRequest(userId: String, subject: Int, channelName: String, exchangeCode: String) {
        startHttp(http = {
            apiInterface().renewOpen(
                userId, subject, channelName, exchangeCode
            ).getCodeStatus(renewOpenData, nowData)
        })
    }

    fun getXtInfo(userId: String) {
        startHttp(http = {
            apiInterface().getXtInfo(userId).getCodeStatus(xtInfo, nowData)
        })
    }

    /**
     * Demo mode ignores userId and time and asks only by type; otherwise time is forwarded, and
     * for type 2 it is first split into a start and an end.
     */
    fun getXtInfoDetail(userId: String, type: Int, time: String?, isDemonstrate: Boolean) {
        if (isDemonstrate) {
            startHttp(false, http = {
                apiInterface().getXtInfoDetailDemo(type).getCodeStatus(xtInfoDetail, nowData)
            })
        } else {
            // For any type other than 2, endTime stays an empty string rather than null, and
            // startTime is time unchanged.
            var endTime: String? = ""
            var startTime = time
            if (type == 2) {
                // a range arrives as "start至end"
                val list = startTime?.split("至")
                // A time of "A至B" gives startTime "A" and endTime "B". A null time leaves both
                // null. For type 2, a non-null time must contain the separator so that get(1) has
                // a second part.
                startTime = list?.get(0)
                endTime = list?.get(1)
            }
            startHttp(http = {
                apiInterface().getXtInfoDetail(
                    userId, type, startTime, endTime
                ).getCodeStatus(xtInfoDetail, nowData)
            })
        }
    }

    fun getBloodSugarInfo(userId: String) {
        startHttp(http = {
            apiInterface().getBloodSugarInfo(userId).getCodeStatus(bloodSugarInfo, nowData)
        })
    }

    fun getBloodSugarDetail(userId: String, type: Int, time: String?) {
        startHttp(http = {
            apiInterface().getBloodSugarDetail(userId, type, time).getCodeStatus(bloodSugarDetail, nowData)
        })
    }

    fun getXtHistory(userId: String) {
        startHttp(http = {
            apiInterface().getXtHistory(userId).getCodeStatus(xtHistory, nowData)
        })
    }

    /**
     * Pages by pageNum with Const.PAGE_SIZE rows per page, and id is sent as given; the paged
     * result goes to xtSectionList, which no other method here writes.
     */
    fun getXtHistoryNew(id: Int, page: Int){
        var req = JSONObject().apply{
            put("id", id)
            put("pageNum", page)
            put("pageSize", Const.PAGE_SIZE)
        }
        startHttp(http = {
            apiInterface().calibrationSugarHistoryNew(
                retrofits.getRequestBody(req.toString())
            ).getCodeStatus(xtSectionList, nowData)
        })
    }

    /**
     * Takes userId as a Long, unlike the String ids the other methods pass.
     */
    fun getXtSection(userId: Long) {
        startHttp(http = {
            apiInterface().getXtSection(userId).getCodeStatus(xtSection, nowData)
        })
    }

    fun deleteBloodCalibrationRequest(list: List<BloodSugarNewbean>) {
        var ids = ""
        // Joins ids with a trailing comma, so ids 3 and 7 give "3,7,". An empty list sends "" and
        // the request still goes out.
        list.forEach {
            ids += "${it.id},"
        }
        startHttp(http = {
            apiInterface().deleteBloodCalibration(ids).getCodeStatus(
                deleteBloodCalibrationData, nowData
            )
        })
    }

    fun getServicePeriod(type: Int, funcType: Int, userId: String) {
        var json = JSONObject()
        json.put("type", type)
        json.put("funcType", funcType)
        // Sends type, userId and funcType as plain arguments in that order, which differs from
        // this method's own parameter order.
        startHttp(http = {
            apiInterface().getServicePeriod(
                type, userId, funcType
            ).getCodeStatus(servicePeriodData, nowData)
        })
    }

    fun getXueTangMeasurementRecordRequest(bpTime: String) {
        val json = JSONObject()
        // The user id comes from CommonUtils.getMyUserId, not from a parameter.
        json.put("userId", CommonUtils.getMyUserId())
        // bpTime is expected without seconds, so a value shaped "HH:mm" is sent as "HH:mm:00".
        json.put("bpTime", "$bpTime:00")
        startHttp(http = {
            apiInterface().getXueTangMeasurementRecord(
                retrofits.getRequestBody(json.toString()),
            ).getCodeStatus(getXueTangMeasurementRecordLive, nowData)
        })
    }

    /**
     * The type travels as its decimal string, so 3 is sent as "3".
     */
    fun getServiceGoodsPayWayList(type: Int) {
        startHttp(http = {
            apiInterface().getServiceGoodsPayWayList(
                type.toString()
            ).getCodeStatus(payModeListData, nowData)
        })
    }

    fun addUserJf(type: Int){
        // The body is built inside the block given to startHttp, so it is created only when that
        // block runs, with type as its single key.
        startHttp(http = {
            val json = JSONObject()
            json.put("type", type)
            apiInterface().addUserJf(
                retrofits.getRequestBody(json.toString())
            ).getCodeStatus(addUserJfLiveData, nowData)
        })
    }

    fun findLastIntegralTrans(){
        startHttp(false, http = {
            apiInterface().findLastIntegralTrans().getCodeStatus(lastIntegralTransLiveData, nowData)
        })
    }

    fun userServiceCodeList(codeType: Int, pageNum: Int){
        // pageNum is passed through as given, Const.PAGE_SIZE fixes the page length, and codeType
        // is sent alongside in the same body.
        startHttp(http = {
            val json = JSONObject()
            json.put("pageNum", pageNum)
            json.put("pageSize", Const.PAGE_SIZE)
            json.put("codeType", codeType)
            apiInterface().userServiceCodeList(
                retrofits.getRequestBody(json.toString())
            ).getCodeStatus(userServiceCodeListLive, nowData)
        })
    }

    fun getUserDetailById(userId: String){
        startHttp(http = {
            apiInterface().getUserDetailById(userId).getCodeStatus(userObservable, nowData)
        })
    }

    fun getUserInfo(id: String){
        // Wraps the id in a one-key JSON body, unlike getUserDetailById, which passes its userId
        // as a plain argument to a different endpoint.
        startHttp(false, http = {
            val json = JSONObject()
            json.put("id", id)
            apiInterface().getUserOtherInfo(
                retrofits.getRequestBody(json.toString())
            ).getCodeStatus(userInfo, nowData)
        })
    }

    fun getOrgServiceDay(){
        // Takes no arguments, so the request carries nothing from the caller and the result lands
        // in orgServiceDayLiveData.
        startHttp(false, http = {
            apiInterface().getOrgServiceDay().getCodeStatus(orgServiceDayLiveData, nowData)
        })
    }
}
