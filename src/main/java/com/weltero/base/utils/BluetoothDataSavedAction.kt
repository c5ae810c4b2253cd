/*
 * When invoked, posts a WatchDataUploadCompletedEvent on the default EventBus, then calls
 * bluetoothDataHandleDailyPaperRequest on the manager's view model.
 */
package com.weltero.base.utils

import com.weltero.common.event.WatchDataUploadCompletedEvent
import org.greenrobot.eventbus.EventBus

internal class BluetoothDataSavedAction(private val manager: WatchDataUploadManager) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(WatchDataUploadCompletedEvent())
        manager.deviceDataViewVm.bluetoothDataHandleDailyPaperRequest()
    }
}
