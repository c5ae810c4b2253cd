package com.weltero.common.util

object StatueUtil {
    enum class BLEConnectState {
        DisConnect,
        Connecting,
        Connected,
        Mearsure,
        Completed,
    }
}
