/*
 * Handles the result of the Bluetooth permission request. On success it releases the shared
 * Bluetooth manager's resources and writes a user id into the fragment's shared bundle. It then
 * routes either to the body-fat bind list or to the devices tab screen.
 */
package com.weltero.healthuser.fragment

import android.text.TextUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonUtils
import com.weltero.health.act.binddevice.BaseDeviceBindListAct
import com.weltero.health.act.datamanage.DataManageTypeAct

internal class BlueBindResultAction(
    private val frag: HealthHomeFrag,
    private val bodyFatStr: String,
) : (Boolean) -> Unit {
    override fun invoke(isOk: Boolean) {
        // A denied permission does nothing, so no screen is opened.
        if (isOk) {
            BlueUtil.blueManage.releaseResource()
            // Falls back to the current user's id when showIdInfo is null or empty.
            val userId = if (TextUtils.isEmpty(frag.showIdInfo)) {
                CommonUtils.getMyUserId()
            } else {
                frag.showIdInfo
            }
            // The fragment's bundle is not cleared here, so keys left by earlier routes go along
            // too.
            frag.bundle.putString("userId", userId)
            // 未绑定体脂设备且无历史数据时进入绑定页
            if (bodyFatStr == "已绑定0台" && frag.bodyFatDataNumber <= 0) {
                RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceBindListAct", frag.bundle)
                // The early return keeps the history-screen keys below off this route.
                return
            }
            // Otherwise the body-fat type, the history label and the passed label are added before
            // opening the devices tab route.
            frag.bundle.putString(DataManageTypeAct.dataType, BaseDeviceBindListAct.DeviceType.BODYFAT.type.toString())
            frag.bundle.putString(DataManageTypeAct.exceptionKey, "体脂历史管理")
            frag.bundle.putBoolean("isShow", true)
            frag.bundle.putString("bloodGlucoseStr", bodyFatStr)
            RouteManager.goAct("/health/com/weltero/health/act/BloodGlucoseDevicesTabAct", frag.bundle)
        }
    }
}
