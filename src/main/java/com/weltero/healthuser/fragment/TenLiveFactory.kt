package com.weltero.healthuser.fragment

import androidx.lifecycle.MutableLiveData

/**
 * Factory for creating LiveData instances.
 * This class implements () -> MutableLiveData<String> to provide a factory method for creating
 * new LiveData instances when needed.
 */
object TenLiveFactory : () -> MutableLiveData<String> {
    /**
     * Each call makes a new MutableLiveData with no initial value. Callers must share one instance
     * for signals to reach observers.
     */
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }
}
