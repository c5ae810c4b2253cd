/*
 * Shows one product's detail page, either as a normal purchase or as a points exchange depending
 * on the "isIntegral" extra. initData reads the extras and initView requests the product. The
 * detail observer then stores the bean, picks a default SKU, and fills the banner, prices, freight
 * and HTML description. For a stored user it then asks for the points balance, and that observer
 * either opens the lazily built spec dialog, if a button was tapped, or refreshes the points
 * progress and buy button. The dialog's selection callback writes the chosen SKU, count, price and
 * points back into shared fields. Confirm-order, add-to-cart and the customer-service message all
 * read those fields.
 */
package com.weltero.shopping.act

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.RelativeLayout
import com.tencent.qcloud.tuicore.TUICore
import com.weltero.base.act.BaseVmAct
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.CartListRefreshEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.GoodDetailBean
import com.weltero.network.utils.LogUtils
import com.weltero.shopping.R
import com.weltero.shopping.adapter.BannerCustomAdapter
import com.weltero.shopping.databinding.ActShopDetailBinding
import com.weltero.shopping.vm.ShopVm
import com.weltero.shopping.weight.ShopBuyDialog
import com.weltero.shopping.weight.WebSetUtil
import com.youth.banner.indicator.RoundLinesIndicator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ShopDetailAct : BaseVmAct<ShopVm>() {


    val binding: ActShopDetailBinding by lazy { ActShopDetailBinding.inflate(layoutInflater) }
    /**
     * Read once on first access; a value of 0 puts the buy button into the "积分功能已关闭" state and
     * hides the points progress area.
     */
    private val jfStatus by lazy { MMkvHelper.getInt("jfStatus") }
    private val mBannerAdapter by lazy { BannerCustomAdapter(this) }
    /**
     * prodProp, skuList and goodDetailBean are replaced on every detail result and handed to the
     * dialog when it is first built.
     */
    private var prodProp: List<GoodDetailBean.ProdProp>? = null
    private var skuList: List<GoodDetailBean.Sku>? = null
    private var goodDetailBean: GoodDetailBean? = null
    /**
     * 1 keeps the cart buttons visible and words the reward text as per-item after confirmed
     * receipt; any other value hides the cart buttons.
     */
    private var prodForm = 1
    /**
     * When 1, an unavailable product page closes itself one second after loading.
     */
    var fromType = 0
    /*更多规格*/
    private val dialogBind by lazy {
        // Built on first show and then reused, so the dialog keeps the lists, default selection,
        // stock and balance that exist at that moment. Null lists are swapped for empty ones so
        // the non-null assertions below hold even if the dialog opens before any detail arrives.
        if (prodProp == null) {
            prodProp = ArrayList<GoodDetailBean.ProdProp>()
        }
        if (skuList == null) {
            skuList = ArrayList<GoodDetailBean.Sku>()
        }
        ShopBuyDialog(
                this,
                false,
                isIntegral,
        integralPayType,prodForm,
                prodProp!!,
                skuList!!,
                defaultCheckProList,
                goodDetailBean?.totalStocks ?: 0,
                integralTotal,
                -1,
                {
                    // Confirm callback: navigates with whatever SKU, count and price the selection
                    // callback last stored.
                    jumpConfirmOrder()
                },
                { //加入购物车
                    // Add-to-cart sends the currently stored SKU and count; the result comes back
                    // through shopCartOperateData.
                    mViewModel.shopCartOperate(prodId!!, skuId!!, shopId.toString(), num, "")
                },
                { data, count, skuPrice, skuid, stocks, integral, rewards -> //选择规格后回调
                    specifications = data
                    // The selection callback overwrites the shared fields so the header price,
                    // buttons, confirm order and chat message all follow the chosen SKU.
                    num = count
                    price = skuPrice
                    mIntegral = integral
                    skuId = skuid
                    mStocks = stocks
                    mRewardsPoints = rewards
                    binding.tvSpecifications.text = data
                    updateTopPriceAndIntegral(mIntegral,price)
                    LogUtils.i(TAG, "num:${num}__stocks:$stocks")
                    // Zero or negative stock disables both buttons regardless of mode.
                    if (stocks <= 0) {
                        binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25_gray)
                        binding.tvBuy.text = "库存不足"
                        binding.tvBuy.isClickable = false
                        binding.tvJoinCart.setBackgroundResource(R.drawable.shape_renew_view_25_gray)
                        binding.tvJoinCart.isClickable = false
                    } else {
                        binding.tvJoinCart.setBackgroundResource(R.drawable.shape_renew_view_25_yellow)
                        binding.tvJoinCart.isClickable = true
                        if (isIntegral) {
                            if (jfStatus == 0){
                                binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25_gray)
                                binding.tvBuy.text = "积分功能已关闭"
                                binding.tvBuy.isClickable = false
                            }else{
                                // currentPointCount was just recomputed for the chosen count by
                                // updateTopPriceAndIntegral, e.g. 150 points × 2 = 300 against a
                                // balance of 250 gives "积分不足".
                                if (currentPointCount > integralTotal.toInt()) {
                                    binding.tvBuy.setBackgroundResource(
                                            R.drawable.shape_renew_view_25_gray
                                    )
                                    binding.tvBuy.text = "积分不足"
                                    binding.tvBuy.isClickable = false
                                } else {
                                    if (integralPayType == 2){
                                        // The dialog callback shows totals for the chosen count,
                                        // e.g. 100 points and ¥9.9 with num 2 show "200积分+¥19.80".
                                        binding.tvBuy.text =  setBuyButtonFont("立即兑换\n${mIntegral * num}积分+¥${String.format("%.2f", price * num)}")
                                    }else{
                                        binding.tvBuy.text = "立即兑换"
                                    }
                                    binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25)
                                    binding.tvBuy.isClickable = true
                                }
                            }
                        } else {
                            // A SKU with no reward points hides both reward views; otherwise the
                            // same number appears in the tag and the explanatory text.
                            if (mRewardsPoints == 0){
                                binding.llReward.visibility = View.GONE
                                binding.tvGetPoint.visibility = View.GONE
                            }else{
                                binding.llReward.visibility = View.VISIBLE
                                binding.tvGetPoint.visibility = View.VISIBLE
                                binding.tvGetPoint.text = "+${mRewardsPoints}积分"
                                binding.tvReward.text = if (prodForm == 1) "确认收货后每件可得${mRewardsPoints}积分" else "购买后可得${mRewardsPoints}积分"
                            }
                            binding.tvBuy.text = "立即购买"
                            binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25)
                            binding.tvBuy.isClickable = true
                        }
                    }
                }
        )
    }
    private var prodType = 1
    private var shopName = ""
    private var shopLogo = ""
    private var customId = 0
    private var clickSpecifications = false
    private var shopId = 0
    private var isIntegral = false
    private var prodId: String? = ""
    private var skuId: String? = ""
    private var mRewardsPoints = 0
    /**
     * Refreshes the header for a chosen SKU. With pay type 2 the required points are count ×
     * integral, shown next to the stored cash price. With any other pay type the price itself is
     * treated as points, e.g. price 120.0 with num 3 needs 360 points and shows "120积分兑换". For
     * normal goods it shows either the plain price or the member-discount line.
     */
    fun updateTopPriceAndIntegral(integral:Int,mPrice:Double){
        if (isIntegral) {
            if (integralPayType == 2){
                currentPointCount = num * integral
                binding.integralNum.text =  "${integral}积分+¥${price}"
            }else{
                currentPointCount = num * mPrice.toInt()
                binding.integralNum.text = "${mPrice.toInt()}积分兑换"
                binding.integralPrice.text = "原价：¥" + String.format("%.2f", goodDetailBean?.oriPrice)
            }
            // Keeps the progress bar and remaining-points text in step with the new requirement.
            pointProgress(currentPointCount, integralTotal)
        }else{
            if (goodDetailBean != null) {
                // Same discount rule as goodPriceAndIntegral, but here using the selected SKU
                // price passed in.
                if (goodDetailBean!!.isDiscount == 0) {//未开启会员折扣或未开启会员等级
                    binding.llDiscount.visibility = View.GONE
                    binding.goodPrice.text = "¥" + String.format("%.2f",mPrice)
                } else {
                    binding.llDiscount.visibility = View.VISIBLE
                    binding.tvVipName.text = goodDetailBean!!.levelName
                    binding.tvDiscount.text = "享" + goodDetailBean!!.discountRatio + "折"

                    //设置折后的价格字体大小
                    val priceAfterDiscount = "折后 ¥" + String.format("%.2f", mPrice)
                    val priceBuilder = SpannableStringBuilder(priceAfterDiscount)
                    val wordAbsSpan =
                        AbsoluteSizeSpan(14, true) //第一个参数设置字体大小，单位为sp
                    priceBuilder.setSpan(
                        wordAbsSpan, 0, 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    ) //前三个字符"折后 "使用较小字号
                    binding.goodPrice.text = priceBuilder
                }
            }
            // The strike-through for this retail line is set once in setIntegral.
            binding.tvShopPrice.text = "零售价：¥" + String.format("%.2f",goodDetailBean?.oriPrice)
        }
    }
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isIntegral = intent.getBooleanExtra("isIntegral", false)
        // May be null when the extra is absent, in which case initView requests nothing.
        prodId = intent.getStringExtra("prodId")
        fromType = intent.getIntExtra("fromType",0)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "商品详情"

        // The result arrives in goodDetailBeanLiveData, where the rest of the page is filled.
        prodId?.let { mViewModel.getProdDetailById(it) }
        setOnClick()
        // Runs before any detail arrives, so the layout already matches the mode while loading.
        setIntegral()
    }

    /*积分所需布局隐藏处理，处理按钮样式*/
    private fun setIntegral() {
        // Integral mode hides the cart entry points and the cash price and shows the points price
        // with a struck-through original price. Normal mode does the reverse. OR-ing the flag
        // keeps the paint's existing flags.
        if (isIntegral) {
            binding.integralNum.visibility = View.VISIBLE
            binding.tvShopPrice.visibility = View.GONE
            binding.integralPrice.visibility = View.VISIBLE
            binding.integralPrice.paint.flags = binding.integralPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.goodPrice.visibility = View.GONE
            binding.llReward.visibility = View.GONE
            binding.tvBuy.text = "立即兑换"
            // The points progress area is hidden while the stored status is 0.
            if (jfStatus == 0){
                binding.rlPoint.visibility = View.GONE
            }else{
                binding.rlPoint.visibility = View.VISIBLE
            }
            binding.tvJoinCart.visibility = View.GONE
            binding.tvCart.visibility = View.GONE
        } else {
            binding.integralNum.visibility = View.GONE
            binding.integralPrice.visibility = View.GONE
            binding.tvShopPrice.visibility = View.VISIBLE
            binding.tvShopPrice.paint.flags = binding.tvShopPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.goodPrice.visibility = View.VISIBLE
            binding.llReward.visibility = View.VISIBLE
            binding.tvBuy.text = "立即购买"
            binding.rlPoint.visibility = View.GONE
            binding.tvJoinCart.visibility = View.VISIBLE
            binding.tvCart.visibility = View.VISIBLE
        }
    }


    private fun setOnClick() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        //选择规格，加入购物车，立即购买
        binding.llSpecifications.setOnClickListener {
            // Marks that the user asked for the dialog. In integral mode the dialog is opened only
            // after a fresh balance arrives in daySignLiveData, so its first build sees the
            // current balance. A guest (stored user id 0) gets no response.
            clickSpecifications = true
            if (isIntegral){
                if (MMkvHelper.getLong("user_id").toString() != "0") mViewModel.daySign(1)
            }else{
                dialogBind.show()
            }
        }
        binding.tvBuy.setOnClickListener {
            LogUtils.i(TAG,"mStocks：$mStocks")
            // mStocks holds the default SKU's stock until a dialog selection replaces it; the
            // toast is prefixed with the product name and chosen specs from showHint.
            if (mStocks <= 0){
                CommonToastUtils.showToast(showHint() +"库存不足")
                return@setOnClickListener
            }
            clickSpecifications = true
            if (isIntegral){
                if (MMkvHelper.getLong("user_id").toString() != "0") mViewModel.daySign(1)
            }else{
                dialogBind.show()
            }
        }
        binding.tvKefu.setOnClickListener {
            mViewModel.shopChat()
        }
        binding.tvJoinCart.setOnClickListener {
            clickSpecifications = true
            if (isIntegral){
                if (MMkvHelper.getLong("user_id").toString() != "0") mViewModel.daySign(1)
            }else{
                dialogBind.show()
            }
        }
        binding.tvCart.setOnClickListener {
            bundle.clear()
            // This entry passes true for isIntegral to the cart screen.
            bundle.putBoolean("isIntegral", true)
            RouteManager.goAct("/shopping/com/weltero/shopping/act/ShopCartAct", bundle)
        }
    }

    //用于多规格弹窗跳转确认订单
    fun jumpConfirmOrder(){
        // bundle is a shared field, so it is cleared first to keep keys from earlier navigations
        // out of this request.
        bundle.clear()
        bundle.putSerializable("detailBean", goodDetailBean)
        bundle.putSerializable("specifications", specifications)
        bundle.putInt("num", num)
        bundle.putDouble("price", price)
        bundle.putString("skuId", skuId)
        bundle.putInt("mIntegral", mIntegral)
        bundle.putInt("mRewardsPoints", mRewardsPoints)
        bundle.putBoolean("isIntegral", isIntegral)
        RouteManager.goAct("/shopping/com/weltero/shopping/act/ConfirmOrderAct",bundle)
    }

    override fun liveObserver() {
        //获取商品详情
        mViewModel.goodDetailBeanLiveData.observe(this){
            // Only status 1 shows the content and bottom bar; any other status shows the empty
            // layout. The fields below are still filled in either case.
            if (it.data.status == 1){
                binding.llContent.visibility = View.VISIBLE
                binding.llBottom.visibility = View.VISIBLE
                binding.empty.emptyLayout.visibility = View.GONE
            }else{
                binding.llContent.visibility = View.GONE
                binding.llBottom.visibility = View.GONE
                binding.empty.emptyLayout.visibility = View.VISIBLE
                if (fromType == 1){
                    binding.empty.tvHint.text = "无效链接页，即将返回上个页面"
                    // Closes the page after 1000 ms on mainScope.
                    mainScope.launch {
                        delay(1000)
                        finish()
                    }
                    binding.title.mTvTitle.text = "失效商品页"
                }else{
                    binding.empty.tvHint.text = "商品已下架"
                }
            }
            goodDetailBean = it.data
            prodProp = it.data.prodProp
            prodForm = it.data.prodForm
            skuList = it.data.skuList
            shopId = it.data.shopId
            mBannerAdapter.setDatas(it.data.imgUrl)
            // Attaches the banner to this lifecycle and starts at the first image with a 15dp
            // selected indicator.
            binding.mBanner.addBannerLifecycleObserver(this) //添加生命周期观察者
                .setAdapter(mBannerAdapter)
                .setIndicator(RoundLinesIndicator(this))
                .setIndicatorSelectedWidth(dp2px(15))
                .setStartPosition(0)
            binding.tvGoodName.text = it.data.prodName
            // Must run before goodPriceAndIntegral, because it sets price, mIntegral and
            // mRewardsPoints, which that method displays.
            specifications = getSpecifications(it.data)
            // freightAmount is a Float, so a value of 0 or NaN means free shipping; otherwise 8.5
            // shows as "¥8.50".
            if (it.data.freightAmount == 0f || it.data.freightAmount.isNaN()) {  //如果自定义运费等于0或者不是个数字，显示包邮
                binding.tvFreight.text = "免运费"
            } else {
                binding.tvFreight.text = "¥" + String.format("%.2f",it.data.freightAmount)
            }
            goodPriceAndIntegral(it.data)
            //处理webView
            fillWebView(it.data.content)
            //判断是否是游客模式
            if (MMkvHelper.getLong("user_id").toString() != "0") mViewModel.daySign(1)
        }
        //获取积兑换积分，用于积分比较
        mViewModel.daySignLiveData.observe(this){
            // The balance is compared with currentPointCount below.
            integralTotal = it.data.balance
            // clickSpecifications is only ever set to true, so after the first tap every later
            // balance result opens the dialog.
            if (clickSpecifications){
                dialogBind.show()
            }else{
                if (isIntegral) {
                    if (integralPayType == 2){
                        //新积分积分兑换和原先积分兑换
                        goodDetailBean?.let { bean -> pointProgress(bean.integral.toInt(), integralTotal) }
                    }else {
                        //原先积分兑换商品
                        goodDetailBean?.let { bean -> bean.price?.let { p -> pointProgress(p.toDouble().toInt(), integralTotal) } }
                    }
                    if (jfStatus == 0){//积分设置关闭
                        binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25_gray)
                        binding.tvBuy.text = "积分功能已关闭"
                        binding.tvBuy.isClickable = false
                    }else{
                        // currentPointCount here comes from goodPriceAndIntegral for the default
                        // SKU and count.
                        if (currentPointCount > integralTotal.toInt() ){
                            binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25_gray)
                            binding.tvBuy.text = "积分不足"
                            binding.tvBuy.isClickable = false
                        }else{
                            if (integralPayType == 2){//新积分兑换功能
                                // Per-unit values are shown because no dialog count has been
                                // chosen on this path.
                                binding.tvBuy.text =  setBuyButtonFont("立即兑换\n${mIntegral}积分+¥${price}")
                            }else{
                                binding.tvBuy.text = "立即兑换"
                            }
                            binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25)
                            binding.tvBuy.isClickable = true
                        }
                    }
                }
            }
        }
        //获取客服id
        mViewModel.shopChatLiveData.observe(this){
            // A customId of 0 means the shop has no service account, so no message is sent.
            if (it.data.customId == 0) {
                CommonToastUtils.showToast("该机构暂未设置客服，请联系机构管理员")
                return@observe
            }
            customId = it.data.customId
            shopName = it.data.shopName
            shopLogo = it.data.shopLogo
            /*给b端发送消息*/
            if (isIntegral){//积分商品
                // Integral goods report prodType 2 plus the pay type, and also the required points
                // when the pay type is 2. Normal goods send the default prodType 1.
                prodType = 2
                mViewModel.msgAutoSend(
                    "2",
                    goodDetailBean!!.pic,
                    goodDetailBean!!.prodName,
                    specifications,
                    price.toString(),
                    goodDetailBean!!.prodId,
                    CommonUtils.getMyUserId()!!,
                    it.data.customId.toString(),
                    it.data.shopName,
                    prodType.toString(),
                    integralPayType.toString(),
                    if (integralPayType == 2) mIntegral.toString() else ""
                )
            }else{//普通商品
                mViewModel.msgAutoSend(
                    "2",
                    goodDetailBean!!.pic,
                    goodDetailBean!!.prodName,
                    specifications,
                    price.toString(),
                    goodDetailBean!!.prodId,
                    CommonUtils.getMyUserId()!!,
                    it.data.customId.toString(),
                    it.data.shopName,
                    prodType.toString()
                )

            }
        }
        //通知b端有用户进入咨询
        mViewModel.autoSendData.observe(this){
            val mBundle = Bundle()
            mBundle.putInt("chatType", 1)
            // The chat target is the customId stored by the shopChat observer, prefixed with
            // "man_".
            mBundle.putString("chatId", "man_$customId")
            TUICore.startActivity("TUIC2CChatActivity", mBundle)
        }
        //刷新购物车
        mViewModel.shopCartOperateData.observe(this){
            CommonToastUtils.showSucceedToast("加购成功")
            // Lets other screens holding the cart list reload after a successful add.
            EventBus.getDefault().post(CartListRefreshEvent())
        }
    }

    //积分兑换按钮设置不同大小
    private fun setBuyButtonFont(content:String): SpannableString {
        // 设置不同部分的字体大小
        val text = content
        // The first four characters keep full size and the rest is scaled to 0.8. Callers put the
        // four-character action label first and a newline after it, so the points and cash line
        // renders smaller. Content shorter than four characters makes the first setSpan throw.
        var span = SpannableString(text)
        span.setSpan(
                RelativeSizeSpan(1.0f),
                0,
                4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
                RelativeSizeSpan(0.8f),
                4,
                span.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    /**
     * Filled from the daySign balance and compared as an Int with currentPointCount.
     */
    private var integralTotal = 0//积分总数

    /**
     * 2 means points plus cash (integral plus price); any other value treats the price as the
     * whole points cost.
     */
    private var integralPayType = 1//积分类型
    private var price = 0.0//价格
    /**
     * Per-unit points of the current SKU; set by getSpecifications or the dialog.
     */
    internal var mIntegral = 0//所需积分
    /**
     * Stock of the current SKU; tapping buy with 0 or less only shows a toast.
     */
    private var mStocks = 0
    /**
     * Item count; starts at 1 and is changed only by the dialog callback.
     */
    private var num = 1//商品数量
    private var specifications = ""//规格信息，显示已选择

    /**
     * Total points needed for the current SKU and count; the buttons are disabled when it exceeds
     * the balance.
     */
    private var currentPointCount = 0//当前商品所需积分
    /**
     * Property values of the default SKU, cleared and refilled by getSpecifications and passed to
     * the dialog as its initial selection.
     */
    private var defaultCheckProList = ArrayList<String>()//默认选中的规格
    //价格，运费处理
    private fun goodPriceAndIntegral(it: GoodDetailBean) {
        // Fills the header from the default SKU values just set by getSpecifications, with num
        // still 1. The integral branch computes the points requirement exactly as
        // updateTopPriceAndIntegral does. The discount branch formats the product-level price,
        // while the plain branch uses the SKU price.
        integralPayType = it.integralPayType
        if (isIntegral) {
            binding.tvGetPoint.visibility = View.GONE
            if (integralPayType == 2){
                // e.g. mIntegral 100 with num 1 needs 100 points and shows "100积分+¥" followed by
                // the SKU price.
                currentPointCount = mIntegral * num
                binding.integralNum.text =  "${mIntegral}积分+¥$price"
            }else {
                currentPointCount = num * price.toInt()
                binding.integralNum.text = "${price.toInt()}积分兑换"
            }
            binding.integralPrice.text = "原价：¥" + String.format("%.2f", it.oriPrice)
        } else {
            binding.tvGetPoint.visibility = View.VISIBLE
            if (it.isDiscount == 0) {//未开启会员折扣或未开启会员等级
                binding.llDiscount.visibility = View.GONE
                binding.goodPrice.text = "¥" + String.format("%.2f", price)
            } else {
                binding.llDiscount.visibility = View.VISIBLE
                binding.tvVipName.text = it.levelName
                binding.tvDiscount.text = "享" + it.discountRatio + "折"

                //设置折后的价格字体大小
                val priceAfterDiscount = "折后 ¥" + String.format("%.2f", it.price.toDouble())
                val priceBuilder = SpannableStringBuilder(priceAfterDiscount)
                val wordAbsSpan =
                    AbsoluteSizeSpan(14, true) //第一个参数设置字体大小，单位为sp
                priceBuilder.setSpan(
                    wordAbsSpan, 0, 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) //前三个字符"折后 "使用较小字号
                binding.goodPrice.text = priceBuilder
            }

            // Cart entry points appear only for prodForm 1.
            if (it.prodForm == 1) {
                binding.tvJoinCart.visibility = View.VISIBLE
                binding.tvCart.visibility = View.VISIBLE
            } else {
                binding.tvJoinCart.visibility = View.GONE
                binding.tvCart.visibility = View.GONE
            }

            // A default SKU without reward points hides the reward row and tag.
            if (mRewardsPoints == 0) {
                binding.llReward.visibility = View.GONE
                binding.tvGetPoint.visibility = View.GONE
            } else {
                binding.llReward.visibility = View.VISIBLE
                binding.tvGetPoint.visibility = View.VISIBLE
                binding.tvGetPoint.text = "+$mRewardsPoints" + "积分"
                binding.tvReward.text =
                    if (prodForm == 1) "确认收货后每件可得${mRewardsPoints}积分"else "购买后可得${mRewardsPoints}积分"
            }
            binding.tvShopPrice.text = "零售价：¥" + String.format("%.2f",it.oriPrice)
        }
    }

    /**
     * Wraps the HTML fragment in a page with a device-width viewport and CSS that scales images to
     * the view width. It is loaded with no base URL after the settings from WebSetUtil are
     * applied.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun fillWebView(content: String?) {
        WebSetUtil.initWebSettings(binding.webview)
        val html =
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>html,body{margin:0;padding:0;} img{max-width:100%; height:auto;}</style></head><body>" +
                        content +
                        "</body></html>"
        binding.webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
    /** 获取规格信息，必须 */
    private fun getSpecifications(it: GoodDetailBean): String {
        //重置默认选中的规格
        defaultCheckProList.clear()
        // Picks the default SKU. With total stock it takes the first SKU whose stock is above
        // zero; without stock it takes the first SKU. The SKU's id, price, stock, points and
        // rewards are copied into the shared fields. If total stock is positive but no SKU has
        // stock, those fields keep their previous values.
        if (it.totalStocks > 0){
            if (it.skuList != null) {
                for ((i, sku) in it.skuList.withIndex()) {
                    LogUtils.i(TAG, "stock:${sku.stocks}__name:${sku.properties}")
                    if (sku.stocks > 0) {
                        skuId = it.skuList[i].skuId
                        price = it.skuList[i].price
                        mStocks = it.skuList[i].stocks
                        mIntegral = it.skuList[i].integral
                        mRewardsPoints = it.skuList[i].rewardsPoints
                        // properties has the form "name:value;name:value" and only the values are
                        // kept, e.g. "颜色:红;尺码:L" gives ["红", "L"]. Empty properties (no
                        // specifications) add none; any other entry must contain ":", or the index 1
                        // lookup throws.
                        if (it.skuList[i].properties.contains(";")) {//多种属性
                            for (item in it.skuList[i].properties.split(";")) {
                                defaultCheckProList.add(item.split(":")[1])
                            }
                        } else if (it.skuList[i].properties.isNotEmpty()) {//只有一种属性
                            defaultCheckProList.add(it.skuList[i].properties.split(":")[1])
                        }
                        break
                    }
                }
            }
        }else{//总库存不足，直接取第一个规格，不用判断是否有库存
            if (it.skuList != null && it.skuList.size > 0) {
                skuId = it.skuList[0].skuId
                price = it.skuList[0].price
                mStocks = it.skuList[0].stocks
                mIntegral = it.skuList[0].integral
                mRewardsPoints = it.skuList[0].rewardsPoints
                if (it.skuList[0].properties.contains(";")) {//多种属性
                    for (item in it.skuList[0].properties.split(";")) {
                        defaultCheckProList.add(item.split(":")[1])
                    }
                } else if (it.skuList[0].properties.isNotEmpty()) {
                    defaultCheckProList.add(it.skuList[0].properties.split(":")[1])
                }
            }
        }

        // Values are joined with trailing spaces and " ×1" is appended, e.g. ["红", "L"] gives "红 L
        // ×1"; with no values the result is just " ×1".
        val str = StringBuilder()
        for (s in defaultCheckProList) {
            str.append("$s ")
        }
        str.append(" ×1")
        binding.tvSpecifications.text = str.toString()
        return str.toString()
    }


    //积分比较逻辑
    private fun pointProgress(price: Int, mIntegralTotal:Int) {
        //ProgressBar进度条，调用方法并设置最大值，和当前值
        binding.tvTotalPoint.text = mIntegralTotal.toString()
        // Sets the bar's max to the points required and its progress to the balance. With balance
        // 250 and price 300, need is −50 and the text reads "还需50积分". With balance 400, need is
        // 100 and the text reads "可以兑换了", while ProgressBar caps the bar at its max. The click
        // listener is set again on every call.
        binding.tvGoodPoint.text = "/$price"
        val need = mIntegralTotal - price
        if (need < 0) {
            binding.tvRemainingPoint.text = "还需${-need}积分"
        } else {
            binding.tvRemainingPoint.text = "可以兑换了"
        }
        binding.mProgress.max = price
        binding.mProgress.progress = mIntegralTotal
        binding.tvGoGetPoint.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/MyIntegralRuleAct")
        }
    }
    /**
     * Takes the spec text up to "×" and prefixes the product name, e.g. "红 L  ×1" becomes the name
     * followed by "红 L  ". The buy button appends "库存不足" to it. Text without "×" yields an empty
     * prefix.
     */
    private fun showHint(): String {
        if (specifications != null && specifications.isNotEmpty() && specifications.contains("×")){
            return  "${goodDetailBean?.prodName} ${specifications.substring(0, specifications.indexOf("×"))}"

        }else{
            return ""
        }
    }
}
