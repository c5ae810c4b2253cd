/*
 * Shows a paged list of report records for the user id carried by the launching intent, and opens
 * a detail screen with the tapped record's report URL. The base list activity drives the flow:
 * loadData asks the view model for the current page, and liveObserver passes each page's records
 * to the adapter through setDate. The user id is read with a non-null assertion, so the intent
 * must carry a "userId" string.
 */
package com.weltero.health.act

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tamsiree.rxkit.RxRecyclerViewDividerTool
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.adapter.InfradreReportAdapter
import com.weltero.health.databinding.ActReportListBinding
import com.weltero.health.vm.InfradreReportVm
import com.weltero.network.model.InfrardeReportBean

class ReportListActivity : BaseListAct<InfradreReportVm>() {
    val binding: ActReportListBinding by lazy { ActReportListBinding.inflate(layoutInflater) }

    val adapter: InfradreReportAdapter by lazy { InfradreReportAdapter() }
    override fun setLayout(): LinearLayout = binding.root

    var userId = ""

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "报告记录"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        // The non-null assertion makes a launch without a "userId" extra throw here rather than
        // query with an empty id.
        userId = intent.getStringExtra("userId")!!
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        binding.mRecycle.addItemDecoration(
            RxRecyclerViewDividerTool(
                resources.getDimensionPixelOffset(R.dimen.dp_8),
                resources.getDimensionPixelOffset(R.dimen.dp_8),
                0,
                resources.getDimensionPixelOffset(R.dimen.dp_12),
                false
            )
        )

        // Both the button and the whole row container are registered, so a tap on either opens the
        // same report detail.
        adapter.addChildClickViewIds(R.id.tv_watch_report,R.id.ll_main)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as InfrardeReportBean
            // The bundle is reused across taps, so it is cleared first and only the tapped
            // record's URL is passed on.
            bundle.clear()
            bundle.putString("reportUrl", bean.reportUrl)
            RouteManager.goAct("/health/com/weltero/health/act/InfrardeReportDetailAct", bundle)
        }
    }

    override fun loadData() {
        // The id is read again here, so every page request uses the intent's id whatever order the
        // base class runs initView and loadData in.
        userId = intent.getStringExtra("userId")!!
        mViewModel.getRecord(userId, page)
    }

    override fun liveObserver() {
        mViewModel.recordData.observe(this) {
            setDate(adapter, it.data.records)
        }
    }

}
