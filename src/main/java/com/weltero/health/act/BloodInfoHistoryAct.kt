/*
 * Lists either blood pressure records (type 1) or blood glucose records (type 2), depending on the
 * "type" intent extra. The type sets the title, the unit shown by the adapter, which list is
 * loaded and which delete call is made. A delete remembers the tapped row, and the matching
 * observer then removes only that row, or clears the list when it was the last one.
 */
package com.weltero.health.act

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.health.R
import com.weltero.health.adapter.BloodInfoAdapter
import com.weltero.health.databinding.ActDataListBinding
import com.weltero.health.vm.ElectronicListVm
import com.weltero.network.model.BloodBean
import com.weltero.network.model.PaingBean

class BloodInfoHistoryAct : BaseListAct<ElectronicListVm>() {
    val binding by lazy { ActDataListBinding.inflate(layoutInflater) }
    val mAdapter by lazy { BloodInfoAdapter() }

    /**
     * type defaults to 1, and deletePosition keeps the tapped row until the delete response
     * arrives.
     */
    var type = 1
    var deletePosition = 0
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        val bundle = intent.extras
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, which matches neither branch, so no
            // title is set, the unit falls into the else branch and loadData requests nothing.
            type = bundle.getInt("type")

        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        when (type) {
            1 -> {
                binding.title.mTvTitle.text = "血压"
            }

            2 -> {
                binding.title.mTvTitle.text = "血糖"
            }
        }

    }

    override fun initAdapter() {
        // Any type other than 1 gets the second unit string.
        if (type == 1) {
            mAdapter.unit = "mmHg"
        } else {
            mAdapter.unit = "mml/L"
        }

        mAdapter.type = type
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.addItemDecoration(RecycleItem(this, 50))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        // Both child views are registered, but a tap on mContent currently has no action.
        mAdapter.addChildClickViewIds(R.id.mContent, R.id.mDelete)
        mAdapter.setOnItemChildClickListener { adapter, child, position ->
            val data = adapter.getItem(position) as BloodBean
            when (child.id) {
                R.id.mContent -> {

                }

                R.id.mDelete -> {
                    // The position is stored because the delete observers receive no row index of
                    // their own.
                    deletePosition = position
                    when (type) {
                        1 -> {
                            mViewModel.deleteBlood(data.id)
                        }

                        2 -> {
                            mViewModel.deleteClu(data.id)
                        }
                    }
                }
            }
        }

        setRecycleRefresh(binding.mRecycle, binding.mRefresh)

    }

    override fun loadData() {
        when (type) {
            1 -> {
                mViewModel.getBlood(page)
            }

            2 -> {
                mViewModel.getCluList(page)
            }
        }

    }

    override fun liveObserver() {
        mViewModel.bloodLive.observe(this) {
            setDate(mAdapter, (it.data as PaingBean<BloodBean>).records)

        }
        mViewModel.deleteClu.observe(this)
        {
            // With one row left, setDate gets an empty list instead of removing the row, while
            // otherwise the saved row is removed with an item animation.
            if (mAdapter.data.size == 1) {
                setDate(mAdapter, arrayListOf())
                return@observe
            } else {
                mAdapter.data.removeAt(deletePosition)
                mAdapter.notifyItemRemoved(deletePosition)
            }
        }
        mViewModel.deleteBlood.observe(this)
        {
            // Same handling as the glucose delete, using the same saved deletePosition.
            if (mAdapter.data.size == 1) {
                setDate(mAdapter, arrayListOf())
                return@observe
            } else {
                mAdapter.data.removeAt(deletePosition)
                mAdapter.notifyItemRemoved(deletePosition)
            }
        }
    }


}
