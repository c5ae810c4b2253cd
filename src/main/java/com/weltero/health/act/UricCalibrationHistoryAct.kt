/*
 * Shows a paged list of uric acid calibration records for the user id passed in the launching
 * intent, and lets the user select and delete them. Pages load through UricAcidVm, and the
 * observers in liveObserver feed results into the adapter and record the total, which the delete
 * button checks before choosing a dialog. A manage mode switched by toManage exposes selection and
 * the delete control. After a successful delete the list reloads from page one.
 */
package com.weltero.health.act

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.base.weight.TipDialog
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.UricCalibrationListAdapter
import com.weltero.health.databinding.ActUricCalibrationHistoryBinding
import com.weltero.health.vm.UricAcidVm

class UricCalibrationHistoryAct : BaseListAct<UricAcidVm>() {

    private val binding: ActUricCalibrationHistoryBinding by lazy {
        ActUricCalibrationHistoryBinding.inflate(layoutInflater)
    }

    var isManage = false // 是否在管理页面
    var isEdit = false
    private var userId = ""
    /**
     * Server-reported record count from the latest list response, used to decide whether a delete
     * would remove every record.
     */
    var total = 0

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)

        binding.title.mIvBack.setOnClickListener { finish() }

        binding.title.mTvTitle.text = "校准记录"

        binding.mTvManage.setOnClickListener {
            toManage(!isManage)
        }
        binding.mTvExitManage.setOnClickListener {
            toManage(false)
        }

        binding.mDelete.setOnClickListener {
            val selectedList = adapter.getSelectData()
            if (selectedList.isEmpty()) {
                CommonToastUtils.showToast("未勾选数据")
                return@setOnClickListener
            }
            // 至少保留一条校准数据
            if (total != 1 && total != selectedList.size) {
                // Reached only when more than one record exists and some would remain, e.g. total
                // 5 with 2 selected shows jiaozhunDeleteDialog, while total 5 with 5 selected, or
                // total 1, shows hitDialogBind instead.
                jiaozhunDeleteDialog.show()
            } else {
                hitDialogBind.show()
            }
        }
    }

    val adapter: UricCalibrationListAdapter by lazy {
        UricCalibrationListAdapter()
    }

    override fun initAdapter() {
        binding.mRecycle.adapter = adapter
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)

        adapter.setOnItemClickListener { _, view, position ->
            val listData = adapter.data[position]
            if (isManage) {
                // Toggles the row's selection icon and copies its state into the row's data item,
                // so selection follows the data rather than the view.
                val tvEdit = view.findViewById<ImageView>(R.id.ivSelected)
                tvEdit.isSelected = !tvEdit.isSelected
                listData.isSelected = tvEdit.isSelected
            }
        }
    }

    private fun toManage(isManager: Boolean) {
        isManage = isManager
        adapter.isSelect = isManager
        // Redraws every row so the adapter's isSelect flag takes effect on items already on
        // screen.
        adapter.notifyDataSetChanged()
        if (isManager) {
            binding.mTvManage.visibility = View.GONE
            binding.mDelete.visibility = View.VISIBLE
            binding.mTvExitManage.visibility = View.VISIBLE
            isEdit = true
        } else {
            binding.mTvManage.visibility = View.VISIBLE
            binding.mDelete.visibility = View.GONE
            binding.mTvExitManage.visibility = View.GONE
            adapter.reset()
            isEdit = false
        }
    }

    override fun deleteData() {
        super.deleteData()
        // The outcome comes back through deteleUricCalibrationLive, observed in liveObserver.
        mViewModel.getUricCalibrationDeleteRequest(adapter.getSelectData())
    }

    override fun loadData() {
        mViewModel.getUricCalibrationListRequest(page, userId)
    }

    override fun liveObserver() {
        val listLive = mViewModel.getUricCalibrationListLive
        listLive.observe(this, Observer {
            setDate(adapter, it.data.records)
            total = it.data.total
            binding.title.mTvTitle.text = "校准记录(${it.data.total})"
        })

        mViewModel.deteleUricCalibrationLive.observe(this) {
            if (it.code == 0) {
                // Resets paging so the reload starts from the first page after records are
                // removed.
                page = 1
                loadData()
                CommonToastUtils.showSucceedToast("删除成功")
            } else {
                CommonToastUtils.showToast("删除失败：${it.msg}")
            }
        }
    }

    private val hitDialogBind: TipDialog by lazy {
        // Shown when deleting would leave no records; its callback does nothing, so the dialog
        // only informs.
        TipDialog(this, "为确保数据精准，校准数据必须至少保留一条，该校准数据无法删除", false, "", "我知道了", false, "删除提示") {

        }
    }
}
