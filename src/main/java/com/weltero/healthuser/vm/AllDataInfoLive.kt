/*
 * Process-wide LiveData of string-keyed values of any type, created lazily on first access.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

val allDataInfo by lazy { MutableLiveData<Map<String, Any>>() }
