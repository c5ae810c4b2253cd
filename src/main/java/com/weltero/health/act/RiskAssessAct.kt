/*
 * Shows four risk levels and scores from an AnswerBean passed in the intent, one row per level,
 * and opens a question detail screen for the tapped row. initData must run before initView, since
 * initView and initRecycle read the bean and the user id that initData sets. The report button is
 * shown only when the viewed user id equals the logged-in user's. Tapping it asks the view model
 * for the quest time, and each timeOut emission then opens the question list with a request code.
 */
package com.weltero.health.act

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.RiskAssessAdapter
import com.weltero.health.databinding.ActRiskAssessBinding
import com.weltero.health.vm.RiskAssessVm
import com.weltero.network.model.AnswerBean

class RiskAssessAct : BaseVmAct<RiskAssessVm>() {
    val binding: ActRiskAssessBinding by lazy { ActRiskAssessBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    private lateinit var bean: AnswerBean
    /**
     * Indexed by the clicked row position in the click handler, so its entries must line up with
     * the four rows built in initRecycle.
     */
    val title: Array<String> by lazy { createTitle() }
    private fun createTitle() = mAdapter.title

    var userId = ""

    override fun initData() {
        super.initData()
        // Both extras are force-unwrapped, so a launch without extras throws here.
        bean = intent.extras!!.getSerializable("bean") as AnswerBean
        // toString turns a missing "id" into the text "null" instead of throwing, which then fails
        // the equality check against the logged-in id.
        this.userId = intent.extras!!.getString("id").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = getString(R.string.early_2)
        binding.tvCreateTime.text = "评估记录：" + bean.createTime
        initRecycle()
        mViewModel.getAnswerList(this.userId)

        binding.tvReport.setOnClickListener {
            mViewModel.getQuestTime()
        }

        var myUserId = CommonUtils.getMyUserId()
        if (this.userId == myUserId){
            binding.tvReport.visibility = View.VISIBLE
        }else{
            binding.tvReport.visibility = View.GONE
        }
    }

    private fun initRecycle() {
        // Row order is h, d, c, a, and the click handler's positions 0 to 3 follow this order.
        val data: MutableList<String> = ArrayList()
        data.add(bean.hrisk)
        data.add(bean.drisk)
        data.add(bean.crisk)
        data.add(bean.arisk)
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.addItemDecoration(RecycleItem(this, 20))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var score = 0
            var level = bean.hrisk
            var pos = 0
            // The row index is remapped for the detail screen: row 1 (d) sends 3, row 2 (c) sends
            // 1 and row 3 (a) sends 2. For example, tapping row 2 sends crisk, cscore and position
            // 1.
            when (position) {
                0 -> {
                    level = bean.hrisk
                    score = bean.hscore
                    pos = 0
                }
                1 -> {
                    level = bean.drisk
                    score = bean.dscore
                    pos = 3
                }
                2 -> {
                    level = bean.crisk
                    score = bean.cscore
                    pos = 1
                }
                3 -> {
                    level = bean.arisk
                    score = bean.ascore
                    pos = 2
                }
            }
            // The shared bundle is cleared so no extras from an earlier launch leak into this one.
            bundle.clear()
            bundle.putInt("position", pos)
            bundle.putString("data", bean.createTime)
            bundle.putString("title", title[position])
            bundle.putString("score", "$score")
            bundle.putString("level", level)
            // The detail screen gets the bean's own user id, not the id from the intent.
            bundle.putString("id",bean.userId.toString())
            RouteManager.goAct("/health/com/weltero/health/act/QuestDetailAct", bundle)
        }
        mAdapter.setNewInstance(data)
    }

    val mAdapter: RiskAssessAdapter by lazy { RiskAssessAdapter() }

    /**
     * Request code passed with the question-list launch so its returning result can be told apart.
     */
    val QUEST_REQUEST = 10000
    override fun liveObserver() {
        // Every emission opens the question list, so it opens once for each quest-time response.
        mViewModel.timeOut.observe(this) {
            RouteManager.goActRequest(
                "/health/com/weltero/health/act/QuestListAct",
                this@RiskAssessAct,
                QUEST_REQUEST
            )
        }
    }

}
