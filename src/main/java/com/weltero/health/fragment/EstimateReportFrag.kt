/*
 * Shows the PDF report for an order passed as JSON in the fragment arguments. initData decodes the
 * order and deletes any earlier file at the fixed report path. It then switches between the PDF
 * views and a no-data view, depending on whether a report URL exists, and starts a FileDownloader
 * task that writes to that path. When the task completes, the file is loaded into pdfView, and
 * onDestroyView pauses the task by its id. The submit button opens the URL in an external viewer,
 * and observer forwards images to uploadImages and opens the record screen once an upload is
 * reported.
 */
package com.weltero.health.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.GsonUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.DownloadFile
import com.weltero.health.adapter.PictureDetailShowAdapter
import com.weltero.health.databinding.FragDownloadPdfBinding
import com.weltero.health.vm.PayCancerVm
import com.weltero.network.model.CancerGoodsBean
import java.io.File

class EstimateReportFrag : BaseVmFrag<PayCancerVm>() {
    val binding by lazy {
        FragDownloadPdfBinding.inflate(layoutInflater)
    }
    val adapter by lazy {
        PictureDetailShowAdapter()
    }

    var result = mutableListOf<String>()

    var order: CancerGoodsBean? = null
    private var reportUrl = ""

    /**
     * Lazy, so the cast to Activity happens on first use; it throws if the context is not an
     * Activity at that time.
     */
    val uploadManager by lazy {
        DownloadFile(context as Activity)
    }

    private var filePath: String? = null
    /**
     * Id returned by start() in initData, kept so onDestroyView can pause the same task.
     */
    private var downloadId1 = 0
    var status: Int? = null

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun setViewModel(): PayCancerVm {
        return PayCancerVm()
    }

    override fun initData() {
        super.initData()
        val json = arguments?.getString("order")
        // Without an "order" argument, order stays null and the block below does nothing, so no
        // download starts.
        if (json != null) order = GsonUtils.fromJson(json, CancerGoodsBean::class.java)

        if (order != null) {
            // A null or empty URL is normalised to "", which showData and the submit button both
            // treat as having no report.
            reportUrl = if (TextUtils.isEmpty(order?.reportUrl)) "" else order?.reportUrl!!
            FileDownloadUtils.getDefaultSaveRootPath()
            // On API 29+ this gives the app's external Downloads folder plus /pdf1/report.pdf; if
            // getDownloadDirectory returns "", the path becomes /pdf1/report.pdf.
            filePath = getDownloadDirectory() + File.separator + "pdf1" + File.separator + "report.pdf"
            val file = File(filePath!!) // 因为文件名不变，所以需要先删除后新增，否则使用旧文件
            if (file.exists()) {
                file.delete()
            }
            // True only when a report URL exists: the PDF view and button are shown, otherwise the
            // no-data view is.
            showData(!(reportUrl.isNullOrEmpty()))
            downloadId1 = createDownloadTask(1, reportUrl)!!.start()
        }
    }

    /**
     * Pausing comes before super so the task stops while the view is still there; the completed
     * callback writes into binding.pdfView.
     */
    override fun onDestroyView() {
        FileDownloader.getImpl().pause(downloadId1)
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        binding.mSubmit.setOnClickListener {
            // An empty URL gives a toast instead of launching a viewer.
            if (!TextUtils.isEmpty(reportUrl)) {
                val intent = Intent()
                // 指定intent的数据
                intent.data = Uri.parse(reportUrl)
                // 指定intent的动作是显示
                intent.action = Intent.ACTION_VIEW
                startActivity(intent)
            } else {
                CommonToastUtils.showToast("没有文件地址！")
            }
        }
    }

    /**
     * filePath must already be set because of the !! below. The false argument to setPath makes
     * the path a file, not a directory. completed shows the file and error shows a toast; every
     * other callback only forwards to the base listener.
     */
    private fun createDownloadTask(position: Int, url: String): BaseDownloadTask? {
        return FileDownloader.getImpl().create(url)
            .setPath(filePath!!, false)
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400) // 设置progress方法中的间隔
            .setTag(tag) // 设置tag的标志
            .setListener(object : FileDownloadSampleListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.pending(task, soFarBytes, totalBytes)
                }
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.progress(task, soFarBytes, totalBytes)
                }
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    super.error(task, e)
                    CommonToastUtils.showToast("文件下载失败！")
                }

                override fun connected(
                    task: BaseDownloadTask,
                    etag: String,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    super.connected(task, etag, isContinue, soFarBytes, totalBytes)
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.paused(task, soFarBytes, totalBytes)
                }

                override fun completed(task: BaseDownloadTask) {
                    super.completed(task)
                    // Reads the same filePath the task wrote to, so the file deleted in initData
                    // is replaced by the fresh download before it is shown. It opens on page 0
                    // with vertical scrolling.
                    binding.pdfView.fromFile(File(filePath)).enableSwipe(true).swipeHorizontal(false)
                        .enableDoubletap(true).defaultPage(0)
                        .enableAnnotationRendering(false) // 默认禁用，如果设置了true，那么注释将被呈现（较慢）
                        .password(null).scrollHandle(null).enableAntialiasing(true) // 提高低分辨率设备的渲染
                        .spacing(0)
                        .load()
                }

                override fun warn(task: BaseDownloadTask) {
                    super.warn(task)
                }
            })
    }

    /**
     * This is an instance method, so it needs an existing fragment to call it. A null data leaves
     * the bundle empty, so the new fragment's initData skips loading.
     */
    fun newInstance(data: CancerGoodsBean?): EstimateReportFrag {
        val fragment = EstimateReportFrag()
        val args = Bundle()
        data?.let {
            val buffer = GsonUtils.toJson(data)
            args.putString("order", buffer)
        }
        fragment.arguments = args
        return fragment
    }

    /**
     * Each branch sets all three views, so the PDF area and the no-data view are never both
     * visible.
     */
    private fun showData(flag: Boolean) {
        if (flag) {
            binding.pdfView.visibility = View.VISIBLE
            binding.mSubmit.visibility = View.VISIBLE
            binding.viewNone.rlRoot.visibility = View.GONE
        } else {
            binding.mSubmit.visibility = View.GONE
            binding.pdfView.visibility = View.GONE
            binding.viewNone.rlRoot.visibility = View.VISIBLE
        }
    }

    override fun observer() {
        mViewModel.uploadImage.observe(this) {
            // The shared bundle is cleared before navigation, so the record screen gets no
            // leftover extras.
            bundle.clear()
            RouteManager.goAct("/health/com/weltero/health/act/EstimateRecord", bundle)
        }
        mViewModel.imageLive.observe(this) { result ->
            result.data?.let {
                // Upload runs only when the image list and the order number are both non-null.
                order?.orderNo?.let { it1 -> mViewModel.uploadImages(it1, it.toMutableList()) }
            }
        }
    }

    /**
     * API 29+ uses the app-specific external Downloads folder (the !! throws if that is null).
     * Older versions use the public Downloads folder when storage is mounted, and otherwise "".
     */
    private fun getDownloadDirectory(): String {
        val downloadDirectoryPath: String =
            // Android 10 (API 29) or newer
            if (Build.VERSION.SDK_INT >= 29) requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?.toString()!!
            else if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).absolutePath
            else ""
        return downloadDirectoryPath
    }
}
