/*
 * Records the current local time as "yyyy-MM-dd HH:mm:ss" in the shared Const.sdkEndTime and logs
 * it. Each call overwrites the previous value.
 */
package com.weltero.healthuser.fragment

import android.util.Log
import com.weltero.common.Const
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class SyncDataEndTimeAction {
    operator fun invoke() {
        val currentDateTime = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val formattedTime = currentDateTime.format(formatter)
        Const.sdkEndTime = formattedTime.toString()
        Log.i("formattedTime", "到sdk同步数据完成:$formattedTime")
    }
}
