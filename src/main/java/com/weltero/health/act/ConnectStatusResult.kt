/*
 * Callback for a device-info lookup. A null result is ignored. Otherwise it connects through
 * DeviceBluetoothManager as a bound device, using the mac string given at construction, the
 * Device's name and type, and the deviceId from the returned info.
 */
package com.weltero.health.act

import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.network.model.Device
import com.weltero.network.model.HUAWEIDeviceInfoBean

private class ConnectStatusResult(
    private val activity: HealthWuLianNewAct,
    private val deviceData: String,
    private val bean: Device,
) : Function1<HUAWEIDeviceInfoBean?, Unit> {

    override fun invoke(deviceBean: HUAWEIDeviceInfoBean?) {
        if (deviceBean == null) {
            return
        }
        DeviceBluetoothManager.connect(
            activity,
            DeviceBluetoothManager.DeviceInfo(
                mac = deviceData,
                name = bean.deviceName,
                type = bean.deviceType,
                deviceId = deviceBean.deviceId
            ),
            isBound = true
        )
    }
}
