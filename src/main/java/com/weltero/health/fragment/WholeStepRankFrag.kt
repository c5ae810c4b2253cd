/*
 * Shows a step ranking: the user's own total, rank, summary text and image above a list of ranked
 * entries. The view model's stepRankLive drives the screen. The fragment requests data once, using
 * the user id from its arguments, and fills the header and adapter when a result arrives.
 */
package com.weltero.health.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.getImageUrl
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.health.adapter.StepRankAdapter
import com.weltero.health.databinding.FragStepCommunityRankBinding
import com.weltero.health.vm.RankListVm

class WholeStepRankFrag : BaseVmFrag<RankListVm>() {

    val binding: FragStepCommunityRankBinding by lazy { FragStepCommunityRankBinding.inflate(layoutInflater) }

    val adapter: StepRankAdapter by lazy {
        StepRankAdapter()
    }

    val healthStr: Array<String> by lazy {
        resources.getStringArray(R.array.status_array)
    }

    /**
     * Stays null until initData reads the "userId" argument; while it is null, initView sends no
     * rank request.
     */
    var userId : String? = null

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()

        initRecycle()
        userId?.let {
            mViewModel.getStepRank(2, it)
        }
    }

    fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
    }

    override fun initData() {
        super.initData()
        userId = arguments?.getString("userId")
    }

    override fun setViewModel(): RankListVm {
        return RankListVm()
    }

    override fun observer() {

        // A zero step total or rank is shown as "--" rather than 0, so userSumStep 1234 becomes
        // "1234步" and userRank 0 becomes "第--名". When the list is null, only the empty view is set
        // and the header texts keep their earlier values. The image is loaded in both cases.
        mViewModel.stepRankLive.observe(this) { body ->
            if (body.data.all != null) {
                //我的步数
                if (body.data.userSumStep == 0) {
                    binding.mTvStepInfo.text = "--步"
                } else {
                    binding.mTvStepInfo.text = "${body.data.userSumStep}步"
                }

                //我的排名
                if (body.data.userRank == 0) {
                    binding.mTvRank.text = "第--名"
                } else {
                    binding.mTvRank.text = "第${body.data.userRank}名"
                }
                //我的排行数据
                binding.mTvRankInfo.text =
                    if (TextUtils.isEmpty(body.data.userContent)) "--" else body.data.userContent

                adapter.setNewInstance(body.data.all.toMutableList())
            } else {
                adapter.setEmptyView(getNoneView())
            }
            binding.mImage.setImage(requireContext(), body.data.userImages.getImageUrl())
        }
    }

    /**
     * The recycler is passed as parent for layout params but the view is not attached, which
     * leaves adding it to setEmptyView.
     */
    private fun getNoneView(): View {
        return LayoutInflater.from(requireContext())
            .inflate(com.weltero.common.R.layout.view_none_data, binding.mRecycle, false)
    }
}
