/*
 * After suspending 500 ms, calls the view model's getAllInfo with showIdInfo and false.
 */
package com.weltero.healthuser.fragment

import kotlinx.coroutines.delay

class ObserverRefreshAfterDelay17(
    private val frag: DynamicManagementFrag
) {
    suspend operator fun invoke() {
        delay(500)
        frag.mViewModel.getAllInfo(
            frag.showIdInfo,
            false
        )
    }
}
