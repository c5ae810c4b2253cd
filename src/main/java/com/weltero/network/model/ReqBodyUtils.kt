/*
 * Extension on any response body whose only effect is dismissing the given dialog; a null dialog
 * is ignored.
 */
package com.weltero.network.model

import android.app.Dialog

fun <T> RespBody<T>.getStatus(loading: Dialog?) {
    loading?.dismiss()
}
