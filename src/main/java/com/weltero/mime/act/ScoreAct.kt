/*
 * Shows the points detail page: a ViewPager2 with swiping turned off holds one ScoreDetailFrag,
 * and the total shown above it is written through setAllScore. The rule tab is hidden but still
 * opens the rule screen by route when clicked. The detail tab keeps the selected state and the
 * pager index in step.
 */
package com.weltero.mime.act

import android.view.View
import android.widget.LinearLayout
import com.weltero.base.act.IBaseAct
import com.weltero.base.fragment.IBaseFrag
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.mime.databinding.ActScoreBinding
import com.weltero.mime.fragment.ScoreDetailFrag
import com.weltero.mime.weight.WebViewDialog

class ScoreAct: IBaseAct() {
    val binding by lazy { ActScoreBinding.inflate(layoutInflater) }
    /**
     * Holds a single page, so the only valid pager index is 0.
     */
    private val listFrag: List<IBaseFrag> by lazy { arrayListOf<IBaseFrag>(ScoreDetailFrag()) }
    private val jfRuleStatus by lazy {
        MMkvHelper.getInt("jfRuleStatus")
    }
    val tipDialog by lazy { WebViewDialog(this, "file:///android_asset/word_rule.html") { } }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "积分明细"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        initVp2()
        // Starts selected to match page 0; a click reselects it, clears the rule tab and returns
        // to page 0.
        binding.mDetailed.isSelected =true
        binding.mDetailed.setOnClickListener {
            it.isSelected =true
            binding.mRule.isSelected =false
            binding.mVp2.currentItem =0
        }
        binding.mRule.visibility = View.GONE
        binding.mRule.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/ScoreRuleAct")
        }
    }

    private fun initVp2() {
        // Pages change only from code, since user swipes are disabled.
        binding.mVp2.isUserInputEnabled = false
        binding.mVp2.adapter = VpAdapter(listFrag , this)
        binding.mVp2.offscreenPageLimit =2
        binding.mVp2.currentItem =0
    }

    /**
     * Writes the given string to the total view unchanged, with no formatting.
     */
    fun setAllScore(score: String) {
        binding.mTvScore.text = score
    }

}
