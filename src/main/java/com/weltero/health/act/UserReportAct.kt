/*
 * Shows a user's report as three fragments (questionnaire, test sheet, assessment report) in a
 * ViewPager2 that is kept in step with a tab bar in both directions. initData reads the order
 * number and a JSON order from the intent. initVp2, called from initView, hands that parsed order
 * to each fragment, so it relies on initData having run first. initView then asks the view model
 * whether booking is allowed, and the answer shows or hides the right title button that opens the
 * blood collection list. An uploadSign result routes to the upload screen with the order number,
 * and activity results are passed on to every fragment.
 */
package com.weltero.health.act

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.arouter.RouteManager
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.adapter.AnswerAdapter
import com.weltero.health.databinding.ActUserReportBinding
import com.weltero.health.fragment.EstimateReportFrag
import com.weltero.health.fragment.QuestionIdFrag
import com.weltero.health.fragment.UploadCheckFrag
import com.weltero.health.vm.PayCancerVm
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.RespBody

/**
 * 用户报告
 */
class UserReportAct : BaseVmAct<PayCancerVm>() {

    /**
     * Inflated lazily on first access; setLayout returns its root, so every view reference below
     * goes through this binding.
     */
    val binding: ActUserReportBinding by lazy { ActUserReportBinding.inflate(layoutInflater) }

    val mAdapter: AnswerAdapter by lazy { AnswerAdapter() }
    /**
     * Fragments in tab order; the same list backs the pager adapter and receives forwarded
     * activity results.
     */
    val listFragment = ArrayList<Fragment>()

    var orderNo:String?="" //订单号

    /**
     * Stays null when the intent has no "order" extra, and is then handed to the fragments as
     * null.
     */
    var order:CancerGoodsBean?=null

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        orderNo = intent.getStringExtra("orderNo")
        val orderStr:String? =intent.getStringExtra("order")
        if (orderStr!=null){
            // Gson turns the order JSON string back into a CancerGoodsBean.
            order=GsonUtils.fromJson(orderStr,CancerGoodsBean::class.java)
        }
    }

    var tabName: Array<String> = arrayOf()
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Tab labels, where index i names listFragment[i].
     */
    private val mTitles = arrayOf("调查问卷", "检验单", "评估报告")



    private fun initVp2() {
        listFragment.add(QuestionIdFrag().newInstance(order))
        listFragment.add(UploadCheckFrag().newInstance(order))
        listFragment.add(EstimateReportFrag().newInstance(order))
        tabName = arrayOf("调查问卷", "检验单", "评估报告")
        // Cleared first so that building the tabs again does not add duplicates.
        mTabEntities.clear()
        for (title in mTitles) {
            // Each tab uses the same system icon for its selected and unselected states.
            mTabEntities.add(
                TabEntity(
                    title,
                    android.R.drawable.ic_delete,
                    android.R.drawable.ic_delete
                )
            )
        }
        // Shown here by default, but the isCanReservationOb observer may hide it once the server
        // answers.
        binding.title.mTvRight.run {
            visibility = View.VISIBLE
            text = "预约采血"
            setTextColor(resources.getColor(R.color.col_8D0))
            setOnClickListener {
                // Cleared so that extras left from an earlier navigation, such as orderNo, are not
                // sent along.
                bundle.clear()
                RouteManager.goAct("/health/com/weltero/health/act/CollectBloodListAct", bundle)
            }

        }

        binding.commonTabLayout.run {
            setTabData(mTabEntities)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Swiping is disabled below, so tab taps are the only way the user changes
                    // pages.
                    binding.commonTabLayout.currentTab = position
                    binding.mVp2.currentItem = position
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
        binding.mVp2.run {
            adapter = VpAdapter(listFragment, this@UserReportAct)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeps the tab highlight matching the page when the page changes in code, for
                    // example currentItem = 1 below.
                    binding.commonTabLayout.currentTab = position
                }
            })
            // Opens on index 1, the test sheet tab. A limit of 2 keeps two pages on each side, so
            // all three fragments stay alive.
            currentItem = 1
            offscreenPageLimit = 2
            this.isUserInputEnabled = false
        }
        // Sets the tab bar to the same starting index as the pager.
        binding.commonTabLayout.currentTab = 1

    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "用户报告"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        initVp2()
        // The answer arrives through isCanReservationOb in liveObserver.
        mViewModel.isCanReservation()
    }

    override fun liveObserver() {
        mViewModel.uploadSign.observe(this) { respBody: RespBody<*> ->
            bundle.clear()
            bundle.putString("orderNo", orderNo)
            RouteManager.goAct("/health/com/weltero/health/act/UploadCheckAct", bundle)
        }
        mViewModel.isCanReservationOb.observe(this) { respBody: RespBody<*> ->
            (respBody.data as String?)?.let {
                // Only "1" shows the booking button and any other string hides it; null data
                // leaves the visibility unchanged.
                when (it) {
                    "1" -> {
                        binding.title.mTvRight.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.title.mTvRight.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment receives every result without regard to request code, so each one must
        // check for its own codes.
        for (fragment in listFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
