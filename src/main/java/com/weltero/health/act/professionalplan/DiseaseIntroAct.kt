/*
 * Shows a plan introduction image. initView sets up the title bar and buttons and then asks
 * ZhiHuiPlanVm for intro info with the argument "1". The introduceLive observer turns the returned
 * data into an image URL and loads it into imgIntro. Both the title-right button and the test
 * button pass the activity's bundle unchanged to the list screen and the submit screen.
 */
package com.weltero.health.act.professionalplan

import android.view.View
import android.widget.RelativeLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.getImageUrl
import com.weltero.common.setImage
import com.weltero.health.databinding.ActDiseaseIntroBinding
import com.weltero.health.vm.ZhiHuiPlanVm

class DiseaseIntroAct : BaseVmAct<ZhiHuiPlanVm>() {

    private val binding by lazy { ActDiseaseIntroBinding.inflate(layoutInflater) }
    override fun setLayout(): RelativeLayout = binding.root

    override fun liveObserver() {
        mViewModel.introduceLive.observe(this) {
           binding.imgIntro.setImage(binding.imgIntro.context, getImageUrl(it.data.toString()))
        }
    }
    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)
        binding.title.mTvTitle.text="方案详情"
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvRight.text="测评记录"
        binding.title.mTvRight.visibility=View.VISIBLE
        binding.title.mTvRight.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/professionalplan/DiseaseListAct", bundle)
        }
        binding.btnTest.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/professionalplan/SubmitDiseaseAct", bundle)
        }
        // The request is sent after the listeners are bound, and its result reaches the screen
        // only through the introduceLive observer set up in liveObserver.
        mViewModel.getZhiHuiIntroduceInfo("1")
    }
}
