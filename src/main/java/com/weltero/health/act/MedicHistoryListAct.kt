/*
 * Shows a paged, pull-to-refresh list of medication records loaded through ElectronicListVm.
 * loadData asks the view model for the current page. Results from medicalLive are passed to
 * setDate, and each deleteLive emission removes the row at deletePosition. Deletion depends on
 * deletePosition being set before the delete result arrives.
 */
package com.weltero.health.act

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.health.adapter.MedicalHistoryAdapter
import com.weltero.health.databinding.ActDataListBinding
import com.weltero.health.vm.ElectronicListVm

class MedicHistoryListAct : BaseListAct<ElectronicListVm>() {

    val binding: ActDataListBinding by lazy {
        ActDataListBinding.inflate(layoutInflater)
    }

    val mAdapter: MedicalHistoryAdapter by lazy {
        MedicalHistoryAdapter()
    }

    /**
     * -1 means no row is waiting to be deleted. It must hold a valid adapter index by the time
     * deleteLive fires, because removeAt uses it directly.
     */
    var deletePosition: Int = -1

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = "用药"
    }

    override fun initAdapter() {
        with(binding.mRecycle) {
            adapter = mAdapter
            addItemDecoration(RecycleItem(this@MedicHistoryListAct, 50))
            layoutManager = LinearLayoutManager(this@MedicHistoryListAct)
            setRecycleRefresh(this, binding.mRefresh)
        }
    }

    override fun loadData() {
        mViewModel.getMedicList(page)
    }

    override fun liveObserver() {
        with(mViewModel) {
            medicalLive.observe(this@MedicHistoryListAct) {
                setDate(mAdapter, it.data)
            }
            deleteLive.observe(this@MedicHistoryListAct) {
                // When the last remaining row is deleted (size 1), setDate receives an empty list
                // instead of a single row being removed.
                if (mAdapter.data.size == 1) {
                    setDate(mAdapter, ArrayList())
                } else {
                    // The row is removed from the backing data before notifying, so the adapter's
                    // positions line up with the data.
                    mAdapter.data.removeAt(deletePosition)
                    mAdapter.notifyItemRemoved(deletePosition)
                }
            }

        }
    }
}
