/*
 * Shows a paged list of the user's blood-collection bookings, fetched through
 * PayCancerVm.getBlood. The purchase button opens CollectBloodAct with isList=true and request
 * code 100. That makes the form finish after saving instead of opening a second list. Coming back
 * with code 100 reloads from page 1. The observer then replaces the adapter's data, so the list
 * shows the newest bookings.
 */
package com.weltero.health.act

import android.content.Intent
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.adapter.CollectBloodAdapter
import com.weltero.health.databinding.ActCollectBloodListBinding
import com.weltero.health.vm.PayCancerVm

class CollectBloodListAct : BaseListAct<PayCancerVm>() {

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    val binding by lazy { ActCollectBloodListBinding.inflate(layoutInflater) }

    override fun initData() {
        super.initData()
    }

    val mAdapter: CollectBloodAdapter by lazy { CollectBloodAdapter() }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "预约采血记录"
        binding.title.mIvBack.setOnClickListener { finish() }

        // Reset the shared bundle so only isList is passed to the form.
        binding.tvPurchase.setOnClickListener {
            bundle.clear()
            bundle.putBoolean("isList", true)
            RouteManager.goActRequest(
                "/health/com/weltero/health/act/CollectBloodAct",
                this, 100, bundle
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so the list reloads even when the user leaves the form
        // without saving.
        if (requestCode == 100) {
            page = 1
            loadData()
        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter

        // Registers the two child views in a row as click targets for item-child click handling.
        mAdapter.addChildClickViewIds(R.id.llUploadSuccess, R.id.llUpload)
    }

    override fun loadData() {
        // page is the base-class counter; it is 1 after a refresh or after returning from the
        // form.
        mViewModel.getBlood(page)
    }

    override fun liveObserver() {
        mViewModel.getBloodObservable.observe(this) {
            // records may be null. The first page replaces the adapter contents; later pages are
            // appended.
            val records = it.data?.records
            // For example, after pages 1 and 2 with ten records each, the adapter holds twenty;
            // reloading page 1 brings it back to ten.
            if (page == 1) mAdapter.setNewInstance(records?.toMutableList())
            else records?.let { list -> mAdapter.addData(list) }
        }
    }
}
