/*
 * Posts the map into the view model's allDataInfo; postValue allows calling it from a background
 * thread.
 */
package com.weltero.healthuser.fragment

import com.weltero.healthuser.vm.HealthVm

class HealthCustomFragAllData(private val frag: HealthCustomFrag, private val map: Map<String, Any>) :
    () -> Unit {
    override fun invoke() {
        (frag.mViewModel as HealthVm).allDataInfo.postValue(map)
    }
}
