/*
 * Shows a static page: setLayout gives the base activity the binding root, initData sets the
 * dark-bar flag, and initView wires the title bar's back button and fixed title.
 */
package com.weltero.health.act

import android.view.View
import com.weltero.base.act.IBaseAct
import com.weltero.health.databinding.ActXzhiHowOpenBinding

class XZhiHowOpenAct : IBaseAct() {
    /**
     * Lazy, so setLayout and initView both use the one binding that is inflated on first access.
     */
    val binding by lazy {
        ActXzhiHowOpenBinding.inflate(layoutInflater)
    }

    private var url: String = ""

    private var titleName: String = "如何获取兑换码"

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        val view: View = binding.title.mView
        statusBar(view)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = titleName
    }
}
