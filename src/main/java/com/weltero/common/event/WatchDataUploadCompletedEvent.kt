package com.weltero.common.event

/**
 * 自动测的手表所有数据上传完毕
 */
class WatchDataUploadCompletedEvent(
    val isHourReport: Boolean = false, // true表示是整点的每小时上报，false表示是其他非每小时上报
    val type: Int = 0,
    val data: Any? = null
)
