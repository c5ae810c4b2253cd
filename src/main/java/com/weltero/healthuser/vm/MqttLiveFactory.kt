/*
 * Each invocation yields a new MutableLiveData for a RespBody of MqTTBean, holding no value until
 * one is posted.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.MqTTBean
import com.weltero.network.model.RespBody

internal object MqttLiveFactory: () -> MutableLiveData<RespBody<MqTTBean>> {
    override fun invoke(): MutableLiveData<RespBody<MqTTBean>> {
        return MutableLiveData<RespBody<MqTTBean>>()
    }

}
