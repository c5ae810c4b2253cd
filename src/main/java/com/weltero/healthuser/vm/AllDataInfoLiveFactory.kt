/*
 * Produces a new, empty MutableLiveData holding a string-keyed map each time the object is
 * invoked.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

internal object AllDataInfoLiveFactory: () -> MutableLiveData<Map<String, Any>> {
    override fun invoke(): MutableLiveData<Map<String, Any>> {
        return MutableLiveData<Map<String, Any>>()
    }

}
