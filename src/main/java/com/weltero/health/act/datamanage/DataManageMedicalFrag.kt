/*
 * Shows a paged, refreshable list of medical records with a manage mode for selecting, deleting
 * and editing them. Pages arrive through `getMedicalDataListOb` and replace the adapter's data. A
 * reload happens on every `onResume`, and again when `addDataOb` emits, which also leaves manage
 * mode. Outside manage mode, tapping a row serializes its bean to JSON under key "data" and opens
 * the detail screen. In manage mode, taps toggle selection, and the edit button is enabled only
 * when exactly one record is selected. The host activity must be `DataManageAct`, because
 * `toManage` casts it to reach its title bar.
 */
package com.weltero.health.act.datamanage

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.FragDatamanagerMedicalBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.MedicalDataBean
import com.weltero.network.model.PaingBean

class DataManageMedicalFrag : BaseFragList<DataManageVm>() {


    val binding by lazy {
        FragDatamanagerMedicalBinding.inflate(layoutInflater)
    }

    var status: Int? = null

    val mAdapter by lazy {
        DataManageMedicalAdapter()
    }

    /**
     * Always set to the same value as `isManage` inside `toManage`.
     */
    var isEdit = false
    private var filePath: String? = null

    var result = mutableListOf<String>()

    /**
     * Parsed from the "order" argument in `initData`; stays null when that argument is absent, as
     * with `newInstance`'s empty bundle.
     */
    var order: CancerGoodsBean? = null

    var isManage = false

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        initAdapter()
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }
        mAdapter.run {
            addChildClickViewIds(R.id.root)
            // A row tap arrives here both from the row itself and from its nested lists, which
            // forward touches to `root`.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.root) {
                    val data = adapter.data[position] as MedicalDataBean
                    if (isManage) {
                        view.findViewById<ImageView>(R.id.ivSelected).also {
                            // Toggles the checkbox view and copies its state into the bean, so the
                            // bean flag matches what is shown. For example, after ticking two rows
                            // `size == 1` is false, so the edit button is disabled.
                            it.isSelected = !it.isSelected
                            data.isSelectd = it.isSelected
                            changeButtonStatus(mAdapter.getSelectData().size == 1)
                        }
                    } else {
                        // The shared bundle is cleared first so keys from an earlier navigation
                        // don't carry over to the detail screen.
                        this@DataManageMedicalFrag.bundle.clear()
                        this@DataManageMedicalFrag.bundle.putString("data", GsonUtils.toJson(data))
                        RouteManager.goAct(
                            "/health/com/weltero/health/act/DataDetailMedicalAct",
                            this@DataManageMedicalFrag.bundle
                        )
                    }
                }
            }
        }
        binding.mTvManage.setOnClickListener {
            toManage(!isManage)
        }

        binding.mDelete.setOnClickListener {
            // With nothing ticked, a toast is shown and no request is sent; otherwise a mutable
            // copy of the selection goes to `deleteMedical`.
            if (mAdapter.getSelectData().isEmpty()) {
                CommonToastUtils.showToast("未勾选数据")
                return@setOnClickListener
            }
            mViewModel.deleteMedical(mAdapter.getSelectData().toMutableList())
        }
        // Edits the first selected record. The button is enabled only for a single selection, and
        // the empty check guards the click anyway.
        binding.tvChange.setOnClickListener {
            val data = mAdapter.getSelectData()
            if (data.isEmpty()) {
                return@setOnClickListener
            }
            val bean = data[0]
            bundle.clear()
            bundle.putString("data", GsonUtils.toJson(bean))
            RouteManager.goAct("/health/com/weltero/health/act/UploadMedicalEditAct", bundle)
        }
        binding.mAddData.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/UploadMedicalAct")
        }
    }

    override fun refresh() {
        mViewModel.getMedicalDataList(page)
    }

    /**
     * Reloads on every resume, so edits or uploads made on screens opened from here show up on
     * return.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun changeButtonStatus(canChange: Boolean) {
        binding.tvChange.isEnabled = canChange
    }


    /**
     * Sets the adapter's checkbox visibility and redraws every row, then swaps which buttons are
     * visible. Leaving manage mode clears all selections through `reset`, so the next entry starts
     * with nothing ticked.
     */
    fun toManage(isManager: Boolean) {
        isManage = isManager
        mAdapter.also {
            it.isSelect = isManager
            it.notifyDataSetChanged()
        }
        if (isManager) {
            binding.mTvManage.visibility = View.GONE
            binding.mDelete.visibility = View.VISIBLE
            binding.mAddData.visibility = View.GONE
            binding.tvChange.visibility = View.VISIBLE
            activity?.run {
                (this as DataManageAct).binding.title.mTvRight.visibility = View.VISIBLE
            }
            // Re-evaluates the edit button on entry, based on whatever is currently selected.
            changeButtonStatus(mAdapter.getSelectData().size == 1)
            isEdit = true
        } else {
            binding.mTvManage.visibility = View.VISIBLE
            binding.mDelete.visibility = View.GONE
            binding.mAddData.visibility = View.VISIBLE
            binding.tvChange.visibility = View.GONE
            activity?.run {
                (this as DataManageAct).binding.title.mTvRight.visibility = View.GONE
            }
            mAdapter.reset()
            isEdit = false
        }
    }


    override fun initData() {
        super.initData()
        arguments?.getString("order")?.run {
            order = GsonUtils.fromJson(this, CancerGoodsBean::class.java)
        }
    }

    fun newInstance(): DataManageMedicalFrag {
        val args = Bundle()
        val frag = DataManageMedicalFrag()
        frag.arguments = args
        return frag
    }


    override fun setViewModel(): DataManageVm {
        return DataManageVm()
    }

    override fun observer() {

        // After `addDataOb` emits, the list reloads and manage mode is exited, which also clears
        // the selection.
        mViewModel.addDataOb.observe(this, {
            refresh()
            toManage(false)
        })
        mViewModel.getMedicalDataListOb.observe(this, {
            // `setNewInstance` replaces the whole adapter list with the received page's records
            // rather than appending them.
            mAdapter.setNewInstance((it.data as PaingBean<MedicalDataBean>).records.toMutableList())
        })
    }

    /**
     * Public way for the host to leave manage mode, for example from its title bar.
     */
    fun exitManage(){
        toManage(false)
    }


}
