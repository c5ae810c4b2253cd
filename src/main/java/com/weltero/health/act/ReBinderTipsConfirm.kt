/*
 * Confirm action of the rebind tips dialog, chosen by activity.showTips. For 0 it marks the
 * selected watch as binding and refreshes its row. If watchType is 1, it activates the watch
 * through mViewModel with its activation code; otherwise it restarts the count and rebinds over
 * bluetooth. For 1 and a deviceType of "3", it only clears the selection. For any other type, it
 * marks chooseBean as binding, passes it to findDeviceBySn with deviceType 3 and refreshes its
 * internet row. Any other showTips value does nothing.
 */
package com.weltero.health.act

private class ReBinderTipsConfirm(
    private val activity: HealthWuLianNewAct,
) : Function0<Unit> {

    override fun invoke() {
        if (activity.showTips == 0) {
            activity.watchChooseBean?.let { bean ->
                bean.isBinding = true
                if (bean.watchType == null || bean.watchType != 1) {
                    activity.startCount()
                    activity.reBinderBluetooth(bean)
                } else {
                    activity.mViewModel.activeDevice(
                        bean.deviceCode,
                        bean.activationCode!!,
                        bean.deviceCode,
                        bean.deviceName
                    )
                }
                activity.choosePostionWT?.let {
                    activity.watchAdapter.data[it].isBinding = true
                    activity.watchAdapter.notifyItemChanged(it)
                }
            }
        } else if (activity.showTips == 1) {
            activity.chooseBean?.let { bean ->
                if (bean.deviceType == "3") {
                    activity.choosePositionIn = null
                    activity.chooseBean = null
                } else {
                    bean.isBinding = true
                    activity.mViewModel.findDeviceBySn(bean.deviceCode, deviceType = 3)
                    activity.choosePositionIn?.let {
                        activity.internetAdapter.data[it].isBinding = true
                        activity.internetAdapter.notifyItemChanged(it)
                    }
                }
            }
        }
    }

}
