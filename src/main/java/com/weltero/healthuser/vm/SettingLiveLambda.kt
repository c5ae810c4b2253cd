/*
 * Each call of this lambda creates a new, empty MutableLiveData for a RespBody of SettingBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean

val settingLiveLambda = {
    MutableLiveData<RespBody<SettingBean>>()
}
