/*
 * Shows one goods order that arrives as JSON in the "data" intent extra. initData decodes it into
 * a CancerGoodsBean, fills the header (image, title, price), and builds orderListData as
 * label/value rows for payment type, order number and times. The rows also include a total for
 * ordinary paid orders and a password row for subject "8". initAdapter gives that same list
 * instance to OrderDetailAdapter and copies a row's value when its tv_copy view is tapped. For
 * subject "8" orders that are not yet exchanged, a button passes the code as "password" to the
 * activation route.
 */
package com.weltero.health.act

import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.OrderDetailAdapter
import com.weltero.health.databinding.ActOrderDetailBinding
import com.weltero.health.vm.PayCancerVm
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.ServerOrderDetailBean

class OrderDetailAct : BaseListAct<PayCancerVm>() {

    val binding by lazy { ActOrderDetailBinding.inflate(layoutInflater) }

    private val mAdapter by lazy {
        OrderDetailAdapter()
    }
    private val orderListData: MutableList<ServerOrderDetailBean> = mutableListOf()
    private var data: CancerGoodsBean? = null

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        val cur_data = intent.getStringExtra("data")
        // A null or empty extra leaves data null, so no header is set and no rows are built.
        if (!TextUtils.isEmpty(cur_data)) {
            data = GsonUtils.fromJson(cur_data, CancerGoodsBean::class.java)
            data?.let { it ->
                orderListData.clear()
                // With no image URL, the fallback image depends on whether subject is "8".
                if (TextUtils.isEmpty(it.goodsImageUrl)) {
                    if (it.subject == "8") {
                        binding.tvGoodsIms.setImage(
                            baseContext,
                            "https://media.example/assets/202403/01/17092855451568.png",
                        )
                    } else {
                        binding.tvGoodsIms.setImage(
                            baseContext,
                            "https://media.example/assets/app/xuefei.png",
                        )
                    }
                } else {
                    binding.tvGoodsIms.setImage(
                        baseContext,
                        it.goodsImageUrl,
                    )
                }
                binding.tvTitle.text = it.goodsName
                val isExchange = it.payChannel.equals("EXCHANGE_CODE")
                // Exchange-code orders hide the price entirely, though its text is still set
                // below.
                if (isExchange) {
                    binding.tvPrice.visibility = View.GONE
                } else {
                    binding.tvPrice.visibility = View.VISIBLE
                }
                if (it.payChannel == "INTEGRAL") {
                    binding.tvPrice.text = "${it.price?.toInt()}积分"
                } else {
                    binding.tvPrice.text = "\u00A5${it.price}"
                }
                // The total row is added only for orders that are neither exchange-code nor
                // subject "8".
                if (!isExchange && it.subject != "8") {
                    if (it.payChannel == "INTEGRAL") {
                        val bean = ServerOrderDetailBean("商品总积分：", "${it.price?.toInt()}")
                        orderListData.add(bean)
                    } else {
                        val bean = ServerOrderDetailBean("商品总价：", "\u00A5${it.price}")
                        orderListData.add(bean)
                    }
                }
                // A payChannel outside the listed cases leaves channel empty, but the payment-type
                // row is still added.
                var channel = ""
                when (it.payChannel) {
                    "ALIPAY_APP" -> {
                        channel = "支付宝"
                    }
                    "WEIXIN_APP" -> {
                        channel = "微信"
                    }
                    "EXPERIENCE" -> {
                        channel = "免费试用"
                    }

                    "EXCHANGE_CODE" -> {
                        // The exchange code is shown in parentheses, with "--" when it is null or
                        // empty.
                        channel =
                            "兑换码" + "(${if (!TextUtils.isEmpty(it.exchangeCode)) it.exchangeCode else "--"}" + ")"
                    }

                    "INTEGRAL" -> {
                        channel = "积分兑换"
                    }
                }
                orderListData.add(ServerOrderDetailBean("支付类型：", channel))

                if (it.subject == "8") {
                    // This row carries two flags, true and whether isExchange equals 1, which
                    // OrderDetailAdapter reads for this row.
                    orderListData.add(
                        ServerOrderDetailBean(
                            "密码：",
                            "${it.exchangeCode}",
                            true,
                            it.isExchange == 1
                        )
                    )

                }
                // String templates render a null orderNo, payTime or createTime as "null" rather
                // than leaving the value blank.
                orderListData.add(ServerOrderDetailBean("订单编号：", "${it.orderNo}"))

                orderListData.add(ServerOrderDetailBean("支付时间：", "${it.payTime}"))
                orderListData.add(ServerOrderDetailBean("成交时间：", "${it.createTime}"))

                // The exchange button appears only when subject is "8" and isExchange is exactly
                // 0. Any other value hides it.
                if (it.subject == "8" && it.isExchange == 0) {
                    binding.tvGoExchange.visibility = View.VISIBLE
                    // The lambda parameter is ignored. The listener reads exchangeCode from the
                    // captured order bean.
                    binding.tvGoExchange.setOnClickListener { _ ->
                        bundle.clear()
                        bundle.putString("password", it.exchangeCode)
                        RouteManager.goAct("/health/com/weltero/health/act/ThirdClassOneCardActiveAct", bundle)
                    }
                } else {
                    binding.tvGoExchange.visibility = View.GONE
                }
            }
        }

    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "订单详情"
        binding.title.mIvBack.setOnClickListener { finish() }

        // The same view model request is issued again by loadData.
        mViewModel.getEstimateRecord()
    }

    override fun initAdapter() {
        binding.rvOrderList.layoutManager = LinearLayoutManager(this)
        binding.rvOrderList.adapter = mAdapter

        // The adapter receives orderListData itself rather than a copy, so it shows the rows
        // initData adds to that list.
        mAdapter.setNewInstance(orderListData)

        // Registering tv_copy is what lets the child-click listener below receive taps on that
        // view.
        mAdapter.addChildClickViewIds(R.id.tv_copy)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ServerOrderDetailBean
            when (view.id) {
                R.id.tv_copy -> {
                    val activity = this
                    val clipboardManager = activity.getSystemService(CLIPBOARD_SERVICE)
                    // Only the row's value goes to the clipboard, not its label.
                    val clipData: ClipData = ClipData.newPlainText("label", bean.value)
                    (clipboardManager as ClipboardManager).setPrimaryClip(clipData)
                    CommonToastUtils.showToast("复制成功")
                }
            }

        }

    }

    override fun liveObserver() {
    }

    override fun loadData() {
        mViewModel.getEstimateRecord()
    }


}
