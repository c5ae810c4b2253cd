package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

/**
 * Each call of this lambda returns a new MutableLiveData for String responses.
 */
val sendBankCardSmsLiveData : () -> MutableLiveData<RespBody<String>> = {MutableLiveData()}
