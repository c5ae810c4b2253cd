/*
 * Shows the current user's family join requests in a refreshable list, with an agree and a refuse
 * button on each row. loadData asks FamilyVm for the list, and familyApplyLiveData passes the
 * result to the adapter through setDate. A button tap sends the row id and a decision code to
 * handlerApply. When that result arrives, the list is fetched again and a FamilyEvent is posted,
 * and the familyChange handler re-fetches the list when such an event reaches it.
 */
package com.weltero.health.act

import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.event.FamilyEvent
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.health.R
import com.weltero.health.adapter.FamilyApplyRecordAdapter
import com.weltero.health.databinding.ActFamilyApplyRecordBinding
import com.weltero.health.vm.FamilyVm
import com.weltero.network.model.FamilyApplyListBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyApplyRecordAct : BaseListAct<FamilyVm>() {

    /**
     * Inflated lazily on first use, so whichever runs first, setLayout or initView, creates the
     * one shared binding.
     */
    val binding: ActFamilyApplyRecordBinding by lazy {
        ActFamilyApplyRecordBinding.inflate(layoutInflater)
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    val adapter: FamilyApplyRecordAdapter by lazy {
        FamilyApplyRecordAdapter()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "申请记录"
        binding.title.mIvBack.setOnClickListener { finish() }

        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
    }

    override fun initAdapter() {
        binding.mRecycle.addItemDecoration(RecycleItem(this@FamilyApplyRecordAct, 0))
        binding.mRecycle.layoutManager = LinearLayoutManager(this@FamilyApplyRecordAct)
        binding.mRecycle.adapter = adapter
        // Only the views registered here send clicks to the child-click listener below, so a new
        // button id must be added both here and in the when block.
        adapter.addChildClickViewIds(R.id.mAgree, R.id.mRefuse)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val bean = baseQuickAdapter.getItem(i) as FamilyApplyListBean
            when (view.id) {
                R.id.mAgree -> {
                    // The agree button sends code "1" and the refuse button sends code "2", both
                    // with the same row id.
                    mViewModel.handlerApply(bean.id, "1")
                }
                R.id.mRefuse -> {
                    mViewModel.handlerApply(bean.id, "2")
                }
            }
        }
    }

    override fun loadData() {
        mViewModel.familyApplyList()
    }

    override fun liveObserver() {
        mViewModel.familyApplyLiveData.observe(this@FamilyApplyRecordAct) {
            setDate(adapter, it.data)
        }
        mViewModel.handlerApplyLiveData.observe(this@FamilyApplyRecordAct) {
            // Reloading shows the request's new state from the server, and the event tells other
            // listeners that family data has changed.
            loadData()
            EventBus.getDefault().post(FamilyEvent())
        }
    }

    /**
     * Runs on the main thread and calls the same fetch as loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChange(event: FamilyEvent) {
        mViewModel.familyApplyList()
    }
}
