/*
 * Callback that calls addUserJf(25) only if owner.isClickJianMo is set, then always clears that
 * flag.
 */
package com.weltero.health.fragment.bloodlipid

class BloodFatTipDialogAction(val owner: BloodFatFrag) : () -> Unit {
    override fun invoke() {
        if (owner.isClickJianMo) {
            owner.mViewModel.addUserJf(25)
        }
        owner.isClickJianMo = false
    }
}
