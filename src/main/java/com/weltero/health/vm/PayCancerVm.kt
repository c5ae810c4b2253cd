/*
 * A view model that sends payment, order, upload, delete and record requests to the API and
 * publishes each response into its own lazily created MutableLiveData. Inside startHttp, most
 * methods build a JSONObject, turn it into a string, wrap it with retrofits.getRequestBody and
 * pass the call's result to getCodeStatus along with the target LiveData and nowData. The upload
 * methods first turn local file paths into multipart parts. Some LiveData are shared:
 * payTongueOrder and payUrl both post to payObservable, the two list uploads both post to
 * uploadImage, and deleteImages and deleteQuestion both post to deleteOb, so observers can't tell
 * from the value alone which call produced it.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.CollectBloodBean
import com.weltero.network.model.FileSelectDetailBean
import com.weltero.network.model.ImageBean
import com.weltero.network.model.InterestCodeListBean
import com.weltero.network.model.LastIntegralBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.PayBean
import com.weltero.network.model.PayGoodsBean
import com.weltero.network.model.PayServiceGoodModeListBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SelectFilesBean
import java.io.File
import okhttp3.MultipartBody
import org.json.JSONObject

class PayCancerVm : BaseVm() {

    /**
     * Receives results from both payTongueOrder and payUrl.
     */
    val payObservable: MutableLiveData<RespBody<PayBean>> by lazy { MutableLiveData() }
    val payGoodsObservable: MutableLiveData<RespBody<PayGoodsBean>> by lazy { MutableLiveData() }
    /**
     * The uploadSign method has the same name as this property and posts its result here.
     */
    val uploadSign: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }
    val uploadImage: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }
    val cancerGoodsBeanObservable: MutableLiveData<RespBody<List<CancerGoodsBean>>> by lazy { MutableLiveData() }
    val saveObservable: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }
    val getBloodObservable: MutableLiveData<RespBody<PaingBean<CollectBloodBean>>> by lazy { MutableLiveData() }
    val deleteOb: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }
    val deleteImageOb: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }
    val isCanReservationOb: MutableLiveData<RespBody<String>> by lazy { MutableLiveData() }
    val orderListData: MutableLiveData<RespBody<PaingBean<CancerGoodsBean>>> by lazy { MutableLiveData() }
    val pdfLiveData: MutableLiveData<RespBody<List<String>>> by lazy { MutableLiveData() }
    val imageLive: MutableLiveData<RespBody<List<String>>> by lazy { MutableLiveData() }
    val imageBeanLive: MutableLiveData<RespBody<ImageBean>> by lazy { MutableLiveData() }
    val payModeListData: MutableLiveData<RespBody<List<PayServiceGoodModeListBean>>> by lazy { MutableLiveData() }
    val lastIntegralTransLiveData: MutableLiveData<RespBody<LastIntegralBean>> by lazy { MutableLiveData() }


    /**
     * Always sends channelName "EXCHANGE_CODE". When goodsId is null, org.json's put drops the
     * key, so the body holds only channelName and exchangeCode.
     */
    fun payTongueOrder(goodsId: String?, exchangeCode: String) {
        startHttp {
            val map = JSONObject().apply {
                put("goodsId", goodsId)
                put("channelName", "EXCHANGE_CODE")
                put("exchangeCode", exchangeCode)
            }
            apiInterface().payTongueOrder(
                retrofits.getRequestBody(
                    map.toString()
                )
            ).getCodeStatus(payObservable, nowData)
        }
    }

    fun payUrl(goodsId: String?, channelName: String, exchangeCode: String) {
        // With a null or empty goodsId, no request is made and payObservable is left unchanged.
        if (goodsId.isNullOrEmpty()) return
        startHttp {
            val map = JSONObject().apply {
                put("goodsId", goodsId)
                put("channelName", channelName)
                put("exchangeCode", exchangeCode)
            }
            apiInterface().payUrl(
                retrofits.getRequestBody(
                    map.toString()
                )
            ).getCodeStatus(payObservable, nowData)
        }
    }

    fun getPayGood() {
        startHttp {
            // The empty object serializes to "{}", so the request body carries no fields.
            val map = JSONObject().apply { }
            apiInterface().getPayGood(
                retrofits.getRequestBody(
                    map.toString()
                )
            ).getCodeStatus(payGoodsObservable, nowData)
        }
    }

    fun uploadSign(orderNo: String, signatureUrl: String) {
        startHttp {
            val map = JSONObject().apply {
                put("orderNo", orderNo)
                put("signatureUrl", signatureUrl)
            }
            apiInterface().uploadSign(
                retrofits.getRequestBody(
                    map.toString()
                )
            ).getCodeStatus(uploadSign, nowData)
        }
    }

    /**
     * The lists go straight to the API call without being converted here. pdfList defaults to an
     * empty list when the caller has no documents.
     */
    fun uploadImages(
        orderNo: String,
        imageList: MutableList<String>,
        pdfList: MutableList<SelectFilesBean> = mutableListOf()
    ) {
        startHttp {
            apiInterface().uploadImages(orderNo, imageList, pdfList).getCodeStatus(uploadImage, nowData)
        }
    }

    /**
     * Posts to the same uploadImage LiveData as uploadImages, so the two calls can't be told apart
     * by that observer.
     */
    fun uploadCheckImages(
        orderNo: String,
        imageList: List<String>,
        pdfList: List<FileSelectDetailBean> = mutableListOf()
    ) {
        startHttp {
            apiInterface().uploadCheckImages(orderNo, imageList, pdfList).getCodeStatus(uploadImage, nowData)
        }
    }

    /**
     * Uploads a single path as a one-element list under the form field "files", and the result
     * lands in pdfLiveData. An empty path returns before any part is built.
     */
    fun uploadPdfFiles(path: String) {
        if (path.isEmpty()) return
        val list = mutableListOf<MultipartBody.Part>()
        val file = File(path)
        list.add(
            MultipartBody.Part.createFormData(
                "files",
                file.name,
                retrofits.getMultiPartFileRb(file)
            )
        )
        if (list.isEmpty()) return
        startHttp {
            apiInterface().uploadImagesFile(list).getCodeStatus(pdfLiveData, nowData)
        }
    }

    /**
     * Unlike the list overload, this one sends one part under the field "file" (singular) and
     * posts an ImageBean result to imageBeanLive.
     */
    fun uploadImagesFile(path: String) {
        if (path.isEmpty()) return
        val file = File(path)
        val part = MultipartBody.Part.createFormData(
            "file",
            file.name,
            retrofits.getMultiPartFileRb(file)
        )
        startHttp {
            apiInterface().uploadImageFile(part).getCodeStatus(imageBeanLive, nowData)
        }
    }

    /**
     * An empty list returns at once with no request and no LiveData update.
     */
    fun uploadImagesFile(path: MutableList<String>) {
        if (path.isEmpty()) return
        val list = mutableListOf<MultipartBody.Part>()
        path.forEach {
            // already uploaded images are kept as remote urls
            if (it.contains("http")) return@forEach
            val file = File(it)
            list.add(
                MultipartBody.Part.createFormData(
                    "files",
                    file.name,
                    retrofits.getMultiPartFileRb(file)
                )
            )
        }
        // If every entry contained "http", nothing is left to send, so no request runs. For
        // example, with one remote entry and one local path, only the local file is uploaded.
        if (list.isEmpty()) return
        startHttp {
            apiInterface().uploadImagesFile(list).getCodeStatus(imageLive, nowData)
        }
    }

    /**
     * The page size always comes from Const.PAGE_SIZE. A null userId drops that key from the JSON.
     */
    fun getOrderList(userId: String?, pageNum: Int) {
        startHttp {
            val map = JSONObject().apply {
                put("userId", userId)
                put("pageNum", pageNum)
                put("pageSize", Const.PAGE_SIZE)
            }
            apiInterface().getOrderList(
                retrofits.getRequestBody(
                    map.toString()
                )
            ).getCodeStatus(orderListData, nowData)
        }
    }

    fun getEstimateRecord() {
        startHttp {
            // Sends an empty JSON body, as getPayGood does.
            val map = JSONObject().apply { }
            apiInterface().getEstimateRecord(
                retrofits.getRequestBody(
                    map.toString()
                )
            ).getCodeStatus(cancerGoodsBeanObservable, nowData)
        }
    }

    /**
     * The status integer is sent as a JSON number next to the name and phone strings.
     */
    fun saveInfo(name: String, status: Int, phone: String) {
        startHttp {
            val map = JSONObject().apply {
                put("name", name)
                put("phone", phone)
                put("status", status)
            }
            apiInterface().saveInfo(
                retrofits.getRequestBody(
                    map.toString()
                )
            ).getCodeStatus(saveObservable, nowData)
        }
    }

    /**
     * Paged the same way as getOrderList, but with no user id in the body.
     */
    fun getBlood(page: Int) {
        startHttp {
            val map = JSONObject().apply {
                put("pageNum", page)
                put("pageSize", Const.PAGE_SIZE)
            }
            apiInterface().getBlood(
                retrofits.getRequestBody(
                    map.toString()
                )
            ).getCodeStatus(getBloodObservable, nowData)
        }
    }

    /**
     * The Long id goes directly to the API call with no JSON body.
     */
    fun deleteImage(images: Long) {
        startHttp {
            apiInterface().deleteImage(images).getCodeStatus(deleteImageOb, nowData)
        }
    }

    fun deleteImages(orderNo: String) {
        startHttp {
            apiInterface().deleteImages(orderNo).getCodeStatus(deleteOb, nowData)
        }
    }

    /**
     * Shares deleteOb with deleteImages, so an observer of deleteOb gets results from both
     * deletions.
     */
    fun deleteQuestion(orderNo: String) {
        startHttp {
            apiInterface().deleteQuestion(orderNo).getCodeStatus(deleteOb, nowData)
        }
    }

    //订单是否可以预约
    fun isCanReservation() {
        // Takes no parameters, and the server's string answer is posted to isCanReservationOb.
        startHttp {
            apiInterface().isCanReservation().getCodeStatus(isCanReservationOb, nowData)
        }
    }

    fun getServiceGoodsPayWayList(type: Int) {
        startHttp {
            // The Int is turned into a string through the template, so 2 is sent as "2".
            apiInterface().getServiceGoodsPayWayList("$type")
                .getCodeStatus(payModeListData, nowData)
        }
    }

    //查询上次积分兑换积分信息
    fun findLastIntegralTrans() {
        // Passes false to startHttp, unlike every other request here, which uses its default
        // argument.
        startHttp(false) {
            apiInterface().findLastIntegralTrans().getCodeStatus(lastIntegralTransLiveData, nowData)
        }
    }

    /**
     * 获取全部服务码
     */
    val userServiceCodeListLive: MutableLiveData<RespBody<PaingBean<InterestCodeListBean>>> by lazy { MutableLiveData() }
    /**
     * Results go to userServiceCodeListLive, declared just above. The body carries codeType along
     * with the usual pageNum and Const.PAGE_SIZE paging fields.
     */
    fun userServiceCodeList(codeType: Int,pageNum: Int) {
        startHttp {
            val params = JSONObject().apply {
                put("pageNum", pageNum)
                put("pageSize", Const.PAGE_SIZE)
                put("codeType", codeType)
            }
            apiInterface().userServiceCodeList(retrofits.getRequestBody(params.toString()))
                .getCodeStatus(userServiceCodeListLive, nowData)
        }
    }
}
