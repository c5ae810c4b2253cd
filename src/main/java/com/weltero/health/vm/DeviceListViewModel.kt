/*
 * Holds the device list as a read-only StateFlow backed by a private mutable flow that starts
 * empty.
 */
package com.weltero.health.vm

import com.weltero.base.vm.BaseVm
import com.weltero.common.model.DeviceUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DeviceListViewModel : BaseVm() {

    // 设备列表
    private val _devices = MutableStateFlow<List<DeviceUiModel>>(emptyList())
    val devices: StateFlow<List<DeviceUiModel>> = _devices
}
