/*
 * Publicity screen that reads a user id and a title from its launching intent and shows that title
 * in its header with a back button.
 */
package com.weltero.health.act.healthinterest

import android.view.View

import com.weltero.base.act.BaseVmAct
import com.weltero.health.databinding.ActMutualAidPublicityBinding
import com.weltero.health.vm.RightsAndinterestsVm

class MutualAidPublicityAct : BaseVmAct<RightsAndinterestsVm>() {

    private val binding by lazy { ActMutualAidPublicityBinding.inflate(layoutInflater) }

    private var userId: String? = ""
    private var titleStr: String? = ""

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        // getStringExtra returns null when the extra is absent, and the header then shows no text.
        titleStr = intent.getStringExtra("titleStr")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = titleStr
        binding.title.mIvBack.setOnClickListener { finish() }
    }

    override fun liveObserver() {
    }
}
