/*
 * Returns a new, empty MutableLiveData for a RespBody of ImageBean whenever the object is invoked.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.ImageBean
import com.weltero.network.model.RespBody

internal object ImageBeanLiveFactory : () -> MutableLiveData<RespBody<ImageBean>> {
    override fun invoke(): MutableLiveData<RespBody<ImageBean>> = MutableLiveData()
}
