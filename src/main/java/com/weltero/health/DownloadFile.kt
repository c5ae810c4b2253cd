/*
 * Wraps the update library's singleton DownloadManager for an activity. uploadApk builds a
 * forced-upgrade UpdateConfiguration with the notification and background toast turned off and the
 * dialog colors taken from app resources. Its listener forwards progress, completion and failure
 * to the caller's three lambdas. The method then sets the APK name, icon, URL and this
 * configuration on the shared manager.
 */
package com.weltero.health

import android.app.Activity
import androidx.core.content.ContextCompat
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import com.weltero.base.R
import java.io.File

class DownloadFile(var context: Activity) {

    var manager: DownloadManager = DownloadManager.getInstance(context)

    fun uploadApk(
        url: String,
        downIng: (status: Int) -> Unit,
        complete: (filePath: File) -> Unit,
        error: () -> Unit
    ) {
        val configuration = UpdateConfiguration()
        //强制更新
        configuration.isForcedUpgrade = true
        //不显示通知栏进度
        configuration.isShowNotification = false
        configuration.isShowBgdToast = false
        configuration.setDialogImage(R.drawable.shape_bg_health_round)
        configuration.dialogButtonColor = ContextCompat.getColor(context, R.color.col_009)
        configuration.dialogProgressBarColor =  ContextCompat.getColor(context, R.color.col_009)
        configuration.setButtonClickListener {
        }
        configuration.setOnDownloadListener(object : OnDownloadListener {
            override fun start() {
            }

            override fun downloading(max: Int, progress: Int) {
                // 以百分比回调下载进度
                if (max > 0) {
                    // Multiplying as Long keeps progress*100 from overflowing Int for large files.
                    // For example, progress 512 of max 2048 gives 51200/2048 = 25. The max > 0
                    // check above avoids dividing by zero.
                    downIng((progress.toLong() * 100 / max).toInt())
                }
            }

            override fun done(apk: File) {
                complete(apk)
            }

            override fun cancel() {
            }

            override fun error(e: Exception) {
                error()
            }
        })

        manager
            .setApkName("ay_android.apk")
            .setSmallIcon(R.mipmap.ic_upload)
            .setApkUrl(url)
            .setConfiguration(configuration)
    }
}
