package com.weltero.mime.act

/**
 * 不开启 GPS 时关闭页面，与拒绝定位权限一致
 */
internal class GpsConfirmCallback(private val act: BaseInfoChangeAct) : () -> Unit {
    override fun invoke() {
        act.finish()
    }
}
