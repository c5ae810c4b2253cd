/*
 * Receives daily sleep records, logs the call and, in a main-scope coroutine, hands a non-empty
 * list to the upload manager's getSleepNew.
 */
package com.weltero.base.utils

import com.weltero.common.aMapUtils.AmapInit
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.launch

internal object SleepNewCallback : (ArrayList<Any?>) -> Unit {

    override fun invoke(dailyInfos: ArrayList<Any?>) {
        LogUtils.d("getSleep Info!")
        AmapInit.mainScope.launch {
            // The emptiness check runs inside the launched coroutine, so an empty list still
            // launches a coroutine that does nothing.
            if (dailyInfos.isNotEmpty()) {
                WatchDataUploadManager.getInstance().getSleepNew(dailyInfos)
            }
        }
    }
}
