package com.weltero.health.fragment.binddevicedata

import android.os.Bundle
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.adapter.binddevice.BindDeviceHistoryAdapter
import com.weltero.health.vm.HistoryDeviceVm

/**
 * 设备历史数据的Frag
 */

class DevicesHistoryListFrag : BaseDeviceHistoryFrag<HistoryDeviceVm>() {
    override fun setViewModel() = HistoryDeviceVm()

    private var pageType: String? = ""

    private lateinit var userId: String

    override fun initAdapter() {
        mAdapter = BindDeviceHistoryAdapter()
        super.initAdapter()
    }

    override fun initData() {
        super.initData()
        userId = arguments?.getString("userId").toString()
        // toString() turns a missing argument into "null", so pageType is never null and the let
        // in refresh always runs.
        pageType = arguments?.getString(DataManageTypeAct.dataType).toString()
    }

    override fun refresh() {
        pageType?.let {
            // pageType must be a numeric string. Otherwise toInt() throws NumberFormatException.
            mViewModel.getDeviceHistory(userId, it.toInt(), date, page)
        }
    }

    companion object {

        /**
         * pageType is passed as a string under DataManageTypeAct.dataType and parsed to an Int on
         * every refresh.
         */
        fun newInstance(userId: String, pageType: String) =
            DevicesHistoryListFrag().apply {
                arguments = Bundle().apply {
                    putString("userId", userId)
                    putString(DataManageTypeAct.dataType, pageType)
                }
            }
    }
}
