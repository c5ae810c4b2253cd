/*
 * Fetches the guide list inside startHttp and passes the response, with guidLive and nowData, to
 * getCodeStatus.
 */
package com.weltero.server.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.GuidBean
import com.weltero.network.model.RespBody

/**
 * @Desc 指导
 */
class GuideVm : BaseVm() {
    /**
     * Created lazily on first access, so every reader gets the same instance.
     */
    val guidLive: MutableLiveData<RespBody<List<GuidBean>>> by lazy { MutableLiveData<RespBody<List<GuidBean>>>() }

    /**
     * 获取指导内容
     */
    fun getGuideList() {
        startHttp {
            apiInterface().getGuideList().getCodeStatus(guidLive, nowData)
        }
    }
}
