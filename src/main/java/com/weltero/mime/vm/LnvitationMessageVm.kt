/*
 * Builds a JSON query for one page of invitation records and sends it through startHttp. The
 * response goes to getCodeStatus, which targets inviteRecordData.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import android.text.TextUtils
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.LnvitationMessageListBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class LnvitationMessageVm : BaseVm() {
    // 查询邀请有奖页数据
    val inviteRecordData by lazy {
        MutableLiveData<RespBody<PaingBean<LnvitationMessageListBean>>>()
    }

    /**
     * 查询邀请有奖页数据
     * @param pageNum 页码
     * @param id 用户ID
     * @param orderByType 排序方式
     * @param year 年份
     * @param month 月份
     */
    fun getInviteRecordRequest(pageNum: Int, id: String, orderByType: Int, year: String, month: String) {
        startHttp {
            JSONObject().apply {
                put("pageNum", pageNum)
                // The page size is fixed at 20 here and does not use Const.PAGE_SIZE.
                put("pageSize", 20)
                put("id", id)
                put("orderSort", orderByType)
                // Year and month are optional filters: an empty string leaves its key out of the
                // JSON entirely.
                if (!TextUtils.isEmpty(year)) {
                    put("year", year)
                }
                if (!TextUtils.isEmpty(month)) {
                    put("month", month)
                }
                // Here toString() runs on the JSONObject receiver of apply, so the request body is
                // the JSON built above.
                apiInterface().getInviteRecord(retrofits.getRequestBody(toString())).getCodeStatus(
                    inviteRecordData,
                    nowData
                )

            }
        }
    }
}
