/*
 * Keeps one app-wide stream of upload events whose emitting side stays private and is exposed to
 * collectors as read-only.
 */
package com.weltero.common.bracelet

import com.weltero.common.event.UploadEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object DeviceDataProcessor {
    /**
     * With no replay, emissions reach only current collectors, and 64 extra slots let emits
     * proceed without suspending until slow collectors fill them.
     */
    private val _uploadEvents = MutableSharedFlow<UploadEvent>(extraBufferCapacity = 64)
    val uploadEvents: SharedFlow<UploadEvent> = _uploadEvents
}
