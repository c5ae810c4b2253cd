/*
 * Activity that shows one user's medication records as a paged, pull-to-load list and offers a
 * batch-manage mode for selecting, editing and deleting records. Every list request goes through
 * the view model with page, the type string "7" and the userId read from the intent in initData.
 * The getHealthData observer feeds each result into the adapter and decides whether more pages can
 * be loaded. The deleteData observer and the EventBus handler both lead back to refresh. Manage
 * mode is shared state between isManage and the adapter's isSelect flag, and toManage keeps the
 * buttons in step with it.
 */
package com.weltero.health.act.datamanage

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.HealthDataChangeEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActDatamanagerUserMedicalBinding
import com.weltero.health.vm.HealthRecordVm
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.MedicalDataBean
import com.weltero.network.model.PaingBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DataManageUseMedicalAct : BaseListAct<HealthRecordVm>() {

    /**
     * Inflated lazily on first access, which is setLayout handing its root to the base class.
     */
    val binding by lazy { ActDatamanagerUserMedicalBinding.inflate(layoutInflater) }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    val mAdapter by lazy { DataManageMedicalAdapter() }
    var userId: String? = null
    var status: Int? = null
    var order: CancerGoodsBean? = null

    var isEdit: Boolean = false
    var result: List<String> = ArrayList()
    /**
     * Set by healthDataChange and cleared once the reloaded list has been scrolled to the top.
     */
    var isChange: Boolean = false
    var isManage: Boolean = false

    private var filePath: String? = null

    override fun initView() {
        super.initView()
        val mView = binding.title.mView
        statusBar(mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "用药记录"
        with(binding.title.mTvRight) {
            text = "退出管理"
            setTextColor(resources.getColor(R.color.col_8D0))
        }
        binding.title.mTvRight.setOnClickListener { exitManage() }

        binding.mAddData.text = "上传用药记录"
        // Requests the first page, because page is still at the base class value here.
        mViewModel.getHealthDataList(page, "7", userId)
        binding.mRefresh.setOnLoadMoreListener { loadMore() }
        initAdapter()
        binding.mTvManage.setOnClickListener {
            // Manage mode can only be toggled when the list has rows. With an empty list only a
            // toast is shown.
            if (mAdapter.data.size > 0) {
                toManage(!isManage)
            } else {
                CommonToastUtils.showToast("暂无数据")
            }
        }

        binding.mDelete.setOnClickListener { delete() }
        binding.tvChange.setOnClickListener { alterData() }

        binding.mAddData.setOnClickListener {
            bundle.clear()
            bundle.putString("type", "7")
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/UploadMedicalAct", bundle)
        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        // In manage mode a tap flips the row's selection icon and copies the state into the bean.
        // In normal mode it opens the detail screen with the bean as JSON.
        mAdapter.setOnItemClickListener { _, view, position ->
            val bean = mAdapter.data[position] as MedicalDataBean
            if (isManage) {
                val ivSelected: ImageView = view.findViewById(R.id.ivSelected)
                ivSelected.isSelected = !ivSelected.isSelected
                bean.isSelectd = ivSelected.isSelected
                // The edit button is enabled only for exactly one selected row. Selecting a second
                // row makes the size 2, so the button is disabled.
                changeButtonStatus(mAdapter.getSelectData().size == 1)
            } else {
                bundle.clear()
                bundle.putString("data", GsonUtils.toJson(bean))
                bundle.putString("type", "7")
                RouteManager.goAct("/health/com/weltero/health/act/DataDetailMedicalAct", bundle)
            }
        }
    }

    override fun loadData() {
        refresh()
    }

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
    }

    override fun liveObserver() {
        mViewModel.getHealthData.observe(this, Observer {
            setDate(mAdapter, (it.data.records))
            isEnableLoadMore(it.data)
            // The scroll to the top happens only for reloads triggered by a data-change event, not
            // for ordinary paging.
            if (isChange) {
                binding.mRecycle.scrollToPosition(0)
                isChange = false
            }
        })
        mViewModel.deleteData.observe(this, Observer {
            CommonToastUtils.showSucceedToast("删除成功")
            refresh()
        })
    }

    fun refresh() {
        // Resets paging and leaves manage mode first, so selections are cleared before the list is
        // replaced.
        page = 1
        if (isManage) {
            toManage(false)
        }
        mViewModel.getHealthDataList(page, "7", userId)
    }

    private fun loadMore() {
        // Each load-more also leaves manage mode, dropping any current selection.
        page += 1
        if (isManage) {
            toManage(false)
        }
        mViewModel.getHealthDataList(page, "7", userId)
    }

    private fun isEnableLoadMore(datas: PaingBean<MedicalDataBean>) {
        if (binding.mRefresh.isLoading) {
            binding.mRefresh.finishLoadMore()
        }
        // Load-more stays enabled until the adapter holds every record. For example, with a total
        // of 25 and 25 rows loaded, it is disabled.
        if (mAdapter.data.size == datas.total) {
            binding.mRefresh.setEnableLoadMore(false)
        } else {
            binding.mRefresh.setEnableLoadMore(true)
        }
    }

    private fun changeButtonStatus(canChange: Boolean) {
        binding.tvChange.isEnabled = canChange
    }

    /**
     * 设置批量管理状态
     */
    fun toManage(isManage: Boolean) {
        // Redraws all rows so they show or hide their selection icons. When leaving manage mode,
        // the adapter's selection is reset.
        this.isManage = isManage
        mAdapter.isSelect = isManage
        mAdapter.notifyDataSetChanged()
        if (isManage) {
            binding.title.mTvRight.visibility = View.VISIBLE
            // When entering manage mode, the edit button is re-checked against any rows that are
            // still selected.
            changeButtonStatus(mAdapter.getSelectData().size == 1)
            isEdit = true
            binding.mTvManage.visibility = View.GONE
            binding.mDelete.visibility = View.VISIBLE
            binding.mAddData.visibility = View.GONE
            binding.tvChange.visibility = View.VISIBLE
        } else {
            binding.title.mTvRight.visibility = View.GONE
            mAdapter.reset()
            isEdit = false
            binding.mTvManage.visibility = View.VISIBLE
            binding.mDelete.visibility = View.GONE
            binding.mAddData.visibility = View.VISIBLE
            binding.tvChange.visibility = View.GONE
        }
    }

    fun alterData() {
        val selectData = mAdapter.getSelectData()
        if (selectData.isEmpty()) return
        // Only the first selected record is sent to the edit screen. The edit button is enabled
        // only when exactly one record is selected.
        val nutrient = selectData[0]
        bundle.clear()
        bundle.putString("type", "7")
        bundle.putString("data", GsonUtils.toJson(nutrient))
        RouteManager.goAct("/health/com/weltero/health/act/UploadMedicalEditAct", bundle)
    }

    fun delete() {
        if (mAdapter.getSelectData().isEmpty()) {
            CommonToastUtils.showLoserToast("未勾选数据")
            return
        }
        // Nothing is deleted here. Deletion waits for the dialog.
        deleteDialog.show()
    }

    override fun deleteData() {
        // Sends every selected record. The deleteData observer then shows a success toast and
        // reloads page one.
        mViewModel.deleteMedical(mAdapter.getSelectData())
    }

    fun exitManage() {
        toManage(false)
    }

    /**
     * Runs on the main thread because it touches views through refresh and toManage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun healthDataChange(event: HealthDataChangeEvent) {
        isChange = true
        refresh()
    }

}
