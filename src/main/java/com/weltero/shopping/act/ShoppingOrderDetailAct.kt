/*
 * Shows the detail screen for one shop order. It loads the order by the number passed in the
 * intent, then draws the goods, price summary, info rows, redemption code, status text and action
 * buttons from the returned ShopOrderDetailBean. Each reload runs through the detail observer,
 * which stores the bean in shopOrderDetailBean before the drawing helpers read it. Taps on refund,
 * receipt, logistics, customer service, redemption and tongue service call the view model, and the
 * replies arrive in other observers that show dialogs or toasts or open other screens. Fields such
 * as funcType, shoppingType, customId and isSendNo carry state from a click to the observer that
 * handles the reply.
 */
package com.weltero.shopping.act

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.qcloud.tuicore.TUICore
import com.weltero.base.act.BaseListAct
import com.weltero.common.Const
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.ShopOrderDetailEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.ExpressBean
import com.weltero.network.model.OrderDetailBean
import com.weltero.network.model.ShopChatBean
import com.weltero.network.model.ShopOrderDetailBean
import com.weltero.shopping.R
import com.weltero.shopping.adapter.ShoppingOrderDetailAdapter
import com.weltero.shopping.adapter.ShoppingOrderGoodDetailAdapter
import com.weltero.shopping.databinding.ActShoppingOrderDetailBinding
import com.weltero.shopping.vm.ShoppingOrderVm
import com.weltero.shopping.weight.SeeExpressDialog
import com.weltero.shopping.weight.ShoppingOrderDialog
import com.weltero.shopping.weight.ShoppingOrderMoneyDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Overrides the BaseListAct hooks initData, initView, initAdapter, loadData and liveObserver.
 * mViewModel and bundle, used throughout, are not declared in this class.
 */
class ShoppingOrderDetailAct : BaseListAct<ShoppingOrderVm>() {
    private val binding by lazy {
        ActShoppingOrderDetailBinding.inflate(layoutInflater)
    }

    override fun setLayout() = binding.root

    /**
     * Read from the intent in initData. It goes to getServicePeriod, with !! in exchangeCode, and
     * into the bundles for the health, evaluation and logistics-number screens.
     */
    private var userId: String? = ""

    /**
     * loadData, the event handler, the refund callback and confirm receipt all use this intent
     * value, not the order number inside the loaded bean.
     */
    private var orderNumber = ""

    /**
     * The last loaded detail. setOrderButtonClick and the refund callback read it with !!, so they
     * must only run after the detail observer has set it.
     */
    private var shopOrderDetailBean: ShopOrderDetailBean? = null

    /**
     * Set from the row label on each tv_see_express tap and handed to SeeExpressDialog when the
     * express reply arrives. The logistics buttons for statuses 2 and 3 leave it as the last row
     * tap set it.
     */
    var isSendNo = false

    private var expressList: List<ExpressBean>? = null

    /**
     * Copied from the bean in addItemView on each load.
     */
    private var userAddrDto: ShopOrderDetailBean.UserAddrDto? = null

    private val mAdapter: ShoppingOrderDetailAdapter by lazy {
        ShoppingOrderDetailAdapter()
    }

    /**
     * initAdapter hands this same list instance to mAdapter, so addItemView rebuilds the rows in
     * place.
     */
    private val orderListData: MutableList<OrderDetailBean> = ArrayList()

    private var props = ""

    /**
     * Only one timer is kept. getAutoReceiveCountdown and setOrderStatus cancel the old one before
     * anything new starts, and onDestroy cancels the last.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no later tick writes to the binding views.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        orderNumber = intent.getStringExtra("orderNumber").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "订单详情"
        binding.title.mIvBack.setOnClickListener { finish() }
    }

    override fun initAdapter() {
        binding.rvOrderList.layoutManager = LinearLayoutManager(this)
        binding.rvOrderList.adapter = mAdapter
        // setNewInstance keeps orderListData itself as the adapter data, which is why adapter.data
        // below and addItemView see the same rows.
        mAdapter.setNewInstance(orderListData)
        // Only the tv_see_express child view reports clicks to the listener below.
        mAdapter.addChildClickViewIds(R.id.tv_see_express)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_see_express) {
                val bean = adapter.data[position] as OrderDetailBean
                // The row label tells the two tracking rows apart. The 寄出单号 row holds the refund's
                // expressNo and the 快递编号 row holds dvyFlowId. addItemView builds both with a third
                // argument of true.
                isSendNo = bean.name.contains("寄出单号")
                val logisticCode = bean.value
                // The reply lands in the expressData observer, which decides between a toast and
                // the dialog.
                mViewModel.queryExpress(logisticCode)
            }
        }
    }

    override fun loadData() {
        // Only the detail is requested here. Everything else on screen is filled by the detail
        // observer.
        mViewModel.getShopOrderDetail(orderNumber)
    }

    /**
     * A delivered ShopOrderDetailEvent reloads the same order. The event's payload is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventOrderDetail(event: ShopOrderDetailEvent) {
        mViewModel.getShopOrderDetail(orderNumber)
    }

    override fun liveObserver() {
        mViewModel.shopOrderDetailData.observe(this) {
            // Stored before any helper runs, because setOrderStatus and setOrderButtonClick read
            // this field rather than the local detailBean.
            shopOrderDetailBean = it.data as ShopOrderDetailBean
            val detailBean = it.data as ShopOrderDetailBean
            // The goods list gets a new adapter on every load, built from the whole bean plus its
            // orderItemDtos.
            binding.rvGood.layoutManager = LinearLayoutManager(this)
            val shoppingOrderGoodDetailAdapter = ShoppingOrderGoodDetailAdapter()
            binding.rvGood.adapter = shoppingOrderGoodDetailAdapter
            shoppingOrderGoodDetailAdapter.setOrderData(detailBean)
            shoppingOrderGoodDetailAdapter.setNewInstance(detailBean.orderItemDtos.toMutableList())
            // addItemView also stores userAddrDto, which the express observer and seeExpressDialog
            // hand to the logistics dialog; it stays null for an order without a shipping address.
            totalPrice(detailBean)
            addItemView(detailBean)
            exchangeCode(detailBean)
            // Only the first item's refund applyType is used. With no items it falls back to 1, so
            // status 8 shows 退款中 and never offers the logistics-number button. An applyType of 2
            // shows 退货中 and enables that button when refundSts is 2.
            val returnGoodStatus = if (detailBean.orderItemDtos.isEmpty()) {
                1
            } else {
                detailBean.orderItemDtos[0].orderRefundDTO.applyType
            }
            // setOrderStatus runs first because it resets the title button,
            // tvFillInTheLogisticsNumber and the countdown. setOrderButtonClick then binds
            // listeners for views already set for the same status.
            setOrderStatus(detailBean.status, detailBean.refundSts, returnGoodStatus)
            setOrderButtonClick(detailBean.status, detailBean.refundSts, returnGoodStatus)
        }
        mViewModel.shopOrderRefundData.observe(this) {
            //申请退款
            CommonToastUtils.showToast("已申请退款，等待审核通过")
            // Reloads this order directly and also posts ShopOrderDetailEvent for any subscriber.
            mViewModel.getShopOrderDetail(orderNumber)
            EventBus.getDefault().post(ShopOrderDetailEvent())
        }
        mViewModel.expressData.observe(this) {
            // A null or empty list only shows a toast. Otherwise the dialog gets the list, the
            // address saved by addItemView and the isSendNo flag from the last row tap.
            expressList = it.data as List<ExpressBean>?
            if (expressList == null || expressList!!.size == 0) {
                CommonToastUtils.showToast("暂无可查看的物流信息")
            } else {
                // An order without a shipping address shows the dialog with no receiver line.
                SeeExpressDialog(this, expressList!!.toMutableList(), userAddrDto, isSendNo) {
                }.show()
            }
        }
        mViewModel.shopChatLiveData.observe(this) {
            // A customId of 0 means no customer service is set up. Otherwise the ids are saved
            // before msgAutoSend, because the autoSendData observer builds the chat id from
            // customId.
            if ((it.data as ShopChatBean).customId == 0) {
                CommonToastUtils.showToast("该机构暂未设置客服，请联系机构管理员")
            } else {
                customId = (it.data as ShopChatBean).customId
                shopName = (it.data as ShopChatBean).shopName
                shopLogo = (it.data as ShopChatBean).shopLogo
                mViewModel.msgAutoSend(
                    "1",
                    "",
                    "",
                    "",
                    "",
                    "",
                    CommonUtils.getMyUserId()!!,
                    (it.data as ShopChatBean).customId.toString(),
                    (it.data as ShopChatBean).shopName,
                    ""
                )
            }
        }
        mViewModel.autoSendData.observe(this) {
            val bundle = Bundle()
            bundle.putInt("chatType", 1)
            // The chat id is "man_" followed by the saved customId, so 42 gives "man_42".
            bundle.putString("chatId", "man_${customId}")
            TUICore.startActivity("TUIC2CChatActivity", bundle)
        }
        mViewModel.confirmOrderData.observe(this) {
            // Only code 0 counts as success. This observer makes no reload itself, so any refresh
            // relies on subscribers to the posted event.
            if (it.code == 0) {
                CommonToastUtils.showToast("确认收货成功")
                EventBus.getDefault().post(ShopOrderDetailEvent())
            }
        }
        // 检查兑换码服务期
        mViewModel.servicePeriodData.observe(this) {
            // A non-empty reply is a message shown as is, and the flow stops there. An empty reply
            // routes by funcType, which the tvExchange click set just before getServicePeriod:
            // virtuallyType 3 gives 1, 5 gives 2 and 4 gives 3.
            if (it.data.length > 0) {
                CommonToastUtils.showToast(it.data)
            } else {
                // Any other funcType value opens nothing.
                when (funcType) {
                    1 -> {
                        bundle.clear()
                        bundle.putBoolean("isOpen", false)
                        bundle.putString("id", userId)
                        RouteManager.goAct("/health/com/weltero/health/act/XTangOpenAct", bundle)
                    }

                    2 -> {
                        bundle.clear()
                        bundle.putString("id", userId)
                        bundle.putBoolean("isOpen", false)
                        RouteManager.goAct("/health/com/weltero/health/act/NSuanOpenAct", bundle)
                    }

                    3 -> {
                        bundle.clear()
                        bundle.putString("id", userId)
                        bundle.putBoolean("isOpen", false)
                        RouteManager.goAct("/health/com/weltero/health/act/XZhiOpenAct", bundle)
                    }
                }
            }
        }
        // 兑换商品
        mViewModel.payGoodsObservable.observe(this) {
            // Reached from virtuallyType 6 through getPayGood. Only the returned id is passed on.
            bundle.clear()
            bundle.putString("id", it.data.id.toString())
            RouteManager.goAct("/health/com/weltero/health/act/DuihuanmaAct", bundle)
        }
        mViewModel.tongueGetOrderInfo.observe(this) {
            bundle.clear()
            bundle.putString("orderNo", it.data.orderNo)
            // Status 1 opens the base-info form. Any other status opens the detail screen with the
            // whole bean, plus page 1 for status 3, page 2 for status 5 and no page otherwise.
            when (it.data.status) {
                1 -> {
                    RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/EditTongueBaseInfoAct", bundle)
                }

                else -> {
                    bundle.putSerializable("orderBean", it.data)
                    when (it.data.status) {
                        3 ->
                            bundle.putInt("page", 1)

                        5 ->
                            bundle.putInt("page", 2)
                    }
                    // Writes orderNo again under the same key, this time through putSerializable.
                    bundle.putSerializable("orderNo", it.data.orderNo)
                    RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueDetailActivity", bundle)
                }
            }
        }
    }

    private fun totalPrice(bean: ShopOrderDetailBean) {
        // NaN needs its own test because NaN == 0F is false. Both cases show free freight.
        if (bean.freightAmount == 0F || bean.freightAmount.isNaN()) {
            binding.tvFreight.text = "免运费"
        } else {
            // A freight of 8.5 shows as "¥8.50".
            binding.tvFreight.text = "¥" + String.format("%.2f", bean.freightAmount)
        }
        // orderType 1 is cash only. A total of 99.0 with freight 10.0 shows tvPrice "¥99.0",
        // because the float is joined unformatted, and totalPrice "¥109.00".
        if (bean.orderType == 1) {
            binding.llIntegral.visibility = View.GONE
            binding.llPrice.visibility = View.VISIBLE
            binding.tvPrice.text = "¥" + bean.total
            binding.totalPrice.text =
                "¥" + String.format("%.2f", (bean.total + bean.freightAmount))
        } else {
            binding.llIntegral.visibility = View.VISIBLE
            // integralPayType 2 is points plus cash. Integral 300 with total 20.0 and freight 0
            // gives "300积分+¥20.00".
            if (bean.integralPayType == 2) {
                binding.llPrice.visibility = View.VISIBLE
                binding.tvPrice.text = "¥" + bean.total
                binding.tvIntegral.text = "${bean.integral}积分"
                binding.totalPrice.text =
                    bean.integral.toString() + "积分+" + "¥" + String.format("%.2f", (bean.total + bean.freightAmount))
            } else {
                // Any other integralPayType treats total as a points amount cut down by toInt. A
                // total of 499.9 shows "499积分", and a freight of 8.0 adds "+¥8.00".
                binding.llPrice.visibility = View.GONE
                binding.tvIntegral.text = "${bean.total.toInt()}积分"
                if (bean.freightAmount == 0F) {
                    binding.totalPrice.text = "${bean.total.toInt()}积分"
                } else {
                    binding.totalPrice.text =
                        bean.total.toInt()
                            .toString() + "积分+" + "¥" + String.format("%.2f", bean.freightAmount)
                }
            }
        }
    }

    private fun exchangeCode(bean: ShopOrderDetailBean) {
        // Only the first order item's redemption code is used. With no items the section is left
        // as it was.
        if (!bean.orderItemDtos.isEmpty()) {
            if (TextUtils.isEmpty(bean.orderItemDtos[0].redemptionCode)) {
                binding.llExchangeCode.visibility = View.GONE
            } else {
                if (TextUtils.isEmpty(bean.orderItemDtos[0].redemptionCode)) {
                    binding.llExchangeCode.visibility = View.GONE
                } else {
                    binding.llExchangeCode.visibility = View.VISIBLE
                    binding.tvExchangeCode.text = bean.orderItemDtos[0].redemptionCode
                }
                // The listeners are bound again on every load, and each one captures the latest
                // bean.
                binding.tvCopy.setOnClickListener {
                    val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(
                        ClipData.newPlainText(
                            "label",
                            bean.orderItemDtos[0].redemptionCode
                        )
                    )
                    CommonToastUtils.showToast("复制成功")
                }
                binding.tvExchange.setOnClickListener {
                    // virtuallyType picks the funcType that the servicePeriodData observer routes
                    // by. Type 6 skips the period check and asks for the pay good. Any other type
                    // does nothing.
                    when (bean.orderItemDtos[0].virtuallyType) {
                        3 -> {
                            funcType = 1
                            mViewModel.getServicePeriod(
                                Const.RENEW_TYPE,
                                funcType,
                                userId!!,
                                bean.orderItemDtos[0].virtuallyCode
                            )
                        }

                        4 -> {
                            funcType = 3
                            mViewModel.getServicePeriod(
                                Const.RENEW_TYPE,
                                funcType,
                                userId!!,
                                bean.orderItemDtos[0].virtuallyCode
                            )
                        }

                        5 -> {
                            funcType = 2
                            mViewModel.getServicePeriod(
                                Const.RENEW_TYPE,
                                funcType,
                                userId!!,
                                bean.orderItemDtos[0].virtuallyCode
                            )
                        }

                        6 -> {
                            mViewModel.getPayGood()
                        }

                        else -> {}
                    }
                }
                // This block runs after setOnClickListener, which makes the view clickable.
                // Setting isClickable to false here is what stops an exchanged code from being
                // tapped, so it has to stay below the listener.
                if (bean.orderItemDtos[0].isExchange == 1) {
                    binding.tvExchange.text = "已兑换"
                    binding.tvExchange.setTextColor(ContextCompat.getColor(this, R.color.col_CFD))
                    binding.tvExchange.setBackgroundResource(R.drawable.shape_order_status_gray)
                    binding.tvExchange.isClickable = false
                } else {
                    binding.tvExchange.setTextColor(ContextCompat.getColor(this, R.color.col_25c))
                    binding.tvExchange.text = "去兑换"
                    binding.tvExchange.setBackgroundResource(R.drawable.shape_order_status)
                    binding.tvExchange.isClickable = true
                }
            }
        }
    }

    private fun setOrderStatus(status: Int, refundSts: Int, returnGoodStatus: Int) {
        if (status == 5) {
            // Status 5 gets its own colour, and every other status shares one.
            binding.tvStatus.setTextColor(binding.tvStatus.context.resources.getColor(R.color.col_D9BD))
        } else {
            binding.tvStatus.setTextColor(binding.tvStatus.context.resources.getColor(R.color.yellow_fc))
        }
        // Hides the views that only some statuses show and stops any countdown, so a reload that
        // changes status keeps nothing from the previous one.
        binding.title.mTvRight.visibility = View.GONE
        binding.tvFillInTheLogisticsNumber.visibility = View.GONE
        binding.llAuto.visibility = View.GONE
        countDownTimer?.cancel()
        when (status) {
            //待付款
            1 -> {
                binding.tvStatus.text = "待付款"
            }
            //买家已支付
            2 -> {
                binding.tvStatus.text = "买家已支付"
            }
            //卖家已发货
            3 -> {
                binding.tvStatus.text = "卖家已发货"
                // The countdown starts only when deliveryDay is present. Without it llAuto stays
                // hidden.
                shopOrderDetailBean?.deliveryDay?.let {
                    binding.llAuto.visibility = View.VISIBLE
                    val textView = binding.tvAutoTime
                    getAutoReceiveCountdown(it, textView)
                }
            }
            //已收货 待评价
            4 -> {
                binding.tvStatus.text = "已收货 待评价"
            }
            //交易成功
            5 -> {
                binding.tvStatus.text = "交易成功"
            }
            //交易失败
            6 -> {
                binding.tvStatus.text = "交易失败"
            }
            //交易关闭
            7 -> {
                binding.tvStatus.text = "交易关闭"
            }
            //退货中 退款中
            8 -> {
                binding.title.mTvRight.visibility = View.VISIBLE
                binding.title.mTvRight.text = "联系客服"
                binding.title.mTvRight.setTextColor(ContextCompat.getColor(this, R.color.col_8D0))
                binding.title.mTvRight.setOnClickListener {
                    //联系客服
                    mViewModel.shopChat()
                }
                // A default label taken from the return type. refundSts 1 to 8 replaces it, and
                // any other value keeps it.
                binding.tvStatus.text = if (returnGoodStatus == 1) "退款中" else "退货中"
                when (refundSts) {
                    1 -> {
                        binding.tvStatus.text = "已申请 待审核"
                    }

                    2 -> {
                        // Only an approved return with applyType 2 asks for a logistics number.
                        // setOrderButtonClick binds the click for this same pair.
                        if (returnGoodStatus == 2) {
                            binding.tvFillInTheLogisticsNumber.visibility = View.VISIBLE
                            binding.tvStatus.text = "已审核 待发货"
                        } else {
                            binding.tvFillInTheLogisticsNumber.visibility = View.GONE
                            binding.tvStatus.text = "已审核 已同意"
                        }
                    }

                    3 -> {
                        binding.tvStatus.text = "已审核 审核失败"
                    }

                    4 -> {
                        binding.tvStatus.text = "已审核 待发货"
                    }

                    5 -> {
                        binding.tvStatus.text = "已发货 待签收"
                    }

                    6 -> {
                        binding.tvStatus.text = "已签收 待退款"
                    }

                    7 -> {
                        binding.tvStatus.text = "退款成功"
                    }

                    8 -> {
                        binding.tvStatus.text = "退款失败"
                    }
                }
            }
        }
    }

    fun getAutoReceiveCountdown(receiveTimeStr: String, tips: TextView) {
        // The string must match this pattern and is read in the device's default time zone. A
        // parse failure is caught below and leaves llAuto visible with whatever tvAutoTime already
        // shows.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            // 解析用户给定的时间字符串
            val receiveTime = format.parse(receiveTimeStr)
            if (receiveTime != null) {
                val receiveCalendar = Calendar.getInstance()
                receiveCalendar.time = receiveTime

                // 获取当前时间
                val currentTime = Calendar.getInstance()

                // 获取给定时间的时间戳与当前时间相差的毫秒数
                val diff = receiveCalendar.timeInMillis - currentTime.timeInMillis

                // 如果距离时间不足 1 分钟，则不进行倒计时
                if (diff <= 60000) {  // 60000 毫秒 = 1 分钟
                    // An order within one minute of deliveryDay, or past it, counts as received. A
                    // deliveryDay 30 seconds ahead gives a diff of 30000 and lands here.
                    binding.llAuto.visibility = View.GONE
                    tips.text = "已自动收货"
                    return
                }

                // 创建倒计时任务
                countDownTimer?.cancel()
                // Ticks every 60000 ms while counting down from diff. CountDownTimer also ticks
                // once right at start, so the text fills in immediately.
                countDownTimer = object : CountDownTimer(diff, 60000) { // 最小单位为分钟 (60000 毫秒)
                    override fun onTick(millisUntilFinished: Long) {
                        // With 90061000 ms left, 90061 s gives 1 day, 3661 / 3600 = 1 hour and 61
                        // / 60 = 1 minute, shown as "1天1小时后自动收货". Minutes are dropped whenever
                        // days are shown.
                        val seconds = millisUntilFinished / 1000

                        // 计算天、小时、分钟
                        val days = seconds / (24 * 3600)
                        val hours = (seconds % (24 * 3600)) / 3600
                        val minutes = (seconds % 3600) / 60

                        // 只展示天、小时或分钟中非零的最大单位
                        if (days > 0) {
                            tips.text = "${days}天${hours}小时后自动收货"
                        } else if (hours > 0) {
                            // With no days left, 7260 s gives 2 hours and 1 minute, shown as
                            // "2小时后自动收货" with the minute dropped.
                            tips.text = "${hours}小时后自动收货"
                        } else if (minutes > 0) {
                            tips.text = "${minutes}分钟后自动收货"
                        } else {
                            // 剩余时间不足 1 分钟时隐藏提示
                            binding.llAuto.visibility = View.GONE
                        }
                    }

                    // Runs once the whole diff has passed and gives the same result as the
                    // short-diff branch above.
                    override fun onFinish() {
                        binding.llAuto.visibility = View.GONE
                        tips.text = "已自动收货"
                    }
                }.start()
            }
        } catch (e: Exception) {
            // Any failure, including a null or malformed string, is only logged.
            e.printStackTrace()
        }
    }

    private fun setOrderButtonClick(status: Int, refundSts: Int, returnGoodStatus: Int) {
        // Both buttons start hidden and each status branch below shows what it needs, so a reload
        // never keeps a button from an earlier status.
        binding.tvStatusButton.visibility = View.GONE
        binding.tvStatusTwoButton.visibility = View.GONE

        //积分商品是积分兑换，不能申请退款
        if (shopOrderDetailBean?.orderType == 2 && shopOrderDetailBean?.integralPayType == 1) {
            binding.llBottomHint.visibility = View.VISIBLE
            binding.tvHint.text = "温馨提示：积分商品不允许退换"
        } else if (shopOrderDetailBean?.orderItemDtos?.firstOrNull()?.orderForm == 2) {
            // An empty orderItemDtos does not reach this branch, so it shows no hint.
            binding.llBottomHint.visibility = View.VISIBLE
            binding.tvHint.text = "温馨提示：虚拟商品不允许退换"
        } else {
            binding.llBottomHint.visibility = View.GONE
        }

        // virtuallyType 8 replaces the hint with the tongue-service entry, and its reply arrives
        // in tongueGetOrderInfo. The !! means shopOrderDetailBean must already be set.
        if (shopOrderDetailBean!!.orderItemDtos.firstOrNull()?.virtuallyType == 8) {
            binding.llBottomHint.visibility = View.GONE
            binding.tvHintTongueEnterSevice.visibility = View.VISIBLE
            binding.tvTongueEnterSevice.visibility = View.VISIBLE
            binding.tvTongueEnterSevice.setOnClickListener {
                shopOrderDetailBean?.orderNumber?.let { orderNo ->
                    mViewModel.tongueGetOrderInfo(orderNo)
                }
            }
        } else {
            binding.tvHintTongueEnterSevice.visibility = View.GONE
            binding.tvTongueEnterSevice.visibility = View.GONE
        }
        when (status) {
            //买家已支付
            2 -> {
                // A missing first item counts as orderForm 2, which keeps the refund button
                // hidden. Points orders show the button only when integralPayType is 2.
                if ((shopOrderDetailBean?.orderItemDtos?.firstOrNull()?.orderForm ?: 2) != 2) {
                    //积分商品是积分兑换，不能申请退款
                    if (shopOrderDetailBean?.orderType == 2) {
                        if (shopOrderDetailBean?.integralPayType == 2) {
                            binding.tvStatusButton.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvStatusButton.visibility = View.VISIBLE
                    }
                }
                binding.tvStatusButton.text = "退款"
                // The click checks the same rules again, with toasts, and then opens
                // shoppingOrderDialog with shoppingType 1. The dialog's confirm callback sends
                // refundApply.
                binding.tvStatusButton.setOnClickListener {
                    if (shopOrderDetailBean?.orderItemDtos?.size!! > 0) {
                        if (shopOrderDetailBean?.orderItemDtos!![0].orderForm == 2) {
                            CommonToastUtils.showToast("虚拟商品不支持退款")
                        } else {
                            //积分商品是积分兑换，不能申请退款
                            if (shopOrderDetailBean?.orderType == 2) {
                                if (shopOrderDetailBean?.integralPayType == 1) {
                                    CommonToastUtils.showToast("积分商品不支持退款")
                                    return@setOnClickListener
                                }
                            }
                            val bean = shopOrderDetailBean
                            if (bean != null) {
                                shoppingType = 1
                                shoppingOrderDialog.setShoppingData(
                                    bean,
                                    shoppingType
                                )
                            }
                        }
                    }
                }
                // The order's own delivery is queried by dvyFlowId. The reply goes to the same
                // expressData observer, with isSendNo as the last row tap left it.
                if (!TextUtils.isEmpty(shopOrderDetailBean?.dvyFlowId)) {
                    binding.tvStatusTwoButton.visibility = View.VISIBLE
                    binding.tvStatusTwoButton.text = "查看物流"
                    binding.tvStatusTwoButton.setOnClickListener {
                        shopOrderDetailBean?.dvyFlowId?.let { flowId -> mViewModel.queryExpress(flowId) }
                    }
                }
            }
            //卖家已发货
            3 -> {
                binding.tvStatusButton.visibility = View.VISIBLE
                binding.tvStatusButton.text = "确认收货"
                binding.tvStatusButton.setOnClickListener {
                    // The result is reported through the confirmOrderData observer.
                    mViewModel.confirmOrders(orderNumber)
                }
                if (!TextUtils.isEmpty(shopOrderDetailBean?.dvyFlowId)) {
                    binding.tvStatusTwoButton.visibility = View.VISIBLE
                    binding.tvStatusTwoButton.text = "查看物流"
                    binding.tvStatusTwoButton.setOnClickListener {
                        shopOrderDetailBean?.dvyFlowId?.let { flowId -> mViewModel.queryExpress(flowId) }
                    }
                }
            }
            //已收货 待评价
            4 -> {
                binding.tvStatusButton.visibility = View.VISIBLE
                binding.tvStatusButton.text = "去评价"
                binding.tvStatusButton.setOnClickListener {
                    // A review uses only the first item's prodId and orderItemId.
                    val orderDetailBean = shopOrderDetailBean?.orderItemDtos!![0]
                    bundle.clear()
                    bundle.putString("userId", userId)
                    bundle.putString("prodId", orderDetailBean.prodId)
                    bundle.putString("orderItemId", orderDetailBean.orderItemId)
                    RouteManager.goAct("/shopping/com/weltero/shopping/act/ShoppingOrderEvaluateAct", bundle)
                }
                // Uses the same visibility rule as the status 2 refund button, applied here to the
                // second button.
                if ((shopOrderDetailBean?.orderItemDtos?.firstOrNull()?.orderForm ?: 2) != 2) {
                    //积分商品是积分兑换，不能申请退款
                    if (shopOrderDetailBean?.orderType == 2) {
                        if (shopOrderDetailBean?.integralPayType == 2) {
                            binding.tvStatusTwoButton.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvStatusTwoButton.visibility = View.VISIBLE
                    }
                }
                binding.tvStatusTwoButton.text = "退换"
                binding.tvStatusTwoButton.setOnClickListener {
                    if (shopOrderDetailBean?.orderItemDtos?.size!! > 0) {
                        shopOrderDetailBean?.let {
                            if (it.orderItemDtos[0].orderForm == 2) {
                                CommonToastUtils.showToast("虚拟商品不支持退换")
                            } else {
                                //积分商品是积分兑换，不能申请退款
                                if (it.orderType == 2) {
                                    if (it.integralPayType == 1) {
                                        CommonToastUtils.showToast("积分商品不支持退换")
                                        return@setOnClickListener
                                    }
                                }
                                // shoppingType 2 marks the return path. The dialog's first
                                // callback can change it before the user confirms.
                                shoppingType = 2
                                shoppingOrderDialog.setShoppingData(
                                    it,
                                    shoppingType
                                )
                            }
                        }
                    }
                }
            }
            //退货中 退款中
            8 -> {
                // refundSts 7 offers a view of where the money went, using the first item's
                // refundAmount.
                if (refundSts == 7) {
                    binding.tvStatusButton.visibility = View.VISIBLE
                    binding.tvStatusButton.text = "查看钱款去向"
                    binding.tvStatusButton.setOnClickListener {
                        if (shopOrderDetailBean?.orderItemDtos?.size!! > 0) {
                            val orderDetailBean = shopOrderDetailBean?.orderItemDtos!![0]
                            shoppingOrderMoneyDialog.setDialogData(
                                orderDetailBean.orderRefundDTO.refundAmount,
                                "退款已原路返回，请自行查询。"
                            )
                        }
                    }
                } else if (refundSts == 2 && returnGoodStatus == 2) {
                    // Only the click is bound here. setOrderStatus already made the view visible
                    // for the same refundSts 2 and applyType 2 pair.
                    binding.tvFillInTheLogisticsNumber.setOnClickListener {
                        bundle.clear()
                        bundle.putString("userId", userId)
                        bundle.putString("phone", shopOrderDetailBean?.userAddrDto?.mobile)
                        bundle.putString("orderNumber", shopOrderDetailBean?.orderNumber)
                        RouteManager.goAct("/shopping/com/weltero/shopping/act/ShoppingFillInTheLogisticsNumberAct", bundle)
                    }
                }
            }
        }
    }

    private fun addItemView(bean: ShopOrderDetailBean) {
        // Rebuilds the rows from scratch in display order: reward, payment type, order number, pay
        // time, address block, delivery rows, then the first item's refund details.
        orderListData.clear()
        props = props(bean)
        if (bean.orderItemDtos.size > 0 && bean.rewardsPoints > 0) {
            // orderForm 1 shows points earned after receipt, so 50 points reads "确认收货后可得50积分".
            // Other forms show "50积分".
            if (bean.orderItemDtos[0].orderForm == 1) {
                orderListData.add(
                    OrderDetailBean(
                        "奖励：",
                        "确认收货后可得" + bean.rewardsPoints + "积分"
                    )
                )
            } else {
                orderListData.add(OrderDetailBean("奖励：", bean.rewardsPoints.toString() + "积分"))
            }
        }
        // An unknown or null payType gives an empty label.
        var value = when (bean.payType) {
            "WEIXIN_APP", "WEIXIN_XCX" -> {
                "微信"
            }

            "ALIPAY_APP" -> {
                "支付宝"
            }

            "OTHER" -> {
                "第三方支付"
            }

            "CASH" -> {
                "现金"
            }

            else -> {
                ""
            }
        }
        // For points orders, integralPayType 2 appends to the label, so WEIXIN_APP gives
        // "微信+积分兑换". Any other type replaces it with "积分兑换".
        if (bean.orderType == 2) {
            if (bean.integralPayType == 2) {
                value += "+积分兑换"
            } else {
                value = "积分兑换"
            }
        }
        orderListData.add(OrderDetailBean("支付类型：", value))
        orderListData.add(OrderDetailBean("订单编号：", bean.orderNumber))
        if (!TextUtils.isEmpty(bean.payTime)) {
            orderListData.add(OrderDetailBean("支付时间：", bean.payTime))
        }
        // Saved even when null, so the express dialog never shows an address from an earlier load.
        userAddrDto = bean.userAddrDto
        bean.userAddrDto?.let {
            if (TextUtils.isEmpty(it.receiver)) {
                orderListData.add(OrderDetailBean("收货人：", "--"))
            } else {
                orderListData.add(OrderDetailBean("收货人：", it.receiver))
            }
            if (TextUtils.isEmpty(it.mobile)) {
                orderListData.add(OrderDetailBean("收货电话：", "--"))
            } else {
                orderListData.add(OrderDetailBean("收货电话：", it.mobile))
            }
            // The address appears only when all four parts are non-empty. A missing area, for
            // example, shows "--".
            if (TextUtils.isEmpty(it.province) || TextUtils.isEmpty(it.city) || TextUtils.isEmpty(it.area) || TextUtils.isEmpty(
                    it.addr
                )
            ) {
                orderListData.add(OrderDetailBean("收货地址：", "--"))
            } else {
                orderListData.add(
                    OrderDetailBean(
                        "收货地址：",
                        it.province + it.city + it.area + it.addr
                    )
                )
            }
        }
        // This row and the 寄出单号 row below are the two that initAdapter's click handler tells apart
        // by label.
        if (!TextUtils.isEmpty(bean.dvyFlowId)) {
            orderListData.add(
                OrderDetailBean(
                    "快递编号：",
                    bean.dvyFlowId,
                    true
                )
            )
        }
        if (!TextUtils.isEmpty(bean.commanyName)) {
            orderListData.add(OrderDetailBean("快递名称：", bean.commanyName))
        }
        if (!bean.orderItemDtos.isEmpty()) {
            if (!TextUtils.isEmpty(bean.orderItemDtos[0].orderRefundDTO.handelTime)) {
                orderListData.add(
                    OrderDetailBean(
                        "审核时间：",
                        bean.orderItemDtos[0].orderRefundDTO.handelTime
                    )
                )
            }
            // A courier name on the refund adds a second 快递名称 row after the order's own.
            if (!TextUtils.isEmpty(bean.orderItemDtos[0].orderRefundDTO.commanyName)) {
                orderListData.add(
                    OrderDetailBean(
                        "快递名称：",
                        bean.orderItemDtos[0].orderRefundDTO.commanyName
                    )
                )
            }
            if (!TextUtils.isEmpty(bean.orderItemDtos[0].orderRefundDTO.applyTime)) {
                orderListData.add(
                    OrderDetailBean(
                        "申请时间：",
                        bean.orderItemDtos[0].orderRefundDTO.applyTime
                    )
                )
            }
            if (!TextUtils.isEmpty(bean.orderItemDtos[0].orderRefundDTO.shipTime)) {
                orderListData.add(
                    OrderDetailBean(
                        "寄出时间：",
                        bean.orderItemDtos[0].orderRefundDTO.shipTime
                    )
                )
            }
            if (!TextUtils.isEmpty(bean.orderItemDtos[0].orderRefundDTO.expressNo)) {
                orderListData.add(
                    OrderDetailBean(
                        "寄出单号：",
                        bean.orderItemDtos[0].orderRefundDTO.expressNo,
                        true
                    )
                )
            }
            if (!TextUtils.isEmpty(bean.orderItemDtos[0].orderRefundDTO.refundTime)) {
                orderListData.add(
                    OrderDetailBean(
                        "退款时间：",
                        bean.orderItemDtos[0].orderRefundDTO.refundTime
                    )
                )
            }
        }
        // Needed because the rows were changed in place on the adapter's own list.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The refund mode passed to refundApply. The refund button sets 1 and the return button sets
     * 2, and the dialog's first callback may set another value.
     */
    private var shoppingType = 1

    /**
     * Set by the tvExchange click before getServicePeriod and read when servicePeriodData arrives.
     */
    private var funcType = 1

    private fun props(bean: ShopOrderDetailBean): String {
        // Empty properties with skuPropVos values "Red" and "L" and a prodCount of 2 give "Red L
        // ×2". A properties string "Red,L" gives "Red,L×2" with no space. With no items the result
        // is "".
        var props = ""
        if (!bean.orderItemDtos.isEmpty()) {
            if (!TextUtils.isEmpty(bean.orderItemDtos[0].properties)) {
                props = bean.orderItemDtos[0].properties
            } else {
                for (skuPropVo in bean.orderItemDtos[0].skuPropVos) {
                    props = props + skuPropVo.propValue + " "
                }
            }
            props = props + "×" + bean.orderItemDtos[0].prodCount
        }
        return props
    }

    var shopName = ""

    var shopLogo = ""

    /**
     * Saved in the shopChatLiveData observer and used to build the chat id in the autoSendData
     * observer.
     */
    var customId = 0

    /**
     * Built on first use, at the first refund or return tap.
     */
    private val shoppingOrderDialog: ShoppingOrderDialog by lazy {
        ShoppingOrderDialog(this, {
            shoppingType = it
        }, {
            // The quantity sums prodCount over all items, so 2 and 3 give 5, but the orderItemId
            // comes from the first item. The amount is actualTotal plus freightAmount, so 100 + 8
            // gives 108. The !! reads need a loaded order.
            var num = 0
            for (item in shopOrderDetailBean?.orderItemDtos!!) {
                num += item.prodCount
            }
            if (shopOrderDetailBean?.orderItemDtos!!.isNotEmpty()) {
                val orderItem = shopOrderDetailBean?.orderItemDtos!![0]
                mViewModel.refundApply(
                    orderNumber,
                    orderItem.orderItemId,
                    shopOrderDetailBean?.actualTotal!! + shopOrderDetailBean?.freightAmount!!,
                    shoppingType,
                    num
                )
            }
        })
    }

    private val shoppingOrderMoneyDialog: ShoppingOrderMoneyDialog by lazy {
        // Receives refundAmount and a fixed message from the status 8 button. Its callback does
        // nothing.
        ShoppingOrderMoneyDialog(this) {

        }
    }
    private val seeExpressDialog: SeeExpressDialog by lazy {
        // lazy takes expressList, userAddrDto and isSendNo at first access and keeps that dialog
        // afterwards. The expressData observer builds a fresh dialog on each reply instead.
        SeeExpressDialog(this, expressList!!.toMutableList(), userAddrDto, isSendNo) {

        }
    }
}
