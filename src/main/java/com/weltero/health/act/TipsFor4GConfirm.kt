/*
 * Confirm action of the 4G tips dialog. It posts a BluetoothEvent with the selected watch's mac
 * and name, set only when a watch is selected, then a BlueToothConnectEvent. Next it clears the
 * binding flag on the selected watch row and posts a WorkManagerEvent. When the user info has no
 * urgentPhone, it opens BaseInfoChangeAct with isBind 0. The watch selection is cleared last,
 * because the earlier steps read it.
 */
package com.weltero.health.act

import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.BluetoothEvent
import com.weltero.common.event.WorkManagerEvent
import com.weltero.common.util.CommonUtils

import org.greenrobot.eventbus.EventBus

private class TipsFor4GConfirm(
    private val activity: HealthWuLianNewAct,
) : () -> Unit {

    override fun invoke() {

        val event = BluetoothEvent()
        activity.watchChooseBean?.let {
            event.devMac = it.mac!!
            event.devName = it.deviceName
        }

        EventBus.getDefault().post(event)
        EventBus.getDefault().post(BlueToothConnectEvent())

        activity.choosePostionWT?.let {
            activity.watchAdapter.data[it].isBinding = false
            activity.watchAdapter.notifyItemChanged(it)
        }

        EventBus.getDefault().post(WorkManagerEvent())

        val info = CommonUtils.getMyUserInfo()
        info?.let {
            if (it.urgentPhone.isNullOrEmpty()) {
                // The shared bundle is cleared first so that extras left from earlier navigation
                // are not sent along with isBind.
                activity.bundle.clear()
                activity.bundle.putInt("isBind", 0)
                RouteManager.goAct(
                    "/mine/com/weltero/health/act/BaseInfoChangeAct",
                    activity.bundle
                )
            }
        }

        activity.watchChooseBean = null
        activity.choosePostionWT = null
    }
}
