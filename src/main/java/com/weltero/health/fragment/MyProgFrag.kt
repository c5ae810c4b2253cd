/*
 * Shows the name of the user's first programme from the view model and links to the programme
 * history screen.
 */
package com.weltero.health.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonUtils
import com.weltero.health.databinding.FragProgrammeBinding
import com.weltero.health.vm.MyProgVm

class MyProgFrag : BaseVmFrag<MyProgVm>() {
    val binding by lazy { FragProgrammeBinding.inflate(layoutInflater) }

    override fun setLayout(): ConstraintLayout = binding.root

    override fun initView() {
        super.initView()
        binding.mTvHistory.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/ProgrammeHistoryAct")
        }
        // The request is sent only when user info is available; otherwise the content text is left
        // unchanged.
        CommonUtils.getMyUserInfo()?.also {
            mViewModel.getNesProg(it.id.toString())
        }
    }

    override fun setViewModel(): MyProgVm = MyProgVm()

    override fun observer() {
        mViewModel.progLive.observe(this) {
            // An empty result leaves the previous text in place.
            if (!it.data.isEmpty()) {
                binding.mContent.text = it.data[0].prName
            }
        }
    }
}
