/*
 * Factory lambda: each call yields a new MutableLiveData for a SanZheUrlBean response.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.SanZheUrlBean

internal val sanZheUrlBeanLiveData = {MutableLiveData<RespBody<SanZheUrlBean>>()}
