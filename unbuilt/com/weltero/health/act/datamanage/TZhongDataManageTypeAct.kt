package com.weltero.health.act.datamanage

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActTzhongDataManageTypeBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.AddDataDialog
import com.weltero.network.model.ExceptionBean
import org.greenrobot.eventbus.EventBus

class TZhongDataManageTypeAct : BaseListAct<DataManageVm>() {
    private var isManage = false
    private var list: ArrayList<String>? = null
    internal val binding by lazy { ActTzhongDataManageTypeBinding.inflate(layoutInflater) }
    private val adapter by lazy { TZhongDataManageListAdapter() }
    private var result: List<ExceptionBean> = ArrayList()
    var dataTyperesult: String? = ""
    var heightStr = ""
    var userId = ""
    val tipDialog: AddDataDialog by lazy {
        AddDataDialog(
            mContext = this,
            dataTyperesult,
            commitListener = { id, time, value, tc, tg, hdl, ldl, height ->
                heightStr = height
                if (id.isNotEmpty() && isEdit) {
                    // Edit only when the dialog returns a non-empty id while in edit mode;
                    // otherwise the values are added as a new record for userId.
                    mViewModel.editData(id, dataTyperesult, time, value, tc, tg, hdl, ldl, height)
                } else {
                    mViewModel.addData(
                        userId,
                        dataTyperesult,
                        time,
                        value,
                        tc,
                        tg,
                        hdl,
                        ldl,
                        height
                    )
                }
            },
            { height -> heightStr = height }
        )
    }

    companion object {
        var exceptionKey = "exception_title"
        var dataType = "data_type"
    }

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
            // dataTyperesult must hold an integer string here; toInt() throws on null text or
            // non-digits.
            tipDialog.clear(dataTyperesult!!.toInt())
            tipDialog.show()
        }

        binding.tvUploadDate.setOnClickListener {
            // A new sort order starts again from page 1.
            page = 1
            mViewModel.getDataList(
                userId,
                dataTyperesult,
                "1",
                page,
                year,
                month
            )
            // paixu_2 marks the active sort column and paixu the inactive one.
            binding.ivUpload.setImageResource(R.mipmap.paixu_2)
            binding.ivTestDate.setImageResource(R.mipmap.paixu)
            isUpload = true
        }
        binding.tvTestDate.setOnClickListener {
            page = 1
            mViewModel.getDataList(
                userId,
                dataTyperesult,
                "2",
                page,
                year,
                month
            )
            binding.ivUpload.setImageResource(R.mipmap.paixu)
            binding.ivTestDate.setImageResource(R.mipmap.paixu_2)
            isUpload = false
        }
        binding.tvAll.setOnClickListener { view: View ->
            timSelect.selectTimeWithYearMonth(
                view,
                "yyyy-MM"
            )
        }

        binding.mTvManage.setOnClickListener { toManage(!isManage) }
        binding.mDelete.setOnClickListener {
            if (adapter.getSelectData().isEmpty()) {
                CommonToastUtils.showToast("未勾选数据")
                return@setOnClickListener
            }
            deleteDialog.show()
        }
        binding.title.mTvRight.apply {
            // This right-hand title button leaves manage mode and is shown only while managing.
            text = "退出管理"
            setTextColor(resources.getColor(R.color.col_8D0))
            setOnClickListener { toManage(false) }
        }
        binding.tvChange.setOnClickListener {
            // isEdit is set before the empty-selection check, so it stays true even when nothing
            // is selected.
            isEdit = true
            val selectedList = adapter.getSelectData()
            if (selectedList.size == 0) {
                return@setOnClickListener
            }
            val item = selectedList[0]
            tipDialog.showWithData(
                item.id!!,
                if (TextUtils.isEmpty(item.time)) "" else item.time!!,
                if (TextUtils.isEmpty(item.dataValue)) "" else item.dataValue!!,
                if (TextUtils.isEmpty(item.tc)) "" else item.tc!!,
                if (TextUtils.isEmpty(item.tg)) "" else item.tg!!,
                if (TextUtils.isEmpty(item.hdl)) "" else item.hdl!!,
                if (TextUtils.isEmpty(item.ldl)) "" else item.ldl!!,
                if (TextUtils.isEmpty(item.height)) "" else item.height!!,
                dataTyperesult!!.toInt()
            )
        }
    }

    override fun deleteData() {
        mViewModel.delete(adapter.getSelectData())
    }

    override fun initData() {
        super.initData()
        val exceptionTitle = intent.getStringExtra(DataManageTypeAct.exceptionKey)
        dataTyperesult = intent?.getStringExtra(DataManageTypeAct.dataType)
        userId = intent?.getStringExtra("userId").toString()
        binding.title.mTvTitle.text = exceptionTitle
    }

    private fun toManage(isManager: Boolean) {
        this.isManage = isManager
        adapter.isSelect = isManager
        // Every row redraws so its checkbox appears or disappears with the mode.
        adapter.notifyDataSetChanged()
        if (isManager) {
            binding.run {
                mTvManage.visibility = View.GONE
                mDelete.visibility = View.VISIBLE
                mAddData.visibility = View.GONE
                tvChange.visibility = View.VISIBLE
                title.mTvRight.visibility = View.VISIBLE
                // Change is enabled only when exactly one row is selected.
                changeButtonStatus(adapter.getSelectData().size == 1)
                isEdit = true
            }
        } else {
            binding.run {
                mTvManage.visibility = View.VISIBLE
                mDelete.visibility = View.GONE
                mAddData.visibility = View.VISIBLE
                title.mTvRight.visibility = View.GONE
                tvChange.visibility = View.GONE
                adapter.reset()
                isEdit = false
            }
        }
    }

    private fun changeButtonStatus(canChange: Boolean) {
        // Short-circuit order matters: selectData[0] is read only when exactly one row is
        // selected. Rows with upType 3 can never be edited.
        binding.tvChange.isEnabled = canChange && adapter.getSelectData()[0].upType != 3
    }

    override fun initAdapter() {
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.data[position]
            if (isManage) {
                // The toggle flips the row's icon, and that state is copied to item.selected.
                val ivSelected = view.findViewById<ImageView>(R.id.ivSelected)
                ivSelected.isSelected = !ivSelected.isSelected
                item.selected = ivSelected.isSelected
            }
            changeButtonStatus(adapter.getSelectData().size == 1)
            if (!isManage) {
                // Rows with upType 3 open the detail screen with only their pbfId; other rows pass
                // the whole item. The bundle is cleared first so a key from an earlier click is
                // not carried over.
                if (item.upType == 3)  {
                    bundle.clear()
                    bundle.putString("pbfId", item.pbfId)
                }else {
                    bundle.clear()
                    bundle.putSerializable("manageInfo", item)
                }
                RouteManager.goAct("/health/com/weltero/health/act/BodyFatDetailAct", bundle)
            }
        }
    }

    override fun loadData() {
        // Sort code "1" orders by upload date and "2" by test date. isUpload keeps the last chosen
        // order across paging and reloads.
        mViewModel.getDataList(userId, dataTyperesult, if (isUpload) "1" else "2", page, year, month)
    }

    override fun liveObserver() {
        mViewModel.deleteOb.observe(this) {
            CommonToastUtils.showSucceedToast("删除成功")
            // Resetting to page 1 makes the reload replace the list instead of appending to it.
            page = 1
            loadData()
            toManage(false)
        }
        mViewModel.getDataListOb.observe(this) {
            setDate(adapter, it.data.records)
            // Counts only the rows loaded into the adapter so far, which grows as more pages load.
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
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
    }

    val timSelect: TimeSelect by lazy {
        // The picker writes "yyyy-MM" text into tvAll, so splitting on "-" gives the year at index
        // 0 and the month at index 1.
        TimeSelect(
            mContext = this,
            resultListener = {
                // Year and month are read back from the text shown in tvAll
                val s = binding.tvAll.text.toString().split("-")
                year = s[0]
                month = s[1]
                page = 1
                mViewModel.getDataList(
                    userId,
                    dataTyperesult,
                    if (isUpload) "1" else "2",
                    page,
                    year,
                    month
                )
            }).apply {
            // Only a single year and month can be picked; day and time fields are hidden.
            chooseMany = false
            showYear = true
            showMonth = true
            showDay = false
            showHour = false
            showMin = false
            showSec = false
        }
    }

    override fun onStop() {
        super.onStop()
        // Sends the last height from the dialog on every stop, even if it did not change. If the
        // dialog never reported a height, the value sent is an empty string.
        EventBus.getDefault().post(TZhongDataManageEvent(heightStr))
    }
}
