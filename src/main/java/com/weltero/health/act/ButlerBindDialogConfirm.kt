/*
 * On confirm, binds the activity's chooseBean through mViewModel.bindDev, with its deviceType
 * parsed to Int. It does nothing when nothing is selected.
 */
package com.weltero.health.act

import com.weltero.network.model.Device

private class ButlerBindDialogConfirm(
    private val activity: HealthWuLianNewAct,
) : () -> Unit {

    override fun invoke() {
        val bean = activity.chooseBean
        if (bean != null) {
            activity.mViewModel.bindDev(bean.deviceCode, "", bean.deviceType.toInt(), false)
        }
    }
}
