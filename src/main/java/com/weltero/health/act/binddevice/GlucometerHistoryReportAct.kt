/*
 * Lists evaluation history reports for the user passed in the intent extras, fetched through the
 * view model on loadData. Each result page is handed to the adapter through setDate. Tapping a
 * report routes to a PDF preview screen, passing the report's name as its title and its file path
 * as its url.
 */
package com.weltero.health.act.binddevice

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.adapter.binddevice.BindGlucometerHistoryReportAdapter
import com.weltero.health.databinding.ActGlucometerHistoryReportBinding
import com.weltero.health.vm.DevicesGlucomelerVm

/**
 * 评估历史报告页面
 */
class GlucometerHistoryReportAct:BaseListAct<DevicesGlucomelerVm>() {
    private val binding by lazy { ActGlucometerHistoryReportBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { BindGlucometerHistoryReportAdapter() }
    private var userId = ""
    override fun setLayout(): View {
        return binding.root
    }

    /**
     * With no extras, or no "userId" key, userId stays "". The request is still sent with that
     * empty id.
     */
    override fun initData() {
        super.initData()
        val bundle = intent.extras
        if(bundle!=null){
            userId = bundle.getString("userId","")
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "评估历史报告"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh,true)
        binding.mRecycle.layoutManager=LinearLayoutManager(this)
        binding.mRecycle.adapter=mAdapter
        // The bundle used here is the inherited field, not the local one read in initData. It is
        // cleared first so that no extras from an earlier tap are carried over.
        mAdapter.setOnItemClickListener { _, _, i ->
            bundle.clear()
            bundle.putString("title",mAdapter.data[i].name)
            bundle.putString("url",mAdapter.data[i].filePath)
            RouteManager.goAct("/base/com/weltero/base/act/PdfPreviewAct",bundle)
        }
    }

    override fun loadData() {
        mViewModel.getDynamicGlucometerReportRequest(userId)
    }

    override fun liveObserver() {
        // Each response's data list is passed straight to setDate, which fills mAdapter.
        mViewModel.getDynamicGlucometerReportLive.observe(this){
            setDate(mAdapter,it.data)
        }
    }
}
