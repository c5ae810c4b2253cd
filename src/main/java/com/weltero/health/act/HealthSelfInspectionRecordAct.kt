/*
 * Lists one user's self-check records page by page and lets each row open its details or be
 * deleted. loadData asks the view model for the current page, and the observer hands the result to
 * setDate from BaseListAct. A delete click stores the row's bean and shows a confirm dialog.
 * Confirming sends that record's id, and a successful reply resets page to 1 and reloads.
 */
package com.weltero.health.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.base.weight.DeleteDialog
import com.weltero.common.SizeUtil
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.HealthSelfInspectionRecordAdapter
import com.weltero.health.databinding.ActHealthSelfInspectionRecordBinding
import com.weltero.health.vm.HealthSelfTestingVm
import com.weltero.network.model.SelfInspectionRecordBean

class HealthSelfInspectionRecordAct : BaseListAct<HealthSelfTestingVm>() {
    private val binding by lazy { ActHealthSelfInspectionRecordBinding.inflate(layoutInflater) }

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Without a userId extra this is null, and loadData then sends no request.
        userId = intent.getStringExtra("userId")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "自检记录"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }

    private val mAdapter: HealthSelfInspectionRecordAdapter by lazy {
        HealthSelfInspectionRecordAdapter()
    }
    private var userId: String? = ""

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.addItemDecoration(
            SpaceItemDecoration(SizeUtil.dp2px(this, 12f), 1, true)
        )
        binding.mRecycle.adapter = mAdapter
        // Only these two row views trigger the child click listener below.
        mAdapter.addChildClickViewIds(
            R.id.tv_item_health_self_testing_details,
            R.id.tv_item_health_self_testing_delete
        )
        mAdapter.setOnItemChildClickListener { _, view, position ->
            selfInspectionRecordBean = mAdapter.data[position] as SelfInspectionRecordBean
            when (view.id) {
                R.id.tv_item_health_self_testing_details -> {
                    bundle.clear()
                    bundle.putString("userId", userId)
                    // The !! holds because the field was assigned just above.
                    bundle.putString("topicId", selfInspectionRecordBean!!.id)
                    RouteManager.goAct("/health/com/weltero/health/act/HealthSelfInspectionDetailsAct", bundle)
                }
                R.id.tv_item_health_self_testing_delete -> {
                    recordDeleteDialog.showModifyContentDialog(
                        "删除记录可能会影响症状对比结果,请确认是否删除"
                    )
                }
            }
        }
    }

    override fun loadData() {
        userId?.let { mViewModel.getSelfInspectionRecordListRequest(it, page) }
    }

    override fun liveObserver() {
        mViewModel.selfInspectionRecordData.observe(this) {
            // Code 0 counts as success. Any other code shows the server message in a toast and
            // skips setDate, leaving the list as it was.
            if (it.code == 0) {
                setDate(mAdapter, it.data.records)
            } else {
                CommonToastUtils.showToast("获取自测列表失败：${it.msg}")
            }
        }
        mViewModel.deleteSelfInspectionRecordData.observe(this) {
            if (it.code == 0) {
                CommonToastUtils.showSucceedToast("删除成功")
                // Reset to page 1 because removing a row shifts the later pages, so the reload
                // starts from the first page.
                page = 1
                loadData()
            } else {
                CommonToastUtils.showLoserToast("删除失败")
            }
        }
    }


    var selfInspectionRecordBean: SelfInspectionRecordBean? = null
    /**
     * Built once, on the first delete. Its confirm lambda reads selfInspectionRecordBean when run,
     * so the same dialog serves every row. If no row was chosen, nothing is sent.
     */
    private val recordDeleteDialog: DeleteDialog by lazy {
        DeleteDialog(
            this,
            "删除记录可能会影响症状对比结果,请确认是否删除",
            {
                selfInspectionRecordBean?.apply {
                    mViewModel.deleteSelfInspectionRecordRequest(id)
                }
            }
        )
    }


}
