/*
 * Shows the user's shopping cart, where they can check rows, change quantities or a row's
 * specification, delete rows in manage mode and go to checkout with the checked rows. loadData
 * asks ShopVm for the cart, and the shopCartData observer refills cartGoodLists, restores the
 * all-select state and redraws the totals. Row clicks change the row object in place, recompute
 * totals with clearPriceAndReward followed by calcPriceAndReward, and send shopCartOperate; that
 * call's observer reloads the whole list. The isManage flag changes the selection rule, the bottom
 * button's action and whether checks are sent to the server.
 */
package com.weltero.shopping.act

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.base.weight.DeleteDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.CartListRefreshEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.EditTextMonitor
import com.weltero.network.model.CartGoodBean
import com.weltero.network.model.GoodDetailBean
import com.weltero.shopping.R
import com.weltero.shopping.adapter.ShoppingCartAdapter
import com.weltero.shopping.databinding.ActShopCartBinding
import com.weltero.shopping.vm.ShopVm
import com.weltero.shopping.weight.ShopBuyDialog
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Its list and selection state live in fields shared by the click handlers and the LiveData
 * observers, so every handler must follow a change to a row's checked or prodCount with the
 * clear-then-calculate pair to keep the footer in step.
 */
class ShopCartAct : BaseListAct<ShopVm>() {
    val binding: ActShopCartBinding by lazy { ActShopCartBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout = binding.root
    /**
     * Filled by the product detail observer and read by the buy dialog's callback when a
     * specification change is sent.
     */
    var goodDetailBean: GoodDetailBean? = null
    private var prodProp: MutableList<GoodDetailBean.ProdProp>? = null
    private var skuList: MutableList<GoodDetailBean.Sku>? = null
    /**
     * Set on every row child click and read later by the product detail observer to pick the row
     * whose specification dialog opens.
     */
    private var clickIndex: Int = 0

    /**
     * 是否是管理模式
     */
    var isManage = false

    /**
     * 购物车Id
     */
    var basketId: String? = null

    /**
     * 商品规格Id
     */
    var skuId: String? = null

    /**
     * 商品数量
     */
    var skuAmount = 0

    /**
     * 搜索名称
     */
    private var searchName: String = ""

    private val mAdapter by lazy { ShoppingCartAdapter() }
    private val monitor by lazy { EditTextMonitor() }
    /**
     * Running sums that calcPriceAndReward only adds to, so clearPriceAndReward must zero them
     * first or every recalculation would double the figures.
     */
    private var totalPrice = 0f
    private var totalRewardPoint = 0
    /**
     * Flat list of every row from every group in the last cart response; it is the list handed to
     * the adapter in initAdapter.
     */
    private var cartGoodLists = mutableListOf<CartGoodBean.ShopCartItemDiscount>()
    /**
     * Property values of the row's current sku, passed to ShopBuyDialog as its preselected
     * options.
     */
    private val defaultCheckProList = ArrayList<String>()
    private var buyDialog: ShopBuyDialog? = null
    /**
     * Local all-select flag; the select-all handler flips it, and row clicks and each reload
     * derive it again from the rows.
     */
    private var isAllCheck: Boolean = false

    //删除商品
    private val delDialog by lazy {
        // On confirm, gathers the basketId of every checked row under the current mode's rule and
        // sends them in one delete request; the delete observer then reloads the list.
        DeleteDialog(this, "删除后该商品将被移除，请确认是否删除?") {

            val basketIds = shopCartItemDiscounts(isManage)

            val ids = mutableListOf<String>()
            for (bean in basketIds) {
                ids.add(bean.basketId)
            }
            mViewModel.shopCartDelete(ids)
        }
    }

    /**
     * In manage mode any checked row counts; otherwise a checked row counts only when its
     * prodCount does not exceed its sku stocks. Example: a checked row with prodCount 3 and stocks
     * 2 is returned in manage mode but left out in normal mode, so it can be deleted but not
     * bought.
     */
    fun shopCartItemDiscounts(isManager: Boolean = false): MutableList<CartGoodBean.ShopCartItemDiscount> {

        val data = mAdapter.data
        return data.filter {
            val filter = if (isManager) {
                it.checked == 1
            } else {
                it.checked == 1 && it.prodCount <= it.sku.stocks
            }
            return@filter filter
        }.toMutableList()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "购物车"
        setOnclick()
    }

    private fun setOnclick() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvManage.setOnClickListener {
            toManage(!isManage)
        }
        // Manage-mode checks are only local, for deletion, so the select-all request reaches the
        // server only in normal mode; totals are then rebuilt and every row redrawn.
        binding.ivAllSelected.setOnClickListener {
            isAllCheck = !isAllCheck
            binding.ivAllSelected.isSelected = isAllCheck
            allCheck(isAllCheck)
            if (!isManage) mViewModel.shopCartSelectAll(if (isAllCheck) 1 else 0)
            clearPriceAndReward()
            calcPriceAndReward()
            mAdapter.notifyDataSetChanged()
        }
        val arrayOf = arrayOf(binding.edtSearch)
        monitor.setEditTexts(*arrayOf)
        monitor.startMonitor()
        // Every text change stores the new search term and reloads the cart filtered by it, and
        // shows the clear icon only while the field has text.
        monitor.setEditTextListener(object : EditTextMonitor.OnEditTextMonitor {
            override fun monitor(editText: EditText?) {
                searchName = binding.edtSearch.text.toString()
                loadData()
                if (binding.edtSearch.text.isNotEmpty()) {
                    binding.ivDelete.visibility = View.VISIBLE
                } else {
                    binding.ivDelete.visibility = View.GONE
                }
            }
        })

        // Resets the stored term and reloads before emptying the field, so the reload already uses
        // the empty term.
        binding.ivDelete.setOnClickListener {
            searchName = ""
            loadData()
            binding.edtSearch.setText("")
        }

        // Uses the same selection rule as deletion and checkout, so an empty selection shows a
        // toast instead of opening either.
        binding.tvSettlementAndDelete.setOnClickListener {

            if (shopCartItemDiscounts(isManage).isEmpty()) {
                CommonToastUtils.showToast("请至少选择一件商品")
            } else {
                if (isManage) {
                    delDialog.show()
                } else {
                    //选中商品结算
                    jumpConfirmOrder()
                }
            }
        }
    }

    private fun jumpConfirmOrder() {
        //isIntegral 标识判断是积分购物还是普通购物
        bundle.clear()
        val list = shopCartItemDiscounts(isManage)
        // Only rows that pass the normal-mode stock rule reach the order screen here, because this
        // path runs only outside manage mode.
        bundle.putSerializable("goodList", list as Serializable)
        bundle.putBoolean("isIntegral", false)
        RouteManager.goAct("/shopping/com/weltero/shopping/act/ConfirmOrderAct", bundle)
    }

    /**
     * 全选 设置
     */
    private fun allCheck(isCheck: Boolean) {
        // Outside manage mode, rows whose prodCount exceeds stocks are left unchecked even when
        // everything is selected, matching the rule in shopCartItemDiscounts.
        mAdapter.data.forEach {
            if (isCheck) {
                if (it.prodCount > it.sku.stocks && !isManage) {
                    it.checked = 0
                } else {
                    it.checked = 1
                }
            } else {
                it.checked = 0
            }
        }
    }

    //计算总价、总积分
    private fun calcPriceAndReward() {

        // Example: checked rows priced 12.5 × 2 and 3.0 × 1 with rewardsPoints 5 and 0 give
        // totalPrice 28.0 and totalRewardPoint 10, shown as "¥28.00" and "+10积分".
        shopCartItemDiscounts(isManage).forEach {
            totalPrice += it.price * it.prodCount
            totalRewardPoint += (it.rewardsPoints) * it.prodCount
        }

        binding.tvYetCheckGoodCount.visibility = View.VISIBLE
        // The count label is hidden when the cart has no rows at all, and otherwise shows how many
        // rows pass the current mode's rule.
        if (cartGoodLists.size == 0) {
            binding.tvYetCheckGoodCount.visibility = View.INVISIBLE
        } else {
            binding.tvYetCheckGoodCount.visibility = View.VISIBLE
            binding.tvYetCheckGoodCount.text =
                "已选${shopCartItemDiscounts(isManage).size}件"
        }

        // Price and reward labels change only in normal mode; toManage hides them in manage mode.
        if (!isManage) {
            val string = String.format("%.2f", totalPrice)
            binding.tvTotalPrice.text = "¥$string"
            if (totalRewardPoint > 0) {
                binding.llReward.visibility = View.VISIBLE
                binding.tvRewardPoint.text = "+${totalRewardPoint}积分"
            } else {
                binding.llReward.visibility = View.GONE
            }
        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.rvGood, binding.mRefresh, false)
        binding.rvGood.layoutManager = LinearLayoutManager(this)
        // The adapter gets the same list instance that the observer clears and refills, which is
        // why the observer only needs notifyDataSetChanged afterwards.
        mAdapter.setNewInstance(cartGoodLists)
        binding.rvGood.adapter = mAdapter
        mAdapter.setEmptyView(getNoneView())
        // Only these child views send clicks to the listener below; other taps on a row do nothing
        // here.
        mAdapter.addChildClickViewIds(
            R.id.llSelected, R.id.tvReduce, R.id.tvAdd,
            R.id.tvGoodsIms, R.id.tvProName, R.id.rlSpecifications
        )
        mAdapter.setOnItemChildClickListener { _, view, position ->
            clickIndex = position
            // Guards the index lookup when a click arrives while the list is empty.
            if (cartGoodLists.size == 0) {
                return@setOnItemChildClickListener
            }
            val item = cartGoodLists[position]
            when (view.id) {
                R.id.llSelected -> {
                    // Outside manage mode a row over stock cannot be checked; the same guard
                    // blocks the quantity buttons for such a row.
                    if (!isManage && item.prodCount > item.sku.stocks) {
                        CommonToastUtils.showToast("库存不足")
                        return@setOnItemChildClickListener
                    } else {
                        // The row's icon state is flipped first and then copied into item.checked,
                        // so the icon and the data stay in step.
                        val selected = view.findViewById<ImageView>(R.id.ivSelected)
                        selected.isSelected = !selected.isSelected
                        if (selected.isSelected) {
                            item.checked = 1
                        } else {
                            item.checked = 0
                        }
                        if (!isManage) {
                            mViewModel.shopCartOperate(
                                item.prodId,
                                item.skuId,
                                item.shopId,
                                item.prodCount,
                                item.basketId,
                                item.checked
                            )
                        }

                        // All-select is on only when every row passes the current selection rule.
                        isAllCheck = shopCartItemDiscounts(isManage).size == mAdapter.data.size
                        binding.ivAllSelected.isSelected =
                            shopCartItemDiscounts(isManage).size == mAdapter.data.size

                        clearPriceAndReward()
                        calcPriceAndReward()
                    }
                }
                R.id.tvGoodsIms, R.id.tvProName -> {
                    bundle.clear()
                    bundle.putString("prodId", item.prodId)
                    RouteManager.goAct("/shopping/com/weltero/shopping/act/ShopDetailAct", bundle)
                }

                R.id.tvReduce -> {
                    if (!isManage && item.prodCount > item.sku.stocks) {
                        CommonToastUtils.showToast("库存不足")
                        return@setOnItemChildClickListener
                    }
                    // The count is lowered in place before the floor check. Example: 1 becomes 0,
                    // is reset to 1 with notReduce set, a toast is shown and nothing is sent to
                    // the server.
                    item.prodCount -= 1

                    // Refreshes skuId and the default property list from this row's sku.
                    getDefaultSpecifications(item.sku)
                    item.notReduce = false
                    if (item.prodCount < 1) {
                        item.prodCount = 1
                        item.notReduce = true
                        CommonToastUtils.showToast("最少买一件")
                        mAdapter.notifyDataSetChanged()
                        return@setOnItemChildClickListener
                    }
                    mAdapter.notifyDataSetChanged()
                    clearPriceAndReward()
                    calcPriceAndReward()
                    mViewModel.shopCartOperate(
                        item.prodId,
                        item.skuId,
                        item.shopId,
                        item.prodCount,
                        item.basketId,
                        item.checked
                    )
                }
                R.id.tvAdd -> {
                    if (!isManage && item.prodCount > item.sku.stocks) {
                        CommonToastUtils.showToast("库存不足")
                        return@setOnItemChildClickListener
                    }
                    // Capped first at 200 and then at stocks, and the server still gets the capped
                    // count. Example: stocks 5 and count 5 becomes 6, is set back to 5 and a toast
                    // is shown; count 200 with larger stocks becomes 201 and then 200.
                    item.prodCount += 1
                    if (item.prodCount > 200) {
                        item.prodCount = 200
                        CommonToastUtils.showToast("超出限购数量或库存上限")
                    } else if (item.sku.stocks < item.prodCount) {
                        item.prodCount = item.sku.stocks
                        CommonToastUtils.showToast("超出限购数量或库存上限")
                    }
                    mAdapter.notifyDataSetChanged()
                    clearPriceAndReward()
                    calcPriceAndReward()
                    // clickIndex equals position here, so this is the same row as item.
                    getDefaultSpecifications(cartGoodLists[clickIndex].sku)

                    mViewModel.shopCartOperate(
                        item.prodId,
                        item.skuId,
                        item.shopId,
                        item.prodCount,
                        item.basketId,
                        item.checked
                    )
                }

                R.id.rlSpecifications -> {//规格
                    // Remembered for the buy dialog's callback; the dialog itself opens only when
                    // the product detail observer fires.
                    basketId = item.basketId
                    mViewModel.getProdDetailById(item.prodId)
                }
            }
        }
    }

    /**
     * Zeroes the sums and writes zero placeholders; the count text uses the default normal-mode
     * rule, and calcPriceAndReward overwrites it with the current mode's count.
     */
    private fun clearPriceAndReward() {
        totalPrice = 0f
        totalRewardPoint = 0
        binding.tvYetCheckGoodCount.text = "已选${shopCartItemDiscounts().size}件"
        val string = String.format("%.2f", totalPrice)
        binding.tvTotalPrice.text = "¥$string"
        binding.tvRewardPoint.text = "+${totalRewardPoint}积分"
    }

    /**
     * Reloads the cart whenever a CartListRefreshEvent is delivered, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCart(event: CartListRefreshEvent) {
        loadData()
    }

    /**
     * The list is emptied before the request, and the observer empties it again before it appends,
     * so overlapping reloads do not duplicate rows.
     */
    override fun loadData() {
        page = 1
        cartGoodLists.clear()
        mViewModel.shopCartInfoList(searchName)
    }

    override fun liveObserver() {
        mViewModel.shopCartData.observe(this) {
            val data = it.data
            // Cleared again here, because loadData clears it only when a request starts and every
            // response replaces the whole list.
            cartGoodLists.clear()
            // The response is grouped, and each group's rows are appended in order into one flat
            // list.
            data.forEach { list ->
                cartGoodLists.addAll(list.shopCartItemDiscounts)
            }
            if (cartGoodLists.size > 0) {
                binding.ivAllSelected.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.selector_cart
                    ),
                    null,
                    null,
                    null
                )
                binding.ivAllSelected.isEnabled = true

                // Rows that can be checked: outside manage mode, rows over stock are left out.
                // Example: 3 rows with one over stock and the other two checked give 2 == 2, so
                // all-select shows as on.
                val notLimitCart = if (!isManage) {
                    cartGoodLists.filter {
                        it.prodCount <= it.sku.stocks
                    }.toMutableList()
                } else {
                    cartGoodLists
                }

                isAllCheck = notLimitCart.size == shopCartItemDiscounts(isManage).size
                binding.ivAllSelected.isSelected = isAllCheck
            } else {
                // With no rows, the all-select control shows a gray icon and is disabled.
                binding.ivAllSelected.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_radio_gray
                    ),
                    null,
                    null,
                    null
                )
                binding.ivAllSelected.isSelected = false
                binding.ivAllSelected.isEnabled = false
            }
            clearPriceAndReward()
            calcPriceAndReward()
            mAdapter.notifyDataSetChanged()
        }


        //获取商品详情
        mViewModel.goodDetailBeanLiveData.observe(this) {
            // Builds and shows the specification dialog for the row at clickIndex, starting from
            // the detail's properties and skus, with that row's sku values preselected and its
            // current count.
            goodDetailBean = it.data
            prodProp = it.data.prodProp.toMutableList()
            skuList = it.data.skuList.toMutableList()
            // Sets skuId and defaultCheckProList from the cart row's current sku before the dialog
            // reads them.
            getDefaultSpecifications(mAdapter.data[clickIndex].sku)

            if (prodProp == null) prodProp = ArrayList()
            if (skuList == null) skuList = ArrayList()

            var totalStocks = 0

            if (goodDetailBean != null) {
                totalStocks = goodDetailBean!!.totalStocks
            }

            val item = cartGoodLists[clickIndex]
            buyDialog = ShopBuyDialog(
                this, true, false, 1,
                goodDetailBean!!.prodForm, prodProp!!, skuList!!, defaultCheckProList,
                totalStocks, 0, item.prodCount,
                {
                    // Sends the skuId and skuAmount last reported by the dialog's selection
                    // callback, together with the basketId saved when the specification area was
                    // tapped; the operate observer then reloads the list.
                    goodDetailBean?.let { value ->
                        mViewModel.shopCartOperate(
                            value.prodId,
                            skuId!!,
                            value.shopId.toString(),
                            skuAmount,
                            basketId!!,
                            item.checked
                        )
                    }
                }, {

                }, { _, skuAmount, parPrice, skuId, image, sharePic, properties ->
                    this.skuId = skuId
                    //当前选中的数量
                    this.skuAmount = skuAmount
                })

            buyDialog!!.show()
        }

        // Deletion reloads the list so the removed rows disappear and the totals are rebuilt.
        mViewModel.deleteCartLiveData.observe(this) {
            CommonToastUtils.showToast("删除成功")
            loadData()
        }

        // Any successful cart change reloads the whole list, so the local edits made before the
        // request are replaced by the server's data.
        mViewModel.shopCartOperateData.observe(this) {
            loadData()
        }
    }

    /**
     * Entering manage mode unchecks every row locally without telling the server; leaving it
     * reloads from the server, which brings the server's checked states back. Both ways reset the
     * totals and the all-select state.
     */
    fun toManage(isManager: Boolean) {
        isManage = isManager
        mAdapter.isManage(isManage)
        mAdapter.notifyDataSetChanged()
        if (isManager) {
            mAdapter.data.forEach {
                it.checked = 0
            }
            binding.rlSearch.visibility = View.INVISIBLE
            binding.tvManage.text = "退出管理"
            binding.tvSettlementAndDelete.text = "删除"
            binding.tvSettlementAndDelete.setBackgroundResource(R.drawable.shape_renew_view_21_two)
            binding.tvTotal.visibility = View.GONE
            binding.tvTotalPrice.visibility = View.GONE
            binding.llReward.visibility = View.GONE
        } else {
            binding.rlSearch.visibility = View.VISIBLE
            loadData()
            binding.tvManage.text = "管理"
            binding.tvSettlementAndDelete.text = "去结算"
            binding.tvSettlementAndDelete.setBackgroundResource(R.drawable.shape_renew_view_21)
            binding.tvTotal.visibility = View.VISIBLE
            binding.tvTotalPrice.visibility = View.VISIBLE
            binding.llReward.visibility = View.VISIBLE
        }
        clearPriceAndReward()
        isAllCheck = false
        binding.ivAllSelected.isSelected = false
    }

    /**
     * Properties have the form "name:value;name:value". Only the text after each first colon is
     * kept, so "color:red;size:L" gives ["red", "L"]. Empty properties (no specifications) give
     * none; a pair without ':' throws IndexOutOfBoundsException. The sku's id also becomes the
     * default skuId for the buy dialog.
     */
    private fun getDefaultSpecifications(bean: CartGoodBean.Sku) {
        // Cleared first so values from a previously used row do not carry over.
        defaultCheckProList.clear()
        skuId = bean.skuId
        if (bean.properties.contains(";")) {
            val split: List<String> = bean.properties.split(";")
            split.forEach {
                val string = it.split(":")[1]
                defaultCheckProList.add(string)
            }
        } else if (bean.properties.isNotEmpty()) {
            val string = bean.properties.split(":")[1]
            defaultCheckProList.add(string)
        }
    }

    /**
     * Empty-state view that the adapter shows when the cart has no rows.
     */
    override fun getNoneView(): View {
        val view: View = LayoutInflater.from(this).inflate(R.layout.view_none_data, null)
        val tv: TextView = view.findViewById(R.id.tv_hint)
        tv.text = "暂无商品"
        return view
    }

}
