/*
 * Shows an assessment report: a header with title, score, colored risk level and HTML analysis
 * text, followed by the list of question items. initView copies title, score, level and id from
 * the intent extras, then requests the detail with the position and data extras. The detail
 * observer builds the header through setData and then replaces the adapter's items. The level
 * extra must exactly match a textCol key, otherwise the color lookup throws.
 */
package com.weltero.health.act

import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.health.R
import com.weltero.health.adapter.QuestDetailAdapter
import com.weltero.health.databinding.ActQuestDetailBinding
import com.weltero.health.vm.RiskAssessVm
import com.weltero.network.model.QuestDetailBean

class QuestDetailAct : BaseVmAct<RiskAssessVm>() {
    override fun setLayout(): ConstraintLayout {
        return binding.root
    }

    val binding by lazy { ActQuestDetailBinding.inflate(layoutInflater) }
    val mAdapter: QuestDetailAdapter by lazy { QuestDetailAdapter() }
    // level name -> color resource of the status text
    private val textCol: Map<String, Int> by lazy {
        // Risk-level names and single-character grades share one map. Any level without an entry
        // makes setData throw at textCol[level]!!.
        mapOf(
            "零风险" to R.color.col_9Bd,
            "低风险" to R.color.col_9Bd,
            "中风险" to R.color.col_96D,
            "高风险" to R.color.col_481,
            "很高风险" to R.color.col_2621,
            "低" to R.color.col_3DE,
            "中" to R.color.col_F72,
            "高" to R.color.col_F3F,
            "极高" to R.color.col_AAA
        )
    }
    override fun initView() {
        super.initView()

        // The screen must be started with extras, because without them this line throws before
        // anything is shown.
        val extras = intent.extras!!
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "评估报告"
        // The string templates turn a missing extra into the literal text "null". For example, a
        // missing score displays "null", and a missing id is sent as "null".
        title="${extras.getString("title")}"
        score="${extras.getString("score")}"
        level="${extras.getString("level")}"
        userId="${extras.getString("id")}"
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        // getInt returns 0 when "position" is absent, so the request then uses position 0.
        mViewModel.getQuestDetail(extras.getInt("position"),"${extras.getString("data")}",userId)
    }

    override fun liveObserver() {
        mViewModel.detail.observe(this) {
            setData(it.data)
            mAdapter.setNewInstance(it.data.item.toMutableList())
        }
    }

    private var title = ""
    private var score = ""
    private var level = ""
    private var userId = ""
    private fun setData(bean: QuestDetailBean) {
        val header =
            LayoutInflater.from(this).inflate(R.layout.header_quest_detail, null)
        mAdapter.addHeaderView(header)
        // Html.fromHtml renders the markup in each analysis field as styled text instead of
        // showing raw tags.
        header.findViewById<TextView>(R.id.mDanger).text =
            (Html.fromHtml(bean.analysis.riskFactors))

        header.findViewById<TextView>(R.id.tvTypeTitle).text = title
        header.findViewById<TextView>(R.id.tvScore).text = score
        header.findViewById<TextView>(R.id.mEarly).text =
            (Html.fromHtml(bean.analysis.findDisease))
        header.findViewById<TextView>(R.id.mPrevention).text =
            (Html.fromHtml(bean.analysis.precaution))
        val mTvStatus = header.findViewById<TextView>(R.id.mTvStatus)
        // For example, level "高风险" colors the status with col_481 and shows "【高风险】".
        mTvStatus.setTextColor(ContextCompat.getColor(this, textCol[level]!!))
        mTvStatus.text = "【$level】"
    }
}
