/*
 * Issues the server requests behind kinship members, health-equity purchase and recharge,
 * certificates, earnings and promotion records, volunteer applications, image uploads and bank
 * cards. Each request method builds a JSON body, a multipart part or a plain argument, then runs
 * one apiInterface() call inside a startHttp block. That call's response goes to getCodeStatus
 * together with one of the MutableLiveData fields and nowData, so callers observe those fields
 * instead of getting return values. Some fields are filled by more than one method, such as
 * payObservable by both payment methods, so an observer cannot tell which call produced a value.
 * No method reads a result left by another.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.BalanceDetailsListBean
import com.weltero.network.model.BankCardInfoBean
import com.weltero.network.model.HealthEquityBean
import com.weltero.network.model.ImageBean
import com.weltero.network.model.IncomeDetailsListBean
import com.weltero.network.model.IncomeRuleBean
import com.weltero.network.model.KinshipRegListBean
import com.weltero.network.model.MemberTotalBean
import com.weltero.network.model.MyEarningsBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.PayBean
import com.weltero.network.model.PayGoodsBean
import com.weltero.network.model.PayModeListBean
import com.weltero.network.model.PromotionRecordListBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SelectFilesBean
import com.weltero.network.model.VideoDoctorBean
import com.weltero.network.model.VolunteerAgreeBean
import com.weltero.network.model.VolunteerApplyInfoBean
import com.weltero.network.model.VolunteerInfoBean
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Every LiveData field below is created lazily on first access. A field that is never read or
 * passed to getCodeStatus is never allocated, and each one keeps the last value it received for
 * later observers.
 */
class RightsAndinterestsVm : BaseVm() {
    //添加亲情成员
    val addAffectionLiveData by lazy { MutableLiveData<RespBody<Any>>() }

    //获取亲情成员列表
    val affectionListLiveData by lazy { MutableLiveData<RespBody<List<KinshipRegListBean>>>() }

    //删除亲情成员
    val delAffectionLiveData by lazy { MutableLiveData<RespBody<Any>>() }

    //编辑亲情成员
    val updateAffectionLiveData by lazy { MutableLiveData<RespBody<Any>>() }

    //资助申请
    val cooperationApplyLiveData by lazy { MutableLiveData<RespBody<Any>>() }

    //获取健康权益列表
    val healthEquityListLiveData by lazy { MutableLiveData<RespBody<PaingBean<HealthEquityBean>>>() }

    //获取健康权益价格
    val healthEquityGoodsData by lazy { MutableLiveData<RespBody<PayGoodsBean>>() }

    //支付
    val payObservable by lazy { MutableLiveData<RespBody<PayBean>>() }

    //查询支付类型
    val payModeListData by lazy { MutableLiveData<RespBody<List<PayModeListBean>>>() }

    //按证件号查询会员健康权益数据
    val healthEquityByIdCardData by lazy { MutableLiveData<RespBody<HealthEquityBean>>() }

    //查询证书列表
    val cerListLiveData by lazy { MutableLiveData<RespBody<PaingBean<HealthEquityBean>>>() }

    //我的信息
    val selfMessageData by lazy { MutableLiveData<RespBody<KinshipRegListBean>>() }

    //保存我的信息
    val preserveSelfMessageData by lazy { MutableLiveData<RespBody<Any>>() }

    //我的收益列表
    val findSplitProfitPageListData by lazy { MutableLiveData<RespBody<PaingBean<IncomeDetailsListBean>>>() }

    //余额详情
    val balanceDetailsListData by lazy { MutableLiveData<RespBody<PaingBean<BalanceDetailsListBean>>>() }

    //推广记录
    val findMemberRewardPageListData by lazy { MutableLiveData<RespBody<PaingBean<PromotionRecordListBean>>>() }
    //我的收益
    val myEarningsData by lazy { MutableLiveData<RespBody<MyEarningsBean>>() }
    //收益规则
    val incomeRuleData by lazy { MutableLiveData<RespBody<IncomeRuleBean>>() }
    //查询能签协议的权益
    val actEquitData by lazy { MutableLiveData<RespBody<VideoDoctorBean>>() }
    //获取会员统计
    val findMemberTotalLiveData by lazy { MutableLiveData<RespBody<MemberTotalBean>>() }
    //获取当前用户健康权益
    val myHealthEquityLiveData by lazy { MutableLiveData<RespBody<HealthEquityBean>>() }
    //志愿者协议列表
    val volunteerGetAgreementLiveData by lazy { MutableLiveData<RespBody<List<VolunteerAgreeBean>>>() }
    //获取当前志愿者信息
    val volunteerInfoLiveData by lazy { MutableLiveData<RespBody<VolunteerInfoBean>>() }
    //上传图片
    val imageBeanLive by lazy { MutableLiveData<RespBody<ImageBean>>() }
    //申请成为志愿者
    val applyVolunteerLiveData by lazy { MutableLiveData<RespBody<Any>>() }
    //根据身份证号查询志愿者申请信息
    val findApplyInfoLiveData by lazy { MutableLiveData<RespBody<VolunteerApplyInfoBean>>() }
    //图片列表
    val imageListLive by lazy { MutableLiveData<RespBody<List<String>>>() }
    //发送银行卡验证码
    val sendBankCardSmsLiveData by lazy { MutableLiveData<RespBody<String>>() }
    //保存银行卡
    val saveUserBankInfoPageLiveData by lazy { MutableLiveData<RespBody<Any>>() }
    //获取银行卡列表
    val findUserBankInfoPageLiveData by lazy { MutableLiveData<RespBody<PaingBean<BankCardInfoBean>>>() }

    /**
     * Filled only by volunteerApplyList with the server's list of applications for the requested
     * page.
     */
    val volunteerApplyListLiveData by lazy { MutableLiveData<RespBody<List<VolunteerApplyInfoBean>>>() }

    //添加亲情成员
    fun addAffection(
        realName: String,
        phone: String,
        idCard: String,
        relation: String,
        province: String,
        city: String,
        district: String,
        area: String
    ) {
        // Uses the two-argument startHttp form with false as its first argument. The body is
        // assembled inside the block, so it is built only when startHttp runs that block. All
        // eight values are sent as given, empty strings included, because JSONObject.put drops a
        // key only when the value is null.
        startHttp(
            false,
            {
                val json = JSONObject()
                json.put("realName", realName)
                json.put("phone", phone)
                json.put("idCard", idCard)
                json.put("relation", relation)
                json.put("province", province)
                json.put("city", city)
                json.put("district", district)
                json.put("area", area)
                apiInterface().addAffection(retrofits.getRequestBody(json.toString()))
                    .getCodeStatus(addAffectionLiveData, nowData)
            }
        )
    }

    //获取亲情成员列表
    fun affectionList() {
        startHttp(false, {
            // An empty JSONObject serialises to "{}", so this request still carries a JSON body,
            // just one with no fields.
            val json = JSONObject()
            apiInterface().affectionList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(affectionListLiveData, nowData)
        })
    }

    //删除亲情成员
    fun deleteAffection(id: String?) {
        startHttp {
            // The id goes to the endpoint as a plain argument, not a JSON body. A null id throws
            // NullPointerException from the !! when the block runs, before any request is made.
            apiInterface().deleteAffection(id!!).getCodeStatus(delAffectionLiveData,
                nowData)
        }
    }

    //编辑亲情成员
    fun updateAffection(
        id: Int,
        realName: String,
        phone: String,
        idCard: String,
        relation: String,
        province: String,
        city: String,
        district: String,
        area: String
    ) {
        // Unlike addAffection, the body here is built at call time, before startHttp is entered,
        // and the block only captures the finished object. The id is put as an Int, so it appears
        // in the JSON as a number rather than a quoted string.
        val json = JSONObject()
        json.put("id", id)
        json.put("realName", realName)
        json.put("phone", phone)
        json.put("idCard", idCard)
        json.put("relation", relation)
        json.put("province", province)
        json.put("city", city)
        json.put("district", district)
        json.put("area", area)
        startHttp {
            apiInterface().updateAffection(
                retrofits.getRequestBody(
                    json
                        .toString()
                )
            )
                .getCodeStatus(updateAffectionLiveData,
                    nowData)
        }
    }

    //资助申请
    fun cooperationApply(
        realName: String,
        phone: String,
        idCard: String,
        relation: String,
        province: String,
        city: String,
        district: String,
        thingHappened: String,
        cooperationReason: String,
        amount: String,
        fileList: MutableList<SelectFilesBean>? = ArrayList()//图片列表
    ) {
        val json = JSONObject()
        json.put("realName", realName)
        json.put("phone", phone)
        json.put("idCard", idCard)
        json.put("relation", relation)
        json.put("province", province)
        json.put("city", city)
        json.put("district", district)
        // area is always sent as an empty string here. This keeps the key present in the body even
        // though the method takes no area parameter.
        json.put("area", "")
        json.put("thingHappened", thingHappened)
        json.put("cooperationReason", cooperationReason)
        json.put("amount", amount)
        val jsonArray = JSONArray()
        // Each selected file becomes one object, with filesPath as imageUrl, filesName as name and
        // filesSize as remark. A null or empty fileList leaves the array empty.
        fileList?.forEach {
            val jsonObject = JSONObject()
            jsonObject.put("imageUrl", it.filesPath)
            jsonObject.put("name", it.filesName)
            jsonObject.put("remark", it.filesSize)
            // Marks the entry's kind. For example, one picture and one document produce two
            // objects whose fileType values are "1" and "2" in list order.
            jsonObject.put("fileType", if (it.isFile) "2" else "1")
            jsonArray.put(jsonObject)
        }
        // The fileList key is added only when at least one file was given. With a null or empty
        // list the body has no fileList key at all, rather than an empty array.
        if (jsonArray.length() > 0) {
            json.put("fileList", jsonArray)
        }

        startHttp {
            apiInterface().cooperationApply(
                retrofits.getRequestBody(
                    json
                        .toString()
                )
            )
                .getCodeStatus(cooperationApplyLiveData,
                    nowData)
        }
    }

    //获取健康权益列表
    fun getHealthEquityList(status: Int, pageNum: Int) {
        // status and pageNum are sent as JSON numbers. Each call sends one page, and a later page
        // replaces the earlier value in healthEquityListLiveData rather than appending to it.
        startHttp(false, {
            val json = JSONObject()
            json.put("status", status)
            json.put("pageNum", pageNum)
            apiInterface().getHealthEquityList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(healthEquityListLiveData, nowData)
        })
    }

    //按证件号查询会员健康权益数据
    fun getHealthEquityByIdCard(idCard: String) {
        startHttp(false, {
            val json = JSONObject()
            json.put("idCard", idCard)
            apiInterface().getHealthEquityByIdCard(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(healthEquityByIdCardData, nowData)
        })
    }

    //获取健康权益价格
    fun getHealthEquityGoodsRequest(isShow: Boolean = true) {
        // isShow defaults to true and is passed through as startHttp's first argument. Callers can
        // choose the value that other methods fix at false or leave to the one-argument form.
        startHttp(isShow, {
            val json = JSONObject()
            apiInterface()
                .getHealthEquityGoods(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(healthEquityGoodsData, nowData)
        })
    }

    fun payHealthEquityRequest(
        channelName: String,
        realName: String,
        phone: String,
        idCard: String,
        province: String,
        city: String,
        district: String,
        area: String,
    ) {
        // The result lands in payObservable, the same field rechargeHealthEquity uses. A screen
        // that triggers both sees whichever response arrived last.
        startHttp {
            val json = JSONObject()
            json.put("channelName", channelName)
            json.put("realName", realName)
            json.put("phone", phone)
            json.put("idCard", idCard)
            json.put("province", province)
            json.put("city", city)
            json.put("district", district)
            json.put("area", area)
            apiInterface().payHealthEquity(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(payObservable, nowData)
        }
    }

    //查询支付类型
    fun getPayModeListRequest(isShow: Boolean = true) {
        startHttp(isShow, {
            val json = JSONObject()
            apiInterface().getPayModeList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(payModeListData, nowData)
        })
    }

    //健康权益充值
    fun rechargeHealthEquity(channelName: String, idCard: String, amount: String) {
        // amount stays a String, so the value goes into the JSON exactly as typed, with no numeric
        // parsing or rounding on this side.
        startHttp {
            val json = JSONObject()
            json.put("channelName", channelName)
            json.put("amount", amount)
            json.put("idCard", idCard)
            apiInterface().rechargeHealthEquity(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(payObservable, nowData)
        }
    }

    //查询证书列表
    fun getCertList(pageNum: Int) {
        startHttp(false, {
            val json = JSONObject()
            // Only the page number is sent. Results overwrite cerListLiveData page by page, so any
            // accumulation across pages has to happen in the observer.
            json.put("pageNum", pageNum)
            apiInterface().getCertList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(cerListLiveData, nowData)
        })
    }

    //我的信息
    fun getSelfMessageRequest() {
        startHttp {
            val json = JSONObject()
            apiInterface()
                .getSelfMessage(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(selfMessageData, nowData)
        }
    }

    //保存我的信息
    fun preserveSelfMessageRequest(
        realName: String,
        phone: String,
        idCard: String,
        relation: String,
        province: String,
        city: String,
        district: String,
        area: String
    ) {
        startHttp {
            val json = JSONObject()
            json.put("realName", realName)
            json.put("phone", phone)
            json.put("idCard", idCard)
            json.put("relation", relation)
            json.put("province", province)
            json.put("city", city)
            json.put("district", district)
            json.put("area", area)
            apiInterface().preserveSelfMessage(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(preserveSelfMessageData, nowData)
        }
    }

    //我的收益列表
    fun findSplitProfitPageListRequest(
        pageNum: Int,
        rewardType: Int?,
        time: String,
        userInfo: String
    ) {
        startHttp {
            val json = JSONObject()
            json.put("pageNum", pageNum)
            // rewardType may be null. In that case JSONObject.put removes the key, so the body
            // holds only pageNum, time and userInfo instead of a null entry.
            json.put("rewardType", rewardType)
            json.put("time", time)
            json.put("userInfo", userInfo)
            apiInterface().findSplitProfitPageList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(findSplitProfitPageListData, nowData)
        }
    }

    //根据权益ID来查询权益订单列表
    fun findEquityOrderList(equityId: Int, pageNum: Int, time: String) {
        startHttp {
            // Although described as an order list, the response is delivered through
            // balanceDetailsListData, typed as a page of BalanceDetailsListBean.
            val json = JSONObject()
            json.put("equityId", equityId)
            json.put("pageNum", pageNum)
            json.put("time", time)
            apiInterface().findEquityOrderList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(balanceDetailsListData, nowData)
        }
    }

    //推广记录
    fun findMemberRewardPageListRequest(
        userInfo: String,
        userType: String,
        month: String,
        pageNum: Int
    ) {
        startHttp {
            val json = JSONObject()
            json.put("pageNum", pageNum)
            json.put("userInfo", userInfo)
            json.put("userType", userType)
            json.put("month", month)
            apiInterface().findMemberRewardPageList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(findMemberRewardPageListData, nowData)
        }
    }

    //我的收益
    fun myEarningsRequest(time: String) {
        startHttp {
            val json = JSONObject()
            // time is the only filter, sent as the caller's string without any date parsing here.
            json.put("time", time)
            apiInterface().myEarnings(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(myEarningsData, nowData)
        }
    }

    //收益规则
    fun incomeRuleRequest() {
        startHttp {
            // This endpoint is called with no request body at all, unlike the methods that send an
            // empty "{}" object.
            apiInterface()
                .incomeRule()
                .getCodeStatus(incomeRuleData, nowData)
        }
    }

    //查询能签协议的权益
    fun equityGetToken(thirdUserId: String, selfLogin: Int) {
        startHttp {
            // The response is posted to actEquitData, typed as VideoDoctorBean. selfLogin is sent
            // as a JSON number.
            val json = JSONObject()
            json.put("thirdUserId", thirdUserId)
            json.put("selfLogin", selfLogin)
            apiInterface().equityGetToken(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(actEquitData, nowData)
        }
    }

    //获取会员统计
    fun findMemberTotal() {
        startHttp {
            // Takes no arguments and sends no body. The result replaces the previous value in
            // findMemberTotalLiveData.
            apiInterface()
                .findMemberTotal()
                .getCodeStatus(findMemberTotalLiveData, nowData)
        }
    }

    //获取当前用户健康权益
    fun getMyHealthEquity() {
        startHttp {
            // Sends an empty "{}" body, so the request carries no identifying field of its own.
            val json = JSONObject()
            apiInterface()
                .getMyHealthEquity(
                    retrofits.getRequestBody(json.toString())
                )
                .getCodeStatus(myHealthEquityLiveData, nowData)
        }
    }

    //按证件号查询志愿者协议列表
    fun volunteerAgreementList(idCard: String) {
        startHttp {
            // This overload passes idCard straight to the endpoint. It shares
            // volunteerGetAgreementLiveData with the no-argument overload below, so the field
            // holds whichever list arrived last.
            apiInterface()
                .volunteerAgreementList(idCard)
                .getCodeStatus(volunteerGetAgreementLiveData, nowData)
        }
    }

    //志愿者协议列表
    fun volunteerAgreementList() {
        startHttp {
            // Same target field as the idCard overload, but the endpoint is called with no
            // argument.
            apiInterface()
                .volunteerAgreementList()
                .getCodeStatus(volunteerGetAgreementLiveData, nowData)
        }
    }

    //获取当前志愿者信息
    fun getVolunteerInfo() {
        startHttp {
            apiInterface()
                .getVolunteerInfo()
                .getCodeStatus(volunteerInfoLiveData, nowData)
        }
    }

    //上传图片
    fun uploadImagesFile(path: String) {
        // An empty path returns at once. No request is made and imageBeanLive keeps its previous
        // value, so an observer waiting for a fresh result gets nothing.
        if (path.isEmpty()) {
            return
        }
        val files = (File(path))
        // The file is wrapped under the multipart field name "file". The path is not checked for
        // existence here, so a bad path is only seen when the request body is read.
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file", files.name, retrofits.getMultiPartFileRb(files)
        )
        startHttp {
            apiInterface().uploadImageFile(filePart).getCodeStatus(imageBeanLive,
                nowData)
        }
    }

    //上传图片
    fun uploadImagesFiles(path: List<String>) {
        // An empty list returns before any work, leaving imageListLive unchanged.
        if (path.isEmpty()) {
            return
        }
        val list = ArrayList<MultipartBody.Part>()
        path.forEach {
            // Any path containing "http" is skipped, so only local files are uploaded. For
            // example, with one such path and two local paths, the request carries two "files"
            // parts.
            if (it.contains("http")) return@forEach
            val img = (File(it))
            val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
                "files", img.name, retrofits.getMultiPartFileRb(img)
            )
            list.add(filePart)
        }
        // If every path was skipped, nothing is sent and imageListLive keeps its old value. The
        // response therefore covers only the local files that were actually included.
        if (list.isEmpty()) {
            return
        }
        startHttp {
            // All parts go in one request under the repeated field name "files", and the single
            // response holds a list of strings.
            apiInterface().uploadImagesFile(list).getCodeStatus(imageListLive,
                nowData)
        }
    }

    //申请成为志愿者
    fun applyVolunteer(
        applyType: Int,
        idCard: String,
        realName: String,
        certNo: String?,
        idCardNationalEmblem: String?,
        idCardPortrait: String?,
        userPhoto: String?,
        certFiles: List<VolunteerApplyInfoBean.CertFile>?,
        extraFiles: List<VolunteerApplyInfoBean.CertFile>?,
        serviceSignUrl: String?,    //服务协议
        commitmentSignUrl: String?, //志愿者服务承诺及申请书
        relation: String,//合作方:
        guardianSignUrl: String?, //监护人知情同意书
    ) {
        startHttp {
            val json = JSONObject()
            // applyType is sent as a number. Nullable strings such as certNo and the two ID-card
            // images are dropped from the body when null, because put removes the key.
            json.put("applyType", applyType)
            json.put("realName", realName)
            json.put("idCard", idCard)
            json.put("relation", relation)
            json.put("certNo", certNo)
            json.put("idCardNationalEmblem", idCardNationalEmblem)
            json.put("idCardPortrait", idCardPortrait)
            // A null list omits the key. An empty list is still sent as an empty array, unlike
            // cooperationApply, which leaves out an empty fileList.
            if (certFiles != null) {
                json.put("certFiles", convertListToJsonArray(certFiles))
            }
            if (extraFiles != null) {
                json.put("extraFiles", convertListToJsonArray(extraFiles))
            }
            // The three signature URLs and userPhoto follow the same null rule, so an unsigned
            // document is absent from the body rather than sent as null.
            json.put("guardianSignUrl", guardianSignUrl)
            json.put("userPhoto", userPhoto)
            json.put("serviceSignUrl", serviceSignUrl)
            json.put("commitmentSignUrl", commitmentSignUrl)
            apiInterface().applyVolunteer(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(applyVolunteerLiveData, nowData)
        }
    }

    //获取多选文件转化为相应的json数组
    fun convertListToJsonArray(list: List<*>): JSONArray {
        // Gson serialises the list to a JSON string, which is then parsed back into an org.json
        // JSONArray. This lets it nest as a real array inside the JSONObject; putting the string
        // itself would send one escaped string. A new Gson instance is made on each call.
        return JSONArray(Gson().toJson(list))
    }

    //根据身份证号查询志愿者申请信息
    fun findApplyInfo(idCard: String) {
        startHttp {
            // idCard goes to the endpoint as a direct argument rather than in a JSON body.
            apiInterface()
                .findApplyInfo(idCard)
                .getCodeStatus(findApplyInfoLiveData, nowData)
        }
    }

    //发送银行卡验证码
    fun getBankCardSms(phone:String){
        startHttp {
            // The phone number is passed as a direct argument. The String result posted to
            // sendBankCardSmsLiveData comes from the server response.
            apiInterface()
                .getBankCardSms(phone)
                .getCodeStatus(sendBankCardSmsLiveData, nowData)
        }
    }

    //保存银行卡
    fun saveUserBankInfoPage(
        id: String,
        bankName: String,
        bankCardNumber: String,
        userName: String,
        phone: String,
        idCard: String,
        code: String
    ){
        startHttp {
            val json = JSONObject()
            // id is a String here, so it is sent quoted, unlike updateAffection's numeric id. The
            // body also carries the code value along with the card and holder fields.
            json.put("id", id)
            json.put("bankName", bankName)
            json.put("bankCardNumber", bankCardNumber)
            json.put("userName", userName)
            json.put("phone", phone)
            json.put("idCard", idCard)
            json.put("code", code)
            apiInterface().saveUserBankInfoPage(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(saveUserBankInfoPageLiveData, nowData)
        }
    }

    //获取绑定银行卡列表
    fun findUserBankInfoPage(pageNum:Int,userName: String,phone: String,orgId: String){
        startHttp {
            val json = JSONObject()
            // pageNum is a number, while userName, phone and orgId are sent as strings, empty ones
            // included, since only null values drop a key.
            json.put("pageNum", pageNum)
            json.put("phone", phone)
            json.put("userName", userName)
            json.put("orgId", orgId)
            apiInterface().findUserBankInfoPage(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(findUserBankInfoPageLiveData, nowData)
        }
    }

    //志愿者申请列表
    fun volunteerApplyList(pageNum: Int){
        startHttp {
            // Only the page number is sent. Each page replaces the previous value in
            // volunteerApplyListLiveData.
            val json = JSONObject()
            json.put("pageNum", pageNum)
            apiInterface().volunteerApplyList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(volunteerApplyListLiveData, nowData)
        }
    }
}
