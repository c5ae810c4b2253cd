/*
 * Shows a paged list of trajectory records for the stored user. It loads each page through
 * TrajectoryRecodeVm with the current user id and page number, then passes the records of each
 * trajectoryRecodeData result to setDate.
 */
package com.weltero.health.act.wearlocation

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.MMkvHelper
import com.weltero.health.adapter.TrajectoryRecodeAdapter
import com.weltero.health.databinding.ActTrajectoryRecodeBinding
import com.weltero.health.vm.TrajectoryRecodeVm

class TrajectoryRecodeListAct : BaseListAct<TrajectoryRecodeVm>() {

    val binding: ActTrajectoryRecodeBinding by lazy {
        ActTrajectoryRecodeBinding.inflate(
            layoutInflater
        )
    }
    val mAdapter: TrajectoryRecodeAdapter by lazy { TrajectoryRecodeAdapter() }
    var userId: String? = null

    override fun setLayout(): LinearLayout {
        return binding.root
    }


    override fun initData() {
        super.initData()
        // The stored user_id is turned into a string, and 0 is mapped to an empty id. For example,
        // 0 gives "" and 1024 gives "1024".
        userId = if (MMkvHelper.getLong("user_id").toString() == "0")
            "" else MMkvHelper.getLong("user_id").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "运动记录"
        binding.title.mIvBack.setOnClickListener { finish() }
    }

    override fun initAdapter() {
        //设置刷新和加载监听
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, _ ->
        }
    }

    override fun loadData() {
        mViewModel.getTrajectoryRecodeList(userId, page)
    }

    override fun liveObserver() {
        mViewModel.trajectoryRecodeData.observe(this) {
            // Unlike the tongue list, nothing here clears the adapter or checks the page, so each
            // result's records go straight to setDate.
            setDate(mAdapter, it.data.records)
        }
    }
}
