package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.ProgrammeBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SportBean
import org.json.JSONObject

class MyProgVm : BaseVm() {

    val progLive by lazy { MutableLiveData<RespBody<List<ProgrammeBean>>>() }

    val sportLive by lazy { MutableLiveData<RespBody<List<SportBean>>>() }

    fun getNesProg(id: String) {
        startHttp(false) {
            val json = JSONObject().apply {
                // Same getProg request as ProgrammeHistoryVm, which differs only by sending type
                // 2. Both hand their result to a progLive of the same type.
                put("type", 1)
                put("id", id)
            }
            apiInterface().getProg(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(progLive, nowData)
        }
    }

    //获取列表
    fun getSportListNew(page: Int, userId: String?) {
        startHttp(false) {
            val json = JSONObject().apply {
                // Falls back to the current user when no user id is given
                put("userId", if(userId == "" || userId == null) CommonUtils.getMyUserId() else userId)
                put("userType", 1)
                put("pageSize", Const.PAGE_SIZE)
                // The page size is fixed by Const.PAGE_SIZE, so the page number is the only thing
                // that changes between calls.
                put("pageNum", page)
            }
            apiInterface().getSportListNew(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(sportLive, nowData)
        }
    }
}
