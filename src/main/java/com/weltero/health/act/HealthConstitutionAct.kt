/*
 * Shows a paged, pull-to-refresh list of the user's constitution self-test records. From it the
 * user can start a new test or open a record's result as a web page, or delete a record. initData
 * caches the user id, and loadData passes it with the base class page to the view model; results
 * come back through healthConstitutionLive and go to setDate. Tapping a row's delete or detail
 * view stores that row in bean, which the delete dialog's confirm callback later reads. A
 * successful delete seen on deleteByRandomIdLive calls loadData again, and web pages open by route
 * with options in the inherited bundle.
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
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.HealthConstitutionAdapter
import com.weltero.health.databinding.ActHealthConstitutionBinding
import com.weltero.health.vm.HealthTestVm
import com.weltero.network.model.HealthConstitutionBean

class HealthConstitutionAct : BaseListAct<HealthTestVm>() {
    /**
     * Row last tapped in the list; it is set before the delete dialog shows, so the dialog's
     * confirm callback knows which record to remove.
     */
    var bean: HealthConstitutionBean? = null

    private val binding by lazy { ActHealthConstitutionBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { HealthConstitutionAdapter() }
    /**
     * Filled in initData; loadData and the result-page query both rely on it, so they assume
     * initData has already run.
     */
    private var userId: String? = ""

    override fun initData() {
        super.initData()
        userId = CommonUtils.getMyUserId()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "健康体质测评"
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.tvStartSelfInspection.setOnClickListener {
            // _ts carries the current time in milliseconds, so each opened address gets a distinct
            // query string.
            val url =
                "https://app.example/h5/pages/physicalfitnessAssessment/index?userId=${CommonUtils.getMyUserId()}&_ts=${System.currentTimeMillis()}"
            bundle.putString("web_site_url", url)
            bundle.putString("title", "体质测评")
            bundle.putBoolean("isShowTitle", true)
            bundle.putBoolean("isShowTitleRight", false) // 是否显示退出按钮
            RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
        }
    }

    override fun initAdapter() {
        // Hands the list and refresh views to the base class, which drives refresh and paging
        // through loadData.
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.addItemDecoration(
            SpaceItemDecoration(
                SizeUtil.dp2px(this, 12f),
                1,
                true
            )
        )
        // Child clicks are delivered only for the view ids registered here.
        mAdapter.addChildClickViewIds(R.id.tv_del, R.id.tv_detail)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            bean = adapter.data[position] as HealthConstitutionBean
            when (view.id) {
                R.id.tv_del -> {
                    recordDeleteDialog.showModifyContentDialog(
                        "删除后列表信息将被移除,\n请确认是否删除?"
                    )
                }

                R.id.tv_detail -> {
                    val url =
                        "https://app.example/h5/pages/physicalfitnessResult/index?testPaper=${bean!!.id}&userId=${userId}&_ts=${System.currentTimeMillis()}"
                    // Cleared so that keys left from an earlier navigation, such as
                    // isShowTitleRight, are not passed to this page.
                    bundle.clear()
                    bundle.putString("web_site_url", url)
                    bundle.putString("title", "自测结果")
                    bundle.putBoolean("isShowTitle", true)
                    RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
                }
            }
        }
    }

    override fun loadData() {
        // page is kept by the base list activity; a null user id sends no request.
        userId?.let { mViewModel.getHealthConstitutionList(it, page) }
    }

    override fun liveObserver() {
        mViewModel.healthConstitutionLive.observe(this) {
            if (it.code == 0) {
                setDate(mAdapter, it.data.records)
            } else {
                CommonToastUtils.showToast("获取自测记录列表失败：${it.msg}")
            }
        }
        mViewModel.deleteByRandomIdLive.observe(this) {
            if (it.code == 0) {
                // Reloads after a successful delete so the removed record leaves the list.
                loadData()
                CommonToastUtils.showSucceedToast("删除成功")
            } else {
                CommonToastUtils.showToast("删除失败：${it.msg}")
            }
        }
    }

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Built lazily on the first delete tap; the callback runs only on confirm and reads bean at
     * that moment, so it deletes the most recently tapped row.
     */
    private val recordDeleteDialog by lazy {
        DeleteDialog(this, "删除后列表信息将被移除,\n请确认是否删除?") {
            bean?.let { mViewModel.deleteHealthConstitionList(it.id.toString()) }
        }
    }
}
