/*
 * Collects a high and low blood pressure reading, checks both, and sends them to
 * createStudyRecord. When recordStudyLive emits, the returned string is shown as a toast and both
 * fields are cleared for the next entry. Other buttons route to the notice screen and the study
 * record screen.
 */
package com.weltero.health.act

import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.databinding.ActBloodStudyBinding
import com.weltero.health.vm.BloodCalibrationVm

class BloodStudyAct : BaseVmAct<BloodCalibrationVm>() {
    val binding by lazy { ActBloodStudyBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout = binding.root

    /**
     * Shows hours and minutes but not seconds; the selection callback is empty.
     */
    val timSelect by lazy {
        TimeSelect(this) {

        }.apply {
            showHour = true
            showMin = true
            showSec = false

        }

    }

    override fun liveObserver() {
        mViewModel.recordStudyLive.observe(this) {
            // The emitted data is cast to String and shown as the result message.
            CommonToastUtils.showToast(it.data as String)
            binding.edHighXy.text.clear()
            binding.edLowXy.text.clear()
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "血压学习"
        binding.mTip.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/BloodStudyNeedKnowAct")
        }
        binding.tvStudyRecord.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/study_record")
        }


        binding.tvBindDeviceImdiatly.setOnClickListener {
            val highXy = binding.edHighXy.text.toString().trim()
            if (highXy.isEmpty()) {
                CommonToastUtils.showToast("请输入您测量的高压数据")
                return@setOnClickListener
            }


            val lowXy = binding.edLowXy.text.toString().trim()
            if (lowXy.isEmpty()) {
                CommonToastUtils.showToast("请输入您测量的低压数据")
                return@setOnClickListener
            }
            val heightXyNum=highXy.toInt()
            val lowXyNum=lowXy.toInt()
            // Accepts a high value from 71 to 259 and a low value from 41 to 149, with low not
            // above high. For example, 120/80 passes, 70/50 fails because high is at most 70, and
            // 100/110 fails because low exceeds high.
            if (heightXyNum<=70||heightXyNum>=260||lowXyNum<=40||lowXyNum>=150||lowXyNum>heightXyNum){
                CommonToastUtils.showToast("您输入的信息有误，请重新输入有效值")
                return@setOnClickListener
            }



            mViewModel.createStudyRecord(highXy.toInt(),lowXy.toInt())
        }
    }

}
