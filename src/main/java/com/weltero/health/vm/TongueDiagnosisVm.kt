/*
 * Keeps one LiveData per tongue-diagnosis request, plus a method for each request that builds the
 * request and publishes the response into that LiveData. Every method runs its call inside
 * startHttp(false) and passes the resulting RespBody to getCodeStatus along with its target
 * LiveData and nowData. Observers therefore read results from the fields, never from return
 * values. Most requests send a JSON object turned into a body by retrofits.getRequestBody, while
 * image upload sends multipart parts instead. No method here calls another.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.InterestCodeListBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.PayBean
import com.weltero.network.model.PayGoodsBean
import com.weltero.network.model.PayServiceGoodModeListBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SelectedAnswerBean
import com.weltero.network.model.TongueFreeOrderBean
import java.io.File
import okhttp3.MultipartBody
import org.json.JSONObject

class TongueDiagnosisVm : BaseVm() {
    /**
     * Each field is built lazily on first access, so the observing screen and the request method
     * that fills it share one instance.
     */
    val payGoodsObservable by lazy {
        MutableLiveData<RespBody<PayGoodsBean>>()
    }
    val payObservable by lazy {
        MutableLiveData<RespBody<PayBean>>()
    }

    val cancerGoodsBeanObservable by lazy {
        MutableLiveData<RespBody<List<CancerGoodsBean>>>()
    }

    /**
     * Receives the single order returned by tongueGetOrderInfo, while cancerGoodsBeanObservable
     * receives the paged list from tongueOrderList.
     */
    val orderInfo by lazy {
        MutableLiveData<RespBody<CancerGoodsBean>>()
    }
    val haveOrder by lazy {
        MutableLiveData<RespBody<Boolean>>()
    }

    val upDateInfo by lazy {
        MutableLiveData<RespBody<Any>>()
    }

    val questionInfo by lazy {
        MutableLiveData<RespBody<Any>>()
    }

    val imagePath by lazy {
        MutableLiveData<RespBody<List<String>>>()
    }
    val payModeListData by lazy {
        MutableLiveData<RespBody<List<PayServiceGoodModeListBean>>>()
    }
    val userServiceCodeListLive by lazy {
        MutableLiveData<RespBody<PaingBean<InterestCodeListBean>>>()
    }

    val expCountLiveData by lazy {
        MutableLiveData<RespBody<Int>>()
    }

    val freeOrder by lazy {
        MutableLiveData<RespBody<TongueFreeOrderBean>>()
    }

    fun getTongueGoods() {
        startHttp(false) {
            apiInterface().getTongueGoods()
            val resp = apiInterface().getTongueGoods()
            resp.getCodeStatus(payGoodsObservable, nowData)
        }
    }

    fun getTongueExpCount() {
        startHttp(false) {
            val resp = apiInterface().getTongueExpCount()
            resp.getCodeStatus(expCountLiveData, nowData)
        }
    }

    fun createFreeOrder() {
        startHttp(false) {
            val resp = apiInterface().createFreeTongueOrder()
            resp.getCodeStatus(freeOrder, nowData)
        }
    }

    /**
     * The goods id and the payment flag go into one JSON body, and the payment response lands in
     * payObservable.
     */
    fun payTongueOrder(goodsId: String, isWeChatPay: Boolean) {
        startHttp(false) {
            val json = JSONObject()
            json.put("goodsId", goodsId)
            json.put("isWeChatPay", isWeChatPay)
            apiInterface().payTongueOrder(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(payObservable, nowData)
        }
    }

    /**
     * The page size always comes from Const.PAGE_SIZE. For example, tongueOrderList(2) sends
     * pageNum 2 and pageSize but no status key, because status is only added when it is non-null.
     */
    fun tongueOrderList(page: Int, status: Int? = null) {
        startHttp(false) {
            val json = JSONObject()
            json.put("pageNum", page)
            json.put("pageSize", Const.PAGE_SIZE)
            status?.let {
                json.put("status", status)
            }
            val resp = apiInterface().tongueOrderList(retrofits.getRequestBody(json.toString()))
            resp.getCodeStatus(cancerGoodsBeanObservable, nowData)
        }
    }

    /**
     * Unlike the other calls, the answers list is handed to the API as is, with no JSON body built
     * here.
     */
    fun tongueInquiry(outId: String, datas: List<SelectedAnswerBean>) {
        startHttp(false) {
            apiInterface().tongueInquiry(outId, datas).getCodeStatus(questionInfo, nowData)
        }
    }

    /**
     * All six values are sent as strings, age included, under the key names shown, and the reply
     * goes to upDateInfo.
     */
    fun updateTongueOrder(orderNo: String, sex:String, age:String, realName:String, imageUrl: String, backImageUrl:String) {
        startHttp(false) {
            val json = JSONObject()
            json.put("orderNo", orderNo)
            json.put("sex", sex)
            json.put("age", age)
            json.put("realName", realName)
            json.put("imageUrl", imageUrl)
            json.put("backImageUrl", backImageUrl)
            apiInterface().updateTongueOrder(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(upDateInfo, nowData)
        }
    }

    fun uploadImagesFiles(path: List<String>) {
        // An empty list returns before any request, so imagePath keeps whatever value it had.
        if (path.isEmpty()) return

        val list = mutableListOf<MultipartBody.Part>()
        path.forEach {
            // Remote images are already uploaded
            if (it.contains("http")) {
                return@forEach
            }
            val file = File(it)
            // Every local file becomes a part under the same form field name "files", with the
            // file's own name.
            list.add(MultipartBody.Part.createFormData("files", file.name, retrofits.getMultiPartFileRb(file)))
        }
        // For example, a list holding one http path and one local path uploads a single part. A
        // list of only http paths returns here without a request.
        if (list.isEmpty()) return
        startHttp(false) {
            apiInterface().uploadImagesFile(list).getCodeStatus(imagePath, nowData)
        }
    }

    fun tongueGetOrderInfo(orderNo: String) {
        startHttp(false) {
            val json = JSONObject()
            json.put("orderNo", orderNo)
            apiInterface().tongueGetOrderInfo(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(orderInfo, nowData)
        }
    }
    /**
     * The body is an empty JSON object, so the server decides the answer without any parameters
     * from this method.
     */
    fun tongueHasNoFinishOrder() {
        startHttp(false) {
            val json = JSONObject()
            apiInterface().tongueHasNoFinishOrder(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(haveOrder, nowData)
        }
    }
    /**
     * The type goes to the API as its decimal string, for example 3 becomes "3", rather than
     * inside a JSON body.
     */
    fun getServiceGoodsPayWayList(type: Int) {
        startHttp (false) {
            apiInterface().getServiceGoodsPayWayList(type.toString()).getCodeStatus(payModeListData, nowData)
        }
    }


    /**
     * Paged like tongueOrderList, but codeType is always included.
     */
    fun userServiceCodeList(codeType: Int, pageNum: Int) {
        startHttp(false) {
            val json = JSONObject()
            json.put("pageNum", pageNum)
            json.put("pageSize", Const.PAGE_SIZE)
            json.put("codeType", codeType)
            apiInterface().userServiceCodeList(
                retrofits.getRequestBody(json.toString())
            )
                .getCodeStatus(userServiceCodeListLive, nowData)
        }
    }
}
