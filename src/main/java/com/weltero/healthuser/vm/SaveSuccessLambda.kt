/*
 * Each call of this lambda creates a new, empty MutableLiveData for a RespBody with an untyped Any
 * payload.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

val saveSuccessLambda = {
    MutableLiveData<RespBody<Any>>()
}
