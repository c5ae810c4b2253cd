/*
 * Runs on each tick of the helper's retry Timer and decides whether to give up, skip a turn or
 * attempt another automatic connection to the stored MAC. It shares retryTime and the timer with
 * YCBBlueConnectHelper, so the count carries over between runs. Any run that finds the watch
 * connected stops the schedule.
 */
package com.weltero.common.bracelet

import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState
import com.weltero.common.bracelet.YCBBlueConnectHelper.MaxRetryTime
import com.weltero.common.bracelet.YCBBlueConnectHelper.blueAdapter
import com.weltero.common.bracelet.YCBBlueConnectHelper.cancelTimer
import com.weltero.common.bracelet.YCBBlueConnectHelper.connectionBlueTooth
import com.weltero.common.bracelet.YCBBlueConnectHelper.disconnect
import com.weltero.common.bracelet.YCBBlueConnectHelper.getBleNowStatus
import com.weltero.common.bracelet.YCBBlueConnectHelper.retryTime
import com.weltero.network.utils.LogUtils

import java.util.TimerTask

class YCBRetryConnectTask(private val devMac: String) : TimerTask() {
    override fun run() {
        LogUtils.d("Timer: Run!!!!")
        retryTime++

        if (retryTime > MaxRetryTime) {
            retryTime = 0
            cancelTimer()
            return
        }

        val bleAdapter = blueAdapter
        if (!bleAdapter.isEnabled) {
            retryTime = 0
            cancelTimer()
            return
        }

        val connectState = getBleNowStatus()
        if (connectState == BLEConnectState.Connected) {
            cancelTimer()
            return
        }

        //每重试三次断开一次连接，本次不再重连
        if (retryTime % 3 == 0) {
            disconnect()
            return
        }

        //重连
        LogUtils.d("retryConnect!!!")
        // isManual false makes connectionBlueTooth reject the attempt and cancel this timer once
        // no MAC is saved.
        connectionBlueTooth(
            devMac, retryConnect = false,
            isManual = false,
            result = YCBRetryConnectResult
        )
    }
}
