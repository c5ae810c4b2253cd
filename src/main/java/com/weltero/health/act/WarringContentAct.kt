/*
 * Shows a single warning entry passed as a serializable "bean" extra, using its type as the title
 * and its content rendered from HTML.
 */
package com.weltero.health.act

import android.text.Html
import android.widget.LinearLayout
import com.weltero.base.act.IBaseAct
import com.weltero.health.databinding.ActWarringContentBinding
import com.weltero.network.model.WarringBean

/**
 * 预警内容显示
 *
 */
class WarringContentAct : IBaseAct() {

    val binding: ActWarringContentBinding by lazy { ActWarringContentBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        val extras = intent.extras
        if (extras != null) {
            // When extras exist, a WarringBean.Disease must be stored under "bean"; otherwise this
            // non-null cast fails.
            val bean = extras.getSerializable("bean") as WarringBean.Disease
            binding.title.mTvTitle.text = bean.type
            // Html.fromHtml turns the markup into styled text for the TextView.
            binding.mContent.text = Html.fromHtml(bean.content)
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { v -> finish() }
    }
}
