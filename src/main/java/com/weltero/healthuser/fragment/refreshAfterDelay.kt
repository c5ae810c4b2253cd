/*
 * Waits 500 ms, then reloads all info for showIdInfo through the view model, with false as the
 * second argument.
 */
package com.weltero.healthuser.fragment

import kotlinx.coroutines.delay

internal suspend fun HealthHomeFrag.refreshAfterDelay() {
    delay(500)
    mViewModel.getAllInfo(showIdInfo,false)
}
