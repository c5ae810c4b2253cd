/*
 * Shows the health-rights product introduction page and runs its purchase through Alipay, WeChat
 * Pay or a redeem code. On start the page asks the view model for the product. When the product
 * arrives, it asks for the allowed pay modes, and their flags build a bottom-sheet picker once.
 * Buying needs the notice checkbox selected. The buyer's own purchase goes to a confirmation page,
 * whose HealthInterestStartPayEvent reopens the picker here; a relative's purchase opens the
 * picker at once. The payment response starts the chosen SDK. Both SDK results reach one
 * main-looper Handler, which opens the success page or shows a toast.
 */
package com.weltero.health.act.healthinterest

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.BodyFatDeviceDialog
import com.weltero.common.MyLinkedMovementMethod
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.HealthInterestStartPayEvent
import com.weltero.common.event.RightsRefreshEvent
import com.weltero.common.event.WxPayEvent
import com.weltero.common.setOriginalImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActRightsAndInterestsIntroduceBinding
import com.weltero.shopping.util.PayResult
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.KinshipRegListBean
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.utils.LogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RightsAndInterestsIntroduceAct : BaseVmAct<RightsAndinterestsVm>() {

    private val binding by lazy {
        ActRightsAndInterestsIntroduceBinding.inflate(layoutInflater)
    }
    /**
     * Set only when the notice page returns RESULT_OK for PRIVACY. Until then, tapping the
     * checkbox opens the notice instead of toggling it.
     */
    private var isRead = false
    /**
     * The three pay-mode flags are only ever set to true, from payModeListData. They must be set
     * before initBottomDialog runs, because the sheet reads them once.
     */
    private var isShowAlipay = false
    private var isShowWeChat = false
    private var isShowRedeemCode = false
    /**
     * Buyer details for a relative, taken from the intent. isStartPay clears it so that the
     * event's details are used instead.
     */
    private var kinshipBean: KinshipRegListBean? = null
    /**
     * Stays null until the pay-mode list arrives, so until then the ?.show() calls on it do
     * nothing.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Passed to the success page. It comes from kinshipBean, or from the last start-pay event.
     */
    private var idCard = ""
    private var userId: String? = ""
    private var orderNo = ""
    /**
     * Request code shared by the three routes that open the notice page; onActivityResult matches
     * on it.
     */
    val PRIVACY = 10001
    private var price = ""
    private var goodsId = ""
    /**
     * Buyer details from the confirmation flow. Every pay branch uses them when kinshipBean is
     * null, and the redeem-code branch uses only them.
     */
    private var informationData: HealthInterestStartPayEvent? = null
    /**
     * Message "what" values that tell mHandler which SDK a result came from.
     */
    private val SDK_PAY_FLAG = 1
    private val WEIXIN_PAY_FLAG = 2
    /**
     * Defaults to true when the intent has no isSelf extra. It decides whether purchase goes to
     * the confirmation page or straight to the picker.
     */
    private var isSelf = true
    /**
     * Filled from the product response. It is appended to the notice text and to the dialog text.
     */
    private var adviceName = ""
    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Reads the launch extras. kinshipBean and idCard are set only when the kinshipBean extra is
     * present.
     */
    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        if (intent.hasExtra("kinshipBean")) {
            kinshipBean = intent.getSerializableExtra("kinshipBean") as KinshipRegListBean
            idCard = kinshipBean!!.idCard.toString()
        }
        if (intent.hasExtra("isSelf")) {
            isSelf = intent.getBooleanExtra("isSelf", true)
        }

    }

    /**
     * Repeats the initData extraction for a reused instance. userId is always overwritten, with
     * null if the extra is missing. kinshipBean and isSelf keep their old values when their extras
     * are absent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            userId = intent.getStringExtra("userId")
            if (intent.hasExtra("kinshipBean")) {
                kinshipBean = intent.getSerializableExtra("kinshipBean") as KinshipRegListBean
                idCard = kinshipBean!!.idCard.toString()
            }
            if (intent.hasExtra("isSelf")) {
                isSelf = intent.getBooleanExtra("isSelf", true)
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "权益介绍"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // Starts the chain: the product response, handled in liveObserver, then asks for the pay
        // modes.
        mViewModel.getHealthEquityGoodsRequest(false)
        // Once the notice has been read, this works as a plain toggle. Before that, it opens the
        // notice page for a result, and onActivityResult then selects the box.
        binding.seleck.setOnClickListener {
            if (isRead) {
                it.isSelected = !it.isSelected
            } else {
                bundle.clear()
                bundle.putString("title", "健康告知")
                bundle.putString("url", "https://health-api.example/api/mobile/shareApi/healthAdvice")
                RouteManager.goActRequest(
                    "/health/com/weltero/health/act/RightsAndInterestsWebAct",
                    this@RightsAndInterestsIntroduceAct,
                    PRIVACY,
                    bundle
                )
            }
        }
        // An unselected checkbox blocks purchase and shows the reminder dialog instead.
        binding.tvPurchase.setOnClickListener {
            if (!binding.seleck.isSelected) {
                butlerBinddialog.show()
                return@setOnClickListener
            }
            // The buyer's own purchase collects details on the confirmation page. The picker
            // returns later through isStartPay.
            if (isSelf) {
                bundle.clear()
                bundle.putString("userId", userId)
                RouteManager.goAct(
                    "/health/com/weltero/health/act/HealthInterestInformationConfirmAct",
                    bundle
                )
            } else {
                // A relative's details are already in kinshipBean, so the picker opens directly.
                bottomSheetDialog?.show()
            }
        }
    }

    override fun liveObserver() {
        // A successful response with null data is shown as sold out: the purchase bar, image and
        // title action are hidden.
        mViewModel.healthEquityGoodsData.observe(this) {
            if (it.code == 0) {
                val bean = it.data
                if (bean == null) {
                    binding.llImmediatelyPurchaseLayuot.visibility = View.GONE
                    binding.ivHealthInterestsIntroduceImg.visibility = View.GONE
                    binding.title.mTvRight.visibility = View.GONE
                    binding.llSoldOut.visibility = View.VISIBLE
                } else {
                    binding.llImmediatelyPurchaseLayuot.visibility = View.VISIBLE
                    binding.ivHealthInterestsIntroduceImg.visibility = View.VISIBLE
                    binding.title.mTvRight.visibility = View.VISIBLE
                    binding.llSoldOut.visibility = View.GONE
                    // These values are kept for later use. price is read when the sheet is built,
                    // and adviceName when the notice span and dialog are made.
                    price = bean.price.toString()
                    goodsId = bean.id.toString()
                    adviceName = bean.adviceName.toString()
                    addAdviceName()
                    binding.ivHealthInterestsIntroduceImg.setOriginalImage(this, bean.goodsImg)
                    // The pay-mode request is made only after a product loads, so a sold-out
                    // product never builds the picker.
                    mViewModel.getPayModeListRequest(false)
                }
            } else {
                CommonToastUtils.showToast("获取健康权益商品信息失败：" + it.msg)
            }
        }
        // Handles the order created by payHealthEquityRequest. When both are present, a WeChat
        // payload takes priority over an Alipay one.
        mViewModel.payObservable.observe(this) {
            if (it.code == 0) {
                val data = it.data
                if (data != null) {
                    // Stored before either SDK starts.
                    orderNo = data.orderNo!!
                    val alipay = data.alipayOrderInfo
                    val wechat = data.wxmodel
                    if (wechat != null) {
                        startWechatPay(wechat)
                    } else if (alipay != null) {
                        LogUtils.i("start Alipay")
                        // PayTask.payV2 blocks until Alipay finishes, so it runs on a new thread.
                        // Its result map is handed back to the main thread through mHandler with
                        // SDK_PAY_FLAG.
                        val payRunnable = Runnable {
                            //调用支付宝支付接口
                            val payTask = PayTask(this)
                            val result: Map<String, String> = payTask.payV2(alipay, true)
                            val msg = Message()
                            msg.what = SDK_PAY_FLAG
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }
                        Thread(payRunnable).start()
                    }
                }
            } else {
                CommonToastUtils.showToast("购买失败：" + it.msg)
            }
        }
        // Each recognised payMode string turns on one picker row. Unknown modes are ignored.
        mViewModel.payModeListData.observe(this) {
            if (it.code == 0) {
                val data = it.data
                data!!.forEach {
                    if (TextUtils.equals(it.payMode, "ALIPAY_APP")) {
                        isShowAlipay = true
                    } else if (TextUtils.equals(it.payMode, "WEIXIN_APP")) {
                        isShowWeChat = true
                    } else if (TextUtils.equals(it.payMode, "EXCHANGE_CODE")) {
                        isShowRedeemCode = true
                    }
                }
                // After the first call this does nothing, because initBottomDialog builds the
                // sheet only while it is null.
                initBottomDialog()
            } else {
                CommonToastUtils.showToast("获取健康权益商品信息失败：" + it.msg)
            }
        }
    }

    /**
     * Both SDK callbacks end here on the main thread, so navigation and toasts run on the UI
     * thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // Only the resultStatus string decides success here. resultInfo is read but
                    // not used.
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo: String? = payResult.result
                    val resultStatus: String? = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) { // 支付成功
                        // The success path posts RightsRefreshEvent, then opens the success page
                        // with the current idCard.
                        EventBus.getDefault().post(RightsRefreshEvent())
                        bundle.clear()
                        bundle.putString("idCard", idCard)
                        RouteManager.goAct(
                            "/health/com/weltero/health/act/HealthInterestPaySuccessAct",
                            bundle
                        )
                    } else {
                        // 支付失败
                        CommonToastUtils.showToast("支付失败,请联系客服")
                    }
                }

                WEIXIN_PAY_FLAG -> {
                    val weChatCallback = msg.obj as WxPayEvent
                    // Code 0 takes the same success path as Alipay. Code -2 does nothing. Any
                    // other code shows the failure toast.
                    when (weChatCallback.code) {
                        0 -> {
                            EventBus.getDefault().post(RightsRefreshEvent())
                            bundle.clear()
                            bundle.putString("idCard", idCard)
                            RouteManager.goAct(
                                "/health/com/weltero/health/act/HealthInterestPaySuccessAct",
                                bundle
                            )
                        }

                        -2 -> {}
                        else -> CommonToastUtils.showToast("支付失败,请联系客服")
                    }
                }
            }
        }
    }

    /**
     * Lazy, so adviceName is captured when the dialog is first shown. Later product loads do not
     * change its text. Its confirm button opens the same notice page for PRIVACY.
     */
    private val butlerBinddialog by lazy {
        BodyFatDeviceDialog(context = this@RightsAndInterestsIntroduceAct,
            title = "温馨提示",
            content = "请阅读并确认购买须知$adviceName",
            sureContent = "去阅读",
            cancelContent = "取消",
            clickSure = {
                bundle.clear()
                bundle.putString("title", "健康告知")
                bundle.putString("url", "https://health-api.example/api/mobile/shareApi/healthAdvice")
                RouteManager.goActRequest(
                    "/health/com/weltero/health/act/RightsAndInterestsWebAct",
                    this@RightsAndInterestsIntroduceAct,
                    PRIVACY,
                    bundle
                )
            },
            clickCancel = {

            }
        )
    }

    /**
     * Makes the notice text tappable. Only the advice name after the fixed prefix opens the notice
     * page. For example, a 4-character name gives a 14-character string with the span over indices
     * 10 to 14.
     */
    private fun addAdviceName() {
        val txtCol = ContextCompat.getColor(this, R.color.col_25C)
        // A movement method is needed for the ClickableSpan to receive taps.
        binding.tvHealthInform.movementMethod = MyLinkedMovementMethod().instance_2
        val content = "请阅读并确认购买须知$adviceName"
        val spannable = SpannableString(content)
        // 固定前缀占 10 个字符，之后的须知名称可点击
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                bundle.clear()
                bundle.putString("title", "健康告知")
                bundle.putString("url", "https://health-api.example/api/mobile/shareApi/healthAdvice")
                RouteManager.goActRequest(
                    "/health/com/weltero/health/act/RightsAndInterestsWebAct",
                    this@RightsAndInterestsIntroduceAct,
                    PRIVACY,
                    bundle
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = txtCol
                ds.isUnderlineText = false
            }
        }, 10, content.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // The transparent highlight stops a colored flash over the span when it is pressed.
        binding.tvHealthInform.text = spannable
        binding.tvHealthInform.highlightColor = Color.TRANSPARENT
    }

    /**
     * Builds a WeChat PayReq from the server's wxmodel and hands it to the WeChat app. The result
     * returns as a WxPayEvent to getWxPayResult.
     */
    private fun startWechatPay(wxModel: OpenOrRenewBean.Wxmodel) {
        LogUtils.i("startWechatPay")
        // All PayReq fields are copied unchanged from the server's wxmodel. The request is
        // signed with them, so none of them can be altered here.
        val appID = wxModel.appId
        val partnerId = wxModel.partnerid
        val prepayId = wxModel.prepayId
        val packageValue = wxModel.packageName
        val nonceStr = wxModel.noncestr
        val timeStamp = wxModel.timestamp
        val sign = wxModel.sign
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")

        // 将该app注册到微信
        api.registerApp(appID)
        val req = PayReq()
        req.appId = appID
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = packageValue
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        req.extData = "AICancelPay" // optional
        api.sendReq(req)
    }

    /**
     * Builds the pay-mode bottom sheet only once. Its price label and visible rows reflect price
     * and the show flags at that moment. WeChat starts selected, even when its row is hidden.
     */
    private fun initBottomDialog() {

        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(this, R.style.bottom_sheet_dialog)
            val view: View =
                LayoutInflater.from(this).inflate(R.layout.bottom_cancer, null)
            bottomSheetDialog!!.setContentView(view)
            val solutionTv = view.findViewById<TextView>(R.id.tvPrice)
            // The price is concatenated as a string. For example, a price of "99" shows ￥99.
            solutionTv.text = "￥" + price
            val cancelIv =
                view.findViewById<ImageView>(R.id.close_button)
            cancelIv.setOnClickListener { bottomSheetDialog!!.dismiss() }
            val zhifubao = view.findViewById<TextView>(R.id.tv_gouxuan_zhifubao)
            val wechat = view.findViewById<TextView>(R.id.tv_gouxuan_weixin)
            wechat.isSelected = true
            val blood = view.findViewById<TextView>(R.id.tv_gouxuan_duihuanma)
            val weixinLl = view.findViewById<LinearLayout>(R.id.llWeixin)
            weixinLl.visibility = if (isShowWeChat) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val zhifubaoLl = view.findViewById<LinearLayout>(R.id.llZhifu)
            zhifubaoLl.visibility = if (isShowAlipay) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val queren = view.findViewById<TextView>(R.id.tvZhifu)
            // Each row selects itself, clears the other two and sets the confirm label. The
            // redeem-code row uses a different label.
            zhifubaoLl.setOnClickListener {
                zhifubao.isSelected = true
                blood.isSelected = false
                wechat.isSelected = false
                queren.text = "确认支付"
            }
            weixinLl.setOnClickListener {
                zhifubao.isSelected = false
                blood.isSelected = false
                wechat.isSelected = true
                queren.text = "确认支付"
            }
            val tv_gouxuan_duihuanmall = view.findViewById<LinearLayout>(R.id.llDuihuan)
            tv_gouxuan_duihuanmall.visibility = if (isShowRedeemCode) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tv_gouxuan_duihuanmall.setOnClickListener {
                zhifubao.isSelected = false
                blood.isSelected = true
                wechat.isSelected = false
                queren.text = "去兑换"
            }
            //确认
            queren.setOnClickListener {
                // The mode is chosen by which TextView is selected, checked in the order Alipay,
                // then WeChat, then the redeem code as the fallback.
                if (zhifubao.isSelected) {
                    if (kinshipBean != null) {
                        // With a null relative idCard no request is sent, but the sheet still
                        // closes below.
                        kinshipBean!!.idCard?.let { kinshipIdCard ->
                            mViewModel.payHealthEquityRequest(
                                "ALIPAY_APP",
                                kinshipBean!!.realName,
                                kinshipBean!!.phone,
                                kinshipIdCard,
                                kinshipBean!!.province!!,
                                kinshipBean!!.city!!,
                                kinshipBean!!.district!!,
                                kinshipBean!!.area!!
                            )
                        }
                    } else if (informationData != null) {
                        mViewModel.payHealthEquityRequest(
                            "ALIPAY_APP",
                            informationData!!.realName,
                            informationData!!.phone,
                            informationData!!.idCard,
                            informationData!!.province,
                            informationData!!.city,
                            informationData!!.district,
                            informationData!!.area
                        )
                    } else {
                        CommonToastUtils.showToast("没有检测到参数，请联系客服！")
                    }
                } else if (wechat.isSelected) {
                    if (kinshipBean != null) {
                        kinshipBean!!.idCard?.let { kinshipIdCard ->
                            mViewModel.payHealthEquityRequest(
                                "WEIXIN_APP",
                                kinshipBean!!.realName,
                                kinshipBean!!.phone,
                                kinshipIdCard,
                                kinshipBean!!.province!!,
                                kinshipBean!!.city!!,
                                kinshipBean!!.district!!,
                                kinshipBean!!.area!!
                            )
                        }
                    } else if (informationData != null) {
                        mViewModel.payHealthEquityRequest(
                            "WEIXIN_APP",
                            informationData!!.realName,
                            informationData!!.phone,
                            informationData!!.idCard,
                            informationData!!.province,
                            informationData!!.city,
                            informationData!!.district,
                            informationData!!.area
                        )
                    } else {
                        CommonToastUtils.showToast("没有检测到参数，请联系客服！")
                    }
                } else {
                    // The redeem-code branch ignores kinshipBean and needs informationData.
                    if (informationData != null) {
                        mViewModel.payHealthEquityRequest(
                            "EXCHANGE_CODE",
                            informationData!!.realName,
                            informationData!!.phone,
                            informationData!!.idCard,
                            informationData!!.province,
                            informationData!!.city,
                            informationData!!.district,
                            informationData!!.area
                        )
                    } else {
                        CommonToastUtils.showToast("没有检测到参数，请联系客服！")
                    }
                }
                // The sheet closes after every confirm tap, including those that only showed a
                // toast.
                bottomSheetDialog!!.dismiss()
            }
        }
    }

    /**
     * 获取微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(event: WxPayEvent) {
        // Passes the WeChat result into mHandler, so it goes through the same path as the Alipay
        // result.
        val msg = mHandler.obtainMessage()
        msg.what = WEIXIN_PAY_FLAG
        msg.obj = event
        mHandler.sendMessage(msg)
    }

    /**
     * type 为 1 时开始支付，否则关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isStartPay(event: HealthInterestStartPayEvent) {
        // Type 1 comes with confirmed buyer details, and any other type closes the page.
        if (event.type == 1) {
            if (informationData != null) {
                informationData = null
            }
            // Clearing kinshipBean makes the confirm branches use the event's details. idCard is
            // replaced so the success page shows the right person.
            kinshipBean = null
            informationData = event
            idCard = event.idCard
            bottomSheetDialog?.show()
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only a RESULT_OK return from the notice page marks it as read and selects the
            // checkbox. Other request codes are ignored.
            if (requestCode == PRIVACY) {
                isRead = true
                binding.seleck.isSelected = true
            }
        }
    }
}
