/*
 * Wraps the DownloadManager from the com.azhon.appupdate library to set up a forced APK update
 * with notifications and background toasts turned off. uploadApk builds an UpdateConfiguration,
 * styles its dialog, and attaches listeners that forward progress as a percentage, the finished
 * file and failures to the caller's three lambdas. The manager is fetched once per instance from
 * the activity, and each call sets its APK name, URL, icon and configuration.
 */
package com.weltero.base.utils

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import com.weltero.base.R
import java.io.File

class AppUpdate(var context: Activity) {

    var manager: DownloadManager = DownloadManager.getInstance(context)

    fun uploadApk(url: String,
                  downIng: (Int) -> Unit,
                  complete: (File) -> Unit,
                  error: () -> Unit) {
        val configuration = UpdateConfiguration()
        //强制更新
        configuration.forcedUpgrade = true
        //参数配置
        configuration.showNotification = false
        configuration.showBgdToast = false
        //对话框图片
        configuration.dialogImage = R.drawable.shape_bg_health_round
        //修改配置
        configuration.dialogButtonColor = ContextCompat.getColor(context, R.color.col_009)
        configuration.dialogProgressBarColor = ContextCompat.getColor(context, R.color.col_009)

        //监听按钮的点击
        configuration.buttonClickListener = object : OnButtonClickListener {
            // Button clicks are ignored.
            override fun onButtonClick(id: Int) {
            }
        }
        configuration.onDownloadListener = object : OnDownloadListener {
            override fun start() {

            }

            override fun downloading(max: Int, progress: Int) {
                // Converting to double before dividing keeps fractions: max 2000 and progress 500
                // give 25.
                downIng((progress.toDouble() / max * 100.0).toInt())
            }

            override fun done(apk: File) {
                complete(apk)
            }

            override fun cancel() {

            }

            override fun error(e: Exception?) {
                // The exception is dropped, so the caller learns only that an error happened.
                error()
            }
        }
        manager.setApkName("ay_android.apk")
            .setApkUrl(url)
            .setSmallIcon(R.mipmap.ic_upload)
            .setConfiguration(configuration)
    }


}
