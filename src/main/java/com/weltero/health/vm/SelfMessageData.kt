package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.KinshipRegListBean
import com.weltero.network.model.RespBody

/**
 * Each call of this lambda builds a new, empty MutableLiveData holding a KinshipRegListBean
 * response.
 */
val selfMessageData:()-> MutableLiveData<RespBody<KinshipRegListBean>> = {MutableLiveData()}
