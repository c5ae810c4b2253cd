/*
 * Factory lambda producing a new MutableLiveData for a Long-valued response.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

internal val saveSuccess = {MutableLiveData<RespBody<Long>>()  }
