/*
 * Builds a paged product query as JSON and posts it through apiInterface().prodPage inside
 * startHttp, passing the response to getCodeStatus with prodPageMode and nowData.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.RespBody
import com.weltero.network.model.ShopListBean
import org.json.JSONObject

class ShopVm : BaseVm() {

    /**
     * Created lazily on first access; callers observe this for the product page response.
     */
    val prodPageMode by lazy { MutableLiveData<RespBody<ShopListBean>>() }
    fun prodPage(pageNum: Int, proType: Int, searchName: String) {
        val json = JSONObject()
        json.put("pageNum", pageNum)
        // Page size is the shared constant, so paging varies only pageNum.
        json.put("pageSize", Const.PAGE_SIZE)
        // The proType argument is sent under the key prodType.
        json.put("prodType", proType)
        json.put("prodName", searchName)
        startHttp {
            apiInterface().prodPage(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(prodPageMode, nowData)
        }
    }
}
