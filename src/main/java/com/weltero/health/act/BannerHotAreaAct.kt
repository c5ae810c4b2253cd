/*
 * Shows a list of banner hot spots for the page whose id arrives as the "pageId" intent extra.
 * initView sets up the list and asks the view model for that page's data. When the data arrives,
 * the observer fills the adapter with hotspotList and uses the page name as the title.
 */
package com.weltero.health.act

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.health.adapter.BannerHotSpotAdapter
import com.weltero.health.databinding.ActBannerHotAreaBinding
import com.weltero.health.vm.BannerHotAreaVm

class BannerHotAreaAct : BaseVmAct<BannerHotAreaVm>() {

    val binding by lazy {
        ActBannerHotAreaBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    val adapter by lazy {
        BannerHotSpotAdapter()
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
        val mView = binding.title.mView
        statusBar(mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BannerHotAreaAct)
            adapter = this@BannerHotAreaAct.adapter
        }
        val id = intent.getStringExtra("pageId")
        // No request is made when the extra is missing, so the list stays empty and the title
        // unset.
        id?.let { mViewModel.getBannerImgData(it) }
    }


    override fun liveObserver() {
        mViewModel.apply {
            bannerImgLiveData.observe(this@BannerHotAreaAct) {
                // setList replaces the adapter's contents, so a repeated emission shows only the
                // latest hotspotList rather than appending to it.
                adapter.setList(it.data!!.hotspotList)
                binding.title.mTvTitle.text = it.data!!.name
            }
        }
    }


}
