/*
 * Holds one LiveData for `RespBody<MainBean>`, which is built by its factory only when first read.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

import com.weltero.base.vm.BaseVm
import com.weltero.network.model.MainBean
import com.weltero.network.model.RespBody

class MineFragVm : BaseVm() {
    val allData: MutableLiveData<RespBody<MainBean>> by lazy { MineFragVmAllDataFactory() }

}
