/*
 * Shows one user's health records of a single data type, loaded either for the user (getDataList)
 * or for a plan (executeDataDetail) when a planId extra is present. Every load passes the shared
 * page, sort code, year and month, and each user action that changes sorting or the month first
 * resets page to 1. Manage mode switches the bottom bar to delete and change buttons and makes
 * rows selectable. The delete, add and edit observers reload page 1 and leave manage mode, and
 * adding or changing a record is routed to AddDataManagementAct with a bundle.
 */
package com.weltero.health.act.datamanage

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltero.base.act.BaseListAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.DataManagementEvent
import com.weltero.common.event.PlanDetailEvent
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActDataManageBaseBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.AddDataDialog
import com.weltero.network.model.ExceptionBean
import com.weltero.network.model.HealthDataBean
import com.weltero.network.model.PaingBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DataManageTypeAct : BaseListAct<DataManageVm>() {

    val binding by lazy {
        ActDataManageBaseBinding.inflate(layoutInflater)
    }

    /**
     * Empty until a month is picked in timSelect; passed unchanged to every load call.
     */
    var year = ""
    var month = ""

    companion object {
        /**
         * Intent extra keys: exceptionKey carries the screen title and dataType the record type;
         * userId matches the literal "userId" used when reading and writing the extra.
         */
        var exceptionKey = "exception_title"
        var dataType = "data_type"
        var userId = "userId"
    }

    private var selectedUserId = ""

    /**
     * True sends sort code "1" (upload date) and false sends "2" (test date), so paging, month
     * changes and event reloads keep the chosen order.
     */
    private var isUpload = true
    var result: List<ExceptionBean> = ArrayList()
    private var dataTyperesult: String? = ""
    private var planId = ""
    /**
     * Read by tipDialog to choose between editing an existing record and adding a new one.
     */
    var isEdit = false
    var list: ArrayList<String>? = null

    val adapter by lazy {
        DataManageShowAdapter()
    }

    var isManage = false

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        val title = intent.getStringExtra(exceptionKey)
        dataTyperesult = intent.getStringExtra(dataType)
        // The string template turns a missing extra into the text "null" rather than leaving the
        // field empty.
        selectedUserId = "${intent.getStringExtra("userId")}"
        // When absent, planId stays empty, which selects the getDataList branch in every load
        // path.
        if (intent.getStringExtra("planId") != null) {
            planId = intent.getStringExtra("planId").toString()
        }
        binding.title.mTvTitle.text = title

    }

    override fun initAdapter() {

        adapter.addChildClickViewIds(R.id.root)
        // Only in manage mode does a tap flip the row icon and the bean's isSelected; the change
        // button is re-evaluated after every tap.
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.data[position] as HealthDataBean
            if (isManage) {
                val ivSelected = view.findViewById<ImageView>(R.id.ivSelected)
                ivSelected.isSelected = !ivSelected.isSelected
                bean.isSelected = ivSelected.isSelected
            }
            changeButtonStatus(adapter.getSelectData().size == 1)
        }
    }

    // Editing is only possible for a single selected item whose upType is not 3
    private fun changeButtonStatus(can: Boolean) {
        // Because && short-circuits, the first selected item is read only when exactly one is
        // selected; a null upType makes let yield null, which is not true, so the button stays
        // enabled.
        binding.tvChange.isEnabled =
            can && (adapter.getSelectData()[0] as HealthDataBean).upType?.let { it == 3 } != true
    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        initRecycle()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.mAddData.setOnClickListener {
            // bundle is a shared field, so it is cleared first to keep extras from an earlier
            // navigation, such as healthData or isUpdate, out of this request.
            bundle.clear()
            bundle.putString(dataType, dataTyperesult)
            bundle.putString("userId", selectedUserId)
            bundle.putBoolean("isList", true)
            RouteManager.goAct(
                "/health/com/weltero/health/act/AddDataManagementAct",
                bundle
            )
        }

        binding.tvUploadDate.setOnClickListener {
            // Restarts at the first page with sort code "1" and highlights the upload-date icon;
            // isUpload is stored so later loads reuse this order.
            page = 1
            if (TextUtils.isEmpty(planId)) {
                mViewModel.getDataList(
                    selectedUserId, dataTyperesult, "1", page, year, month)
            } else {
                mViewModel.executeDataDetail(
                    planId, dataTyperesult, "1", page, year, month)
            }
            binding.ivUpload.setImageResource(R.mipmap.paixu_2)
            binding.ivTestDate.setImageResource(R.mipmap.paixu)
            isUpload = true

        }

        binding.tvTestDate.setOnClickListener {
            // Same as the upload-date handler but with sort code "2" and the icons swapped.
            page = 1
            if (TextUtils.isEmpty(planId)) {
                mViewModel.getDataList(
                    selectedUserId, dataTyperesult, "2", page, year, month)
            } else {
                mViewModel.executeDataDetail(
                    planId, dataTyperesult, "2", page, year, month)
            }
            binding.ivUpload.setImageResource(R.mipmap.paixu)
            binding.ivTestDate.setImageResource(R.mipmap.paixu_2)
            isUpload = false
        }

        binding.tvAll.setOnClickListener {
            timSelect.selectTimeWithYearMonth(it, "yyyy-MM")
        }
        binding.mTvManage.setOnClickListener {
            toManage(!isManage)
        }

        binding.mDelete.setOnClickListener {
            // With nothing selected only a toast appears; otherwise deleteDialog asks for
            // confirmation before deleteData runs.
            if (adapter.getSelectData().isEmpty()) {
                CommonToastUtils.showToast("未勾选数据")
            } else {
                deleteDialog.show()
            }
        }

        binding.title.mTvRight.apply {
            text = "退出管理"
            setTextColor(resources.getColor(R.color.col_8D0))
            setOnClickListener {
                toManage(false)
            }
        }

        binding.tvChange.setOnClickListener {
            isEdit = true
            val selectData = adapter.getSelectData()
            // The change button is enabled only when exactly one row is selected, so the first
            // selected bean is the one being edited.
            if (selectData.size != 0) {
                val bean = selectData[0] as HealthDataBean
                bundle.clear()
                bundle.putString(dataType, dataTyperesult)
                bundle.putString("userId", selectedUserId)
                bundle.putSerializable("healthData", bean)
                bundle.putBoolean("isList", true)
                bundle.putBoolean("isUpdate", true)
                RouteManager.goAct(
                    "/health/com/weltero/health/act/AddDataManagementAct",
                    bundle
                )
            }
        }
    }

    override fun deleteData() {
        // Sends every selected bean in one call; the deleteOb observer then reloads page 1 and
        // leaves manage mode.
        mViewModel.delete(adapter.getSelectData())

    }

    fun toManage(isManage: Boolean) {
        this.isManage = isManage
        adapter.isSelect = isManage
        // Redraws every row so the selection icons appear or disappear along with the adapter's
        // isSelect flag.
        adapter.notifyDataSetChanged()
        if (isManage) {
            binding.mTvManage.visibility = View.GONE
            binding.mDelete.visibility = View.VISIBLE
            binding.mAddData.visibility = View.GONE
            binding.tvChange.visibility = View.VISIBLE
            binding.title.mTvRight.visibility = View.VISIBLE
            // Re-evaluates the change button on entry, so it starts disabled unless exactly one
            // row is already selected.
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


    // Reloads the list for the year and month shown in tvAll
    val timSelect: TimeSelect by lazy {
        TimeSelect(this) {
            val time = binding.tvAll.text.toString()
            // Relies on the "yyyy-MM" text written to tvAll: the part before the dash becomes year
            // and the part after it becomes month.
            val split = time.split("-")
            year = split[0]
            month = split[1]
            page = 1
            if (TextUtils.isEmpty(planId)) {
                mViewModel.getDataList(
                    selectedUserId, dataTyperesult, if (isUpload) "1" else "2", page, year, month)
            } else {
                mViewModel.executeDataDetail(
                    planId, dataTyperesult, if (isUpload) "1" else "2", page, year, month)
            }
        }.apply {
            // Single-value picker showing only the year and month columns.
            chooseMany = false
            showYear = true
            showMonth = true
            showDay = false
            showHour = false
            showMin = false
            showSec = false
        }
    }

    val tipDialog: AddDataDialog by lazy {
        AddDataDialog(
            this, dataTyperesult,
            { id, date, dataVlue, tcStr, tgStr, hdlStr, ldlStr, height ->
                if (id.isNotEmpty() && isEdit) {
                    mViewModel.editData(
                        id,
                        dataTyperesult,
                        date,
                        dataVlue,
                        tcStr,
                        tgStr,
                        hdlStr,
                        ldlStr,
                        height
                    )
                } else {
                    mViewModel.addData(
                        selectedUserId,
                        dataTyperesult,
                        date,
                        dataVlue,
                        tcStr,
                        tgStr,
                        hdlStr,
                        ldlStr,
                        height
                    )
                }
            },
            { }
        )
    }

    fun initRecycle() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        // Adds spacing between rows using RecycleItem with a value of 30.
        binding.mRecycle.addItemDecoration(RecycleItem(this, 30))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
    }


    override fun loadData() {
        // Uses the current page, year, month and sort order, so callers reset page to 1 first when
        // the list must restart.
        if (TextUtils.isEmpty(planId)) {
            mViewModel.getDataList(
                selectedUserId, dataTyperesult, if (isUpload) "1" else "2", page, year, month)
        } else {
            mViewModel.executeDataDetail(
                planId, dataTyperesult, if (isUpload) "1" else "2", page, year, month)
        }
    }

    override fun liveObserver() {
        mViewModel.deleteOb.observe(this) {
            CommonToastUtils.showSucceedToast("删除成功")
            page = 1
            loadData()
            // Notifies PlanDetailEvent subscribers after a successful delete.
            EventBus.getDefault().post(PlanDetailEvent())
            toManage(false)
        }
        mViewModel.getDataListOb.observe(this) {
            // The count shows how many rows the adapter holds after setDate, not a total reported
            // by the server.
            setDate(adapter, (it.data as PaingBean).records)
            binding.tvNumAll.text = "共" + adapter.data.size + "条"

        }
        mViewModel.addDataOb.observe(this) {
            // After an add succeeds, reloads from page 1 and leaves manage mode, the same as the
            // edit observer below.
            page = 1
            loadData()
            toManage(false)
        }
        mViewModel.editOb.observe(this){
            page = 1
            loadData()
            toManage(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tizhongHealthUpdate(event: DataManagementEvent) {
        page = 1
        loadData()
    }

    override fun onStop() {
        super.onStop()
        // Posts a TZhongDataManageEvent each time the screen stops, including when another screen
        // is opened on top of it.
        EventBus.getDefault().post(TZhongDataManageEvent())
    }
}
