/*
 * Shows a paged list of checkup records of type "6" for the user whose id arrives in the intent,
 * and lets the user search, sort, filter by month, open, edit, upload and delete them. Every query
 * goes through HealthRecordVm.getHealthDataList, and the result returns through the getHealthData
 * observer in liveObserver. That observer fills the adapter, updates the row count and decides
 * whether load-more stays on. The page, the search text in etDesc, the year and month from the
 * picker, and the sort flag isUpload are kept in fields, so refresh, loadMore, the picker and the
 * sort buttons all rebuild the same query. Manage mode adds row selection, deletion and single-row
 * editing, and is left automatically whenever the list is reloaded.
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

/**
 * Query arguments are passed as plain strings: "6" is the record type, and the sort key is "1" for
 * upload date or "2" for test date.
 */
class DataManageTijianAct : BaseListAct<HealthRecordVm>(), View.OnClickListener {
    val binding: ActDatamanagerTijianBinding by lazy {
        ActDatamanagerTijianBinding.inflate(layoutInflater)
    }
    val mAdapter: DataManageTijianAdapter by lazy {
        DataManageTijianAdapter()
    }
    var userId: String? = null
    var status: Int? = null
    var order: CancerGoodsBean? = null
    var isManage = false
    private val monitor: EditTextMonitor by lazy {
        EditTextMonitor()
    }
    private var filePath: String? = null
    var isEdit = false

    /**
     * The year and month start empty, and refresh and loadMore pass them unchanged, so no month
     * filter is applied until the picker sets them.
     */
    var result: MutableList<String> = mutableListOf()

    var year: String=""
    var month: String=""
    /**
     * This is true when sorting by upload date ("1") and false when sorting by test date ("2");
     * onClick sets it and every later query reads it.
     */
    var isUpload=true
    /**
     * 是否做了修改操作
     */
    private var isChange = false
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    // 年月选择器，选中后按所选年月重新查询
    private val timSelect: TimeSelect by lazy {
        // The callback ignores its date argument and reads the text already shown in tvAll, which
        // must have the year-month form with a "-" between them. Any reload from here starts again
        // at page 1 and keeps the current sort, but it passes an empty search string instead of
        // the etDesc text.
        val select = TimeSelect(this) { date ->
            val data = binding.tvAll.text.toString()
            val split = data.split("-")
            year=split[0]
            month=split[1]
            page = 1
            mViewModel.getHealthDataList(1, "6", userId,if (isUpload)"1" else "2","",year,month)
        }
        // 改为false表示单选，只能选择一个日期
        select.chooseMany = false
        // 显示日期选择器并配置相关属性
        select.showYear = true
        select.showMonth = true
        select.showDay = false      // 隐藏日
        select.showHour = false     // 隐藏时
        select.showMin = false      // 隐藏分
        select.showSec = false
        select
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = "体检记录"
        binding.title.mTvRight.apply {
            text = "退出管理"
            setTextColor(resources.getColor(R.color.col_8D0))
            setOnClickListener {
                toManage(false)
            }
        }
        binding.mAddData.text="上传体检记录"
        initAdapter()
        // This first request passes only the page, type and user, so the sort, search and month
        // arguments take whatever defaults the view model defines.
        mViewModel.getHealthDataList(page, "6", userId)
        binding.ivUpload.setOnClickListener(this@DataManageTijianAct)
        binding.tvUploadDate.setOnClickListener(this@DataManageTijianAct)
        binding.ivTestDate.setOnClickListener(this@DataManageTijianAct)
        binding.tvTestDate.setOnClickListener(this@DataManageTijianAct)
        binding.tvAll.setOnClickListener{ view->
            timSelect.selectTimeWithYearMonth(view, "yyyy-MM")

        }
        binding.mRefresh.setOnLoadMoreListener {
            loadMore()
        }
        // Each change reported for the search box triggers refresh, which means a new first-page
        // query is sent on every edit.
        monitor.setEditTexts(binding.etDesc)
        monitor.startMonitor()
        monitor.setEditTextListener(object : EditTextMonitor.OnEditTextMonitor {
            override fun monitor(editText: EditText?) {
                refresh()
            }
        })
        binding.mTvManage.setOnClickListener {
            // Manage mode cannot be entered on an empty list, so the selection, delete and edit
            // controls never appear with nothing to act on.
            if (mAdapter.data.isNullOrEmpty()){
                CommonToastUtils.showToast("暂无数据")
                return@setOnClickListener
            }
            toManage(!isManage)
        }
        binding.mDelete.setOnClickListener {
            delete()
        }
        binding.tvChange.setOnClickListener {
            alterData()
        }
        binding.mAddData.setOnClickListener {
            bundle.clear()
            bundle.putString("type","6")
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/UploadMedicalAct", bundle)
        }
    }
    private fun changeButtonStatus(canChange: Boolean) {
        // 设置修改按钮是否可用
        binding.tvChange.isEnabled = canChange
    }

    override fun initAdapter() {
        setRecycleRefresh(
            binding.mRecycle,
            binding.mRefresh,
            true
        )
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        // In manage mode a tap toggles the row's selection. Otherwise it opens the detail screen
        // and passes the record serialized to JSON with Gson.
        mAdapter.setOnItemClickListener { _, view, position ->
            val item = mAdapter.data[position] as MedicalDataBean
            if (isManage) {
                val view1 = view.findViewById<ImageView>(R.id.ivSelected)
                // The icon state and item.isSelectd are kept equal. Editing is enabled only while
                // exactly one row is selected.
                view1.isSelected = !view1.isSelected
                item.isSelectd = view1.isSelected
                // Editing is enabled only while exactly one row is selected: selecting two rows
                // disables it, and deselecting one of them enables it again.
                changeButtonStatus(mAdapter.getSelectData().size==1)
            } else {
                bundle.clear()
                bundle.putString("type","6")
                bundle.putString("data",GsonUtils.toJson(item))
                RouteManager.goAct("/health/com/weltero/health/act/DataDetailMedicalAct", bundle)
            }
        }

    }

    override fun loadData() {
        refresh()
    }

    override fun liveObserver() {
        mViewModel.getHealthData.observe(this) {
            // Both data!! calls assume the response always carries a page. The count shown is the
            // number of rows loaded so far, not the server total.
            setDate(mAdapter, it.data!!.records)
            binding.tvNumAll.text="共"+mAdapter.data.size+"条"
            isEnableLoadMore(it.data!!)
            // The scroll happens only on the first result after a data-change event, so normal
            // paging keeps its position.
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

    /**
     * Manage mode is left before reloading, because a fresh first page replaces the rows any
     * selection referred to.
     */
    fun refresh() {
        page = 1
        if (isManage) {
            toManage(false)
        }

        mViewModel.getHealthDataList(page, "6", userId,if (isUpload)"1" else "2",binding.etDesc.text.toString(),year,month)
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        page += 1
        if (isManage) {
            toManage(false)
        }
        mViewModel.getHealthDataList(page, "6", userId,if (isUpload)"1" else "2",binding.etDesc.text.toString(),year,month)
    }

    /**
     * 判断是不是可以下拉加载
     */
    private fun isEnableLoadMore(datas: PaingBean<MedicalDataBean>) {
        // Load-more is turned off once every record is loaded. For example, 20 loaded rows with a
        // total of 35 keep it on, and 35 of 35 turn it off.
        if (binding.mRefresh.isLoading) binding.mRefresh.finishLoadMore()
        if (mAdapter.data.size == datas.total) {
            binding.mRefresh.setEnableLoadMore(false)
        } else {
            binding.mRefresh.setEnableLoadMore(true)
        }
    }

    /**
     * 进入或退出管理页面的时候
     */
    fun toManage(isManager: Boolean) {
        this.isManage = isManager
        mAdapter.isSelect = isManager
        mAdapter.notifyDataSetChanged()
        if (isManager) {
            binding.title.mTvRight.visibility = View.VISIBLE
            // On entering manage mode, the edit button state is recalculated from whatever the
            // adapter still reports as selected.
            changeButtonStatus(mAdapter.getSelectData().size==1)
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

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
    }

    /**
     * 修改功能
     */
    private fun alterData() {
        val selectData = mAdapter.getSelectData()
        if (selectData.isEmpty()){
            return
        }
        // The edit button is enabled only when exactly one row is selected, so the first selected
        // item is the one being edited.
        val bean=selectData[0]
        bundle.clear()
        bundle.putString("type","6")
        bundle.putString("data",GsonUtils.toJson(bean))
        RouteManager.goAct("/health/com/weltero/health/act/UploadMedicalEditAct", bundle)
    }

    /**
     * 删除
     */
    fun delete() {
        if (mAdapter.getSelectData().isEmpty()) {
            CommonToastUtils.showToast("未勾选数据")
            return
        }
        // When nothing is selected, a toast is shown and no dialog opens. Otherwise deleteDialog
        // is shown, and deleteData sends the current selection to the view model.
        deleteDialog.show()
    }

    override fun deleteData() {
        mViewModel.deleteMedical(mAdapter.getSelectData())
    }

    override fun onClick(v: View?) {
        // These local flags pick the branch; the local isUpload shadows the field, so the field is
        // written through this@DataManageTijianAct. A click on any other view falls through both
        // branches and does nothing.
        var isTime=false
        var isUpload=false
        when(v?.id){
            R.id.ivUpload,R.id.tvUploadDate->{
                isUpload=true
            }
            R.id.ivTestDate,R.id.tvTestDate->{
                isTime=true
            }
        }
        if (isTime){
            // Sorting by test date reloads page 1 with key "2" and keeps the search and month
            // filters. It also swaps the two sort icons so that paixu_2 marks the active key.
            page = 1
            mViewModel.getHealthDataList(page, "6", userId,"2",binding.etDesc.text.toString(),year,month)
            binding.ivUpload.setImageResource(R.mipmap.paixu)
            binding.ivTestDate.setImageResource(R.mipmap.paixu_2)
            this@DataManageTijianAct.isUpload=false
        }else if (isUpload){
            page = 1
            mViewModel.getHealthDataList(page, "6", userId,"1",binding.etDesc.text.toString(),year,month)
            binding.ivUpload.setImageResource(R.mipmap.paixu_2)
            binding.ivTestDate.setImageResource(R.mipmap.paixu)
            this@DataManageTijianAct.isUpload=true
        }
    }
    /**
     * An EventBus event on the main thread marks the data as changed and reloads page 1, so
     * records saved on other screens show up and the list scrolls to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun healthDataChange(event: HealthDataChangeEvent) {
        isChange = true
        refresh()
    }
}
