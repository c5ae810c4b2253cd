/*
 * Logs each Bluetooth scan result and, for device names starting with "U32", adds an entry to the
 * debug screen's adapter unless one with that name is already listed.
 */
package com.weltero.mime.act

import com.weltero.network.utils.LogUtils
import com.yucheng.ycbtsdk.bean.ScanDeviceBean

internal class ScanCallBackLambda(private val act: DebugAct) :
    (String, String) -> Unit {
    override fun invoke(deviceName: String, address: String) {
        LogUtils.d("蓝牙扫描设备名：$deviceName；Mac地址:$address")
        if (deviceName.startsWith("U32")) {
            val listData: List<ScanDeviceBean?> = act.adapter.data
            if (listData.isEmpty()) {
                val scanDeviceBean = ScanDeviceBean()
                scanDeviceBean.deviceName = deviceName
                scanDeviceBean.deviceMac = address
                // The callback supplies no signal strength, so RSSI is stored as 0.
                scanDeviceBean.deviceRssi = 0
                act.adapter.addData(scanDeviceBean)
            } else {
                // Duplicates are matched by name only, so a second device with the same name but
                // another MAC address is not added.
                for (sdb in listData) {
                    // Throws if the adapter holds a null entry.
                    if (sdb!!.deviceName == deviceName) {
                        return
                    }
                }
                //如果存在重复的设备，则不添加
                val scanDeviceBean = ScanDeviceBean()
                scanDeviceBean.deviceName = deviceName
                scanDeviceBean.deviceMac = address
                scanDeviceBean.deviceRssi = 0
                act.adapter.addData(scanDeviceBean)
            }
        }
    }
}
