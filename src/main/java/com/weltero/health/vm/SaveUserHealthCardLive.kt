package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

/**
 * 保存健康卡片
 */
internal val saveUserHealthCardLive: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }
