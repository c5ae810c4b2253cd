package com.weltero.common.util

object ToastUtil {
    fun showToast(msg: String) {
        CommonToastUtils.showToast(msg)
    }
}
