/*
 * Shows a paged, searchable and sortable list of medical records, always requested from the view
 * model with category "6", and lets the user select records to edit or delete. Every reload goes
 * through getHealthDataList with the page, a sort code ("1" when isUpload, "2" otherwise), the
 * search text and the chosen year and month. The observer fills the adapter and turns load-more on
 * or off by comparing the row count with the server total. Manage mode is shared with the host
 * HealthRecordAct, whose title button and change button this fragment shows, hides or enables.
 * Data-change events and deletions trigger a reload from page 1.
 */
package com.weltero.health.act.datamanage

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.HealthDataChangeEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.EditTextMonitor
import com.weltero.health.R
import com.weltero.health.adapter.DataManageTijianAdapter
import com.weltero.health.databinding.FragDatamanagerTijianBinding
import com.weltero.health.vm.HealthRecordVm
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.MedicalDataBean
import com.weltero.network.model.PaingBean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DataManageTijianFrag : BaseFragList<HealthRecordVm>(), View.OnClickListener {

    val binding: FragDatamanagerTijianBinding by lazy {
        FragDatamanagerTijianBinding.inflate(layoutInflater)
    }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * True while rows are selectable; toManage keeps this in step with the adapter and isEdit.
     */
    var isManage = false
    var order: CancerGoodsBean? = null

    val mAdapter: DataManageTijianAdapter by lazy {
        DataManageTijianAdapter()
    }

    /**
     * Set by a HealthDataChangeEvent so that the next list result scrolls back to the top once.
     */
    var isChange = false

    val monitor: EditTextMonitor by lazy {
        EditTextMonitor()
    }



    override fun initView() {
        super.initView()
        initAdapter()
        // The first load sends only the page and category, before any sort, search or date filter
        // is set.
        mViewModel.getHealthDataList(page, "6")
        binding.ivUpload.setOnClickListener(this)
        binding.tvUploadDate.setOnClickListener(this)
        binding.ivTestDate.setOnClickListener(this)
        binding.tvTestDate.setOnClickListener(this)
        binding.tvAll.setOnClickListener {
            timSelect.selectTimeWithYearMonth(it, "yyyy-MM")
        }
        binding.mRefresh.setOnLoadMoreListener {
            loadMore()
        }
        //添加搜索监听
        monitor.setEditTexts(binding.etDesc)
        // Each text change calls refresh, so typing restarts at page 1 and leaves manage mode.
        monitor.startMonitor()
        monitor.setEditTextListener(object : EditTextMonitor.OnEditTextMonitor {
            override fun monitor(editText: EditText?) {
                refresh()
            }
        })
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(activity)
        binding.mRecycle.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, view, i ->
            val item = mAdapter.data[i]
            // In manage mode a tap toggles the row's check mark and stores it on the item; the
            // change button is enabled only when exactly one row is selected.
            if (isManage) {
                val ivSelected = view.findViewById<ImageView>(R.id.ivSelected)
                ivSelected.isSelected = !ivSelected.isSelected
                item.isSelectd = ivSelected.isSelected
                changeButtonStatus(mAdapter.getSelectData().size == 1)
            } else {
                // Outside manage mode the tapped record is passed to the detail screen as JSON
                // under "data".
                bundle.clear()
                bundle.putString("data", GsonUtils.toJson(item))
                RouteManager.goAct("/health/com/weltero/health/act/DataDetailMedicalAct", bundle)
            }
        }
    }
    /**
     * Restarts at page 1 with the current sort, search and date filters, leaving manage mode first
     * so no old selection survives.
     */
    override fun refresh() {
        page = 1
        if (isManage) {
            toManage(false)
        }
        mViewModel.getHealthDataList(
            page,
            "6",
            if (isUpload) "1" else "2",
            binding.etDesc.text.toString(),
            year,
            month
        )
    }

    private fun loadMore() {
        // The page is raised before the request, so the first load-more after a refresh asks for
        // page 2.
        page++
        if (isManage) {
            toManage(false)
        }
        mViewModel.getHealthDataList(
            page,
            "6",
            if (isUpload) "1" else "2",
            binding.etDesc.text.toString(),
            year,
            month
        )
    }

    /**
     * Ends any running load-more, then allows more only while rows remain: with a total of 25, 20
     * loaded rows keep it on and 25 turn it off.
     */
    private fun isEnableLoadMore(datas: PaingBean<MedicalDataBean>) {
        if (binding.mRefresh.isLoading) {
            binding.mRefresh.finishLoadMore()
        }
        if (mAdapter.data.size == datas.total) {
            binding.mRefresh.setEnableLoadMore(false)
        } else {
            binding.mRefresh.setEnableLoadMore(true)
        }
    }

    private fun changeButtonStatus(canChange: Boolean) {
        // The cast assumes HealthRecordAct hosts this fragment and throws a ClassCastException
        // otherwise.
        val activity = requireActivity() as HealthRecordAct
        activity.binding.tvChange.isEnabled = canChange
    }


    /**
     * Entering shows the title's right button and sets the change button from the selection;
     * leaving hides it, tells the activity to exit manage mode and clears the adapter's selection.
     */
    fun toManage(isManager: Boolean) {
        this.isManage = isManager
        mAdapter.isSelect = isManager
        mAdapter.notifyDataSetChanged()
        if (isManager) {
            (activity as HealthRecordAct?)?.binding?.run {
                title.mTvRight.visibility = View.VISIBLE
            }
            changeButtonStatus(mAdapter.getSelectData().size == 1)
            isEdit = true
        } else {
            activity?.apply {
                val activity = this as HealthRecordAct
                activity.binding.title.mTvRight.visibility = View.GONE
                activity.exitManage(false)
            }

            mAdapter.reset()
            isEdit = false
        }
    }

    /**
     * The order is parsed from the "order" argument only when that key is present.
     */
    override fun initData() {
        super.initData()
        arguments?.run {
            this.getString("order")?.let {
                order = GsonUtils.fromJson(it, CancerGoodsBean::class.java)
            }
        }
    }


    /**
     * The returned fragment has an empty bundle, so initData leaves order null.
     */
    fun newInstance(): DataManageTijianFrag {
        val fragment = DataManageTijianFrag()
        val bundle = Bundle()
        fragment.arguments = bundle
        return fragment
    }

    override fun setViewModel() = HealthRecordVm()

    override fun observer() {
        mViewModel.getHealthData.observe(this) {
            // The count label shows how many rows the adapter holds, not the server total.
            setDate(mAdapter, it.data.records.toMutableList())
            binding.tvNumAll.text = "共${mAdapter.data.size}条"
            isEnableLoadMore(it.data)
            if (isChange) {
                binding.mRecycle.scrollToPosition(0)
                isChange = false
            }
        }

        //刷新页面
        mViewModel.deleteData.observe(this) {
            // After a delete the list reloads from page 1 and the activity is told to leave manage
            // mode.
            refresh()
            (requireActivity() as HealthRecordAct).tijianExitManage()
        }
    }

    /**
     * True only between toManage(true) and toManage(false).
     */
    var isEdit = false

    fun exitManage() {
        toManage(false)
    }

    /**
     * Does nothing when nothing is selected; otherwise only the first selected record is opened
     * for editing.
     */
    fun alterData() {
        val selectData = mAdapter.getSelectData()
        if (selectData.isEmpty()) {
            return
        }
        val item = selectData[0]
        bundle.clear()
        bundle.putString("data", GsonUtils.toJson(item))
        RouteManager.goAct("/health/com/weltero/health/act/UploadMedicalEditAct", bundle)
    }

    /**
     * With no selection a toast is shown and no delete request is sent.
     */
    fun delete() {
        if (mAdapter.getSelectData().isEmpty()) {
            CommonToastUtils.showToast("未勾选数据")
            return
        }
        mViewModel.deleteMedical(mAdapter.getSelectData())
    }

    private var filePath: String? = null
    var status: Int? = null
    var result: MutableList<String> = mutableListOf()
    /**
     * These stay empty strings until the month picker sets them, and are sent as they are.
     */
    var year = ""
    var month = ""

    var isUpload = true
    override fun onClick(v: View?) {
        when (v?.id) {
            // Sorts with code "1", highlights the upload-date icon and resets to page 1 while
            // keeping the search and date filters.
            R.id.ivUpload, R.id.tvUploadDate -> {
                page = 1
                mViewModel.getHealthDataList(
                    page,
                    "6",
                    "1",
                    binding.etDesc.text.toString(),
                    year,
                    month
                )
                binding.ivUpload.setImageResource(R.mipmap.paixu_2)
                binding.ivTestDate.setImageResource(R.mipmap.paixu)
                isUpload = true
            }
            // Same as above with code "2", highlighting the test-date icon instead.
            R.id.ivTestDate, R.id.tvTestDate -> {
                page = 1
                mViewModel.getHealthDataList(
                    page,
                    "6",
                    "2",
                    binding.etDesc.text.toString(),
                    year,
                    month
                )
                binding.ivUpload.setImageResource(R.mipmap.paixu)
                binding.ivTestDate.setImageResource(R.mipmap.paixu_2)
                isUpload = false
            }
        }
    }

    private val timSelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {
            // Splits the "yyyy-MM" text set by the picker, so list[1] needs a hyphen in tvAll's
            // text. This request restarts from page 1 and keeps the current search text.
            binding.tvAll.text.toString().split("-").let { list ->
                year = list[0]
                month = list[1]
                page = 1
                mViewModel.getHealthDataList(
                    page,
                    "6",
                    if (isUpload) "1" else "2",
                    binding.etDesc.text.toString(),
                    year,
                    month
                )
            }
        }.apply {
            // Single selection of year and month only, matching the "yyyy-MM" format passed from
            // tvAll.
            chooseMany = false
            showYear = true
            showMonth = true
            showDay = false
            showHour = false
            showMin = false
            showSec = false
        }
    }

    /**
     * Delivered on the main thread, so refresh can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun healthDataChange(event: HealthDataChangeEvent) {
        isChange = true
        refresh()
    }
}
