/*
 * Shows one tongue-diagnosis order as three fragment pages in a ViewPager2, with a three-step tab
 * header above them. initData reads the start page and order number from the intent, and initView
 * asks the view model for the order. Each orderInfo emission rebuilds the tabs and the pager,
 * refreshes fragments that are already attached, and jumps to the page that matches the order
 * status. Index order in listFragment (user info, diagnosis info, report) is shared by the tab
 * clicks, the page callback, the casts and the status mapping. RESULT_OK activity results go to
 * the first fragment, and a TongueRefreshEvent closes the screen.
 */
package com.weltero.health.act.tonguediagnosis

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.noober.background.drawable.DrawableCreator
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.SizeUtil
import com.weltero.common.event.TongueRefreshEvent
import com.weltero.health.R
import com.weltero.health.databinding.ActivityTongueDetailBinding
import com.weltero.health.fragment.tongue.TongueDiagnosisInfoFragment
import com.weltero.health.fragment.tongue.TongueReportFragment
import com.weltero.health.fragment.tongue.TongueUserInfoFragment
import com.weltero.health.vm.TongueDiagnosisVm
import com.weltero.network.model.CancerGoodsBean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TongueDetailActivity : BaseVmAct<TongueDiagnosisVm>() {

    /**
     * Inflated on first access; setLayout hands its root to the base class, so that access creates
     * it.
     */
    val binding: ActivityTongueDetailBinding by lazy {
        ActivityTongueDetailBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Starts as the intent's page and is overwritten by the status mapping in liveObserver; the
     * jump posted in initVp2 reads it when it runs.
     */
    var page = 0
    var orderNo: String? = null
    var bean: CancerGoodsBean? = null
    /**
     * Order must stay 0 user info, 1 diagnosis info, 2 report, because clicks, callback positions
     * and casts all rely on these indices.
     */
    val listFragment: MutableList<Fragment> = mutableListOf()
    /**
     * Kept so that a rebuild can unregister the previous callback; otherwise every emission would
     * stack another header-styling callback.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun initData() {
        super.initData()
        // Falls back to 0 when the extra is missing.
        page = intent.getIntExtra("page", 0)
        orderNo = intent.getStringExtra("orderNo")
    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "舌诊详情"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        // Depends on orderNo already set by initData. With no order number no request is made, so
        // the pager never gets an adapter.
        getOrderDetailInfo()
    }


    /**
     * setOnClickListener replaces any earlier listener, so calling this on every emission adds no
     * duplicates.
     */
    private fun initTab() {
        binding.llPhoto.setOnClickListener {
            binding.mVp2.setCurrentItem(0,false)
        }
        binding.llQuestion.setOnClickListener {
            binding.mVp2.setCurrentItem(1,false)
        }
        binding.llReport.setOnClickListener {
            binding.mVp2.setCurrentItem(2,false)
        }
    }

    private fun initVp2() {
        // Cleared so that a repeated emission yields three fresh fragments instead of six.
        listFragment.clear()
        listFragment.add(TongueUserInfoFragment())
        listFragment.add(TongueDiagnosisInfoFragment())
        listFragment.add(TongueReportFragment())

        val vp2Adapter = VpAdapter(listFragment, this)
        binding.mVp2.adapter = vp2Adapter
        // Swiping is off, so tab clicks and code are the only ways to change page.
        binding.mVp2.isUserInputEnabled = false
        // Keeps one neighbouring page on each side alive.
        binding.mVp2.offscreenPageLimit = 1

        //---------------动态图片设置
        val drawableYes = DrawableCreator.Builder()
            .setCornersRadius(SizeUtil.dp2px(this@TongueDetailActivity, 300f))
            .setSolidColor(Color.parseColor("#FFFFFF"))
            .build()

        // The selected step's number gets drawableYes and the other two get drawableNo; both share
        // the same corner radius.
        val drawableNo = DrawableCreator.Builder()
            .setCornersRadius(SizeUtil.dp2px(this@TongueDetailActivity, 300f))
            .setSolidColor(Color.parseColor("#CCCCCC"))
            .build()

        // Removes the callback from an earlier initVp2 run before a new one is added.
        pageChangeCallback?.let { binding.mVp2.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each branch restyles all three tabs, so no styling from the previous page is
                // left behind.
                when (position) {
                    0 -> {
                        binding.llPhoto.setBackgroundResource(R.mipmap.bg_tab_one_checked)
                        binding.llQuestion.setBackgroundResource(R.mipmap.bg_tab_two_unchecked)
                        binding.llReport.setBackgroundResource(R.mipmap.bg_tab_three_unchecked)

                        binding.tvOne.setTextColor(Color.parseColor("#ffffff"))
                        binding.tvTwo.setTextColor(Color.parseColor("#999999"))
                        binding.tvThree.setTextColor(Color.parseColor("#999999"))

                        binding.tvNumOne.text = "1"
                        binding.tvNumOne.background = drawableYes
                        binding.tvNumOne.setTextColor(Color.parseColor("#25C8D0"))

                        // Step labels come from the list size: with three fragments this gives 2,
                        // and tvNumThree gives 3.
                        binding.tvNumTwo.text = (listFragment.size - 1).toString()
                        binding.tvNumTwo.background = drawableNo
                        binding.tvNumTwo.setTextColor(Color.parseColor("#ffffff"))

                        binding.tvNumThree.text = listFragment.size.toString()
                        binding.tvNumThree.setTextColor(Color.parseColor("#ffffff"))
                        binding.tvNumThree.background = drawableNo
                    }

                    1 -> {
                        binding.llPhoto.setBackgroundResource(R.mipmap.bg_tab_one_unchecked)
                        binding.llQuestion.setBackgroundResource(R.mipmap.bg_tab_two_checked)
                        binding.llReport.setBackgroundResource(R.mipmap.bg_tab_three_unchecked)

                        binding.tvOne.setTextColor(Color.parseColor("#999999"))
                        binding.tvTwo.setTextColor(Color.parseColor("#ffffff"))
                        binding.tvThree.setTextColor(Color.parseColor("#999999"))

                        binding.tvNumTwo.text = (listFragment.size - 1).toString()
                        binding.tvNumTwo.background = drawableYes
                        binding.tvNumTwo.setTextColor(Color.parseColor("#25C8D0"))

                        binding.tvNumOne.text = "1"
                        binding.tvNumOne.background = drawableNo
                        binding.tvNumOne.setTextColor(Color.parseColor("#ffffff"))

                        binding.tvNumThree.text = listFragment.size.toString()
                        binding.tvNumThree.background = drawableNo
                        binding.tvNumThree.setTextColor(Color.parseColor("#ffffff"))
                    }

                    2 -> {
                        binding.llPhoto.setBackgroundResource(R.mipmap.bg_tab_one_unchecked)
                        binding.llQuestion.setBackgroundResource(R.mipmap.bg_tab_two_unchecked)
                        binding.llReport.setBackgroundResource(R.mipmap.bg_tab_three_checked)

                        binding.tvOne.setTextColor(Color.parseColor("#999999"))
                        binding.tvTwo.setTextColor(Color.parseColor("#999999"))
                        binding.tvThree.setTextColor(Color.parseColor("#ffffff"))

                        binding.tvNumTwo.text = (listFragment.size - 1).toString()
                        binding.tvNumTwo.background = drawableNo
                        binding.tvNumTwo.setTextColor(Color.parseColor("#ffffff"))

                        binding.tvNumOne.text = "1"
                        binding.tvNumOne.background = drawableNo
                        binding.tvNumOne.setTextColor(Color.parseColor("#ffffff"))

                        binding.tvNumThree.text = listFragment.size.toString()
                        binding.tvNumThree.background = drawableYes
                        binding.tvNumThree.setTextColor(Color.parseColor("#25C8D0"))
                    }
                }
            }
        }
        pageChangeCallback = callback
        binding.mVp2.registerOnPageChangeCallback(callback)


        // Posted so the jump runs after the adapter is set. It reads page when it runs, which is
        // after liveObserver has stored the status-derived page, so it lands on that page.
        binding.mVp2.post {
            binding.mVp2.setCurrentItem(page,false)
        }
    }

    fun getOrderDetailInfo() {
        // A null orderNo skips the request.
        orderNo?.let {
            mViewModel.tongueGetOrderInfo(it)
        }
    }

    override fun liveObserver() {
        // Runs on every emission, so the tabs and pager are rebuilt each time.
        mViewModel.orderInfo.observe(this) {
            bean = it.data

            initTab()
            initVp2()

            // Only fragments that are already attached get initMyView. Each cast matches the
            // fragment type at that index.
            listFragment.forEachIndexed { index, fragment ->
                if (fragment.isAdded){
                    when(index){
                        0 -> {
                            (fragment as TongueUserInfoFragment).initMyView()
                        }

                        1 -> {
                            (fragment as TongueDiagnosisInfoFragment).initMyView()
                        }

                        2 -> {
                            (fragment as TongueReportFragment).initMyView()
                        }
                    }
                }
            }

            // Maps order status to a page: 5 opens the report (2), 3 opens the diagnosis info (1),
            // and any other value opens the user info (0). For example, status 3 selects page 1.
            when (bean!!.status) {
                5 -> {
                    binding.mVp2.setCurrentItem(2,false)
                    // Stored so that the jump posted in initVp2 targets the same page.
                    page =  2
                }

                3 -> {
                    binding.mVp2.setCurrentItem(1,false)
                    page =  1
                }

                else -> {
                    binding.mVp2.setCurrentItem(0,false)
                    page =  0
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK results are forwarded, and only to the fragment at index 0; other
            // results reach only super.
            val fragment = listFragment[0] as TongueUserInfoFragment
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Delivered on the main thread; any TongueRefreshEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun submitEvent(event: TongueRefreshEvent) {
        finish()
    }
}
