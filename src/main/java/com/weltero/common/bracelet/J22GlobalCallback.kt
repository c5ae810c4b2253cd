/*
 * Groups the listener interfaces the bracelet code uses to report results: connection state, login
 * and sync progress, ECG exchanges, SOS number upload, and raw or mapped data. The outer class
 * holds no state or members of its own. It only namespaces these contracts for implementers.
 */
package com.weltero.common.bracelet

import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerECGPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerEcgToDevicePacket

class J22GlobalCallback {
    /**
     * An implementer must override all six methods, since none has a default body.
     */
    interface BluetoothConnectCallback{
        /** 手机蓝牙状态变化*/
        fun bleStatus(status: Int, newState: Int)
        /** 连接成功*/
        fun connectionSucceeded()
        /** 重连*/
        fun onReconnect()
        /** 连接中*/
        fun connecting()
        /** 蓝牙设备开关已关闭*/
        fun bluetoothSwitchIsTurnedOff()
        /** 连接失败*/
        fun connectionFailed()
    }

    /**
     * Reports boolean outcomes for login, sync completion and device-function retrieval.
     */
    interface BluetoothDeviceBindingCallback {
        /** 登录状态改变*/
        fun onLoginStateChange(isLogin:Boolean)
        /** 同步数据结束*/
        open fun onSyncDataEnd(isSynchronous:Boolean)
        /** 设备功能获取结果*/
        open fun onDeviceFunction(isGain: Boolean)
    }

    /**
     * ECG packets use types from the ukprotocollibary application layer; status arrives as a plain
     * Int code.
     */
    interface  BluetoothDeviceEcgCallback{
        /**设置设备心电时，设备返回的结果*/
        fun onEcgToDeviceRsp(packet: ApplicationLayerEcgToDevicePacket)
        /**心电数据的返回*/
        fun onEcgTestDataPacket(ecgPacket: ApplicationLayerECGPacket)
        /**心电测试状态*/
         fun onEcgTestStatus(status:Int)
    }


    /**
     * The state is nullable, so implementers must handle a null result.
     */
    interface BluetoothDeviceNumberUploading {
        /**SOS号码发送到设备后的状态*/
        fun onSOSNumberToDevice(state:Int?)
    }

    /** 手环数据返回（byteArray 与 map） */
    interface J22DataCallback {
        /**
         * Raw payload bytes from the bracelet.
         */
        fun dataByteArrReturn(value: ByteArray)
        /**
         * The same kind of data as key-value pairs with String keys and untyped values.
         */
        fun dataMapsReturn(maps: Map<String,Any>)
    }
}
