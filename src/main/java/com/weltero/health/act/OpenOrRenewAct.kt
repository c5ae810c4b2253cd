/*
 * Runs the buy-or-renew screen for the blood sugar, uric acid and blood lipid services, picked by
 * the pageType extra, and shows renewal when an expireTime extra is present. initView fires a
 * price request, and a chain of observers follows. The price response loads the image and price
 * and then asks for payment methods, and the payment-method response builds the bottom sheet.
 * Tapping the open or renew button goes to submit, which either shows that sheet or starts a
 * first-open request. Order responses launch Alipay on a worker thread or WeChat through its SDK,
 * and results come back through mHandler, which posts EventBus events and closes the screen.
 */
package com.weltero.health.act

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.HealthDialog
import com.weltero.common.Const
import com.weltero.common.SizeUtil
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.BloodFilipOpenSuccessEvent
import com.weltero.common.event.HealthMainEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.NSuanOpenEvent
import com.weltero.common.event.OpenOrRenewEvent
import com.weltero.common.event.WxPayEvent
import com.weltero.common.event.XTangUploadEvent
import com.weltero.common.onEventObject
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.act.adapter.PayWayListAdapter
import com.weltero.health.databinding.ActXtangOpenOrRenewBinding
import com.weltero.shopping.util.PayResult
import com.weltero.health.vm.XTangVm
import com.weltero.network.model.InterestCodeListBean
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.model.OrgServiceDayBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.PayServiceGoodModeListBean
import com.weltero.network.model.UricAcidUserBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 * 血糖、尿酸、血脂的续费&开通
 * 根据 expireTime 判断页面是否为续费 还是 开通
 */
class OpenOrRenewAct : BaseVmAct<XTangVm>() {
    /**
     * Product selector read from the intent: 1, 2 or 3. It decides subject, Const.EXCHANGE_TYPE,
     * the payment-list id, the exchange route and which success event is posted.
     */
    var pageType = 0
    /**
     * Expire time from the intent. An empty value means a first open and a non-empty value means a
     * renewal, and that choice drives the button shown, the image picked and what submit does.
     */
    var stringExtra = ""
    var userId = ""
    /**
     * Set from the price response. It is read once, when initBottomDialog first builds the sheet.
     */
    private var payPrice = 0f
    private var titleStr: String? = ""
    /**
     * Exchange code taken from the intent or from the first unused code in the code-list response.
     * It is forwarded to the exchange-code screens.
     */
    private var code: String? = ""
    private val binding by lazy { ActXtangOpenOrRenewBinding.inflate(layoutInflater) }
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Shared with PayWayListAdapter, which gets this same list, so changes to isCheck here show up
     * in the sheet after notifyDataSetChanged.
     */
    private var payWayList: MutableList<PayServiceGoodModeListBean>? = null
    /**
     * Payment method currently selected in the bottom sheet. tvZhifu switches on its payType.
     */
    private var checkPayBean: PayServiceGoodModeListBean? = null
    /**
     * Set from the user-info response. It is forwarded only to the uric acid exchange screen.
     */
    private var isWriteState = false  // 尿酸建模状态
    /**
     * Service subject sent with renewOpenRequest. It stays 0 when pageType is not 1, 2 or 3.
     */
    private var subject = 0 // 服务类型

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // getStringExtra returns null when the key is absent, and toString turns that into the
        // text "null", which the next line maps back to empty.
        stringExtra = intent.getStringExtra("expireTime").toString()
        if (stringExtra == "null") stringExtra = ""
        userId = intent.getStringExtra("userId").toString()
        //1 : 血糖，2：尿酸，3：血脂
        pageType = intent.getIntExtra("pageType", 0)
        code = intent.getStringExtra("code")

        // Maps pageType to subject. For example, pageType 2 gives subject 4, and any other
        // pageType leaves subject at 0.
        when (pageType) {
            1 -> { // 血糖
                subject = 3
            }

            2 -> { // 尿酸
                subject = 4
            }

            3 -> { // 血脂
                subject = 5
            }
        }
        titleStr = intent.getStringExtra("titleStr")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        // 1 : 血糖，2：尿酸，3：血脂
        when (pageType) {
            1 -> { // 血糖
                Const.EXCHANGE_TYPE = 7
                if (TextUtils.isEmpty(titleStr)) {
                    if (!TextUtils.isEmpty(stringExtra)) {
                        binding.title.mTvTitle.text = "血糖续费"
                        binding.llSubmitLayout.visibility = View.VISIBLE
                        binding.llOpenLayout.visibility = View.GONE
                    } else {
                        binding.title.mTvTitle.text = "血糖开通"
                        binding.llSubmitLayout.visibility = View.GONE
                        binding.llOpenLayout.visibility = View.VISIBLE
                    }
                } else {
                    // A caller-supplied title hides both button layouts here, but the block after
                    // the code-list request sets visibility again from stringExtra alone.
                    binding.title.mTvTitle.text = titleStr!!
                    binding.llSubmitLayout.visibility = View.GONE
                    binding.llOpenLayout.visibility = View.GONE
                }

            }

            2 -> { // 尿酸
                Const.EXCHANGE_TYPE = 1
                if (TextUtils.isEmpty(titleStr)) {
                    if (!TextUtils.isEmpty(stringExtra)) {
                        binding.title.mTvTitle.text = "尿酸续费"
                        binding.llSubmitLayout.visibility = View.VISIBLE
                        binding.llOpenLayout.visibility = View.GONE
                    } else {
                        binding.title.mTvTitle.text = "尿酸开通"
                        binding.llSubmitLayout.visibility = View.GONE
                        binding.llOpenLayout.visibility = View.VISIBLE
                    }
                } else {
                    binding.title.mTvTitle.text = titleStr!!
                    binding.llSubmitLayout.visibility = View.GONE
                    binding.llOpenLayout.visibility = View.GONE
                }

            }

            3 -> { // 血脂
                Const.EXCHANGE_TYPE = 2
                if (TextUtils.isEmpty(titleStr)) {
                    if (!TextUtils.isEmpty(stringExtra)) {
                        binding.title.mTvTitle.text = "血脂续费"
                        binding.llSubmitLayout.visibility = View.VISIBLE
                        binding.llOpenLayout.visibility = View.GONE
                    } else {
                        binding.title.mTvTitle.text = "血脂开通"
                        binding.llSubmitLayout.visibility = View.GONE
                        binding.llOpenLayout.visibility = View.VISIBLE
                    }
                } else {
                    binding.title.mTvTitle.text = titleStr!!
                    binding.llSubmitLayout.visibility = View.GONE
                    binding.llOpenLayout.visibility = View.GONE
                }
            }
        }
        // The code list is fetched only when no code came in the intent, and it uses the
        // EXCHANGE_TYPE set just above.
        if (TextUtils.isEmpty(code)) {
            mViewModel.userServiceCodeList(Const.EXCHANGE_TYPE, 1)
        }

        // This is the final visibility decision. The renew layout shows when an expire time exists
        // and the open layout shows otherwise, whatever the branches above chose.
        if (!TextUtils.isEmpty(stringExtra)) {
            // 显示续费按钮
            binding.llOpenLayout.visibility = View.GONE
            binding.llSubmitLayout.visibility = View.VISIBLE
        } else {
            // 显示开通按钮
            binding.llOpenLayout.visibility = View.VISIBLE
            binding.llSubmitLayout.visibility = View.GONE
        }
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvSubmit.setOnClickListener {
            submit()
        }
        binding.tvOpen.setOnClickListener {
            submit()
        }
        // The price request starts the chain that ends with payWayList being filled and the bottom
        // sheet being built. The user-info request fills isWriteState.
        mViewModel.getPriceRequest(pageType)
        mViewModel.getUserInfo(userId)
        // The free-trial label and its day count appear only for a first open without a custom
        // title.
        if (TextUtils.isEmpty(titleStr) && TextUtils.isEmpty(stringExtra)) {
            //如果title为空 且 stringExtra为空，说明是首次开通，需要获取赠送情况
            binding.tvFreeDay.visibility = View.VISIBLE
            mViewModel.getOrgServiceDay()
        } else {
            binding.tvFreeDay.visibility = View.GONE
        }
    }

    //购买准备支付流程
    private fun submit() {
        //校验是否有可用的支付方式
        if (payWayList == null || payWayList!!.size == 0) {
            CommonToastUtils.showToast("机构暂无开启任务支付方式")
            return
        }
        // A renewal uses the bottom sheet. If the sheet was never built, the safe call does
        // nothing.
        if (!TextUtils.isEmpty(stringExtra)) { //已有到期时间，说明已开通
            //续费
            bottomSheetDialog?.show()
        } else { //首次开通
            when (pageType) {
                1 -> { // 血糖
                    // Blood sugar opens straight away with no tip dialog, and the result arrives
                    // in firstOpenData.
                    mViewModel.firstOpen(userId, pageType)
                }

                2 -> { // 尿酸
                    // tips is assigned before tipDialog is first touched, so the lazy constructor
                    // below receives this text. setContent covers later calls.
                    tips =
                        "1、建模期间，累计有效佩戴满72小时；\n2、建模完成后，每天18:00至第二天6:00期间，佩戴时长累计满6小时，APP出具尿酸值；\n3、尿酸值每天7：00出值。本次值为前一天18:00到当天早上6:00尿酸平均值。"
                    tipDialog.setContent(tips)
                    tipDialog.show()
                }

                else -> { // 血脂
                    tips =
                        "1、建模期间，累计有效佩戴满72小时；\n2、建模完成后，每天18:00至第二天6:00期间，佩戴时长累计满6小时，APP出具血脂值；\n3、血脂值每天7：00出值。本次值为前一天18:00到当天早上6:00血脂平均值。"
                    tipDialog.setContent(tips)
                    tipDialog.show()
                }
            }
        }
    }

    private var tips = ""
    /**
     * Built on first use. Its confirm callback runs firstOpen for blood lipid and, for uric acid,
     * opens the message-completion screen with firstOpen set to true instead.
     */
    private val tipDialog by lazy {
        HealthDialog(this, true, tips) {
            if (pageType != 2) {
                mViewModel.firstOpen(userId, pageType)
            } else {
                // bundle is cleared first so keys left from an earlier navigation are not carried
                // into this route.
                bundle.clear()
                bundle.putString("id", userId)
                bundle.putBoolean("firstOpen", true)
                bundle.putString("time", stringExtra)
                RouteManager.goAct("/health/com/weltero/health/act/NSuanMessagePerfectAct", bundle)
            }
        }
    }

    fun initBottomDialog() {
        // The sheet is built only once, so later payment-list responses do not rebuild it. It
        // keeps the adapter list and price it started with.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(this, R.style.bottom_sheet_dialog)
            val contentView = LayoutInflater.from(this).inflate(R.layout.bottom_cancer_list, null)
            bottomSheetDialog?.setContentView(contentView)

            // 找到RecyclerView
            val recyclerView = contentView.findViewById<RecyclerView>(R.id.rvPayList)
            val tvZhifu = contentView.findViewById<TextView>(R.id.tvZhifu)
            val payWayListAdapter = PayWayListAdapter()
            recyclerView.layoutManager =
                LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
            recyclerView.adapter = payWayListAdapter
            val spaceItemDecoration =
                SpaceItemDecoration(
                    SizeUtil.dp2px(this, 19.5f),
                    1,
                    false,
                    SizeUtil.dp2px(this, 0.5f),
                    resources.getColor(R.color.gary_ee)
                )
            recyclerView.addItemDecoration(spaceItemDecoration)

            // Preselects the first payment method so confirming without a tap still has a
            // checkPayBean.
            if ((payWayList?.size ?: 0) > 0) {
                checkPayBean = payWayList!![0]
                checkPayBean!!.isCheck = true
            }

            // 设置适配器监听器
            payWayListAdapter.setNewInstance(payWayList)
            // Single selection: every item's isCheck is set to whether its index equals the tapped
            // position. Tapping item 1 of 3, for example, gives false, true, false. The button
            // text then follows the chosen payType.
            payWayListAdapter.setOnItemClickListener { adapter, view, position ->
                payWayList?.forEachIndexed { index, payServiceGoodModeListBean ->
                    payServiceGoodModeListBean.isCheck = index == position
                }
                checkPayBean = payWayList?.get(position)
                when (checkPayBean?.payType) {
                    "ALIPAY_APP" -> {
                        tvZhifu.text = "确认支付"
                    }

                    "WEIXIN_APP" -> {
                        tvZhifu.text = "确认支付"
                    }

                    "EXCHANGE_CODE" -> {
                        tvZhifu.text = "去兑换"
                    }

                    else -> {}
                }
                payWayListAdapter.notifyDataSetChanged()
            }

            // 点击事件处理，例如取消按钮
            val tvPrice = contentView.findViewById<TextView>(R.id.tvPrice)
            // The price is read once at build time from payPrice, which the price observer set
            // just before the payment list was requested.
            tvPrice.text = "￥$payPrice"
            val btnCancel = contentView.findViewById<ImageView>(R.id.close_button)
            btnCancel.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }
            // Alipay and WeChat place an order through renewOpenRequest, and the reply comes back
            // in renewOpenData. An exchange code opens the screen that matches pageType and passes
            // the id and the code. Every branch then dismisses the sheet.
            tvZhifu.setOnClickListener {
                onEventObject(
                    this,
                    UmengEventId.CancerPay
                )

                when (checkPayBean?.payType) {
                    "ALIPAY_APP" -> { // 支付宝
                        mViewModel.renewOpenRequest(
                            userId, subject, "ALIPAY_APP", ""
                        )
                    }

                    "EXCHANGE_CODE" -> { // 兑换码
                        when (pageType) {
                            1 -> { // 血糖
                                bundle.clear()
                                // isOpen is true when an expire time exists, meaning the service
                                // is already active.
                                bundle.putBoolean("isOpen", stringExtra!!.isNotEmpty())
                                bundle.putString("id", userId)
                                bundle.putString("code", code)
                                RouteManager.goAct(
                                    "/health/com/weltero/health/act/XTangOpenAct",
                                    bundle
                                )
                            }

                            2 -> { // 尿酸
                                bundle.clear()
                                bundle.putString("id", userId)
                                bundle.putBoolean("isOpen", stringExtra!!.isNotEmpty())
                                bundle.putString("time", stringExtra)
                                bundle.putBoolean("isWriteState", isWriteState)
                                bundle.putString("code", code)
                                RouteManager.goAct(
                                    "/health/com/weltero/health/act/NSuanOpenAct",
                                    bundle
                                )
                            }

                            3 -> { // 血脂首页
                                bundle.clear()
                                bundle.putString("id", userId)
                                bundle.putString("code", code)
                                bundle.putBoolean("isOpen", stringExtra!!.isNotEmpty())
                                RouteManager.goAct("/health/com/weltero/health/act/XZhiOpenAct", bundle)
                            }

                            else -> {}
                        }
                    }

                    "WEIXIN_APP" -> {
                        mViewModel.renewOpenRequest(
                            userId, subject, "WEIXIN_APP", ""
                        )
                    }

                    else -> {}
                }
                bottomSheetDialog?.dismiss()
            }
        }
    }


    override fun liveObserver() {
        // On success, the expire time picks firstImageUrl for a first open or imageUrl for a
        // renewal, payPrice is stored, and the payment-method list is requested with id 12, 11 or
        // 10 for pageType 1, 2 or 3.
        mViewModel.getPriceData.observe(this) {
            if (it.code == 0) {
                val priceBean = it.data
                var imageUrl = ""
                imageUrl = if (stringExtra!!.isEmpty()) {
                    priceBean.firstImageUrl
                } else {
                    priceBean.imageUrl
                }
                //更新界面 开通、续费 价格
                binding.ivRenewPicture.setImage(this, imageUrl)
                payPrice = priceBean.price
                when (pageType) {
                    1 -> { // 血糖首页
                        mViewModel.getServiceGoodsPayWayList(12)
                    }

                    2 -> { // 尿酸首页
                        mViewModel.getServiceGoodsPayWayList(11)
                    }

                    3 -> { // 血脂首页
                        mViewModel.getServiceGoodsPayWayList(10)
                    }
                }
            } else {
                CommonToastUtils.showToast("获取开通血糖价格失败！")
            }

        }

        mViewModel.payModeListData.observe(this) {
            // Null data leaves payWayList null, so submit then shows the no-payment-method toast.
            payWayList = it.data?.toMutableList()
            initBottomDialog()
        }


        // On success, channelName picks the SDK: Alipay gets the order string and WeChat gets the
        // prepay model. A failure code shows the server message.
        mViewModel.renewOpenData.observe(this) {
            if (it.code == 0) {
                if (it.data != null) {
                    when (it.data.channelName) {
                        "ALIPAY_APP" -> { // 阿里
                            val payInfo = it.data.alipayOrderInfo
                            val orderInfo = payInfo
                            LogUtils.i("start Alipay")
                            // payV2 blocks until the Alipay flow ends, so it runs on its own
                            // thread. Its result map is handed to mHandler as SDK_PAY_FLAG for
                            // handling on the main thread.
                            val payRunnable = Runnable {
                                val alipay = PayTask(this@OpenOrRenewAct)
                                val result = alipay.payV2(orderInfo, true)
                                val msg = Message()
                                msg.what = SDK_PAY_FLAG
                                msg.obj = result
                                mHandler.sendMessage(msg)
                            }
                            // 必须异步调用
                            val payThread = Thread(payRunnable)
                            payThread.start()
                        }

                        "WEIXIN_APP" -> { // 微信
                            val wxModel = it.data.wxmodel
                            startWechatPay(wxModel)
                        }
                    }
                }
            } else {
                CommonToastUtils.showToast("支付失败：" + it.msg)
            }

        }
        // After a successful first open, blood sugar and blood lipid each post their own event.
        // Every product then posts HealthMainEvent and MyInfoEvent, and the screen closes.
        mViewModel.firstOpenData.observe(this) {
            if (it.code == 0) {
                when (pageType) {
                    1 -> { // 血糖首页
                        EventBus.getDefault().post(XTangUploadEvent())
                    }

                    3 -> { // 血脂首页
                        EventBus.getDefault().post(BloodFilipOpenSuccessEvent())
                    }
                }
                EventBus.getDefault().post(HealthMainEvent())
                EventBus.getDefault().post(MyInfoEvent())
                finish()
            } else {
                CommonToastUtils.showToast("开通失败：" + it.msg)
            }

        }

        // Only the first record is checked. Its code is kept when state is 0 and cleared
        // otherwise. An empty list leaves code as it was.
        mViewModel.userServiceCodeListLive.observe(this) {
            if ((it.data as PaingBean).records.size > 0) {
                val bean: InterestCodeListBean = (it.data as PaingBean).records[0] as InterestCodeListBean
                code = if (bean.state == 0) {
                    bean.code
                } else {
                    ""
                }
            }
        }
        mViewModel.userInfo.observe(this) {
            // A payload that is not a UricAcidUserBean returns early and leaves isWriteState
            // unchanged. Otherwise, any writeState other than "0" counts as true.
            isWriteState = (it.data as? UricAcidUserBean ?: return@observe).writeState != "0"
        }
        mViewModel.orgServiceDayLiveData.observe(this) {
            // Shows the free-day count for the current product, and a count of 0 falls back to
            // 100. For example, bloodSugar 30 gives the label with 30 days, while bloodSugar 0
            // gives 100.
            when (pageType) {
                1 -> { // 血糖首页
                    if ((it.data as OrgServiceDayBean)!!.bloodSugar == 0) {
                        binding.tvFreeDay.text = "免费体验${100}天"
                    } else {
                        binding.tvFreeDay.text =
                            "免费体验${(it.data as OrgServiceDayBean)!!.bloodSugar}天"
                    }
                }

                2 -> { // 尿酸首页
                    if ((it.data as OrgServiceDayBean)!!.uricAcid == 0) {
                        binding.tvFreeDay.text = "免费体验${100}天"
                    } else {
                        binding.tvFreeDay.text =
                            "免费体验${(it.data as OrgServiceDayBean)!!.uricAcid}天"
                    }
                }

                3 -> {
                    if ((it.data as OrgServiceDayBean)!!.bloodFat == 0) {
                        binding.tvFreeDay.text = "免费体验${100}天"
                    } else {
                        binding.tvFreeDay.text =
                            "免费体验${(it.data as OrgServiceDayBean)!!.bloodFat}天"
                    }
                }
            }
        }
    }

    /**
     * 调用微信支付
     */
    private fun startWechatPay(wxModel: OpenOrRenewBean.Wxmodel) {
        // Copies the server-signed prepay fields into a PayReq and sends it to WeChat. The outcome
        // arrives later as a WxPayEvent through getWxPayResult.
        LogUtils.i("startWechatPay")
        val appId = wxModel.appId
        val partnerId = wxModel.partnerid
        val prepayId = wxModel.prepayId
        val packageVlue = wxModel.packageName
        val nonceStr = wxModel.noncestr
        val timeStamp = wxModel.timestamp
        val sign = wxModel.sign

        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.registerApp(appId)
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = packageVlue
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        req.extData = "AICancelPay" // optional
        api.sendReq(req)
    }


    /**
     * Message codes for mHandler: 1 is an Alipay result map and 2 is a WxPayEvent.
     */
    private val SDK_PAY_FLAG = 1
    private val WEIXIN_PAY_FLAG = 2// 微信支付

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The cast expects the Map that payV2 returns, and PayResult reads
                    // resultStatus from it.
                    val payResult = PayResult(msg.obj as Map<String, String>)

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo = payResult.result // 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, the product-specific event is posted, then MyInfoEvent, and
                        // the screen closes. Unlike firstOpenData, uric acid here posts
                        // NSuanOpenEvent.
                        when (pageType) {
                            1 -> { // 血糖
                                EventBus.getDefault().post(XTangUploadEvent())
                            }

                            2 -> { // 尿酸
                                EventBus.getDefault().post(NSuanOpenEvent())
                            }

                            3 -> { // 血脂
                                EventBus.getDefault().post(BloodFilipOpenSuccessEvent())
                            }
                        }
                        EventBus.getDefault().post(MyInfoEvent())
                        finish()
                    } else {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        CommonToastUtils.showToast("支付失败,请联系客服")
                    }
                }

                WEIXIN_PAY_FLAG -> {

                    val wx: WxPayEvent = msg.obj as WxPayEvent

                    // Code 0 follows the same success path as Alipay, -2 is ignored silently, and
                    // any other code shows the failure toast.
                    when (wx.code) {
                        0 -> {
                            when (pageType) {
                                1 -> { // 血糖
                                    EventBus.getDefault().post(XTangUploadEvent())
                                }

                                2 -> { // 尿酸
                                    EventBus.getDefault().post(NSuanOpenEvent())
                                }

                                3 -> { // 血脂
                                    EventBus.getDefault().post(BloodFilipOpenSuccessEvent())
                                }
                            }
                            EventBus.getDefault().post(MyInfoEvent())
                            finish()
                        }

                        -2 -> {
                            // 用户主动取消支付
                        }

                        else -> {
                            // 支付失败
                            CommonToastUtils.showToast("支付失败,请联系客服")
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(event: WxPayEvent) {
        // Sends the event through mHandler so WeChat results use the same branching as Alipay
        // results.
        val wxMessage = mHandler.obtainMessage()
        wxMessage.what = WEIXIN_PAY_FLAG
        wxMessage.obj = event
        mHandler.sendMessage(wxMessage)

    }

    /**
     * Closes this screen whenever an OpenOrRenewEvent is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xtOpenSuccess(event: OpenOrRenewEvent) {
        finish()
    }
}
