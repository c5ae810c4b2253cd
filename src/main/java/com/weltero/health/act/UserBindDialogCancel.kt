/*
 * Cancel action of the user bind dialog. It resets the binding flag on the selected internet row,
 * refreshes that row, then forgets the selection. The order matters because the row is found
 * through choosePositionIn before it is cleared.
 */
package com.weltero.health.act

private class UserBindDialogCancel(
    private val activity: HealthWuLianNewAct,
) : () -> Unit {

    override fun invoke() {
        activity.choosePositionIn?.let {
            activity.internetAdapter.data[it].isBinding = false
            activity.internetAdapter.notifyItemChanged(it)
        }
        activity.chooseBean = null
        activity.choosePositionIn = null
    }
}
