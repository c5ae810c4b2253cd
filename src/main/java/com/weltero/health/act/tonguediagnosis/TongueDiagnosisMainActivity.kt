/*
 * Sells a tongue-diagnosis service and takes payment for it through a bottom sheet of pay methods.
 * At startup it requests the goods, the pay methods and, when no code came with the intent, the
 * user's exchange codes; every onResume it refreshes the unfinished-order flag. The goods observer
 * saves payGoodsBean and requests the experience count, and each count result calls
 * initBottomDialog. The submit button then creates a free order, shows a confirmation, or opens
 * the sheet. Alipay results from a worker thread and WeChat results from EventBus both reach
 * mHandler on the main looper, which opens the success screen.
 */
package com.weltero.health.act.tonguediagnosis

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weltero.base.act.BaseVmAct
import com.weltero.common.Const
import com.weltero.common.SizeUtil
import com.weltero.common.UmengEventId
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.WxPayEvent
import com.weltero.common.onEventObject
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.act.adapter.PayWayListAdapter
import com.weltero.health.databinding.ActivityTongueDiagnosisMainBinding
import com.weltero.shopping.util.PayResult
import com.weltero.health.vm.TongueDiagnosisVm
import com.weltero.health.weight.CancerDialog
import com.weltero.network.model.InterestCodeListBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.PayBean
import com.weltero.network.model.PayGoodsBean
import com.weltero.network.model.PayServiceGoodModeListBean
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TongueDiagnosisMainActivity : BaseVmAct<TongueDiagnosisVm>() {
    val binding by lazy { ActivityTongueDiagnosisMainBinding.inflate(layoutInflater) }
    /**
     * The confirm callback repeats the submit button's no-tip branch, so confirming leads to the
     * same free order or pay sheet. The cancel callback does nothing.
     */
    val tipDialog by lazy {
        CancerDialog(this, false, "温馨提示", {
            // The free case needs expStatus 1, expType 1 and a positive count. For example, count
            // 2 with remainingStock 0 opens the sheet instead of creating a free order.
            if (payGoodsBean.expStatus == 1 && payGoodsBean.expType == 1 && count > 0) {
                if (payGoodsBean.remainingStock > 0) {
                    mViewModel.createFreeOrder()
                } else {
                    // The sheet stays null until the first experience count arrives, so this safe
                    // call does nothing before then.
                    bottomSheetDialog?.show()
                }
            } else {
                bottomSheetDialog?.show()
            }
        }, {})
    }

    /**
     * Only the goods observer assigns this. Every click, observer or handler path that reads it
     * before the goods arrive throws UninitializedPropertyAccessException.
     */
    lateinit var payGoodsBean: PayGoodsBean
    /**
     * Built once by initBottomDialog and reused by the submit button and tipDialog.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * The goods id as text, passed to the exchange-code screen.
     */
    var goodsId: String = ""
    /**
     * Taken from the latest pay response and passed to the exchange-code screen.
     */
    var orderNo: String = ""
    /**
     * Starts as the intent extra. The exchange-code observer then replaces it with the first
     * record's code, or "" when that record's state is not 0.
     */
    private var code: String? = null
    /**
     * The experience count from expCountLiveData. Both the free and the discount display need it
     * to be above zero.
     */
    var count = 0
    /**
     * Refreshed from haveOrder on each onResume. When it is true, the submit button asks for
     * confirmation before buying.
     */
    var isShowTip = false
    /**
     * Replaced whenever payModeListData emits, and read by the sheet and by the submit button's
     * empty check.
     */
    private var payWayList: MutableList<PayServiceGoodModeListBean>? = ArrayList()
    /**
     * The selected pay method, which decides the sheet button's label and the action taken on
     * confirm.
     */
    private var checkPayBean: PayServiceGoodModeListBean? = null

    override fun setLayout(): ConstraintLayout = binding.root

    override fun initData() {
        super.initData()
        // Stays null when the extra is absent, and that null makes initView request the
        // exchange-code list.
        code = intent.getStringExtra("code")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.rlTitle)
        binding.mIvBack.setOnClickListener { finish() }
        binding.tvRecord.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueOrderListActivity", bundle)
        }
        binding.llShare.setOnClickListener {
            val userInfo = CommonUtils.getMyUserInfo()
            WxUtils.shareMiniPro(
                this,
                "setting/pages/tongueDiagnosis/tongueDiagnosis?sharePhone=${userInfo?.phone}",
                "中医AI舌诊",
                "10秒体质解码",
                BitmapFactory.decodeResource(
                    resources, R.mipmap.bg_tongue_fenxiang
                )
            )
        }
        // The replies arrive through the observers set up in liveObserver, not as return values.
        mViewModel.getTongueGoods()
        mViewModel.getServiceGoodsPayWayList(13)
        // The exchange type is written to a shared global in Const before the list request, so
        // other screens that read Const.EXCHANGE_TYPE see 3 afterwards.
        if (TextUtils.isEmpty(code)) {
            Const.EXCHANGE_TYPE = 3
            mViewModel.userServiceCodeList(Const.EXCHANGE_TYPE, 1)  //兑换码列表
        }
        // The free path skips the pay-method check. The paid path needs at least one pay method
        // before anything opens. In both paths, a true isShowTip routes through tipDialog first.
        binding.tvSubmit.setOnClickListener {
            if (payGoodsBean.expStatus == 1 && payGoodsBean.expType == 1 && count > 0) {
                if (isShowTip) {
                    tipDialog.setContent("您的舌诊评估记录中，有存在未完成的记录确认需要再次购买吗？")
                    tipDialog.show()
                } else {
                    if (payGoodsBean.remainingStock > 0) {
                        mViewModel.createFreeOrder()
                    } else {
                        bottomSheetDialog?.show()
                    }
                }
            } else {
                // An empty or null list stops the paid path here with a toast, and the sheet is
                // not shown.
                if (payWayList.isNullOrEmpty()) {
                    CommonToastUtils.showToast("机构暂无开启任务支付方式")
                } else {
                    if (isShowTip) {
                        tipDialog.setContent("您的舌诊评估记录中，有存在未完成的记录确认需要再次购买吗？")
                        tipDialog.show()
                    } else {
                        bottomSheetDialog?.show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every return to the screen, for example after coming back from payment or
        // the record list, so isShowTip stays current.
        mViewModel.tongueHasNoFinishOrder()
    }

    /**
     * Runs on every experience-count result, but the null check means the list, the price labels
     * and the click handlers are set up only on the first call. Later count or price changes do
     * not relabel an existing sheet.
     */
    fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(this, R.style.bottom_sheet_dialog)
            bottomSheetDialog?.setContentView(
                LayoutInflater.from(this).inflate(R.layout.bottom_cancer_list, null).apply {
                    val rv = findViewById<RecyclerView>(R.id.rvPayList)
                    val tvZhifu = findViewById<TextView>(R.id.tvZhifu)
                    val mAdapter = PayWayListAdapter()
                    val layoutManager = LinearLayoutManager(this.context)
                    layoutManager.orientation = LinearLayoutManager.VERTICAL
                    rv.addItemDecoration(
                        SpaceItemDecoration(
                            SizeUtil.dp2px(this.context, 19.5f),
                            1,
                            false,
                            SizeUtil.dp2px(this.context, 0.5f),
                            resources.getColor(R.color.gary_ee)
                        )
                    )
                    rv.layoutManager = layoutManager
                    rv.adapter = mAdapter

                    // The first method is preselected so that confirm has a pay type even if the
                    // user taps no row.
                    if (payWayList!!.size > 0) {  //默认选中第一个
                        checkPayBean = payWayList!![0]
                        payWayList!![0].isCheck = true
                    }
                    mAdapter.setNewInstance(payWayList)
                    // A tap marks only the tapped index as checked, giving single selection. The
                    // button label follows the chosen type, and notifyDataSetChanged redraws every
                    // row's check state.
                    mAdapter.setOnItemClickListener { _, _, position ->
                        payWayList?.forEachIndexed { index, payInfoBean ->
                            payInfoBean.isCheck = position == index
                        }

                        checkPayBean = payWayList?.get(position)
                        when (checkPayBean?.payType) {
                            "WEIXIN_APP" -> {
                                tvZhifu.text = "确认支付"
                            }

                            "EXCHANGE_CODE" -> {
                                tvZhifu.text = "去兑换"
                            }

                            "ALIPAY_APP" -> {
                                tvZhifu.text = "确认支付"
                            }
                        }
                        mAdapter.notifyDataSetChanged()
                    }

                    val tvPrice = findViewById<TextView>(R.id.tvPrice)
                    val tvFree = findViewById<TextView>(R.id.tv_free)
                    val tv_line_price = findViewById<TextView>(R.id.tv_line_price)
                    // With expType 2 the discount price is shown and the original is struck
                    // through. For example, price 99, expPrice 9.9 and count 1 display "￥9.9"
                    // above a struck-out "￥99". With expType 1 the sheet shows "免费", and otherwise
                    // only the plain price appears.
                    if (payGoodsBean.expStatus == 1 && payGoodsBean.expType == 2 && count > 0) {  //折扣
                        tvFree.visibility = View.VISIBLE
                        tv_line_price.visibility = View.VISIBLE
                        tvPrice.text = "￥${payGoodsBean.expPrice}"
                        tv_line_price.text = "￥${payGoodsBean.price}"
                        // The OR adds the strike-through flag and keeps the paint's other flags.
                        tv_line_price.paint.flags = tv_line_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中划线
                    } else if (payGoodsBean.expStatus == 1 && payGoodsBean.expType == 1 && count > 0) {   //免费
                        tvFree.visibility = View.VISIBLE
                        tv_line_price.visibility = View.VISIBLE
                        tvPrice.text = "免费"
                        tv_line_price.text = "￥${payGoodsBean.price}"
                        tv_line_price.paint.flags = tv_line_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中划线
                    } else {
                        tvFree.visibility = View.GONE
                        tv_line_price.visibility = View.GONE
                        tvPrice.text = "￥${payGoodsBean.price}"
                    }

                    findViewById<ImageView>(R.id.close_button).setOnClickListener {
                        bottomSheetDialog?.dismiss()
                    }
                    // The Umeng event is logged on every tap. The sheet is dismissed whatever the
                    // pay type is, including an unmatched type or no selection.
                    tvZhifu.setOnClickListener {
                        onEventObject(this.context, UmengEventId.CancerPay)
                        when (checkPayBean?.payType) {
                            "WEIXIN_APP" -> {
                                // The boolean picks the channel, true for WeChat and false for
                                // Alipay. The reply comes back through payObservable.
                                mViewModel.payTongueOrder(payGoodsBean.id.toString(), true)
                            }

                            "EXCHANGE_CODE" -> {
                                // The bundle is shared by every navigation in this screen, so it
                                // is cleared so that earlier extras do not leak into the exchange
                                // screen.
                                bundle.clear()
                                bundle.putString("id", goodsId)
                                bundle.putString("orderNo", orderNo)
                                bundle.putString("code", code)
                                bundle.putBoolean("isTongueDiagnosis", true)
                                RouteManager.goAct("/health/com/weltero/health/act/DuihuanmaAct", bundle)
                            }

                            "ALIPAY_APP" -> {
                                mViewModel.payTongueOrder(payGoodsBean.id.toString(), false)
                            }
                        }
                        bottomSheetDialog?.dismiss()
                    }
                })

        }
    }


    override fun liveObserver() {
        // The created free order goes straight to the base-info form, carrying its order number.
        mViewModel.freeOrder.observe(this, {
            bundle.clear()
            bundle.putString("orderNo", it.data.orderNo)
            RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/EditTongueBaseInfoAct",bundle)
        })
        // Each count result updates the free badge and calls initBottomDialog, which builds the
        // sheet only the first time.
        mViewModel.expCountLiveData.observe(this, {
            count = it.data
            if (payGoodsBean.expStatus == 1 && payGoodsBean.expType == 1
                && count > 0
            ) {
                binding.imgFree.visibility = View.VISIBLE
            } else {
                binding.imgFree.visibility = View.GONE
            }
            initBottomDialog()
        })
        mViewModel.payGoodsObservable.observe(this, {
            // A reply with null data is ignored, so payGoodsBean and the count request wait for a
            // non-null reply.
            if (it.data == null) return@observe
            mViewModel.getTongueExpCount()
            payGoodsBean = it.data!!
            goodsId = it.data?.id.toString()
        })

        mViewModel.haveOrder.observe(this, {
            // A non-Boolean payload throws a ClassCastException here.
            isShowTip = it.data as Boolean
        })

        mViewModel.payModeListData.observe(this, {
            // This replaces the field, which the submit button's empty check and the sheet's click
            // handler then read.
            payWayList = it.data.toMutableList()
        })
        mViewModel.payObservable.observe(this, {
            // If the response has both models, WeChat wins. orderNo must be non-null because of
            // the !! below.
            val payBean = it.data as PayBean?
            payBean?.let { payBean ->
                orderNo = payBean.orderNo!!
                val aliOrder = payBean.alipayOrderInfo
                val wxmodel = payBean.wxmodel
                if (wxmodel != null) {
                    startWechatPay(wxmodel)
                } else if (aliOrder != null) {
                    LogUtils.i("start Alipay")
                    val orderInfo = payBean.alipayOrderInfo!!
                    // payV2 waits for the user to finish in the Alipay UI, so it runs on a new
                    // thread. Its result map reaches the main thread through mHandler.
                    Thread {
                        val alipay = PayTask(this)
                        val result = alipay.payV2(orderInfo, true)
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }.start()
                }
            }
        })

        //兑换码列表
        mViewModel.userServiceCodeListLive.observe(
            this, {
                // Only the first record is examined. An empty record list leaves code unchanged.
                val paing = it.data as PaingBean
                if (paing.records.size > 0) {
                    val bean = paing.records[0] as InterestCodeListBean
                    code = if (bean.state == 0) bean.code else ""
                }
            })

    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                val payResult = PayResult(msg.obj as Map<String, String>)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                // Only status "9000" opens the success screen, and any other status shows the
                // failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    bundle.clear()
                    // The order number comes from the latest payObservable value, not from the
                    // orderNo field.
                    bundle.putString("orderNo", mViewModel.payObservable.value?.data?.orderNo)
                    bundle.putString("orderType", payGoodsBean.goodsType.toString())
                    RouteManager.goAct("/health/com/weltero/health/act/PaySuccessAct", bundle)
                } else {
                    CommonToastUtils.showToast("支付失败,请联系客服")
                }
            } else if (msg.what == WEIXIN_PAY_FLAG) {
                // Code 0 opens the success screen. Code -2 is ignored without a message, and any
                // other code shows the failure toast.
                when ((msg.obj as WxPayEvent).code) {
                    0 -> {
                        bundle.clear()
                        bundle.putString("orderNo", mViewModel.payObservable.value?.data?.orderNo)
                        bundle.putString("orderType", payGoodsBean.goodsType.toString())
                        RouteManager.goAct("/health/com/weltero/health/act/PaySuccessAct", bundle)
                    }

                    -2 -> {}
                    else -> CommonToastUtils.showToast("支付失败,请联系客服")
                }
            }
        }
    }

    /**
     * 开始微信支付
     */
    fun startWechatPay(wxModel: OpenOrRenewBean.Wxmodel) {
        // Copies the server-provided prepay fields into a PayReq and sends it through the WeChat
        // SDK. The result comes back later as a WxPayEvent, and extData carries a fixed tag with
        // the request.
        LogUtils.i("startWechatPay")
        val appId = wxModel.appId
        val partnerId = wxModel.partnerid
        val prepayId = wxModel.prepayId
        val packageValue = wxModel.packageName
        val nonceStr = wxModel.noncestr
        val timeStamp = wxModel.timestamp
        val sign = wxModel.sign
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.registerApp(appId)
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = packageValue
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        req.extData = "AICancelPay"
        api.sendReq(req)
    }


    /**
     * Runs on the main thread and forwards the event to mHandler, so WeChat and Alipay results
     * share one handling path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(event: WxPayEvent) {
        val msg = mHandler.obtainMessage()
        msg.what = WEIXIN_PAY_FLAG
        msg.obj = event
        mHandler.sendMessage(msg)
    }

    /**
     * These what codes are how mHandler tells Alipay results from WeChat results.
     */
    private val SDK_PAY_FLAG = 1
    private val WEIXIN_PAY_FLAG = 2

}
