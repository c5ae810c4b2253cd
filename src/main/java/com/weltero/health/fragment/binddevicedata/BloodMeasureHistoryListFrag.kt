/*
 * Binds the shared device history screen to a HistoryDeviceVm, loading records for the user and
 * data type passed in its arguments.
 */
package com.weltero.health.fragment.binddevicedata

import android.os.Bundle
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.adapter.binddevice.BindDeviceHistoryAdapter
import com.weltero.health.vm.HistoryDeviceVm

/**
 * 设备测量历史列表
 */
class BloodMeasureHistoryListFrag : BaseDeviceHistoryFrag<HistoryDeviceVm>() {

    private var userId: String? = null
    private var pageType = ""

    override fun setViewModel() = HistoryDeviceVm()


    override fun initAdapter() {
        // The adapter is created before the base setup so that the recycler receives it.
        mAdapter = BindDeviceHistoryAdapter()
        super.initAdapter()
    }

    override fun initData() {
        super.initData()
        // If an argument is missing, toString gives the text "null" rather than a null value.
        userId = arguments?.getString("userId").toString()
        pageType = arguments?.getString(DataManageTypeAct.dataType).toString()
    }

    override fun refresh() {
        // pageType must hold an integer string, since parseInt throws otherwise; the current date
        // filter and page are passed along.
        mViewModel.getDeviceHistory(userId, Integer.parseInt(pageType), date, page)
    }

    companion object {
        fun newInstance(userId: String, pageType: String): BloodMeasureHistoryListFrag {
            return BloodMeasureHistoryListFrag().apply {
                arguments = Bundle().apply {
                    putString("userId", userId)
                    putString(DataManageTypeAct.dataType, pageType)
                }
            }
        }
    }
}
