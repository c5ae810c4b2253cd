/*
 * Runs a watch-service renewal checkout. It loads the product, then the payment methods offered
 * for it, and builds a bottom sheet where the user picks one. The product result requests the pay
 * modes, and the pay-mode result builds the sheet, so the product is set before the sheet reads
 * its price. Exchange-code payment opens a separate redemption screen, while Alipay and WeChat go
 * through the ViewModel's payOrder and then the matching SDK. Results from both SDKs go into one
 * main-looper handler, which shows a toast and, on success, reloads the user's details.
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
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weltero.base.act.BaseVmAct
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.SizeUtil
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.WxPayEvent
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.onEventObject
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.health.act.adapter.PayWayListAdapter
import com.weltero.health.databinding.ActivityServerRenewPayBinding
import com.weltero.shopping.util.PayResult
import com.weltero.health.vm.ServerRenewPayVm
import com.weltero.network.model.InterestCodeListBean
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.PayGoodsBean
import com.weltero.network.model.PayServiceGoodModeListBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 手表服务续费支付
class ServerRenewPayActivity : BaseVmAct<ServerRenewPayVm>() {

    val binding by lazy {
        ActivityServerRenewPayBinding.inflate(layoutInflater)
    }
    /**
     * Assigned only in the pay-goods observer. initBottomDialog and the pay buttons read it, so
     * they must not run before that observer has fired with data.
     */
    lateinit var  payGoodsBean:   PayGoodsBean
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Filled by the pay-mode observer. If it is null or empty, the submit button shows a toast
     * instead of the sheet.
     */
    private var payWayList: List<PayServiceGoodModeListBean>? = null
    /**
     * The method currently selected in the sheet. It starts as the first list entry and decides
     * what the pay button does.
     */
    private var checkPayBean: PayServiceGoodModeListBean? = null
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Redemption code. It comes from the intent; if the intent has none, it comes from the user's
     * first service code when that code's state is 0. An empty string means no usable code.
     */
    private var code: String? = null
    override fun initData() {
        super.initData()
        code = intent.getStringExtra("code")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "手表服务续费"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        mViewModel.getGoodInfo()
        // When no code was passed in, the shared Const.EXCHANGE_TYPE is set to 4 and passed to the
        // service-code request.
        if (TextUtils.isEmpty(code)){
            Const.EXCHANGE_TYPE = 4
            mViewModel.userServiceCodeList(Const.EXCHANGE_TYPE, 1)
        }
        binding.tvSubmit.setOnClickListener {
            // Shows the sheet only when at least one payment method was returned. An empty or
            // missing list gives a toast instead.
            if (payWayList != null && payWayList!!.size != 0) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog!!.show()
                }
            } else {
                CommonToastUtils.showToast("机构暂无开启任务支付方式")
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // A stored id of 0 becomes an empty string, for example 0 gives "" and 1024 gives "1024".
        // The details reload on every resume, so coming back from a payment or exchange screen
        // refreshes the stored period.
        val userId = if (MMkvHelper.getLong("user_id").toString() != "0") MMkvHelper.getLong(
            "user_id"
        ).toString() else ""
        mViewModel.getUserDetailById(userId)
    }

    /**
     * Builds the payment sheet once. Later calls return as soon as bottomSheetDialog is set, so a
     * newer pay-mode list does not rebuild it.
     */
    fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            val dialog = BottomSheetDialog(this@ServerRenewPayActivity, R.style.bottom_sheet_dialog)
            bottomSheetDialog = dialog
            val inflate = LayoutInflater.from(this@ServerRenewPayActivity)
                .inflate(R.layout.bottom_cancer_list, null)
            dialog.setContentView(inflate)
            val rvPayList: RecyclerView = inflate.findViewById(R.id.rvPayList)
            val tvZhifu = inflate.findViewById<TextView>(R.id.tvZhifu)
            val mPayWayListAdapter = PayWayListAdapter()
            val mLinearLayoutManager = LinearLayoutManager(this@ServerRenewPayActivity)
            mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            rvPayList.layoutManager = mLinearLayoutManager
            rvPayList.adapter = mPayWayListAdapter
            rvPayList.addItemDecoration(
                SpaceItemDecoration(
                    SizeUtil.dp2px(this@ServerRenewPayActivity, 19.5f),
                    1,
                    false,
                    SizeUtil.dp2px(this@ServerRenewPayActivity, 0.5f),
                    resources.getColor(R.color.gary_ee)
                )
            )
            // Preselects the first method so a tap on the pay button works without a choice. The
            // button label stays as the layout sets it.
            if ((payWayList?.size ?: 0) > 0) {
                checkPayBean = payWayList!![0]
                checkPayBean!!.isCheck = true
            }
            // The adapter gets a new list that holds the same item objects, so isCheck changes
            // made through payWayList show after notifyDataSetChanged.
            mPayWayListAdapter.setNewInstance(payWayList?.toMutableList())
            mPayWayListAdapter.setOnItemClickListener { _, _, position ->
                if (payWayList != null) {
                    // Exactly one item ends up checked: the tapped position.
                    for ((index, item) in payWayList!!.withIndex()) {
                        item.isCheck = index == position
                    }
                }
                checkPayBean = payWayList?.get(position)
                // Any other pay type keeps whatever label the last recognised type set.
                when (checkPayBean?.payType) {
                    "EXCHANGE_CODE" -> {
                        tvZhifu.text = "去兑换"
                    }

                    "ALIPAY_APP", "WEIXIN_APP" ->  {
                        tvZhifu.text = "确认支付"
                    }

                    else -> {}
                }
                mPayWayListAdapter.notifyDataSetChanged()
            }
            // Reads payGoodsBean, which the pay-goods observer sets before it requests the pay
            // modes that lead to this method.
            inflate.findViewById<TextView>(R.id.tvPrice).text = "￥" + payGoodsBean.price
            inflate.findViewById<ImageView>(R.id.close_button).setOnClickListener {
                dialog.dismiss()
            }
            tvZhifu.setOnClickListener {
                onEventObject(this@ServerRenewPayActivity, UmengEventId.CancerPay)
                // EXCHANGE_CODE opens the exchange screen with the user id and the current code,
                // which may be null or empty. The two app methods ask the ViewModel for an order,
                // with the last argument true for WeChat and false for Alipay. The sheet closes in
                // every case.
                when (checkPayBean?.payType) {
                    "EXCHANGE_CODE" -> {
                        bundle.clear()
                        bundle.putString("id", MMkvHelper.getLong("user_id").toString())
                        bundle.putString("code", code)
                        RouteManager.goAct("/health/com/weltero/health/act/WatchServerExchangeAct", bundle)
                    }

                    "ALIPAY_APP" -> mViewModel.payOrder(payGoodsBean.id.toString(), "",  false)

                    "WEIXIN_APP" -> mViewModel.payOrder(payGoodsBean.id.toString(), "", true)

                    else -> {}
                }
                dialog.dismiss()
            }
        }
    }


    override fun liveObserver() {
        mViewModel.payGoodsObservable.observe(this) {
            // An empty response is ignored, which leaves payGoodsBean unset and the pay modes
            // unrequested.
            it.data?: return@observe
            payGoodsBean = it.data as PayGoodsBean
            binding.ivBg.setImage(this@ServerRenewPayActivity, payGoodsBean.advUrl)
            mViewModel.getServiceGoodsPayWayList(9)

        }
        mViewModel.userServiceCodeListLive.observe(this) {
            // Only the first record is considered. State 0 gives its code, any other state gives
            // "", and an empty list leaves code unchanged.
            if ((it.data as PaingBean).records.size > 0) {
                val interestCodeListBean: InterestCodeListBean = (it.data as PaingBean).records[0]
                code = if (interestCodeListBean.state == 0) interestCodeListBean.code else ""
            }
        }
        mViewModel.payModeListData.observe(this) { info: RespBody<*> ->
            payWayList = info.data as List<PayServiceGoodModeListBean>?
            initBottomDialog()
        }

        // Stores the user's speriodic value under the key sPeriodic in MMKV.
        mViewModel.userObservable.observe(this) { info: RespBody<*> ->
            LogUtils.i(
                TAG,
                "speriodic:" + (info.data as SettingBean.User).speriodic
            )
            MMkvHelper.put(
                "sPeriodic",
                (info.data as SettingBean.User).speriodic
            )
        }

        mViewModel.payObservable.observe(this) { it: RespBody<*> ->
            val result = it.data as OpenOrRenewBean?
            result?.let { mResult ->
                val alipayOrderInfo = mResult.alipayOrderInfo
                val wxmodel = mResult.wxmodel
                // If the order carries both, WeChat is used. With neither, nothing happens.
                if (wxmodel != null) {
                    startWechatPay(wxmodel)
                } else if (alipayOrderInfo != null) {
                    LogUtils.i("start Alipay")
                    val alipayOrderInfo1 = result.alipayOrderInfo!!

                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                    // hands its result map back through mHandler as SDK_PAY_FLAG.
                    val payRunnable = Runnable {
                        val alipay = PayTask(this@ServerRenewPayActivity)
                        val result = alipay.payV2(alipayOrderInfo1, true)
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }
                    val payThread = Thread(payRunnable)
                    payThread.start()
                }
            }
        }
    }

    private fun startWechatPay(wxModel: OpenOrRenewBean.Wxmodel) {
        LogUtils.i("startWechatPay")
        val appId = wxModel.appId
        val partnerid = wxModel.partnerid
        val prepayId = wxModel.prepayId
        val packageName = wxModel.packageName
        val noncestr = wxModel.noncestr
        val timestamp = wxModel.timestamp
        val sign = wxModel.sign
        val wxApi = WXAPIFactory.createWXAPI(this@ServerRenewPayActivity, "YOUR_WECHAT_APP_ID")
        // Registers with the app id from the order response, then copies each order field into the
        // PayReq. The result comes back later as a WxPayEvent.
        wxApi.registerApp(appId)
        val request = PayReq()
        request.appId = appId
        request.partnerId = partnerid
        request.prepayId = prepayId
        request.packageValue = packageName
        request.nonceStr = noncestr
        request.timeStamp = timestamp
        request.sign = sign
        request.extData = "AICancelPay"
        wxApi.sendReq(request)
    }

    /**
     * Message codes that tell mHandler which SDK a result came from.
     */
    private val SDK_PAY_FLAG = 1
    private val WEIXIN_PAY_FLAG = 2

    /**
     * Runs on the main looper, so both SDK results show toasts and call the ViewModel on the UI
     * thread. Success from either SDK reloads user details using the same id rule as onResume.
     */
    @Suppress("UNCHECKED_CAST")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the map that payV2 returned.
                val result = PayResult(msg.obj as Map<String, String>)
                // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                val resultStatus = result.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    CommonToastUtils.showToast("续费成功！")
                    val userId =
                        if (MMkvHelper.getLong("user_id")
                                .toString() != "0"
                        ) MMkvHelper.getLong(
                            "user_id"
                        ).toString() else ""
                    mViewModel.getUserDetailById(userId)
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    Toast.makeText(this@ServerRenewPayActivity, "支付失败,请联系客服", Toast.LENGTH_SHORT)
                        .show()
                }
            } else if (msg.what == WEIXIN_PAY_FLAG) {
                when ((msg.obj as WxPayEvent).code) {
                    // A WeChat cancel is silent; any code other than cancel or OK shows the
                    // failure toast.
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {}
                    BaseResp.ErrCode.ERR_OK -> {
                        CommonToastUtils.showToast("续费成功！")
                        val userId =
                            if (MMkvHelper.getLong("user_id")
                                    .toString() != "0"
                            ) MMkvHelper.getLong(
                                "user_id"
                            ).toString() else ""
                        mViewModel.getUserDetailById(userId)
                    }
                    else -> Toast.makeText(this@ServerRenewPayActivity, "支付失败,请联系客服", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Receives the WeChat result event on the main thread and posts it to mHandler instead of
     * handling it here, so both payment paths share one result handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(event: WxPayEvent) {
        val msg = mHandler.obtainMessage()
        msg.what = WEIXIN_PAY_FLAG
        msg.obj = event
        mHandler.sendMessage(msg)
    }
}
