package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

/**
 * 保存称重数据成功
 */
internal val saveSuccess: MutableLiveData<RespBody<Long>> by lazy { MutableLiveData() }
