/*
 * Shows the points rule screen: it sets the title bar and back arrow, then loads a single remote
 * rule image with the setImage extension. liveObserver registers no observers.
 */
package com.weltero.mime.act

import android.view.View
import com.weltero.base.act.BaseVmAct
import com.weltero.common.setImage
import com.weltero.mime.R
import com.weltero.mime.databinding.ActScoreDetailBinding
import com.weltero.mime.vm.ScoreRuleVm

class ScoreRuleAct : BaseVmAct<ScoreRuleVm>() {

    val binding by lazy { ActScoreDetailBinding.inflate(layoutInflater) }
    override fun setLayout(): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.score_rule)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        // The image is fetched by URL while the view is set up, so showing it needs network
        // access.
        binding.ivIntegralRule.setImage(this, "https://minioapi.example/app/jfgz.jpg")
    }

    override fun liveObserver() {
    }


}
