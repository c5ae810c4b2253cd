/*
 * Configures the shared device bind list for DeviceType.XUETANG. It reads an optional userId,
 * decides whether the list belongs to the current user, and routes the bind and history actions to
 * their screens. isMe is computed in initData and read by initView and initAdapter, so initData
 * must run before both.
 */
package com.weltero.health.act.binddevice

import android.annotation.SuppressLint
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonUtils
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.adapter.binddevice.BindDeviceAdapter
import com.weltero.health.vm.BindDeviceListVm

class XuetangDeviceBindListAct : BaseDeviceBindListAct<BindDeviceListVm>() {
     private var userId: String? = null
     private var isMe=false

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        // A missing or empty userId counts as the current user, and loadData still passes the null
        // through to getBindList.
        isMe = userId.isNullOrEmpty()||userId== CommonUtils.getMyUserId()

    }

    override fun loadData() {
        mViewModel.getBindList(DeviceType.XUETANG.type,userId)
    }
    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.title.mTvTitle.text = "血糖仪"
        // 如果传进来的userId不是自己的话  不能修改
        if (!isMe) {
            binding.tvBindDeviceImdiatly.isEnabled=false
        }
    }

    override fun initAdapter() {
        mAdapter = BindDeviceAdapter()
        // isMe is set before super.initAdapter, so the base setup works with an adapter that
        // already knows whether edits are allowed.
        mAdapter?.isMe = isMe
        super.initAdapter()
    }

    override fun goToBind() {
        bundle.clear()
        bundle.putString("deviceType","2")
        RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceBindAct",bundle)
    }

    override fun goToHistoryList() {
        bundle.clear()
        // Filling in the current user's id also overwrites the field, so later loadData calls send
        // this id instead of null.
        if(userId.isNullOrEmpty()){
            userId = CommonUtils.getMyUserId()
        }
        bundle.putString("userId",userId)
        bundle.putString(DataManageTypeAct.exceptionKey, "血糖历史记录")
        bundle.putString(DataManageTypeAct.dataType, DeviceType.XUETANG.type.toString())
        RouteManager.goAct("/health/com/weltero/health/act/TZhongChatAct", bundle)
    }

}
