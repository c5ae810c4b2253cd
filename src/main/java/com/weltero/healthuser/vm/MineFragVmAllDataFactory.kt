/*
 * Acts as a zero-argument function that builds a new, empty LiveData for `RespBody<MainBean>`,
 * which `MineFragVm.allData` uses.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

import com.weltero.network.model.MainBean
import com.weltero.network.model.RespBody

internal object MineFragVmAllDataFactory : () -> MutableLiveData<RespBody<MainBean>> {
    override fun invoke(): MutableLiveData<RespBody<MainBean>> = MutableLiveData()

}
