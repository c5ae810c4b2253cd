/*
 * Unbinds the chosen device by its mac; the passed text is ignored.
 */
package com.weltero.health.act.binddevice

import com.weltero.common.util.BlueUtil

class UnbindDeviceAction(private val activity: AddDeviceChooseTypeAct) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.chooseBean?.let { bean ->
            if (!bean.deviceName!!.contains("QN")) {
                BlueUtil.getBlueManage().unBind(bean.lseDeviceInfo?.mac)
            }
        }
    }
}
