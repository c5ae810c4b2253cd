/*
 * Factory lambda: each call yields a new MutableLiveData for the blood-sugar standard value
 * response.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.XTStandardValueBean

internal val getBloodSugarStandardValueLiveData = {MutableLiveData<RespBody<XTStandardValueBean>>()}
