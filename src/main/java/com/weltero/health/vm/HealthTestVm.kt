/*
 * Wraps the requests for two kinds of health history, checkup records and constitution records,
 * each with a list fetch and a delete. Every method runs its call inside startHttp and passes the
 * response through getCodeStatus into a LiveData holder. Both delete methods publish to the same
 * deleteByRandomIdLive, so one observer receives either delete's result. List requests send a JSON
 * body built on the spot, while deletes pass only the id as an argument.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.HealthConstitutionBean
import com.weltero.network.model.HealthTestListBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class HealthTestVm : BaseVm() {
    val healthTestRecordLive by lazy { MutableLiveData<RespBody<List<HealthTestListBean>>>() }

    val deleteByRandomIdLive by lazy { MutableLiveData<RespBody<Any>>() }

    /**
     * 获取体检记录列表
     */
    fun getHealthTestRecordRequest(userId: String, type: String?) {
        startHttp {
            apiInterface().getHealthTestRecord(
                retrofits.getRequestBody(
                    JSONObject().apply {
                        put("userId", userId)
                        // type is nullable, and org.json's put with a null value removes the key,
                        // so a null type sends no type field at all.
                        put("type", type)
                    }.toString()
                )
            ).getCodeStatus(healthTestRecordLive, nowData)
        }
    }

    /**
     * 删除体检记录
     */
    fun deleteByRandomIdRequest(
        randomId: String
    ) {
        startHttp {
            apiInterface().deleteByRandomId(randomId)
                .getCodeStatus(deleteByRandomIdLive, nowData)
        }
    }

    val healthConstitutionLive by lazy { MutableLiveData<RespBody<PaingBean<HealthConstitutionBean>>>() }

    /**
     * 获取体质辨识记录列表
     */
    fun getHealthConstitutionList(userId: String, page: Int) {
        startHttp {
            apiInterface().getHealthConstitutionList(
                retrofits.getRequestBody(
                    JSONObject().apply {
                        put("userId", userId)
                        put("pageNum", page)
                        put("pageSize", Const.PAGE_SIZE)
                    }.toString()
                )
            ).getCodeStatus(healthConstitutionLive, nowData)
        }
    }

    /**
     * 删除体质辨识记录
     */
    fun deleteHealthConstitionList(id: String) {
        startHttp {
            apiInterface().deleteHealthConstitution(id).getCodeStatus(deleteByRandomIdLive, nowData)
        }
    }
}
