package com.weltero.mime.act

import android.widget.LinearLayout
import com.weltero.base.act.IBaseAct
import com.weltero.health.databinding.ActHealthPlanDetailBinding
import com.weltero.mime.fragment.HealthPlanDetailFrag

/**
 * 计划详情: hosts the plan's detail fragment for the "planId" extra.
 */
class HealthPlanDetailAct : IBaseAct() {
    private val binding by lazy { ActHealthPlanDetailBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout = binding.root

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "计划详情"
        binding.title.mIvBack.setOnClickListener { finish() }
        val planId = intent.getStringExtra("planId")?.toLongOrNull() ?: 0L
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainerView.id, HealthPlanDetailFrag.newInstance(planId))
            .commit()
    }
}
