/*
 * Keeps one periodic WorkManager job running UploadManager every 60 minutes, under the unique name
 * "upload". setMyWork starts it, and the KEEP policy stops a repeat enqueue from replacing an
 * existing job. cancelWork stops the job and sets isCancel, so the next setMyWork enqueues it
 * again. Bracelet settings are sent once per process, when the bracelet is connected.
 */
package com.weltero.common.work

import android.app.Application

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.network.utils.LogUtils

import java.util.concurrent.TimeUnit

object MyWorkManger {

    private var workManager: WorkManager? = null
    var isCancel = false
    /**
     * An empty mac cancels the work and returns, so the settings and enqueue steps below
     * do not run.
     */
    fun setMyWork(context: Application, macAddress: String?) {
        if (macAddress.isNullOrEmpty()) {
            LogUtils.d("worker", "mac地址为空  关闭任务 ")
            cancelWork()
            return
        }
        // Called on every non-empty mac, but its flag lets it act only once.
        openWhatchSetting()
        // A null manager means the job was never started in this process; when it is non-null, the
        // job is only enqueued again after a cancel.
        if(workManager == null){
            LogUtils.d("worker", "开启新的workManager ")
            workManager = WorkManager.getInstance(context)
            val periodicRequest =
                PeriodicWorkRequest.Builder(UploadManager::class.java, 60, TimeUnit.MINUTES).build()
            workManager!!.enqueueUniquePeriodicWork(
                "upload",
                ExistingPeriodicWorkPolicy.KEEP,
                periodicRequest
            )
        }else{
            if(isCancel){
                isCancel = false
                LogUtils.d("worker", "再次开启 ")
                val periodicRequest =
                    PeriodicWorkRequest.Builder(UploadManager::class.java, 60, TimeUnit.MINUTES).build()
                workManager!!.enqueueUniquePeriodicWork(
                    "upload",
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodicRequest
                )
            }
        }


    }

    var isOpenWhatchSetting = false

    private fun openWhatchSetting() {
        if(isOpenWhatchSetting){
            return
        }
        if (!YCBBlueConnectHelper.getBlueStatus(false)) {
            // When not connected, the flag stays false, so a later setMyWork call tries again.
            return
        }
        isOpenWhatchSetting = true
        YCBManager.openStartMeasure()
        YCBManager.languageSetting()
        YCBManager.settting(5, 10, 3)
        YCBManager.settting(0, 60, 10)
        YCBManager.setttingPpg(60, 10)
        YCBManager.settingHeartMonitor()
    }

    fun cancelWork() {
        // Does nothing, and leaves isCancel unset, if setMyWork never created the manager.
        workManager?.apply {
            LogUtils.d("worker", "workManager 关闭" )
            isCancel = true
            cancelUniqueWork("upload")
        }
    }

}
