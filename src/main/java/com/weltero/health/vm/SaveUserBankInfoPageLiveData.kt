package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

/**
 * Each call of this lambda returns a new, empty MutableLiveData for untyped responses.
 */
val saveUserBankInfoPageLiveData:()-> MutableLiveData<RespBody<Any>> = {MutableLiveData()}
