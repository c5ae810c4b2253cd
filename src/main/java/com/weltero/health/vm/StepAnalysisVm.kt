/*
 * Keeps one StepAnalysisBean per type in one map, and each success replaces only that type's entry
 * before the whole map is reposted, so a day result does not erase a week result.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.StepAnalysisBean

/**
 * Steps of one day, week ("start至end"), month or year, kept per type.
 */
class StepAnalysisVm : BaseVm() {
    val dataLive by lazy { MutableLiveData<MutableMap<Int, StepAnalysisBean>>() }
    private val stepMap = mutableMapOf<Int, StepAnalysisBean>()

    fun getStepData(type: Int, time: String?, id: String) {
        startHttp(false) {
            val bean = apiInterface().findStepDateNew(retrofits.getRequestBody(findNowBody(type, time, id)))
                .getLoginStatus(nowData) ?: return@startHttp
            val map = dataLive.value ?: stepMap
            map[type] = bean
            dataLive.postValue(map)
        }
    }
}
