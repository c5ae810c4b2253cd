/*
 * Shows a static screen whose title bar shows titleName, with a back button that closes it.
 */
package com.weltero.health.act

import com.weltero.base.act.IBaseAct
import com.weltero.base.databinding.ActXtangHowOpenBinding

class XTangHowOpenAct : IBaseAct() {
    val binding by lazy { ActXtangHowOpenBinding.inflate(layoutInflater) }
    private var url = ""
    /**
     * Default title text, applied to the title bar in initView.
     */
    private var titleName = "如何获取兑换码"

    override fun setLayout() = binding.root

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        val statusBar = binding.title.mView
        statusBar(statusBar)

        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = titleName
    }

}
