/*
 * Shows one health self-inspection result. initData reads userId and topicId from the launching
 * intent. initView asks the view model for the details of topicId, so it relies on initData having
 * run first. When the LiveData delivers a response with code 0, liveObserver fills the user
 * header, the type tabs and the two symptom lists from the same bean. The tab built from typeList
 * decides which three counters are shown and which type is sent as JSON to the symptom details
 * screen when a counter is clicked.
 */
package com.weltero.health.act

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.androidkun.xtablayout.XTabLayout
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.HealthSelfInspectionDetailsAnalyseAdapter
import com.weltero.health.adapter.HealthSelfInspectionDetailsConditioningAdapter
import com.weltero.health.databinding.ActHealthSelfInspectionDetailsBinding
import com.weltero.health.vm.HealthSelfTestingVm
import com.weltero.network.model.HealthSelfInspectionDetailsBean

class HealthSelfInspectionDetailsAct : BaseVmAct<HealthSelfTestingVm>() {

    private val binding by lazy { ActHealthSelfInspectionDetailsBinding.inflate(layoutInflater) }
    private val analyseAdapter by lazy { HealthSelfInspectionDetailsAnalyseAdapter() }
    private val conditioningAdapter by lazy { HealthSelfInspectionDetailsConditioningAdapter() }
    private var userId: String? = ""
    private var topicId: String? = ""
    /**
     * Indexed by the numeric sex value minus one, so "1" picks tizhi_nan and "2" picks tizhi_nv.
     */
    private val defaultIcon by lazy {
        arrayOf(R.mipmap.tizhi_nan, R.mipmap.tizhi_nv)
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        topicId = intent.getStringExtra("topicId")

    }

    override fun initView() {
        super.initView()
        binding.title.apply {
            mTvTitle.text = "自检结果"
            mIvBack.setOnClickListener { finish() }
        }
        // topicId is null if the intent carried no "topicId" extra, and it is passed to the
        // request as it is.
        mViewModel.healthSelfInspectionDetailsRequest(topicId)

    }

    override fun liveObserver() {
        mViewModel.healthSelfInspectionDetailsData.observe(this) {
            // Any code other than 0 shows a toast with the server message and leaves the screen
            // unfilled.
            if (it.code == 0) {
                it.data.apply {
                    setUserData(this.userInfo)
                    setTabListData(this.typeList)
                    // Both recycler views get their layout manager and adapter only when
                    // symptomList has items, so an empty list leaves them without an adapter. The
                    // same list feeds the six-column conditioning grid and the vertical cause
                    // list.
                    if (this.symptomList.size > 0) {
                        binding.rvConditionningList.layoutManager = GridLayoutManager(this@HealthSelfInspectionDetailsAct, 6)
                        binding.rvConditionningList.adapter = conditioningAdapter
                        conditioningAdapter.setNewInstance(this.symptomList)

                        binding.rvAnalyseCauseList.layoutManager = LinearLayoutManager(this@HealthSelfInspectionDetailsAct)
                        binding.rvAnalyseCauseList.adapter = analyseAdapter
                        analyseAdapter.setNewInstance(this.symptomList)

                    }
                }
            } else {
                CommonToastUtils.showToast("获取自检结果失败：${it.msg}")
            }
        }
    }

    private fun setUserData(
        userInfo: HealthSelfInspectionDetailsBean.UserInfo?
    ) {
        userInfo?.apply {
            this.let {
                binding.civUserImage.setImageUser(this@HealthSelfInspectionDetailsAct, it.avatarUrl, it.sex)
                binding.tvUserName.text = it.userName
                if (!TextUtils.isEmpty(it.sex)) {
                    // Results below zero are clamped to index 0, so "0" → -1 → tizhi_nan, and "2"
                    // → 1 → tizhi_nv.
                    binding.ivUserSex.setImageResource(defaultIcon[if (it.sex.toInt() - 1 < 0) 0 else it.sex.toInt() - 1])
                }
                binding.ivUserSex.visibility = if (!TextUtils.isEmpty(it.sex)) View.VISIBLE else View.GONE
                // Builds a line such as "30岁 | 170cm | 60kg". A separator is added only when an
                // earlier part was written. For example, with age 0, height "170" and weight "60",
                // the result is "170cm | 60kg".
                var buffer = StringBuffer()
                if (userInfo.age != 0) {
                    buffer.append("${it.age}岁")
                }
                if (!TextUtils.isEmpty(userInfo.height)) {
                    if (userInfo.age != 0) {
                        buffer.append(" | ")
                    }
                    buffer.append(it.height + "cm")
                }
                if (!TextUtils.isEmpty(userInfo.weight)) {
                    if (userInfo.age != 0 || !TextUtils.isEmpty(userInfo.height)) {
                        buffer.append(" | ")
                    }
                    buffer.append(it.weight + "kg")
                }
                // An age of 0 counts as missing, like an empty height or weight. The line is
                // hidden only when all three are missing.
                if (userInfo.age == 0 && TextUtils.isEmpty(userInfo.height) && TextUtils.isEmpty(userInfo.weight)) {
                    binding.tvUserMessage.visibility = View.GONE
                } else {
                    binding.tvUserMessage.visibility = View.VISIBLE
                }
                binding.tvUserMessage.text = buffer
            }
        }

    }

    /**
     * Appends one tab per type, labelled as the name with the count on a second line. The early
     * return on an empty list means typeList[0] below always exists.
     */
    private fun setTabListData(typeList: MutableList<HealthSelfInspectionDetailsBean.TypeList>) {
        if (typeList.isEmpty())
            return
        for (list in typeList) {
            val tab = binding.xTablayout.newTab()
            tab.text = list.name + "\n(" + list.count + "项)"
            binding.xTablayout.addTab(tab)
        }
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // The tab position maps directly to an index in typeList because the tabs were
                // added in list order.
                val list = typeList[tab!!.position]
                setSelectData(list)
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }
        })
        // Fills the counters for the first type directly rather than waiting for a selection
        // callback.
        setSelectData(typeList[0])

        // All three counter layouts open the same route with the selected type serialized under
        // "data". The shared bundle is cleared first so keys from an earlier navigation are not
        // carried along.
        binding.llNewItemLayout.setOnClickListener {
            val list = typeList[binding.xTablayout.selectedTabPosition]
            bundle.clear()
            bundle.putString("data", GsonUtils.toJson(list))
            RouteManager.goAct("/health/com/weltero/health/act/HealthSelfInspectionSymptomDetailsAct", bundle);
        }
        binding.llNeedToBeImprovedLayout.setOnClickListener {
            val list = typeList[binding.xTablayout.selectedTabPosition]
            bundle.clear()
            bundle.putString("data", GsonUtils.toJson(list))
            RouteManager.goAct("/health/com/weltero/health/act/HealthSelfInspectionSymptomDetailsAct", bundle);
        }
        binding.llHaveImprovedLayout.setOnClickListener {
            val list = typeList[binding.xTablayout.selectedTabPosition]
            bundle.clear()
            bundle.putString("data", GsonUtils.toJson(list))
            RouteManager.goAct("/health/com/weltero/health/act/HealthSelfInspectionSymptomDetailsAct", bundle);
        }
    }

    /**
     * addList gives the "new" count, hasList the "to be improved" count and delList the "improved"
     * count.
     */
    private fun setSelectData(typeListData: HealthSelfInspectionDetailsBean.TypeList) {
        binding.tvNewItemName.text = "新增" + typeListData.addList.size + "项"
        binding.tvNeedToBeImprovedName.text = "待改善" + typeListData.hasList.size + "项"
        binding.tvHaveImprovedName.text = "已改善" + typeListData.delList.size + "项"
    }
}
