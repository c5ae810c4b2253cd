/*
 * Shows a user's latest health risk assessment and lets the viewer start a new one or open the
 * history and detail screens. The user id arrives in the launching intent, and `loadData` asks the
 * view model for that user's answer list. The `answerLive` observer then picks one of two layouts:
 * an introduction when the list is empty, or four risk cards filled from the first entry.
 * Finishing a questionnaire returns here through `onActivityResult`, which waits, raises `isEdit`
 * and reloads. The observer reads and clears that flag on the next non-empty result.
 */
package com.weltero.health.act

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.AnswerAdapter
import com.weltero.health.databinding.ActSubmitReportMainBinding
import com.weltero.health.vm.RiskAssessVm
import com.weltero.network.model.AnswerBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubmitReportMainAct : BaseListAct<RiskAssessVm>() {

    val binding: ActSubmitReportMainBinding by lazy {
        ActSubmitReportMainBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Maps each risk level text to the circle background drawn behind it. Any level outside these
     * four keys makes the `!!` lookups in `setDataTop` throw.
     */
    private val col by lazy {
        mapOf(
            "低" to R.drawable.health_circle_low,
            "中" to R.drawable.health_circle_middle,
            "高" to R.drawable.health_circle_high,
            "极高" to R.drawable.health_circle_extreme_height
        )
    }

    /**
     * Text colour resources for the same four risk levels, keyed exactly like `col`.
     */
    private val textCol by lazy {
        mapOf(
            "低" to R.color.col_3DE,
            "中" to R.color.col_F72,
            "高" to R.color.col_F3F,
            "极高" to R.color.col_AAA
        )
    }

    val mAdapter: AnswerAdapter by lazy { AnswerAdapter() }

    override fun setLayout(): RelativeLayout = binding.root

    /**
     * Latest answer from the most recent load, set only by `setDataTop`. The card click handlers
     * dereference it, so they rely on a non-empty list having been shown first.
     */
    var bean: AnswerBean? = null

    override fun initAdapter() {

    }

    /**
     * Request code passed to the questionnaire screen and matched again in `onActivityResult`.
     */
    val QUEST_REQUEST = 10000

    /**
     * Set after a questionnaire returns so the next load can tell whether a new report has arrived
     * yet.
     */
    var isEdit = false

    var userId: String = ""

    override fun initData() {
        super.initData()
        // A missing "id" extra gives a null string, and `toString()` turns it into the text "null"
        // rather than throwing.
        userId = intent.extras!!.getString("id").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "健康风险评估"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        binding.title.mTvRight.apply {
            visibility = View.VISIBLE
            text = "开始评估"
            setTextColor(resources.getColorStateList(R.color.col_25C))
            setOnClickListener {
                mViewModel.getQuestTime()
            }
        }

        // Only the signed-in user's own page offers the report button.
        if(userId !=  CommonUtils.getMyUserId()){
            binding.tvReport.visibility = View.GONE
        }else{
            binding.tvReport.visibility = View.VISIBLE
        }

        binding.ll1.setOnClickListener(onClickListener)
        binding.ll2.setOnClickListener(onClickListener)
        binding.ll3.setOnClickListener(onClickListener)
        binding.ll4.setOnClickListener(onClickListener)
        binding.tvReport.setOnClickListener(onClickListener)
    }

    override fun liveObserver() {
        mViewModel.answerLive.observe(this) {
            val data = it.data

            // The toast appears when the reload returns as many entries as the adapter already
            // holds. For example, if the adapter has 2 entries and 2 come back, the new report is
            // not in the list yet.
            if (isEdit && mAdapter.data.size == data.size) {
                CommonToastUtils.showToast("报告正在生成中，请耐心等待1-3分钟")

            }

            // Viewing someone else who has no assessments leaves nothing to start or browse, so
            // the title button is hidden.
            if (userId != CommonUtils.getMyUserId() && data.size==0) {
                binding.title.mTvRight.visibility = View.GONE
            } else {
                binding.title.mTvRight.visibility = View.VISIBLE
            }

            // The title button's text and click action are rebound on every emission, so they
            // always follow the latest list state rather than the setup in `initView`.
            if (data.size == 0) {
                binding.title.mTvRight.text = "开始评估"
                binding.title.mTvRight.setOnClickListener {
                    mViewModel.getQuestTime()
                }
                binding.scroll.visibility = View.VISIBLE
                binding.topll.visibility = View.GONE
            } else {

                binding.title.mTvRight.text = "历史评估"
                binding.title.mTvRight.setOnClickListener {
                    bundle!!.clear()
                    bundle!!.putString("id", userId)
                    RouteManager.goAct("/health/com/weltero/health/act/SubmitReportListAct", bundle!!)
                }
                binding.topll.visibility = View.VISIBLE
                binding.scroll.visibility = View.GONE

                // Only the first element feeds the summary cards, so the list must be ordered
                // newest first for the cards to show the latest result.
                setDataTop(data)
                setDate(mAdapter, data)
                // The flag is cleared only on a non-empty result, so after an empty reload it
                // stays raised until the next non-empty result.
                isEdit = false

            }

        }
        // Each emission opens the questionnaire for a result. Completing it leads back into the
        // reload path in `onActivityResult`.
        mViewModel.timeOut.observe(this) {
            RouteManager.goActRequest(
                "/health/com/weltero/health/act/QuestListAct",
                this, QUEST_REQUEST
            )
        }
    }

    /**
     * Writes level text, colour and background for the four risk kinds, then the record time. It
     * requires a non-empty list and known level keys.
     */
    private fun setDataTop(data: List<AnswerBean>) {
        bean = data[0]
        binding.mStatus1.text = data[0].hrisk
        binding.mStatus1.setTextColor(ContextCompat.getColor(this, textCol[data[0].hrisk]!!))
        binding.mStatus1.setBackgroundResource(col[data[0].hrisk]!!)

        binding.mStatus2.text = data[0].drisk
        binding.mStatus2.setTextColor(ContextCompat.getColor(this, textCol[data[0].drisk]!!))
        binding.mStatus2.setBackgroundResource(col[data[0].drisk]!!)

        binding.mStatus3.text = data[0].crisk
        binding.mStatus3.setTextColor(ContextCompat.getColor(this, textCol[data[0].crisk]!!))
        binding.mStatus3.setBackgroundResource(col[data[0].crisk]!!)

        binding.mStatus4.text = data[0].arisk
        binding.mStatus4.setTextColor(ContextCompat.getColor(this, textCol[data[0].arisk]!!))
        binding.mStatus4.setBackgroundResource(col[data[0].arisk]!!)

        binding.tvCreateTime.text = "评估记录：${bean!!.createTime}"

    }

    override fun loadData() {
        mViewModel.getAnswerList(userId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other requests, and cancelled questionnaires, do not trigger a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == QUEST_REQUEST) {
            // give the server time to generate the report before reloading
            mainScope.launch {
                loadingView.show()

                delay(3000)
                loadingView.dismiss()
                // The flag is raised only after the delay and right before the reload, so the
                // observer applies it to that reload's result.
                isEdit = true
                mViewModel.getAnswerList(userId)
            }

        }
    }

    /**
     * Every card handler clears the shared bundle first, so no extras are left over from an
     * earlier navigation.
     */
    private var onClickListener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.ll1 -> {
                bundle!!.clear()
                // The position values do not follow card order: cards 1 to 4 send 0, 3, 1 and 2.
                // Each card also sends its own score and level fields from `bean`.
                bundle!!.putInt("position", 0)
                bundle!!.putString("data", bean!!.createTime)
                bundle!!.putString("title", "高血压风险评估报告")
                bundle!!.putString("score", "${bean!!.hscore}")
                bundle!!.putString("level", bean!!.hrisk)
                bundle!!.putString("id", "${bean!!.userId}")
                RouteManager.goAct("/health/com/weltero/health/act/QuestDetailAct", bundle!!)
            }
            R.id.ll2 -> {
                bundle!!.clear()
                bundle!!.putInt("position", 3)
                bundle!!.putString("data", bean!!.createTime)
                bundle!!.putString("title", "糖尿病风险评估报告")
                bundle!!.putString("score", "${bean!!.dscore}")
                bundle!!.putString("level", bean!!.drisk)
                bundle!!.putString("id", "${bean!!.userId}")
                RouteManager.goAct("/health/com/weltero/health/act/QuestDetailAct", bundle!!)
            }
            R.id.ll3 -> {
                bundle!!.clear()
                bundle!!.putInt("position", 1)
                bundle!!.putString("data", bean!!.createTime)
                bundle!!.putString("title", "冠心病风险评估报告")
                bundle!!.putString("score", "${bean!!.cscore}")
                bundle!!.putString("level", bean!!.crisk)
                bundle!!.putString("id", "${bean!!.userId}")
                RouteManager.goAct("/health/com/weltero/health/act/QuestDetailAct", bundle!!)
            }
            R.id.ll4 -> {
                bundle!!.clear()
                bundle!!.putInt("position", 2)
                bundle!!.putString("data", bean!!.createTime)
                bundle!!.putString("title", "脑卒中风险评估报告")
                bundle!!.putString("score", "${bean!!.ascore}")
                bundle!!.putString("level", bean!!.arisk)
                bundle!!.putString("id", "${bean!!.userId}")
                RouteManager.goAct("/health/com/weltero/health/act/QuestDetailAct", bundle!!)
            }
            // The report button starts the same flow as the title's start button.
            R.id.tvReport -> {
                mViewModel.getQuestTime()
            }
        }
    }
}
