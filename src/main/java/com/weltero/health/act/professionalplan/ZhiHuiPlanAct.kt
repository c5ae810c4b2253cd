/*
 * Landing screen for disease plans. Tapping the first entry asks the view model for the disease
 * feature status, and the observer either opens the introduction screen or explains that the
 * organization has not enabled it.
 */
package com.weltero.health.act.professionalplan

import android.widget.RelativeLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.databinding.ActDiseaseMainBinding
import com.weltero.health.vm.ZhiHuiPlanVm
import com.weltero.network.model.DiseaseStatusBean

/**
 * @description 相关疾病页面
 */
class ZhiHuiPlanAct : BaseVmAct<ZhiHuiPlanVm>() {

    val binding by lazy {
        ActDiseaseMainBinding.inflate(layoutInflater)
    }

    override fun liveObserver() {
        mViewModel.diseaseStatusLiveData.observe(this) {
            // it.data is cast to DiseaseStatusBean. Status 1 routes onward with the activity's
            // bundle; any other value only shows a toast.
            val status = (it.data as DiseaseStatusBean).status
            if (status == 1) {
                RouteManager.goAct("/health/com/weltero/health/act/professionalplan/DiseaseIntroAct", bundle)
            } else {
                CommonToastUtils.showToast("机构暂未开启设置，请联系管理员")
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.rxOne.setOnClickListener {
            mViewModel.getDiseaseStatus()
        }
        binding.rxTwo.setOnClickListener {
            CommonToastUtils.showToast("敬请期待")
        }
        binding.imgBack.setOnClickListener { finish() }
    }

    override fun setLayout(): RelativeLayout = binding.root
}
