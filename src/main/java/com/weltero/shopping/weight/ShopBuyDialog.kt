/*
 * Shows a bottom-anchored dialog where the user picks one value per product property and a
 * quantity, then buys, exchanges or adds to cart. The spec adapter reports the chosen property
 * map, and updatePriceAndNum turns it into a properties string, finds the matching SKU, and
 * refreshes the price text and button states. It then reports the result through sendData. The
 * plus and minus buttons and the typed quantity are clamped against stock, a 200 cap and a
 * one-item rule for prodForm 2, and each change re-runs that lookup with the stored map. The
 * quantity handlers dereference tempHashMap with !!, so they rely on the adapter having reported a
 * selection first.
 */
package com.weltero.shopping.weight

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.model.GoodDetailBean
import com.weltero.shopping.R
import com.weltero.shopping.adapter.ShopBuySpecsAdapter
import com.weltero.shopping.databinding.DialogShopBuyBinding

/**
 * Bottom sheet for choosing a SKU and quantity. Buy, exchange and add-to-cart flow out through
 * confirm, shopCart and sendData. totalStocks starts as the caller's value and is replaced by the
 * stock of each matched SKU, or 0 when a full selection matches none.
 */
class ShopBuyDialog(
    context: Context,
    var isCart: Boolean,
    var isIntegral: Boolean,
    var integralPayType: Int,
    var prodForm: Int,
    var preList: List<GoodDetailBean.ProdProp>,
    var checkList: List<GoodDetailBean.Sku>,
    var defaultCheckProList: List<String>?,
    var totalStocks: Int,
    var integralTotal: Int,
    var num: Int,
    var confirm: () -> Unit,
    var shopCart: () -> Unit,
    var sendData: (
        String,  // 规格信息
        Int,     // 数量
        Double,  // 价格
        String,  // skuId
        Int,     // 库存
        Int,     // 积分
        Int      // 赠送积分
    ) -> Unit
) : BaseDialog(context) {


    /**
     * Fields from the last matched SKU. They are cleared before each lookup, so a selection that
     * matches no SKU sends empty values.
     */
    private var rewardsPoints: Int = 0
    private var integral: Int = 0
    private var price: Double = 0.00
    /**
     * Latest selection from the adapter, keyed by property name; every quantity change re-runs the
     * SKU lookup with it.
     */
    private var tempHashMap: HashMap<String, String>? = null

    /**
     * Read once from MMKV on first use; a value of 0 disables the exchange button in points mode.
     */
    private val jfStatus by lazy {
        MMkvHelper.getInt(
            "jfStatus",

            )
    }

    /**
     * Hands the lazily inflated binding root to the base class as the dialog layout.
     */
    override fun setLayout(): LinearLayout = binding.root

    /**
     * Inflated on first access, so setLayout and initView share the same view tree.
     */
    val binding by lazy {
        DialogShopBuyBinding.inflate(layoutInflater)
    }
    /**
     * Counts map entries walked in updatePriceAndNum, so it can tell when the last property is
     * reached; it is reset at the start of every call.
     */
    private var index = 0
    /**
     * Working quantity used for price totals and sent out; it starts at 1 and is replaced by num
     * when num is positive.
     */
    private var amount = 1
    private val shopBuySpecsAdapter by lazy {
        ShopBuySpecsAdapter()
    }

    /**
     * Built as "key:value;key:value" and compared verbatim with Sku.properties.
     */
    private var props: String = ""
    /**
     * Human-readable selection, the values joined by spaces, with the quantity appended before
     * sending.
     */
    private var prodValue: String = ""
    private var skuId: String = ""

    override fun initView() {
        super.initView()
        // Stretches the window to full width and pins it to the bottom, so it behaves like a
        // sheet.
        getWindow()!!.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow()!!.setAttributes(getWindow()!!.getAttributes());
        getWindow()!!.setGravity(Gravity.BOTTOM)
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        binding.rvList.adapter = shopBuySpecsAdapter
        // Each selection the adapter passes is stored and immediately priced.
        shopBuySpecsAdapter.setListener(object : ShopBuySpecsAdapter.OnDataPassedListener {
            override fun onDataPassed(hashMap: HashMap<String, String>) {
                tempHashMap = hashMap
                updatePriceAndNum(tempHashMap!!)
            }

        })
        // The default checked list must be non-null here because of the !! dereference.
        shopBuySpecsAdapter.setDefaultCheckProList(defaultCheckProList!!)
        shopBuySpecsAdapter.setNewInstance(preList.toMutableList())
        if (num > 0) {
            amount = num
            binding.tvNum.setText(num.toString())
        }
        // Checks run in order and only the first match applies: no stock resets to 1, prodForm 2
        // forces 1, num above 200 sets 200, and otherwise amount is capped at stock, e.g. stock 3
        // with amount 4 becomes 3.
        binding.tvAdd.setOnClickListener {
            amount++

            if (totalStocks <= 0) {
                amount = 1
                CommonToastUtils.showToast("该规格库存不足")
            } else if (prodForm == 2) {
                amount = 1
                CommonToastUtils.showToast("虚拟商品每次购买时只能购买一件")
            } else if (num > 200) {
                amount = 200
                CommonToastUtils.showToast("超出限购数量或库存上限")
            } else if (amount > totalStocks) {
                amount = totalStocks
                CommonToastUtils.showToast("超出限购数量或库存上限")
            }
            // The minus icon turns active once there is something to decrement.
            if (amount >= 2) {
                binding.tvReduce.setImageResource(R.mipmap.ic_good_reduce)
            }
            // Setting the text also fires the TextWatcher below, which re-applies the same limits.
            binding.tvNum.setText(amount.toString())
            binding.tvNum.setSelection(binding.tvNum.length());
            updatePriceAndNum(tempHashMap!!)
        }

        // 输入框为空时不允许以 0 开头
        val buyNumberFilter = InputFilter { source, start, end, dest, dstart, dend ->
            if (dest.isEmpty() && source == "0") {
                ""
            } else {
                null
            }
        }
        // Assigning the array replaces any filters already on the field, so only the leading-zero
        // rule applies.
        binding.tvNum.filters = arrayOf(buyNumberFilter)
        binding.tvNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text is left alone, and amount keeps its previous value until a digit is
                // typed.
                if (s!!.isNotEmpty()) {

                    // Input too long for an Int is treated as the largest Int and clamped below.
                    var hasNum = s.toString().toIntOrNull() ?: Int.MAX_VALUE
                    // With no stock only a toast is shown, and amount still takes the typed value.
                    if (totalStocks <= 0) {
                        CommonToastUtils.showToast("该规格库存不足")
                    } else if (prodForm == 2) {
                        if (hasNum > 1) {
                            // The setText inside afterTextChanged re-enters this watcher, and the
                            // second pass sees an allowed value and stops.
                            binding.tvNum.setText(1.toString())
                            hasNum = 1
                            CommonToastUtils.showToast("虚拟商品每次购买时只能购买一件")
                        }
                    } else if (hasNum > 200) {
                        // Re-entry can clamp twice: with stock 50, typing 500 becomes 200, then
                        // the re-entered pass turns 200 into 50.
                        binding.tvNum.setText(200.toString())
                        hasNum = 200
                        CommonToastUtils.showToast("超出限购数量或库存上限")
                    } else if (hasNum > totalStocks) {
                        binding.tvNum.setText(totalStocks.toString())
                        hasNum = totalStocks
                        CommonToastUtils.showToast("超出限购数量或库存上限")

                    }

                    binding.tvNum.setSelection(binding.tvNum.length());
                    // amount follows the clamped value, so the price below uses the corrected
                    // quantity.
                    amount = hasNum

                    updatePriceAndNum(tempHashMap!!)


                }
            }
        })

        binding.tvReduce.setOnClickListener {

            // Decrements with a floor of 1, and the minus icon goes gray at the floor.
            amount--
            if (amount <= 1) {
                binding.tvReduce.setImageResource(R.mipmap.ic_good_reduce_gray)
                amount = 1
            } else {
                binding.tvReduce.setImageResource(R.mipmap.ic_good_reduce)
            }
            updatePriceAndNum(tempHashMap!!)

            // This setText triggers the watcher, so the lookup runs a second time with the same
            // amount.
            binding.tvNum.setText(amount.toString())
        }
        // Points mode hides the cart button. Cart mode shows confirm and cancel. Plain buy mode
        // shows add-to-cart only for prodForm 1.
        if (isIntegral) {
            binding.tvJoinCart.visibility = View.GONE
            binding.spaceView.visibility = View.GONE
            binding.tvBuy.text = "立即兑换"
        } else {
            if (isCart) {
                binding.tvBuy.text = "确认"
                binding.tvJoinCart.visibility = View.GONE
                binding.tvCancel.visibility = View.VISIBLE
            } else {
                binding.tvBuy.text = "立即购买"
                if (prodForm == 1) {

                    binding.spaceView.visibility = View.VISIBLE
                    binding.tvJoinCart.visibility = View.VISIBLE
                } else {

                    binding.spaceView.visibility = View.GONE
                    binding.tvJoinCart.visibility = View.GONE
                }

                binding.tvCancel.visibility = View.GONE
            }

        }

        // Buy dismisses first and then calls confirm, while the cart button below calls shopCart
        // before dismissing.
        binding.tvBuy.setOnClickListener {
            dismiss()
            confirm.invoke()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvJoinCart.setOnClickListener {
            shopCart.invoke()
            dismiss()
        }
    }

    /**
     * Entries are appended in HashMap iteration order, so a match requires that order to equal the
     * key order in sku.properties. With two properties, {color=red, size=M} gives
     * "color:red;size:M". If the map holds fewer entries than preList, the last branch is never
     * reached and nothing is sent.
     */
    private fun updatePriceAndNum(hashMap: HashMap<String, String>) {
        props = ""
        index = 0
        prodValue = ""
        for ((key, value) in hashMap) {
            index++
            prodValue += "$value "
            if (index == preList.size) {
                props += "$key:$value"
                // The SKU fields are reset before the scan, so an unmatched selection leaves an
                // empty skuId, a zero price and zero stock.
                skuId = ""
                price = 0.00
                integral = 0
                rewardsPoints = 0
                totalStocks = 0
                for (sku in checkList) {
                    // The loop does not stop at the first hit, so if several SKUs share the same
                    // properties, the last one wins.
                    if (sku.properties == props) {
                        skuId = sku.skuId
                        price = sku.price
                        integral = sku.integral
                        rewardsPoints = sku.rewardsPoints
                        totalStocks = sku.stocks
                        // Buy-button state is decided in priority order: points disabled, then no
                        // stock, then enabled with mode-specific checks.
                        if (jfStatus == 0 && isIntegral) {// jfStatus==0:积分功能已关闭
                            binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25_gray)
                            binding.tvBuy.text = "积分功能已关闭"
                            binding.tvBuy.isClickable = false
                        } else if (totalStocks <= 0) {
                            binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25_gray)
                            binding.tvBuy.text = "库存不足"
                            binding.tvBuy.isClickable = false

                            binding.tvJoinCart.setBackgroundResource(R.drawable.shape_renew_view_25_gray)
                            binding.tvJoinCart.isClickable = false

                        } else {

                            binding.tvJoinCart.setBackgroundResource(R.drawable.shape_renew_view_25_yellow)
                            binding.tvJoinCart.isClickable = true
                            if (isIntegral) {
                                shopBuySpecsAdapter.isHaveReward(0)
                                binding.tvRewardPoint.visibility = View.GONE
                                if (integralPayType == 1) {
                                    // For pay type 1 the points cost is price times amount,
                                    // truncated to Int. Price 12.5 with amount 3 gives 37, which
                                    // exceeds a balance of 30.
                                    if (((price * amount).toInt() > integralTotal)) {
                                        binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25_gray)
                                        binding.tvBuy.text = "积分不足"
                                        binding.tvBuy.isClickable = false
                                    } else {
                                        binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25)
                                        binding.tvBuy.text = "立即兑换"
                                        binding.tvBuy.isClickable = true
                                    }
                                } else {
                                    // Other pay types compare the per-item integral times amount
                                    // with the balance.
                                    if ((integral * amount) > integralTotal) {
                                        binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25_gray)
                                        binding.tvBuy.text = "积分不足"
                                        binding.tvBuy.isClickable = false
                                    } else {

                                        binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25)
                                        binding.tvBuy.text = "立即兑换"
                                        binding.tvBuy.isClickable = true
                                    }
                                }

                            } else {
                                binding.tvRewardPoint.visibility = View.VISIBLE
                                // A reward of 0 hides the hint and tells the adapter there is no
                                // reward. Otherwise the adapter is told there is one and its list
                                // is refreshed.
                                if (rewardsPoints == 0 ) {
                                    shopBuySpecsAdapter.isHaveReward(0)
                                    binding.tvRewardPoint.visibility = View.GONE
                                } else {
                                    binding.tvRewardPoint.visibility = View.VISIBLE
                                    shopBuySpecsAdapter.isHaveReward(1)
                                    // The refresh is posted to run on a later pass of the view's
                                    // message queue, not inside the current callback.
                                    binding.rvList.post {
                                        shopBuySpecsAdapter.notifyDataSetChanged()
                                    }
                                    // prodForm 1 wording gives the reward per item after receipt;
                                    // other forms give it after purchase.
                                    binding.tvRewardPoint.text = if (prodForm == 1) ("奖励：确认收货后每件可得" + rewardsPoints + "积分") else ("购买后可得" + rewardsPoints + "积分")
                                }
                                binding.tvBuy.setBackgroundResource(R.drawable.shape_renew_view_25)
                                // The mode-specific button layout from initView is applied again
                                // here.
                                if (isCart) {
                                    binding.tvBuy.text = "确认"
                                    binding.tvJoinCart.visibility = View.GONE
                                    binding.tvCancel.visibility = View.VISIBLE
                                } else {
                                    binding.tvBuy.text = "立即购买"
                                    if (prodForm == 1) {

                                        binding.spaceView.visibility = View.VISIBLE
                                        binding.tvJoinCart.visibility = View.VISIBLE
                                    } else {

                                        binding.spaceView.visibility = View.GONE
                                        binding.tvJoinCart.visibility = View.GONE
                                    }

                                    binding.tvCancel.visibility = View.GONE
                                }
                                binding.tvBuy.isClickable = true
                            }

                        }


                        // Pay type 2 shows points plus cash. Integral 100, price 5.0 and amount 2
                        // give "200积分+¥10.00". Other points types show the truncated price total
                        // as points, and normal mode shows yuan to two decimals.
                        if (isIntegral) {
                            if (integralPayType == 2) {
                                binding.tvPrice.text =
                                    (integral * amount).toString() + "积分+¥" + String.format(
                                        "%.2f",
                                        price * amount
                                    )
                            } else {
                                binding.tvPrice.text =
                                    ((price * amount).toInt()).toString() + "积分"
                            }
                        } else {
                            binding.tvPrice.text =
                                "¥" + String.format("%.2f", price * amount)

                        }

                    }

                }
                // The trailing space from the last value leaves two spaces before ×, e.g. "red M
                // ×2". It is sent once per complete selection, even when no SKU matched.
                prodValue += " ×$amount"
                sendData.invoke(prodValue, amount, price, skuId, totalStocks, integral,rewardsPoints)
            } else {
                // Entries before the last get a ';' separator, which matches the format of
                // sku.properties.
                props += "$key:$value;"
            }

        }
    }


}
