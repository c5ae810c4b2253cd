package com.weltero.health.act.datamanage

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.TimeSelect
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActXzhiDataManageTypeBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.AddDataDialog
import com.weltero.network.model.ExceptionBean
import com.weltero.network.model.HealthDataBean

class XZhiDataManageTypeAct : BaseListAct<DataManageVm>() {
    companion object {
        var exceptionKey = "exception_title"
        var dataType = "data_type"
    }

    private val binding by lazy {
        ActXzhiDataManageTypeBinding.inflate(
            layoutInflater
        )
    }

    private var isManage = false
    private var result: List<ExceptionBean> = ArrayList()
    private var list: ArrayList<String>? = null
    var dataTyperesult: String? = ""
    var userId = ""
    var year = ""
    var month = ""
    var isUpload = true

    var isEdit = false
    override fun setLayout(): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        initRecycle()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.mAddData.setOnClickListener {
            // The data type extra must be numeric; toInt() throws if it is missing or not a
            // number.
            tipDialog.clear(dataTyperesult!!.toInt())
            tipDialog.show()
        }
        binding.tvUploadDate.setOnClickListener {
            // Switching the sort order restarts paging so the list is not mixed across orders.
            page = 1
            mViewModel.getDataList(userId, dataTyperesult, "1", page, year, month)
            binding.ivUpload.setImageResource(R.mipmap.paixu_2)
            binding.ivTestDate.setImageResource(R.mipmap.paixu)
            // isUpload remembers the chosen order ("1" for upload date, "2" for test date) so that
            // refresh and paging in loadData keep it.
            isUpload = true
        }
        binding.tvTestDate.setOnClickListener {
            page = 1
            mViewModel.getDataList(userId, dataTyperesult, "2", page, year, month)
            binding.ivUpload.setImageResource(R.mipmap.paixu)
            binding.ivTestDate.setImageResource(R.mipmap.paixu_2)
            isUpload = false
        }
        binding.tvAll.setOnClickListener { v: View ->
            timSelect.selectTimeWithYearMonth(v, "yyyy-MM")
        }
        binding.mTvManage.setOnClickListener { toManage(!isManage) }
        binding.mDelete.setOnClickListener {
            if (adapter.getSelectData().isEmpty()) {
                CommonToastUtils.showToast("未勾选数据")
                return@setOnClickListener
            }
            deleteDialog.show()
        }

        val mTvRight = binding.title.mTvRight
        mTvRight.text = "退出管理"
        mTvRight.setTextColor(mTvRight.resources.getColor(R.color.col_8D0))
        mTvRight.setOnClickListener { toManage(false) }

        binding.tvChange.setOnClickListener {
            isEdit = true
            val selectData = adapter.getSelectData()
            // The change button is enabled only when exactly one row is selected, so the first
            // selected row is the one edited.
            if (selectData.size == 0) return@setOnClickListener
            val dataBean = selectData[0]

            // id and time must not be null here. A null or empty lipid field is passed as an empty
            // string.
            tipDialog.showWithData(
                dataBean.id!!,
                dataBean.time!!,
                "",
                if (TextUtils.isEmpty(dataBean.tc)) "" else (dataBean.tc),
                if (TextUtils.isEmpty(dataBean.tg)) "" else (dataBean.tg),
                if (TextUtils.isEmpty(dataBean.hdl)) "" else (dataBean.hdl),
                if (TextUtils.isEmpty(dataBean.ldl)) "" else (dataBean.ldl),
                "", dataTyperesult!!.toInt()
            )
        }
    }

    override fun deleteData() {
        mViewModel.delete(adapter.getSelectData())
    }

    override fun initData() {
        super.initData()
        // Both extras are read with DataManageTypeAct's keys, so callers must put the title and
        // data type under those keys, not under this class's companion keys.
        val title = intent.getStringExtra(DataManageTypeAct.exceptionKey)
        dataTyperesult = intent.getStringExtra(DataManageTypeAct.dataType)
        // A missing extra gives null, and toString() turns it into the text "null", which is
        // cleared back to an empty user id here.
        userId = intent.getStringExtra("userId").toString()
        if (!TextUtils.isEmpty(userId)) {
            if (userId == "null") {
                userId = ""
            }
        }
        binding.title.mTvTitle.text = title
    }

    private fun toManage(isManager: Boolean) {
        isManage = isManager
        adapter.isSelect = isManager
        adapter.notifyDataSetChanged()
        if (isManager) {
            binding.mTvManage.visibility = View.GONE
            binding.mDelete.visibility = View.VISIBLE
            binding.mAddData.visibility = View.GONE
            binding.tvChange.visibility = View.VISIBLE
            binding.title.mTvRight.visibility = View.VISIBLE
            changeButtonStatus(adapter.getSelectData().size == 1)
            isEdit = true
        } else {
            binding.mTvManage.visibility = View.VISIBLE
            binding.mDelete.visibility = View.GONE
            binding.mAddData.visibility = View.VISIBLE
            binding.tvChange.visibility = View.GONE
            binding.title.mTvRight.visibility = View.GONE
            adapter.reset()
            isEdit = false
        }

    }

    private fun changeButtonStatus(canChange: Boolean) {
        binding.tvChange.isEnabled = canChange
    }

    private val adapter by lazy { XZhiDataManageListAdapter() }

    private val timSelect by lazy {
        val helper = TimeSelect(this) { time ->
            val param = binding.tvAll.text.toString()
            val params = param.split("-")
            year = params[0]
            month = params[1]
            // A new month filter restarts paging from the first page.
            page = 1
            mViewModel.getDataList(
                userId,
                dataTyperesult,
                if (isUpload) "1" else "2",
                page,
                year,
                month
            )
        }
        helper.chooseMany = false
        helper.showYear = true
        helper.showMonth = true
        helper.showDay = false
        helper.showHour = false
        helper.showMin = false
        helper.showSec = false
        helper
    }

    private val tipDialog by lazy {
        AddDataDialog(this, dataTyperesult, { id, data, coarse, cholesterol, triglyceride, highDensityLipoprotein, density, cholesterolHeight ->
            if (id.isNotEmpty() && isEdit) {
                mViewModel.editData(
                    id,
                    dataTyperesult,
                    data,
                    coarse,
                    cholesterol,
                    triglyceride,
                    highDensityLipoprotein,
                    density,
                    cholesterolHeight
                )
            } else {
                mViewModel.addData(
                    userId,
                    dataTyperesult,
                    data,
                    coarse,
                    cholesterol,
                    triglyceride,
                    highDensityLipoprotein,
                    density,
                    cholesterolHeight
                )
            }

        }) { }
    }

    override fun initAdapter() {
        adapter.addChildClickViewIds(R.id.root)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position] as HealthDataBean
            if (view.id == R.id.root) {
                // Rows with upType 3 ignore taps, so they can never be selected.
                if (item.upType == 3) return@setOnItemChildClickListener
                if (isManage) {
                    view.findViewById<ImageView>(R.id.ivSelected).apply {
                        isSelected = !isSelected
                        // The bean's flag is kept equal to the icon state so that the selection
                        // count matches what is shown.
                        item.selected = isSelected
                    }
                }
                changeButtonStatus(adapter.getSelectData().size == 1)
            }
        }
    }

    override fun loadData() {
        mViewModel.getDataList(userId, dataTyperesult, if (isUpload) "1" else "2", page, year, month)
    }

    override fun liveObserver() {
        // After a delete, add or edit, the list reloads from page 1 and manage mode is left.
        mViewModel.deleteOb.observe(this) {
            CommonToastUtils.showSucceedToast("删除成功")
            page = 1
            loadData()
            toManage(false)
        }
        mViewModel.getDataListOb.observe(this) {
            setDate(adapter, it.data.records)
            // This counts the rows loaded into the adapter so far, not a server total.
            binding.tvNumAll.text = "共" + adapter.data.size + "条"
        }
        mViewModel.addDataOb.observe(this) {
            page = 1
            loadData()
            toManage(false)
        }
        mViewModel.editOb.observe(this) {
            page = 1
            loadData()
            toManage(false)
        }
    }

    fun initRecycle() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.addItemDecoration(RecycleItem(this, 30))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
    }
}
