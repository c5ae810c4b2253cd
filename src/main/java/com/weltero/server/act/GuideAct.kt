/*
 * Lists guide entries in a refreshable RecyclerView and opens a detail screen for a tapped entry.
 * loadData asks GuideVm for the list, and liveObserver hands the data of each guidLive result to
 * setDate along with the adapter. initView binds the list to the refresh layout through
 * setRecycleRefresh.
 */
package com.weltero.server.act

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.network.model.GuidBean
import com.weltero.server.R
import com.weltero.server.adapter.GuideAdapter
import com.weltero.server.databinding.ActGuildBinding
import com.weltero.server.vm.GuideVm

class GuideAct : BaseListAct<GuideVm>() {
    private val binding: ActGuildBinding by lazy { ActGuildBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    val mAdapter: GuideAdapter by lazy { GuideAdapter() }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initAdapter() {
        binding.mRecycle.let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(this)
            val recycleItem =
                RecycleItem(this, 10)
            it.addItemDecoration(recycleItem)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as GuidBean
                // The member bundle is reused across taps, so it is cleared first to keep keys
                // from an earlier tap out of this route.
                bundle.clear()
                bundle.putSerializable("bean", bean)
                RouteManager.goAct("/server/com/weltero/server/act/GuidDetailAct", bundle)
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = getString(R.string.guid_operation)
        binding.mRecycle.let {
            setRecycleRefresh(it, binding.mRefresh)
        }

    }

    override fun loadData() {
        mViewModel.getGuideList()
    }

    override fun liveObserver() {
        mViewModel.guidLive.observe(this) {
            setDate(mAdapter, it.data)
        }
    }
}
