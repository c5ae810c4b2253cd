/*
 * Shows the signed-in user's blood calibration history as a paged list and lets the user select
 * and delete entries. Manage mode switches the adapter into selection mode, and item taps toggle
 * both the row's check image and the bean's isSelected flag. The delete button compares the
 * selection with the server-reported total: it shows a tip dialog when the deletion would remove
 * every record, and otherwise shows jiaozhunDeleteDialog. When a delete succeeds, the list reloads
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
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.BloodHistoryAdapter
import com.weltero.health.databinding.ActBloodCalibeationHistoryBinding
import com.weltero.health.vm.BloodCalibrationVm
import com.weltero.network.model.BloodHistoryNewBean
import com.weltero.network.model.PaingBean

class BloodCalibrationHistoryAct :
    BaseListAct<BloodCalibrationVm>() {

    val binding by lazy {
        ActBloodCalibeationHistoryBinding.inflate(layoutInflater)
    }

    val mAdapter by lazy { BloodHistoryAdapter() }

    /**
     * isManage drives selection mode and isEdit is set alongside it, while toatl holds the total
     * from the latest history response for the delete check.
     */
    var isManage = false
    var isEdit: Boolean = false
    var toatl: Int = 0

    /**
     * Created lazily and reused, and its callback is empty, so closing it has no other effect.
     */
    private val hitDialogBind by lazy {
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

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }


        binding.title.mTvTitle.text = getString(R.string.blood_align_history)

        binding.mTvManage.setOnClickListener {
            toManage(!isManage)
        }
        //退出管理
        binding.mTvExitManage.setOnClickListener {
            toManage(false)
        }

        //删除数据
        binding.mDelete.setOnClickListener {
            val selectData = mAdapter.getSelectData()
            if (selectData.isEmpty()) {
                CommonToastUtils.showToast("未勾选数据")
                return@setOnClickListener
            }
            // With toatl 5, selecting 5 rows shows the tip dialog and selecting 2 rows shows the
            // confirmation dialog, while with toatl 1 any selection gets the tip.
            if (toatl == 1 || toatl == selectData.size) {

                hitDialogBind.show()
                return@setOnClickListener
            } else {
                jiaozhunDeleteDialog.show()
            }
        }

    }

    override fun deleteData() {
        // Sends every row the adapter reports as selected in a single request.
        mViewModel.deleteDbpCalibrationRequest(mAdapter.getSelectData())
    }

    /**
     * Keeps the adapter's isSelect flag and the visibility of the three buttons consistent with
     * one manage state, then redraws every row so the selection UI appears or disappears.
     */
    private fun toManage(isManager: Boolean) {
        isManage = isManager
        mAdapter.isSelect = isManager
        mAdapter.notifyDataSetChanged()
        if (isManager) {
            binding.mTvManage.visibility = View.GONE
            binding.mDelete.visibility = View.VISIBLE
            binding.mTvExitManage.visibility = View.VISIBLE
            isEdit= true
        } else {
            binding.mTvManage.visibility = View.VISIBLE
            binding.mDelete.visibility = View.GONE
            binding.mTvExitManage.visibility = View.GONE
            // reset is called only on leaving manage mode.
            mAdapter.reset()
            isEdit = false
        }

    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        // Taps outside manage mode do nothing, and in manage mode the bean flag is set from the
        // image state so the two stay in step.
        mAdapter.setOnItemClickListener { _, view, position ->
            var data = mAdapter.data[position] as BloodHistoryNewBean
            if (isManage) {
                // 勾选控件
                val checkBox = view.findViewById<ImageView>(R.id.ivSelected)
                checkBox.isSelected = !checkBox.isSelected
                data.isSelected = checkBox.isSelected
            }
        }

    }

    override fun loadData() {
        // No request is made when there is no user info.
        CommonUtils.getMyUserInfo()?.let { mViewModel.calibrationHistoryNew(it.id, page) }
    }

    override fun liveObserver() {
        mViewModel.calibrationHistoryLiveNew.observe(this@BloodCalibrationHistoryAct) {
            // A null page is ignored, leaving toatl and the list unchanged.
            val data = it.data as PaingBean<BloodHistoryNewBean>?
            if (data != null) {
                toatl = data.total;
                val records = data.records
                setDate(mAdapter, records)
            }
        }
        mViewModel.deleteDbpCalibrationData.observe(this) {
            if (it.code == 0) {
                // Page is reset to 1 before reloading, so the refreshed list starts from the first
                // page.
                page = 1
                loadData()
                CommonToastUtils.showSucceedToast("删除成功")
            } else {
                CommonToastUtils.showToast("删除失败：${it.msg}")
            }
        }
    }


}
