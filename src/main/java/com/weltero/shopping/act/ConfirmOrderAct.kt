/*
 * Confirms an order, either for one product (a GoodDetailBean passed in the intent) or for a list
 * of cart items, and works out the money, points, freight and reward totals shown on screen.
 * Values are read from the intent extras in initData, and initView then fills the shared total
 * fields and loads the user's addresses through ShopVm. Tapping pay requests the payment modes.
 * The payModeListData observer then either runs a server check for an existing virtual order,
 * shows the points confirmation dialog, or builds a bottom sheet of payment ways. Placing an order
 * delivers payLiveData, which starts a WeChat or Alipay payment. Both payment results are routed
 * through mHandler on the main thread, and success goes to jumpSuc.
 */
package com.weltero.shopping.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weltero.base.act.BaseVmAct
import com.weltero.health.act.adapter.PayWayListAdapter
import com.weltero.base.weight.TipDialog
import com.weltero.common.setImage
import com.weltero.common.SizeUtil
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.AddressEvent
import com.weltero.common.event.CartListRefreshEvent
import com.weltero.common.event.WxPayEvent
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.AddressBean
import com.weltero.network.model.CartGoodBean
import com.weltero.network.model.DaySignBean
import com.weltero.network.model.GoodDetailBean
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.model.PayServiceGoodModeListBean
import com.weltero.network.model.RespBody
import com.weltero.network.utils.LogUtils
import com.weltero.shopping.R
import com.weltero.shopping.adapter.ConfirmGoodAdapter
import com.weltero.shopping.databinding.ActConfirmOrderBinding
import com.weltero.shopping.util.PayResult
import com.weltero.shopping.vm.ShopVm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every later callback reads the mutable fields below, so their values depend on the order
 * initData, fillGoodInfo and fillGoodList ran in.
 */
class ConfirmOrderAct : BaseVmAct<ShopVm>() {
    val binding: ActConfirmOrderBinding by lazy { ActConfirmOrderBinding.inflate(layoutInflater) }
    /**
     * The adapter is built on first access with whatever isIntegral and integralPayType hold then;
     * that is inside fillGoodList, after initData and fillGoodInfo have set them.
     */
    private val mAdapter: ConfirmGoodAdapter by lazy {
        ConfirmGoodAdapter(isIntegral, integralPayType)
    }
    /**
     * SDK_PAY_FLAG and WEIXIN_PAY_FLAG are Message.what codes that mHandler switches on. ADD_LIST
     * is the request code matched in onActivityResult, so its equal value does not clash with
     * SDK_PAY_FLAG.
     */
    private val SDK_PAY_FLAG = 1
    private val WEIXIN_PAY_FLAG = 2
    private val ADD_LIST = 1
    /**
     * Non-null only in single-product mode; several branches use it to tell that mode from the
     * cart-list mode.
     */
    var detailBean: GoodDetailBean? = null
    /**
     * Starts as the quantity from the intent; fillGoodList adds each cart item's count on top of
     * it.
     */
    var num = 0
    private var mIntegral = 0
    /**
     * Per-unit reward points from the intent. fillGoodInfo multiplies it by num, or fillGoodList
     * adds each item's points times its count.
     */
    private var mRewardsPoints = 0
    /**
     * Points the order costs when integralPayType is 2; for type 1 the code uses
     * totalPrice.toInt() as the point cost instead.
     */
    private var integralTotal = 0
    /**
     * The user's point balance from the daySign response; stays 0 until that response arrives.
     */
    private var userIntegralTotal = 0
    private var price = 0f
    /**
     * Money total for goods. In points-only mode (isIntegral with integralPayType 1) the code
     * reads it as a point count through toInt().
     */
    var totalPrice = 0f
    var freightAmount = 0f
    /**
     * Amount shown as payable, set only by totalRewardPrice.
     */
    private var totalPriceAndFreight = 0f
    private var goodList: MutableList<CartGoodBean.ShopCartItemDiscount> = mutableListOf()
    var skuId = ""
    var addressId = ""
    var isIntegral = false
    /**
     * The code treats 2 as points plus money and any other value as points only.
     */
    var integralPayType = 1
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Filled by the payModeListData observer; initBottomDialog reads it and needs it to be
     * non-null.
     */
    private var payWayList: MutableList<PayServiceGoodModeListBean>? = null
    /**
     * The payment way selected in the bottom sheet, read when the order is placed.
     */
    private var checkPayBean: PayServiceGoodModeListBean? = null

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    /**
     * Reads the quantity, unit values and points flag that fillGoodInfo needs. The extras bundle
     * must exist, because the !! throws otherwise. The price arrives as a Double and is narrowed
     * to Float.
     */
    override fun initData() {
        super.initData()
        num = intent.extras!!.getInt("num", 0)
        mIntegral = intent.extras!!.getInt("mIntegral", 0)
        mRewardsPoints = intent.extras!!.getInt("mRewardsPoints", 0)
        price = intent.extras!!.getDouble("price", 0.0).toFloat()
        isIntegral = intent.extras!!.getBoolean("isIntegral", false)
    }

    /**
     * fillGoodInfo runs before the cart list so that fillGoodList adds its sums to what the
     * single-product path set. The address request runs last, and its result arrives in the
     * addressListData observer.
     */
    override fun initView() {
        super.initView()
        binding.title.mView.let { statusBar(it) }
        binding.title.mIvBack.setOnClickListener { this@ConfirmOrderAct.finish() }
        binding.title.mTvTitle.text = "确认订单"
        setonClick()
        fillGoodInfo()
        // A serializable goodList switches the screen to cart mode, which hides the single-product
        // card.
        if (intent.extras!!.getSerializable("goodList") != null) {
            binding.goodCard.visibility = View.GONE
            goodList = intent.extras!!.getSerializable("goodList") as MutableList<CartGoodBean.ShopCartItemDiscount>
            fillGoodList(goodList)
        }
        // Requires a logged-in user id; the !! throws on null.
        mViewModel.addressList(CommonUtils.getMyUserId()!!)

    }


    /**
     * Example: price 12.5 and num 2 give totalPrice 25.0 and a label of 25.00. In points-only mode
     * the label uses price.toInt() * num, so price 30.9 and num 2 show 60 points because the
     * decimals are dropped before multiplying.
     */
    private fun fillGoodInfo() {
        if (intent.extras!!.getSerializable("detailBean") != null) {
            binding.goodRv.visibility = View.GONE
            this.detailBean = intent.extras!!.getSerializable("detailBean") as GoodDetailBean
            detailBean?.let {
                binding.tvGoodName.text = it.prodName
                binding.ivGoodPic.setImage(this, it.pic)
                totalPrice = price * num
                integralTotal = mIntegral * num
                // Overwrites the default of 1 with the product's own pay type. Every later branch
                // on integralPayType depends on this.
                integralPayType = detailBean?.integralPayType!!
                if (isIntegral) {
                    if (integralPayType == 2) {
                        binding.tvPay.text = "立即支付"
                        binding.tvPrice.text = "${mIntegral * num}积分+¥${String.format("%.2f", price * num)}"
                    } else {
                        binding.tvPay.text = "立即兑换"
                        binding.tvPrice.text = "${price.toInt() * num}积分"
                    }
                } else {
                    binding.tvPay.text = "立即支付"
                    if (it.isDiscount == 0) {
                        binding.tvPrice.text = "¥${String.format("%.2f", price * num)}"
                    } else {
                        // The span covers the first three characters, the discount prefix and its
                        // space, drawn at 14 dp because the second argument of AbsoluteSizeSpan is
                        // true.
                        val text = "折后 ¥${String.format("%.2f", price * num)}"
                        val spannableString = SpannableStringBuilder(text)
                        spannableString.setSpan(AbsoluteSizeSpan(14, true), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.tvPrice.text = spannableString
                    }
                }
                // prodForm 2 also triggers the virtual-order check in the payModeListData
                // observer.
                if (it.prodForm == 2) {
                    binding.tvHint.visibility = View.VISIBLE
                } else {
                    binding.tvHint.visibility = View.GONE
                }
                // Turns the per-unit points into a total, for example 5 × 3 = 15. Running this
                // method twice would multiply again.
                mRewardsPoints *= num
                // freightAmount must be set before totalRewardPrice and freight read it.
                freightAmount = it.freightAmount
                totalRewardPrice()
                freight(freightAmount)
            }
        }
        if (intent.extras!!.getString("specifications") != null) {
            binding.tvSpecifications.text = intent.extras!!.getString("specifications")
        }
        if (intent.extras!!.getString("skuId") != null) {
            skuId = "${intent.extras!!.getString("skuId")}"
        }
        // Requests the point balance only for points orders; the reply is handled in the
        // daySignLiveData observer.
        if (isIntegral) {
            mViewModel.daySign(1)
        }
    }

    /**
     * Adds to the existing totals rather than replacing them. Example: items at 10 × 2 and 5 × 1
     * add 25 to totalPrice and 3 to num.
     */
    private fun fillGoodList(data: MutableList<CartGoodBean.ShopCartItemDiscount>) {
        binding.goodRv.layoutManager = LinearLayoutManager(this@ConfirmOrderAct)
        binding.goodRv.adapter = mAdapter
        mAdapter.setNewInstance(data)
        data.forEach { bean ->
            totalPrice += bean.sku.price * bean.prodCount
            mRewardsPoints += bean.rewardsPoints * bean.prodCount
            integralTotal += bean.sku.integral * bean.prodCount
            num += bean.prodCount
        }
        // Freight is the largest single item's freight, not the sum: items with 6 and 8 give 8.
        // maxByOrNull returns null on an empty list, so the !! throws there.
        freightAmount = data.maxByOrNull { it.freightAmount }!!.freightAmount
        freight(freightAmount)
        totalRewardPrice()
    }

    private fun freight(freightAmount: Float) {
        // Zero or NaN shows the free-shipping label in grey; any other amount shows two decimals
        // in red.
        if (freightAmount == 0F || freightAmount.isNaN()) {
            binding.tvFreight.text = "免运费"
            binding.tvFreight.setTextColor(ContextCompat.getColor(this, R.color.col_c7c))
        } else {
            binding.tvFreight.text = "¥${String.format("%.2f", freightAmount)}"
            binding.tvFreight.setTextColor(ContextCompat.getColor(this, R.color.red_ff))
        }
    }

    /**
     * In points-only mode the money payable is just the freight: totalPrice 200 (points) with
     * freight 8 gives 8.00. Otherwise goods and freight add up, for example 25 + 8 = 33.00.
     */
    private fun totalRewardPrice() {
        totalPriceAndFreight = if (isIntegral && integralPayType == 1) {
            freightAmount
        } else {
            totalPrice + freightAmount
        }
        // Three cases: no reward points shows the points-cost rows, positive reward points shows
        // the reward rows instead, and a negative value hides the whole totals card.
        if (mRewardsPoints == 0) {
            binding.totalCard.visibility = View.VISIBLE
            binding.tvPointHint.visibility = View.GONE
            binding.llReward.visibility = View.GONE
            binding.tvTotalPrice.text = "¥${String.format("%.2f", totalPrice)}"
            if (isIntegral) {
                binding.tvTotalDetail.visibility = View.VISIBLE
                binding.llExchangeIntegral.visibility = View.VISIBLE
                if (isIntegral && integralPayType == 1) {
                    binding.llTotal.visibility = View.GONE
                    // Points-only orders show totalPrice truncated as the point cost, matching the
                    // daySign check.
                    binding.tvExchangeIntegral.text = "-${totalPrice.toInt()}积分"
                } else {
                    binding.llTotal.visibility = View.VISIBLE
                    binding.tvExchangeIntegral.text = "-${integralTotal}积分"
                }

            } else {
                binding.tvTotalDetail.visibility = View.GONE
                binding.llExchangeIntegral.visibility = View.GONE
            }
            binding.tvActualPayment.text = "共${num}件商品  合计：¥${String.format("%.2f", totalPriceAndFreight)}"
            // For points-plus-money orders this replaces the summary set just above, so it shows
            // both the point cost and the money.
            if (integralPayType == 2) {
                binding.tvActualPayment.text =
                    "共${num}件商品  合计：${integralTotal}积分+¥${String.format("%.2f", totalPriceAndFreight)}"
            }
        } else if (mRewardsPoints > 0) {
            binding.totalCard.visibility = View.VISIBLE
            binding.tvPointHint.visibility = View.VISIBLE
            binding.llReward.visibility = View.VISIBLE
            binding.llExchangeIntegral.visibility = View.GONE
            binding.tvTotalDetail.visibility = View.GONE
            binding.tvTotalPrice.text = "¥${String.format("%.2f", totalPrice)}"
            binding.tvRewardPoint.text = "+${mRewardsPoints}积分"
            // Cart orders and prodForm 1 products use the after-receipt wording; other product
            // forms use the after-purchase wording.
            binding.tvPointHint.text = if (detailBean == null) {
                "确认收货后可得${mRewardsPoints}积分"
            } else if (detailBean?.prodForm == 1) {
                "确认收货后可得${mRewardsPoints}积分"
            } else {
                "购买后可得${mRewardsPoints}积分"
            }
            binding.tvActualPayment.text = "共${num}件商品  合计：¥${String.format("%.2f", totalPriceAndFreight)}"
        } else {
            binding.totalCard.visibility = View.GONE
        }
    }


    /**
     * Pay needs a non-empty addressId, which initAddress sets. With an address, every branch makes
     * the same pay-mode request when there is a product or a non-empty cart list. In points mode,
     * only a single product gets through.
     */
    private fun setonClick() {
        binding.tvPay.setOnClickListener {
            if (TextUtils.isEmpty(addressId)) {
                CommonToastUtils.showLoserToast("请填写收货地址")
                return@setOnClickListener
            }
            if (isIntegral) {
                if (detailBean != null) {
                    mViewModel.getServiceGoodsPayWayList(100)
                }

            } else {
                if (goodList.size > 0) {
                    mViewModel.getServiceGoodsPayWayList(100)
                } else {
                    if (detailBean != null) {
                        mViewModel.getServiceGoodsPayWayList(100)
                    }
                }

            }
        }
        // The picker's result comes back to onActivityResult under ADD_LIST; bundle is passed as
        // it stands.
        binding.tvChooseAddress.setOnClickListener {
            RouteManager.goActRequest(
                "/shopping/com/weltero/shopping/act/AddressListAct",
                this@ConfirmOrderAct,
                ADD_LIST,
                bundle
            )
        }
    }

    /**
     * An AddressEvent on the main thread sets the address the same way the picker result does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventAddress(event: AddressEvent) {
        initAddress(event.address)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result intent must carry an AddressBean under addressBean, otherwise the cast
        // throws.
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_LIST) {
            val addressBean: AddressBean = data?.getSerializableExtra("addressBean") as AddressBean
            initAddress(addressBean)
        }
    }


    private fun initAddress(addressBean: AddressBean) {
        // Setting addressId here is what lets the pay button go past its address check.
        addressId = addressBean.addrId
        binding.tvAddressTakeOver.text =
            addressBean.province.toString() + addressBean.city.toString() + addressBean.area.toString() + addressBean.addr.toString()
        binding.tvUserTakeOver.text = addressBean.receiver
        binding.tvPhone.text = addressBean.mobile
        setAddressGone(View.VISIBLE)
    }

    /**
     * Each observer below drives one step of the flow. addresses → balance → pay modes → optional
     * virtual-order check → order → payment.
     */
    override fun liveObserver() {
        mViewModel.addressListData.observe(
            this,
            Observer<RespBody<*>> {
                // The first address is selected by default. An empty list hides the address views
                // and leaves addressId as it was, so pay stays blocked until one is chosen.
                val dataBean = it.data as MutableList<AddressBean>
                if (dataBean.size > 0) {
                    binding.tvChooseAddress.text = "请选择收货地址"
                    setAddressGone(View.VISIBLE)
                    initAddress(dataBean[0])
                } else {
                    binding.tvChooseAddress.text = "请添加收货地址"
                    setAddressGone(View.GONE)
                }
            }
        )

        mViewModel.integralExchangeData.observe(
            this,
            Observer<RespBody<*>> {
                // Any points-exchange response is treated as success.
                jumpSuc()
            }
        )

        mViewModel.daySignLiveData.observe(
            this,
            Observer<RespBody<*>> {
                val dataBean: DaySignBean = it.data as DaySignBean
                userIntegralTotal = dataBean.balance
                if (isIntegral) {
                    // Example: type 1 with totalPrice 120.0 costs 120 points. Against a balance of
                    // 100, the button is greyed, relabelled and made unclickable.
                    val pointCost = if (integralPayType == 2) integralTotal else totalPrice.toInt()
                    if (pointCost > dataBean.balance) {
                        binding.tvPay.setBackgroundResource(R.drawable.shape_renew_view_25_gray)
                        binding.tvPay.text = "积分不足"
                        binding.tvPay.setClickable(false)
                    } else {
                        binding.tvPay.setClickable(true)
                    }
                }
                // Breakdown of balance, cost and remainder, for example 500 - 120 = 380.
                if (integralPayType == 2) {
                    binding.tvTotalDetail.text =
                        "总积分：${userIntegralTotal}；兑换积分：-${integralTotal}；剩余积分：${userIntegralTotal - integralTotal}"
                } else {
                    binding.tvTotalDetail.text =
                        "总积分：${userIntegralTotal}；兑换积分：-${totalPrice.toInt()}；剩余积分：${userIntegralTotal - totalPrice.toInt()}"
                }

            }
        )

        mViewModel.payLiveData.observe(
            this,
            Observer<RespBody<*>> {
                val dataBean: OpenOrRenewBean = it.data as OpenOrRenewBean
                val alipayOrderInfo = dataBean.alipayOrderInfo
                val wxModel = dataBean.wxmodel
                // A WeChat model takes priority over an Alipay order string when both are present.
                if (wxModel != null) {
                    startWechatPay(wxModel)
                } else if (alipayOrderInfo != null) {
                    LogUtils.i("start Alipay")
                    val orderInfo = alipayOrderInfo
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                    // result map goes back to the main thread through mHandler.
                    val runnable = Runnable {
                        // 构造PayTask 对象
                        val alipay = PayTask(this)
                        // 调用支付接口，获取支付结果
                        val result = alipay.payV2(orderInfo, true)
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }
                    val payThread = Thread(runnable)
                    payThread.start()
                }
            }
        )

        mViewModel.checkVirtuallyOrderData.observe(
            this,
            Observer<RespBody<*>> {
                // The value 1 continues straight to payment. Any other value first asks whether to
                // buy again when unused redemption codes exist.
                if (it.data == "1") {
                    if (isIntegral && integralPayType == 1) {
                        confirmDialog.show()
                    } else {
                        initBottomDialog()
                        bottomSheetDialog?.show()
                    }
                } else {
                    virtuallyConfirmDialog.show()
                }
            }
        )


        mViewModel.payModeListData.observe(
            this,
            Observer<RespBody<*>> {
                payWayList = it.data as MutableList<PayServiceGoodModeListBean>?
                if (payWayList == null || payWayList!!.size == 0) {
                    CommonToastUtils.showToast("机构暂无开启任务支付方式")
                    return@Observer
                }
                // For prodForm 2, the flow pauses for a server check unless the first SKU's
                // virtuallyType is 7. The check resumes in the checkVirtuallyOrderData observer.
                if (detailBean?.prodForm == 2) {
                    val prodTaskSkuRelList = detailBean?.skuList?.get(0)?.virtuallyType
                    if (prodTaskSkuRelList != 7) {
                        mViewModel.checkVirtuallyOrder(
                            CommonUtils.getMyUserId()!!,
                            detailBean!!.prodId,
                            1
                        )
                        return@Observer
                    }
                }
                // Points-only orders go to the confirmation dialog; all others go to the
                // payment-way sheet.
                if (isIntegral && integralPayType == 1) {
                    confirmDialog.show()
                } else {
                    initBottomDialog()
                    bottomSheetDialog?.show()
                }
            }
        )
    }


    /**
     * Posts a cart refresh, then reuses the shared bundle after clearing it so no address-picker
     * values leak into the success screen. It finishes so back does not return here.
     */
    private fun jumpSuc() {
        EventBus.getDefault().post(CartListRefreshEvent())
        bundle.clear()
        bundle.putBoolean("isIntegral", isIntegral)
        bundle.putInt("mRewardsPoints", mRewardsPoints)
        if (detailBean != null) {
            // prodForm is passed only in single-product mode.
            bundle.putInt("prodForm", detailBean?.prodForm!!)
        }
        bundle.putInt("integralPayType", integralPayType)
        RouteManager.goAct("/shopping/com/weltero/shopping/act/ShopPaySucAct", bundle)
        this.finish()
    }


    private fun setAddressGone(visibility: Int) {
        binding.tvAddressTakeOver.visibility = visibility
        binding.tvPhone.visibility = visibility
        binding.tvUserTakeOver.visibility = visibility
    }


    /**
     * If there is no freight, confirming places the points order directly, and its reply triggers
     * jumpSuc through integralExchangeData. With freight, the money still has to be paid, so the
     * payment sheet opens. detailBean!! relies on setonClick only going ahead in points mode when
     * a product exists.
     */
    internal val confirmDialog: TipDialog by lazy {
        TipDialog(
            this,
            "本商品为积分商品，兑换后不允许退换，是否确认兑换?",
            true, "确认", "取消",
            false,
            confirm = {
                if (freightAmount == 0F) {
                    mViewModel.integralOrder(
                        CommonUtils.getMyUserId()!!,
                        totalPrice.toString(),
                        2,
                        totalPrice.toString(),
                        num.toString(),
                        addressId,
                        detailBean!!,
                        num.toString(),
                        skuId
                    )
                } else {
                    initBottomDialog()
                    bottomSheetDialog?.show()
                }

            }
        )
    }

    /**
     * Confirming here resumes the same choice the payModeListData observer makes after its check.
     */
    private val virtuallyConfirmDialog: TipDialog by lazy {
        TipDialog(this, "您的订单列表中存在未使用的兑换码，确认需要再次购买吗?",
            true, "取消", "确认",
            true, confirm = {
                if (isIntegral && integralPayType == 1) {
                    confirmDialog.show()
                } else {
                    initBottomDialog()
                    bottomSheetDialog?.show()
                }
            })
    }

    /**
     * Builds a new BottomSheetDialog on each call and replaces the previous one. Points-only
     * orders with no freight get a points breakdown sheet whose button leads to confirmDialog.
     * Every other order gets the payment-way list.
     */
    fun initBottomDialog() {
        if (isIntegral && integralPayType == 1 && freightAmount == 0F) {
            bottomSheetDialog = this?.let {
                BottomSheetDialog(
                    it,
                    com.weltero.base.R.style.bottom_sheet_dialog
                )
            }
            val dialogView =
                LayoutInflater.from(this)
                    .inflate(R.layout.dialog_pay_integral_bottom, null)
            bottomSheetDialog?.setContentView(dialogView)

            val tvPayIntegral =
                dialogView.findViewById<TextView>(R.id.tv_pay_integral)
            val tvExchangeIntegral =
                dialogView.findViewById<TextView>(R.id.tv_exchange_integral)
            val tvResidueIntegral =
                dialogView.findViewById<TextView>(R.id.tv_residue_integral)
            val tvTotalIntegral =
                dialogView.findViewById<TextView>(R.id.tv_total_integral)

            // Example: balance 500 and totalPrice 120.0 show 500, 120, -120 and a remainder of
            // 380.
            tvTotalIntegral.text = "${userIntegralTotal}积分"
            tvPayIntegral.text = "${totalPrice.toInt()}积分"
            tvExchangeIntegral.text = "-${totalPrice.toInt()}积分"
            tvResidueIntegral.text = "${userIntegralTotal - totalPrice.toInt()}积分"

            val tvZhifu =
                dialogView.findViewById<TextView>(R.id.tvZhifu)
            val closeButton = dialogView.findViewById<ImageView>(R.id.close_button)
            closeButton.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }
            tvZhifu.setOnClickListener {
                confirmDialog.show()
                bottomSheetDialog?.dismiss()
            }
        } else {
            bottomSheetDialog = this?.let {
                BottomSheetDialog(
                    it,
                    com.weltero.base.R.style.bottom_sheet_dialog
                )
            }
            val dialogView =
                LayoutInflater.from(this)
                    .inflate(R.layout.dialog_pay_bottom, null)
            bottomSheetDialog?.setContentView(dialogView)
            val tvPrice = dialogView.findViewById<TextView>(R.id.tvPrice)
            val closeButton = dialogView.findViewById<ImageView>(R.id.close_button)
            closeButton.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }
            val rvPayList = dialogView.findViewById<RecyclerView>(R.id.rvPayList)
            val tvZhifu =
                dialogView.findViewById<TextView>(R.id.tvZhifu)
            val mPayWayListAdapter =
                PayWayListAdapter()
            val layoutManager =
                LinearLayoutManager(this)
            layoutManager.orientation = RecyclerView.VERTICAL
            rvPayList.layoutManager = layoutManager;
            rvPayList.adapter = mPayWayListAdapter
            rvPayList.addItemDecoration(
                SpaceItemDecoration(
                    SizeUtil.dp2px(
                        this,
                        19.5f
                    ),
                    1,
                    false,
                    SizeUtil.dp2px(this, 0.5f),
                    resources.getColor(R.color.gary_ee)
                )
            )


            // Preselects the first way. This requires payWayList to be set already, which the
            // shown callers do through payModeListData; a null list throws at the !!.
            if (payWayList?.size!! > 0) {
                checkPayBean = payWayList!![0]
                checkPayBean!!.isCheck = true
            }
            mPayWayListAdapter.setNewInstance(payWayList)
            // Keeps the selection single by marking only the tapped item, and relabels the button.
            // The two wallet types show the confirm-payment label, and EXCHANGE_CODE shows the
            // go-redeem label.
            mPayWayListAdapter.setOnItemClickListener { adapter, view, position ->
                payWayList?.forEachIndexed { index, item ->
                    item.isCheck = index == position
                }
                checkPayBean = payWayList?.get(position)
                when (checkPayBean?.payType) {
                    "WEIXIN_APP" -> {
                        tvZhifu.text = "确认支付"
                    }
                    "ALIPAY_APP" -> {
                        tvZhifu.text = "确认支付"
                    }
                    "EXCHANGE_CODE" -> {
                        tvZhifu.text = "去兑换"
                    }
                }

                mPayWayListAdapter.notifyDataSetChanged()
            }

            // Shows the total with freight included, which in points mode is only the freight.
            tvPrice.text = "￥${String.format("%.2f", (totalPriceAndFreight))}"
            tvZhifu.setOnClickListener {
                // Only the two wallet types set payType; any other selection, such as
                // EXCHANGE_CODE, sends an empty string.
                var payType: String = ""
                when (checkPayBean?.payType) {
                    "WEIXIN_APP" -> {
                        payType = "WEIXIN_APP"
                    }
                    "ALIPAY_APP" -> {
                        payType = "ALIPAY_APP"
                    }
                }

                //兑换积分时传2，否则传1
                val maxScore = if (isIntegral) 2 else 1
                // totalPrice is sent both as a raw float string and at two decimals, and freight
                // at two decimals. detailBean is null and goodList is filled in cart mode. The
                // reply arrives in payLiveData.
                mViewModel.mallOrder(
                    CommonUtils.getMyUserId()!!,
                    payType,
                    "",
                    totalPrice.toString(),
                    maxScore,
                    "${String.format("%.2f", totalPrice)}",
                    num.toString(),
                    addressId,
                    detailBean,
                    num.toString(),
                    skuId,
                    "${String.format("%.2f", freightAmount)}",
                    goodList
                )

                bottomSheetDialog?.dismiss()
            }

        }
    }


    /**
     * Copies the server-provided, signed fields into a PayReq one for one and sends it to the
     * WeChat app. The outcome this screen reacts to arrives as a WxPayEvent in getWxPayResult.
     */
    private fun startWechatPay(wxModel: OpenOrRenewBean.Wxmodel) {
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
     * Bound to the main looper, so jumpSuc and toasts run on the UI thread even when the message
     * comes from the Alipay worker thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // Casts the map that payV2 returned through msg.obj.
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo = payResult.result // 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        this@ConfirmOrderAct.jumpSuc()
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        CommonToastUtils.showToast("支付失败,请联系客服")
                    }
                }
                WEIXIN_PAY_FLAG -> {
                    val event = msg.obj as WxPayEvent
                    // These are the WeChat SDK response codes: 0 means success and -2 means the
                    // user cancelled. Cancelling shows nothing, while other codes show the failure
                    // toast.
                    when (event.code) {
                        0 -> {
                            this@ConfirmOrderAct.jumpSuc()
                        }
                        -1 -> {
                            CommonToastUtils.showToast("支付失败,请联系客服")
                        }
                        -2 -> {
                        }
                        else -> CommonToastUtils.showToast("支付失败,请联系客服")
                    }
                }
            }
        }
    }

    /**
     * Queues the event through mHandler so that both payment results go through one dispatch in
     * handleMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(event: WxPayEvent) {
        val msg = mHandler.obtainMessage()
        msg.what = WEIXIN_PAY_FLAG
        msg.obj = event
        mHandler.sendMessage(msg)
    }

}
