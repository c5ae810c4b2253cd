/*
 * Shows a paged, searchable list of records of type "9" for the user id taken from the launching
 * intent, with sorting, a year-month filter, and a manage mode for deleting or editing selected
 * rows. Nearly every request goes through mViewModel.getHealthDataList with the current page, sort
 * flag, year, month and etDesc text, and results come back through the getHealthData observer. The
 * observer fills the adapter and updates the load-more state. Entering or leaving manage mode is
 * centralised in toManage, and each refresh or page load first leaves manage mode so selections
 * never outlive the rows they point at.
 */
package com.weltero.health.act.datamanage

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.act.BaseListAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.HealthDataChangeEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.EditTextMonitor
import com.weltero.health.R
import com.weltero.health.adapter.DataManageTijianAdapter
import com.weltero.health.databinding.ActDatamanagerTijianBinding
import com.weltero.health.vm.HealthRecordVm
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.MedicalDataBean
import com.weltero.network.model.PaingBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DataManageHospitalAct : BaseListAct<HealthRecordVm>(), View.OnClickListener {
    val binding by lazy {
        ActDatamanagerTijianBinding.inflate(layoutInflater)
    }
    val mAdapter by lazy {
        DataManageTijianAdapter()
    }
    val monitor: EditTextMonitor by lazy {
        EditTextMonitor()
    }
    /**
     * Not read or written anywhere in this class.
     */
    private var filePath: String? = null

    var order: CancerGoodsBean?= null
    var status: Int ?= null

    var isChange = false
    var isEdit = false
    var isManage = false
    var result: List<String> = ArrayList()
    var userId: String ?= null
    /**
     * year and month start empty and are sent as they are until a month is picked in timSelect.
     */
    var year: String = ""
    var month: String = ""
    /**
     * Chooses the sort flag sent by refresh and loadMore: "1" when true, "2" when false; the
     * onClick sort buttons keep it in step.
     */
    var isUpload: Boolean = true

    //时间显示
    private val timSelect by lazy {
        // The callback reads the picked value back from tvAll's text, splitting on "-": the first
        // part becomes year and the second month. The text must contain a "-", or time[1] throws.
        val mTimSelect = TimeSelect(this) {
            val time = binding.tvAll.text.toString().split("-")
            year = time[0]
            month = time[1]
            mViewModel.getHealthDataList(
                1,
                "9",
                userId,
                if (isUpload) "1" else "2",
                "", year, month,
                binding.etDesc.text.toString()
            )
        }
        mTimSelect.chooseMany = false
        mTimSelect.showYear = true
        mTimSelect.showMonth = true
        mTimSelect.showDay = false
        mTimSelect.showHour = false
        mTimSelect.showMin = false
        mTimSelect.showSec = false
        mTimSelect
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "住院记录"
        binding.title.mTvRight.let {
            it.text = "退出管理"
            it.setTextColor(it.resources.getColor(R.color.col_8D0))
            it.setOnClickListener { _ ->
                toManage(false)
            }
        }
        binding.etDesc.hint = "请输入住院说明"
        binding.mAddData.text = "上传住院记录"
        initAdapter()
        // This first request passes only page, type and userId, so it carries no sort, date or
        // description filter.
        mViewModel.getHealthDataList(page, "9", userId)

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

        monitor.setEditTexts(binding.etDesc)
        monitor.startMonitor()
        // Each edit of etDesc calls refresh, so typing reloads page 1 filtered by the new
        // description.
        monitor.setEditTextListener(object : EditTextMonitor.OnEditTextMonitor {
            override fun monitor(editText: EditText?) {
                refresh()
            }
        })

        binding.mTvManage.setOnClickListener {
            // Manage mode only opens when rows are loaded; an empty list shows a toast instead.
            if (mAdapter.data.size > 0) {
                toManage(!isManage)
            } else {
                CommonToastUtils.showToast("暂无数据")
            }
        }

        binding.mDelete.setOnClickListener {
            delete()
        }

        binding.tvChange.setOnClickListener {
            alterData()
        }

        binding.mAddData.setOnClickListener {
            bundle.clear()
            bundle.putString("type", "9")
            bundle.putString("userId",userId)
            RouteManager.goAct("/health/com/weltero/health/act/UploadMedicalAct", bundle)
        }
    }

    //更改按钮可用状态
    private fun changeButtonStatus(canChange: Boolean) {
        binding.tvChange.isEnabled = canChange
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position] as MedicalDataBean
            // In manage mode a tap toggles the row's check image and copies that state into
            // bean.isSelectd. The edit button is enabled only when exactly one row is selected.
            if (isManage) {
                val view1 = view.findViewById<ImageView>(R.id.ivSelected)
                view1.isSelected = !view1.isSelected
                bean.isSelectd = view1.isSelected
                changeButtonStatus(mAdapter.getSelectData().size == 1)
            } else {
                // Outside manage mode the tapped record is passed to the detail screen as JSON
                // under "data".
                bundle.clear()
                bundle.putString("type", "9")
                bundle.putString("data", GsonUtils.toJson(bean))
                RouteManager.goAct("/health/com/weltero/health/act/DataDetailMedicalAct", bundle)
            }
        }
    }

    override fun loadData() {
        refresh()
    }

    override fun liveObserver() {
        mViewModel.getHealthData.observe(this) {
            setDate(mAdapter, it.data.records)
            // Count label shows how many rows the adapter holds, which after paging may be fewer
            // than the server total.
            binding.tvNumAll.text = "共" + mAdapter.data.size + "条"
            isEnableLoadMore(it.data)
            // isChange is set by healthDataChange, so only a reload caused by that event jumps
            // back to the top; the flag is then cleared.
            if (isChange) {
                binding.mRecycle.scrollToPosition(0)
                isChange = false
            }
        }
        mViewModel.deleteData.observe(this) {
            CommonToastUtils.showSucceedToast("删除成功")
            refresh()
        }
    }

    fun refresh() {
        // A refresh always restarts at page 1 and reuses the current sort flag, year, month and
        // description, so filters survive the reload.
        page = 1
        if (isManage) {
            toManage(false)
        }
        mViewModel.getHealthDataList(
            page,
            "9",
            userId,
            if (isUpload) "1" else "2",
            "", year, month,
            binding.etDesc.text.toString()
        )
    }

    private fun loadMore() {
        // page is raised before the request, so the request asks for the next page.
        page++
        if (isManage) {
            toManage(false)
        }
        mViewModel.getHealthDataList(
            page,
            "9",
            userId,
            if (isUpload) "1" else "2",
            "", year, month,
            binding.etDesc.text.toString()
        )
    }

    private fun isEnableLoadMore(datas: PaingBean<MedicalDataBean>) {
        // Stops any running load-more animation before deciding whether paging stays on.
        if (binding.mRefresh.isLoading)
            binding.mRefresh.finishLoadMore()
        // Paging turns off only when the row count equals total exactly; for example, 25 rows of
        // 25 disables it, while 20 of 25 keeps it on.
        if (mAdapter.data.size == datas.total) {
            binding.mRefresh.setEnableLoadMore(false)
        } else {
            binding.mRefresh.setEnableLoadMore(true)
        }
    }

    /**
     * Shows or hides selection checkboxes through the adapter's isSelect flag and swaps the bottom
     * buttons: entering shows delete and change, leaving shows manage and add.
     */
    fun toManage(isManager: Boolean) {
        isManage = isManager
        mAdapter.isSelect = isManager
        // Redraws every row so the checkbox visibility matches the new mode.
        mAdapter.notifyDataSetChanged()
        if (isManager) {
            binding.title.mTvRight.visibility = View.VISIBLE

            // Recomputes the edit button on entry, because leftover selections may already exist.
            changeButtonStatus(mAdapter.getSelectData().size == 1)

            isEdit = true
            binding.mTvManage.visibility = View.GONE
            binding.mDelete.visibility = View.VISIBLE
            binding.mAddData.visibility = View.GONE
            binding.tvChange.visibility = View.VISIBLE
        } else {
            binding.title.mTvRight.visibility = View.GONE

            // Leaving manage mode calls mAdapter.reset() before the buttons switch back.
            mAdapter.reset()
            isEdit = false
            binding.mTvManage.visibility = View.VISIBLE
            binding.mDelete.visibility = View.GONE
            binding.mAddData.visibility = View.VISIBLE
            binding.tvChange.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        // userId stays null if the intent has no "userId" extra, and it is sent that way in every
        // request.
        userId = intent.getStringExtra("userId")
    }

    fun alterData() {
        val selectData = mAdapter.getSelectData()
        if (selectData.isEmpty()) return
        //编辑取第一个
        val bean = selectData[0]
        bundle.clear()
        bundle.putString("type", "9")
        bundle.putString("data", GsonUtils.toJson(bean))
        RouteManager.goAct("/health/com/weltero/health/act/UploadMedicalEditAct", bundle)
    }

    fun delete() {
        // Deleting needs at least one selected row; otherwise a toast is shown and no dialog
        // opens.
        if (mAdapter.getSelectData().isEmpty()) {
            CommonToastUtils.showToast("未勾选数据")
            return
        }
        deleteDialog.show()
    }

    override fun deleteData() {
        // Sends every selected row at once. The deleteData observer then shows a success toast and
        // calls refresh.
        mViewModel.deleteMedical(mAdapter.getSelectData())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivTestDate, R.id.tvTestDate -> {
                // Each sort button resets to page 1 and requests with a fixed flag. It then swaps
                // the two icons and stores isUpload, so later refresh and loadMore calls keep the
                // same order.
                page = 1
                mViewModel.getHealthDataList(
                    page,
                    "9",
                    userId,
                    "2",
                    "", year, month,
                    binding.etDesc.text.toString()
                )
                binding.ivUpload.setImageResource(R.mipmap.paixu)
                binding.ivTestDate.setImageResource(R.mipmap.paixu_2)
                isUpload = false
            }
            R.id.ivUpload, R.id.tvUploadDate -> {
                page = 1
                mViewModel.getHealthDataList(
                    page,
                    "9",
                    userId,
                    "1",
                    "", year, month,
                    binding.etDesc.text.toString()
                )
                binding.ivUpload.setImageResource(R.mipmap.paixu_2)
                binding.ivTestDate.setImageResource(R.mipmap.paixu)
                isUpload = true
            }
        }
    }

    /**
     * Runs on the main thread whenever a HealthDataChangeEvent is posted. It reloads page 1 and
     * marks the result to scroll the list back to its top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun healthDataChange(event: HealthDataChangeEvent) {
        isChange = true
        refresh()
    }
}
