/*
 * Static screen with a back button and a fixed title that explains how to get a redemption code.
 * isDarkBar is set in initData so it is already in place when initView calls statusBar.
 */
package com.weltero.health.act

import android.view.View
import com.weltero.base.act.IBaseAct
import com.weltero.health.databinding.ActNsuanHowOpenBinding

class NSuanHowOpenAct : IBaseAct() {

    val binding: ActNsuanHowOpenBinding by lazy {
        ActNsuanHowOpenBinding.inflate(
            layoutInflater
        )
    }

    private var url = ""
    private var titleName = "如何获取兑换码"


    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        //进来就立刻设置黑色状态栏
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // titleName is not reassigned anywhere in this class, so the title always shows its
        // default text.
        binding.title.mTvTitle.text = titleName
    }
}
