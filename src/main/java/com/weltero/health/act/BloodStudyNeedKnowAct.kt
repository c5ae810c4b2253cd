/*
 * Shows a fixed notice screen with a title and a back button, and does no data loading.
 */
package com.weltero.health.act

import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.health.databinding.ActBloodStudyNeedknowBinding
import com.weltero.health.vm.BloodCalibrationVm

class BloodStudyNeedKnowAct : BaseVmAct<BloodCalibrationVm>() {
    val binding by lazy { ActBloodStudyNeedknowBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout = binding.root

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "血压学习须知"

    }

    /**
     * Left empty because this screen observes no view model data.
     */
    override fun liveObserver() {

    }
}
