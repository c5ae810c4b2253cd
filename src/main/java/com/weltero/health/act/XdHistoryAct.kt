/*
 * Shows a refreshable list of one user's XdInfoBean history records and opens a detail screen for
 * a tapped record. initData reads the user id from the launching intent, and loadData sends that
 * id to the view model's getXdHistory. The results come back through getUploadLive, and
 * liveObserver passes them with the adapter to the base screen's setDate. initAdapter sets up the
 * RecyclerView and sends the tapped record to XdDetailAct through the router.
 */
package com.weltero.health.act

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.health.R
import com.weltero.health.adapter.XdHistoryAdapter
import com.weltero.health.databinding.ActHistoryXdBinding
import com.weltero.health.vm.XdVm
import com.weltero.network.model.XdInfoBean

class XdHistoryAct : BaseListAct<XdVm>() {

    val binding by lazy {
        ActHistoryXdBinding.inflate(layoutInflater)
    }

    val adapter by lazy {
        XdHistoryAdapter()
    }

    /**
     * Stays empty when the intent has no "id" extra, and loadData then sends the empty string
     * unchanged.
     */
    var userId: String = ""

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                userId = bundle.getString("id").toString()
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.title.mTvTitle.text = getString(R.string.history_detail)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }

    override fun liveObserver() {
        // Each emission's data list goes to the inherited setDate together with this screen's
        // adapter.
        mViewModel.getUploadLive().observe(this) {
            setDate(adapter, it.data)
        }
    }

    override fun loadData() {
        mViewModel.getXdHistory(userId)
    }

    override fun initAdapter() {
        binding.mRecycle.addItemDecoration(RecycleItem(this, 30))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        // The lambda's adapter parameter hides the field, so getItem reads from the adapter that
        // was clicked.
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as XdInfoBean
            // This is the inherited bundle, not the local one in initData. Clearing it first keeps
            // extras from an earlier tap out of the next route call.
            bundle.clear()
            bundle.putSerializable("bean", bean)
            RouteManager.goAct("/health/com/weltero/health/act/XdDetailAct", bundle)
        }
    }

}
