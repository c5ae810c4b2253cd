/*
 * Polls the view model for all info every timeMillis until the given scope is cancelled.
 */
package com.weltero.healthuser.fragment

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PeriodicInfoRefresh(private val timeMillis: Long, private val frag: DynamicManagementFrag) {
    suspend fun run(scope: CoroutineScope) {        while (scope.isActive) {
            Log.i("demouser", "second:$timeMillis")
            // The delay comes before each fetch, so the first reload happens one interval after
            // start.
            delay(timeMillis)
            frag.mViewModel.getAllInfo(frag.showIdInfo, false)
        }
    }
}
