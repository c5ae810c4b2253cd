/*
 * Lists electronic test records page by page and lets each row be deleted. BaseListAct drives
 * loading through loadData(page), and eleLive results are passed to setDate. Tapping mDelete
 * stores the row position and calls deleteEle, and deleteLive then removes that row locally
 * without reloading.
 */
package com.weltero.health.act

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.health.R
import com.weltero.health.adapter.ElectronicListAdapter
import com.weltero.health.databinding.ActDataListBinding
import com.weltero.health.vm.ElectronicListVm
import com.weltero.network.model.EleTestBean

class ElectronicListAct :BaseListAct<ElectronicListVm>() {
    override fun setLayout(): LinearLayout = binding.root
    val binding by lazy {
        ActDataListBinding.inflate(layoutInflater)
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
        binding.title.mTvTitle.text = getString(R.string.ele_test)
    }
    val mAdapter by lazy {
       ElectronicListAdapter()
    }
    override fun initAdapter() {
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.addItemDecoration(RecycleItem(this,50))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        setRecycleRefresh(binding.mRecycle, binding.mRefresh,true)
        mAdapter.addChildClickViewIds(R.id.mDelete)
        // Only mDelete is registered as a child click view, so this listener fires for deletes
        // alone.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            clickPosition = position
            val bean = adapter.getItem(position) as EleTestBean
            mViewModel?.deleteEle(bean.id)
        }
    }
    /**
     * Shared between the click handler and the deleteLive observer, and holds only the most
     * recently tapped position.
     */
    var clickPosition = 0
    override fun liveObserver() {
        mViewModel!!.eleLive.observe(this, {
            setDate(mAdapter, it.data)
        })
        mViewModel!!.deleteLive.observe(this, {
            // The last remaining row is cleared through setDate with an empty list; otherwise,
            // with 3 rows and clickPosition 1, row 1 is removed and notifyItemRemoved(1) animates
            // it out.
            if (mAdapter.data.size == 1) {
                setDate(mAdapter,arrayListOf())
            }else{
                mAdapter.data.removeAt(clickPosition)
                mAdapter.notifyItemRemoved(clickPosition)
            }
        })
    }

    override fun loadData() {
        // page is maintained by BaseListAct.
        mViewModel?.getList(page)
    }
}
