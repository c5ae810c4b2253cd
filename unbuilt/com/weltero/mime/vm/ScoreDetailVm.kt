package com.weltero.mime.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.DaySignBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.MyIntegralBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.ScoreBean
import com.weltero.network.model.ShopFuncSwitchBean
import org.json.JSONObject

class ScoreDetailVm : BaseVm() {

    /**
     * Each LiveData is created on first access, and every later request posts its result to that
     * same instance.
     */
    val scoreLive by lazy { MutableLiveData<RespBody<ScoreBean>>() }

    val getUserIntegralInfoData by lazy { MutableLiveData<RespBody<List<MyIntegralBean>>>() }

    val allData by lazy { MutableLiveData<RespBody<MainBean>>() }

    /**
     * 获取积分
     */
    fun getScore(pageNum: Int, pageSize: Int = 20) {
        startHttp {
            apiInterface().findIntegralTransList(
                retrofits.getRequestBody(JSONObject().apply {
                    // With the default pageSize of 20, pageNum 2 asks for the second block of 20
                    // records.
                    put("pageSize", pageSize)
                    put("pageNum", pageNum)
                }.toString())
            ).getCodeStatus(scoreLive, nowData)
        }
    }

    /**
     * 用户签到
     */
    val daySignLiveData by lazy { MutableLiveData<RespBody<DaySignBean>>() }

    fun daySign() {
        startHttp {
            apiInterface().daySign().getCodeStatus(daySignLiveData, nowData)
        }
    }

    /**
     * Sends the same request as getScore and posts to the same scoreLive, so observers cannot tell
     * which call produced a page.
     */
    fun findIntegralTransList(pageNum: Int, pageSize: Int = 20) {
        startHttp {
            apiInterface().findIntegralTransList(
                retrofits.getRequestBody(JSONObject().apply {
                    put("pageSize", pageSize)
                    put("pageNum", pageNum)
                }.toString())
            ).getCodeStatus(
                scoreLive, nowData
            )
        }
    }

    val shopFuncSwitchLive by lazy { MutableLiveData<RespBody<ShopFuncSwitchBean>>() }

    fun getUserIntegralInfoRequest(userId: String) {
        startHttp {
            apiInterface().getUserIntegralInfo(userId)
                .getCodeStatus(getUserIntegralInfoData, nowData)
        }
    }

    fun getFuncSwitch() {
        startHttp {
            apiInterface().getFuncSwitch().getCodeStatus(shopFuncSwitchLive, nowData)
        }
    }

    /**
     * 健康资料
     */
    fun getAllInfo(id: String) {
        startHttp {
            apiInterface().getMainInfo(retrofits.getRequestBody(JSONObject().put("id", id).toString())).getCodeStatus(allData, nowData)
        }
    }

    val addDataOb by lazy { MutableLiveData<RespBody<Any>>() }

    /**
     * 上传健康数据
     */
    fun addData(
        userId: String?,
        dataType: String?,
        time: String?,
        dataValue: String?,
        tcStr: String,
        tgStr: String,
        hdlStr: String,
        ldlStr: String,
        height: String,
        waist: String = ""
    ) {
        startHttp {
            apiInterface().addHealthData(
                retrofits.getRequestBody(JSONObject().apply {
                    // Appends seconds to the caller's time, so "08:30" is sent as "08:30:00"; a
                    // time that already has seconds would get a second ":00".
                    put("time", "$time:00")
                    put("dataType", dataType)
                    put("dataValue", dataValue)
                    put("height", height)
                    put("tc", tcStr)
                    put("tg", tgStr)
                    put("hdl", hdlStr)
                    put("ldl", ldlStr)
                    // org.json drops a key whose value is null, so a null userId, dataType or
                    // dataValue is left out of the body rather than sent as null.
                    put("userId", userId)
                    put("waist", waist)
                    // 为其他用户上传时类型为 5，否则为 1
                    put(
                        "upType",
                        if (TextUtils.equals(
                                CommonUtils.getMyUserId(),
                                userId
                            )
                        ) "1"
                        else if (userId.isNullOrEmpty()) "1" else "5"
                    )
                }.toString())
            ).getCodeStatus(addDataOb, nowData)
        }
    }
}
