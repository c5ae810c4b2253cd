/*
 * Shows a paged list of log records for one device. The device id from the launching intent is
 * sent to the view model together with the current page. Each response comes back through
 * yangLaoDeviceLogLive: its records are handed to the adapter, or, when code is not 0, the server
 * message is shown in a toast.
 */
package com.weltero.health.act.binddevice

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltero.base.act.BaseListAct
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.adapter.binddevice.YangLaoDeviceLogAdapter
import com.weltero.health.databinding.ActYangLaoDeviceLogBinding
import com.weltero.health.vm.YangLaoVm

class YangLaoDeviceLogAct : BaseListAct<YangLaoVm>() {

    private val binding by lazy { ActYangLaoDeviceLogBinding.inflate(layoutInflater) }

    private var deviceId = ""

    private val mAdapter by lazy { YangLaoDeviceLogAdapter() }


    override fun setLayout(): View = binding.root


    override fun initData() {
        super.initData()
        // If the extra is missing, toString() on the null String? gives the text "null", and
        // loadData then sends that text as the device id.
        deviceId = intent.getStringExtra("deviceId").toString()
    }


    override fun initView() {
        super.initView()
        val mView = binding.title.mView
        statusBar(mView)
        binding.title.mTvTitle.text = "设备日志"
        binding.title.mIvBack.setOnClickListener { finish() }

    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
    }

    override fun loadData() {
        // page comes from BaseListAct, and the result arrives only through yangLaoDeviceLogLive,
        // which is observed in liveObserver.
        mViewModel.getYangLaoDeviceLogRequest(deviceId, page)
    }

    override fun liveObserver() {
        mViewModel.yangLaoDeviceLogLive.observe(this) {
            if (it.code == 0) {
                setDate(mAdapter, it.data.records)
            } else {
                CommonToastUtils.showToast("获取日志失败${it.msg}")
            }
        }
    }


}
