/*
 * Posts the given map into the fragment view model's allDataInfo.
 */
package com.weltero.healthuser.fragment

internal class AllDataPost(private val frag: HealthHomeFrag, private val map: MutableMap<String, Any>) {
    fun run() {
        frag.mViewModel.allDataInfo.postValue(map)
    }
}
