package com.weltero.mime.fragment

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.mime.adapter.ProgrammeAdapter
import com.weltero.mime.databinding.FragProgremmHistoryBinding
import com.weltero.mime.vm.ProgrammeHistoryVm
import com.weltero.network.model.ProgrammeBean

/**
 * @description: 历史方案
 */
class ProgrammeHistoryFrag : BaseFragList<ProgrammeHistoryVm>() {
    val binding by lazy { FragProgremmHistoryBinding.inflate(layoutInflater) }

    // 用户id
    var userId: String? = null

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun setViewModel(): ProgrammeHistoryVm {
        return ProgrammeHistoryVm()
    }

    override fun initView() {
        super.initView()
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
    }

    // 历史方案
    private val mAdapter by lazy { ProgrammeAdapter() }

    override fun initData() {
        super.initData()
        // userId may be null when no "userId" argument was passed; it is handed on unchanged to
        // getNesProg.
        userId = arguments?.getString("userId")
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.addItemDecoration(RecycleItem(requireContext(), 20))
        // 点击跳转到方案详情
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as ProgrammeBean
            // The bundle is shared, so it is cleared first to keep keys from an earlier click out
            // of this route.
            bundle.clear()
            bundle.putString("id", bean.id)
            bundle.putSerializable("bean", bean)
            RouteManager.goAct("/mine/com/weltero/health/act/ProgeammeDetailAct", bundle)
        }
    }

    override fun refresh() {
        // This list is requested without a page number.
        mViewModel.getNesProg(userId)
    }

    override fun observer() {
        mViewModel.progLive.observe(this) {
            setDate(mAdapter, it.data.toMutableList())
        }
    }
}
