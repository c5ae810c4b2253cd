package com.weltero.mime.act

/**
 * GPS 已打开，弹窗关闭即可
 */
internal object GpsDismissCallback : () -> Unit {
    override fun invoke() {
    }
}
