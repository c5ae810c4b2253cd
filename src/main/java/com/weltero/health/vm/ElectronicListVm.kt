/*
 * Builds JSON request bodies for paged list loads and single-record deletes, passes each to an
 * apiInterface call inside startHttp, and routes the reply through getCodeStatus into a LiveData
 * field that screens observe. List loads send an object holding pageNum and pageSize, and deletes
 * send a one-element JSON array holding the id. Some methods share a LiveData field, so an
 * observer of a shared field sees the replies from each of those calls as they arrive.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.common.Const
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.BloodBean
import com.weltero.network.model.EleTestBean
import com.weltero.network.model.MedicalBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import org.json.JSONArray
import org.json.JSONObject

class ElectronicListVm : BaseVm() {
    /**
     * Each field is created on first access and the same instance is reused afterwards, so a
     * screen can observe it before any request is made and still get the replies posted later.
     */
    val eleLive by lazy { MutableLiveData<RespBody<List<EleTestBean>>>() }
    val bloodLive by lazy { MutableLiveData<RespBody<PaingBean<BloodBean>>>() }
    val medicalLive by lazy { MutableLiveData<RespBody<List<MedicalBean>>>() }
    /**
     * Gets replies from both deleteMedic and deleteEle, so this field alone does not show which of
     * the two deletes finished.
     */
    val deleteLive by lazy { MutableLiveData<RespBody<Any>>() }
    val deleteClu by lazy { MutableLiveData<RespBody<Any>>() }
    val deleteBlood by lazy { MutableLiveData<RespBody<Any>>() }
    fun getList(pageNumber: Int) {
        startHttp {
            val json = JSONObject()
            json.put("pageNum", pageNumber)
            // Every list request uses the same page size from Const.PAGE_SIZE, and only the page
            // number changes between calls.
            json.put("pageSize", Const.PAGE_SIZE)
            apiInterface().getElectronicList(retrofits.getRequestBody(json.toString()))
                    .getCodeStatus(eleLive, nowData)
        }
    }

    fun getBlood(pageNumber: Int) {
        startHttp {
            val json = JSONObject()
            json.put("pageNum", pageNumber)
            json.put("pageSize", Const.PAGE_SIZE)
            apiInterface().getBloodList(retrofits.getRequestBody(json.toString()))
                    .getCodeStatus(bloodLive, nowData)
        }
    }

    fun getCluList(pageNumber: Int) {
        startHttp {
            val json = JSONObject()
            json.put("pageNum", pageNumber)
            json.put("pageSize", Const.PAGE_SIZE)
            // The reply goes to bloodLive, the same field getBlood uses, so observers of bloodLive
            // get results from both list loads.
            apiInterface().getCluList(retrofits.getRequestBody(json.toString()))
                    .getCodeStatus(bloodLive, nowData)
        }
    }

    fun deleteClu(id: Int) {
        startHttp {
            val jsonArray = JSONArray()
            // The id is wrapped in a JSON array, so deleting id 42 sends the body [42].
            jsonArray.put(id)
            apiInterface().deleteClu(retrofits.getRequestBody(jsonArray.toString()))
                    .getCodeStatus(deleteClu, nowData)
        }
    }

    fun deleteBlood(id: Int) {
        startHttp {
            val jsonArray = JSONArray()
            jsonArray.put(id)
            apiInterface().deleteBlood(retrofits.getRequestBody(jsonArray.toString()))
                    .getCodeStatus(deleteBlood, nowData)
        }
    }


    fun getMedicList(pageNumber: Int) {
        startHttp {
            val json = JSONObject()
            json.put("pageNum", pageNumber)
            json.put("pageSize", Const.PAGE_SIZE)
            apiInterface().getMedicList(retrofits.getRequestBody(json.toString()))
                    .getCodeStatus(medicalLive, nowData)
        }
    }

    fun deleteMedic(id: Int) {
        startHttp {
            val jsonArray = JSONArray()
            jsonArray.put(id)
            apiInterface().deleteMedic(retrofits.getRequestBody(jsonArray.toString()))
                    .getCodeStatus(deleteLive, nowData)
        }
    }

    fun deleteEle(id: Int) {
        startHttp {
            val jsonArray = JSONArray()
            jsonArray.put(id)
            apiInterface().deleteEle(retrofits.getRequestBody(jsonArray.toString()))
                    .getCodeStatus(deleteLive, nowData)
        }
    }
}
