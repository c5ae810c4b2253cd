/*
 * Clears both the watch selection and the internet selection with their row positions, without
 * touching any adapter row.
 */
package com.weltero.health.act

private class ReBinderTipsReset(
    private val activity: HealthWuLianNewAct,
) : Function0<Unit> {

    override fun invoke() {
        activity.watchChooseBean = null
        activity.choosePostionWT = null
        activity.chooseBean = null
        activity.choosePositionIn = null
    }
}
