/*
 * Hosts DevicesHistoryListFrag for a userId and pageType taken from the extras, under a title bar
 * whose right button opens a device bind list. initData reads the extras and wires up the title
 * bar. onCreate then builds the fragment from userId and pageType, so both must already be set by
 * that point.
 */
package com.weltero.health.act.binddevice

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.databinding.ActXuetangDeviceHistoryBinding
import com.weltero.health.fragment.binddevicedata.DevicesHistoryListFrag
import com.weltero.health.vm.HistoryDeviceVm

/**
 * 血糖设备历史记录
 * */
class XuetangDeviceHistoryAct : BaseVmAct<HistoryDeviceVm>() {
    private val binding by lazy { ActXuetangDeviceHistoryBinding.inflate(layoutInflater) }
    private var userId: String? = null
    private var pageType: String? = null
    private var titleName: String? = null
    private var isShow:Boolean = false
    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        pageType = intent.getStringExtra("pageType")
        titleName = intent.getStringExtra("titleName")
        // Defaults to false, which hides the right-hand device list button.
        isShow = intent.getBooleanExtra("isShow",false)
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // A null or empty titleName falls back to the default title.
        if (TextUtils.isEmpty(titleName)) {
            binding.title.mTvTitle.text = "血糖历史记录"
        } else {
            binding.title.mTvTitle.text = titleName
        }
        binding.title.mTvRight.apply {
            text = "设备列表"
            visibility = if (isShow) View.VISIBLE else View.GONE
            setTextColor(resources.getColor(R.color.col_8D0))
            setOnClickListener {
                bundle.clear()
                bundle.putString("userId",userId)

                // A pageType of "4" goes to the continuous monitor list and forwards pageType.
                // Every other value opens XuetangDeviceBindListAct with only the userId.
                if(pageType=="4"){
                    bundle.putString("pageType",pageType)
                    RouteManager.goAct("/health/com/weltero/health/act/ContinuousGlucoseMonitorDeviceBindListAct",bundle)
                }else{
                    RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceBindListAct",bundle)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // Throws if either value is null, since both are force-unwrapped.
        val listFragment = DevicesHistoryListFrag.newInstance(userId!!,pageType!!)
        // replace swaps out whatever fragment is in the container, including one restored after
        // recreation.
        transaction.replace(R.id.fragment_container_view, listFragment)
        transaction.commit()
    }

    override fun liveObserver() {
    }
}
