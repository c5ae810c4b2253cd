/*
 * Shows the three-way comparison of one symptom category, read from a JSON extra, as new, ongoing
 * and improved lists. initData decodes the extra into resultData, and initView then reads it to
 * fill the headers, the grids and the empty-state texts. That order matters, because if the extra
 * is missing or does not parse, resultData stays null and initView leaves every list section
 * unfilled. The three grids each get their own adapter, so each list keeps separate contents.
 */
package com.weltero.health.act

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.act.BaseVmAct
import com.weltero.health.adapter.HealthSelfInspectionSymptomDetailsAdapter
import com.weltero.health.databinding.ActHealthSelfInspectionSymptomDetailsBinding
import com.weltero.health.vm.HealthSelfTestingVm
import com.weltero.network.model.HealthSelfInspectionDetailsBean.TypeList

class HealthSelfInspectionSymptomDetailsAct : BaseVmAct<HealthSelfTestingVm>() {

    private val binding by lazy {
        ActHealthSelfInspectionSymptomDetailsBinding.inflate(layoutInflater)
    }

    /**
     * mAdapter1, mAdapter2 and mAdapter3 back the add, has and del grids in that order, and each
     * gets data only when its list is non-empty.
     */
    private val mAdapter1 by lazy {
        HealthSelfInspectionSymptomDetailsAdapter()
    }

    private val mAdapter2 by lazy {
        HealthSelfInspectionSymptomDetailsAdapter()
    }

    private val mAdapter3 by lazy {
        HealthSelfInspectionSymptomDetailsAdapter()
    }

    /**
     * Stays null when no "data" extra is present, so every use goes through a null-safe call.
     */
    private var resultData: TypeList? = null

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // The extra is the JSON form of a TypeList, and initData runs before initView reads the
        // result.
        intent.getStringExtra("data")?.let {
            resultData = GsonUtils.fromJson(it, TypeList::class.java)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // The title falls back to an empty string when name is null or empty, and the counts use
        // the list sizes, so a list with 4 entries shows 4 in its header.
        resultData?.apply {
            binding.title.mTvTitle.text = if (TextUtils.isEmpty(name)) "" else name
            binding.tvNewlyIncreasedName.text = "新增${addList.size}项"
            binding.tvNeedToBeImprovedName.text = "待改善${hasList.size}项"
            binding.tvHaveImprovedName.text = "已改善${delList.size}项"
            // A name equal to "症状" gives 3 columns in all three grids, and any other name gives 2.
            binding.rvNewlyIncreasedLabel.layoutManager =
                if (TextUtils.equals(name, "症状")) GridLayoutManager(this@HealthSelfInspectionSymptomDetailsAct, 3)
            else GridLayoutManager(this@HealthSelfInspectionSymptomDetailsAct, 2)
            binding.rvNewlyIncreasedLabel.adapter = mAdapter1
            binding.rvNeedToBeImprovedLabel.layoutManager =
                if (TextUtils.equals(name, "症状")) GridLayoutManager(this@HealthSelfInspectionSymptomDetailsAct, 3)
                else GridLayoutManager(this@HealthSelfInspectionSymptomDetailsAct, 2)
            binding.rvNeedToBeImprovedLabel.adapter = mAdapter2
            binding.rvHaveImprovedLabel.layoutManager =
                if (TextUtils.equals(name, "症状")) GridLayoutManager(this@HealthSelfInspectionSymptomDetailsAct, 3)
                else GridLayoutManager(this@HealthSelfInspectionSymptomDetailsAct, 2)
            binding.rvHaveImprovedLabel.adapter = mAdapter3
            // An empty list leaves its adapter unfilled and adds a second line to the caption
            // instead.
            if (addList.size > 0) {
                mAdapter1.setNewInstance(addList)
                binding.tvNewlyIncreasedContent.text = "最近两次自检表对比后新增的症状"
            } else {
                binding.tvNewlyIncreasedContent.text = "最近两次自检表对比后新增的症状\n暂无"
            }
            if (hasList.size > 0) {
                mAdapter2.setNewInstance(hasList)
                binding.tvNeedToBeImprovedContent.text = "最近两次自检表对比后一直存在的症状，需要特别关注奥"
            } else {
                binding.tvNeedToBeImprovedContent.text = "最近两次自检表对比后一直存在的症状，需要特别关注奥\n暂无"
            }
            if (delList.size > 0) {
                mAdapter3.setNewInstance(delList)
                binding.tvHaveImprovedContent.text = "最近两次自检表对比后已改善的症状"
            } else {
                binding.tvHaveImprovedContent.text = "最近两次自检表对比后已改善的症状\n暂无"
            }
            // Grids with no items are set to GONE, so only the caption shows for that section.
            binding.rvNewlyIncreasedLabel.visibility = if (addList.size > 0) View.VISIBLE else View.GONE
            binding.rvNeedToBeImprovedLabel.visibility = if (hasList.size > 0) View.VISIBLE else View.GONE
            binding.rvHaveImprovedLabel.visibility = if (delList.size > 0) View.VISIBLE else View.GONE
        }
    }

    override fun liveObserver() {

    }
}
