package com.weltero.health.act

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.health.adapter.XyaRecordAdapter
import com.weltero.health.databinding.ActBloodStudyRecordBinding
import com.weltero.health.vm.XyVm
import com.weltero.health.weight.UnBindDialog

class BloodStudyRecordListAct : BaseListAct<XyVm>() {

    /**
     * Lazy, so setLayout and every later view lookup share one inflated binding instead of
     * inflating the layout twice.
     */
    val binding: ActBloodStudyRecordBinding by lazy {
        ActBloodStudyRecordBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout = binding.root

    val mAdapter: XyaRecordAdapter by lazy {
        XyaRecordAdapter()
    }

    override fun initAdapter() {

        setRecycleRefresh(binding.mRecycle, binding.mRefresh)

        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        // noneView is attached as the empty view, so it appears in place of rows when the record
        // list has no items.
        mAdapter?.setEmptyView(getNoneView())
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = "血压学习"
    }

    var dialog: UnBindDialog? = null

    override fun liveObserver() {
        // Each new recordList value passes its data to setDate, and loadData starts the request
        // through getRecordList_2.
        mViewModel.recordList.observe(this) {
            if (mAdapter == null) return@observe
            mAdapter?.let { adapter -> setDate(adapter, it.data) }
        }
    }

    override fun loadData() {
        mViewModel.getRecordList_2()
    }
}
