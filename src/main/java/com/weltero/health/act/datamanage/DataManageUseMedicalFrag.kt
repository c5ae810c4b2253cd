/*
 * Shows a paged list of medical records of type "7", which HealthRecordVm fetches and hands to the
 * shared list helper setDate. Load-more stays enabled until the adapter holds the server's total.
 * A manage mode, toggled together with the hosting HealthRecordAct, turns row taps into selection
 * toggles and lets the host edit or delete the selected rows; outside manage mode a tap opens a
 * detail screen. A pull-down refresh, a load-more, a finished delete or a HealthDataChangeEvent
 * each refetch the list; after the event the list also scrolls back to the top once the new data
 * arrives.
 */
package com.weltero.health.act.datamanage

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.HealthDataChangeEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.FragDatamanagerUserMedicalBinding
import com.weltero.health.vm.HealthRecordVm
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.MedicalDataBean
import com.weltero.network.model.PaingBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DataManageUseMedicalFrag : BaseFragList<HealthRecordVm>() {
    val binding by lazy { FragDatamanagerUserMedicalBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        mViewModel.getHealthDataList(page, "7")
        binding.mRefresh.setOnLoadMoreListener { loadMore() }
        initAdapter()
    }

    val mAdapter by lazy { DataManageMedicalAdapter() }
    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(activity)
        binding.mRecycle.adapter = mAdapter
        // In manage mode a tap flips the row's selection icon and copies the new state into the
        // bean, then enables the host's change button only for exactly one selection; for example,
        // selecting a second row disables it.
        mAdapter.setOnItemClickListener { _, view, position ->
            val data = mAdapter.data[position] as MedicalDataBean
            if (isManage) {
                view.findViewById<ImageView>(R.id.ivSelected).apply {
                    isSelected = !isSelected
                    data.isSelectd = isSelected
                    changeButtonStatus(mAdapter.getSelectData().size == 1)
                }
            } else {
                // The bundle is reused across navigations, so it is cleared first to keep no stale
                // keys.
                bundle.clear()
                bundle.putString("data", GsonUtils.toJson(data))
                bundle.putString("type", "7")
                RouteManager.goAct("/health/com/weltero/health/act/DataDetailMedicalAct", bundle)
            }
        }
    }

    var result: List<String> = ArrayList()
    /**
     * Starts again from the first page and leaves manage mode first, so the selection is dropped
     * before the rows are replaced.
     */
    override fun refresh() {
        page = 1
        if (isManage) {
            toManage(false)
        }
        mViewModel.getHealthDataList(page, "7")
    }

    private fun loadMore() {
        // The page number advances before the request, so the observer receives the next page.
        page++
        if (isManage) {
            toManage(false)
        }
        mViewModel.getHealthDataList(page, "7")
    }

    override fun observer() {
        mViewModel.getHealthData.observe(this) { datas ->
            setDate(mAdapter, datas.data!!.records.toMutableList())
            isEnableLoadMore(datas.data!!)
            // isChange is set only by healthDataChange, so the scroll to top happens once per
            // event.
            if (isChange) {
                binding.mRecycle.scrollToPosition(0)
                isChange = false
            }
        }
        // After a delete, the list is reloaded from page 1 and the host leaves its medical manage
        // state.
        mViewModel.deleteData.observe(this) {
            refresh()
            (requireActivity() as HealthRecordAct).medicalExitManage()
        }

    }

    private fun isEnableLoadMore(datas: PaingBean<MedicalDataBean>) {
        if (binding.mRefresh.isLoading) {
            binding.mRefresh.finishLoadMore()
        }
        // Paging stops once the loaded row count equals the total; for example, 20 rows of 20
        // disables load-more, while 20 of 35 keeps it on.
        if (mAdapter.data.size == datas.total) {
            binding.mRefresh.setEnableLoadMore(false)
        } else {
            binding.mRefresh.setEnableLoadMore(true)
        }
    }

    var order: CancerGoodsBean? = null
    var isChange = false
    override fun initData() {
        super.initData()
        arguments?.getString("order")?.apply {
            order = GsonUtils.fromJson(this, CancerGoodsBean::class.java)
        }
    }

    private fun changeButtonStatus(canChange: Boolean) {
        val activity = requireActivity() as HealthRecordAct
        activity.binding.tvChange.isEnabled = canChange
    }

    var isManage = false
    var isEdit = false

    var status: Int? = null
    /**
     * Sets the adapter's selection mode and redraws every row; entering shows the host's
     * right-hand title action, while leaving hides it, tells the host to exit manage mode and
     * resets the adapter.
     */
    fun toManage(isManager: Boolean) {
        isManage = isManager
        mAdapter.isSelect = isManager
        mAdapter.notifyDataSetChanged()
        if (isManager) {
            (activity as HealthRecordAct?)?.binding?.title?.mTvRight?.visibility = View.VISIBLE
            changeButtonStatus(mAdapter.getSelectData().size == 1)
            isEdit = true
        } else {
            (activity as HealthRecordAct?)?.apply {
                this.binding.title.mTvRight.visibility = View.GONE
                exitManage(false)
            }
            mAdapter.reset()
            isEdit = false
        }
    }


    /**
     * Opens the edit screen for the first selected record; the change button is enabled only with
     * exactly one selection.
     */
    fun alterData() {
        val selectData = mAdapter.getSelectData()
        if (selectData.isEmpty()) {
            return
        }
        val data = selectData.first()
        bundle.clear()
        bundle.putString("type", "7")
        bundle.putString("data", GsonUtils.toJson(data))
        RouteManager.goAct("/health/com/weltero/health/act/UploadMedicalEditAct", bundle)
    }

    fun delete() {
        if (mAdapter.getSelectData().isEmpty()) {
            CommonToastUtils.showToast("未勾选数据")
            return
        }
        mViewModel.deleteMedical(mAdapter.getSelectData())
    }

    fun exitManage() {
        toManage(false)
    }

    /**
     * Returns a new fragment whose arguments bundle is empty, so initData finds no "order".
     */
    fun newInstance(): DataManageUseMedicalFrag {
        val fragment = DataManageUseMedicalFrag()
        fragment.arguments = Bundle()
        return fragment
    }

    /**
     * EventBus delivers this on the main thread, so it can touch the list and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun healthDataChange(event: HealthDataChangeEvent) {
        isChange = true
        refresh()
    }

    override fun setViewModel(): HealthRecordVm {
        return HealthRecordVm()
    }

    private var filePath: String? = null
}
