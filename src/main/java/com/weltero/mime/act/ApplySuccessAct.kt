/*
 * Confirms a submitted appointment: the title is fixed, and both the back arrow and the return
 * button just close the screen.
 */
package com.weltero.mime.act

import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vm.BaseVm
import com.weltero.mime.databinding.ActApplySuccessBinding

class ApplySuccessAct:BaseVmAct<BaseVm>() {
    val binding by lazy { ActApplySuccessBinding.inflate(layoutInflater) }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "预约已提交"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvReturn.setOnClickListener {
            finish()
        }
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Empty: nothing from the ViewModel is observed on this screen.
     */
    override fun liveObserver() {

    }

}
