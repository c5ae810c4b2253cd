/*
 * Creates a new, empty `MutableLiveData<String>` each time it is invoked.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

internal object HealthVmUploadInfoFactory : () -> MutableLiveData<String> {
    override fun invoke() = MutableLiveData<String>()

}
