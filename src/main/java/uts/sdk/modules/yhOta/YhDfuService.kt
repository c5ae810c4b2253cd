package uts.sdk.modules.yhOta

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * The Nordic DFU service the coordinator starts; notifications are disabled for its uploads, so
 * it names no notification target.
 */
class YhDfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity>? {
        return null
    }
}
