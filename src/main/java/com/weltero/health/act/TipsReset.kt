/*
 * Dismiss action that forgets the selected watch and its row position.
 */
package com.weltero.health.act

private class TipsReset(
    private val activity: HealthWuLianNewAct,
) : () -> Unit {

    override fun invoke() {
        activity.watchChooseBean = null
        activity.choosePostionWT = null
    }
}
