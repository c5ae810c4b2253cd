package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

/**
 * Each call of this lambda returns a new MutableLiveData for untyped responses.
 */
val updateAffectionLiveData: ()-> MutableLiveData<RespBody<Any>> = { MutableLiveData() }
