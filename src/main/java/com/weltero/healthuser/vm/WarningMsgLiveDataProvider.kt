/*
 * Supplies live data holders for warning message responses carrying a MessageBean body.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.MessageBean
import com.weltero.network.model.RespBody

private object WarningMsgLiveDataProvider : () -> MutableLiveData<RespBody<MessageBean>> {
    /**
     * Every call builds a new holder with no value set.
     */
    override fun invoke(): MutableLiveData<RespBody<MessageBean>> = MutableLiveData()
}
