/*
 * A fragment that shows a ranking list and the user's own rank from a RankListVm. initView sets up
 * the list, calls getRank(2), and fills in placeholder rank text and the user's avatar. When
 * rankLive emits, observer replaces the placeholders and the list rows. If the response's all list
 * is null, it shows an empty-data view instead.
 */
package com.weltero.health.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.RankAdapter
import com.weltero.health.databinding.FragCommunityRankBinding
import com.weltero.health.vm.RankListVm

class WholeRankFrag : BaseVmFrag<RankListVm>() {
    val binding: FragCommunityRankBinding by lazy {
        FragCommunityRankBinding.inflate(layoutInflater)
    }
    val adapter: RankAdapter by lazy {
        RankAdapter()
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        initRecycle()
        //先设置全部的数据
        mViewModel.getRank(2)
        // Shows "-" in the rank format until the first rankLive result arrives.
        binding.mTvRankInfo.text = String.format(resources.getString(R.string.rank), "-")
        // avatarUrl may be null if no user info is stored, and it is passed through as it is.
        binding.mImage.setImageUser(
            requireContext(), CommonUtils.getMyUserInfo()?.avatarUrl
        )
    }

    fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
    }

    /*return : viewModel类型
     * description : 获取viewModel
     */
    override fun setViewModel(): RankListVm {
        return RankListVm()
    }

    override fun observer() {
        mViewModel.rankLive.observe(this) {
            if (it.data.all != null) {
                // userRank 0 is read as having no rank: the heading shows 我的排名 and the info shows
                // "-". Otherwise, for example, userRank 5 gives 第5名, and the heading formats
                // userContent.
                binding.mTvRank.text = if (it.data.userRank == 0) "我的排名" else String.format(
                    resources.getString(R.string.rank), it.data.userContent
                )
                binding.mTvRankInfo.text =
                    if (it.data.userRank == 0) "-" else "第${it.data.userRank}名"
                // Replaces the adapter's rows with a mutable copy of the all list.
                adapter.setNewInstance(it.data.all.toMutableList())
            } else {
                // Used only when all is null, so an earlier list stays unless the adapter clears
                // it.
                adapter.setEmptyView(noneView)
            }
        }
    }

    /**
     * Inflates a fresh empty-data view on every access, using mRecycle only for layout params,
     * without attaching the view.
     */
    private val noneView: View
        get() = LayoutInflater.from(requireContext()).inflate(
            com.weltero.common.R.layout.view_none_data,
            binding.mRecycle,
            false
        )
}
