/*
 * Each invocation yields a new MutableLiveData for a RespBody of SettingBean, empty until a value
 * is posted.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean

internal object SettingLiveFactory: () -> MutableLiveData<RespBody<SettingBean>> {
    override fun invoke(): MutableLiveData<RespBody<SettingBean>> {
        return MutableLiveData<RespBody<SettingBean>>()
    }

}
