package com.weltero.common.bracelet

import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState
import com.weltero.network.utils.LogUtils

/**
 * 重连结果只记录日志，重连计时器继续运行
 */
object YCBRetryConnectResult : (BLEConnectState) -> Unit {
    override fun invoke(state: BLEConnectState) {
        LogUtils.d("retryConnect result: $state")
    }
}
