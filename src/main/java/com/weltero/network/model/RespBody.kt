/*
 * Wraps a server answer of code, message and payload, and routes it to LiveData observers. Code 0
 * counts as success, 403 is posted as an empty string to a separate status channel, and other
 * codes show a centered toast with the message. The routing methods differ in which codes reach
 * the data LiveData and whether they dismiss a loading dialog or return the payload directly.
 */
package com.weltero.network.model

import android.app.Dialog
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.BlackToastStyle

data class RespBody<T>(
    val code: Int,
    var data: T,
    val msg: String,
    var paramsData: String? = null
) {
    fun getCodeStatus(
        liveData: MutableLiveData<RespBody<T>>,
        status: MutableLiveData<String>,
        loading: Dialog? = null, paramsData: String? = null
    ) {
        loading?.dismiss()
        if (code != 0) {
            // Code 102 reaches liveData like success, but paramsData is left unchanged.
            if (code == 102) {// 单独处理成功的code
                liveData.postValue(this)
            } else if (code != 403) {
                showToast(msg)
            } else {
                status.postValue("")
            }
        } else {
            // For code 0 with paramsData "x", observers see "x"; passing null clears an earlier
            // value.
            this.paramsData = paramsData
            liveData.postValue(this)
        }
    }

    /**
     * Posts the answer whatever its code, so the caller shows its own message; only 403 goes to
     * status.
     */
    fun getCodeStatusThree(liveData: MutableLiveData<RespBody<T>>, status: MutableLiveData<String>) {
        if (code == 403) {
            status.postValue("")
        } else {
            liveData.postValue(this)
        }
    }

    fun getAwaitDate(status: MutableLiveData<String>): T? {
        // The payload comes back only on code 0; any other code yields null after the toast or
        // status post.
        return if (code != 0) {
            if (code != 403) {
                showToast(msg)
            } else {
                status.postValue("")
            }
            null
        } else {
            data
        }
    }

    fun getLoginStatus(
        status: MutableLiveData<String>,
        loading: Dialog? = null
    ): T? {
        loading?.dismiss()
        return if (code == 0) {
            data
        } else if (code == 403) {
            status.postValue("")
            null
        } else {
            showToast(msg)
            null
        }
    }

    private fun showToast(toastStr: String) {
        // Style and gravity are set on each call, before showing the text.
        ToastUtils.setStyle(BlackToastStyle())
        ToastUtils.setGravity(Gravity.CENTER)
        ToastUtils.show(toastStr)
    }

    private fun showToast(toastStr: Int) {
        ToastUtils.setStyle(BlackToastStyle())
        ToastUtils.setGravity(Gravity.CENTER)
        ToastUtils.show(toastStr)
    }

    fun isSuccess(): Boolean {
        return code == 0
    }
}
