/*
 * Declares listener interfaces for wristband events, grouped inside an otherwise empty class:
 * heart rate and settings replies, connection state, binding and sync progress, battery level, ECG
 * testing and SOS number upload. Implementers receive library packet objects or plain flags
 * directly. The class holds no state and requires no order of calls; when each method fires
 * depends on whoever invokes these listeners.
 */
package com.weltero.common.bracelet

import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerDeviceInfoPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerECGPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerEcgToDevicePacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerHighHeartRatePacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerMedicationReminderListPacket

class U66GlobalCallback {

    /**
     * Combines live heart-rate values with replies about medication reminders, the high-heart-rate
     * switch and the long-sit setting. Packet-based replies arrive as the library's own packet
     * types.
     */
    interface WearManagerCallback {
        fun onHeartRateValue(hrValue: Int)
        fun onMedicationReminderList(data: ApplicationLayerMedicationReminderListPacket)
        fun onHighHeartRateSwitch(switch: ApplicationLayerHighHeartRatePacket)
        fun onLongSitSettingReceive(isEnable: Boolean)
    }


    //TODO 一、广播监听回调
    interface BluetoothConnectCallback {
        /**
         * @param status true:连接   false:断开
         *
         * */
        fun onConnectionStateChange(status: Boolean)
        fun onError(error: Int)
    }


    //TODO 二、蓝牙绑定相关回调
    interface BluetoothDeviceBindingCallback {
        fun onLoginStateChange(isLogin: Boolean)
        /**
         * The packet defaults to null and may be omitted by callers, so implementations must not
         * assume it is present, especially when isGain is false.
         */
        fun onDeviceInfo(
            isGain: Boolean,
            applicationLayerDeviceInfoPacket: ApplicationLayerDeviceInfoPacket? = null
        )

        fun onDeviceFunction(isGain: Boolean)
        fun onSyncDataEnd(isSynchronous: Boolean)

    }


    //TODO 三、获取蓝牙设备电量回调
    interface GetBluetoothDeviceBatteryCallback {
        /**
         * @param batteryValue  电池电量百分比
         * */
        fun onBatteryRead(batteryValue: String)

        /**
         * @param batteryValue  电池电量百分比
         * */
        fun onBatteryChange(batteryValue: String)
    }


    //TODO 四、ECG回调方法
    interface BluetoothDeviceEcgCallback {
        /**
         * @param ecgPacket ECG测试的数据包
         * */
        fun onEcgTestDataPacket(ecgPacket: ApplicationLayerECGPacket)


        /**
         * @param status  ECG测试过程中的状态
         * */
        fun onEcgTestStatus(status: Int)

        /**
         * @param PPGPacket 设备收到APP发送的指令后的回复状态
         * */
        fun onEcgToDeviceRsp(PPGPacket: ApplicationLayerEcgToDevicePacket)
    }

    //TODO 五、紧急号码上传的回调
    interface BluetoothDeviceNumberUploading {
        /**
         * The state is nullable, so implementations must handle a call that carries no result
         * code.
         */
        fun onSOSNumberToDevice(state: Int?)
    }
}
