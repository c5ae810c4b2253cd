/*
 * Shows centred toasts through the ToastUtils library, either with a succeed, loser or tips layout
 * or with the black style for plain messages. Each String method has an Int twin that hands the
 * number to the library's Int overload.
 */
package com.weltero.common.util

import android.view.Gravity
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.BlackToastStyle
import com.weltero.common.R

object CommonToastUtils {

    fun showSucceedToast(toastStr: String) {
        // Layout and gravity are written to the library's shared configuration, not to this one
        // toast, so they stay in effect for later toasts until another call replaces them.
        ToastUtils.setView(R.layout.toast_succeed_layout)
        ToastUtils.setGravity(Gravity.CENTER)
        ToastUtils.show(toastStr)
    }

    fun showSucceedToast(toastStr: Int) {
        ToastUtils.setView(R.layout.toast_succeed_layout)
        ToastUtils.setGravity(Gravity.CENTER)
        ToastUtils.show(toastStr)
    }

    fun showLoserToast(toastStr: String) {
        ToastUtils.setView(R.layout.toast_loser_layout)
        ToastUtils.setGravity(Gravity.CENTER)
        ToastUtils.show(toastStr)
    }

    fun showLoserToast(toastStr: Int) {
        ToastUtils.setView(R.layout.toast_loser_layout)
        ToastUtils.setGravity(Gravity.CENTER)
        ToastUtils.show(toastStr)
    }

    fun showTipsToast(toastStr: String) {
        ToastUtils.setView(R.layout.toast_tips_layout)
        ToastUtils.setGravity(Gravity.CENTER)
        ToastUtils.show(toastStr)
    }

    fun showTipsToast(toastStr: Int) {
        ToastUtils.setView(R.layout.toast_tips_layout)
        ToastUtils.setGravity(Gravity.CENTER)
        ToastUtils.show(toastStr)
    }

    fun showToast(toastStr: String) {
        // Sets a style rather than one of the custom layouts, creating a new BlackToastStyle on
        // each call.
        ToastUtils.setStyle(BlackToastStyle())
        ToastUtils.setGravity(Gravity.CENTER)
        ToastUtils.show(toastStr)
    }

    fun showToast(toastStr: Int) {
        ToastUtils.setStyle(BlackToastStyle())
        ToastUtils.setGravity(Gravity.CENTER)
        ToastUtils.show(toastStr)
    }

    fun showSucceedToastTwo(toastStr: CharSequence) {
        // Uses a layout different from showSucceedToast's, and accepts any CharSequence, such as
        // styled text.
        ToastUtils.setView(R.layout.toast_successed_layout)
        ToastUtils.setGravity(Gravity.CENTER)
        ToastUtils.show(toastStr)
    }
}
