package com.weltero.mime.act

/**
 * 生日选择：TimeSelect 自行把日期写入点击的控件
 */
internal object TimeSelectCallback : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
