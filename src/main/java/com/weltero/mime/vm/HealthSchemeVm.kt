/*
 * Fetches a user's health programme list page by page, and one programme's detail, each inside
 * startHttp, and hands each response with nowData to getCodeStatus for its own lazily created
 * LiveData holder.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.AiProgrammeBean
import com.weltero.network.model.HealthProgramDetailBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class HealthSchemeVm : BaseVm() {

    /**
     * Each findProgrammeList call targets this same holder, whatever the page, so observers must
     * track which page they asked for.
     */
    val healthProgramData: MutableLiveData<RespBody<PaingBean<AiProgrammeBean>>> by lazy { MutableLiveData() }
    val healthProgramLiveData: MutableLiveData<RespBody<HealthProgramDetailBean>> by lazy { MutableLiveData() }

    fun findProgrammeList(userId: String, page: Int) {
        startHttp {
            // The request body is JSON with the page number, target user and a fixed page size
            // taken from Const.
            val jsonObject = JSONObject().apply {
                put("pageNum", page)
                put("toUser", userId)
                put("pageSize", Const.PAGE_SIZE)
                put("userInfo", "")
            }
            apiInterface().getProgrammeListNew(retrofits.getRequestBody(jsonObject.toString())).getCodeStatus(healthProgramData, nowData)
        }
    }


    //获取自助计划 保健计划 详情
    fun getHealthProgramDetail(id: String) {
        startHttp {
            // Here the id is passed straight to the call, with no JSON body.
            apiInterface().getUserHealthProgramDetail(id)
                .getCodeStatus(healthProgramLiveData, nowData)
        }
    }
}
