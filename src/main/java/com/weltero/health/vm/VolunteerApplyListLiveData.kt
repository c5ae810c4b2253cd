package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.VolunteerApplyInfoBean

/**
 * Each call of this lambda returns a new MutableLiveData for a list of VolunteerApplyInfoBean
 * responses.
 */
val volunteerApplyListLiveData: ()-> MutableLiveData<RespBody<List<VolunteerApplyInfoBean>>> ={MutableLiveData()}
