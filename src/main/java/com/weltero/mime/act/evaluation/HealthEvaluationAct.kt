/*
 * Shows the report for one health assessment answer and lets the user confirm it. initData reads
 * the launch extras, and initView asks the view model for the answer detail when an id arrived.
 * The detail observer then fills the view pager with one report fragment. The confirm button sends
 * a status update, and its observer shows a toast, posts a RefreshEvent so list screens reload,
 * and closes the activity.
 */
package com.weltero.mime.act.evaluation

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.tencent.qcloud.tuicore.event.RefreshEvent
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.ActHealthEvaluationBinding
import com.weltero.mime.vm.HealthEvaluationVm
import com.weltero.network.model.AnswerInfoBean
import org.greenrobot.eventbus.EventBus

class HealthEvaluationAct : BaseVmAct<HealthEvaluationVm>() {
    /**
     * Created on first access and shared by setLayout, initView and the observers, so all of them
     * work on one view tree.
     */
    val binding by lazy { ActHealthEvaluationBinding.inflate(layoutInflater) }
    private var id: String? = null
    private var isUpdate = false
    private var orgName: String? = null
    override fun setLayout(): LinearLayout = binding.root


    private var userId = 0
    /**
     * Defaults to 0 when the extra is absent, so the confirm bar stays visible.
     */
    private var status = 0
    override fun initData() {
        super.initData()
        // The presence of "id" picks the record path; otherwise only orgName and userId are read.
        // extras!! throws if the activity was started with no extras at all.
        if (intent.extras!!.containsKey("id")) {
            id = intent.getStringExtra("id")
            isUpdate = intent.getBooleanExtra("isUpdate", false)
            userId = intent.getIntExtra("userId", 0)
            status = intent.getIntExtra("status", 0)
        } else {
            orgName = intent.getStringExtra("orgName")
            userId = intent.getIntExtra("userId", 0)
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "健康评估"
        // The detail is only requested when an id is present, so on the orgName path nothing loads
        // and the pager stays empty.
        if (!TextUtils.isEmpty(id)) {
            id?.let { mViewModel.answerDetail(it) }
        }
        setOnclick()
        // Status 2 is the finished state and -1 the deleted state, so the confirm bar is hidden.
        // Any other status shows it.
        if (status == 2 || status == -1) {
            binding.llNext.visibility = View.GONE
        } else {
            binding.llNext.visibility = View.VISIBLE
        }
    }

    private fun setOnclick() {
        binding.tvNext.setOnClickListener {
            id?.let {
                // Sends "2", the same finished status that hides the confirm bar; without an id a
                // tap does nothing.
                mViewModel.assessmentUpdateStatus("2", it)
            }
        }
    }


    private var healthAssessmentReportFrag: HealthAssessmentReportFrag? = null

    private val mFragments: MutableList<Fragment> = ArrayList()
    override fun liveObserver() {
        mViewModel.answerDetailData.observe(this) {
            // Each detail response rebuilds the report fragment from the answer's questions, user
            // name and avatar.
            healthAssessmentReportFrag =
                HealthAssessmentReportFrag.newInstance((it.data as AnswerInfoBean).questions.toMutableList())
            healthAssessmentReportFrag?.setUserNameAndAvatarUrl(
                (it.data as AnswerInfoBean).userName,
                (it.data as AnswerInfoBean).avatarUrl
            );
            // Clearing first keeps repeated responses from stacking extra pages in front of the
            // new report.
            mFragments.clear()
            mFragments.add(0, healthAssessmentReportFrag!!)
            binding.mViewPager.adapter = VpAdapter(mFragments, this)
            binding.mViewPager.setOffscreenPageLimit(2)
            // Swiping is turned off, so pages change only from code.
            binding.mViewPager.setUserInputEnabled(false)
            binding.mViewPager.setCurrentItem(2)

        }
        mViewModel.assessmentUpdateStatusLiveData.observe(this) {
            CommonToastUtils.showToast("确认成功")
            // Subscribers such as HealthEvaluationRecordAct reload their lists before this screen
            // finishes.
            EventBus.getDefault().post(RefreshEvent())
            finish()
        }

    }
}
