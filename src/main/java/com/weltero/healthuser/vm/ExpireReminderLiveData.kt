/*
 * Factory lambda: each call yields a new MutableLiveData carrying an equity expiry reminder
 * response.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.EquityExpireReminderBean
import com.weltero.network.model.RespBody

internal val expireReminderLiveData = {MutableLiveData<RespBody<EquityExpireReminderBean>>()  }
/**
 * 获取权益到期提醒
 */
