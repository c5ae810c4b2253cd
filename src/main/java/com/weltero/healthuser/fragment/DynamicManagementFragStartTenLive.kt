/*
 * Waits the given milliseconds, logs the wake time, then posts an empty string through the
 * fragment's tenLive.
 */
package com.weltero.healthuser.fragment

import com.tamsiree.rxkit.RxTimeTool
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.delay

suspend fun startTenLive(frag: DynamicManagementFrag, times: Long) {
    delay(times)
    LogUtils.d("休眠结束：" + RxTimeTool.getCurTimeString())
    frag.tenLive.postValue("")
}
