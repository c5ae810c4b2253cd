/*
 * Configures the shared device bind list for DeviceType.XUEYA. It reads an optional userId, marks
 * the list as the current user's or not, and routes the bind and history actions to their screens.
 * isMe is computed in initData and read afterwards by initView and initAdapter.
 */
package com.weltero.health.act.binddevice

import android.annotation.SuppressLint
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonUtils
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.adapter.binddevice.BindDeviceAdapter
import com.weltero.health.vm.BindDeviceListVm

class XueyaDeviceBindListAct : BaseDeviceBindListAct<BindDeviceListVm>() {
    private var userId = ""
    private var isMe=true

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty string, which counts as the current user.
        userId = intent.getStringExtra("userId") ?: ""
        isMe = userId.isEmpty()||userId== CommonUtils.getMyUserId()
    }

    override fun loadData() {
        mViewModel.getBindList(DeviceType.XUEYA.type,userId)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.title.mTvTitle.text = "血压计"
        // 如果传进来的userId不是自己的话  不能修改
        if (!isMe) {
            binding.tvBindDeviceImdiatly.isEnabled = false
        }
    }

    override fun initAdapter() {
        mAdapter = BindDeviceAdapter()
        mAdapter?.isMe = isMe
        super.initAdapter()
    }
        override fun goToBind() {

        //跳转绑定设备
        bundle.clear()
        // XueyaDeviceBindAct stores this "1" in its deviceType field.
        bundle.putString("deviceType","1")
        RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceBindAct",bundle)
    }

    override fun goToHistoryList() {
        //跳转历史记录
        bundle.clear()
        // An empty userId is sent as it is; unlike XuetangDeviceBindListAct, this screen does not
        // fill in the current user's id.
        bundle.putString("userId",userId)
        bundle.putString(DataManageTypeAct.exceptionKey, "血压历史记录")
        bundle.putString(DataManageTypeAct.dataType, DeviceType.XUEYA.type.toString())
        RouteManager.goAct("/health/com/weltero/health/act/BloodMeasureAct", bundle)
    }

}
