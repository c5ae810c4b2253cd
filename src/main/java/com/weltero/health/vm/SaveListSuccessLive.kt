package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

/**
 * 批量存储称重数据成功
 */
internal val saveListSuccess: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }
