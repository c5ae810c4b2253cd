/*
 * Lists the current user's assessment records page by page. Paging and pull-to-refresh come from
 * BaseListAct through setRecycleRefresh and loadData. Tapping a row opens HealthEvaluationAct with
 * the record's id, userId and status. Tapping its update button marks the record finished
 * directly. A successful update, or a RefreshEvent from the detail screen, reloads the list from
 * page 1.
 */
package com.weltero.mime.act.evaluation

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.qcloud.tuicore.event.RefreshEvent
import com.weltero.base.act.BaseListAct
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActHealthEvaluationRecordBinding
import com.weltero.mime.vm.HealthEvaluationVm
import com.weltero.network.model.HealthEvaluationRecordBean
import com.weltero.network.model.PaingBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HealthEvaluationRecordAct : BaseListAct<HealthEvaluationVm>() {
    val binding by lazy { ActHealthEvaluationRecordBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout = binding.root
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "评估报告"
        binding.title.mIvBack.setOnClickListener { finish() }
        initAdapter()
        setOnclick()
    }

    private fun setOnclick() {

    }

    private val adapter by lazy { HealthEvaluationAdapter() }
    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        adapter.setEmptyView(getNoneView())
        binding.mRecycle.adapter = adapter
        // Only these two child views are registered, so taps elsewhere in a row never reach the
        // listener below.
        adapter.addChildClickViewIds(R.id.tvUpdate, R.id.llItem)
        adapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            healthEvaluationRecordBean = adapter.getItem(position) as HealthEvaluationRecordBean
            if (view.id == R.id.llItem) {
                // The shared bundle is cleared so that keys from an earlier launch do not carry
                // over into this one.
                bundle.clear()
                bundle.putString("id", "${healthEvaluationRecordBean?.id}")
                // userId!! throws if the record has no userId.
                bundle.putInt("userId", healthEvaluationRecordBean?.userId!!)
                bundle.putBoolean("isUpdate", false)
                // Passing the status lets the detail screen hide its confirm bar for finished or
                // deleted records.
                bundle.putInt("status", healthEvaluationRecordBean!!.status)
                RouteManager.goAct("/mine/com/weltero/health/act/HealthEvaluationAct", bundle)
            } else if (view.id == R.id.tvUpdate) {
                mViewModel.assessmentUpdateStatus("2", "${healthEvaluationRecordBean?.id}")
            }

        }
    }

    override fun loadData() {
        queryList()
    }

    private fun queryList() {
        // Requests the current page with the shared page size for the user id stored in MMKV, sent
        // as a string.
        mViewModel.assessmentAnswerList(page, Const.PAGE_SIZE, "${MMkvHelper.getLong("user_id")}")
    }

    override fun liveObserver() {
        mViewModel.assessmentAnswerListData.observe(this) {
            // The response data is cast to a paged bean, and only its records are handed to
            // setDate.
            setDate(adapter, (it.data as PaingBean<HealthEvaluationRecordBean>).records)
        }
        mViewModel.assessmentUpdateStatusLiveData.observe(this) {
            CommonToastUtils.showToast("确认成功")
            // Resetting to page 1 reloads the list from the start, so the updated row shows its
            // new status.
            page = 1
            loadData()
        }
    }

    private var healthEvaluationRecordBean: HealthEvaluationRecordBean? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshEvent) {
        page = 1
        loadData()
        // Also starts the refresh layout's own refresh alongside the direct load.
        binding.mRefresh.autoRefresh()
    }
}
