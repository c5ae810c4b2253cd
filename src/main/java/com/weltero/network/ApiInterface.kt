/*
 * Declares the Retrofit service contract the app uses to reach its HTTP backend. Retrofit
 * generates the implementation at runtime, and each abstract suspend method maps to one endpoint
 * resolved against the base URL set where the Retrofit instance is built. Most calls send a
 * caller-built okhttp RequestBody, or query and path values, and get the parsed body back wrapped
 * in RespBody. A few return Response so the status and headers stay visible, and two take their
 * whole URL from the caller. Many paths are bound by more than one method, either as overloads
 * that move the body into the query string or as variants that only change the declared result
 * type.
 */
package com.weltero.network

import com.weltero.network.model.AboutBean
import com.weltero.network.model.AddressBean
import com.weltero.network.model.AddressListBean
import com.weltero.network.model.AiMsgHistoryBean
import com.weltero.network.model.AiProgrammeBean
import com.weltero.network.model.AiToolsBean
import com.weltero.network.model.AllPlanTotalBean
import com.weltero.network.model.AnalysisBean
import com.weltero.network.model.AnswerBean
import com.weltero.network.model.AnswerInfoBean
import com.weltero.network.model.AppointmentNewBean
import com.weltero.network.model.BabyFileListBean
import com.weltero.network.model.BabyFileRecordListBean
import com.weltero.network.model.BalanceDetailsListBean
import com.weltero.network.model.BankCardInfoBean
import com.weltero.network.model.BannerBean
import com.weltero.network.model.BannerHot
import com.weltero.network.model.BindDevHistoryBean
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.BindRespone
import com.weltero.network.model.BloodBean
import com.weltero.network.model.BloodFatBean
import com.weltero.network.model.BloodFatExcpBean
import com.weltero.network.model.BloodFatHeadInfo
import com.weltero.network.model.BloodHistoryBean
import com.weltero.network.model.BloodHistoryNewBean
import com.weltero.network.model.BloodLipidAdjustBean
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.BloodSugarNewbean
import com.weltero.network.model.BodyFatHistoryBean
import com.weltero.network.model.BodyFatUserBean
import com.weltero.network.model.BodyInfo
import com.weltero.network.model.BoodfatFatMeasurementRecordBean
import com.weltero.network.model.BreathBean
import com.weltero.network.model.BreathCompareBean
import com.weltero.network.model.CalibrationBean
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.CartGoodBean
import com.weltero.network.model.ChatBean
import com.weltero.network.model.CollectBloodBean
import com.weltero.network.model.CommodityClassifyBean
import com.weltero.network.model.CompareBean
import com.weltero.network.model.CountReportBean
import com.weltero.network.model.CoupeClassifyBean
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.DaySignBean
import com.weltero.network.model.DbpBean
import com.weltero.network.model.DbpTagBean
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.DeviceTypeListBean
import com.weltero.network.model.DietSleepDetailBean
import com.weltero.network.model.DietSleepListBean
import com.weltero.network.model.DindDeviceByMac
import com.weltero.network.model.DiseaseRecordBean
import com.weltero.network.model.DiseaseReportBean
import com.weltero.network.model.DiseaseStatusBean
import com.weltero.network.model.DkBean
import com.weltero.network.model.DynamicGlucometerAuthorizationStatusBean
import com.weltero.network.model.DynamicGlucometerReport
import com.weltero.network.model.EleTestBean
import com.weltero.network.model.EnableTime
import com.weltero.network.model.EquityExpireReminderBean
import com.weltero.network.model.ExecRecordListBean
import com.weltero.network.model.ExpertBean
import com.weltero.network.model.ExpressAutoBean
import com.weltero.network.model.ExpressBean
import com.weltero.network.model.ExpressCompanyBean
import com.weltero.network.model.FamilyApplyListBean
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.FeedBackBean
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.FileSelectDetailBean
import com.weltero.network.model.FirstOpenBean
import com.weltero.network.model.FriendInfo
import com.weltero.network.model.GoodDetailBean
import com.weltero.network.model.GuidBean
import com.weltero.network.model.HXLBreathingRateBean
import com.weltero.network.model.HealthConstitutionBean
import com.weltero.network.model.HealthDataBean
import com.weltero.network.model.HealthDataManageNewestBean
import com.weltero.network.model.HealthDataManageRecentlyBean
import com.weltero.network.model.HealthDataReportBean
import com.weltero.network.model.HealthEquityBean
import com.weltero.network.model.HealthEvaluationRecordBean
import com.weltero.network.model.HealthManageListBean
import com.weltero.network.model.HealthProgramDetailBean
import com.weltero.network.model.HealthSelfInspectionDetailsBean
import com.weltero.network.model.HealthTestBean
import com.weltero.network.model.HealthTestListBean
import com.weltero.network.model.HomeMenuListBean
import com.weltero.network.model.ImageBean
import com.weltero.network.model.ImageUploadBean
import com.weltero.network.model.IncomeDetailsListBean
import com.weltero.network.model.IncomeRuleBean
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.InfrardeReportBean
import com.weltero.network.model.IntegralExchangeBean
import com.weltero.network.model.IntegralTaskBean
import com.weltero.network.model.InterestCodeListBean
import com.weltero.network.model.InterestServiceListBean
import com.weltero.network.model.InviteUserPopBean
import com.weltero.network.model.KeeperBean
import com.weltero.network.model.KinshipRegListBean
import com.weltero.network.model.LastIntegralBean
import com.weltero.network.model.LnvitationMessageListBean
import com.weltero.network.model.LoginBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.MedicBean
import com.weltero.network.model.MedicalBean
import com.weltero.network.model.MedicalDataBean
import com.weltero.network.model.MemberTotalBean
import com.weltero.network.model.MessageBean
import com.weltero.network.model.MqTTBean
import com.weltero.network.model.MusicBean
import com.weltero.network.model.MyEarningsBean
import com.weltero.network.model.MyIntegralBean
import com.weltero.network.model.MyOrganCodeBean
import com.weltero.network.model.NSuanOpenBean
import com.weltero.network.model.Nation
import com.weltero.network.model.NewHomeMenuListBean
import com.weltero.network.model.NewMedicBean
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.NotUseCodeBean
import com.weltero.network.model.OnLineTime
import com.weltero.network.model.OneCardCheckServerBean
import com.weltero.network.model.OneCardGoodBean
import com.weltero.network.model.OneCardOrderItemBean
import com.weltero.network.model.OneCardServerBean
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.model.OrderProjectBean
import com.weltero.network.model.OrderTimeForDateBean
import com.weltero.network.model.OrgServiceDayBean
import com.weltero.network.model.OrganizationRuleBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.PayBean
import com.weltero.network.model.PayGoodsBean
import com.weltero.network.model.PayModeListBean
import com.weltero.network.model.PayServiceGoodModeListBean
import com.weltero.network.model.PlanTrendDataBean
import com.weltero.network.model.PrevBean
import com.weltero.network.model.PriceBean
import com.weltero.network.model.ProfessionalPlanDetailBean
import com.weltero.network.model.ProfessionalPlanListBean
import com.weltero.network.model.ProgrammeBean
import com.weltero.network.model.PromotionRecordListBean
import com.weltero.network.model.ProposalBean
import com.weltero.network.model.QrDataType
import com.weltero.network.model.QuestBean
import com.weltero.network.model.QuestDetailBean
import com.weltero.network.model.QuestionListBean
import com.weltero.network.model.QuestionnaireHealthSelfTestListBean
import com.weltero.network.model.RankBean
import com.weltero.network.model.RecentlyHealthBean
import com.weltero.network.model.RecommendGoodBean
import com.weltero.network.model.RelationList
import com.weltero.network.model.ReportAvgBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SanZheUrlBean
import com.weltero.network.model.ScienceBean
import com.weltero.network.model.ScoreBean
import com.weltero.network.model.SelectFilesBean
import com.weltero.network.model.SelectedAnswerBean
import com.weltero.network.model.SelfInspectionRecordBean
import com.weltero.network.model.SelfTestClassifyBean
import com.weltero.network.model.SettingBean
import com.weltero.network.model.ShopChatBean
import com.weltero.network.model.ShopFuncSwitchBean
import com.weltero.network.model.ShopListBean
import com.weltero.network.model.ShopOrderDetailBean
import com.weltero.network.model.ShopOrderListBean
import com.weltero.network.model.SleepBean
import com.weltero.network.model.SleepCompareBean
import com.weltero.network.model.SleepStatistcBean
import com.weltero.network.model.SmsBean
import com.weltero.network.model.SportBean
import com.weltero.network.model.SportDetail
import com.weltero.network.model.StepAnalysisBean
import com.weltero.network.model.StoreListBean
import com.weltero.network.model.TWTemperatureBean
import com.weltero.network.model.TaskTabBean
import com.weltero.network.model.TemCompareBean
import com.weltero.network.model.TempBean
import com.weltero.network.model.TipsBean
import com.weltero.network.model.TongueDiagnosisExchangeListBean
import com.weltero.network.model.TongueFreeOrderBean
import com.weltero.network.model.TrajectoryDetailBean
import com.weltero.network.model.TrajectoryRecodeBean
import com.weltero.network.model.UnReadMessageBean
import com.weltero.network.model.Update
import com.weltero.network.model.UricAcidBean
import com.weltero.network.model.UricAcidExcpBean
import com.weltero.network.model.UricAcidHeardInfoBean
import com.weltero.network.model.UricAcidInfoBean
import com.weltero.network.model.UricAcidUserBean
import com.weltero.network.model.UricCalibrationListBean
import com.weltero.network.model.UserDeviceBean
import com.weltero.network.model.UserEquipmentInformationizationBean
import com.weltero.network.model.UserHealthDbpPlanBean
import com.weltero.network.model.UserHealthManageCardBean
import com.weltero.network.model.UserOpenInfoBean
import com.weltero.network.model.VersionBean
import com.weltero.network.model.VideoDoctorBean
import com.weltero.network.model.VipGradeInfoBean
import com.weltero.network.model.VipGradeListBean
import com.weltero.network.model.VolunteerAgreeBean
import com.weltero.network.model.VolunteerApplyInfoBean
import com.weltero.network.model.VolunteerInfoBean
import com.weltero.network.model.WarringBean
import com.weltero.network.model.WatchData
import com.weltero.network.model.WatchLocationBean
import com.weltero.network.model.WatchVersionBean
import com.weltero.network.model.WearManagerBean
import com.weltero.network.model.WeatherBean
import com.weltero.network.model.WelcomeBean
import com.weltero.network.model.WxInfoBean
import com.weltero.network.model.WxTokenBean
import com.weltero.network.model.XLHeartRateBean
import com.weltero.network.model.XTCompareBean
import com.weltero.network.model.XTExceptionBean
import com.weltero.network.model.XTStandardValueBean
import com.weltero.network.model.XTangHistoryBean
import com.weltero.network.model.XTangInfoBean
import com.weltero.network.model.XTangInfoDetailBean
import com.weltero.network.model.XTangOpenBean
import com.weltero.network.model.XTangSectionBean
import com.weltero.network.model.XYBloodOxygenBean
import com.weltero.network.model.XYBloodPressureBean
import com.weltero.network.model.XdBean
import com.weltero.network.model.XdInfoBean
import com.weltero.network.model.XlBean
import com.weltero.network.model.XlCompareBean
import com.weltero.network.model.XtNewBean
import com.weltero.network.model.XueyaRecordListBean
import com.weltero.network.model.XyBean
import com.weltero.network.model.XyaCompareBean
import com.weltero.network.model.XyangCompareBean
import com.weltero.network.model.YangLaoDeviceListBean
import com.weltero.network.model.YangLaoDeviceLogBean
import com.weltero.network.model.YangLaoPlaceBean
import com.weltero.network.model.YangLaoRealTimeMonitoringBean
import com.weltero.network.model.YangLaoSleepReportBean
import com.weltero.network.model.YangLaoSosParamBean

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit.create builds a proxy for this interface, and each method's annotations are parsed on
 * first use and cached. Kotlin overloads compile to distinct JVM methods, so Retrofit treats each
 * overload as its own endpoint even when the path is shared. None of the paths starts with a
 * slash, so each is appended to the base URL's own path; a leading slash would replace everything
 * after the host. Every method is suspend, so cancelling the calling coroutine cancels the
 * underlying OkHttp call.
 */
interface ApiInterface {

    @HTTP(method = "GET", path = "customer/version/{id}")
    suspend fun getVersionNew(@Path("id") id: Int): RespBody<Update>

    /**
     * Sends a multipart/form-data body with one part. Because the parameter is a
     * MultipartBody.Part, the annotation carries no name, so the caller sets the form name and
     * filename when building the part.
     */
    @Multipart
    @POST("customer/user/signature")
    suspend fun againSing(@Part file: MultipartBody.Part): RespBody<Any>

    /**
     * The body is sent unchanged, so its content type is whatever the caller gave the RequestBody,
     * and the reply is parsed as QrDataType.
     */
    @POST("customer/user/analysisQrCode")
    suspend fun analysisQrCode(@Body rb: RequestBody): RespBody<QrDataType>

    /**
     * The file part is nullable, and Retrofit skips a null part, so activation can go out with
     * only the four text parts. Each text part uses its annotation name rather than the Kotlin
     * name: num is sent as deviceCode, code as activationCode, mac as bluetooth and devName as
     * watchName.
     */
    @Multipart
    @POST("customer/user/activate")
    suspend fun activite(
        @Part file: MultipartBody.Part?,
        @Part("deviceCode") num: RequestBody,
        @Part("activationCode") code: RequestBody,
        @Part("bluetooth") mac: RequestBody,
        @Part("watchName") devName: RequestBody
    ): RespBody<NotAccepted>

    @POST("customer/index/getInvitePopupInfo")
    suspend fun getInvitePopupInfo(): RespBody<InviteUserPopBean>

    /**
     * A plain GET. A non-2xx status throws from the suspend call instead of returning a RespBody.
     */
    @GET("customer/operation/about")
    suspend fun getAbout(): RespBody<List<AboutBean>>

    /**
     * Retrofit percent-encodes path values, so a String id that contains a slash stays inside one
     * segment. The data inside RespBody is typed as a String.
     */
    @HTTP(method = "GET", path = "customer/operation/{id}")
    suspend fun getGuideDetail(@Path("id") id: String): RespBody<String>

    /**
     * Returns a list of GuidBean; getGuideDetail fetches one entry by id.
     */
    @GET("customer/operation/list")
    suspend fun getGuideList(): RespBody<List<GuidBean>>

    //寻找和绑定设备
    @POST("customer/device/bind")
    suspend fun bindDevSn(@Body rb: RequestBody): RespBody<String>

    /**
     * unBindDevSn and unBindDev below post to the same path with the same body and result types,
     * so on the wire they are the same request; only the caller-built body decides what is sent.
     */
    @POST("customer/device/unBind")
    suspend fun unBindDevSn(@Body rb: RequestBody): RespBody<String>

    /**
     * This overload takes a body. The no-argument unBindDev near the end of the interface is a
     * different endpoint, customer/user/unbind, sent as a GET, so choosing the overload also
     * chooses the path and method.
     */
    @POST("customer/device/unBind")
    suspend fun unBindDev(@Body rb: RequestBody): RespBody<String>

    /**
     * Returns a single BindDeviceListBean, the same type that each bindList entry is parsed into.
     */
    @POST("customer/device/findDeviceBySn")
    suspend fun findDeviceBySn(@Body rb: RequestBody): RespBody<BindDeviceListBean>

    /**
     * Three methods share customer/device/bindList. This one sends its filters in the body, and
     * the two overloads below send them as query parameters with an empty body.
     */
    @POST("customer/device/bindList")
    suspend fun getBindDevList(@Body rb: RequestBody): RespBody<List<BindDeviceListBean>>

    /**
     * deviceType goes into the query string, so type 3 posts to
     * customer/device/bindList?deviceType=3 with a zero-length body.
     */
    @POST("customer/device/bindList")
    suspend fun getBindList(@Query("deviceType") type: Int): RespBody<List<BindDeviceListBean>>

    @POST("customer/device/bindList")
    suspend fun getBindList(@Query("deviceType") type: Int, @Query("userId") userId: String?): RespBody<List<BindDeviceListBean>>

    /**
     * The change to apply is carried entirely in the caller's body, and the reply is typed as a
     * String.
     */
    @POST("customer/family/update")
    suspend fun changeFamilyNickName(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts the new ordering as given by the caller; nothing is checked or reordered on the client
     * side.
     */
    @POST("customer/family/sort")
    suspend fun changeFamilySort(@Body rb: RequestBody): RespBody<String>

    /**
     * A plain GET that returns a list of RelationList entries.
     */
    @GET("customer/family/relation")
    suspend fun getFamilyRelationList(): RespBody<List<RelationList>>

    /**
     * The count arrives as a String inside RespBody, so callers must parse it before using it as a
     * number.
     */
    @GET("customer/family/applyCount")
    suspend fun applyCount(): RespBody<String>

    /**
     * The path is customer/family/relevancy, not one of the customer/device paths, even though the
     * method is named bindDev.
     */
    @POST("customer/family/relevancy")
    suspend fun bindDev(@Body rb: RequestBody): RespBody<String>

    /**
     * Returns a list of FamilyBean parsed from the reply to the caller's body.
     */
    @POST("customer/family/list")
    suspend fun getMyFamily(@Body rb: RequestBody): RespBody<List<FamilyBean>>

    /**
     * Body form of customer/family/familyInfo; the overload below sends the same lookup as query
     * parameters.
     */
    @POST("customer/family/familyInfo")
    suspend fun getFriendInfo(@Body rb: RequestBody): RespBody<FriendInfo>

    /**
     * Overload that puts both values in the query with an empty POST body, so id 5 and userId "u1"
     * post to customer/family/familyInfo?id=5&userId=u1.
     */
    @POST("customer/family/familyInfo")
    suspend fun getFriendInfo(@Query("id") id: Int, @Query("userId") userId: String): RespBody<FriendInfo>

    /**
     * Returns a list of FamilyApplyListBean for the filters given in the body.
     */
    @POST("customer/family/applyList")
    suspend fun familyApplyList(@Body rb: RequestBody): RespBody<List<FamilyApplyListBean>>

    /**
     * The result type is Any, so whatever data RespBody holds is left in the converter's untyped
     * form.
     */
    @POST("customer/family/handlerApply")
    suspend fun handlerApply(@Body rb: RequestBody): RespBody<Any>

    @HTTP(method = "DELETE", path = "customer/family/{id}")
    suspend fun familyCancel(@Path("id") id: String): RespBody<String>

    //守护
    @HTTP(method = "GET", path = "customer/steward/list/{type}")
    suspend fun getSteward(@Path("type") type: String): RespBody<List<KeeperBean>>

    //提示
    @POST("customer/warmTip/list")
    suspend fun getTips(): RespBody<List<TipsBean>>

    /**
     * A POST with no body; the device type list comes back as a list of DeviceTypeListBean.
     */
    @POST("customer/user/getDeviceTypeList")
    suspend fun getDeviceTypeList(): RespBody<List<DeviceTypeListBean>>

    /**
     * The records come wrapped in PaingBean with BindDevHistoryBean as its element type.
     */
    @POST("customer/device/recordList")
    suspend fun getHistoryList(@Body rb: RequestBody): RespBody<PaingBean<BindDevHistoryBean>>

    /**
     * Paths under butler/ resolve against the same base URL as the customer/ ones, since every
     * path here is relative.
     */
    @POST("butler/sports/list")
    suspend fun getSportListNew(@Body rb: RequestBody): RespBody<List<SportBean>>

    /**
     * A GET whose id goes into the query, so id "9" requests
     * butler/sports/findSportsPlanDetail?id=9.
     */
    @GET("butler/sports/findSportsPlanDetail")
    suspend fun findSportsPlanDetail(@Query("id") id: String): RespBody<SportDetail>

    /**
     * Adds a plan from the caller's body, and the reply is typed as a String.
     */
    @POST("butler/sports/addSportsPlan")
    suspend fun addSportPlan(@Body rb: RequestBody): RespBody<String>


    //支付，商品
    @POST("shopOrder/myOrders")
    suspend fun shopOrderList(@Body rb: RequestBody): RespBody<ShopOrderListBean>

    /**
     * orderNumber is percent-encoded into the query, so characters such as & or spaces are escaped
     * instead of splitting the query string.
     */
    @GET("shopOrder/confirmOrders")
    suspend fun confirmOrders(@Query("orderNumber") orderNumber: String): RespBody<String>

    /**
     * The path is shop/list, but the reply is parsed as ShopChatBean.
     */
    @POST("shop/list")
    suspend fun shopChat(@Body rb: RequestBody): RespBody<ShopChatBean>

    /**
     * Returns a bare list of the nested ShopListBean.Record type rather than a whole ShopListBean.
     */
    @GET("prod/discountProduct")
    suspend fun discountProduct(): RespBody<List<ShopListBean.Record>>

    /**
     * Unlike discountProduct, this returns a whole ShopListBean parsed from the reply to the
     * caller's body.
     */
    @POST("prod/page")
    suspend fun prodPage(@Body rb: RequestBody): RespBody<ShopListBean>

    /**
     * The count is typed as Int inside RespBody, so no parsing is needed, unlike the String counts
     * elsewhere in this interface.
     */
    @GET("shopCart/prodCount")
    suspend fun shopCartProdCount(): RespBody<Int>

    /**
     * Returns a list of CartGoodBean; the cart calls below change the cart and return
     * RespBody<Any>.
     */
    @POST("shopCart/info")
    suspend fun shopCartInfoList(@Body rb: RequestBody): RespBody<List<CartGoodBean>>

    /**
     * Selection state travels in the body; the Any result is left untyped.
     */
    @POST("shopCart/selectAll")
    suspend fun shopCartSelectAll(@Body rb: RequestBody): RespBody<Any>

    /**
     * A single endpoint handles the cart operation described by the caller's body.
     */
    @POST("shopCart/operate")
    suspend fun shopCartOperate(@Body rb: RequestBody): RespBody<Any>

    /**
     * Removes whatever items the body names; the Any result is left untyped.
     */
    @POST("shopCart/deleteItem")
    suspend fun shopCartDelete(@Body rb: RequestBody): RespBody<Any>

    /**
     * The refund request is described entirely by the caller's body, and the reply is typed as a
     * String.
     */
    @POST("shopOrder/refundApply")
    suspend fun refundApply(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts the order check described in the body and gets back a String.
     */
    @POST("shopOrder/checkVirtuallyOrder")
    suspend fun checkVirtuallyOrder(@Body rb: RequestBody): RespBody<String>

    /**
     * A GET whose orderNumber goes into the query, returning a ShopOrderDetailBean.
     */
    @GET("shopOrder/orderDetail")
    suspend fun shopOrderDetail(@Query("orderNumber") orderNumber: String): RespBody<ShopOrderDetailBean>

    /**
     * Returns an IntegralExchangeBean instead of the plain String that most other shopOrder calls
     * return.
     */
    @POST("shopOrder/integralOrder")
    suspend fun integralOrder(@Body rb: RequestBody): RespBody<IntegralExchangeBean>

    /**
     * Parsed as OpenOrRenewBean, the same type the pay/payFunctionOrder methods return.
     */
    @POST("shopOrder/payMallOrder")
    suspend fun mallOrder(@Body rb: RequestBody): RespBody<OpenOrRenewBean>

    /**
     * All four values are required and non-null, and they go into the query in parameter order:
     * ?type=...&userId=...&butlerId=...&version=.... getVersionNew, by contrast, puts an id in the
     * path under customer/version.
     */
    @GET("butler/getVersion")
    suspend fun getVersion(@Query("type") type: Int, @Query("userId") userId: String, @Query("butlerId") butlerId: String, @Query("version") version: String): RespBody<VersionBean>

    @GET
    suspend fun getWxToken(@Url url: String): WxTokenBean

    @GET
    suspend fun getWxInfo(@Url url: String): WxInfoBean

    /**
     * Sends whatever the caller put in the body to msg/send and gets back a String.
     */
    @POST("msg/send")
    suspend fun msgAutoSend(@Body rb: RequestBody): RespBody<String>

    /**
     * Returns a list of ProgrammeBean; getProgrammeListNew reaches a different path and wraps its
     * items in PaingBean.
     */
    @POST("customer/programme/list")
    suspend fun getProg(@Body rb: RequestBody): RespBody<List<ProgrammeBean>>

    /**
     * The path is customer/message itself, with no sub-path, and the reply is a single
     * MessageBean, the same type getWarningMsgList returns.
     */
    @POST("customer/message")
    suspend fun getMessageList(@Body rb: RequestBody): RespBody<MessageBean>

    /**
     * A GET that returns an UnReadMessageBean rather than a bare number.
     */
    @GET("customer/message/unReadCount")
    suspend fun getNotReadCount(): RespBody<UnReadMessageBean>

    //一体化校验接口
    @POST("dhh/checkService")
    suspend fun checkService(@Body rb: RequestBody): RespBody<OneCardCheckServerBean>

    //获取一体化服务
    @POST("dhh/getService")
    suspend fun getOneCardService(@Body rb: RequestBody): RespBody<OneCardServerBean>

    /**
     * Overload that sends userId as a query parameter with a zero-length body instead of the
     * prepared body above. Both reach dhh/getService and are parsed as OneCardServerBean.
     */
    @POST("dhh/getService")
    suspend fun getOneCardService(@Query("userId") userId: String): RespBody<OneCardServerBean>

    //获取一体化活动码信息
    @POST("dhh/getOneCardSolutionCode")
    suspend fun getOneCardSolutionCode(@Body rb: RequestBody): RespBody<Int>

    /**
     * Body form of customer/order/orderItem.
     */
    @POST("customer/order/orderItem")
    suspend fun oneCardOrderItem(@Body rb: RequestBody): RespBody<OneCardOrderItemBean>

    /**
     * Query form: orderNo "A1" posts to customer/order/orderItem?orderNo=A1 with an empty body.
     */
    @POST("customer/order/orderItem")
    suspend fun oneCardOrderItem(@Query("orderNo") orderNo: String): RespBody<OneCardOrderItemBean>

    //一体化会员绑定
    @POST("dhh/memberActivation")
    suspend fun memberActivation(@Body rb: RequestBody): RespBody<String>

    //一体化可用码
    @POST("dhh/getNotUseCode")
    suspend fun getNotUseCode(@Body rb: RequestBody): RespBody<NotUseCodeBean>

    /**
     * Query overload of dhh/getNotUseCode that puts only userId in the URL.
     */
    @POST("dhh/getNotUseCode")
    suspend fun getNotUseCode(@Query("userId") userId: String): RespBody<NotUseCodeBean>

    //一体化订单列表
    @POST("dhh/findOneCardSolutionOrderPage")
    suspend fun findOneCardSolutionOrderPage(@Body rb: RequestBody): RespBody<PaingBean<CancerGoodsBean>>

    //立即购买
    @GET("prod/info/{prodId}")
    suspend fun getProdDetailById(@Path("prodId") prodId: String): RespBody<GoodDetailBean>

    //获取一体化产品
    @POST("customer/tumor/order/getOneCardSolutionGoodsOne")
    suspend fun getOneCardSolutionGoodsOne(): RespBody<OneCardGoodBean>

    //一体化支付
    @POST("pay/payAiTumorOrder")
    suspend fun payUrl(@Body rb: RequestBody): RespBody<PayBean>

    /**
     * Body form of pay/payFunctionOrder. renewOpen, its overload and renewOpenRequest further down
     * bind the same path with the same OpenOrRenewBean result.
     */
    @POST("pay/payFunctionOrder")
    suspend fun payOrder(@Body rb: RequestBody): RespBody<OpenOrRenewBean>

    /**
     * isWeChatPay is written as true or false, so goodsId "g1", true and exchangeCode "x" post to
     * pay/payFunctionOrder?goodsId=g1&isWeChatPay=true&exchangeCode=x.
     */
    @POST("pay/payFunctionOrder")
    suspend fun payOrder(@Query("goodsId") goodsId: String, @Query("isWeChatPay") isWeChatPay: Boolean, @Query("exchangeCode") exchangeCode: String): RespBody<OpenOrRenewBean>

    //一体化上传结果
    @POST("customer/tumor/order/uploadImages")
    suspend fun uploadImages(@Body rb: RequestBody): RespBody<Any>

    @POST("customer/tumor/order/uploadImages")
    suspend fun uploadImages(@Query("orderNo") orderNo: String, @Query("imageList") imageList: List<String>, @Query("pdfList") pdfList: List<SelectFilesBean>): RespBody<Any>

    /**
     * Same repeated-key encoding as uploadImages, but on uploadCheckImages and with
     * FileSelectDetailBean elements in pdfList.
     */
    @POST("customer/tumor/order/uploadCheckImages")
    suspend fun uploadCheckImages(@Query("orderNo") orderNo: String, @Query("imageList") imageList: List<String>, @Query("pdfList") pdfList: List<FileSelectDetailBean>): RespBody<Any>

    /**
     * Body form of customer/question/reportList.
     */
    @POST("customer/question/reportList")
    suspend fun getAnswerList(@Body rb: RequestBody): RespBody<List<AnswerBean>>

    /**
     * Query form that sends only id, with an empty POST body.
     */
    @POST("customer/question/reportList")
    suspend fun getAnswerList(@Query("id") id: String): RespBody<List<AnswerBean>>

    /**
     * The Kotlin parameter is named id, but the query key is answerId, taken from the annotation.
     */
    @GET("customer/assessment/answerDetail")
    suspend fun answerDetail(@Query("answerId") id: String): RespBody<AnswerInfoBean>

    //一体化采集服务订单列表
    @POST("customer/tumor/order/reservationList")
    suspend fun getCollectBloodList(@Body rb: RequestBody): RespBody<PaingBean<CollectBloodBean>>

    /**
     * The parameter is named code but is sent under the query key orderNo.
     */
    @GET("customer/tumor/order/deleteAnswer")
    suspend fun deleteQuestion(@Query("orderNo") code: String): RespBody<Any>

    //删除采集的图片
    @GET("customer/tumor/order/deleteAllImages")
    suspend fun deleteImages(@Query("orderNo") code: String): RespBody<Any>

    //删除上传的单张图片
    @GET("customer/tumor/order/deleteImage")
    suspend fun deleteImage(@Query("imageId") id: Long): RespBody<Any>

    /**
     * The path is under customer/tongue/order, and the reply is parsed as CancerGoodsBean, the
     * type the tumor order lists also use.
     */
    @POST("customer/tongue/order/findOrderInfo")
    suspend fun tongueGetOrderInfo(@Body rb: RequestBody): RespBody<CancerGoodsBean>

    //获取单品订单列表
    @POST("customer/order/orderPageList")
    suspend fun getOrderList(@Body rb: RequestBody): RespBody<PaingBean<CancerGoodsBean>>


// 舌诊
    @GET("customer/tongue/order/getTongueExpCount")
    suspend fun getTongueExpCount(): RespBody<Int>

    //一体化可预约日期
    @GET("customer/tumor/order/isCanReservation")
    suspend fun isCanReservation(): RespBody<String>

    /**
     * Parsed as PayGoodsBean, the same type that getHealthEquityGoods, getTongueGoods and
     * getWatchFeeGoods return.
     */
    @POST("customer/tumor/order/getTumorGoods")
    suspend fun getPayGood(@Body rb: RequestBody): RespBody<PayGoodsBean>

    //一体化添加预约订单
    @POST("customer/tumor/order/saveReservationInfo")
    suspend fun saveInfo(@Body rb: RequestBody): RespBody<Any>

    /**
     * A single multipart part. Its form name and filename are set by the caller when building the
     * part, not by this declaration.
     */
    @Multipart
    @POST("customer/uploadImages")
    suspend fun uploadImage(@Part patt: MultipartBody.Part): RespBody<ImageUploadBean>

    //登录
    @POST("customer/login")
    suspend fun login(@Body rb: RequestBody): Response<RespBody<LoginBean>>

    /**
     * Like login, this is wrapped in Response, so a non-2xx reply returns normally, with its
     * status and errorBody, instead of throwing, and the caller can read the response headers.
     */
    @POST("customer/register")
    suspend fun register(@Body rb: RequestBody): Response<RespBody<LoginBean>>

    /**
     * phone is percent-encoded into the query, and the reply is typed as a String.
     */
    @GET("customer/smsCode")
    suspend fun sendCode(@Query("phone") phone: String): RespBody<String>

    /**
     * Same shape as sendCode but on customer/getPwdSms.
     */
    @GET("customer/getPwdSms")
    suspend fun sendCodeForget(@Query("phone") phone: String): RespBody<String>

    /**
     * A GET that puts both required values in the query string. The reply is wrapped in Response
     * so the status and headers stay readable.
     */
    @GET("customer/phone/login")
    suspend fun loginCode(
        @Query("phone") phone: String,
        @Query("code") code: String
    ): Response<RespBody<LoginBean>>

    /**
     * A GET whose id goes into the query, with the reply left untyped as Any.
     */
    @GET("customer/logoutUser")
    suspend fun destAccount(@Query("id") id: String): RespBody<Any>

    /**
     * The Kotlin parameter is openId, but the value is sent under the query key code.
     */
    @GET("customer/bindWeiXin")
    suspend fun bindWx(@Query("code") openId: String): RespBody<Any>

    /**
     * Wrapped in Response like the other login calls, but the RespBody data is typed as Any, so
     * nothing in it is parsed into a class.
     */
    @POST("customer/wx/login")
    suspend fun loginWx(@Body rb: RequestBody): Response<RespBody<Any>>

    /**
     * Returns Any rather than RespBody, so the converter parses the reply with no target class,
     * and a non-2xx status throws.
     */
    @GET("customer/logout")
    suspend fun logOut(): Any

    //获取IM token
    @GET("customer/user/getImUserSig")
    suspend fun getImUserSig(@Query("identifier") identifier: String): Response<RespBody<String>>

    /**
     * customer/healthData/getAbnormalData is also bound by the getAbnormalData* methods further
     * down. Retrofit sends the same kind of request for each, and only the type the reply is
     * parsed into differs.
     */
    @POST("customer/healthData/getAbnormalData")
    suspend fun getAbnormalData(@Body rb: RequestBody): RespBody<XYBloodPressureBean>

    //查询服役时间
    @POST("customer/getServicePeriod")
    suspend fun getServicePeriod(
        @Query("type") type: Int,
        @Query("userId") userId: String,
        @Query("funcType") funcType: Int,
        @Query("day") day: String = "",
    ): RespBody<String>

    /**
     * Adds a record from the caller's body; the Any result is left untyped.
     */
    @POST("customer/execRecord/add")
    suspend fun addExecRecord(@Body rb: RequestBody): RespBody<Any>

    /**
     * Returns an ExecRecordListBean parsed from the reply to the caller's body.
     */
    @POST("customer/execRecord/findPage")
    suspend fun execRecordList(@Body rb: RequestBody): RespBody<ExecRecordListBean>


    //心脑血管
    @Multipart
    @POST("customer/watchEcg/save")
    suspend fun uploadXmInfo(
        @Part part: MultipartBody.Part,
        @Part("hrvData") hrvData: RequestBody,
        @Part("hrData") hrData: RequestBody,
        @Part("dbpData") dbpData: RequestBody,
        @Part("state") state: RequestBody
    ): RespBody<String>

    /**
     * Posts to customer/watchCvrr/saveCvrr, while the other calls nearby use customer/watchEcg.
     */
    @POST("customer/watchCvrr/saveCvrr")
    suspend fun uplopadXd(@Body rb: RequestBody): RespBody<String>

    /**
     * Returns a list of XdInfoBean parsed from the reply to the caller's body.
     */
    @POST("customer/watchEcg/list")
    suspend fun getXdHistory(@Body rb: RequestBody): RespBody<List<XdInfoBean>>

    /**
     * type fills the {type} path segment, so "1" requests customer/watchEcg/listName/1.
     */
    @HTTP(method = "GET", path = "customer/watchEcg/listName/{type}")
    suspend fun getXdDesc(@Path("type") type: String): RespBody<XdBean>

    //设置
    @GET("customer/smsInform/list")
    suspend fun smsList(): RespBody<SmsBean>

    /**
     * A POST with both values in the query and an empty body, so type 2 and state 1 post to
     * customer/smsInform/setting?type=2&state=1.
     */
    @POST("customer/smsInform/setting")
    suspend fun smsSetting(
        @Query("type") type: Int,
        @Query("state") state: Int
    ): RespBody<Any>

    @POST("customer/smsInform/setting")
    @Multipart
    suspend fun smsSetting(
        @Part file: MultipartBody.Part,
        @Query("type") type: Int,
        @Query("state") state: Int
    ): RespBody<Any>

    /**
     * 心率上传
     */
    @POST("customer/watchHr/save")
    suspend fun uploadRate(@Body rb: RequestBody): RespBody<String>

    /**
     * 心率当前值计算
     */
    @POST("customer/watchHr/findNowNew")
    suspend fun getXlFindNow(@Body rb: RequestBody): RespBody<XlBean>

    /**
     * 血压上传
     */
    @POST("customer/watchDbp/save")
    suspend fun uploadDbp(@Body rb: RequestBody): RespBody<String>

    /**
     * 血压当前值计算
     */
    @POST("customer/watchDbp/findNowNew")
    suspend fun getDbpFindNow(@Body rb: RequestBody): RespBody<DbpBean>

    /**
     * 血压均值计算
     */
    @POST("customer/watchDbp/findData")
    suspend fun getDbpAvgFindNow(@Body rb: RequestBody): RespBody<DbpBean>

    /**
     * 血氧上传
     */
    @POST("customer/watchSo/saveSo")
    suspend fun uploadSo(@Body rb: RequestBody): RespBody<String>

    /**
     * 血氧当前值计算
     */
    @POST("customer/watchSo/findNowNew")
    suspend fun getSoFindNow(@Body rb: RequestBody): RespBody<XyBean>

    /**
     * 血氧均值计算
     */
    @GET("customer/watchSo/findData")
    suspend fun getSoAvgFindNow(
        @Query("type") type: String,
        @Query("date") time: String
    ): RespBody<XyBean>

    /**
     * 体温值计算
     */
    @POST("customer/watchTemp/findNowNew")
    suspend fun getTempFindNow(@Body rb: RequestBody): RespBody<TempBean>

    /**
     * 体温均值计算
     */
    @GET("customer/watchTemp/findData")
    suspend fun getTempAvgFindNow(
        @Query("type") type: String,
        @Query("date") time: String
    ): RespBody<TempBean>

    /**
     * 体温上传
     */
    @POST("customer/watchTemp/save")
    suspend fun uploadTemp(@Body rb: RequestBody): RespBody<String>

    /**
     * 天气
     */
    @POST("customer/weather/get")
    suspend fun getWeather(
        @Query("lat") lat: String,
        @Query("lng") lng: String
    ): RespBody<WeatherBean>

    /**
     * 呼吸
     */

    @POST("customer/watchResp/findNowNew")
    suspend fun getRespFindNow(@Body rb: RequestBody): RespBody<BreathBean>

    /**
     * 呼吸均值计算
     */
    @GET("customer/watchResp/findData")
    suspend fun getRespAvgFindNow(
        @Query("type") type: String,
        @Query("date") time: String
    ): RespBody<BreathBean>

    /**
     * 呼吸上传
     */
    @POST("customer/watchResp/save")
    suspend fun uploadResp(@Body rb: RequestBody): RespBody<String>

    /**
     * 血脂当前值
     */
    @POST("customer/bloodfat/findNow")
    suspend fun getBloodFatFindNow(@Body rb: RequestBody): RespBody<BloodFatBean>

    /**
     * 尿酸结果
     */
    @POST("customer/uricAcid/findNow")
    suspend fun getUricAcidFindNow(@Body rb: RequestBody): RespBody<UricAcidInfoBean>

    /**
     * 历史时间段数据
     */
    @GET("customer/bloodsugar/selecttimequantum")
    suspend fun getXtSection(@Query("userId") userId: Long): RespBody<List<XTangSectionBean>>

    /**
     * 血糖详情
     */
    @POST("customer/bloodsugar/selectHistory")
    suspend fun getXtInfoDetail(@Body rb: RequestBody): RespBody<List<XTangInfoDetailBean>>

    /**
     * startTime and endTime are nullable, and a null value is left out of the query, so passing
     * both as null sends only userId and type. This overload parses the reply as XtNewBean, while
     * the body form above expects a list.
     */
    @POST("customer/bloodsugar/selectHistory")
    suspend fun getXtInfoDetail(@Query("userId") userId: String, @Query("type") type: Int, @Query("startTime") startTime: String?, @Query("endTime") endTime: String?): RespBody<XtNewBean>

    /**
     * Reaches the shared findDemonstrate path with only type in the query and an empty body, while
     * the other findDemonstrate methods send a body.
     */
    @POST("customer/demonstrate/findDemonstrate")
    suspend fun getXtInfoDetailDemo(@Query("type") type: Int): RespBody<XtNewBean>

    /**
     * 血糖
     */
    @POST("customer/bloodsugar/selectNow")
    suspend fun getXtInfo(@Body rb: RequestBody): RespBody<XTangInfoBean>

    /**
     * Query overload that sends only userId, with an empty POST body.
     */
    @POST("customer/bloodsugar/selectNow")
    suspend fun getXtInfo(@Query("userId") userId: String): RespBody<XTangInfoBean>

    /**
     * 血糖标准值
     */
    @GET("customer/bloodsugar/getBloodSugarStandardValue")
    suspend fun getBloodSugarStandardValue(@Query("userId") userId: String): RespBody<XTStandardValueBean>


    /**
     * 血糖详情
     */
    @POST("customer/bloodsugar/hemoglobin")
    suspend fun getBloodSugarDetail(@Body rb: RequestBody): RespBody<List<XTangInfoDetailBean>>

    /**
     * time is nullable and is dropped from the query when null, leaving only userId and type.
     */
    @POST("customer/bloodsugar/hemoglobin")
    suspend fun getBloodSugarDetail(@Query("userId") userId: String, @Query("type") type: Int, @Query("time") time: String?): RespBody<List<XTangInfoDetailBean>>


    /**
     * 血糖详情
     */
    @GET("customer/bloodsugar/hemoglobin")
    suspend fun getBloodSugarInfo(@Query("userId") userId: String): RespBody<XTangInfoBean>

    /**
     * 血糖历史
     */
    @POST("customer/bloodsugar/historyModel")
    suspend fun getXtHistory(@Body rb: RequestBody): RespBody<List<XTangHistoryBean>>

    /**
     * Query overload with only userId and an empty body, parsed as a list like the body form.
     */
    @POST("customer/bloodsugar/historyModel")
    suspend fun getXtHistory(@Query("userId") userId: String): RespBody<List<XTangHistoryBean>>

    /**
     * 血糖上传
     */
    @POST("customer/bloodsugar/save")
    suspend fun xtUpload(@Body rb: RequestBody): RespBody<String>

    //xt new 2
    @POST("customer/bloodsugar/findNowNew")
    suspend fun getXtFindNew(@Body rb: RequestBody): RespBody<XtNewBean>

    //xy new 2
    @POST("customer/watchDbp/getNewEst")
    suspend fun getLastDbp(@Body rb: RequestBody): RespBody<DbpBean.Model>

    /**
     * Parsed as CalibrationBean, the same type addBloodLipidAdjust returns.
     */
    @POST("customer/watchDbp/calibration")
    suspend fun calibration(@Body rb: RequestBody): RespBody<CalibrationBean>

    /**
     * Returns the calibration records as a plain list of BloodHistoryBean.
     */
    @POST("customer/watchDbp/calibrationAll")
    suspend fun calibrationHistory(@Body rb: RequestBody): RespBody<List<BloodHistoryBean>>

    /**
     * Returns the records wrapped in PaingBean instead of the plain list that calibrationHistory
     * returns.
     */
    @POST("customer/watchDbp/getDbpCalibrationRecord")
    suspend fun calibrationHistoryNew(@Body rb: RequestBody): RespBody<PaingBean<BloodHistoryNewBean>>

    /**
     * Same wrapper as calibrationHistoryNew but under customer/bloodsugar, with BloodSugarNewbean
     * elements.
     */
    @POST("customer/bloodsugar/getBloodCalibrationRecord")
    suspend fun calibrationSugarHistoryNew(@Body rb: RequestBody): RespBody<PaingBean<BloodSugarNewbean>>

    /**
     * ids is one String that Retrofit does not split. Several ids must already be joined into one
     * value, and a comma is percent-encoded, so "1,2" is sent as ids=1%2C2.
     */
    @POST("customer/watchDbp/deleteDbpCalibration")
    suspend fun deleteDbpCalibration(@Query("ids") ids: String): RespBody<Any>

    /**
     * Same single-String ids encoding as deleteDbpCalibration, on the bloodsugar path.
     */
    @POST("customer/bloodsugar/deleteBloodCalibration")
    suspend fun deleteBloodCalibration(@Query("ids") ids: String): RespBody<Any>

    //xx new 2
    @POST("customer/watchHr/getNewEst")
    suspend fun getLastXl(@Body rb: RequestBody): RespBody<XlBean.Model>

    //ty new 2
    @POST("customer/watchTemp/getNewEst")
    suspend fun getLastTemp(@Body rb: RequestBody): RespBody<TempBean.Model>

    //ox new 2
    @POST("customer/watchSo/getNewEst")
    suspend fun getLastSo(@Body rb: RequestBody): RespBody<XyBean.Model>

    //md new 2
    @POST("customer/watchResp/getNewEst")
    suspend fun getLastBreath(@Body rb: RequestBody): RespBody<BreathBean.Model>

    /**
     * Ten methods from here on, plus getXtInfoDetailDemo and findDemonstratereport, all post to
     * customer/demonstrate/findDemonstrate. Retrofit builds the same kind of request for each and
     * only changes the declared result type, so the body the caller builds must produce a reply
     * that fits that type.
     */
    @POST("customer/demonstrate/findDemonstrate")
    suspend fun findDemonstrateWatchDbp(@Body rb: RequestBody): RespBody<DbpBean>

    /**
     * Same path, parsed as XtNewBean, the type getXtInfoDetailDemo also returns.
     */
    @POST("customer/demonstrate/findDemonstrate")
    suspend fun findDemonstrateBloodsugar(@Body rb: RequestBody): RespBody<XtNewBean>

    /**
     * Parsed as a single SleepBean, whereas findDemonstrateSleep parses the same path as
     * SleepStatistcBean.
     */
    @POST("customer/demonstrate/findDemonstrate")
    suspend fun findDemonstrateNowSleep(@Body rb: RequestBody): RespBody<SleepBean>

    /**
     * Same path, parsed as SleepStatistcBean, the type getStatisticSleepList returns.
     */
    @POST("customer/demonstrate/findDemonstrate")
    suspend fun findDemonstrateSleep(@Body rb: RequestBody): RespBody<SleepStatistcBean>

    /**
     * Same path, parsed as BloodFatBean.
     */
    @POST("customer/demonstrate/findDemonstrate")
    suspend fun findDemonstrateBloodFat(@Body rb: RequestBody): RespBody<BloodFatBean>

    /**
     * Same path, parsed as XlBean.
     */
    @POST("customer/demonstrate/findDemonstrate")
    suspend fun findDemonstrateWatchHr(@Body rb: RequestBody): RespBody<XlBean>

    /**
     * Same path, parsed as UricAcidInfoBean.
     */
    @POST("customer/demonstrate/findDemonstrate")
    suspend fun findDemonstrateUricAcid(@Body rb: RequestBody): RespBody<UricAcidInfoBean>

    /**
     * Same path, parsed as TempBean.
     */
    @POST("customer/demonstrate/findDemonstrate")
    suspend fun findDemonstrateWatchTemp(@Body rb: RequestBody): RespBody<TempBean>

    /**
     * Same path, parsed as XyBean.
     */
    @POST("customer/demonstrate/findDemonstrate")
    suspend fun findDemonstrateWatchSo(@Body rb: RequestBody): RespBody<XyBean>

    /**
     * Same path, parsed as BreathBean.
     */
    @POST("customer/demonstrate/findDemonstrate")
    suspend fun findDemonstrateDemonstrate(@Body rb: RequestBody): RespBody<BreathBean>

    //删除体征记录
    @GET("customer/healthData/delete")
    suspend fun deleteHealthData(@Query("ids") id: String): RespBody<Any>

    /**
     * The Kotlin parameter is id, but the value is sent under the query key ids, as one String.
     */
    @GET("customer/healthData/deleteCheckFile")
    suspend fun deleteHealthFileData(@Query("ids") id: String): RespBody<Any>

    /**
     * Uses the ids key like the other delete calls, but on customer/diet/delete.
     */
    @GET("customer/diet/delete")
    suspend fun deleteYShi(@Query("ids") id: String): RespBody<Any>

    /**
     * Parsed as ReportAvgBean, the type getReportAvg and getReportAvgNew also return.
     */
    @POST("customer/demonstrate/findPercentageDemonstrate")
    suspend fun findPercentageDemonstrate(@Body rb: RequestBody): RespBody<ReportAvgBean>

    /**
     * Parsed as ReportBean, like getReport and get24HourReportInfo.
     */
    @POST("customer/demonstrate/find24HourDemonstrate")
    suspend fun find24HourDemonstrate(@Body rb: RequestBody): RespBody<ReportBean>

    /**
     * Returns a list of WarringBean, while earlyDesc returns a single one.
     */
    @POST("customer/question/disease")
    suspend fun getEarlyWarring(@Body rb: RequestBody): RespBody<List<WarringBean>>

    /**
     * Returns a single WarringBean for the case described in the body.
     */
    @POST("customer/question/diseaseTwo")
    suspend fun earlyDesc(@Body rb: RequestBody): RespBody<WarringBean>

    /**
     * Each findComparData method here targets the path under its own prefix, so unlike the shared
     * demonstrate path, each result type comes from a separate endpoint.
     */
    @POST("customer/watchSo/findComparData")
    suspend fun findComparDataWatchSo(@Body rb: RequestBody): RespBody<XyangCompareBean>

    /**
     * Under customer/watchResp, parsed as BreathCompareBean.
     */
    @POST("customer/watchResp/findComparData")
    suspend fun findComparDataWatchResp(@Body rb: RequestBody): RespBody<BreathCompareBean>

    /**
     * Under customer/sleep, parsed as SleepCompareBean.
     */
    @POST("customer/sleep/findComparData")
    suspend fun findComparDataSleep(@Body rb: RequestBody): RespBody<SleepCompareBean>

    /**
     * Under customer/watchHr, parsed as XlCompareBean.
     */
    @POST("customer/watchHr/findComparData")
    suspend fun findComparDataWatchHr(@Body rb: RequestBody): RespBody<XlCompareBean>

    /**
     * Under customer/bloodsugar, parsed as XTCompareBean.
     */
    @POST("customer/bloodsugar/findComparData")
    suspend fun findComparDataBloodsugar(@Body rb: RequestBody): RespBody<XTCompareBean>

    /**
     * Under customer/uricAcid, parsed as UricAcidBean.
     */
    @POST("customer/uricAcid/findComparData")
    suspend fun findComparDataUricAcid(@Body rb: RequestBody): RespBody<UricAcidBean>

    /**
     * Under customer/somaticData, parsed as CompareBean.
     */
    @POST("customer/somaticData/findComparData")
    suspend fun findComparData(@Body rb: RequestBody): RespBody<CompareBean>

    /**
     * Under customer/watchDbp, parsed as XyaCompareBean.
     */
    @POST("customer/watchDbp/findComparData")
    suspend fun findComparDataWatchDbp(@Body rb: RequestBody): RespBody<XyaCompareBean>

    /**
     * Under customer/watchTemp, parsed as TemCompareBean.
     */
    @POST("customer/watchTemp/findComparData")
    suspend fun findComparDataWatchTemp(@Body rb: RequestBody): RespBody<TemCompareBean>

    /**
     * The path is customer/report itself, with the reply parsed as ReportBean.
     */
    @POST("customer/report")
    suspend fun getReport(@Body rb: RequestBody): RespBody<ReportBean>

    /**
     * Same result type as getReport, on the getInfo sub-path.
     */
    @POST("customer/report/getInfo")
    suspend fun getReportInfo(@Body rb: RequestBody): RespBody<ReportBean>

    /**
     * Returns an AnalysisBean parsed from the reply to the caller's body.
     */
    @POST("customer/analyse/analysis")
    suspend fun getAnalyse(@Body rb: RequestBody): RespBody<AnalysisBean>

    /**
     * percentage and percentageNew are separate endpoints that both parse into ReportAvgBean.
     */
    @POST("customer/report/percentage")
    suspend fun getReportAvg(@Body rb: RequestBody): RespBody<ReportAvgBean>

    /**
     * Same result type as getReportAvg, on the percentageNew path.
     */
    @POST("customer/report/percentageNew")
    suspend fun getReportAvgNew(@Body rb: RequestBody): RespBody<ReportAvgBean>

    /**
     * getRecentlyHealth and getChatData parse into the same RecentlyHealthBean from different
     * paths, customer/healthData and customer/device.
     */
    @POST("customer/healthData/findNewList")
    suspend fun getRecentlyHealth(@Body rb: RequestBody): RespBody<RecentlyHealthBean>

    /**
     * Same result type as getRecentlyHealth, from the customer/device path.
     */
    @POST("customer/device/findNewList")
    suspend fun getChatData(@Body rb: RequestBody): RespBody<RecentlyHealthBean>

    //实时数据
    @POST("customer/healthData/findLastOne")
    suspend fun getNewestAStripOfData(@Body rb: RequestBody): RespBody<HealthDataManageNewestBean>

    //近1个时间段数据

    @POST("customer/healthData/findDate")
    suspend fun getFindDateList(@Body rb: RequestBody): RespBody<HealthDataManageRecentlyBean>

    /**
     * The V2 path returns the same HealthDataManageRecentlyBean type as getFindDateList.
     */
    @POST("customer/healthData/findDateV2")
    suspend fun getFindDateListV2(@Body rb: RequestBody): RespBody<HealthDataManageRecentlyBean>

    //健康管理列表
    @POST("customer/healthData/index")
    suspend fun getHealthManageList(@Body rb: RequestBody): RespBody<List<HealthManageListBean>>

    //获取对比趋势
    @POST("customer/healthData/findComparData")
    suspend fun getTendencyData(@Body rb: RequestBody): RespBody<DataManageTendencyBean>

    //获取血脂对比趋势
    @POST("customer/healthData/findComparData")
    suspend fun getTendencyDataByBloodLipid(@Body rb: RequestBody): RespBody<BloodLipidDataBean>

    /**
     * Returns a SleepStatistcBean built from the caller's body.
     */
    @POST("customer/sleep/findSleepTotal")
    suspend fun getStatisticSleepList(@Body rb: RequestBody): RespBody<SleepStatistcBean>

    //健康自测列表
    @POST("customer/selfTest/answerList")
    suspend fun getSelfInspectionRecordList(@Body rb: RequestBody): RespBody<PaingBean<SelfInspectionRecordBean>>

    //健康管理地址
    @GET("customer/getToken")
    suspend fun actEquity(@Query("phone") phone: String): RespBody<SanZheUrlBean>

    /**
     * The path is customer/analyse/guide, and the reply is a list of ProposalBean.
     */
    @POST("customer/analyse/guide")
    suspend fun getHealthAgree(@Body rb: RequestBody): RespBody<List<ProposalBean>>

    /**
     * type fills the {type} segment of customer/analyse/rank, and Retrofit percent-encodes it.
     */
    @HTTP(method = "GET", path = "customer/analyse/rank/{type}")
    suspend fun getRankList(@Path("type") type: String): RespBody<RankBean>

    /**
     * Returns a list of VersionBean, the element type getVersion returns singly.
     */
    @POST("customer/version/list")
    suspend fun getVersionList(@Body rb: RequestBody): RespBody<List<VersionBean>>

    /**
     * getUseInfo binds the same customer/index/setup path but adds an id query; this call sends no
     * parameters.
     */
    @GET("customer/index/setup")
    suspend fun getMySetting(): RespBody<SettingBean>

    /**
     * A plain GET parsed as CountReportBean.
     */
    @GET("customer/testRecords/countReport")
    suspend fun getCountReport(): RespBody<CountReportBean>

    /**
     * Each list is flattened into the multipart body in parameter order, body1's parts first and
     * then body2 and so on. An empty list adds no parts. On the wire the server sees only each
     * part's own name, so nothing but their order tells the six groups apart.
     */
    @Multipart
    @POST("customer/assay/save")
    suspend fun uploadAssay(
        @Part body1: List<MultipartBody.Part>,
        @Part body2: List<MultipartBody.Part>,
        @Part body3: List<MultipartBody.Part>,
        @Part body4: List<MultipartBody.Part>,
        @Part body5: List<MultipartBody.Part>,
        @Part body6: List<MultipartBody.Part>,
    ): RespBody<String>

    /**
     * Body form of customer/bloodsugar/open.
     */
    @POST("customer/bloodsugar/open")
    suspend fun xtOpen(@Body rb: RequestBody): RespBody<XTangOpenBean>

    /**
     * Query form: userId and actCode go into the URL, with an empty POST body.
     */
    @POST("customer/bloodsugar/open")
    suspend fun xtOpen(@Query("userId") userId: String, @Query("actCode") actCode: String): RespBody<XTangOpenBean>

    /**
     * Parsed as NSuanOpenBean, the counterpart of xtOpen under customer/uricAcid.
     */
    @POST("customer/uricAcid/open")
    suspend fun nsOpen(@Body rb: RequestBody): RespBody<NSuanOpenBean>

    /**
     * Every part in the list is added as given, so each must carry its own form name.
     */
    @Multipart
    @POST("customer/drug/save")
    suspend fun uploadDrugInfo(@Part file: List<MultipartBody.Part>): RespBody<String>

    /**
     * The list parts come first, followed by content, userId, createBy and userType in that order,
     * each text part named by its annotation.
     */
    @Multipart
    @POST("customer/feed/save")
    suspend fun uploadFeed(
        @Part list: List<MultipartBody.Part>,
        @Part("content") content: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("createBy") createBy: RequestBody,
        @Part("userType") userType: RequestBody
    ): RespBody<String>

    /**
     * Returns FeedBackBean records wrapped in PaingBean.
     */
    @POST("customer/feed/list")
    suspend fun getFeedBackList(@Body rb: RequestBody): RespBody<PaingBean<FeedBackBean>>

    /**
     * Posts the caller's body and gets back a String.
     */
    @POST("customer/clu/save")
    suspend fun uploadCluInfo(@Body rb: RequestBody): RespBody<String>

    /**
     * Parsed into PaingBean of BloodBean, the same element type getBloodList returns from
     * customer/dbp/list.
     */
    @POST("customer/clu/list")
    suspend fun getCluList(@Body rb: RequestBody): RespBody<PaingBean<BloodBean>>

    /**
     * Removes whatever the body names; the Any result is left untyped.
     */
    @POST("customer/clu/delete")
    suspend fun deleteClu(@Body rb: RequestBody): RespBody<Any>

    /**
     * Returns a plain list of MedicalBean.
     */
    @POST("customer/drug/list")
    suspend fun getMedicList(@Body rb: RequestBody): RespBody<List<MedicalBean>>

    /**
     * Body-driven delete, with an Any result.
     */
    @POST("customer/drug/delete")
    suspend fun deleteMedic(@Body rb: RequestBody): RespBody<Any>

    /**
     * Returns a list of EleTestBean.
     */
    @POST("customer/assay/list")
    suspend fun getElectronicList(@Body rb: RequestBody): RespBody<List<EleTestBean>>

    /**
     * Body-driven delete, with an Any result.
     */
    @POST("customer/assay/delete")
    suspend fun deleteEle(@Body rb: RequestBody): RespBody<Any>

    /**
     * Returns InterestCodeListBean items wrapped in PaingBean.
     */
    @POST("customer/sign/service/userServiceCodeList")
    suspend fun userServiceCodeList(@Body rb: RequestBody): RespBody<PaingBean<InterestCodeListBean>>

    /**
     * A GET with no parameters, parsed as InterestServiceListBean.
     */
    @GET("customer/sign/service/userServiceCode")
    suspend fun userInterestList(): RespBody<InterestServiceListBean>

    /**
     * A single part; the reply is an ImageBean.
     */
    @Multipart
    @POST("upload/uploadFileNew")
    suspend fun uploadImageFile(@Part body1: MultipartBody.Part): RespBody<ImageBean>

    /**
     * Retrofit sends the path exactly as written, capital U included. Each part in the list is
     * added in order, and the reply is a list of Strings.
     */
    @Multipart
    @POST("upload/UploadFileMultiple")
    suspend fun uploadImagesFile(@Part body1: List<MultipartBody.Part>): RespBody<List<String>>

    /**
     * type is an Int query, so 1 requests customer/watch/list?type=1.
     */
    @GET("customer/watch/list")
    suspend fun getWatchSetting(@Query("type") type: Int): RespBody<List<InfoSetting>>

    /**
     * All three values are required and are percent-encoded into the query string of a GET.
     */
    @GET("customer/updatePwd")
    suspend fun changePsw(
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Query("pwd") pwd: String
    ): RespBody<String>

    /**
     * Both values go into the query of a GET, and the reply is typed as a String.
     */
    @GET("customer/updatePhone")
    suspend fun changeBindPhone(@Query("phone") phone: String, @Query("code") code: String): RespBody<String>

    /**
     * The switch state comes back as a String, not a Boolean.
     */
    @GET("customer/user/getPushSwitch")
    suspend fun getRegisterPushSwitch(): RespBody<String>

    /**
     * status is sent as a String query value, matching what getRegisterPushSwitch returns.
     */
    @GET("customer/user/setPushSwitch")
    suspend fun setRegisterPushSwitch(@Query("status") status: String): RespBody<Any>

    /**
     * Parsed as NotAccepted, the same type activite and setUpdateUser return.
     */
    @POST("customer/watchHistory/save")
    suspend fun uploadAllInfo(@Body rb: RequestBody): RespBody<NotAccepted>

    /**
     * Posts the caller's body to customer/version/getWatchVersion and parses the reply as
     * WatchVersionBean.
     */
    @POST("customer/version/getWatchVersion")
    suspend fun u66WatchVersion(@Body rb: RequestBody): RespBody<WatchVersionBean>

    /**
     * Posts the caller's body to customer/user/deviceBind and gets back a String.
     */
    @POST("customer/user/deviceBind")
    suspend fun u66BluetoothDeviceBind(@Body rb: RequestBody): RespBody<String>

    /**
     * A GET under lite/lite4G, parsed as WearManagerBean.
     */
    @GET("lite/lite4G/list")
    suspend fun wearManagerList(): RespBody<WearManagerBean>

    /**
     * Body-driven setting on the lite/lite4G path.
     */
    @POST("lite/lite4G/useMedicineSetting")
    suspend fun useMedicineSetting(@Body rb: RequestBody): RespBody<Any>

    /**
     * A GET with two Int queries, so type 1 and state 0 request
     * lite/lite4G/lite4GSetting?type=1&state=0.
     */
    @GET("lite/lite4G/lite4GSetting")
    suspend fun lite4GSetting(
        @Query("type") type: Int,
        @Query("state") state: Int
    ): RespBody<Any>

    /**
     * Same type and state query shape as lite4GSetting, on lightSetting.
     */
    @GET("lite/lite4G/lightSetting")
    suspend fun lightSetting(
        @Query("type") type: Int,
        @Query("state") state: Int
    ): RespBody<Any>

    /**
     * Same type and state query shape, on screenSetting.
     */
    @GET("lite/lite4G/screenSetting")
    suspend fun screenSetting(
        @Query("type") type: Int,
        @Query("state") state: Int
    ): RespBody<Any>

    /**
     * All five Int values go into the query in parameter order, e.g.
     * ?state=1&hrState=1&value=120&times=3&intervalTime=10.
     */
    @GET("lite/lite4G/heartRateSetting")
    suspend fun heartRateSetting(
        @Query("state") state: Int,
        @Query("hrState") hrState: Int,
        @Query("value") value: Int,
        @Query("times") times: Int,
        @Query("intervalTime") intervalTime: Int
    ): RespBody<Any>

    /**
     * Two Int queries, state and value.
     */
    @GET("lite/lite4G/sportSetting")
    suspend fun sportSetting(
        @Query("state") state: Int,
        @Query("value") value: Int
    ): RespBody<Any>

    /**
     * Posts the caller's body to customer/user/sendDownUrlToEmail; the Any result is left untyped.
     */
    @POST("customer/user/sendDownUrlToEmail")
    suspend fun sendDownUrlToEmail(@Body rb: RequestBody): RespBody<Any>

    //体检档案
    @POST("customer/healthData/list")
    suspend fun getHealthDataList(@Body rb: RequestBody): RespBody<PaingBean<HealthDataBean>>

    /**
     * dataType and orderSort are nullable and dropped when null, and so is deviceType, which
     * defaults to null, so callers that leave it out send no deviceType key. The page parameter is
     * sent as pageNum.
     */
    @POST("customer/healthData/list")
    suspend fun getDataList(@Query("userId") userId: String, @Query("dataType") dataType: String?, @Query("orderSort") orderSort: String?, @Query("pageNum") page: Int, @Query("year") year: String, @Query("month") month: String, @Query("pageSize") pageSize: Int, @Query("deviceType") deviceType: Int? = null): RespBody<PaingBean<HealthDataBean>>

    /**
     * Body form of customer/healthData/add.
     */
    @POST("customer/healthData/add")
    suspend fun addHealthData(@Body rb: RequestBody): RespBody<Any>

    /**
     * userId, dataType, time and dataValue are nullable and omitted when null, while the eight
     * values from tc to pulse are non-null and are put into the query on every call.
     */
    @POST("customer/healthData/add")
    suspend fun addHealthData(@Query("userId") userId: String?, @Query("dataType") dataType: String?, @Query("time") time: String?, @Query("dataValue") dataValue: String?, @Query("tc") tc: String, @Query("tg") tg: String, @Query("hdl") hdl: String, @Query("ldl") ldl: String, @Query("height") height: String, @Query("waist") waist: String, @Query("remark") remark: String, @Query("pulse") pulse: String): RespBody<Any>

    /**
     * Body form of customer/healthData/checkFileList.
     */
    @POST("customer/healthData/checkFileList")
    suspend fun getHealthFileData(@Body rb: RequestBody): RespBody<PaingBean<MedicalDataBean>>

    /**
     * Query form: page is sent as pageNum next to userId.
     */
    @POST("customer/healthData/checkFileList")
    suspend fun getMedicalDataList(@Query("pageNum") page: Int, @Query("userId") userId: String): RespBody<PaingBean<MedicalDataBean>>

    /**
     * The path is customer/diet/list, but the reply uses the same PaingBean of MedicalDataBean
     * type as checkFileList. isUpload is written as true or false.
     */
    @POST("customer/diet/list")
    suspend fun getYShiDataList(@Query("userId") userId: String, @Query("pageNum") page: Int, @Query("dataType") dataType: String, @Query("year") year: String, @Query("month") month: String, @Query("isUpload") isUpload: Boolean): RespBody<PaingBean<MedicalDataBean>>

    /**
     * Posts the caller's body to addCheckFileData; the Any result is left untyped.
     */
    @POST("customer/healthData/addCheckFileData")
    suspend fun addHealthFileData(@Body rb: RequestBody): RespBody<Any>

    /**
     * Posts the caller's body to editCheckFileData; the Any result is left untyped.
     */
    @POST("customer/healthData/editCheckFileData")
    suspend fun editHealthFileData(@Body rb: RequestBody): RespBody<Any>

    /**
     * Body form of customer/healthData/edit.
     */
    @POST("customer/healthData/edit")
    suspend fun editHealthData(@Body rb: RequestBody): RespBody<Any>

    /**
     * Mirrors the addHealthData query overload but with a nullable id first instead of userId; the
     * nullable ones are dropped when null.
     */
    @POST("customer/healthData/edit")
    suspend fun editHealthData(@Query("id") id: String?, @Query("dataType") dataType: String?, @Query("time") time: String?, @Query("dataValue") dataValue: String?, @Query("tc") tc: String, @Query("tg") tg: String, @Query("hdl") hdl: String, @Query("ldl") ldl: String, @Query("height") height: String, @Query("waist") waist: String, @Query("remark") remark: String, @Query("pulse") pulse: String): RespBody<Any>

    /**
     * The Kotlin parameter is id, sent under the key ids.
     */
    @GET("customer/healthData/deleteFiles")
    suspend fun deleteHealthCheckFiles(@Query("ids") id: String): RespBody<Any>

    /**
     * getBodyFatHistoryList and getBodyFatHistory match in path, body and result type, so on the
     * wire they are the same request.
     */
    @POST("customer/device/pbfRecordList")
    suspend fun getBodyFatHistoryList(@Body rb: RequestBody): RespBody<PaingBean<BodyFatHistoryBean>>

    /**
     * Same request as getBodyFatHistoryList.
     */
    @POST("customer/device/pbfRecordList")
    suspend fun getBodyFatHistory(@Body rb: RequestBody): RespBody<PaingBean<BodyFatHistoryBean>>

    /**
     * A GET whose single String goes out under the key ids.
     */
    @GET("customer/device/deletePbf")
    suspend fun deleteBodyFatDatas(@Query("ids") id: String): RespBody<Any>

    /**
     * Same ids encoding, on customer/device/delete.
     */
    @GET("customer/device/delete")
    suspend fun deleteDevicesDatas(@Query("ids") id: String): RespBody<Any>

    /**
     * The parameter named id is sent as the query key id. The server only sees the annotation
     * name.
     */
    @GET("customer/device/findPbfInfo")
    suspend fun getPbfInfo(@Query("id") id: String): RespBody<BodyFatHistoryBean>

    /**
     * userId goes into the query, and the reply is a BodyFatUserBean.
     */
    @GET("customer/device/findUserBaseInfo")
    suspend fun getUserInfo(@Query("userId") userId: String): RespBody<BodyFatUserBean>

    /**
     * Posts the caller's body to saveUserBaseInfo; the Any result is left untyped.
     */
    @POST("customer/device/saveUserBaseInfo")
    suspend fun saveUserInfo(@Body rb: RequestBody): RespBody<Any>

    /**
     * Sends the whole batch in one body, while savePbfRecord sends one record.
     */
    @POST("customer/device/batchSavePbfRecord")
    suspend fun batchSavePbfRecord(@Body rb: RequestBody): RespBody<Any>

    /**
     * The reply data is typed as a Long inside RespBody.
     */
    @POST("customer/device/savePbfRecord")
    suspend fun savePbfRecord(@Body rb: RequestBody): RespBody<Long>

    /**
     * A GET with no parameters on customer/signIn/save.
     */
    @GET("customer/signIn/save")
    suspend fun sign(): RespBody<Any>

    /**
     * type is a String query value, and the reply is a list of PayServiceGoodModeListBean.
     */
    @GET("pay/getServiceGoodsPayWayList")
    suspend fun getServiceGoodsPayWayList(@Query("type") type: String): RespBody<List<PayServiceGoodModeListBean>>

    /**
     * id fills {id} under customer/index/welcome and is percent-encoded.
     */
    @HTTP(method = "GET", path = "customer/index/welcome/{id}")
    suspend fun getWelconmInfo(@Path("id") id: String): RespBody<WelcomeBean>

    /**
     * A GET with no parameters on customer/integral/save.
     */
    @GET("customer/integral/save")
    suspend fun saveScore(): RespBody<Any>

    /**
     * A GET with no parameters on addShareJf.
     */
    @GET("customer/integral/addShareJf")
    suspend fun shareRecord(): RespBody<Any>

    /**
     * Parsed as VipGradeListBean.
     */
    @GET("customer/user/getUserLevelList")
    suspend fun getUserLevelList(): RespBody<VipGradeListBean>

    /**
     * The Kotlin parameter is id, but the value is sent as userId.
     */
    @GET("customer/bannerImg/listNew")
    suspend fun getBanners(@Query("userId") id: String): RespBody<List<BannerBean>>

    /**
     * Parsed as VipGradeInfoBean.
     */
    @GET("customer/user/getUserLevelInfo")
    suspend fun getUserLevelInfo(): RespBody<VipGradeInfoBean>

    /**
     * Posts the caller's body to refund/refundGood and gets back a String.
     */
    @POST("refund/refundGood")
    suspend fun refundGood(@Body rb: RequestBody): RespBody<String>

    /**
     * The path has no customer/ prefix and returns a list of SelfTestClassifyBean.
     */
    @GET("surveysClassify/getSurveysClassifyList")
    suspend fun getSurveyClList(): RespBody<List<SelfTestClassifyBean>>

    /**
     * Posts the caller's body to customer/assessment/updateAnswer and gets back a String.
     */
    @POST("customer/assessment/updateAnswer")
    suspend fun updateAnswer(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts the caller's body to customer/assessment/updateStatus; the Any result is left untyped.
     */
    @POST("customer/assessment/updateStatus")
    suspend fun assessmentUpdateStatus(@Body rb: RequestBody): RespBody<Any>

    /**
     * Returns HealthEvaluationRecordBean items wrapped in PaingBean.
     */
    @POST("customer/assessment/answerList")
    suspend fun assessmentAnswerList(@Body rb: RequestBody): RespBody<PaingBean<HealthEvaluationRecordBean>>

    /**
     * Returns HealthTestBean items wrapped in PaingBean, while getHealthTestStatistics returns a
     * plain list of the same type.
     */
    @POST("customer/surveys/list")
    suspend fun getQuestionnaireList(@Body rb: RequestBody): RespBody<PaingBean<HealthTestBean>>

    /**
     * The Kotlin parameter is ids, but the query key is id.
     */
    @GET("customer/surveys/delete")
    suspend fun deleteAnswers(@Query("id") ids: String): RespBody<Any>

    /**
     * The path is under org/, and the reply is parsed as QuestionListBean.
     */
    @POST("org/questionnaire/list")
    suspend fun getOrgQuestionnaireList(@Body rb: RequestBody): RespBody<QuestionListBean>

    /**
     * Returns QuestionnaireHealthSelfTestListBean items wrapped in PaingBean.
     */
    @POST("customer/surveys/answerList")
    suspend fun getAnswersList(@Body rb: RequestBody): RespBody<PaingBean<QuestionnaireHealthSelfTestListBean>>

    /**
     * Returns a plain list of HealthTestBean.
     */
    @GET("customer/testRecords/statistics")
    suspend fun getHealthTestStatistics(): RespBody<List<HealthTestBean>>

    /**
     * Returns a plain list of HealthTestListBean.
     */
    @POST("customer/testRecords/getList")
    suspend fun getHealthTestRecord(@Body rb: RequestBody): RespBody<List<HealthTestListBean>>

    @DELETE("customer/testRecords/deleteByRandomId")
    suspend fun deleteByRandomId(@Query("randomId") randomId: String): RespBody<Any>

    /**
     * The path is customer/index itself, parsed as MainBean.
     */
    @POST("customer/index")
    suspend fun getMainInfo(@Body rb: RequestBody): RespBody<MainBean>

    /**
     * Returns a list of SleepBean, while getTodaySleep returns a single SleepBean from
     * customer/sleep/findNow.
     */
    @POST("customer/sleep/findData")
    suspend fun getSleepFindNow(@Body rb: RequestBody): RespBody<List<SleepBean>>

    /**
     * Returns a single SleepBean.
     */
    @POST("customer/sleep/findNow")
    suspend fun getTodaySleep(@Body rb: RequestBody): RespBody<SleepBean>

    /**
     * Parsed as WatchData, under the butler/sports path.
     */
    @POST("butler/sports/beforeWatchData")
    suspend fun beforeWatchData(@Body rb: RequestBody): RespBody<WatchData>

    /**
     * Posts to customer/sleep/saveSleep, one of three separate sleep upload paths along with
     * saveTwo and save.
     */
    @POST("customer/sleep/saveSleep")
    suspend fun saveBluetoothSleepData(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts to customer/watchHistory/receiveWatchData and gets back a String.
     */
    @POST("customer/watchHistory/receiveWatchData")
    suspend fun saveBluetoothData(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts to customer/watchHistory/handlerReport and gets back a String.
     */
    @POST("customer/watchHistory/handlerReport")
    suspend fun bluetoothDataHandleDailyPaper(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts to customer/sleep/saveTwo.
     */
    @POST("customer/sleep/saveTwo")
    suspend fun uploadSleep(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts to customer/step/save and gets back a String.
     */
    @POST("customer/step/save")
    suspend fun uploadStep(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts to customer/sleep/save, a different path from uploadSleep's saveTwo.
     */
    @POST("customer/sleep/save")
    suspend fun uploadSleepOld(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts the caller's body to customer/equity/cooperation/apply; the Any result is left
     * untyped.
     */
    @POST("customer/equity/cooperation/apply")
    suspend fun cooperationApply(@Body rb: RequestBody): RespBody<Any>

    /**
     * Same path as getMySetting, but it sends userId under the key id.
     */
    @GET("customer/index/setup")
    suspend fun getUseInfo(@Query("id") userId: String): RespBody<SettingBean>

    /**
     * A GET with no parameters, parsed as UserOpenInfoBean.
     */
    @GET("customer/user/getUserFunctionInfo")
    suspend fun getUserFunctionInfo(): RespBody<UserOpenInfoBean>

    /**
     * A GET with no parameters, parsed as MyOrganCodeBean.
     */
    @GET("customer/user/getUserAuthCode")
    suspend fun getUserAuthCode(): RespBody<MyOrganCodeBean>

    /**
     * Parsed as PayBean, the type payUrl and payTongueOrder also return.
     */
    @POST("customer/equity/buyHealthEquity")
    suspend fun payHealthEquity(@Body rb: RequestBody): RespBody<PayBean>

    /**
     * Parsed as PayBean, like payHealthEquity.
     */
    @POST("customer/equity/rechargeHealthEquity")
    suspend fun rechargeHealthEquity(@Body rb: RequestBody): RespBody<PayBean>

    /**
     * type is an Int query.
     */
    @GET("pay/getFunctionPrice")
    suspend fun getPrice(@Query("type") type: Int): RespBody<PriceBean>

    /**
     * The parameter is named ids but is the raw request body, sent as built.
     */
    @POST("butler/message/deleteMsg")
    suspend fun deleteMsgs(@Body ids: RequestBody): RespBody<Any>

    /**
     * A GET on customer/remove with the id in the query.
     */
    @GET("customer/remove")
    suspend fun deleteMsg(@Query("id") id: String): RespBody<Any>

    /**
     * A GET with no parameters, parsed as OrgServiceDayBean.
     */
    @GET("customer/getOrgServiceDay")
    suspend fun getOrgServiceDay(): RespBody<OrgServiceDayBean>

    /**
     * The count arrives as a String inside RespBody.
     */
    @POST("customer/user/getInviteCount")
    suspend fun getInviteCount(@Body rb: RequestBody): RespBody<String>

    /**
     * Returns LnvitationMessageListBean items wrapped in PaingBean.
     */
    @POST("customer/user/getInviteRecord")
    suspend fun getInviteRecord(@Body rb: RequestBody): RespBody<PaingBean<LnvitationMessageListBean>>

    /**
     * Returns a list of ChatBean, the type saveChat returns singly.
     */
    @POST("customer/message/getDialogues")
    suspend fun getChatList(@Body rb: RequestBody): RespBody<List<ChatBean>>

    /**
     * A GET with no parameters on customer/server/config, parsed as MqTTBean.
     */
    @GET("customer/server/config")
    suspend fun getMqttInfo(): RespBody<MqTTBean>

    /**
     * The parameter is named respBody but is the outgoing RequestBody, sent as built.
     */
    @POST("customer/bloodfat/firstOpen")
    suspend fun openBloodLipidFirstOpen(@Body respBody: RequestBody): RespBody<FirstOpenBean>

    /**
     * getBloodFatNowInfo and getBloodFatHead match in path, body and result type, so on the wire
     * they are the same request.
     */
    @POST("customer/bloodfat/selectNow")
    suspend fun getBloodFatNowInfo(@Body rb: RequestBody): RespBody<BloodFatHeadInfo>

    /**
     * Same request as getBloodFatNowInfo.
     */
    @POST("customer/bloodfat/selectNow")
    suspend fun getBloodFatHead(@Body rb: RequestBody): RespBody<BloodFatHeadInfo>

    /**
     * Returns only the nested BloodFatBean.Model rather than a whole BloodFatBean.
     */
    @POST("customer/bloodfat/findNew")
    suspend fun getCurrentBloodFatValue(@Body rb: RequestBody): RespBody<BloodFatBean.Model>

    /**
     * Parsed as BloodLipidDataBean, the type getTendencyDataByBloodLipid also returns from
     * customer/healthData/findComparData.
     */
    @POST("customer/bloodfat/findComparData")
    suspend fun findCompareDataBloodLipid(@Body rb: RequestBody): RespBody<BloodLipidDataBean>

    /**
     * The reply data is a Long, the same type getDiseaseReportDetail takes as its id.
     */
    @POST("customer/diseaseReport/addReport")
    suspend fun submitFatDiseaseData(@Body rb: RequestBody): RespBody<Long>

    /**
     * Parsed as DiseaseRecordBean.
     */
    @POST("customer/diseaseReport/list")
    suspend fun getDiseaseList(@Body rb: RequestBody): RespBody<DiseaseRecordBean>

    /**
     * id is a Long query value.
     */
    @GET("customer/diseaseReport/detail")
    suspend fun getDiseaseReportDetail(@Query("id") id: Long): RespBody<DiseaseReportBean>

    /**
     * A GET with no parameters, parsed as MemberTotalBean.
     */
    @GET("customer/equity/member/findMemberTotal")
    suspend fun findMemberTotal(): RespBody<MemberTotalBean>

    /**
     * Returns BalanceDetailsListBean items wrapped in PaingBean.
     */
    @POST("customer/equity/order/findEquityOrderList")
    suspend fun findEquityOrderList(@Body rb: RequestBody): RespBody<PaingBean<BalanceDetailsListBean>>

    /**
     * Returns PromotionRecordListBean items wrapped in PaingBean.
     */
    @POST("customer/equity/member/findMemberRewardPageList")
    suspend fun findMemberRewardPageList(@Body rb: RequestBody): RespBody<PaingBean<PromotionRecordListBean>>

    /**
     * Returns IncomeDetailsListBean items wrapped in PaingBean.
     */
    @POST("customer/equity/reward/findSplitProfitPageList")
    suspend fun findSplitProfitPageList(@Body rb: RequestBody): RespBody<PaingBean<IncomeDetailsListBean>>

    /**
     * A GET with no parameters, parsed as IncomeRuleBean.
     */
    @GET("customer/equity/member/findRewardRule")
    suspend fun incomeRule(): RespBody<IncomeRuleBean>

    /**
     * Parsed as EquityExpireReminderBean.
     */
    @POST("customer/equity/getExpireReminder")
    suspend fun getExpireReminder(@Body rb: RequestBody): RespBody<EquityExpireReminderBean>

    /**
     * Returns AiProgrammeBean items wrapped in PaingBean.
     */
    @POST("customer/programme/findProgrammeList")
    suspend fun getProgrammeListNew(@Body rb: RequestBody): RespBody<PaingBean<AiProgrammeBean>>


    /**
     * Returns HealthEquityBean items wrapped in PaingBean, the same type getCertList returns.
     */
    @POST("customer/equity/getHealthEquityList")
    suspend fun getHealthEquityList(@Body rb: RequestBody): RespBody<PaingBean<HealthEquityBean>>


    /**
     * The path sits under internaltest/ rather than customer/, and the Any result is left untyped.
     */
    @POST("internaltest/watchOriginalData")
    suspend fun watchDataUpload(@Body rb: RequestBody): RespBody<Any>

    /**
     * Same internaltest/ prefix, on watchTest.
     */
    @POST("internaltest/watchTest")
    suspend fun watchTestUpload(@Body rb: RequestBody): RespBody<Any>

    /**
     * Returns a single HealthEquityBean.
     */
    @POST("customer/equity/getMyHealthEquity")
    suspend fun getMyHealthEquity(@Body rb: RequestBody): RespBody<HealthEquityBean>

    /**
     * Under customer/equity, while getPayMode fetches the same result type from
     * shopOrder/getPayModeList by prodId.
     */
    @POST("customer/equity/getPayModeList")
    suspend fun getPayModeList(@Body rb: RequestBody): RespBody<List<PayModeListBean>>

    //登录
    @POST("customer/appQuickLogin")
    suspend fun appQuickLogin(@Body rb: RequestBody): Response<RespBody<LoginBean>>

    /**
     * Parsed as QuestDetailBean.
     */
    @POST("customer/question/report")
    suspend fun getQuestDetail(@Body rb: RequestBody): RespBody<QuestDetailBean>

    /**
     * A GET with no parameters, parsed as QuestBean.
     */
    @GET("customer/question/list")
    suspend fun getQuestList(): RespBody<QuestBean>

    /**
     * The reply data is a Boolean inside RespBody.
     */
    @GET("customer/question/days")
    suspend fun getQuestTime(): RespBody<Boolean>

    /**
     * The path is prod/prodComm/insert, and the reply is typed as a String.
     */
    @POST("prod/prodComm/insert")
    suspend fun orderEvaluate(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts the caller's body to customer/question/save and gets back a String.
     */
    @POST("customer/question/save")
    suspend fun submitQuest(@Body rb: RequestBody): RespBody<String>

    /**
     * Parsed as UricAcidHeardInfoBean.
     */
    @POST("customer/uricAcid/selectNow")
    suspend fun getUricAcidNowInfo(@Body rb: RequestBody): RespBody<UricAcidHeardInfoBean>

    //尿酸个人信息
    @POST("customer/uricAcid/getUserOtherInfo")
    suspend fun getUserOtherInfo(@Body rb: RequestBody): RespBody<UricAcidUserBean>

    //健康自测详情
    @GET("customer/selfTest/findTestDetail")
    suspend fun healthSelfInspectionDetails(@Query("id") id: String): RespBody<HealthSelfInspectionDetailsBean>

    //咨询专家
    @POST("customer/expert/expertInfoList")
    suspend fun getExpertList(@Body rb: RequestBody): RespBody<PaingBean<ExpertBean>>

    //学院页
    @POST("customer/analyse/coupeList")
    suspend fun getScinceList(@Body rb: RequestBody): RespBody<PaingBean<ScienceBean>>

    //更新个人信息
    @POST("customer/user/update")
    suspend fun updateUserInfo(@Body rb: RequestBody): RespBody<SettingBean.User>

    //app中心
    @POST("appMenu/getDataList")
    suspend fun appMenuList(@Body rb: RequestBody): RespBody<List<HomeMenuListBean>>

    /**
     * The V2 path returns NewHomeMenuListBean, while appMenuList returns HomeMenuListBean from
     * appMenu/getDataList.
     */
    @POST("appMenu/getAppMenuListV2")
    suspend fun getHmAppMenuList(@Body rb: RequestBody): RespBody<List<NewHomeMenuListBean>>

    /**
     * Posts the caller's body to address/updateAddr and gets back a String.
     */
    @POST("address/updateAddr")
    suspend fun updateAddr(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts the caller's body to address/addAddr and gets back a String.
     */
    @POST("address/addAddr")
    suspend fun addAddr(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts the caller's body to address/deleteAddr and gets back a String.
     */
    @POST("address/deleteAddr")
    suspend fun delAddress(@Body rb: RequestBody): RespBody<String>

    /**
     * A single multipart part; the reply data is a String.
     */
    @Multipart
    @POST("customer/ai/uploadFile")
    suspend fun uploadAIFile(@Part body1: MultipartBody.Part): RespBody<String>

    /**
     * A GET with no parameters whose reply data is a String.
     */
    @GET("customer/ai/createConversation")
    suspend fun createConversation(): RespBody<String>

    /**
     * Returns AiMsgHistoryBean items wrapped in PaingBean.
     */
    @POST("customer/ai/findChatMsgPage")
    suspend fun getChatMsgHistory(@Body rb: RequestBody): RespBody<PaingBean<AiMsgHistoryBean>>

    /**
     * The count arrives as a String inside RespBody.
     */
    @GET("customer/ai/getFreeCount")
    suspend fun aiGetFreeCount(): RespBody<String>

    @Headers("Accept: text/event-stream")
    @POST("customer/ai/stream")
    suspend fun aiSendMsgStream(@Body rb: RequestBody): Response<ResponseBody>

    /**
     * Posts the caller's body to customer/somaticData/add and gets back a String.
     */
    @POST("customer/somaticData/add")
    suspend fun addBodyInfo(@Body rb: RequestBody): RespBody<String>

    /**
     * Returns BodyInfo items wrapped in PaingBean.
     */
    @POST("customer/somaticData/list")
    suspend fun bodyInfoList(@Body rb: RequestBody): RespBody<PaingBean<BodyInfo>>

    /**
     * Posts the caller's body to customer/somaticData/edit and gets back a String.
     */
    @POST("customer/somaticData/edit")
    suspend fun editBodyInfo(@Body rb: RequestBody): RespBody<String>

    /**
     * Parsed as StepAnalysisBean.
     */
    @POST("customer/step/findDateNew")
    suspend fun findStepDateNew(@Body rb: RequestBody): RespBody<StepAnalysisBean>

    /**
     * The Kotlin parameter is id, sent under the key ids.
     */
    @GET("customer/somaticData/delete")
    suspend fun deleteBodyInfo(@Query("ids") id: String): RespBody<String>

    /**
     * Parsed as DietSleepListBean.
     */
    @POST("customer/dietSleep/findPage")
    suspend fun dietSleepList(@Body rb: RequestBody): RespBody<DietSleepListBean>

    /**
     * The parameter named id fills the {id} segment.
     */
    @GET("customer/dietSleep/getDetailById/{id}")
    suspend fun getDetailById(@Path("id") id: String): RespBody<DietSleepDetailBean>

    /**
     * Both values are required Strings sent in the query.
     */
    @GET("customer/dietSleep/getAllPlanTotal")
    suspend fun getAllPlanTotal(@Query("userId") userId: String, @Query("userType") userType: String): RespBody<AllPlanTotalBean>

    /**
     * Returns a list of AddressBean.
     */
    @POST("address/list")
    suspend fun addressList(@Body rb: RequestBody): RespBody<List<AddressBean>>

    /**
     * type is an Int query.
     */
    @GET("customer/diseaseReport/getAiDiseaseStatus")
    suspend fun getDiseaseStatus(@Query("type") type: Int): RespBody<DiseaseStatusBean>

    /**
     * Unlike getDiseaseStatus, type is a String here, and the reply is left untyped as Any.
     */
    @GET("customer/diseaseReport/getDiseaseIntroImage")
    suspend fun getDiseaseIntro(@Query("type") type: String): RespBody<Any>

    /**
     * Returns InfrardeReportBean items wrapped in PaingBean.
     */
    @POST("customer/infraredDeviceRecord/findUserInfraredDeviceRecordPage")
    suspend fun findUserInfraredDeviceList(@Body rb: RequestBody): RespBody<PaingBean<InfrardeReportBean>>

    /**
     * The Kotlin parameter is id, but the value is sent as userId; the count is typed as an Int.
     */
    @GET("customer/infraredDeviceRecord/findUserRecordCount")
    suspend fun getInfraredReportCount(@Query("userId") id: String): RespBody<Int>

    /**
     * Posts the caller's body to addAffection; the Any result is left untyped.
     */
    @POST("customer/equity/affection/addAffection")
    suspend fun addAffection(@Body rb: RequestBody): RespBody<Any>

    /**
     * Posts the caller's body to customer/babyDiagnosis/addDiagnosis; the Any result is left
     * untyped.
     */
    @POST("customer/babyDiagnosis/addDiagnosis")
    suspend fun addBabyData(@Body rb: RequestBody): RespBody<Any>

    /**
     * Parsed as CalibrationBean, like calibration.
     */
    @POST("customer/bloodfat/addCalibrationData")
    suspend fun addBloodLipidAdjust(@Body rb: RequestBody): RespBody<CalibrationBean>

    /**
     * Posts the caller's body to customer/family/addFamily and gets back a String.
     */
    @POST("customer/family/addFamily")
    suspend fun addFamily(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts the caller's body to customer/reservation/save and gets back a String.
     */
    @POST("customer/reservation/save")
    suspend fun addReservation(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts the caller's body to customer/integral/addUserJf and gets back a String.
     */
    @POST("customer/integral/addUserJf")
    suspend fun addUserJf(@Body rb: RequestBody): RespBody<String>

    /**
     * Returns a list of KinshipRegListBean, the type getSelfMessage returns singly.
     */
    @POST("customer/equity/affection/affectionList")
    suspend fun affectionList(@Body rb: RequestBody): RespBody<List<KinshipRegListBean>>

    /**
     * Posts the caller's body to customer/user/applyUserProgramme; the Any result is left untyped.
     */
    @POST("customer/user/applyUserProgramme")
    suspend fun applyUserProgramme(@Body rb: RequestBody): RespBody<Any>

    /**
     * Posts the caller's body to applyVolunteer; the Any result is left untyped.
     */
    @POST("customer/equity/volunteer/applyVolunteer")
    suspend fun applyVolunteer(@Body rb: RequestBody): RespBody<Any>

    /**
     * A GET on area/list, returning a list of AddressListBean.
     */
    @GET("area/list")
    suspend fun areaList(): RespBody<List<AddressListBean>>

    /**
     * A GET that carries the id in the query.
     */
    @GET("customer/babyDiagnosis/updateStatus")
    suspend fun babyDiagnosisUpdateStatus(@Query("id") id: String): RespBody<Any>

    /**
     * authCode is percent-encoded into the query, and the reply is parsed as BindRespone.
     */
    @GET("customer/user/bindAuthCode")
    suspend fun bindAuthCode(@Query("authCode") authCode: String): RespBody<BindRespone>

    /**
     * Posts the caller's body to customer/clock/save and gets back a String.
     */
    @POST("customer/clock/save")
    suspend fun clickDk(@Body rb: RequestBody): RespBody<String>

    /**
     * A GET with no parameters, parsed as TongueFreeOrderBean.
     */
    @GET("customer/tongue/order/createFreeOrder")
    suspend fun createFreeTongueOrder(): RespBody<TongueFreeOrderBean>

    /**
     * Posts to watchDbp/learnSave, while getRecordList reads from watchDbp/learnList.
     */
    @POST("customer/watchDbp/learnSave")
    suspend fun createStudyRecord(@Body rb: RequestBody): RespBody<String>

    /**
     * A GET on getUserIntegral, parsed as DaySignBean.
     */
    @GET("customer/integral/getUserIntegral")
    suspend fun daySign(): RespBody<DaySignBean>

    /**
     * Posts the caller's body to address/defaultAddr and gets back a String.
     */
    @POST("address/defaultAddr")
    suspend fun defaultAddr(@Body rb: RequestBody): RespBody<String>

    /**
     * The id goes into the query of a GET.
     */
    @GET("customer/equity/affection/deleteAffection")
    suspend fun deleteAffection(@Query("id") id: String): RespBody<Any>

    /**
     * Posts to customer/dbp/delete with the caller's body.
     */
    @POST("customer/dbp/delete")
    suspend fun deleteBlood(@Body rb: RequestBody): RespBody<Any>

    /**
     * ids is one String query value.
     */
    @GET("customer/bloodfat/delete")
    suspend fun deleteBloodFatRecord(@Query("ids") ids: String): RespBody<Any>

    /**
     * Posts the caller's body to customer/feed/delete; the Any result is left untyped.
     */
    @POST("customer/feed/delete")
    suspend fun deleteFeedBack(@Body rb: RequestBody): RespBody<Any>

    /**
     * The Kotlin parameter is randomId, but the query key is id.
     */
    @GET("customer/dialectical/delete")
    suspend fun deleteHealthConstitution(@Query("id") randomId: String): RespBody<Any>

    /**
     * The id goes into the query of a GET.
     */
    @GET("customer/user/deleteHistoryDevice")
    suspend fun deleteHistoryDevice(@Query("id") id: String): RespBody<Any>

    /**
     * The id goes into the query of a GET.
     */
    @GET("customer/selfTest/delete")
    suspend fun deleteSelfInspectionRecord(@Query("id") id: String): RespBody<Any>

    /**
     * Posts to customer/equity/getToken, a different path from the GET customer/getToken used by
     * actEquity, and is parsed as VideoDoctorBean.
     */
    @POST("customer/equity/getToken")
    suspend fun equityGetToken(@Body rb: RequestBody): RespBody<VideoDoctorBean>

    /**
     * Returns HealthDataBean items wrapped in PaingBean, the same element type getHealthDataList
     * returns.
     */
    @POST("customer/programme/professional/executeDataDetail")
    suspend fun executeDataDetail(@Body rb: RequestBody): RespBody<PaingBean<HealthDataBean>>

    /**
     * Parsed as PlanTrendDataBean.
     */
    @POST("customer/programme/professional/executeDataTrend")
    suspend fun executeDataTrend(@Body rb: RequestBody): RespBody<PlanTrendDataBean>

    /**
     * expressNo goes into the query, and the reply is a list of ExpressAutoBean.
     */
    @GET("express/autonumber")
    suspend fun expressAutoNumber(@Query("expressNo") expressNo: String): RespBody<List<ExpressAutoBean>>

    /**
     * Parsed as ExpressCompanyBean.
     */
    @POST("express/expressPageList")
    suspend fun expressPageList(@Body rb: RequestBody): RespBody<ExpressCompanyBean>

    /**
     * Body form of findApplyInfo.
     */
    @POST("customer/equity/volunteer/findApplyInfo")
    suspend fun findApplyInfo(@Body rb: RequestBody): RespBody<VolunteerApplyInfoBean>

    /**
     * Query form: idCard is percent-encoded into the URL, with an empty POST body.
     */
    @POST("customer/equity/volunteer/findApplyInfo")
    suspend fun findApplyInfo(@Query("idCard") idCard: String): RespBody<VolunteerApplyInfoBean>

    /**
     * Returns a plain list of Strings.
     */
    @GET("customer/healthData/findBloodSugarTag")
    suspend fun findBloodSugarTag(): RespBody<List<String>>

    /**
     * Under butler/programme, parsed as the same ProgrammeBean that getProg returns in a list.
     */
    @GET("butler/programme/findById")
    suspend fun findById(@Query("id") id: String): RespBody<ProgrammeBean>

    /**
     * Returns a list of DbpTagBean.
     */
    @GET("customer/healthData/findDbpTagList")
    suspend fun findDbpTagList(): RespBody<List<DbpTagBean>>

    /**
     * One more binding of customer/demonstrate/findDemonstrate, parsed as ReportBean.
     */
    @POST("customer/demonstrate/findDemonstrate")
    suspend fun findDemonstratereport(@Body rb: RequestBody): RespBody<ReportBean>

    /**
     * Posts to customer/user/findDeviceByMac, while findDeviceBySn posts under customer/device.
     */
    @POST("customer/user/findDeviceByMac")
    suspend fun findDeviceByMac(@Body rb: RequestBody): RespBody<DindDeviceByMac>

    /**
     * Returns BabyFileRecordListBean items wrapped in PaingBean.
     */
    @POST("customer/babyDiagnosis/findDiagnosisList")
    suspend fun findDiagnosisList(@Body rb: RequestBody): RespBody<PaingBean<BabyFileRecordListBean>>

    /**
     * Parsed as NewMedicBean.
     */
    @POST("customer/user/findHistoryList")
    suspend fun findHistoryList(@Body rb: RequestBody): RespBody<NewMedicBean>

    /**
     * Parsed as ScoreBean, the same type getScore returns from customer/integral/pageList.
     */
    @POST("customer/integral/findIntegralTransList")
    suspend fun findIntegralTransList(@Body rb: RequestBody): RespBody<ScoreBean>

    /**
     * A GET with no parameters, parsed as LastIntegralBean.
     */
    @GET("customer/integral/findLastIntegralTrans")
    suspend fun findLastIntegralTrans(): RespBody<LastIntegralBean>

    /**
     * Parsed as FindLocationSwitchBean; locationSwitch posts the change.
     */
    @POST("customer/user/findlocationSwitch")
    suspend fun findLocationSwitch(@Body rb: RequestBody): RespBody<FindLocationSwitchBean>

    /**
     * The path is getOrgReservationSettings, and the reply is parsed as OrderTimeForDateBean.
     */
    @POST("customer/reservation/getOrgReservationSettings")
    suspend fun findOrderSettings(@Body rb: RequestBody): RespBody<OrderTimeForDateBean>

    /**
     * The code goes into the query, and the reply is left untyped as Any.
     */
    @GET("customer/findOrgNameByAuthCode")
    suspend fun findOrgNameByAuthCode(@Query("code") code: String): RespBody<Any>

    /**
     * A GET with no parameters, parsed as OrganizationRuleBean.
     */
    @GET("customer/reservation/rule")
    suspend fun findOrganizationRule(): RespBody<OrganizationRuleBean>

    /**
     * Returns BankCardInfoBean items wrapped in PaingBean.
     */
    @POST("userBankInfo/findUserBankInfoPage")
    suspend fun findUserBankInfoPage(@Body rb: RequestBody): RespBody<PaingBean<BankCardInfoBean>>

    /**
     * Parsed as ReportBean.
     */
    @POST("customer/report/twentyFourHoursReport")
    suspend fun get24HourReportInfo(@Body rb: RequestBody): RespBody<ReportBean>

    /**
     * The getAbnormalData variants from here down share one path with getAbnormalData above; each
     * differs only in the type the reply is parsed into, here BloodFatExcpBean.
     */
    @POST("customer/healthData/getAbnormalData")
    suspend fun getAbnormalDataBloodFat(@Body rb: RequestBody): RespBody<BloodFatExcpBean>

    /**
     * Same path, parsed as HXLBreathingRateBean.
     */
    @POST("customer/healthData/getAbnormalData")
    suspend fun getAbnormalDataHXL(@Body rb: RequestBody): RespBody<HXLBreathingRateBean>

    /**
     * Same path, parsed as TWTemperatureBean.
     */
    @POST("customer/healthData/getAbnormalData")
    suspend fun getAbnormalDataTW(@Body rb: RequestBody): RespBody<TWTemperatureBean>

    /**
     * Same path, parsed as UricAcidExcpBean.
     */
    @POST("customer/healthData/getAbnormalData")
    suspend fun getAbnormalDataUricAcid(@Body rb: RequestBody): RespBody<UricAcidExcpBean>

    /**
     * Same path, parsed as XLHeartRateBean.
     */
    @POST("customer/healthData/getAbnormalData")
    suspend fun getAbnormalDataXL(@Body rb: RequestBody): RespBody<XLHeartRateBean>

    /**
     * Same path, parsed as XYBloodOxygenBean.
     */
    @POST("customer/healthData/getAbnormalData")
    suspend fun getAbnormalDataXO(@Body rb: RequestBody): RespBody<XYBloodOxygenBean>

    /**
     * Same path, parsed as XTExceptionBean.
     */
    @POST("customer/healthData/getAbnormalData")
    suspend fun getAbnormalDataXT(@Body rb: RequestBody): RespBody<XTExceptionBean>

    /**
     * Same path and type as getAbnormalData, so the two are the same request.
     */
    @POST("customer/healthData/getAbnormalData")
    suspend fun getAbnormalDataXY(@Body rb: RequestBody): RespBody<XYBloodPressureBean>

    /**
     * Returns a list of AiToolsBean.
     */
    @GET("customer/ai/getBottom")
    suspend fun getAiChatBottom(): RespBody<List<AiToolsBean>>

    /**
     * The path is customer/reservation/recore, and the items come wrapped in PaingBean.
     */
    @POST("customer/reservation/recore")
    suspend fun getAppointment(@Body rb: RequestBody): RespBody<PaingBean<AppointmentNewBean>>

    /**
     * Returns a plain list of BabyFileListBean.
     */
    @POST("customer/babyInfo/getBabyInfo")
    suspend fun getBabyFileMessageList(@Body rb: RequestBody): RespBody<List<BabyFileListBean>>

    /**
     * diagnoseId is sent as the query key id.
     */
    @GET("customer/babyDiagnosis/findDiagnosisDetail")
    suspend fun getBabyReportDetails(@Query("id") diagnoseId: String): RespBody<BabyFileRecordListBean>

    /**
     * phone goes into the query, and the reply is typed as a String.
     */
    @GET("userBankInfo/getBankCardSms")
    suspend fun getBankCardSms(@Query("phone") phone: String): RespBody<String>

    /**
     * The Kotlin parameter is id, but the query key is pageId.
     */
    @GET("customer/bannerImg/findSecondaryPageDetail")
    suspend fun getBannerImgData(@Query("pageId") id: String): RespBody<BannerHot>

    /**
     * Returns BloodLipidAdjustBean items wrapped in PaingBean.
     */
    @POST("customer/bloodfat/calibrationList")
    suspend fun getBloodLipidAdjustRecord(@Body rb: RequestBody): RespBody<PaingBean<BloodLipidAdjustBean>>

    /**
     * Returns BloodBean items wrapped in PaingBean, like getCluList.
     */
    @POST("customer/dbp/list")
    suspend fun getBloodList(@Body rb: RequestBody): RespBody<PaingBean<BloodBean>>

    /**
     * Returns CollectBloodBean items wrapped in PaingBean, under customer/collectBlood.
     */
    @POST("customer/collectBlood/list")
    suspend fun getBlood(@Body rb: RequestBody): RespBody<PaingBean<CollectBloodBean>>

    /**
     * getBoodCailbMeasurementRecord, getBoodfatFatMeasurementRecord, getUricAcidMeasurementRecord
     * and getXueTangMeasurementRecord all parse into BoodfatFatMeasurementRecordBean, each from
     * its own lastCalibrationList path.
     */
    @POST("customer/watchDbp/lastCalibrationList")
    suspend fun getBoodCailbMeasurementRecord(@Body rb: RequestBody): RespBody<BoodfatFatMeasurementRecordBean>

    /**
     * The customer/bloodfat variant of lastCalibrationList.
     */
    @POST("customer/bloodfat/lastCalibrationList")
    suspend fun getBoodfatFatMeasurementRecord(@Body rb: RequestBody): RespBody<BoodfatFatMeasurementRecordBean>

    /**
     * Parsed into the same PaingBean of HealthEquityBean as getHealthEquityList, from getCertList.
     */
    @POST("customer/equity/getCertList")
    suspend fun getCertList(@Body rb: RequestBody): RespBody<PaingBean<HealthEquityBean>>

    /**
     * Returns a list of CommodityClassifyBean from classify/list.
     */
    @POST("classify/list")
    suspend fun getCommodityClassify(@Body rb: RequestBody): RespBody<List<CommodityClassifyBean>>

    /**
     * Returns a list of CoupeClassifyBean.
     */
    @POST("coupe/classify/coupeClassifyList")
    suspend fun getCoupeClassifyList(@Body rb: RequestBody): RespBody<List<CoupeClassifyBean>>

    /**
     * A POST on removeBabyInfo; the Any result is left untyped.
     */
    @POST("customer/babyInfo/removeBabyInfo")
    suspend fun getDeleteBabyFile(@Body rb: RequestBody): RespBody<Any>

    /**
     * The path is the V3 variant, and the reply is a list of DeviceFuncListBean.
     */
    @POST("customer/user/getDeviceFuncListV3")
    suspend fun getDeviceFuncList(@Body rb: RequestBody): RespBody<List<DeviceFuncListBean>>

    /**
     * userId goes into the query.
     */
    @GET("customer/clock/indexNew")
    suspend fun getDkInfo(@Query("userId") userId: String): RespBody<DkBean>

    /**
     * The Kotlin parameter is named userId, and its value fills the {id} path segment.
     */
    @GET("cmg/getStatus/{id}")
    suspend fun getDynamicGlucometerAuthorizationStatus(@Path("id") userId: String): RespBody<DynamicGlucometerAuthorizationStatusBean>

    /**
     * Same as the status call: userId fills {id}, encoded as one path segment.
     */
    @GET("cmg/getReprt/{id}")
    suspend fun getDynamicGlucometerReport(@Path("id") userId: String): RespBody<List<DynamicGlucometerReport>>

    /**
     * Returns a plain list of CancerGoodsBean, while getOrderList wraps the same type in
     * PaingBean.
     */
    @POST("customer/tumor/order/orderList")
    suspend fun getEstimateRecord(@Body rb: RequestBody): RespBody<List<CancerGoodsBean>>

    /**
     * Both String values go into the query in parameter order, as type first and then obj.
     */
    @GET("customer/findOrgList")
    suspend fun getFindOrgList(@Query("type") type: String, @Query("obj") obj: String): RespBody<List<StoreListBean>>

    /**
     * A GET with no parameters, parsed as ShopFuncSwitchBean.
     */
    @GET("customer/integral/getFuncSwitch")
    suspend fun getFuncSwitch(): RespBody<ShopFuncSwitchBean>

    /**
     * Returns HealthConstitutionBean items wrapped in PaingBean.
     */
    @POST("customer/dialectical/answerList")
    suspend fun getHealthConstitutionList(@Body rb: RequestBody): RespBody<PaingBean<HealthConstitutionBean>>

    /**
     * Matches getCollectBloodList in path, body and result type, so on the wire the two are the
     * same request.
     */
    @POST("customer/tumor/order/reservationList")
    suspend fun getHealthData(@Body rb: RequestBody): RespBody<PaingBean<CollectBloodBean>>

    /**
     * Returns a single HealthEquityBean.
     */
    @POST("customer/equity/getHealthEquityByIdCard")
    suspend fun getHealthEquityByIdCard(@Body rb: RequestBody): RespBody<HealthEquityBean>

    /**
     * Parsed as PayGoodsBean.
     */
    @POST("customer/equity/getHealthEquityGoods")
    suspend fun getHealthEquityGoods(@Body rb: RequestBody): RespBody<PayGoodsBean>

    /**
     * Returns a list of TaskTabBean.
     */
    @GET("customer/integral/getIntegralTaskTab")
    suspend fun getIntegralTaskTab(): RespBody<List<TaskTabBean>>

    /**
     * Returns a list of MedicBean.
     */
    @GET("customer/user/disease")
    suspend fun getMedicHistory(): RespBody<List<MedicBean>>

    /**
     * Returns a list of MusicBean.
     */
    @GET("customer/operation/music")
    suspend fun getMusicList(): RespBody<List<MusicBean>>

    /**
     * The 2 is fixed in the path, so this call has no parameter and always requests
     * butler/user/typeList/2.
     */
    @GET("butler/user/typeList/2")
    suspend fun getNations(): RespBody<List<Nation>>

    /**
     * A GET with no parameters whose reply data is a String.
     */
    @GET("customer/watchCvrr/getNewEst")
    suspend fun getNewEst(): RespBody<String>

    /**
     * Both values go into the query, and the reply is a list of EnableTime.
     */
    @GET("customer/reservation/order")
    suspend fun getNowDataEnable(@Query("id") id: String, @Query("date") date: String): RespBody<List<EnableTime>>

    /**
     * Returns OrderProjectBean items wrapped in PaingBean.
     */
    @POST("customer/reservation/reservationProjectPageList")
    suspend fun getOrderProjectList(@Body rb: RequestBody): RespBody<PaingBean<OrderProjectBean>>

    /**
     * prodId goes into the query, and the reply type matches getPayModeList.
     */
    @GET("shopOrder/getPayModeList")
    suspend fun getPayMode(@Query("prodId") prodId: String): RespBody<List<PayModeListBean>>

    /**
     * type is an Int query, parsed as PrevBean.
     */
    @GET("customer/operation/agreement")
    suspend fun getPrev(@Query("type") type: Int): RespBody<PrevBean>

    /**
     * type is a String query, parsed as RecommendGoodBean.
     */
    @GET("customer/healthData/getProductRec")
    suspend fun getProductRec(@Query("type") type: String): RespBody<RecommendGoodBean>

    /**
     * Returns a list of Strings.
     */
    @GET("customer/ai/getQuickQuestion")
    suspend fun getQuickQuestion(): RespBody<List<String>>

    /**
     * Reads from watchDbp/learnList, the list counterpart of createStudyRecord.
     */
    @GET("customer/watchDbp/learnList")
    suspend fun getRecordList(): RespBody<List<XueyaRecordListBean>>

    /**
     * Parsed as HealthDataReportBean.
     */
    @POST("customer/healthData/report")
    suspend fun getReportData(@Body rb: RequestBody): RespBody<HealthDataReportBean>

    /**
     * Parsed as ScoreBean, like findIntegralTransList.
     */
    @POST("customer/integral/pageList")
    suspend fun getScore(@Body rb: RequestBody): RespBody<ScoreBean>

    /**
     * Returns a single KinshipRegListBean.
     */
    @POST("customer/equity/affection/findSelfInfo")
    suspend fun getSelfMessage(@Body rb: RequestBody): RespBody<KinshipRegListBean>

    /**
     * id is sent as the query key id.
     */
    @GET("customer/elderlyDevice/getSosParam")
    suspend fun getSosParamRequest(@Query("id") id: String): RespBody<YangLaoSosParamBean>

    /**
     * Posts the caller's body despite the get prefix in the name; the Any result is left untyped.
     */
    @POST("customer/elderlyDevice/sosParamSetting")
    suspend fun getSosParamSetting(@Body rb: RequestBody): RespBody<Any>

    @HTTP(method = "GET", path = "customer/step/rankNew")
    suspend fun getStepRankList(@Query("type") type: String, @Query("userId") userId: String): RespBody<RankBean>

    /**
     * id fills the {id} segment under customer/reservation.
     */
    @HTTP(method = "GET", path = "customer/reservation/{id}")
    suspend fun getTimeReservation(@Path("id") id: String): RespBody<OnLineTime>

    /**
     * Returns TongueDiagnosisExchangeListBean items wrapped in PaingBean.
     */
    @POST("customer/user/findUserCodeList")
    suspend fun getTongueDiagnosisExchangeList(@Body rb: RequestBody): RespBody<PaingBean<TongueDiagnosisExchangeListBean>>

    /**
     * A POST with no body.
     */
    @POST("customer/tongue/order/getTongueGoods")
    suspend fun getTongueGoods(): RespBody<PayGoodsBean>

    /**
     * Parsed as TrajectoryRecodeBean.
     */
    @POST("user/motion/getUserTrajectoryRecode")
    suspend fun getTrajectoryRecodeList(@Body rb: RequestBody): RespBody<TrajectoryRecodeBean>

    /**
     * The customer/uricAcid variant of lastCalibrationList.
     */
    @POST("customer/uricAcid/lastCalibrationList")
    suspend fun getUricAcidMeasurementRecord(@Body rb: RequestBody): RespBody<BoodfatFatMeasurementRecordBean>

    /**
     * ids is one String query value.
     */
    @GET("customer/uricAcid/delete")
    suspend fun getUricCalibrationDelete(@Query("ids") ids: String): RespBody<Any>

    /**
     * Returns UricCalibrationListBean items wrapped in PaingBean.
     */
    @POST("customer/uricAcid/calibrationList")
    suspend fun getUricCalibrationList(@Body rb: RequestBody): RespBody<PaingBean<UricCalibrationListBean>>

    /**
     * The butler/userinfo path resolves against the same base URL, and the reply reuses the nested
     * SettingBean.User type that updateUserInfo returns.
     */
    @GET("butler/userinfo/getDetailById/{id}")
    suspend fun getUserDetailById(@Path("id") userId: String): RespBody<SettingBean.User>

    /**
     * Parsed as UserDeviceBean.
     */
    @POST("customer/user/getUserDeviceList")
    suspend fun getUserDeviceList(@Body rb: RequestBody): RespBody<UserDeviceBean>

    /**
     * Parsed as UserEquipmentInformationizationBean.
     */
    @POST("customer/user/getUserDeviceInfo")
    suspend fun getUserEquipmentInformationization(@Body rb: RequestBody): RespBody<UserEquipmentInformationizationBean>

    /**
     * A GET with no parameters; saveUserHealthDbpPlan posts the matching data.
     */
    @GET("customer/healthData/getUserHealhDbpPlan")
    suspend fun getUserHealhDbpPlan(): RespBody<UserHealthDbpPlanBean>

    /**
     * A GET with no parameters; saveUserHealthCard posts the matching data.
     */
    @GET("customer/healthData/getUserHealthCard")
    suspend fun getUserHealthManageCard(): RespBody<UserHealthManageCardBean>

    /**
     * id goes into the query.
     */
    @GET("customer/programme/findUserProgrammeDetail")
    suspend fun getUserHealthProgramDetail(@Query("id") id: String): RespBody<HealthProgramDetailBean>

    /**
     * Returns a list of MyIntegralBean.
     */
    @GET("customer/integral/getUserIntegralInfo")
    suspend fun getUserIntegralInfo(@Query("userId") userId: String): RespBody<List<MyIntegralBean>>

    /**
     * Declared as MutableList, so callers can add or remove entries without copying the parsed
     * list.
     */
    @GET("customer/integral/getUserIntegralTask")
    suspend fun getUserIntegralTask(@Query("modeType") modeType: Int): RespBody<MutableList<IntegralTaskBean>>

    /**
     * getUserLocationTrajectory and getUserMotionDetail parse into the same TrajectoryDetailBean
     * from different user/motion paths.
     */
    @POST("user/motion/getUserLocationTrajectory")
    suspend fun getUserLocationTrajectory(@Body rb: RequestBody): RespBody<TrajectoryDetailBean>

    /**
     * Same result type as getUserLocationTrajectory.
     */
    @POST("user/motion/getUserMotionDetail")
    suspend fun getUserMotionDetail(@Body rb: RequestBody): RespBody<TrajectoryDetailBean>

    /**
     * A GET with no parameters, parsed as VolunteerInfoBean.
     */
    @GET("customer/equity/volunteer/getVolunteerInfo")
    suspend fun getVolunteerInfo(): RespBody<VolunteerInfoBean>

    /**
     * Parsed as MessageBean, the same type getMessageList returns.
     */
    @POST("customer/warningMessage")
    suspend fun getWarningMsgList(@Body rb: RequestBody): RespBody<MessageBean>

    /**
     * The getWatchAbnormalData variants share customer/report/getWatchAbnormalData and use the
     * same result types as the getAbnormalData family; only the declared type differs between
     * them.
     */
    @POST("customer/report/getWatchAbnormalData")
    suspend fun getWatchAbnormalDataBloodFat(@Body rb: RequestBody): RespBody<BloodFatExcpBean>

    /**
     * Same path, parsed as HXLBreathingRateBean.
     */
    @POST("customer/report/getWatchAbnormalData")
    suspend fun getWatchAbnormalDataHXL(@Body rb: RequestBody): RespBody<HXLBreathingRateBean>

    /**
     * Same path, parsed as TWTemperatureBean.
     */
    @POST("customer/report/getWatchAbnormalData")
    suspend fun getWatchAbnormalDataTW(@Body rb: RequestBody): RespBody<TWTemperatureBean>

    /**
     * Same path, parsed as UricAcidExcpBean.
     */
    @POST("customer/report/getWatchAbnormalData")
    suspend fun getWatchAbnormalDataUricAcid(@Body rb: RequestBody): RespBody<UricAcidExcpBean>

    /**
     * Same path, parsed as XLHeartRateBean.
     */
    @POST("customer/report/getWatchAbnormalData")
    suspend fun getWatchAbnormalDataXL(@Body rb: RequestBody): RespBody<XLHeartRateBean>

    /**
     * Same path, parsed as XYBloodOxygenBean.
     */
    @POST("customer/report/getWatchAbnormalData")
    suspend fun getWatchAbnormalDataXO(@Body rb: RequestBody): RespBody<XYBloodOxygenBean>

    /**
     * Same path, parsed as XTExceptionBean.
     */
    @POST("customer/report/getWatchAbnormalData")
    suspend fun getWatchAbnormalDataXT(@Body rb: RequestBody): RespBody<XTExceptionBean>

    /**
     * Same path, parsed as XYBloodPressureBean.
     */
    @POST("customer/report/getWatchAbnormalData")
    suspend fun getWatchAbnormalDataXY(@Body rb: RequestBody): RespBody<XYBloodPressureBean>

    /**
     * A POST with no body, parsed as PayGoodsBean.
     */
    @POST("customer/tumor/order/getWatchFeeGoods")
    suspend fun getWatchFeeGoods(): RespBody<PayGoodsBean>

    /**
     * Parsed as WatchLocationBean.
     */
    @POST("user/location/getUserLocation")
    suspend fun getWatchLocation(@Body rb: RequestBody): RespBody<WatchLocationBean>

    /**
     * The customer/bloodsugar variant of lastCalibrationList.
     */
    @POST("customer/bloodsugar/lastCalibrationList")
    suspend fun getXueTangMeasurementRecord(@Body rb: RequestBody): RespBody<BoodfatFatMeasurementRecordBean>

    /**
     * Returns a list of YangLaoDeviceListBean.
     */
    @POST("customer/elderlyDevice/getDeviceList")
    suspend fun getYangLaoDeviceList(@Body rb: RequestBody): RespBody<List<YangLaoDeviceListBean>>

    /**
     * Returns YangLaoDeviceLogBean items wrapped in PaingBean.
     */
    @POST("customer/elderlyPushlog/findDevicePushLogPage")
    suspend fun getYangLaoDeviceLog(@Body rb: RequestBody): RespBody<PaingBean<YangLaoDeviceLogBean>>

    /**
     * deviceId goes into the query.
     */
    @GET("customer/elderlyBody/getDeviceBodyData")
    suspend fun getYangLaoLifeData(@Query("deviceId") deviceId: String): RespBody<YangLaoRealTimeMonitoringBean>

    /**
     * A POST with no body, returning a list of YangLaoPlaceBean.
     */
    @POST("customer/elderlyDevice/getPlaceList")
    suspend fun getYangLaoPlaceTree(): RespBody<List<YangLaoPlaceBean>>

    /**
     * Parsed as YangLaoSleepReportBean.
     */
    @POST("customer/elderlyDevice/getSleepReport")
    suspend fun getYangLaoSleepReportWeekOrMonth(@Body rb: RequestBody): RespBody<YangLaoSleepReportBean>

    /**
     * Posts the change that findLocationSwitch reads back.
     */
    @POST("customer/user/locationSwitch")
    suspend fun locationSwitch(@Body rb: RequestBody): RespBody<Any>

    /**
     * Parsed as MyEarningsBean.
     */
    @POST("customer/equity/reward/statistics")
    suspend fun myEarnings(@Body rb: RequestBody): RespBody<MyEarningsBean>

    /**
     * Parsed as FirstOpenBean, like the other firstOpen calls.
     */
    @POST("customer/uricAcid/firstOpen")
    suspend fun niaoSuanFirstOpen(@Body rb: RequestBody): RespBody<FirstOpenBean>

    /**
     * Posts the caller's body to updateOtherInfo, the write counterpart of getUserOtherInfo.
     */
    @POST("customer/uricAcid/updateOtherInfo")
    suspend fun nsUpdataMessage(@Body rb: RequestBody): RespBody<Any>

    /**
     * Posts the caller's body to user/motion/operateUserTrajectory; the Any result is left
     * untyped.
     */
    @POST("user/motion/operateUserTrajectory")
    suspend fun operateUserTrajectory(@Body rb: RequestBody): RespBody<Any>

    /**
     * Posts to customer/reservation/add, a different path from addReservation's
     * customer/reservation/save.
     */
    @POST("customer/reservation/add")
    suspend fun orderSteward(@Body rb: RequestBody): RespBody<Any>

    /**
     * Parsed as PayBean.
     */
    @POST("pay/payTongueOrder")
    suspend fun payTongueOrder(@Body rb: RequestBody): RespBody<PayBean>

    /**
     * Posts the caller's body to saveSelfInfo, the write counterpart of getSelfMessage.
     */
    @POST("customer/equity/affection/saveSelfInfo")
    suspend fun preserveSelfMessage(@Body rb: RequestBody): RespBody<Any>

    /**
     * id is sent as the query key id.
     */
    @GET("customer/programme/professional/professionalDetail")
    suspend fun professionalDetail(@Query("id") id: String): RespBody<ProfessionalPlanDetailBean>

    /**
     * Parsed as ProfessionalPlanListBean.
     */
    @POST("customer/programme/professional/professionalList")
    suspend fun professionalList(@Body rb: RequestBody): RespBody<ProfessionalPlanListBean>

    /**
     * expressNo goes into the query, and the reply is a list of ExpressBean.
     */
    @GET("express/queryExpress")
    suspend fun queryExpress(@Query("expressNo") expressNo: String): RespBody<List<ExpressBean>>

    /**
     * The path is customer/updateStatus.
     */
    @POST("customer/updateStatus")
    suspend fun readMsg(@Body rb: RequestBody): RespBody<Any>

    /**
     * Body form of pay/payFunctionOrder, the same request as payOrder's body form.
     */
    @POST("pay/payFunctionOrder")
    suspend fun renewOpen(@Body rb: RequestBody): RespBody<OpenOrRenewBean>

    /**
     * Query form: subject is an Int, and all four values go into the URL with an empty POST body.
     */
    @POST("pay/payFunctionOrder")
    suspend fun renewOpen(@Query("userId") userId: String, @Query("subject") subject: Int, @Query("channelName") channelName: String, @Query("exchangeCode") exchangeCode: String): RespBody<OpenOrRenewBean>

    /**
     * Same path, body and result type as renewOpen, so the two are the same request.
     */
    @POST("pay/payFunctionOrder")
    suspend fun renewOpenRequest(@Body rb: RequestBody): RespBody<OpenOrRenewBean>

    /**
     * Returns a single ChatBean.
     */
    @POST("customer/api/saveTraineeMessageprocess")
    suspend fun saveChat(@Body rb: RequestBody): RespBody<ChatBean>

    /**
     * Field names come from the annotations: toUserId is sent as toUserId, and fromUserId as
     * createUserId. The file part must carry its own name.
     */
    @Multipart
    @POST("customer/message/upload/media")
    suspend fun saveChatMedia(
        @Part file: MultipartBody.Part,
        @Part("messageId") msgId: RequestBody,
        @Part("fileType") fileType: RequestBody,
        @Part("toUserId") toUserId: RequestBody,
        @Part("createUserId") fromUserId: RequestBody,
        @Part("type") type: RequestBody,
        @Part("fileLength") fileLength: RequestBody
    ): RespBody<String>

    /**
     * Posts the caller's body to user/operate/save; the Any result is left untyped.
     */
    @POST("user/operate/save")
    suspend fun saveLog(@Body rb: RequestBody): RespBody<Any>

    /**
     * Posts the caller's body to saveUserBankInfoPage; the Any result is left untyped.
     */
    @POST("userBankInfo/saveUserBankInfoPage")
    suspend fun saveUserBankInfoPage(@Body rb: RequestBody): RespBody<Any>

    /**
     * Posts the data that getUserHealthManageCard reads back.
     */
    @POST("customer/healthData/saveUserHealthCard")
    suspend fun saveUserHealthCard(@Body rb: RequestBody): RespBody<Any>

    /**
     * Posts the data that getUserHealhDbpPlan reads back.
     */
    @POST("customer/healthData/saveUserHealthDbpPlan")
    suspend fun saveUserHealthDbpPlan(@Body rb: RequestBody): RespBody<Any>

    /**
     * customer/user/update is bound by updateUserInfo, this method and setUpdateUserTwo, which
     * differ only in the declared result type; this one parses NotAccepted.
     */
    @POST("customer/user/update")
    suspend fun setUpdateUser(@Body rb: RequestBody): RespBody<NotAccepted>

    /**
     * Same request as setUpdateUser, parsed as SettingBean.User.
     */
    @POST("customer/user/update")
    suspend fun setUpdateUserTwo(@Body rb: RequestBody): RespBody<SettingBean.User>

    /**
     * Posts the caller's body to customer/elderlyDevice/warningSetting; the Any result is left
     * untyped.
     */
    @POST("customer/elderlyDevice/warningSetting")
    suspend fun setWarningSetting(@Body rb: RequestBody): RespBody<Any>

    /**
     * Posts the caller's body to butler/sports/submitResult and gets back a String.
     */
    @POST("butler/sports/submitResult")
    suspend fun submitResult(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts the caller's body to customer/uricAcid/addCalibrationData; the Any result is left
     * untyped.
     */
    @POST("customer/uricAcid/addCalibrationData")
    suspend fun submitUricCalibration(@Body rb: RequestBody): RespBody<Any>

    /**
     * The reply data is a Boolean inside RespBody.
     */
    @POST("customer/tongue/order/hasNoFinishOrder")
    suspend fun tongueHasNoFinishOrder(@Body rb: RequestBody): RespBody<Boolean>

    /**
     * Body form of tongueInquiry.
     */
    @POST("customer/tongue/order/tongueInquiry")
    suspend fun tongueInquiry(@Body rb: RequestBody): RespBody<Any>

    /**
     * Each datas element becomes its own datas=... query entry through Retrofit's string
     * conversion, and an empty list adds no datas key.
     */
    @POST("customer/tongue/order/tongueInquiry")
    suspend fun tongueInquiry(@Query("outId") outId: String, @Query("datas") datas: List<SelectedAnswerBean>): RespBody<Any>

    /**
     * Returns a plain list of CancerGoodsBean.
     */
    @POST("customer/tongue/order/orderList")
    suspend fun tongueOrderList(@Body rb: RequestBody): RespBody<List<CancerGoodsBean>>

    /**
     * Posts to the path exactly as spelled, udpateSportsStatus.
     */
    @POST("butler/sports/udpateSportsStatus")
    suspend fun udpateSportsStatus(@Body rb: RequestBody): RespBody<String>

    /**
     * A GET with no parameters that returns a list of Strings.
     */
    @GET("customer/user/unBindAuthCode")
    suspend fun unBindAuthCode(): RespBody<List<String>>

    /**
     * A GET on customer/user/unbind with no parameters, unlike the body overload of unBindDev,
     * which posts to customer/device/unBind.
     */
    @GET("customer/user/unbind")
    suspend fun unBindDev(): RespBody<String>

    /**
     * Posts the caller's body to updateAffection; the Any result is left untyped.
     */
    @POST("customer/equity/affection/updateAffection")
    suspend fun updateAffection(@Body rb: RequestBody): RespBody<Any>

    /**
     * Posts the caller's body to butler/sports/updateSportsPlan and gets back a String.
     */
    @POST("butler/sports/updateSportsPlan")
    suspend fun updateSportsPlan(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts to the path exactly as spelled, udpateTimeByStatus.
     */
    @POST("customer/dietSleep/udpateTimeByStatus")
    suspend fun updateTimeByStatus(@Body rb: RequestBody): RespBody<Any>

    /**
     * Posts the caller's body to customer/tongue/order/updateOrder; the Any result is left
     * untyped.
     */
    @POST("customer/tongue/order/updateOrder")
    suspend fun updateTongueOrder(@Body rb: RequestBody): RespBody<Any>

    /**
     * Posts to customer/dbp/saveDbp and gets back a String.
     */
    @POST("customer/dbp/saveDbp")
    suspend fun uploadDbpInfo(@Body rb: RequestBody): RespBody<String>

    /**
     * Posts the caller's body to customer/tumor/order/uploadSignature; the Any result is left
     * untyped.
     */
    @POST("customer/tumor/order/uploadSignature")
    suspend fun uploadSign(@Body rb: RequestBody): RespBody<Any>

    /**
     * Three overloads share this name: this GET on getAgreement, plus body and query POSTs on
     * getAgreementV2.
     */
    @GET("customer/equity/volunteer/getAgreement")
    suspend fun volunteerAgreementList(): RespBody<List<VolunteerAgreeBean>>

    /**
     * Body form of getAgreementV2.
     */
    @POST("customer/equity/volunteer/getAgreementV2")
    suspend fun volunteerAgreementList(@Body rb: RequestBody): RespBody<List<VolunteerAgreeBean>>

    /**
     * Query form: idCard goes into the URL, with an empty POST body.
     */
    @POST("customer/equity/volunteer/getAgreementV2")
    suspend fun volunteerAgreementList(@Query("idCard") idCard: String): RespBody<List<VolunteerAgreeBean>>

    /**
     * Returns a list of VolunteerApplyInfoBean.
     */
    @POST("customer/equity/volunteer/findApplyList")
    suspend fun volunteerApplyList(@Body rb: RequestBody): RespBody<List<VolunteerApplyInfoBean>>

    /**
     * Body form of customer/bloodsugar/firstOpen.
     */
    @POST("customer/bloodsugar/firstOpen")
    suspend fun xueTangFirstOpen(@Body rb: RequestBody): RespBody<FirstOpenBean>

    /**
     * firstOpen reaches the same path as xueTangFirstOpen under another name, sending userId and
     * the Int pageType as query values with an empty body.
     */
    @POST("customer/bloodsugar/firstOpen")
    suspend fun firstOpen(@Query("userId") userId: String, @Query("pageType") pageType: Int): RespBody<FirstOpenBean>

}
