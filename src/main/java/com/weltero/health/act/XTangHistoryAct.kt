/*
 * Lists a user's calibration records page by page and lets the user select and delete them. The
 * user id comes from the "id" intent extra and is passed with the current page to the view model.
 * The xtSectionList result fills the adapter, sets the title count and stores total. A manage
 * mode, toggled from the header, shows the delete button and makes item taps toggle selection.
 * Delete first checks the selection against total, and a successful deletion reloads from page 1,
 * while onResume separately checks a shared flag to query and show earned points.
 */
package com.weltero.health.act

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.base.weight.TipDialog
import com.weltero.common.Const
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.XTangHistoryAdapter
import com.weltero.health.databinding.ActHistoryXtangBinding
import com.weltero.health.vm.XTangVm
import com.weltero.network.model.BloodSugarNewbean

class XTangHistoryAct : BaseListAct<XTangVm>() {

    val binding by lazy { ActHistoryXtangBinding.inflate(layoutInflater) }

    override fun setLayout() = binding.root

    var userId = ""

    var isEdit = false
    var isManage = false
    /**
     * Record count from the last list response; it is compared with the selection size to decide
     * which delete dialog appears.
     */
    var total = 0

    override fun initData() {
        super.initData()
        isDarkBar = true
        // getString can still return null here, and toString() would then turn it into the text
        // "null".
        if (intent.extras?.containsKey("id") == true) {
            userId = intent.extras?.getString("id").toString()
        }

    }

    override fun initView() {
        super.initView()
        val statusBar = binding.title.mView
        statusBar(statusBar)
        binding.title.mTvTitle.text = "校准记录"
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.mTvManage.setOnClickListener {
            val newIsSelf = !isManage
            toManage(newIsSelf)
        }
        binding.mTvExitManage.setOnClickListener {
            toManage(false)
        }

        binding.mDelete.setOnClickListener {
            val data = adapter.getSelectData()
            if (data.isEmpty()) {
                CommonToastUtils.showToast("未勾选数据")
                return@setOnClickListener
            }
            // Deleting must leave at least one record: with total 5, selecting all 5 shows the
            // blocking notice, while selecting 2 opens the confirmation dialog.
            if (total == 1 || total == data.size) {
                hitDialogBind.show()
            } else {
                jiaozhunDeleteDialog.show()
            }
        }
    }

    /**
     * Base-class hook; it sends every currently selected record in a single request.
     */
    override fun deleteData() {
        mViewModel.deleteBloodCalibrationRequest(adapter.getSelectData())
    }

    private fun toManage(isManager: Boolean) {
        isManage = isManager
        adapter.isSelect = isManager
        // Full refresh so every row redraws with or without its selection control.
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

    override fun loadData() {
        mViewModel.getXtHistoryNew(userId.toInt(), page)
    }

    override fun onResume() {
        super.onResume()
        // The shared flag is used once: it is cleared right after the query, so later resumes skip
        // the query until something sets the flag again.
        if (Const.isHavePoint) {
            mViewModel.findLastIntegralTrans()
            Const.isHavePoint = false
        }
    }

    override fun liveObserver() {
        mViewModel.xtSectionList.observe(this) {
            // A response without data is ignored, leaving the list, total and title as they were.
            if (it.data == null) return@observe
            total = it.data!!.total
            setDate(adapter, it.data!!.records)
            binding.title.mTvTitle.text = "校准记录(${it.data!!.total})"
        }

        mViewModel.deleteBloodCalibrationData.observe(this, Observer {
            if (it.code == 0) {
                // Page resets to 1 so the reload replaces the list with the state after the
                // deletion.
                page = 1
                loadData()
                CommonToastUtils.showSucceedToast("删除成功")
            } else {
                CommonToastUtils.showToast("删除失败：${it.msg}")
            }
        })
        mViewModel.lastIntegralTransLiveData.observe(this) {
            if (it.data != null && it.data!!.num > 0) {
                showPointDialog(it.data!!.num)
            }
        }
    }

    /**
     * Notice shown when the deletion would remove every record; it offers only an acknowledge
     * button.
     */
    private val hitDialogBind: TipDialog by lazy {
        TipDialog(
            this,
            "为确保数据精准，校准数据必须至少保留一条，该校准数据无法删除", false,
            "",
            "我知道了",
            false,
            "删除提示",
            confirm = {}
        )
    }

    val adapter by lazy { XTangHistoryAdapter() }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            val bloodSugarNewBean = adapter.data[position] as BloodSugarNewbean

            // Taps only matter in manage mode; the new state is written to both the icon and the
            // bean so the two stay in step.
            if (isManage) {
                val ivSelected = view.findViewById<ImageView>(R.id.ivSelected)
                ivSelected.isSelected = !ivSelected.isSelected
                bloodSugarNewBean.isSelected = ivSelected.isSelected
            }
        }


    }
}
