/*
 * Reloads all view-model info for showIdInfo after a half-second suspending delay.
 */
package com.weltero.healthuser.fragment

import kotlinx.coroutines.delay

class DelayedInfoRefresh(private val frag: DynamicManagementFrag) {
    suspend fun run() {
        delay(500L)
        frag.mViewModel.getAllInfo(frag.showIdInfo, false)
    }
}
