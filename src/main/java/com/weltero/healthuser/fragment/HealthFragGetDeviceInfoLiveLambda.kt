/*
 * Factory lambda that returns a new, empty MutableLiveData of String on each call.
 */
package com.weltero.healthuser.fragment

import androidx.lifecycle.MutableLiveData

internal object HealthFragGetDeviceInfoLiveLambda : () -> MutableLiveData<String> {
    override fun invoke() = MutableLiveData<String>()

}
