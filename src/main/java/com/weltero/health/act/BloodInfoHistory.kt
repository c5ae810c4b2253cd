/*
 * Shows a paged history of blood pressure (type 1) or blood glucose (type 2) readings, with a
 * delete button on each row. initData reads type from the launching intent, and it then selects
 * the title, the unit label, the view-model load call and the delete call. The other hooks read
 * type, so they depend on initData having run first. Pages reach the adapter through the bloodLive
 * observer. A delete first records the row position, and the matching delete observer removes that
 * row once the view model reports back.
 */
package com.weltero.health.act

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.act.BaseListAct
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.health.R
import com.weltero.health.adapter.BloodInfoAdapter
import com.weltero.health.databinding.ActDataListBinding
import com.weltero.health.vm.ElectronicListVm
import com.weltero.network.model.BloodBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody

class BloodInfoHistory : BaseListAct<ElectronicListVm>() {
    val binding by lazy { ActDataListBinding.inflate(layoutInflater) }
    val mAdapter by lazy { BloodInfoAdapter() }
    var type = 1//1 血压 2血糖
    /**
     * Holds only the most recent delete position; the delete observers read it to know which row
     * to drop.
     */
    var deletePosition:Int = 0;
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        val mBundle = intent.extras
        // The intent must carry extras, or !! throws. A missing "type" key reads as 0, which
        // matches no branch: the title stays unset, the unit becomes "mml/L", and loadData
        // requests nothing.
        type = mBundle!!.getInt("type")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }

        })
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
        if (type == 1) {
            mAdapter.unit = "mmHg"
        } else {
            mAdapter.unit = "mml/L"
        }
        mAdapter.type = type
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.addItemDecoration(RecycleItem(this, 50))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        mAdapter.addChildClickViewIds(R.id.mContent, R.id.mDelete)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val bean = adapter.getItem(position)!! as BloodBean
                when (view.id) {
                    R.id.mContent -> {

                    }
                    R.id.mDelete -> {
                        // This must be stored before the delete request, because the response
                        // observer reads it.
                        deletePosition = position
                        if (type == 1) {
                            mViewModel.deleteBlood(bean.id)
                        } else if (type == 2) {
                            mViewModel.deleteClu(bean.id)
                        }
                    }
                }
            }

        })
        // Passes the recycler and refresh layout to the base class's refresh setup.
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)

    }

    override fun loadData() {
        if (type == 1)
            // page comes from BaseListAct and picks which page of records to request.
            mViewModel.getBlood(page)
        else if (type == 2)
            mViewModel.getCluList(page)
    }

    override fun liveObserver() {
        mViewModel.bloodLive.observe(this, Observer<RespBody<PaingBean<BloodBean>>> {
            setDate(mAdapter, it.data.records)
        })
        mViewModel.deleteClu.observe(this, Observer {
            // When the deleted row is the last one, the list is reset through setDate with an
            // empty list rather than removed row by row. Otherwise only the stored position is
            // removed and animated out.
            if (mAdapter.data.size == 1){
                setDate(mAdapter, ArrayList())

            }else{
                mAdapter.data.removeAt(deletePosition)
                mAdapter.notifyItemRemoved(deletePosition)
            }
        })
        // Mirrors the glucose delete handling above for blood pressure records.
        mViewModel.deleteBlood.observe(this, Observer {
            if (mAdapter.data.size == 1){
                setDate(mAdapter, ArrayList())

            }else{
                mAdapter.data.removeAt(deletePosition)
                mAdapter.notifyItemRemoved(deletePosition)
            }
        })
    }
}
