/*
 * One-shot timer that, after times milliseconds, logs the wake time and posts an empty string to
 * frag.tenLive.
 */
package com.weltero.healthuser.fragment

import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.LogUtils
import kotlinx.coroutines.delay

class TenLiveTimer(private val times: Long, private val frag: DynamicManagementFrag) {
    suspend fun run() {
        delay(times)
        LogUtils.d("休眠结束：" + RxTimeTool.getCurTimeString())
        frag.tenLive.postValue("")
    }
}
