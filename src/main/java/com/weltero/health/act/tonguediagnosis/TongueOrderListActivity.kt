/*
 * Lists tongue diagnosis orders page by page and acts on a tapped record in one of two modes,
 * chosen by the intent's fromType. With fromType 1, each page holds five records, the record whose
 * id matches the tongueId extra is hidden, and a tap posts a ChooseTongueEvent with that record
 * and closes the screen. Otherwise a tap routes by the record's status to the base-info editor or
 * to the detail screen. loadData asks TongueDiagnosisVm for a page, liveObserver moves each
 * cancerGoodsBeanObservable result into the adapter, and a TongueRefreshEvent reloads from page 1.
 */
package com.weltero.health.act.tonguediagnosis

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.SizeUtil
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.ChooseTongueEvent
import com.weltero.common.event.TongueRefreshEvent
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.health.R
import com.weltero.health.adapter.TongueRecordAdapter
import com.weltero.health.databinding.ActivityTongueOrderListBinding
import com.weltero.health.vm.TongueDiagnosisVm
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TongueOrderListActivity : BaseListAct<TongueDiagnosisVm>() {

    val binding: ActivityTongueOrderListBinding by lazy { ActivityTongueOrderListBinding.inflate(layoutInflater) }
    val mAdapter: TongueRecordAdapter by lazy { TongueRecordAdapter() }

    private var isFirst = false

    // 来源位置
    var fromType = 0
    /**
     * Id of the record to hide in choose mode. It stays null when no fromType extra arrives, and
     * becomes -1 when fromType comes without tongueId, which then matches only a record whose id
     * is -1.
     */
    var chooseId: Int? = null

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: TongueRefreshEvent) {
        // Resetting page to 1 makes liveObserver clear the adapter before it adds the reloaded
        // first page.
        page = 1
        loadData()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "舌诊记录"
        binding.title.mIvBack.setOnClickListener { finish() }
        loadData()
        isFirst = true
    }

    override fun initData() {
        super.initData()
        if (intent.hasExtra("fromType")) {
            fromType = intent.getIntExtra("fromType", 0)
            chooseId = intent.getIntExtra("tongueId", -1)
        }
    }

    override fun initAdapter() {
        //设置刷新和加载监听
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.addItemDecoration(
            SpaceItemDecoration(
                SizeUtil.dp2px(this, 15f),
                1,
                true
            )
        )
        binding.mRecycle.adapter = mAdapter
        mAdapter.fromType = fromType
        mAdapter.addChildClickViewIds(R.id.tv_choose)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as CancerGoodsBean
            LogUtils.i(TAG, "status：${item.status}")
            if (fromType == 1) { //选择舌象记录上级页面
                EventBus.getDefault().post(ChooseTongueEvent(item))
                finish()
            } else {
                // The inherited bundle is reused across taps, so clearing it drops extras left by
                // an earlier tap. For example, after a status 3 tap, a later status 1 tap would
                // otherwise still carry page 1 and orderBean.
                bundle.clear()
                bundle.putString("orderNo", item.orderNo)
                when (item.status) {
                    1 -> {
                        RouteManager.goAct(
                            "/health/com/weltero/health/act/tonguediagnosis/EditTongueBaseInfoAct", bundle
                        )
                    }

                    3 -> {
                        bundle.putSerializable("orderBean", item)
                        bundle.putInt("page", 1)
                        // Puts orderNo again under the same key, replacing the string entry above
                        // with the same value.
                        bundle.putSerializable("orderNo", item.orderNo)
                        RouteManager.goAct(
                            "/health/com/weltero/health/act/tonguediagnosis/TongueDetailActivity", bundle
                        )
                    }

                    5 -> {
                        bundle.putSerializable("orderBean", item)
                        // Status 5 opens the same detail screen as status 3 but with page 2. Any
                        // other status except 1 sends no page at all.
                        bundle.putInt("page", 2)
                        bundle.putSerializable("orderNo", item.orderNo)
                        RouteManager.goAct(
                            "/health/com/weltero/health/act/tonguediagnosis/TongueDetailActivity", bundle
                        )
                    }

                    else -> {
                        bundle.putSerializable("orderBean", item)
                        bundle.putSerializable("orderNo", item.orderNo)
                        RouteManager.goAct(
                            "/health/com/weltero/health/act/tonguediagnosis/TongueDetailActivity", bundle
                        )
                    }
                }
            }
        }
    }

    /**
     * Choose mode requests five records per page, while the other mode uses the view model's
     * default page size.
     */
    override fun loadData() {
        if (fromType == 1) {
            mViewModel.tongueOrderList(page, 5)
        } else {
            mViewModel.tongueOrderList(page)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun liveObserver() {
        mViewModel.cancerGoodsBeanObservable.observe(this) {
            // A first-page result replaces the list instead of being appended to it.
            if (page == 1) {
                mAdapter.data.clear()
            }
            val records: List<CancerGoodsBean>? = it.data
            // A null data field adds nothing and leaves the empty view as it was, even though a
            // first-page result has already cleared the list.
            if (records != null) {
                if (records.isEmpty() && page == 1) {
                    binding.viewNone.rlRoot.visibility = View.VISIBLE
                } else {
                    binding.viewNone.rlRoot.visibility = View.GONE
                }
                if (fromType == 1) {
                    // The filter runs on each page after the empty-view check. For example, with
                    // chooseId 7, a page holding ids 5, 7 and 9 shows 5 and 9.
                    setDate(mAdapter, records.filter {
                        it.id != chooseId
                    })
                } else {
                    setDate(mAdapter, records)
                }
            }
        }
    }
}
