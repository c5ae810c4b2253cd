/*
 * Runs after the Bluetooth permission request for body fat devices. On success it releases the
 * shared Bluetooth resources and puts the target user id in the fragment's bundle. It then routes
 * either to the device bind list or to the body fat history tab screen.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonUtils
import com.weltero.health.act.binddevice.BaseDeviceBindListAct
import com.weltero.health.act.datamanage.DataManageTypeAct

internal class BodyFatBindCallback(
    private val frag: HealthHomeNewFrag,
    private val bodyFatStr: String
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) return
        BlueUtil.blueManage.releaseResource()
        val userId = if (frag.showIdInfo.isNullOrEmpty()) CommonUtils.getMyUserId() else frag.showIdInfo
        frag.bundle.putString("userId", userId)
        // The bind list opens only when the status text reports zero bound devices and no body fat
        // data is counted; in every other case the history screen opens.
        if (bodyFatStr == "已绑定0台" && frag.bodyFatDataNumber <= 0) {
            RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceBindListAct", frag.bundle)
        } else {
            frag.bundle.putString(DataManageTypeAct.dataType, BaseDeviceBindListAct.DeviceType.BODYFAT.type.toString())
            frag.bundle.putString(DataManageTypeAct.exceptionKey, "体脂历史管理")
            frag.bundle.putBoolean("isShow", true)
            frag.bundle.putString("bloodGlucoseStr", bodyFatStr)
            RouteManager.goAct("/health/com/weltero/health/act/BloodGlucoseDevicesTabAct", frag.bundle)
        }
    }
}
