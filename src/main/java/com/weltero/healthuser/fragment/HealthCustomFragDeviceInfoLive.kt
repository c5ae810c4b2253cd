/*
 * Returns a new, empty MutableLiveData for strings on every call.
 */
package com.weltero.healthuser.fragment

import androidx.lifecycle.MutableLiveData

object HealthCustomFragDeviceInfoLive: ()-> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }
}
