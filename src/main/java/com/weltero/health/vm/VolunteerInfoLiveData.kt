package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.VolunteerInfoBean

/**
 * Each call of this lambda returns a new MutableLiveData holding a VolunteerInfoBean response.
 */
val volunteerInfoLiveData: () -> MutableLiveData<RespBody<VolunteerInfoBean>> = {MutableLiveData()}
