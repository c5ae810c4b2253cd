/*
 * Loads steward lists, health science articles, experts and shop classifications. Each request
 * method builds its parameters, then hands startHttp a lambda that calls the matching apiInterface
 * endpoint and passes the response, nowData and one LiveData field to getCodeStatus. A screen
 * observes the field, then calls the method. Fields are created lazily, so the observer and later
 * requests share one instance.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.CoupeClassifyBean
import com.weltero.network.model.ExpertBean
import com.weltero.network.model.KeeperBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.ScienceBean
import org.json.JSONObject

class ServerVm : BaseVm() {
    //管家列表
    val keeperLive: MutableLiveData<RespBody<List<KeeperBean>>> by lazy { MutableLiveData<RespBody<List<KeeperBean>>>() }
    //我的管家
    val keeperLiveList: MutableLiveData<RespBody<List<KeeperBean>>> by lazy { MutableLiveData<RespBody<List<KeeperBean>>>() }
    //健康科普
    val scinceLive by lazy { MutableLiveData<RespBody<PaingBean<ScienceBean>>>() }
    //专家
    val expertInfoList by lazy { MutableLiveData<RespBody<PaingBean<ExpertBean>>>() }
    //商城
    val coupeClassifyListData by lazy { MutableLiveData<RespBody<List<CoupeClassifyBean>>>() }
    /**
     * 管家列表
     */

    fun getKeeper(){
        startHttp(false,{
            // getKeeperList differs only in passing "1" instead of "0" and posting to
            // keeperLiveList, so each list is observed separately.
            val data=apiInterface().getSteward("0")
            data.getCodeStatus(keeperLive,nowData)
        })

    }
    /**
     * 我的管家
     */
    fun getKeeperList(){
        startHttp(false,{
            val data=apiInterface().getSteward("1")
            data.getCodeStatus(keeperLiveList,nowData)
        })

    }
    /**
     * 获取首页健康信息
     */
    fun getScinceList(pageNum:Int,classifyId: Int=0){
        val json= JSONObject()
        json.put("pageNum",pageNum)
        json.put("pageSize",Const.PAGE_SIZE_20)
        // classifyId is sent only when positive. For example, getScinceList(2) sends pageNum 2 and
        // pageSize Const.PAGE_SIZE_20 with no classifyId, while getScinceList(2, 5) also sends
        // classifyId 5.
        if (classifyId>0){
            json.put("classifyId",classifyId)
        }
        startHttp(false,{
            val data=apiInterface().getScinceList(retrofits.getRequestBody(json.toString()))
            data.getCodeStatus(scinceLive,nowData)
        })

    }

    /**
     * 获取专家
     */
    fun getExpertInfoList(pageNum:Int,pageSize:Int){
        val json= JSONObject()
        json.put("pageNum",pageNum)
        json.put("pageSize",pageSize)

        // Unlike the science list, the caller chooses the page size here.
        startHttp(false,{
            val data=apiInterface().getExpertList(retrofits.getRequestBody(json.toString()))
            data.getCodeStatus(expertInfoList,nowData)
        })
    }
    /**
     *商城
     */
     fun getCoupeClassifyListRequest() {
        startHttp(false,{
            // No parameters are set, so the request body is an empty JSON object.
            val json= JSONObject()
            val data=apiInterface().getCoupeClassifyList(retrofits.getRequestBody(json.toString()))
            data.getCodeStatus(coupeClassifyListData,nowData)
        })

    }
}
