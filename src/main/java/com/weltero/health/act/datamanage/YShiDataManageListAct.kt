/*
 * Shows a paged, month-filterable list of one user's records and lets them be added, edited or
 * deleted. initData reads userId from the intent, initView wires the header, the two sort tabs,
 * the month picker and the manage buttons, and every list request passes the shared fields page,
 * year, month and isUpload to getYShiDataList. Results come back through liveObserver, which fills
 * the adapter and the total count. A delete result resets to page one, reloads and leaves manage
 * mode, which is switched only through toManage.
 */
package com.weltero.health.act.datamanage

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.act.BaseListAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.HealthDataChangeEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActYshiDataManageListBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.MedicalDataBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class YShiDataManageListAct : BaseListAct<DataManageVm>() {
    override fun setLayout(): View = binding.root

    private var isManage = false
    private var isEdit = false

    val binding by lazy {
        ActYshiDataManageListBinding.inflate(layoutInflater)
    }

    // 选择年月后按所选月份重新加载第一页
    private val timSelect by lazy {
        // Splits tvAll's current text on "-", taking the first part as year and the second as
        // month, so the text needs at least two parts or list[1] throws.
        TimeSelect(this) {
            val s = binding.tvAll.text.toString()
            val list = s.split("-")
            year = list[0]
            month = list[1]
            page = 1
            mViewModel.getYShiDataList(userId, page, "8", year, month, isUpload)
        }.apply {
            // Single choice of year and month only, matching the "yyyy-MM" format passed when the
            // picker opens.
            chooseMany = false
            showYear = true
            showMonth = true
            showDay = false
            showHour = false
            showMin = false
            showSec = false
        }
    }

    override fun initData() {
        super.initData()
        // If the extra is absent, toString() on the null String gives the literal text "null", not
        // an empty id.
        userId = intent.getStringExtra("userId").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "饮食管理"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvRight.apply {
            text = "退出管理"
            setTextColor(resources.getColor(R.color.col_8D0))
            setOnClickListener {
                toManage(false)
            }
        }
        // Both tabs go back to page 1 before reloading, so the new isUpload value is not combined
        // with a later page of the old list.
        binding.tvTestDate.setOnClickListener {
            page = 1
            binding.ivUpload.setImageResource(R.mipmap.paixu)
            binding.ivTestDate.setImageResource(R.mipmap.paixu_2)
            isUpload = false
            loadData()
        }
        binding.tvUploadDate.setOnClickListener {
            page = 1
            binding.ivUpload.setImageResource(R.mipmap.paixu_2)
            binding.ivTestDate.setImageResource(R.mipmap.paixu)
            isUpload = true
            loadData()
        }
        binding.mTvManage.setOnClickListener {
            toManage(!isManage)
        }
        binding.mAddData.setOnClickListener {
            // The bundle is shared, so clearing first keeps a "data" key left by an edit or detail
            // click out of the add request, which carries only userId.
            bundle.clear()
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/datamanage/YShiUploadingAct", bundle)
        }

        binding.tvChange.setOnClickListener {
            isEdit = true
            val selectData = adapter.getSelectData()
            if (selectData.size == 0) {
                CommonToastUtils.showToast("未勾选数据")
                return@setOnClickListener
            }
            // Only the first selected bean is sent, and tvChange is enabled only while exactly one
            // row is ticked.
            val bean = selectData[0]
            bundle.clear()
            bundle.putString("data", GsonUtils.toJson(bean))
            RouteManager.goAct("/health/com/weltero/health/act/datamanage/YShiUploadingAct", bundle)
        }

        binding.mDelete.setOnClickListener {
            if (adapter.getSelectData().isEmpty()) {
                CommonToastUtils.showLoserToast("未勾选数据")
                return@setOnClickListener
            }
            deleteDialog.show()
        }
        binding.tvAll.setOnClickListener {
            timSelect.selectTimeWithYearMonth(it, "yyyy-MM")
        }
        initRecycle()
    }

    //设置当前的操作状态（管理还是退出状态）
    private fun toManage(isManager: Boolean) {
        isManage = isManager
        // The adapter redraws every row so its isSelect flag takes effect at once.
        adapter.isSelect = isManager
        adapter.notifyDataSetChanged()
        if (isManager) {
            binding.mTvManage.visibility = View.GONE
            binding.mDelete.visibility = View.VISIBLE
            binding.mAddData.visibility = View.GONE
            binding.tvChange.visibility = View.VISIBLE
            binding.title.mTvRight.visibility = View.VISIBLE
            // On entering manage mode, the edit button follows the current selection count.
            changeButtonStatus(adapter.getSelectData().size == 1)
            isEdit = true
        } else {
            binding.mTvManage.visibility = View.VISIBLE
            binding.mDelete.visibility = View.GONE
            binding.mAddData.visibility = View.VISIBLE
            binding.tvChange.visibility = View.GONE
            binding.title.mTvRight.visibility = View.GONE
            // Leaving manage mode clears the selection through the adapter.
            adapter.reset()
            isEdit = false
        }
    }

    private fun changeButtonStatus(canChange: Boolean) {
        binding.tvChange.isEnabled = canChange
    }

    //删除事件
    override fun deleteData() {
        // Sends a new mutable list of the selected beans; the result arrives on addDataOb.
        mViewModel.yshiDelete(adapter.getSelectData().toMutableList())
    }

    override fun initAdapter() {
        adapter.addChildClickViewIds(R.id.root, R.id.llUploadTime)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.root -> {
                    bundle.clear()
                    bundle.putString(
                        "data",
                        GsonUtils.toJson(adapter.data[position])
                    )
                    RouteManager.goAct("/health/com/weltero/health/act/datamanage/YShiDataManageDetailsAct", bundle)
                }

                R.id.llUploadTime -> {
                    val bean = adapter.data[position] as MedicalDataBean
                    val type = bean.upType
                    // Rows with upType 3 cannot be ticked and do not change the edit button.
                    if (type == 3) { //不可编辑
                        return@setOnItemChildClickListener
                    }
                    if (isManage) {
                        val ivSelected = view.findViewById<ImageView>(R.id.ivSelected)
                        ivSelected.isSelected = !ivSelected.isSelected
                        // The bean flag is kept in step with the icon so the selection survives
                        // beyond this view.
                        bean.isSelectd = ivSelected.isSelected
                    }
                    // Rechecked on every tap, for example one tick enables editing and a second
                    // tick disables it.
                    changeButtonStatus(adapter.getSelectData().size == 1)
                }
            }
        }
    }

    override fun loadData() {
        mViewModel.getYShiDataList(userId, page, "8", year, month, isUpload)
    }

    override fun liveObserver() {
        mViewModel.getMedicalDataListOb.observe(this) {
            val records = it.data.records

            setDate(adapter, records)
            // After a reload the edit button again matches how many loaded rows are selected.
            changeButtonStatus(adapter.getSelectData().size == 1)
            binding.tvNumAll.text = "共${it.data.total}条"
        }
        mViewModel.addDataOb.observe(this) {
            // A delete is followed by a page-1 reload and an exit from manage mode, which also
            // resets the selection.
            page = 1
            CommonToastUtils.showSucceedToast("删除成功")
            loadData()
            toManage(false)
        }
    }

    fun initRecycle() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
    }

    /**
     * Runs on the main thread, so it can start a page-1 reload that updates the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun healthDataChange(event: HealthDataChangeEvent) {
        page = 1
        loadData()
    }


    /**
     * Loads before any sort tab is tapped use true, the same value that tapping tvUploadDate sets.
     */
    private var isUpload = true

    private var userId = ""
    /**
     * Stay empty until a month is picked and are sent to the view model as they are.
     */
    private var year = ""
    private var month = ""

    val adapter by lazy {
        YShiDataManageListAdapter()
    }
}
