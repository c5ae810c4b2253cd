/*
 * Requests the user's blood lipid adjustment records page by page and deletes chosen records. Each
 * request runs inside startHttp and publishes its response into its own LiveData through
 * getCodeStatus with nowData.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.BloodLipidAdjustBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody

class BloodLipidAdjustRecordsVm : BaseVm() {
    val bloodLipidAdjustRecord by lazy {
        MutableLiveData<RespBody<PaingBean<BloodLipidAdjustBean>>>()
    }

    val deleteBloodFatData by lazy {
        MutableLiveData<RespBody<Any>>()
    }

    /**
     * The body uses fastjson's JSONObject, sends pageNum as given with the fixed Const.PAGE_SIZE,
     * and scopes the records to CommonUtils.getMyUserId().
     */
    fun getBloodLipidRecord(pageNum: Int) {
        startHttp {
            apiInterface().getBloodLipidAdjustRecord(
                retrofits.getRequestBody(
                    JSONObject().apply {
                        put("pageNum", pageNum)
                        put("pageSize", Const.PAGE_SIZE)
                        put("userId", CommonUtils.getMyUserId())
                    }.toString()
                )
            ).getCodeStatus(bloodLipidAdjustRecord, nowData)
        }
    }

    fun deleteBloodFatDataRequest(list: List<BloodLipidAdjustBean>) {
        startHttp {
            // Ids are sent as a comma-separated string
            val idsString = StringBuilder()
            // Each id is followed by a comma, so ids 3 and 7 give "3,7," with the trailing comma
            // kept, and an empty list sends an empty string.
            for (data in list) {
                idsString.append(data.id).append(",")
            }
            apiInterface().deleteBloodFatRecord(idsString.toString())
                .getCodeStatus(deleteBloodFatData, nowData)
        }
    }
}
