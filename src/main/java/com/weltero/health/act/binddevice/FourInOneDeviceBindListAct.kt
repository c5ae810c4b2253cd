/*
 * Lists the four-in-one devices bound to a user and routes to the bind and history screens.
 * initData decides whether the list belongs to the current user. That flag is handed to the
 * adapter and, for another user's list, disables the bind button. loadData asks for bindings of
 * the FOURINONE type for userId.
 */
package com.weltero.health.act.binddevice

import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonUtils
import com.weltero.health.adapter.binddevice.BindDeviceAdapter
import com.weltero.health.vm.BindDeviceListVm

class FourInOneDeviceBindListAct : BaseDeviceBindListAct<BindDeviceListVm>() {

    private var userId = ""
    private var isMe = true

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId") ?: ""
        // An empty userId counts as the current user, so opening the screen without the extra
        // shows one's own devices with binding enabled.
        isMe = userId.isEmpty() || userId == CommonUtils.getMyUserId()
    }

    override fun initAdapter() {
        // mAdapter and its isMe flag are set before super.initAdapter runs.
        mAdapter = BindDeviceAdapter()
        mAdapter?.isMe = isMe
        super.initAdapter()
    }

    override fun initView() {
        super.initView()
        binding.title.mTvTitle.text="四合一设备"
        if (!isMe) {
            binding.tvBindDeviceImdiatly.isEnabled = false
        }
    }

    override fun loadData() {
        mViewModel.getBindList(BaseDeviceBindListAct.DeviceType.FOURINONE.type, userId)
    }

    override fun goToBind() {
        bundle.clear()
        // Type "5" is what FourInOneDeviceBindAct reads into its deviceType.
        bundle.putString("deviceType", "5")
        RouteManager.goAct("/health/com/weltero/health/act/binddevice/FourInOneDeviceBindAct", bundle)
    }

    override fun goToHistoryList() {
        bundle.clear()
        // The history screen receives the same userId, so it shows the records of the user whose
        // list is shown here.
        bundle.putString("userId",userId)
        RouteManager.goAct("/health/com/weltero/health/act/binddevice/FourInOneRecordListAct", bundle)
    }
}
