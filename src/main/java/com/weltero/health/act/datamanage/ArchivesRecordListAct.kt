/*
 * Shows one user's records of a single data type, loaded a page at a time, and lets the user
 * search, re-sort or delete a selection. Each new search or sort sets page back to 1 and calls
 * loadData. loadData passes the page, dataType, userId, sort flag and search text to the view
 * model. liveObserver then puts the returned records into the adapter and shows the total. Manage
 * mode makes rows selectable, and a successful delete reloads from page 1 and leaves manage mode.
 */
package com.weltero.health.act.datamanage

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActOutpatientsRecordListBinding
import com.weltero.health.vm.HealthRecordVm

/**
 * 档案记录列表（就诊、检查、处方）：按 dataType 查询，可按上传/检查时间排序、搜索、管理删除
 */
abstract class ArchivesRecordListAct<V : HealthRecordVm> : BaseListAct<V>() {
    /**
     * Inflated on first access, which is setLayout, so every later use of binding refers to the
     * same views.
     */
    val binding by lazy { ActOutpatientsRecordListBinding.inflate(layoutInflater) }
    override fun setLayout(): View = binding.root

    val adapter by lazy { ArchivesRecordAdapter() }
    var userId: String? = null
    var dataType = ""
    /**
     * true sorts by upload time and is sent as "1"; false sorts by test date and is sent as "2".
     */
    private var isUpload = true
    /**
     * While true, taps on rows toggle their selection instead of doing nothing.
     */
    private var isManage = false

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        dataType = intent.getStringExtra("dataType").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = intent.getStringExtra("titleStr")
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.tvTestDate.setOnClickListener { sort(false) }
        binding.tvUploadDate.setOnClickListener { sort(true) }
        binding.etSearchCondition.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new search text must start again from the first page, not append to the pages
                // already loaded.
                page = 1
                loadData()
            }
            // Returning false leaves the event unconsumed, so the keyboard's own handling of the
            // action still runs.
            false
        }
        binding.mTvManage.setOnClickListener { toManage(!isManage) }
        binding.mDelete.setOnClickListener {
            // With nothing selected the confirmation dialog is never shown, so deleteData is not
            // reached with an empty list from here.
            if (adapter.getSelectData().isEmpty()) {
                CommonToastUtils.showLoserToast("未勾选数据")
                return@setOnClickListener
            }
            deleteDialog.show()
        }
    }

    /**
     * The chosen column's icon becomes paixu_2 and the other's paixu. For example, sort(true)
     * marks the upload icon and sort(false) marks the test date icon.
     */
    private fun sort(upload: Boolean) {
        page = 1
        isUpload = upload
        binding.ivUpload.setImageResource(if (upload) R.mipmap.paixu_2 else R.mipmap.paixu)
        binding.ivTestDate.setImageResource(if (upload) R.mipmap.paixu else R.mipmap.paixu_2)
        loadData()
    }

    private fun toManage(isManager: Boolean) {
        isManage = isManager
        adapter.isSelect = isManager
        // Leaving manage mode clears every row's flag, so the next manage session starts with
        // nothing selected.
        if (!isManager) adapter.data.forEach { it.isSelectd = false }
        // Every row's selectable look depends on isSelect, so all rows are redrawn.
        adapter.notifyDataSetChanged()
        binding.mTvManage.visibility = if (isManager) View.GONE else View.VISIBLE
        binding.mDelete.visibility = if (isManager) View.VISIBLE else View.GONE
        binding.mAddData.visibility = if (isManager) View.GONE else View.VISIBLE
    }

    override fun deleteData() {
        mViewModel.deleteMedical(adapter.getSelectData())
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            if (isManage) {
                val bean = adapter.data[position]
                bean.isSelectd = !bean.isSelectd
                // Sets the row's icon directly rather than rebinding the row, so the toggle shows
                // at once.
                view.findViewById<ImageView>(R.id.ivSelected).isSelected = bean.isSelectd
            }
        }
    }

    override fun loadData() {
        mViewModel.getHealthDataList(
            page, dataType, userId, if (isUpload) "1" else "2", binding.etSearchCondition.text.toString()
        )
    }

    override fun liveObserver() {
        mViewModel.getHealthData.observe(this) {
            setDate(adapter, it.data.records)
            // total is the server's count for the whole query, not the number of rows loaded so
            // far.
            binding.tvNumAll.text = "共${it.data.total}条"
        }
        mViewModel.deleteData.observe(this) {
            CommonToastUtils.showSucceedToast("删除成功")
            // Reloading from page 1 drops the deleted rows, and toManage(false) then clears any
            // leftover selection flags.
            page = 1
            loadData()
            toManage(false)
        }
    }
}
