/*
 * Publishes a collected health data map to the view model's allDataInfo LiveData, using postValue
 * so it can be called off the main thread.
 */
package com.weltero.healthuser.fragment

import com.weltero.healthuser.vm.HealthVm

/**
 * 健康信息获取
 */
internal class HealthFragGetAllDataCoroutine(
    private val healthFrag: HealthFrag,
    private val map: Map<String, Any>
) {

    suspend fun execute() {
        (healthFrag.mViewModel as HealthVm).allDataInfo.postValue(map)
    }
}
