/*
 * Loads the organisation's questionnaires and builds one or two self-test pages from them, with
 * tabs shown only when there is a second page. initView starts the request, and the LiveData
 * observer stores the result in bean before it builds the tabs and pager. Page 1 always uses
 * selfTest, and page 2 uses psychologicalAssessment only when that list is non-empty. Tab taps set
 * the pager item, and page swipes select the tab at the same position.
 */
package com.weltero.health.act

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.health.R
import com.weltero.health.databinding.ActHealthSelfTestingTabBinding
import com.weltero.health.fragment.HealthSelfTestingFrag
import com.weltero.health.vm.HealthSelfTestingVm
import com.weltero.health.weight.vp2.MyVpAdapter
import com.weltero.network.model.QuestionListBean

class HealthSelfTestingTabAct : BaseVmAct<HealthSelfTestingVm>() {

    private val binding: ActHealthSelfTestingTabBinding by lazy {
        ActHealthSelfTestingTabBinding.inflate(layoutInflater)
    }

    private val tabContentList: Array<String> by lazy {
        resources.getStringArray(R.array.health_self_testing_tab)
    }

    private var userId: String? = ""
    private var sex: String? = ""
    private var userName: String? = ""

    /**
     * Pages are appended in order, so index 0 is the self-test page and index 1 is the assessment
     * page when it exists.
     */
    private var listFrag = arrayListOf<Fragment>()

    private var bean: QuestionListBean? = null

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        sex = intent.getStringExtra("sex")
        userName = intent.getStringExtra("userName")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "健康自测"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // The reply arrives through questionListLiveData, which drives initTab and initVp2.
        mViewModel.getOrgQuestionnaireList()
    }

    private fun initTab() {
        // Tabs are created only when the observer has just made the tab bar visible, that is when
        // psychologicalAssessment is non-empty, and the labels come from the string array.
        if (binding.xTablayout.visibility == View.VISIBLE) {
            tabContentList.forEach {
                val xTab: XTabLayout.Tab = binding.xTablayout.newTab()
                xTab.text = it
                binding.xTablayout.addTab(xTab)
            }
            binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayout.Tab) {
                    binding.mVp2.currentItem = tab.position
                }

                override fun onTabUnselected(tab: XTabLayout.Tab) {

                }

                override fun onTabReselected(tab: XTabLayout.Tab) {

                }
            })
        }
    }

    private fun initVp2() {
        // Throws if bean or its selfTest is null, so this must run only after the observer has set
        // bean.
        listFrag.add(
            HealthSelfTestingFrag.newInstance(
                1,
                userId,
                sex,
                userName,
                bean?.selfTest!!
            )
        )
        // An empty assessment list gives a single page, which matches the hidden tab bar.
        if (bean?.psychologicalAssessment!!.isNotEmpty()) {
            listFrag.add(
                HealthSelfTestingFrag.newInstance(
                    2,
                    userId,
                    sex,
                    userName,
                    bean?.psychologicalAssessment!!
                )
            )
        }
        binding.mVp2.adapter = MyVpAdapter(listFrag, this)
        binding.mVp2.offscreenPageLimit = 1
        binding.mVp2.currentItem = 0
        binding.mVp2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(position: Int) {
                // Throws if no tab exists at this position.
                binding.xTablayout.getTabAt(position)!!.select()
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    override fun liveObserver() {
        mViewModel.questionListLiveData.observe(this@HealthSelfTestingTabAct) {
            bean = it.data
            // Visibility must be set before initTab, because initTab checks it to decide whether
            // to add tabs.
            binding.xTablayout.visibility = if (it.data.psychologicalAssessment.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            initTab()
            initVp2()
        }
    }
}
