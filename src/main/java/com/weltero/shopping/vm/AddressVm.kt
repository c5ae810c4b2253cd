/*
 * Sends address add, list, delete, set-default and update requests and posts each response to a
 * LiveData that callers observe. Each call puts its parameters into a JSONObject and turns that
 * into a request body with retrofits.getRequestBody. It then runs the matching apiInterface call
 * inside startHttp, where getCodeStatus delivers the response to the method's LiveData together
 * with nowData. Add and update both report to addressData, so an observer of it cannot tell which
 * of the two produced a result. Only addressList and defaultAddr take an isShowLoading flag, and
 * they pass it on to startHttp.
 */
package com.weltero.shopping.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.AddressBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class AddressVm : BaseVm() {

    // 修改地址 添加地址
    val addressData: MutableLiveData<RespBody<String>> by lazy {
        MutableLiveData<RespBody<String>>()
    }

    fun addAddr(
        userId: String,
        receiver: String,
        province: String,
        provinceId: String,
        city: String,
        cityId: String,
        area: String,
        areaId: String,
        addr: String,
        mobile: String,
        commonAddr: Int
    ) {
        val json = JSONObject()
        json.put("userId",userId)
        json.put("receiver",receiver)
        json.put("province",province)
        json.put("provinceId",provinceId)
        json.put("city",city)
        json.put("cityId",cityId)
        json.put("area",area)
        json.put("areaId",areaId)
        json.put("addr",addr)
        json.put("mobile",mobile)
        // commonAddr is an Int, so it is written as a JSON number while every other field goes in
        // as a string.
        json.put("commonAddr",commonAddr)
        startHttp {
            val resp = apiInterface().addAddr(retrofits.getRequestBody(json.toString()))
            resp.getCodeStatus(addressData,nowData)
        }
    }

    val addressListData: MutableLiveData<RespBody<List<AddressBean>>> by lazy {
        MutableLiveData<RespBody<List<AddressBean>>>()
    }

    /**
     * isShowLoading defaults to true, so a caller passes false only to change what startHttp is
     * given.
     */
    fun addressList(userId: String, isShowLoading: Boolean = true) {
        val json = JSONObject()
        json.put("userId",userId)
        startHttp(isShowLoading) {
            val resp = apiInterface().addressList(retrofits.getRequestBody(json.toString()))
            resp.getCodeStatus(addressListData,nowData)
        }
    }

    val delAddressData: MutableLiveData<RespBody<String>> by lazy {
        MutableLiveData<RespBody<String>>()
    }

    fun delAddress(userId: String, addrId:String) {
        val json = JSONObject()
        json.put("addrId",addrId)
        json.put("userId",userId)
        startHttp {
            val resp = apiInterface().delAddress(retrofits.getRequestBody(json.toString()))
            resp.getCodeStatus(delAddressData,nowData)
        }
    }

    val defaultAddressData: MutableLiveData<RespBody<String>> by lazy {
        MutableLiveData<RespBody<String>>()
    }

    fun defaultAddr(userId: String, addrId: String, isShowLoading: Boolean = true) {
        val json = JSONObject()
        json.put("addrId",addrId)
        json.put("userId",userId)
        startHttp(isShowLoading) {
            val resp = apiInterface().defaultAddr(retrofits.getRequestBody(json.toString()))
            resp.getCodeStatus(defaultAddressData,nowData)
        }
    }

    /**
     * Sends the same fields as addAddr plus addrId, which selects the existing address to change.
     */
    fun updateAddr(
        addrId: String,
        userId: String,
        receiver: String,
        province: String,
        provinceId: String,
        city: String,
        cityId: String,
        area: String,
        areaId: String,
        addr: String,
        mobile: String,
        commonAddr: Int
    ) {
        val json = JSONObject()
        json.put("addrId",addrId)
        json.put("userId",userId)
        json.put("receiver",receiver)
        json.put("province",province)
        json.put("provinceId",provinceId)
        json.put("city",city)
        json.put("cityId",cityId)
        json.put("area",area)
        json.put("areaId",areaId)
        json.put("addr",addr)
        json.put("mobile",mobile)
        json.put("commonAddr",commonAddr)
        startHttp {
            val resp = apiInterface().updateAddr(retrofits.getRequestBody(json.toString()))
            // Results land in addressData, the same LiveData addAddr uses, so its observers handle
            // edits and additions alike.
            resp.getCodeStatus(addressData,nowData)
        }
    }
}
