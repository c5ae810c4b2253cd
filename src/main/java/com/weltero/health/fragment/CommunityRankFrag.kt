/*
 * A fragment that shows a community ranking list. initView attaches RankAdapter to the
 * RecyclerView, asks RankListVm for the ranking with argument 1, and shows a "-" placeholder rank
 * with the current user's avatar. When rankLive emits, observer fills the header and list from the
 * RankBean, or shows an empty view when it has no list, and forwards the community name to a
 * hosting RankListAct as its subtitle.
 */
package com.weltero.health.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.act.RankListAct
import com.weltero.health.adapter.RankAdapter
import com.weltero.health.databinding.FragCommunityRankBinding
import com.weltero.health.vm.RankListVm
import com.weltero.network.model.RankBean

class CommunityRankFrag : BaseVmFrag<RankListVm>() {
    val binding: FragCommunityRankBinding by lazy { FragCommunityRankBinding.inflate(layoutInflater) }
    val adapter: RankAdapter by lazy { RankAdapter() }
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        initRecycle()
        mViewModel.getRank(1)
        binding.mTvRankInfo.text = String.format(resources.getString(R.string.rank), "-")
        CommonUtils.getMyUserInfo()?.let {
            binding.mImage.setImageUser(requireContext(),it.avatarUrl)
        }
    }

    fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
    }

    override fun setViewModel() = RankListVm()

    override fun observer() {
        mViewModel.rankLive.observe(this) {
            // Assumes every emitted response carries a RankBean.
            val data = it.data as RankBean
            data.all?.let {
                // A userRank of 0 is treated as unranked, so the header shows a fixed label and
                // "-" in place of a position.
                binding.mTvRank.text = if (data.userRank == 0) "我的排名" else String.format(
                    resources.getString(R.string.rank),
                    data.userContent
                )
                binding.mTvRankInfo.text = if (data.userRank==0) "-" else "第"+data.userRank+"名"
                // Replaces the whole adapter list with this response.
                adapter.setNewInstance(data.all.toMutableList())
            } ?: kotlin.run {
                binding.mTvRank.text = "我的排名"
                binding.mTvRankInfo.text = "-"
                adapter.setEmptyView(getNoneView())
            }
            activity?.let { _activity ->
                if (_activity is RankListAct){
                    // The subtitle changes only when the host is RankListAct and the community
                    // name is non-empty.
                    if (!TextUtils.isEmpty(data.community)){
                        _activity.changeSubTitle(data.community!!)
                    }
                }
            }
        }
    }

    private fun getNoneView(): View {
        // Passing the RecyclerView as parent gives the view layout parameters without attaching
        // it.
        return LayoutInflater.from(requireContext())
            .inflate(com.weltero.common.R.layout.view_none_data, binding.mRecycle, false)
    }
}
