/*
 * Each call of this lambda creates a new, empty MutableLiveData for a RespBody of MqTTBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.MqTTBean
import com.weltero.network.model.RespBody

val mqttLambda  = {
    MutableLiveData<RespBody<MqTTBean>>()
}
