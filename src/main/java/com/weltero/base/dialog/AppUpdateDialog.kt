/*
 * Shows an app-update prompt that downloads an APK through AppUpdate, reports progress and starts
 * installation once the file arrives. showUploadDialog first decides whether to show at all by
 * comparing the URL with the one stored under "APP_UPDATE_URL". It then opens the dialog and
 * starts the download with progress, finish and error callbacks. The main button either restarts
 * the download when no file is held yet or installs the held file. Closing stores the URL so a
 * non-forced prompt for that URL is skipped next time, cancels the download and reports the forced
 * flag to the caller.
 */
package com.weltero.base.dialog

import android.app.Activity
import android.view.View
import androidx.core.widget.NestedScrollView
import com.azhon.appupdate.utils.ApkUtil
import com.azhon.appupdate.utils.Constant
import com.weltero.base.R
import com.weltero.base.databinding.DialogUpdataBinding
import com.weltero.base.utils.AppUpdate
import com.weltero.common.LogUtils
import com.weltero.common.MMkvHelper
import com.weltero.common.util.CommonToastUtils
import java.io.File

class AppUpdateDialog(
    var context: Activity,
    private val close: (isUpdate: Boolean) -> Unit
) : BaseDialog(context) {

    private val binding by lazy { DialogUpdataBinding.inflate(layoutInflater) }

    private val uploadManager by lazy { AppUpdate(context) }

    /**
     * Set by the finish callback. While it is null, the main button downloads instead of
     * installing.
     */
    var apk: File? = null

    private var loadPath = ""

    /**
     * True only when updateFlag is 1. It hides the cancel button and bypasses the stored-URL skip.
     */
    private var isUpdate: Boolean = false

    override fun setLayout(): NestedScrollView = binding.root
    override fun initView() {
        super.initView()
        setDialogPadding(60, 0, 60, 0)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.mToast.text = context.getString(R.string.check_version)
        binding.mLoadApk.setOnClickListener {
            if (apk == null) {//开始下载
                uploadManager.manager.download()
                binding.mLoadApk.text = context.getString(R.string.loading)
                binding.mLoadApk.isEnabled = false
                binding.mToast.text = context.getString(R.string.loading_update)
            } else {//安装
                binding.mLoadApk.text = context.getString(R.string.complete)
                binding.mLoadApk.isEnabled = true
                ApkUtil.installApk(context, Constant.AUTHORITIES, apk)
            }
        }
        binding.mCancelUpdate.setOnClickListener {
            closeUploadDialog()
        }
        binding.mClose.setOnClickListener { closeUploadDialog() }
    }

    /**
     * 展示更新对话框库
     * @param url 下载路径
     * @param log 更新日志
     * @param updateFlag 0 不强制更新 1强制更新
     */
    fun showUploadDialog(url: String, log: String?, updateFlag: Int, isShow: (Boolean) -> Unit) {
        LogUtils.d("uploadDialog", "url:$url;;; updateFlag:$updateFlag;;; localUpdateUrl:${MMkvHelper.getString("APP_UPDATE_URL")}")
        isUpdate = updateFlag == 1
        // Example: the stored URL equals url and updateFlag is 0, so isShow gets false and nothing
        // is shown. With updateFlag 1 the dialog always shows.
        if (MMkvHelper.getString("APP_UPDATE_URL") == url && !isUpdate) {
            isShow.invoke(false)
            return
        }
        isShow.invoke(true)
        loadPath = url
        // show() runs onCreate and therefore initView, so the click listeners exist before the
        // views below are updated and the download starts.
        show()


        binding.mCancelUpdate.visibility = if (isUpdate) View.GONE else View.VISIBLE

        if (!log.isNullOrEmpty()) {
            binding.mTvLog.visibility = View.VISIBLE
            binding.mTvLog.text = log
        }
        uploadManager.uploadApk(loadPath, {
            binding.mProgress.progress = it
            binding.mTvProgress.text = "$it/100"
        }, {
            apk = it
            if (it != null) {
                binding.mToast.text = context.getString(R.string.load_end)
                // Installation starts only when the downloaded file exists on disk.
                if (it.exists()) {
                    binding.mLoadApk.text = context.getString(R.string.complete)
                    binding.mLoadApk.isEnabled = true
                    ApkUtil.installApk(context, Constant.AUTHORITIES, it)
                }
            }
        }, {
            CommonToastUtils.showToast("下载出错")
            binding.mLoadApk.text = context.getString(R.string.update)
            binding.mLoadApk.isEnabled = true
        })
    }

    private fun closeUploadDialog() {
        dismiss()
        // The URL is stored even for a forced update, but only the non-forced check reads it.
        MMkvHelper.put("APP_UPDATE_URL", loadPath)
        uploadManager.manager.cancel()
        close.invoke(isUpdate)
    }
}
