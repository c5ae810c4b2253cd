/*
 * Two-tab order screen: an XTabLayout titled from my_order_page_array above a ViewPager holding
 * OrderListFrag and ShoppingOrderPageFrag for the user id from the intent. Selecting a tab moves
 * the pager, and swiping the pager selects the tab. An EventBus subscriber collects order counts,
 * shows their total in the title once both are known, and passes the receive count to the shopping
 * tab. listFrag is lazy and unwraps userId with !!, so it must first be used after initData, and
 * the intent must carry "id".
 */
package com.weltero.health.act

import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.IBaseAct
import com.weltero.base.fragment.IBaseFrag
import com.weltero.common.event.OrderCountEvent
import com.weltero.health.R
import com.weltero.health.databinding.ActMyOrderPageBinding
import com.weltero.health.fragment.OrderListFrag
import com.weltero.health.weight.vp2.MyVpAdapter
import com.weltero.shopping.frag.ShoppingOrderPageFrag
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOrderPageAct : IBaseAct() {

    private val binding: ActMyOrderPageBinding by lazy {
        ActMyOrderPageBinding.inflate(layoutInflater)
    }

    /**
     * Overwritten in initData by the "id" extra, which is null when that extra is absent.
     */
    private var userId: String? = ""

    /**
     * -1 means the count has not arrived yet. Events use the same -1 for fields they do not carry,
     * so those fields leave the stored value unchanged.
     */
    private var serverOrderNum = -1
    private var shopOrderNum = -1
    private var receiveNum = -1

    private var selectIndex: Int = 0

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Runs on the main thread so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderCountEvent(event: OrderCountEvent) {
        if (event.serverOrderNum != -1) {
            serverOrderNum = event.serverOrderNum
        }
        if (event.shopOrderNum != -1) {
            shopOrderNum = event.shopOrderNum
        }
        // The total appears only after both counts have been received at least once. For example,
        // 3 service orders and 5 shop orders give "我的订单(8)".
        if (serverOrderNum != -1 && shopOrderNum != -1) {
            binding.title.mTvTitle.text = "我的订单(${serverOrderNum + shopOrderNum})"
        }
        if (event.receiveNum != -1) {
            // The cast relies on index 1 of listFrag being the ShoppingOrderPageFrag.
            receiveNum = event.receiveNum
            (listFrag[1] as ShoppingOrderPageFrag).receiveNum(receiveNum)
            Log.i("dev_tag", "num:${receiveNum}")
        }
    }

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("id")
        // Defaults to the first page and is applied at the end of initVp2.
        selectIndex = intent.getIntExtra("selectIndex", 0)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "我的订单"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        initTab()
        initVp2()
    }

    /**
     * Each string becomes one tab, and each tab's position is used directly as a pager index.
     */
    private val reportArray by lazy {
        resources.getStringArray(R.array.my_order_page_array)
    }
    private val listFrag: List<IBaseFrag> by lazy {
        listOf(
            OrderListFrag.newInstance(userId!!),
            ShoppingOrderPageFrag.newInstance(userId!!)
        )
    }

    private fun initTab() {

        reportArray.forEach {
            val tab = binding.xTablayout.newTab()
            tab.text = it
            binding.xTablayout.addTab(tab)
        }

        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // The tab position maps straight to a page index.
                binding.mVp2.setCurrentItem(tab!!.position)
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

        })
    }

    private fun initVp2() {
        binding.mVp2.adapter = MyVpAdapter(
            listFrag,
            this@MyOrderPageAct
        )
        // A limit of 3 is above the two pages, so both fragments stay loaded.
        binding.mVp2.offscreenPageLimit = 3
        binding.mVp2.currentItem = 0
        binding.mVp2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // This keeps the tab in step when the user swipes. Selecting the tab then triggers
                // onTabSelected, which sets the same page again.
                binding.xTablayout.getTabAt(position)!!.select()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Setting the page after the listener is attached lets onPageSelected also select the
        // matching tab when selectIndex differs from 0.
        binding.mVp2.currentItem = selectIndex
    }

}
