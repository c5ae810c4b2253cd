/*
 * Shows one body-fat label's description, dietary advice and sports advice, taken from the
 * serializable "itemDetail" extra. When the extra is missing, or all three texts are null, a
 * no-data layout replaces the content. Both back controls finish the activity.
 */
package com.weltero.health.act.binddevice

import android.view.View

import com.weltero.base.act.BaseVmAct
import com.weltero.base.vm.BaseVm
import com.weltero.health.databinding.ActBodyFatItemDetailBinding
import com.weltero.network.model.BodyFatBean

/**
 * 体脂项详情
 */
class BodyFatItemDetailAct : BaseVmAct<BaseVm>() {
    private var itemDetail: BodyFatBean.Label? = null

    private val binding by lazy {
        ActBodyFatItemDetailBinding.inflate(layoutInflater)
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing extra yields null, which initView handles by showing the no-data layout.
        itemDetail = intent.getSerializableExtra("itemDetail") as BodyFatBean.Label?
    }

    override fun initView() {
        super.initView()
        statusBar(binding.titleBar.mView)

        binding.titleBar.mIvBack.setOnClickListener {
            finish()
        }
        binding.titleBar.mTvTitle.text = "体脂报告详情"
        if (itemDetail != null) {
            binding.tvDetail.text = itemDetail?.labelContent
            binding.eatDetail.text = itemDetail?.labelDietaryAdvice
            binding.sportDetail.text = itemDetail?.labelSportsAdvice
            // The empty layout appears only when all three texts are null; empty strings keep the
            // content view visible.
            if (itemDetail?.labelContent == null
                && itemDetail?.labelDietaryAdvice == null
                && itemDetail?.labelSportsAdvice == null
            ) {
                binding.llNoDataLayout.visibility = View.VISIBLE
                binding.content.visibility = View.GONE
            }
            // Null or empty advice hides just that field, while labelContent stays visible even
            // when it is empty.
            if (itemDetail?.labelDietaryAdvice.isNullOrEmpty()){
                binding.eatDetail.visibility=View.GONE
            }
            if (itemDetail?.labelSportsAdvice.isNullOrEmpty()){
                binding.sportDetail.visibility=View.GONE
            }
        }
        // Without an item there is nothing to show, so the content is hidden in favour of the
        // no-data layout.
        if (itemDetail == null) {
            binding.llNoDataLayout.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
        }
        binding.tvBack.setOnClickListener {
            finish()
        }
    }

    override fun liveObserver() {
    }
}
