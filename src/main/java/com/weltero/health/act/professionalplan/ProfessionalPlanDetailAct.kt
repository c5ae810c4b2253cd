/*
 * Shows one professional plan: a header with its status, time rows and condition tags, above two
 * tabbed pages held in a ViewPager2. The plan id, userId and proType come from the intent in
 * initData. initView then builds the tabs, creates the two fragments with those values and asks
 * the view model for the detail. Each detail result fills the header and is pushed into both
 * fragments. The start-execute and finish results each trigger a fresh detail request, so the
 * screen follows the new status.
 */
package com.weltero.health.act.professionalplan

import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.professionalplan.adapter.ConditioningTagAdapter
import com.weltero.health.databinding.ActProfessionalPlanDetailBinding
import com.weltero.health.vm.ProfessionalPlanVm
import com.weltero.network.model.ProfessionalPlanDetailBean

class ProfessionalPlanDetailAct : BaseVmAct<ProfessionalPlanVm>() {
    val binding by lazy { ActProfessionalPlanDetailBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Page fragments by fixed position: index 0 is the plan detail page and index 1 is the
     * execution data page. liveObserver casts by these indices, so the order must stay.
     */
    private val mFragments = ArrayList<Fragment>()
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * One tab per title, in the same order as mFragments.
     */
    private val mTitles =
        arrayOf<String>("计划详情", "执行数据")


    private var id = ""
    private var status = 0
    private var userId = ""
    private var proType = ""
    private var phone = ""

    override fun initData() {
        super.initData()
        // The launching intent must carry id, userId and proType as strings; a missing extra
        // throws at the !! operator.
        id = intent.getStringExtra("id")!!
        userId = intent.getStringExtra("userId")!!
        proType = intent.getStringExtra("proType")!!
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)

        binding.title.mTvTitle.text = "服务计划"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        // initTab passes mFragments to VpAdapter while it is still empty; initFragment fills it
        // right after.
        initTab()
        initFragment()

        requestDetail(id)
    }

    private fun requestDetail(id: String) {
        mViewModel.professionalDetail(id)
    }

    private fun initTab() {
        mTabEntities.clear()
        for (title in mTitles) {
            // The selected and unselected icons are the same drawable.
            mTabEntities.add(TabEntity(title, R.drawable.core_delete_icon, R.drawable.core_delete_icon))
        }
        binding.commonTabLayout.setTabData(mTabEntities)

        // Tab clicks move the pager, and the page callback below moves the tab back, so both stay
        // on the same index.
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                binding.mViewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })

        binding.mViewPager.adapter = VpAdapter(mFragments, this)
        binding.mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.commonTabLayout.currentTab = position
            }
        })

        // With only two pages, this limit keeps both page fragments created while the other one is
        // showing.
        binding.mViewPager.offscreenPageLimit = 3
        // Swiping is off, so pages change only through the tab layout.
        binding.mViewPager.isUserInputEnabled = false
        binding.commonTabLayout.currentTab = 0
    }

    private fun initFragment() {
        mFragments.clear()

        // Both pages get the plan id; the execution page also gets proType and userId.
        mFragments.add(0, ProfessionalPlanDetailFrag.newInstance(id))
        mFragments.add(1,ProfessionalPlanExecDataFrag.newInstance(id,proType,userId))

    }

    private var professionalPlanDetailBean: ProfessionalPlanDetailBean? = null
    override fun liveObserver() {
        // Each result replaces the stored detail, redraws the header and hands the same bean to
        // both pages.
        mViewModel.professionalDetailLiveData.observe(this) {
            professionalPlanDetailBean = it.data
            setPlanInfo(it.data)
            phone = it.data.phone
            status = it.data.status
            (mFragments[0] as ProfessionalPlanDetailFrag).setDetail(it.data)
            (mFragments[1] as ProfessionalPlanExecDataFrag).setDetail(it.data)
        }
        // After the plan is started or finished, the detail is reloaded so the header and pages
        // show the new status.
        mViewModel.startPlanExecuteLiveData.observe(this){
            mViewModel.professionalDetail(id)
        }
        mViewModel.finishProfessionalLiveData.observe(this){
            mViewModel.professionalDetail(id)
        }
    }

    private fun setPlanInfo(bean: ProfessionalPlanDetailBean) {
        binding.realFinishTime.text = "实际完成时间：${bean.finishTime}"
        binding.realStartTime.text = "实际开始时间：${bean.execTime}"
        binding.planExecuteTime.text = "计划执行时间：${bean.startTime}至${bean.endTime}"
        binding.tvNameAndPlan.text = "${bean.name}"
        // All three time rows are hidden first, then the status branch shows the ones that apply.
        // A status other than 0, 1 or 2 leaves them all hidden and keeps the previous status text
        // and color.
        binding.realFinishTime.visibility = View.GONE
        binding.realStartTime.visibility = View.GONE
        binding.planExecuteTime.visibility = View.GONE
        val mState = binding.mState

        when (bean.status) {
            0 -> {
                binding.planExecuteTime.visibility = View.VISIBLE
                mState.text = "待执行"
                mState.setTextColor(ContextCompat.getColor(mState.context,R.color.col_96D))
            }
            // Status 1 adds the actual start time to the planned window.
            1 -> {
                binding.planExecuteTime.visibility = View.VISIBLE
                binding.realStartTime.visibility = View.VISIBLE
                mState.text = "执行中"
                mState.setTextColor(ContextCompat.getColor(mState.context,R.color.col_96D))
            }

            // Status 2 shows all three rows, including the actual finish time.
            2 -> {
                binding.planExecuteTime.visibility = View.VISIBLE
                binding.realStartTime.visibility = View.VISIBLE
                binding.realFinishTime.visibility = View.VISIBLE
                mState.text = "已完成"
                mState.setTextColor(ContextCompat.getColor(mState.context,R.color.col_9BDd))
            }
        }
        // proType is a comma-separated list of codes. For example "1,3" splits to ["1","3"] and
        // shows tvXueTangTag and tvTiZhiTag; unknown codes and an empty string match no branch.
        // Tags are only made visible here, never hidden.
        val proType = bean.proType.split(",")
        for(item in proType){
            when(item){
                "1"->{
                    binding.tvXueTangTag.visibility = View.VISIBLE
                }
                "2"->{
                    binding.tvXueYaTag.visibility = View.VISIBLE
                }
                "3"->{
                    binding.tvTiZhiTag.visibility = View.VISIBLE
                }
                "4"->{
                    binding.tvniaoSuanTag.visibility = View.VISIBLE
                }
                "5"->{
                    binding.tvXueZhiTag.visibility = View.VISIBLE
                }
            }
        }

        // A new flex layout manager and adapter are attached on every call, and typeList replaces
        // whatever the tag list showed before. Items run in a row from the start edge.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW // 主轴方向
        layoutManager.justifyContent = JustifyContent.FLEX_START //子项在主轴方向上如何布局。
        binding.rvTagList.layoutManager = layoutManager
        val adapter = ConditioningTagAdapter()
        binding.rvTagList.adapter = adapter
        adapter.setNewInstance(bean.typeList)
    }


}
