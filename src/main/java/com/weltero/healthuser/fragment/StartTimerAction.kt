package com.weltero.healthuser.fragment

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Handles the periodic polling of all info while the scope is active.
 */
class StartTimerAction(private val timeMillis: Long, private val frag: DynamicManagementNewFrag)  {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            Log.i("pollTimer", "second:$timeMillis")
            // The delay comes before the fetch, so the first poll runs timeMillis after start,
            // e.g. 5000 ms later.
            delay(timeMillis)
            frag.mViewModel.getAllInfo(frag.showIdInfo, false)
        }
    }
}
