/*
 * Shows the continuous glucose monitors bound to a user in a refreshable list, with an empty
 * placeholder and a link to their history records. initData reads userId and pageType from the
 * intent. loadData asks BindDeviceListVm for bindings of the DONGTAIXUETANG device type, and
 * liveObserver passes the returned list to the adapter through setDate. When the view model
 * reports an unbind, the list is reloaded and a WorkManagerEvent is posted on the EventBus.
 */
package com.weltero.health.act.binddevice

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.WorkManagerEvent
import com.weltero.health.R
import com.weltero.health.adapter.binddevice.BindDeviceDynamicBloodAdapter
import com.weltero.health.databinding.ActContinuousGlucoseMonitorDeviceBindListBinding
import com.weltero.health.vm.BindDeviceListVm

import org.greenrobot.eventbus.EventBus

/**
 * 动态血糖仪设备绑定
 */
class ContinuousGlucoseMonitorDeviceBindListAct : BaseListAct<BindDeviceListVm>() {
    private val binding by lazy { ActContinuousGlucoseMonitorDeviceBindListBinding.inflate(layoutInflater) }

    private var userId = ""
    private var pageType=""

    private val mAdapter: BindDeviceDynamicBloodAdapter by lazy { BindDeviceDynamicBloodAdapter() }
    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing userId becomes an empty string, and that empty value is passed unchanged to
        // getBindList.
        userId = intent.getStringExtra("userId") ?: ""
        // Unlike userId, toString on a missing extra yields the text "null", and that text is
        // forwarded to the history screen.
        pageType = intent.getStringExtra("pageType").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "动态血糖仪绑定"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        binding.tvHistoryData.setOnClickListener {
            // The shared bundle is cleared first, so keys left from an earlier navigation do not
            // reach the history screen.
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("pageType", pageType)
            bundle.putString("titleName", "动态血糖历史记录")

            RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceHistoryAct",bundle)
        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        mAdapter.setEmptyView(getNoneView())
    }

    override fun loadData() {
      mViewModel.getBindList(BaseDeviceBindListAct.DeviceType.DONGTAIXUETANG.type,userId)
    }

    override fun liveObserver() {
        mViewModel.list.observe(this, Observer {
            setDate(mAdapter,it.data)
        })
        // Each unbind result runs loadData again, so the list is fetched anew after the device is
        // removed.
        mViewModel.unbindLive.observe(this) {
            loadData()
            EventBus.getDefault().post(WorkManagerEvent())
        }
    }

    override fun getNoneView(): View {
        return LayoutInflater.from(this)
            .inflate(R.layout.view_device_none_data, binding.mRecycle, false)
    }

}
