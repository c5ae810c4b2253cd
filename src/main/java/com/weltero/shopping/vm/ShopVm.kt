/*
 * Wraps the shop's HTTP calls in one view model: product lists and details, orders paid normally
 * or with points, virtual-order checks, addresses, points, daily sign-in, chat, auto-sent product
 * messages, payment modes, categories and cart operations. Each request method builds its body,
 * usually a JSONObject turned into a request body by retrofits, then passes a block to startHttp.
 * Inside that block the response goes to getCodeStatus together with one dedicated MutableLiveData
 * field, so screens observe those fields instead of receiving return values. mallOrder takes
 * ShopCartItemDiscount items, a type nested in CartGoodBean, which is also the element type of
 * shopCartData.
 */
package com.weltero.shopping.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.AddressBean
import com.weltero.network.model.CartGoodBean
import com.weltero.network.model.CommodityClassifyBean
import com.weltero.network.model.DaySignBean
import com.weltero.network.model.GoodDetailBean
import com.weltero.network.model.IntegralExchangeBean
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.model.PayModeListBean
import com.weltero.network.model.PayServiceGoodModeListBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.ScoreBean
import com.weltero.network.model.ShopChatBean
import com.weltero.network.model.ShopListBean
import org.json.JSONArray
import org.json.JSONObject

class ShopVm : BaseVm() {

    /**
     * Each field is created by lazy on first access, so an observer and the request method that
     * fills it always share the same instance.
     */
    val goodDetailBeanLiveData by lazy {
        MutableLiveData<RespBody<GoodDetailBean>>()
    }

    val payLiveData by lazy {
        MutableLiveData<RespBody<OpenOrRenewBean>>()
    }

    val addressListData by lazy {
        MutableLiveData<RespBody<List<AddressBean>>>()
    }

    val integralExchangeData by lazy {
        MutableLiveData<RespBody<IntegralExchangeBean>>()
    }
    val scoreLive by lazy {
        MutableLiveData<RespBody<ScoreBean>>()
    }

    val prodPageMode by lazy {
        MutableLiveData<RespBody<ShopListBean>>()
    }

    val shopChatLiveData by lazy {
        MutableLiveData<RespBody<ShopChatBean>>()
    }

    val autoSendData by lazy {
        MutableLiveData<RespBody<String>>()
    }

    val checkVirtuallyOrderData by lazy {
        MutableLiveData<RespBody<String>>()
    }

    val payModeData by lazy {
        MutableLiveData<RespBody<List<PayModeListBean>>>()
    }

    val commodityClassifyData by lazy {
        MutableLiveData<RespBody<List<CommodityClassifyBean>>>()
    }
    val shopCartOperateData by lazy {
        MutableLiveData<RespBody<Any>>()
    }
    val shopCartData by lazy {
        MutableLiveData<RespBody<List<CartGoodBean>>>()
    }

    val deleteCartLiveData by lazy {
        MutableLiveData<RespBody<Any>>()
    }
    val checkAllData by lazy {
        MutableLiveData<RespBody<Any>>()
    }

    val daySignLiveData by lazy {
        MutableLiveData<RespBody<DaySignBean>>()
    }
    val payModeListData by lazy {
        MutableLiveData<RespBody<List<PayServiceGoodModeListBean>>>()
    }
    /**
     * TODO(商品列表)
     */
    fun prodPage(
        pageNum: Int,
        proType: Int,
        searchName: String,
        classifyId : String,
        isSHowDialog: Boolean = false
    ) {
        // The caller's proType is sent under the key "prodType", and the page size is always
        // Const.PAGE_SIZE, never a caller value.
        val json = JSONObject()
        json.put("pageNum", pageNum)
        json.put("pageSize", Const.PAGE_SIZE)
        json.put("prodType", proType)
        json.put("prodName", searchName)
        // TextUtils.isEmpty is true for null or "", so an empty classifyId leaves the key out and
        // the list is not filtered by category.
        if (!TextUtils.isEmpty(classifyId)){
            json.put("classifyId", classifyId)
        }
        // The caller's isSHowDialog flag is the first argument to startHttp. Most other methods
        // here pass false or omit it.
        startHttp(isSHowDialog, { apiInterface().run { prodPage(retrofits.getRequestBody(json.toString())) }.getCodeStatus(prodPageMode, nowData) })
    }

    /**
     * TODO(商品详情)
     */
    fun getProdDetailById(
        id: String
    ) {
        // The id goes straight to the API call with no JSON body.
        startHttp(false, { apiInterface().run { getProdDetailById(id) }.getCodeStatus(goodDetailBeanLiveData, nowData) })
    }

    /**
     * TODO(挂单)
     */
    fun mallOrder(
        userId: String,
        type: String,
        orderNumber: String,
        total: String,
        orderType: Int,
        actualTotal: String,
        productNums: String,
        addrId: String,
        goodDetailBean: GoodDetailBean?,
        productTotalAmount: String,
        skuId: String,
        freightAmount: String,
        goodList: List<CartGoodBean.ShopCartItemDiscount>,
    ) {
        // The caller's type is sent as "channelName", and orderItems is filled by one of two
        // branches below.
        val json = JSONObject()
        with(json) {
            put("userId", userId)
            put("channelName", type)
            put("total", total)
            put("orderType", orderType)
            put("actualTotal", actualTotal)
            put("productNums", productNums)
            put("addrId", addrId)
            put("freightAmount", freightAmount)
            val array = JSONArray()
            // A non-empty goodList means a cart checkout. In that case goodDetailBean, skuId and
            // productTotalAmount are ignored, and every item's fields come from the cart entry.
            if (goodList.size > 0) {
                val ids = goodList.map {
                    it.basketId
                }
                // basketIds lists the basketId of every cart entry, in goodList order, and is only
                // sent in the cart branch.
                val tempList = JSONArray()
                for (id in ids) {
                    tempList.put(id)
                }
                json.put("basketIds", tempList)
                goodList.forEach {
                    val j = JSONObject()
                    with(j) {
                        put("shopId", it.shopId)
                        put("prodId", it.prodId)
                        put("skuId", it.sku.skuId)
                        put("prodCount", it.prodCount)
                        // The line total is computed here as count times unit price. For example,
                        // prodCount 3 and price 20 give 60.
                        put("productTotalAmount", it.prodCount * it.price)
                    }
                    array.put(j)
                }
            } else {
                // In the direct-buy branch there is one item, and basketIds is not sent. Android's
                // JSONObject.put drops a key when its value is null, so a null goodDetailBean
                // leaves out shopId and prodId. Here prodCount is the productNums string, not a
                // number.
                val j = JSONObject()
                with(j) {
                    put("shopId", goodDetailBean?.shopId)
                    put("prodId", goodDetailBean?.prodId)
                    put("skuId", skuId)
                    put("prodCount", productNums)
                    put("productTotalAmount", productTotalAmount)
                }
                array.put(j)
            }
            put("orderItems", array)
        }
        startHttp { apiInterface().run { mallOrder(retrofits.getRequestBody(json.toString())) }.getCodeStatus(payLiveData, nowData) }
    }

    /**
     * TODO(积分兑换)
     */
    fun integralOrder(
        userId: String,
        total: String,
        orderType: Int,
        actualTotal: String,
        productNums: String,
        addrId: String,
        goodDetailBean: GoodDetailBean,
        productTotalAmount: String,
        skuId: String
    ) {
        // The body has the same shape as the direct-buy branch of mallOrder, but without
        // channelName or freightAmount. goodDetailBean is non-null here.
        val json = JSONObject()
        with(json) {
            put("userId", userId)
            put("total", total)
            put("orderType", orderType)
            put("actualTotal", actualTotal)
            put("productNums", productNums)
            put("addrId", addrId)
            val array = JSONArray()
            val j = JSONObject()
            with(j) {
                put("shopId", goodDetailBean.shopId)
                put("prodId", goodDetailBean.prodId)
                put("skuId", skuId)
                put("prodCount", productNums)
                put("productTotalAmount", productTotalAmount)
                // Name, picture and unit price are copied from goodDetailBean into the item
                // alongside its ids.
                put("prodName", goodDetailBean.prodName)
                put("pic", goodDetailBean.pic)
                put("price", goodDetailBean.price)
            }
            array.put(j)
            put("orderItems", array)
        }
        startHttp { apiInterface().run { integralOrder(retrofits.getRequestBody(json.toString())) }.getCodeStatus(integralExchangeData, nowData) }
    }

    /**
     * TODO(检查虚拟订单是否可以下单)
     */
    fun checkVirtuallyOrder(userId: String, prodId: String, orderType: Int) {
        // Only prodId is set in the single order item. The other order fields are not sent for
        // this check.
        val json = JSONObject()
        with(json) {
            put("userId", userId)
            put("orderType", orderType)
            val array = JSONArray()
            val j = JSONObject()
            j.put("prodId", prodId)
            array.put(j)
            put("orderItems", array)
        }
        startHttp { apiInterface().run { checkVirtuallyOrder(retrofits.getRequestBody(json.toString())) }.getCodeStatus(checkVirtuallyOrderData, nowData) }
    }


    /**
     * pageSize defaults to 20 here, not Const.PAGE_SIZE.
     */
    fun getScore(pageNum: Int, pageSize: Int = 20) { startHttp { apiInterface().run { getScore(retrofits.getRequestBody(JSONObject().put("pageNum", pageNum).put("pageSize", pageSize).toString())) }.getCodeStatus(scoreLive, nowData) } }
    /**
     * TODO(每日签到)
     */
    fun daySign(pageNum: Int) {
        // This request is made with no body.
        startHttp { apiInterface().run { daySign() }.getCodeStatus(daySignLiveData, nowData) }
    }


    /**
     * TODO(获取收货地址列表)
     */
    fun addressList(userId: String) {
        // The body holds only userId.
        val json = JSONObject()
        json.put("userId", userId)
        startHttp { apiInterface().run { addressList(retrofits.getRequestBody(json.toString())) }.getCodeStatus(addressListData, nowData) }
    }

    fun shopChat() {
        // The empty object serialises to "{}", so the request carries no parameters.
        val json = JSONObject()
        startHttp(false, { apiInterface().run { shopChat(retrofits.getRequestBody(json.toString())) }.getCodeStatus(shopChatLiveData, nowData) })
    }

    /**
     * TODO(消息自动发送)
     */
    fun msgAutoSend(
        type: String,
        shopImg: String,
        shopName: String,
        shopSpec: String,
        shopPrice: String,
        shopID: String,
        userId: String,
        sysUserId: String,
        intro:String,
        prodType:String,
        integralPayType: String = "",
        integral: String = "",
    ) {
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
        // integralPayType is sent only when it equals "2". Any other value, including the empty
        // default, is left out.
        if (!TextUtils.isEmpty(integralPayType) && integralPayType == "2") {
            json.put("integralPayType", integralPayType)
        }
        // integral is sent whenever it is non-empty, whatever integralPayType was.
        if (!TextUtils.isEmpty(integral)) {
            json.put("integral", integral)
        }
        startHttp(false, { apiInterface().run { msgAutoSend(retrofits.getRequestBody(json.toString())) }.getCodeStatus(autoSendData, nowData) })
    }

    fun getPayModeRequest(prodId : String) {
        // prodId is passed directly to the API call, not wrapped in JSON.
        startHttp { apiInterface().run { getPayMode(prodId) }.getCodeStatus(payModeData, nowData) }
    }

    /**
     * TODO(该接口获取平台服务付费类商品的付费方式列表)
     */
    fun getServiceGoodsPayWayList(type : Int) {
        // The numeric type is converted to a string before the call, so 1 is sent as "1".
        startHttp { apiInterface().run { getServiceGoodsPayWayList(type.toString()) }.getCodeStatus(payModeListData, nowData) }
    }

    fun getCommodityClassifyRequest(classify : Int){
        startHttp(false, {
            // The body is built inside the block handed to startHttp, so it is created only when
            // that block runs. The category id goes under the key "assortId".
            val json = JSONObject()
            json.put("assortId", classify)
            apiInterface().run { getCommodityClassify(retrofits.getRequestBody(json.toString())) }.getCodeStatus(commodityClassifyData, nowData) })
    }

    fun shopCartOperate(prodId : String, skuId : String, shopId : String, count : Int, basketId : String, checked : Int = 0){
        startHttp(false, {
            val json = JSONObject()
            json.put("prodId", prodId)
            json.put("skuId", skuId)
            json.put("shopId", shopId)
            json.put("count", count)
            // An empty basketId leaves the key out, while count and checked are always sent.
            // checked defaults to 0.
            if (!TextUtils.isEmpty(basketId)){
                json.put("basketId", basketId)
            }
            json.put("checked", checked)
            apiInterface().run { shopCartOperate(retrofits.getRequestBody(json.toString())) }.getCodeStatus(shopCartOperateData, nowData) })
    }

    fun shopCartInfoList(prodName : String){
        startHttp(false, {
            val json = JSONObject()
            // prodName is always sent, even when empty.
            json.put("prodName", prodName)
            apiInterface().run { shopCartInfoList(retrofits.getRequestBody(json.toString())) }.getCodeStatus(shopCartData, nowData) })
    }

    fun shopCartDelete(list : List<String>){
        startHttp(false, {
           // The body is a bare JSON array of ids, not an object. For example, ["a","b"] is sent
           // as is, and an empty list sends "[]".
           val json = JSONArray()
            list.forEach {
                json.put(it)
            }
            apiInterface().run { shopCartDelete(retrofits.getRequestBody(json.toString())) }.getCodeStatus(deleteCartLiveData, nowData) })
    }

    fun shopCartSelectAll(checked : Int){
        startHttp(false, {
            val json = JSONObject()
            // The single checked value is sent on its own. It applies to the whole cart rather
            // than to named items.
            json.put("checked", checked)
            apiInterface().run { shopCartSelectAll(retrofits.getRequestBody(json.toString())) }.getCodeStatus(checkAllData, nowData) })
    }

}
