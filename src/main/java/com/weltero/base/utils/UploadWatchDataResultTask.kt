/*
 * Pulls J2203 data from the manager's current modeStart, then writes a debug log line.
 */
package com.weltero.base.utils

import com.weltero.network.utils.LogUtils

suspend fun uploadWatchDataResultTask() {
    WatchDataUploadManager.getInstance().getJ2203XLvData(WatchDataUploadManager.getInstance().modeStart)
    LogUtils.d("J2203手表", "记录J22拉取数据次数")
}
