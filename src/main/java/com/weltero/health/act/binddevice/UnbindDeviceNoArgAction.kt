/*
 * Unbinds the chosen device by mac unless its name contains "QN"; does nothing when no bean is
 * chosen.
 */
package com.weltero.health.act.binddevice

import com.weltero.common.util.BlueUtil

class UnbindDeviceNoArgAction(private val activity: AddDeviceChooseTypeAct) : () -> Unit {
    override fun invoke() {
        activity.chooseBean?.let { bean ->
            if (!bean.deviceName!!.contains("QN")) {
                BlueUtil.getBlueManage().unBind(bean.lseDeviceInfo?.mac)
            }
        }
    }
}
