package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.VolunteerAgreeBean

/**
 * Each call of this lambda returns a new MutableLiveData for a list of VolunteerAgreeBean
 * responses.
 */
val volunteerGetAgreementLiveData: ()-> MutableLiveData<RespBody<List<VolunteerAgreeBean>>> = {MutableLiveData()}
