/*
 * Shared holder for a VolunteerApplyInfoBean response, which findApplyInfo passes to
 * getCodeStatus.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.VolunteerApplyInfoBean

internal val findApplyInfoLiveData by lazy { MutableLiveData<RespBody<VolunteerApplyInfoBean>>() }
