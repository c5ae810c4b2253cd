/*
 * Shows a community step-count ranking for one user. initData reads "userId" from the arguments,
 * and initView asks the view model for the ranking only if that id is already set. When
 * stepRankLive emits, observer fills the rank, the step total, the status text and the avatar, and
 * loads the ranked list into the adapter. It also passes the community name to the host activity's
 * subtitle.
 */
package com.weltero.health.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.getImageUrl
import com.weltero.common.setImage
import com.weltero.common.util.SpannableUtils
import com.weltero.health.R
import com.weltero.health.act.RankListAct
import com.weltero.health.adapter.StepRankAdapter
import com.weltero.health.databinding.FragStepCommunityRankBinding
import com.weltero.health.vm.RankListVm

class CommunityStepRankFrag : BaseVmFrag<RankListVm>() {
    private var userId: String? = null
    val binding by lazy {
        FragStepCommunityRankBinding.inflate(layoutInflater)
    }
    private val adapter by lazy {
        StepRankAdapter()
    }
    private val healthStr by lazy {
        resources.getStringArray(R.array.status_array)
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun setViewModel(): RankListVm {
        return RankListVm()
    }

    override fun initView() {
        super.initView()
        initRecycle()
        // The request is skipped when no "userId" argument was supplied, so the screen then keeps
        // its placeholders.
        userId?.let { mViewModel.getStepRank(1, it) }
        // Placeholder rank shown until stepRankLive delivers data.
        binding.mTvRank.text = "第--名"
    }

    fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
    }

    override fun initData() {
        super.initData()
        val args = arguments
        userId = args?.getString("userId")
    }

    @SuppressLint("SetTextI18n")
    override fun observer() {
        mViewModel.stepRankLive.observe(this) {
            // A null list means no ranking, so the adapter shows the no-data view instead and the
            // rank and step fields are left as they were.
            if (it.data!!.all != null) {
                binding.mTvRank.text = String.format(
                    if (it.data!!.userRank == 0) "--" else "第" + it.data!!.userRank + "名",
                )
                // Non-positive totals show "--": 0 gives "--步", while 8000 gives "8000步".
                val value = if (it.data!!.userSumStep <= 0) "--" else it.data!!.userSumStep
                val text = "${value}步"
                // The span runs from 0 to length-1, so it covers the number but not the trailing
                // "步"; for "8000步" (length 5) that is indices 0 to 4.
                binding.mTvStepInfo.text = SpannableUtils.setStrSpan(
                    text, 20,
                    ContextCompat.getColor(requireContext(), R.color.col_009), 1,
                    0,
                    text.length - 1
                )
                binding.mTvRankInfo.text =
                    if (TextUtils.isEmpty(it.data!!.userContent)) "--" else it.data!!.userContent

                adapter.setNewInstance(it.data!!.all.toMutableList())
            } else adapter.setEmptyView(getNoneView())
            // The subtitle changes only when the host is a RankListAct and the community name is
            // non-empty.
            if (activity is RankListAct) {
                if (!TextUtils.isEmpty(it.data?.community))
                    (activity as RankListAct).changeSubTitle(it.data!!.community!!)
            }
            // The avatar is set whether or not the ranking list was present.
            binding.mImage.setImage(requireContext(), getImageUrl(it.data!!.userImages))
        }
    }

    /**
     * The recycler is passed as parent only for layout params; false keeps the view unattached so
     * the adapter can own it.
     */
    private fun getNoneView(): View {
        return LayoutInflater.from(requireContext())
            .inflate(com.weltero.common.R.layout.view_none_data, binding.mRecycle, false)
    }
}
