/*
 * Posts the given map, which may be null, to the view model's allDataInfo.
 */
package com.weltero.healthuser.fragment

suspend inline fun postAllData(frag: DynamicManagementFrag, map: Map<String, Any>?) {
    frag.mViewModel.allDataInfo.postValue(map)
}
