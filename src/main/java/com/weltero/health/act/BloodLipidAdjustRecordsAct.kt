/*
 * Shows blood lipid calibration records page by page and lets the user select and delete them.
 * loadData asks the view model for the current page. liveObserver passes each result's records to
 * the adapter through setDate, keeps the server's total, and shows that total in the title.
 * toManage switches manage mode, in which row clicks mark items. The delete button checks the
 * selection against total before showing a dialog. After a successful delete, the list reloads
 * from page 1.
 */
package com.weltero.health.act

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.base.weight.TipDialog
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.bloodfat.BloodLipidAdjustAdapter
import com.weltero.health.databinding.ActBloodFatHistoryBinding
import com.weltero.health.vm.BloodLipidAdjustRecordsVm
import com.weltero.network.model.BloodLipidAdjustBean
import com.weltero.network.model.PaingBean

class BloodLipidAdjustRecordsAct : BaseListAct<BloodLipidAdjustRecordsVm>() {

    val binding by lazy { ActBloodFatHistoryBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout = binding.root

    /**
     * isManage decides whether row clicks change the selection.
     */
    var isManage = false
    var isEdit = false
    /**
     * total is the record count from the most recent server response, not the number of rows
     * loaded so far.
     */
    var total = 0

    val adapter by lazy { BloodLipidAdjustAdapter() }

    override fun initAdapter() {
        binding.mRecycle.adapter = adapter
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)

        // The row's ivSelected view and the bean's isSelected flag are flipped together, so
        // getSelectData can read the selection from the data. Outside manage mode, clicks do
        // nothing.
        adapter.setOnItemClickListener { _, view, i ->
            val item = adapter.data[i] as BloodLipidAdjustBean
            if (isManage) {
                val h = view.findViewById<ImageView>(R.id.ivSelected)
                h.isSelected = !h.isSelected
                item.isSelected = h.isSelected
            }
        }
    }

    override fun loadData() {
        mViewModel.getBloodLipidRecord(page)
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
            val selectData = adapter.getSelectData()
            if (selectData.isEmpty()) {
                CommonToastUtils.showToast("未勾选数据")
                return@setOnClickListener
            }
            // A delete that would leave no records is blocked. With total 1, any selection is
            // blocked. With total 5 and all 5 selected, it is blocked. With 3 of 5 selected,
            // jiaozhunDeleteDialog opens instead.
            if (total == 1 || total == selectData.size) {
                hitDialogBind.show()
                return@setOnClickListener
            }
            jiaozhunDeleteDialog.show()
        }
    }

    override fun liveObserver() {
        mViewModel.bloodLipidAdjustRecord.observe(this) {
            setDate(adapter, (it.data as PaingBean).records)
            total = (it.data as PaingBean).total
            binding.title.mTvTitle.text = "校准记录(${(it.data as PaingBean).total})"
        }

        mViewModel.deleteBloodFatData.observe(this) {
            if (it.code == 0) {
                // Resetting page to 1 makes the reload start from the first page, so deleted rows
                // no longer appear.
                page = 1
                loadData()
                CommonToastUtils.showSucceedToast("删除成功")
            } else CommonToastUtils.showToast("删除失败：" + it.msg)
        }
    }

    override fun deleteData() {
        super.deleteData()
        // Sends every bean currently flagged isSelected in the adapter.
        mViewModel.deleteBloodFatDataRequest(adapter.getSelectData())
    }


    /**
     * The dialog only informs the user that at least one record must stay; its callback is empty.
     */
    private val hitDialogBind: TipDialog by lazy {
        TipDialog(
            this,
            "为确保数据精准，校准数据必须至少保留一条，该校准数据无法删除",
            false,
            "",
            "我知道了",
            false,
            "删除提示"
        ) {}
    }

    /**
     * notifyDataSetChanged redraws every row so the selection indicator follows adapter.isSelect.
     * Leaving manage mode also calls adapter.reset.
     */
    private fun toManage(isManager: Boolean) {
        isManage = isManager
        adapter.isSelect = isManager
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

}
