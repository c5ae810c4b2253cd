/*
 * Shows the signed-in user's self-test records as a refreshable list, fetched through HealthTestVm
 * by user id and the launching intent's "type" extra. initData must run before loadData, because
 * loadData reads the userId and type it sets. Tapping a row's details views opens the result web
 * page. Tapping delete stores that row's randomId for deleteData. A successful deletion or a
 * HealthTestListEvent on EventBus reloads the list.
 */
package com.weltero.health.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.HealthTestListEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.HealthTestListAdapter
import com.weltero.health.databinding.ActHealthTestBinding
import com.weltero.health.vm.HealthTestVm
import com.weltero.network.model.HealthTestListBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description：自测记录列表
 */
class HealthTestListAct : BaseListAct<HealthTestVm>() {

    /**
     * Created on first use; setLayout and initView both read it, so they share one inflated
     * layout.
     */
    private val binding by lazy { ActHealthTestBinding.inflate(layoutInflater) }

    private var userId: String? = ""
    private var type: String? = ""
    /**
     * Id of the row awaiting deletion; it keeps the last tapped value until another delete tap
     * replaces it.
     */
    private var randomId: String? = ""

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        userId = CommonUtils.getMyUserId()
        // Null when the extra is absent; it is then passed as null to the request.
        type = intent.getStringExtra("type")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "自测记录"
        binding.title.mIvBack.setOnClickListener { finish() }
    }

    private val healthTestListAdapter by lazy { HealthTestListAdapter() }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.mRecycle.adapter = healthTestListAdapter
        binding.mRecycle.layoutManager = LinearLayoutManager(this)

        // Only these registered ids reach the child-click listener below; other views in a row are
        // ignored by it.
        healthTestListAdapter.addChildClickViewIds(
            R.id.llHealthTestListDetails,
            R.id.tvHealthTestListDetails,
            R.id.tvHealthTestListDelete
        )
        healthTestListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as HealthTestListBean
            when (view.id) {
                R.id.tvHealthTestListDetails -> {
                    //跳转详情
                    skipHealthTestDetails(item)
                }
                R.id.llHealthTestListDetails -> {
                    //跳转详情
                    skipHealthTestDetails(item)
                }
                R.id.tvHealthTestListDelete -> {
                    //删除
                    randomId = item.randomId
                    deleteDialog.show()
                }
            }
        }
    }

    /**
     * 跳转详情
     */
    private fun skipHealthTestDetails(data: HealthTestListBean) {
        // A positive record sex wins; otherwise the stored profile's sex is used, e.g. record sex
        // 0 and profile sex 2 give sex=2, and a missing profile gives null.
        val sex = if (data.sex > 0) {
            data.sex
        } else {
            CommonUtils.getMyUserInfo()?.sex
        }
        val host =
            "https://app.example/h5/pages/opausalSelfResult/index?type=$type&sex=$sex&userId=${data.userId}&active=1&randomId=${data.randomId}&_ts=${System.currentTimeMillis()}"
        // The shared bundle is cleared so keys from an earlier navigation do not leak into this
        // one.
        bundle.clear()
        bundle.putString("web_site_url", host)
        bundle.putString("title", "自测结果")
        // Uses the record's own type, not the screen's type extra.
        bundle.putString("type", data.type.toString())
        bundle.putBoolean("isShowTitle", true)
        bundle.putBoolean("quit", true)
        RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
    }

    /**
     * 删除数据
     */
    override fun deleteData() {
        super.deleteData()
        // With no stored randomId, no delete request is sent.
        randomId?.let { mViewModel.deleteByRandomIdRequest(it) }
    }

    override fun loadData() {
        userId?.let { mViewModel.getHealthTestRecordRequest(it, type) }
    }

    override fun liveObserver() {
        mViewModel.healthTestRecordLive.observe(this) { result ->
            if (result.code == 0) {
                setDate(healthTestListAdapter, result.data)
            } else {
                CommonToastUtils.showToast("获取自测记录列表失败：${result.msg}")
            }
        }
        mViewModel.deleteByRandomIdLive.observe(this) { result ->
            if (result.code == 0) {
                // Reloads from the server so the removed row disappears, rather than editing the
                // adapter locally.
                loadData()
                CommonToastUtils.showSucceedToast("删除成功")
            } else {
                CommonToastUtils.showToast("删除失败：${result.msg}")
            }
        }
    }

    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: HealthTestListEvent) {
        loadData()
    }

    private fun getTypeName(nameType: Int): String {
        return when (nameType) {
            1 -> "更年期"
            2 -> "抑郁情绪"
            3 -> "强迫症状"
            4 -> "人际敏感"
            5 -> "焦虑情绪"
            6 -> "偏执思维"
            7 -> "身体不适"
            8 -> "恐怖症状"
            9 -> "冲动情绪"
            10 -> "思维异常"
            11 -> "生活不适"
            12 -> "性商"
            else -> ""
        }
    }
}
