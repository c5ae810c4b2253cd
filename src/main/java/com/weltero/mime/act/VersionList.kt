/*
 * Shows the app's version history in a list and hides a gesture that opens a debug page. initView
 * sets up the recycler with VersionAdapter and asks VersionVm for the versions. liveObserver then
 * replaces the adapter's items with each result it receives. The title bar's right-hand text is
 * filled with spaces, which makes it an invisible tap target whose tap counter opens the debug
 * route.
 */
package com.weltero.mime.act

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.mime.adapter.VersionAdapter
import com.weltero.mime.databinding.ActVersionListBinding
import com.weltero.mime.vm.VersionVm
import com.weltero.network.model.VersionBean

/**
 * 版本列表
 */
class VersionList : BaseVmAct<VersionVm>() {
    
    val binding by lazy {
        ActVersionListBinding.inflate(layoutInflater)
    }

    /**
     * Counts taps on the blank title button; it is never reset, so it keeps growing for the
     * activity's lifetime.
     */
    var openSettingFlag = 0
    // 初始化适配器
    val mAdapter by lazy { VersionAdapter() }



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
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "版本列表"
        binding.title.mTvRight.text = "              "
        binding.title.mTvRight.visibility = View.VISIBLE
        binding.title.mTvRight.setOnClickListener {
            // 连续点击超过5次进入调试页面
            if (++openSettingFlag > 5) {
                RouteManager.goAct("/mine/com/weltero/health/act/DebugAct")
            }
        }
        binding.mRecycle.addItemDecoration(RecycleItem(this, 10))
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        mViewModel.getVersion()
    }

    override fun liveObserver() {
        mViewModel.versionLive.observe(this){
            // Unchecked cast; the adapter expects the list items to be VersionBean.
            mAdapter.setNewInstance(it.data as MutableList<VersionBean>)
        }
    }

}
