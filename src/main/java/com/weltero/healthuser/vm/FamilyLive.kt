/*
 * Lazily created, process-wide LiveData carrying a response that wraps a FamilyBean list.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.RespBody

val familyLive by lazy { MutableLiveData<RespBody<List<FamilyBean>>>() }
