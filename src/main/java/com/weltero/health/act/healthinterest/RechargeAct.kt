/*
 * Lets the user enter or pick a renewal amount, choose Alipay or WeChat Pay in a bottom sheet, and
 * start a payment for the idCard passed in the intent. initView asks the view model for the
 * enabled pay modes, and their observer sets the flags that decide which rows the sheet shows. The
 * recharge tap builds the sheet, whose confirm button asks the view model to create the order. The
 * payObservable observer then launches WeChat Pay or runs Alipay on a worker thread. Both results
 * reach mHandler on the main thread, which opens the success screen or shows a failure toast.
 */
package com.weltero.health.act.healthinterest

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.RightsRefreshEvent
import com.weltero.common.event.WxPayEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActRechargeNewBinding
import com.weltero.shopping.util.PayResult
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.utils.LogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargeAct : BaseVmAct<RightsAndinterestsVm>() {

    val binding: ActRechargeNewBinding by lazy {
        ActRechargeNewBinding.inflate(layoutInflater)
    }
    /**
     * Set by the radio listener just before it writes the amount, so the next afterTextChanged
     * knows the change came from a button and keeps that button checked; the watcher resets it
     * after every change.
     */
    private var isCheck = false
    /**
     * Read from the intent in initData and sent both with the order and to the success screen.
     */
    private var idCard: String? = null

    /**
     * Replaced on each recharge tap, since initBottomDialog builds a new sheet for the current
     * amount.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Only ever set to true by the pay-mode observer; initBottomDialog reads them when building,
     * so a sheet built before the list arrives hides both rows.
     */
    private var isShowAlipay = false
    private var isShowWeChat = false
    private var orderNo = ""

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    //微信
    fun startWechatPay(wxModel: OpenOrRenewBean.Wxmodel) {
        LogUtils.i("startWechatPay")
        val appId = wxModel.appId
        val partnerid = wxModel.partnerid
        val prepayId = wxModel.prepayId
        val packageName = wxModel.packageName
        val noncestr = wxModel.noncestr
        val timestamp = wxModel.timestamp
        val sign = wxModel.sign
        val wxid = "YOUR_WECHAT_APP_ID"
        val msgApi = WXAPIFactory.createWXAPI(this@RechargeAct, wxid)
        msgApi.registerApp(appId)
        val request = PayReq()
        request.appId = appId
        request.partnerId = partnerid
        request.prepayId = prepayId
        request.packageValue = packageName
        request.nonceStr = noncestr
        request.timeStamp = timestamp
        request.sign = sign
        request.extData = "AICancelPay"
        msgApi.sendReq(request)
    }

    //微信结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(event: WxPayEvent) {
        val message = mHandler.obtainMessage()
        message.what = WEIXIN_PAY_FLAG
        message.obj = event
        mHandler.sendMessage(message)
    }

    override fun initData() {
        super.initData()
        idCard = intent.getStringExtra("idCard")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "续费"

        onClickListener()

        //获取支付方式列表
        mViewModel.getPayModeListRequest()

    }

    /**
     * Posts a refresh event on every destroy, whether or not a payment went through, so listeners
     * reload rights after this screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(RightsRefreshEvent())
    }

    private fun onClickListener() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        //充值按钮
        binding.tvRecharge.setOnClickListener {
            // An empty field or one that is no number, such as a lone decimal point, is rejected
            // here; the watcher already limits the text to two decimals.
            if (TextUtils.isEmpty(binding.etInputMoney.text) || binding.etInputMoney.text.toString().toFloatOrNull() == null) {
                CommonToastUtils.showToast("请输入续费金额")
                return@setOnClickListener
            }
            initBottomDialog(binding.etInputMoney.text.toString().toFloat())
            bottomSheetDialog?.show()
        }

        // Copies the checked button's text minus its last character into the input, e.g. a button
        // reading 100 plus one unit character fills in 100, then moves the cursor to the end. The
        // -1 check skips the callback that clearCheck triggers.
        val rl = RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (checkedId != -1) {
                val rb = binding.rgMoney.findViewById<RadioButton>(binding.rgMoney.checkedRadioButtonId)
                isCheck = true
                binding.etInputMoney.setText(
                    rb.text.toString().substring(
                        0,
                        rb.length() - 1
                    )
                )
                binding.etInputMoney.setSelection(
                    binding.etInputMoney.length()
                )
            }
        }

        binding.rgMoney.setOnCheckedChangeListener(rl)

        // 判断小数点后只能输入两位
        binding.etInputMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(binding.etInputMoney.text.toString())) {
                    if (!isCheck) {
                        // Detaching rl around clearCheck keeps it from running while typed input
                        // unchecks the preset buttons.
                        binding.rgMoney.setOnCheckedChangeListener(null)
                        binding.rgMoney.clearCheck()
                        binding.rgMoney.setOnCheckedChangeListener(rl)
                    }

                }
                isCheck = false
                val temp = s.toString()
                // Example: 12.345 has the dot at 2 and length 6; 6 - 2 = 4 > 3, so the text
                // becomes its first five characters, 12.34. That setText re-enters this watcher,
                // which then stops because the new text passes the check.
                val posDot = temp.indexOf(".")
                if (posDot >= 0) {
                    if (temp.length - posDot > 3) {
                        binding.etInputMoney.setText(
                            s!!.toString().substring(
                                0,
                                posDot + 3
                            )
                        )
                        binding.etInputMoney.setSelection(
                            binding.etInputMoney.length()
                        )

                    }
                }
            }
        })
    }


    /**
     * Message codes telling the handler which payment produced the result.
     */
    private val SDK_PAY_FLAG = 1
    private val WEIXIN_PAY_FLAG = 2
    /**
     * Delivers both payment results on the main looper; the Alipay result comes from a worker
     * thread, and the UI work here must not run there.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // payV2 returns a map, which PayResult wraps to read the status.
                    val result = PayResult(msg.obj as Map<String, String>)
                    val resultStatus = result.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // finish only ends this screen; the routed success screen still receives
                        // the idCard through the cleared and refilled bundle.
                        finish()
                        bundle.clear()
                        bundle.putString("idCard", idCard)
                        RouteManager.goAct("/health/com/weltero/health/act/HealthInterestPaySuccessAct", bundle)
                    } else {
                        CommonToastUtils.showToast("支付失败,请联系客服")
                    }

                }
                WEIXIN_PAY_FLAG -> {
                    val result = msg.obj as WxPayEvent
                    when (result.code) {
                        // Code 0 takes the same success path as Alipay; -2 closes nothing and
                        // shows nothing, and any other code shows the failure toast.
                        0 -> {
                            finish()
                            bundle.clear()
                            bundle.putString("idCard", idCard)
                            RouteManager.goAct("/health/com/weltero/health/act/HealthInterestPaySuccessAct", bundle)
                        }
                        -2 -> {
                        }
                        else -> {
                            CommonToastUtils.showToast("支付失败,请联系客服")
                        }
                    }
                }
                else -> {
                }
            }
        }

    }

    override fun liveObserver() {
        //支付
        mViewModel.payObservable.observe(this, Observer {
            if (it.code == 0) {
                // The order carries either WeChat parameters or an Alipay order string; WeChat is
                // tried first, and if both are null nothing is launched.
                it.data?.let { data ->
                    orderNo = data.orderNo!!
                    //使用支付宝支付
                    val alipayOrderInfo = data.alipayOrderInfo
                    //使用微信支付
                    val wxmodel = data.wxmodel
                    if (wxmodel != null) {
                        startWechatPay(wxmodel)
                    } else {
                        if (alipayOrderInfo != null) {
                            LogUtils.i("start Alipay")
                            //起子线程去请求
                            val runnable = Runnable {
                                // 构造PayTask 对象
                                val alipay = PayTask(this@RechargeAct)
                                // 调用支付接口，获取支付结果
                                val result = alipay.payV2(alipayOrderInfo, true)
                                val msg = Message()
                                msg.what = SDK_PAY_FLAG
                                msg.obj = result
                                mHandler.sendMessage(msg)
                            }
                            val payThread = Thread(runnable)
                            payThread.start()
                        }
                    }
                }
            } else {
                CommonToastUtils.showToast("购买失败：${it.msg}")
            }
        })
        mViewModel.payModeListData.observe(this) {
            if (it.code == 0) {
                // A mode present in the list turns its flag on; modes other than these two are
                // ignored.
                it.data.forEach { payMode ->
                    if (TextUtils.equals(payMode.payMode, "ALIPAY_APP")) {
                        isShowAlipay = true
                    }
                    if (TextUtils.equals(payMode.payMode, "WEIXIN_APP")) {
                        isShowWeChat = true
                    }
                }
            } else {
                CommonToastUtils.showToast("获取健康权益商品信息失败：${it.msg}")
            }
        }
    }


    //创建底部弹出框
    private fun initBottomDialog(price: Float) {
        val dialog = BottomSheetDialog(this@RechargeAct, R.style.bottom_sheet_dialog)
        bottomSheetDialog = dialog
        val view =
            LayoutInflater.from(this@RechargeAct).inflate(R.layout.bottom_cancer, null)
        dialog.setContentView(view)
        val recordPayType = view.findViewById<TextView>(R.id.tvPrice)
        val format = String.format("%.2f", price)
        recordPayType.text = "￥" + format
        val closeButton = view.findViewById<ImageView>(R.id.close_button)
        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        val tv_gouxuan_zhifubao = view.findViewById<TextView>(R.id.tv_gouxuan_zhifubao)
        val tv_gouxuan_weixin = view.findViewById<TextView>(R.id.tv_gouxuan_weixin)
        // WeChat starts selected even when its row is hidden, so confirming without tapping a row
        // pays with WeChat.
        tv_gouxuan_weixin.isSelected = true
        val tv_gouxuan_duihuanma = view.findViewById<TextView>(R.id.tv_gouxuan_duihuanma)
        val llWeixin = view.findViewById<LinearLayout>(R.id.llWeixin)
        llWeixin.visibility = if (isShowWeChat) View.VISIBLE else View.GONE
        val llZhifu = view.findViewById<LinearLayout>(R.id.llZhifu)
        llZhifu.visibility = if (isShowAlipay) View.VISIBLE else View.GONE
        val tvZhifu = view.findViewById<TextView>(R.id.tvZhifu)
        llZhifu.setOnClickListener {
            tv_gouxuan_zhifubao.isSelected = true
            tv_gouxuan_duihuanma.isSelected = false
            tv_gouxuan_weixin.isSelected = false
            tvZhifu.text = "确认支付"
        }
        llWeixin.setOnClickListener {
            tv_gouxuan_zhifubao.isSelected = false
            tv_gouxuan_duihuanma.isSelected = false
            tv_gouxuan_weixin.isSelected = true
            tvZhifu.text = "确认支付"
        }
        val llDuihuan = view.findViewById<LinearLayout>(R.id.llDuihuan)
        // The third payment row is always hidden, so its marker is only ever cleared.
        llDuihuan.visibility = View.GONE
        // Sends the mode matching the selected marker; if neither is selected no request is made,
        // and the sheet is dismissed either way. If the intent had no idCard, toString sends the
        // text null.
        tvZhifu.setOnClickListener {
            if (tv_gouxuan_zhifubao.isSelected) {
                val identification =
                    idCard.toString()
                val amount = String.format("%.2f", price)
                mViewModel.rechargeHealthEquity(
                    "ALIPAY_APP",
                    identification,
                    amount
                )

            } else if (tv_gouxuan_weixin.isSelected) {
                val identification =
                    idCard.toString()
                val amount = String.format("%.2f", price)
                mViewModel.rechargeHealthEquity(
                    "WEIXIN_APP",
                    identification,
                    amount
                )

            }
            dialog.dismiss()
        }
    }

}
