package com.weltero.healthuser.fragment

import com.tamsiree.rxkit.RxTimeTool
import com.weltero.network.utils.LogUtils

import kotlinx.coroutines.delay

/**
 * Waits for the given time, then posts a signal to tenLive.
 */
class StartTenLiveAction(private val times: Long, private val frag: DynamicManagementNewFrag) {

    suspend fun run() {
        delay(times)
        LogUtils.d("休眠结束：${RxTimeTool.getCurTimeString()}")
        // postValue works off the main thread. Observers get one signal, `times` milliseconds
        // after run starts.
        frag.tenLive.postValue("")
    }
}
