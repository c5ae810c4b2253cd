/*
 * Order-related screen model that sends shopping-order requests and hands each response to its own
 * LiveData field: lists and details, confirming receipt, reviews, refunds and return shipping,
 * image uploads, logistics lookups, chat messages, service period and paid goods. Every public
 * method follows the same path: it builds its parameters, usually as a JSONObject turned into a
 * request body through retrofits.getRequestBody, and calls an apiInterface endpoint inside a
 * startHttp lambda. It then passes the response, the matching field and nowData to getCodeStatus.
 * Fields are not shared between methods, so one observer per field sees the results of exactly one
 * endpoint.
 */
package com.weltero.shopping.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.ExpressAutoBean
import com.weltero.network.model.ExpressBean
import com.weltero.network.model.ExpressCompanyBean
import com.weltero.network.model.PayGoodsBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.ShopChatBean
import com.weltero.network.model.ShopOrderDetailBean
import com.weltero.network.model.ShopOrderListBean
import java.io.File
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each LiveData below is created by lazy on first access, so an unobserved result field costs
 * nothing until a caller or getCodeStatus touches it.
 */
class ShoppingOrderVm : BaseVm() {


    //订单列表
    val shopOrderListData: MutableLiveData<RespBody<ShopOrderListBean>> by lazy { MutableLiveData() }

    //订单详情
    val shopOrderDetailData: MutableLiveData<RespBody<ShopOrderDetailBean>> by lazy { MutableLiveData() }

    //退款结果
    val shopOrderRefundData: MutableLiveData<RespBody<String>> by lazy { MutableLiveData() }

    //上传图片接口结果
    val imageLive: MutableLiveData<RespBody<List<String>>> by lazy { MutableLiveData() }

    //评价
    val shopOrderEvaluateData: MutableLiveData<RespBody<String>> by lazy { MutableLiveData() }

    //查询物流数据
    val expressData: MutableLiveData<RespBody<List<ExpressBean>>> by lazy { MutableLiveData() }

    //消息列表
    val shopChatLiveData: MutableLiveData<RespBody<ShopChatBean>> by lazy { MutableLiveData() }

    //自动识别物流公司
    val expressAutoData: MutableLiveData<RespBody<List<ExpressAutoBean>>> by lazy { MutableLiveData() }

    //物流公司分页
    val expressCompanyData: MutableLiveData<RespBody<ExpressCompanyBean>> by lazy { MutableLiveData() }

    //退货物流绑定
    val refundGoodExpressInfoData: MutableLiveData<RespBody<String>> by lazy { MutableLiveData() }

    //查询服务有效期
    val servicePeriodData: MutableLiveData<RespBody<String>> by lazy { MutableLiveData() }

    //确认收货结果
    val confirmOrderData: MutableLiveData<RespBody<String>> by lazy { MutableLiveData() }

    //自动回复结果
    val autoSendData: MutableLiveData<RespBody<String>> by lazy { MutableLiveData() }

    val payGoodsObservable: MutableLiveData<RespBody<PayGoodsBean>> by lazy { MutableLiveData() }

    /**
     * The property and the method tongueGetOrderInfo share one name; Kotlin keeps them apart
     * because one is called and the other is read.
     */
    val tongueGetOrderInfo: MutableLiveData<RespBody<CancerGoodsBean>> by lazy { MutableLiveData() }

    //订单列表
    fun getShopOrderList(userId: String?, pageNum: Int, prodName: String, status: String) {
        // Only the list request passes isShowLoading = false among the paged calls. pageSize comes
        // from Const.PAGE_SIZE, so paging stays in step with the rest of the app. If userId is
        // null, org.json's put removes the key, and the body has no userId at all.
        startHttp(isShowLoading = false, http = {
            val json = JSONObject()
            json.put("userId", userId)
            json.put("pageNum", pageNum)
            json.put("pageSize", Const.PAGE_SIZE)
            json.put("prodName", prodName)
            json.put("status", status)
            val o = apiInterface().shopOrderList(
                retrofits.getRequestBody(json.toString())
            )
            o.getCodeStatus(shopOrderListData, nowData)
        })
    }

    //订单详情
    fun getShopOrderDetail(orderNumber: String) {
        // The order number is passed straight to the endpoint rather than wrapped in a JSON body.
        startHttp(isShowLoading = true, http = {
            val o = apiInterface().shopOrderDetail(orderNumber)
            o.getCodeStatus(shopOrderDetailData, nowData)
        })
    }

    //获取消息列表
    fun shopChat() {
        // The body is always the empty object "{}". No filter or paging is sent.
        val json = JSONObject()
        startHttp(http = {
            val o = apiInterface().shopChat(retrofits.getRequestBody(json.toString()))
            o.getCodeStatus(shopChatLiveData, nowData)
        })
    }

    //消息自动回复
    fun msgAutoSend(
        type: String,
        shopImg: String,
        shopName: String,
        shopSpec: String,
        shopPrice: String,
        shopID: String,
        userId: String,
        sysUserId: String,
        intro: String,
        prodType: String
    ) {
        // The JSON is built before startHttp and captured by the lambda. All ten arguments are
        // sent as strings under the same key names.
        val json = JSONObject()
        json.put("type", type)
        json.put("shopImg", shopImg)
        json.put("shopName", shopName)
        json.put("shopSpec", shopSpec)
        json.put("shopPrice", shopPrice)
        json.put("shopID", shopID)
        json.put("userId", userId)
        json.put("sysUserId", sysUserId)
        json.put("intro", intro)
        json.put("prodType", prodType)
        // No loading indicator is shown for the automatic reply, unlike confirmOrders and
        // orderEvaluate.
        startHttp(isShowLoading = false, http = {
            val o = apiInterface().msgAutoSend(retrofits.getRequestBody(json.toString()))
            o.getCodeStatus(autoSendData, nowData)
        })
    }

    //确认收货
    fun confirmOrders(orderNumber: String) {
        startHttp(isShowLoading = true, http = {
            val o = apiInterface().confirmOrders(orderNumber)
            o.getCodeStatus(confirmOrderData, nowData)
        })
    }

    //订单评价
    fun orderEvaluate(
        prodId: String,
        orderItemId: String,
        userId: String,
        content: String,
        describeScore: Int,
        logisticsScore: Int,
        serviceScore: Int,
        imgUrlList: List<String>
    ) {
        // The three scores are sent as numbers. imgUrlList is wrapped in a JSONArray, so the
        // server gets a JSON array, not the comma string used by refundGood.
        startHttp(isShowLoading = true, http = {
            val json = JSONObject()
            json.put("prodId", prodId)
            json.put("orderItemId", orderItemId)
            json.put("userId", userId)
            json.put("content", content)
            json.put("describeScore", describeScore)
            json.put("serviceScore", serviceScore)
            json.put("logisticsScore", logisticsScore)
            json.put("imgUrlList", JSONArray(imgUrlList))
            val o = apiInterface().orderEvaluate(
                retrofits.getRequestBody(json.toString())
            )
            o.getCodeStatus(shopOrderEvaluateData, nowData)
        })
    }

    //上传本地图片，已是网络地址的跳过
    fun uploadImagesFile(path: List<String>) {
        // With an empty list no request is made, and imageLive gets no new value from this call.
        if (path.isEmpty()) return
        val partList = arrayListOf<MultipartBody.Part>()
        for (p in path) {
            if (p.contains("http")) continue
            // Each remaining local file becomes one multipart part under the form name "files",
            // with the file's own name as filename.
            val f = File(p)
            partList.add(
                MultipartBody.Part.createFormData(
                    "files",
                    f.name,
                    retrofits.getMultiPartFileRb(f)
                )
            )
        }
        // If every path was remote, no request is sent. A caller waiting on imageLive must then
        // use its existing URLs directly.
        if (partList.isEmpty()) return
        startHttp(http = {
            val o = apiInterface().uploadImagesFile(partList)
            o.getCodeStatus(imageLive, nowData)
        })
    }

    //退款申请
    fun refundApply(
        orderNumber: String, orderItemId: String,
        refundAmount: Double, applyType: Int,
        goodsNum: Int
    ) {
        // refundAmount goes into the body as a JSON number and is not formatted as a string.
        startHttp(isShowLoading = true, http = {
            val json = JSONObject()
            json.put("orderNumber", orderNumber)
            json.put("orderItemId", orderItemId)
            json.put("refundAmount", refundAmount)
            json.put("applyType", applyType)
            json.put("goodsNum", goodsNum)
            val o = apiInterface().refundApply(retrofits.getRequestBody(json.toString()))
            o.getCodeStatus(shopOrderRefundData, nowData)
        })
    }

    //查询物流
    fun queryExpress(expressNo: String) {
        // The waybill number is passed as the endpoint argument; the result is a list of
        // ExpressBean in expressData.
        startHttp(isShowLoading = true, http = {
            val o = apiInterface().queryExpress(expressNo)
            o.getCodeStatus(expressData, nowData)
        })
    }

    /**
     * Matches the courier for a waybill number quietly, without a loading indicator, and fills
     * expressAutoData.
     */
    fun expressAutoNumber(expressNo: String) {
        startHttp(isShowLoading = false, http = {
            val o = apiInterface().expressAutoNumber(expressNo)
            o.getCodeStatus(expressAutoData, nowData)
        })
    }

    /**
     * Asks for page 1 with pageSize 10000, so the whole matching company list comes back in one
     * response.
     */
    fun expressPageList(commanyName: String) {
        startHttp(isShowLoading = false, http = {
            val json = JSONObject()
            json.put("pageNum", 1)
            json.put("pageSize", 10000)
            json.put("commanyName", commanyName)
            val o = apiInterface().expressPageList(
                retrofits.getRequestBody(json.toString())
            )
            o.getCodeStatus(expressCompanyData, nowData)
        })
    }

    /**
     * Sends the return-shipment details for an order, with its photos as one comma-joined string.
     */
    fun refundGood(
        orderNumber: String,
        expressNo: String,
        expressName: String,
        buyerMsg: String,
        phone: String,
        imageList: List<String>
    ) {
        startHttp(isShowLoading = true, http = {
            val json = JSONObject()
            json.put("orderNumber", orderNumber)
            json.put("expressNo", expressNo)
            json.put("expressName", expressName)
            json.put("buyerMsg", buyerMsg)
            json.put("phone", phone)
            // 图片地址以逗号拼接
            val sb = StringBuilder()
            for ((i, item) in imageList.withIndex()) {
                // A comma is added only after items that are not last. For example,
                // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg", and a single item gets no comma.
                sb.append(item)
                if (i != imageList.size - 1) {
                    sb.append(",")
                }
            }
            json.put("photoFiles", sb.toString())
            val o = apiInterface().refundGood(retrofits.getRequestBody(json.toString()))
            o.getCodeStatus(refundGoodExpressInfoData, nowData)
        })
    }

    /**
     * Note the argument order at the call: userId comes before funcType, and day is sent as a
     * string, e.g. 30 becomes "30".
     */
    fun getServicePeriod(type: Int, funcType: Int, userId: String, day: Int) {
        startHttp(http = {
            val o = apiInterface().getServicePeriod(type, userId, funcType, day.toString())
            o.getCodeStatus(servicePeriodData, nowData)
        })
    }

    /**
     * Sends the empty JSON object "{}" as its body and leaves isShowLoading at startHttp's
     * default.
     */
    fun getPayGood() {
        startHttp(http = {
            apiInterface().getPayGood(retrofits.getRequestBody(JSONObject().toString()))
                .getCodeStatus(payGoodsObservable, nowData)
        })
    }

    /**
     * The only body field is orderNo. The result goes to the property of the same name.
     */
    fun tongueGetOrderInfo(orderNo: String) {
        startHttp(http = {
            val json = JSONObject()
            json.put("orderNo", orderNo)
            apiInterface().tongueGetOrderInfo(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(tongueGetOrderInfo, nowData)
        })
    }
}
