/*
 * Suspends for 500 ms, then asks the view model for all info.
 */
package com.weltero.healthuser.fragment

import kotlinx.coroutines.delay

internal suspend fun HealthHomeFrag.loadInfoAfterDelay() {
    delay(500)
    mViewModel.getAllInfo(showIdInfo, false)
}
