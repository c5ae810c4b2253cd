package com.weltero.mime.act

/**
 * 身份信息说明弹窗"我知道了"：弹窗自行关闭，无其他操作
 */
internal class TipInfoConfirmCallback(private val act: BaseInfoChangeAct) : () -> Unit {
    override fun invoke() {
    }
}
