/*
 * A fragment that shows five order-list pages in a ViewPager2 under a matching tab strip, with a
 * search box that passes its text to the page on screen. The tab listener and the page callback
 * each select the other's matching position, and both update pageIndex, so tab and page stay in
 * step. initTab has to add the tabs before setUpTabBadge swaps each tab's view for a custom
 * layout. The colour and bold styling and the badge in receiveNum look inside that custom layout.
 */
package com.weltero.shopping.frag

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.fragment.IBaseFrag
import com.weltero.base.vp2.VpAdapter
import com.weltero.shopping.R
import com.weltero.shopping.databinding.FragShoppingOrderPageBinding
import com.weltero.shopping.frag.order.ShoppingOrderListFrag

class ShoppingOrderPageFrag : IBaseFrag() {
    private val binding by lazy {
        FragShoppingOrderPageBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Set from the arguments in initData. listFrag dereferences it with !!, so it must be non-null
     * when listFrag is first read.
     */
    private var userId: String? = ""

    override fun setLayout(): View = binding.root

    companion object {
        fun newInstance(userId: String): ShoppingOrderPageFrag {
            val fragment = ShoppingOrderPageFrag()
            val bundle = Bundle()
            bundle.putString("id", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Tab titles. initTab adds one tab for each entry, and setUpTabBadge looks up an entry for
     * each page, so the array needs at least as many entries as listFrag.
     */
    private val reportArray by lazy {
        resources.getStringArray(R.array.store_order_page_array)
    }
    /**
     * Each page gets a status code as its second argument. The order here must match the tab
     * positions.
     */
    private val listFrag: List<ShoppingOrderListFrag> by lazy {
        listOf(
            ShoppingOrderListFrag.newInstance(userId!!, 0),
            ShoppingOrderListFrag.newInstance(userId!!, 2),
            ShoppingOrderListFrag.newInstance(userId!!, 3),
            ShoppingOrderListFrag.newInstance(userId!!, 8),
            ShoppingOrderListFrag.newInstance(userId!!, 4)
        )
    }

    /**
     * Position of the page on screen. afterTextChanged uses it to choose which page gets the
     * search text.
     */
    private var pageIndex = 0

    /**
     * Shows mReceiveNum on the badge of the tab at position 2 when it is positive, so 3 shows "3",
     * and hides the badge at zero or below. The !! fails if that tab has no custom view with the
     * badge, so call this only after setUpTabBadge.
     */
    fun receiveNum(mReceiveNum: Int) {
        val tabAt = binding.xTablayout.getTabAt(2)
        val tvWeChat = tabAt?.customView?.findViewById<TextView>(R.id.badgeview_target)!!
        if (mReceiveNum > 0){
            tvWeChat.visibility = View.VISIBLE
            tvWeChat.text = mReceiveNum.toString()
        }else{
            tvWeChat.visibility = View.GONE
        }

    }
    override fun initData() {
        super.initData()
        userId = arguments?.getString("id")
    }

    override fun initView() {
        super.initView()
        initTab()
        initVp2()

        binding.etShoppingSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the current page gets the text. Switching pages later does not send the text
            // again.
            override fun afterTextChanged(s: Editable?) {
                listFrag[pageIndex].textChange(s.toString())
            }

        })
        setUpTabBadge()
    }


    private fun setUpTabBadge() {
        for (i in listFrag.indices) {
            val tabAt = binding.xTablayout.getTabAt(i)
            var tabView = tabAt!!.customView
            // 防止TabView被重复添加
            if (tabView != null) {
                val parent = tabView.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(tabView)
                }
            }

            // The inflate call passes a null parent, so the view is attached only when it is set
            // as the tab's customView.
            tabView = layoutInflater.inflate(R.layout.tab_layout_item, null)
            val tabTv = tabView.findViewById<TextView>(R.id.textview)
            tabTv.text = reportArray[i]
            tabAt.customView = tabView

        }
        // Tab 0 was selected when it was added, before the listener and the custom views existed,
        // so its selected styling is applied here. findViewById on the strip's first child returns
        // tab 0's TextView.
        val tab1Tv = binding.xTablayout[0].findViewById<TextView>(R.id.textview)
            tab1Tv?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_8D0))
            tab1Tv?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    private fun initTab() {
        for (it in reportArray.indices) {
            val tab = binding.xTablayout.newTab()
            tab.text = reportArray[it]
            binding.xTablayout.addTab(tab)
        }
        binding.xTablayout.setOnTabSelectedListener(object :
            XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Moving the pager fires onPageSelected, which selects this same tab again.
                binding.mVp2.currentItem = tab!!.position
                pageIndex = tab.position
                val tabTv = tab.customView?.findViewById<TextView>(R.id.textview)
                tabTv?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_8D0))
                tabTv?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
                val tabTv = tab?.customView?.findViewById<TextView>(R.id.textview)
                tabTv?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_C7C))
                tabTv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

        })
    }

    private fun initVp2() {
        binding.mVp2.adapter = VpAdapter(listFrag, requireActivity())
        // A limit equal to the page count keeps every page alive.
        binding.mVp2.offscreenPageLimit = listFrag.size
        binding.mVp2.currentItem = 0
        binding.mVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tab = binding.xTablayout.getTabAt(position)
                // Selecting the tab runs onTabSelected, which sets currentItem to this same
                // position.
                tab!!.select()
                pageIndex = position
                // Each page returns to its first page and reloads every time it is shown.
                listFrag[pageIndex].firstPage()
                listFrag[pageIndex].refresh()
            }
        })

    }
}
