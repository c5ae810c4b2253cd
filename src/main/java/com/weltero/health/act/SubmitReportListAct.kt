/*
 * Shows a user's past assessment answers as a pull-to-refresh list, or a scroll view instead when
 * the list is empty. loadData asks RiskAssessVm for the list by userId, and the answerLive
 * observer picks which view to show and fills the adapter. Tapping an item opens RiskAssessAct
 * with that answer and the id. A timeOut event opens QuestListAct for a result, and when it
 * returns OK the list is reloaded after a fixed wait.
 */
package com.weltero.health.act

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.adapter.AnswerAdapter
import com.weltero.health.databinding.ActSubmitReportBinding
import com.weltero.health.vm.RiskAssessVm
import com.weltero.network.model.AnswerBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubmitReportListAct : BaseListAct<RiskAssessVm>() {
    val mAdapter: AnswerAdapter by lazy { AnswerAdapter() }
    val binding: ActSubmitReportBinding by lazy { ActSubmitReportBinding.inflate(layoutInflater) }

    /**
     * Request code that onActivityResult checks for, so only the questionnaire's result triggers
     * the reload.
     */
    val QUEST_REQUEST = 10000

    /**
     * Set only just before the reload that follows the questionnaire, and cleared after the next
     * list emission, so the toast check runs once.
     */
    var isEdit = false

    var userId = ""

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Needs the launching intent to carry extras, or the !! throws; a missing "id" becomes the
        // text "null" through toString().
        userId = intent.extras!!.getString("id").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "历史评估"
        binding.title.mIvBack.setOnClickListener { finish() }
    }

    override fun liveObserver() {
        mViewModel.answerLive.observe(this) {
            // Example: the list held 3 answers, and the reload also returns 3, so no new report
            // has arrived yet and the toast asks the user to wait.
            if (isEdit) {
                if (mAdapter.data.size == it.data.size) {
                    CommonToastUtils.showToast("报告正在生成中，请耐心等待1-3分钟")
                }
            }
            if (it.data.size == 0) {
                binding.scroll.visibility = View.VISIBLE
                binding.mRefresh.visibility = View.GONE
            } else {
                binding.mRefresh.visibility = View.VISIBLE
                binding.scroll.visibility = View.GONE
            }
            setDate(mAdapter, it.data)
            isEdit = false
        }
        mViewModel.timeOut.observe(this) {
            RouteManager.goActRequest("/health/com/weltero/health/act/QuestListAct", this@SubmitReportListAct, QUEST_REQUEST)
        }
    }

    override fun initAdapter() {
        binding.mRecycle.addItemDecoration(RecycleItem(this@SubmitReportListAct, 40))
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var bean = adapter.getItem(position) as AnswerBean
            // The inherited bundle is reused for each click, so it is cleared to drop the previous
            // item's entries.
            bundle.clear()
            bundle.putSerializable("bean", bean)
            bundle.putString("id", userId)
            RouteManager.goAct("/health/com/weltero/health/act/RiskAssessAct", bundle)
        }
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
    }

    override fun loadData() {
        mViewModel.getAnswerList(userId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == QUEST_REQUEST) {
                // show the loading view for 3 seconds, then reload the list
                mainScope.launch {
                    loadingView.show()
                    delay(3000L)
                    loadingView.dismiss()
                    // Set before the request, so the observer already sees it when the reloaded
                    // list arrives.
                    isEdit = true
                    mViewModel.getAnswerList(userId)
                }
            }
        }
    }
}
