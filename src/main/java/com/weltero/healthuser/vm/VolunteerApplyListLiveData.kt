/*
 * Factory lambda: each call yields a new MutableLiveData for a list of volunteer applications.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.VolunteerApplyInfoBean

internal val volunteerApplyListLiveData = {MutableLiveData<RespBody<List<VolunteerApplyInfoBean>>>()}
