/*
 * Each invoke posts a fresh WatchDataUploadCompletedEvent on the default EventBus. Being a
 * stateless object, it can be shared as a callback.
 */
package com.weltero.common.bracelet

import com.weltero.common.event.WatchDataUploadCompletedEvent

import org.greenrobot.eventbus.EventBus

/**
 * note：手环大数据上传结束回调
 */
internal object NotifyDataUploadCompletedCallback : Function0<Unit> {
    override fun invoke() {
        EventBus.getDefault().post(WatchDataUploadCompletedEvent())
    }
}
