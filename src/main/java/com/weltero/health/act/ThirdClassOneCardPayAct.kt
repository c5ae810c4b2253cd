/*
 * Runs the purchase screen for the three-tier one-card online consultation: it loads one goods
 * item, then that item's payment methods, and builds a bottom-sheet payment dialog from them. A
 * buy tap first checks stock, then checks for an unused card order, and only opens the dialog when
 * none exists. The chosen method asks the view model for an order, and the result starts WeChat or
 * Alipay. Both payment results reach one main-looper Handler, which opens the success screen with
 * the order number. The observers depend on this order, because payGoodsBean must be set before
 * the dialog is built and before any payment reads it.
 */
package com.weltero.health.act

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.TipDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.SizeUtil
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.WxPayEvent
import com.weltero.common.onEventObject
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.common.setOriginalImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.act.adapter.PayWayListAdapter
import com.weltero.health.databinding.ActivityThirdClassOneCardPayBinding
import com.weltero.shopping.util.PayResult
import com.weltero.health.vm.OneCardVm
import com.weltero.network.model.InterestCodeListBean
import com.weltero.network.model.OneCardGoodBean
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.model.PayServiceGoodModeListBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 三甲一卡通线上问诊
 */
class ThirdClassOneCardPayAct : BaseVmAct<OneCardVm>() {

    /**
     * Inflated on first access, which happens when setLayout hands its root to the base class.
     */
    val binding: ActivityThirdClassOneCardPayBinding by lazy {
        ActivityThirdClassOneCardPayBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Built on first use and shown when an unused card order already exists; its confirm callback
     * does nothing.
     */
    private val buyDialogBind: TipDialog by lazy {
        TipDialog(
            this,
            "您当前订单中有未兑换的三甲一卡通订单，不能再次购买",
            false,
            "",
            "我知道了",
            false,
            "购买提示"
        ) {}
    }
    /**
     * Stays null until payModeListData emits; the buy button treats null and empty the same and
     * shows the no-payment-method toast. initBottomDialog removes entries from this list in place.
     */
    private var payWayList: MutableList<PayServiceGoodModeListBean>? = null

    /**
     * Set only by the goods observer; the pay-way request is sent from that same observer, so the
     * dialog that reads the price is built after this is set.
     */
    lateinit var payGoodsBean: OneCardGoodBean

    /**
     * Forwarded to the exchange screen; when the intent has none, the first record of the user's
     * service code list may fill it in.
     */
    private var code: String? = null

    override fun initData() {
        super.initData()
        code = intent?.getStringExtra("code")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "线上问诊（三甲一卡通）"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvRight.text = "查看记录"
        binding.title.mTvRight.setTextColor(
            ContextCompat.getColor(
                this,
                com.weltero.shopping.R.color.col_8D0
            )
        )
        binding.title.mTvRight.isVisible = true
        binding.title.mTvRight.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/ThirdClassOneCardLogAct")
        }
        mViewModel.getOneCardSolutionGoodsOne()
        // Only when no code was passed: sets the shared Const.EXCHANGE_TYPE before querying, and
        // the reply is handled by userServiceCodeListLive.
        if (TextUtils.isEmpty(code)){
            Const.EXCHANGE_TYPE = 6
            mViewModel.userServiceCodeList( Const.EXCHANGE_TYPE,1)
        }
        // Buying goes through two checks: stock here, then unused codes in the
        // oneCardSolutionObservable observer, before the sheet appears.
        binding.tvNoCardBuy.setOnClickListener {
            if (payWayList == null || payWayList?.size == 0) {
                CommonToastUtils.showToast("机构暂无开启任务支付方式")
                return@setOnClickListener
            }
            mViewModel.getOneCardSolutionCode()
        }
        binding.tvHaveCardExchange.setOnClickListener {
            // The shared bundle is cleared so keys from an earlier navigation are not carried into
            // this one; code may still be null or empty.
            bundle.clear()
            bundle.putString("code",code)
            RouteManager.goAct("/health/com/weltero/health/act/ThirdClassOneCardActiveAct",bundle)
        }
    }

    /**
     * Null until pay methods arrive, and the later show call uses a safe call, so a flow that
     * finishes before then opens nothing.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    fun initBottomDialog() {
        // The dialog is built once; later calls leave the existing dialog and its adapter
        // untouched.
        if (bottomSheetDialog == null) {
            val dialog = BottomSheetDialog(this, R.style.bottom_sheet_dialog)
            bottomSheetDialog = dialog
            val view = LayoutInflater.from(this)
                .inflate(R.layout.bottom_cancer_list, null)
            dialog.setContentView(view)

            val rvPayList = view.findViewById<RecyclerView>(R.id.rvPayList)
            val tvZhifu = view.findViewById<TextView>(R.id.tvZhifu)
            val payWayListAdapter = PayWayListAdapter()
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = RecyclerView.VERTICAL

            rvPayList.layoutManager = linearLayoutManager
            rvPayList.adapter = payWayListAdapter

            rvPayList.addItemDecoration(
                SpaceItemDecoration(
                    SizeUtil.dp2px(
                        this,
                        19.5f
                    ), 1,
                    false,
                    SizeUtil.dp2px(this, 0.5f),
                    resources.getColor(R.color.gary_ee)
                )
            )
            // Exchange-code entries are dropped from the shared list before it is bound, so the
            // sheet offers only the other returned types.
            payWayList?.removeIf {
                it.payType == "EXCHANGE_CODE"
            }
            // Preselects the first remaining entry. For example, with [WEIXIN_APP, ALIPAY_APP],
            // WeChat is checked and becomes checkPayBean. With an empty list, nothing is checked,
            // and confirming only dismisses the sheet.
            if ((payWayList?.size ?: 0) > 0) {
                checkPayBean = payWayList?.get(0)
                checkPayBean?.isCheck = true
            }
            payWayListAdapter.setNewInstance(payWayList)
            // Single choice: each item's flag is set by comparing its index with the tapped
            // position, then the whole list is redrawn.
            payWayListAdapter.setOnItemClickListener { adapter, view, position ->
                payWayList?.forEachIndexed { index, payServiceGoodModeListBean ->
                    payServiceGoodModeListBean.isCheck = index == position
                }
                // 更新选择的支付方式
                checkPayBean = payWayList?.get(position)
                // Pay types not named here leave the button label as it was.
                when (checkPayBean?.payType) {
                    "WEIXIN_APP", "ALIPAY_APP" -> {
                        tvZhifu.text = "确认支付"
                    }

                    "EXCHANGE_CODE" -> {
                        tvZhifu.text = "去兑换"
                    }
                }
                payWayListAdapter.notifyDataSetChanged()
            }
            view.findViewById<TextView>(R.id.tvPrice).text = "￥${payGoodsBean.price}"

            val closeButton = view.findViewById<ImageView>(R.id.close_button)
            closeButton.setOnClickListener {
                dialog.dismiss()
            }
            tvZhifu.setOnClickListener {
                onUmengCancerPay(dialog)
            }
        }
    }

    private var checkPayBean: PayServiceGoodModeListBean? = null
    /**
     * Logs the analytics event first. WEIXIN_APP sends payOrder with true and ALIPAY_APP with
     * false; a null or other type sends no request. The sheet is dismissed in every case.
     */
    private fun onUmengCancerPay(dialog: BottomSheetDialog) {
        onEventObject(this, UmengEventId.CancerPay)
        if (checkPayBean != null) {
            when (checkPayBean?.payType) {
                "WEIXIN_APP" -> {
                    mViewModel.payOrder(payGoodsBean.id.toString(), true)
                }

                "ALIPAY_APP" -> {
                    mViewModel.payOrder(payGoodsBean.id.toString(), false)
                }
            }
        }
        dialog.dismiss()
    }

    override fun liveObserver() {
        // A null result is ignored. The ad image wins over the goods image whenever advUrl is
        // non-empty. The pay-way request starts only after payGoodsBean is set.
        mViewModel.goodsObservable.observe(this) {
            it.data ?: return@observe
            payGoodsBean = it.data!!
            if (!TextUtils.isEmpty(it.data!!.advUrl)) {
                binding.ivBg.setOriginalImage(this, it.data!!.advUrl)
            } else {
                binding.ivBg.setOriginalImage(this, it.data!!.goodsImg)
            }
            mViewModel.getServiceGoodsPayWayList(14)

        }
        mViewModel.payModeListData.observe(this) {
            // Null data yields a null list, which the buy button reports as having no payment
            // method.
            payWayList = it.data?.toMutableList()
            initBottomDialog()
        }
        mViewModel.oneCardSolutionObservable.observe(this) {
            // A positive count continues to the unused-code check for the current user; zero or
            // less stops with the out-of-stock toast.
            if (it.data > 0){
                mViewModel.getNotUseCode(userId())
            }else{
                CommonToastUtils.showToast("库存不足")
            }
        }
        mViewModel.notUseCodeObservable.observe(this){
            // Null means no unused order, so the payment sheet opens; any returned data shows the
            // blocking notice instead.
            if (it.data == null){
                bottomSheetDialog?.show()
            }else{
                buyDialogBind.show()
            }
        }
        mViewModel.payObservable.observe(this) {
            it.data?.run {
                val alipayOrderInfo = alipayOrderInfo
                val wxmodel = wxmodel
                // If both payloads are present, WeChat is chosen.
                when {
                    wxmodel != null -> { // 支付微信
                        startWechatPay(wxmodel)
                    }

                    alipayOrderInfo != null -> { // 支付宝
                        LogUtils.i("start Alipay")
                        // payV2 waits until the Alipay flow returns, so it runs on its own thread
                        // and reports back through mHandler.
                        Thread { payV2(alipayOrderInfo) }.start()
                    }
                }

            }

        }
        mViewModel.userServiceCodeListLive.observe(this){
            // Only the first record is checked: state 0 takes its code, and any other state sets
            // an empty string. An empty list leaves code unchanged.
            val records = it.data.records
            if (records.size > 0) {
                val bean = records[0] as InterestCodeListBean
                code =  if (bean.state == 0 ) {
                    bean.code
                }else{
                    ""
                }
            }
        }
    }


    /**
     * Message "what" values that let mHandler tell Alipay results (1) from WeChat results (2).
     */
    private val SDK_PAY_FLAG = 1
    private fun payV2(orderInfo: String) {
        val alipay = PayTask(this)
        // Blocks this worker thread until Alipay returns its result map, which is then wrapped in
        // a Message.
        val result: Map<String, String> = alipay.payV2(orderInfo, true)
        val msg = Message()
        msg.what = SDK_PAY_FLAG
        msg.obj = result
        mHandler.sendMessage(msg)
    }


    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override
        fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus
                    // Only resultStatus "9000" is treated as success; every other status shows the
                    // failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonToastUtils.showToast("支付成功！")
                        bundle.clear()
                        // The order number comes from the latest payObservable value, which is the
                        // order that started this payment.
                        bundle.putString("orderNo", mViewModel.payObservable.value?.data?.orderNo)
                        RouteManager.goAct("/health/com/weltero/health/act/OneCardPaySucAct",bundle)

                    } else {
                        CommonToastUtils.showToast("支付失败,请联系客服")
                    }
                }

                WEIXIN_PAY_FLAG -> {
                    val wxPayEven = msg.obj as WxPayEvent
                    // Success navigates without a toast, unlike Alipay. A user cancel is silent,
                    // and any other code shows the failure toast.
                    when (wxPayEven.code) {
                        BaseResp.ErrCode.ERR_OK -> {//支付成功
                            bundle.clear()
                            bundle.putString("orderNo", mViewModel.payObservable.value?.data?.orderNo)
                            RouteManager.goAct("/health/com/weltero/health/act/OneCardPaySucAct",bundle)
                        }

                        BaseResp.ErrCode.ERR_USER_CANCEL -> {//用户取消

                        }

                        else -> {
                            CommonToastUtils.showToast("支付失败,请联系客服")


                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the server-issued order fields into a PayReq and hands it to WeChat. The result comes
     * back later as a WxPayEvent to getWxPayResult.
     */
    private fun startWechatPay(wxModel: OpenOrRenewBean.Wxmodel) {
        LogUtils.i("startWechatPay")
        val appId = wxModel.appId
        val partnerid = wxModel.partnerid
        val prepayId = wxModel.prepayId
        val packageName = wxModel.packageName
        val noncestr = wxModel.noncestr
        val timestamp = wxModel.timestamp
        val sign = wxModel.sign
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // Registers with the appId from the server response before sending the request.
        api.registerApp(appId)
        val req = PayReq()
        //  appId 公众号 或 开放平台 id
        req.appId = appId
        //  商户号
        req.partnerId = partnerid
        // 预支付交易会话ID
        req.prepayId = prepayId
        req.packageValue = packageName
        // 随机字符串
        req.nonceStr = noncestr
        req.timeStamp = timestamp
        req.sign = sign
        req.extData = "AICancelPay" // optional
        //  调用微信支付
        api.sendReq(req)
    }

    private val WEIXIN_PAY_FLAG = 2

    /**
     * Delivered on the main thread, the event is still forwarded to mHandler, so WeChat and Alipay
     * results are handled in one place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun getWxPayResult(event: WxPayEvent) {
        val wxMsg = mHandler.obtainMessage()
        wxMsg.what = WEIXIN_PAY_FLAG
        wxMsg.obj = event
        mHandler.sendMessage(wxMsg)
    }

    /**
     * A stored value of 0 becomes an empty string; any other value is returned as its decimal
     * text, for example 12345 becomes "12345".
     */
    private fun userId(): String {
        return if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong(
            "user_id"
        ).toString()
    }
}
