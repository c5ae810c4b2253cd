/*
 * Shows a web page in the Tencent X5 WebView and links it to native features: the page calls in
 * through the CloudJSBridge registered as "business", and native code answers by running
 * javascript: URLs built in sendDataToJS and responseToJS. initView sets up the WebView, loads the
 * URL from the intent, then applies the title-bar and exit options. A page file input goes through
 * onShowFileChooser, which holds the WebView callback until onActivityResult delivers a URI or
 * null. Image and PDF picks fill fileListData, are uploaded through WebViewVm, and liveObserver
 * sends the uploaded URLs back to the page.
 */
package com.weltero.base.act

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.luck.picture.lib.config.SelectMimeType
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.valtalia.file.util.FilePickerResult
import com.valtalia.file.util.FilePickerUtils
import com.valtalia.file.util.FileSelector
import com.weltero.base.R
import com.weltero.base.databinding.ActBaseTencentWebviewBinding
import com.weltero.base.h5.CloudJSBridge
import com.weltero.base.h5.IJsBridge
import com.weltero.base.utils.ContextUtils
import com.weltero.base.vm.WebViewVm
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.event.HealthTestEvent
import com.weltero.common.event.HealthTestListEvent
import com.weltero.common.picture.PictureUtils
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.SelectFilesBean
import com.weltero.network.utils.LogUtils
import java.io.File
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class BaseTenCentWebViewActivity : BaseVmAct<WebViewVm>(), IJsBridge {
    /**
     * 链接
     */
    private var mUrl: String? = null
    /**
     * Holds the current user id, or "" when CommonUtils returns an empty id or "0".
     */
    var userId: String? = null
    var isHome = false
    /**
     * When true, back closes the activity instead of stepping back in page history. It starts from
     * the "quit" extra and is overwritten on every http(s) navigation in shouldOverrideUrlLoading.
     */
    private var isQuit = false

    /**
     * 标题栏相关
     */
    private var isShowTitle = false
    private var isShowTitleRight = false
    private val binding: ActBaseTencentWebviewBinding by lazy {
        ActBaseTencentWebviewBinding.inflate(layoutInflater)
    }
    /**
     * Forwarded as the "type" extra when the right title button opens the health test record
     * screen.
     */
    private var type: String? = ""
    private var title = ""
    var diagnosePage = 0//跳转的是诊断页
    /**
     * Name of the JavaScript function that liveObserver calls with the uploaded file list.
     */
    var functionNameStr = ""
    private val cloudJSBridge by lazy {
        CloudJSBridge(this, this)
    }

    private var mWebSetting: WebSettings? = null

    /**
     * The pending WebView file-chooser callback. Each path that answers it (a URI array or null)
     * also clears it, so a single request is answered once.
     */
    var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Path of the file the camera was last told to write to. It is set before the camera starts so
     * that the request-code-3 result can find the file.
     */
    private var mCurrentPhotoPath: String = ""
    /**
     * Path of the last photo that was successfully returned. uploadPicture deletes this file
     * before a new capture.
     */
    private var mLastPhotoPath: String? = null

    /**
     * Order matters: entries are added in the same order as the paths sent for upload, so
     * liveObserver can match returned URLs to files by index.
     */
    var fileListData = mutableListOf<SelectFilesBean>()//选中的文件

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Must run first, because it reads mUrl from the intent, and mUrl is used just below.
        initWebViewSettings()
        ContextUtils.init(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        if (!TextUtils.isEmpty(mUrl)) {
            loadWebView(mUrl!!)
        }
        val bundle = Bundle()
        bundle.putBoolean("standardFullScreen", false) // true表示标准全屏，false表示X5全屏
        bundle.putBoolean("supportLiteWnd", false) // false：关闭小窗；true：开启小窗
        bundle.putInt("DefaultVideoScreen", 2)
        // The video parameters are applied only when the X5 extension is present. With the system
        // WebView fallback this step is skipped.
        if (binding.webView.x5WebViewExtension != null) {
            binding.webView.x5WebViewExtension.invokeMiscMethod("setVideoParams", bundle)
        }
        var myUserId = CommonUtils.getMyUserId()
        // An id of "0" is treated the same as no id.
        if (!TextUtils.isEmpty(myUserId) && myUserId != "0") LogUtils.e("CloudJSBridge", "str")
        else myUserId = ""
        userId = myUserId
        if (intent.hasExtra("diagnosePage")) {
            diagnosePage = intent.getIntExtra("diagnosePage", 0)
        }
        if (intent.hasExtra("isHome")) {
            isHome = intent.getBooleanExtra("isHome", false)
        }
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type")
        }
        if (intent.hasExtra("isShowTitle")) {
            isShowTitle = intent.getBooleanExtra("isShowTitle", false)
        }
        if (intent.hasExtra("isShowTitleRight")) {
            isShowTitleRight = intent.getBooleanExtra("isShowTitleRight", false)
        }
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title").toString()
        }
        if (intent.hasExtra("quit")) {
            isQuit = intent.getBooleanExtra("quit", false)
        }
        if (isShowTitle) {
            binding.title.root.visibility = View.VISIBLE
            val mView = binding.title.mView
            statusBar(mView)
            binding.title.mTvTitle.text = title
            binding.title.mIvBack.setOnClickListener {
                quitOrReturn()
            }
            if (isShowTitleRight) {
                val mTvRight = binding.title.mTvRight
                mTvRight.visibility = View.VISIBLE
                mTvRight.text = "自测记录"
                mTvRight.setTextColor(mTvRight.resources.getColor(R.color.col_25C))
                mTvRight.setOnClickListener {
                    // The bundle is cleared and reused here, so the video keys put in it earlier
                    // are not sent to the record screen.
                    bundle.clear()
                    bundle.putString("type", type)
                    RouteManager.goAct("/health/com/weltero/health/act/HealthTestAct", bundle)
                }
            }
        } else {
            binding.title.root.visibility = View.GONE
        }
    }

    override fun liveObserver() {
        // The emitted data lists the uploaded locations in upload order. Entry i replaces
        // filesPath of fileListData[i], so the list must have at least as many entries as the data
        // has. For example, two picked files become [{"name":..,"url":..,"size":..},{...}] as one
        // JSON string.
        mViewModel.imageLive.observe(this){
            val imageArray = JSONArray()
            for ((index, item) in it.data.withIndex()) {
                fileListData[index].filesPath = item
            }
            for (item in fileListData) {
                val json = JSONObject()
                json.put("name", item.filesName)
                json.put("url", item.filesPath)
                json.put("size", item.filesSize)
                imageArray.put(json)
            }
            sendDataToJS(functionNameStr, imageArray.toString())
        }
    }

    private fun initWebViewSettings() {
        mUrl = intent.getStringExtra(WEB_SITE_URL)
        LogUtils.e("BaseTenCentWebViewActivity", "mUrlmUrl$mUrl")
        mWebSetting = binding.webView.settings
        mWebSetting!!.defaultTextEncodingName = "utf-8" // 设置文本编码
        val ua = mWebSetting!!.userAgentString
        // Every "Android" in the agent string gets the marker added, so "Linux; Android 10"
        // becomes "Linux; Android cswldxiaomi 10". This lets the page detect that it runs inside
        // this app.
        mWebSetting!!.userAgentString = ua.replace("Android", "Android cswldxiaomi")
        mWebSetting!!.javaScriptEnabled = true  // 设置支持js
        mWebSetting!!.allowFileAccess = true // 设置支持文件访问
        mWebSetting!!.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        mWebSetting!!.setSupportZoom(false) //设置不支持缩放
        mWebSetting!!.mediaPlaybackRequiresUserGesture = false
        mWebSetting!!.builtInZoomControls = true // 启用内置缩放控件
        mWebSetting!!.useWideViewPort = true // 大视图打开模式
        mWebSetting!!.setSupportMultipleWindows(false) // 设置不支持多窗口
        mWebSetting!!.loadWithOverviewMode = true // 缩放至屏幕大小
        mWebSetting!!.setAppCacheEnabled(true) // 开启H5缓存
        mWebSetting!!.databaseEnabled = true
        mWebSetting!!.domStorageEnabled = true // dom storage API是否开启
        mWebSetting!!.setGeolocationEnabled(true) //开启定位
        mWebSetting!!.loadsImagesAutomatically = true
        // 仅允许加载被动混合内容（如图片），不允许不安全的脚本
        if (Build.VERSION.SDK_INT > 21) {
            mWebSetting!!.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        mWebSetting!!.blockNetworkImage = false
        // 根据cache-control决定是否从网络上取数据
        mWebSetting!!.cacheMode = WebSettings.LOAD_DEFAULT
        mWebSetting!!.setAppCacheMaxSize(Long.MAX_VALUE)
        // The page reaches cloudJSBridge through the global name "business", so both sides must
        // keep this name the same.
        binding.webView.addJavascriptInterface(cloudJSBridge, "business")
        binding.webView.webViewClient = object : WebViewClient() {
            /**
             * 加载新的链接.
             */
            override fun shouldOverrideUrlLoading(
                webView: WebView,
                url: String
            ): Boolean {
                // Store links are handed to an external viewer instead of loading in the WebView.
                if (url.startsWith("https://store.example")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                } else {
                    // Landing on either self-test result page makes back close the screen. Any
                    // other http(s) page sets isQuit back to false.
                    isQuit =
                        (url.contains("pages/opausalSelfResult") || url.contains("pages/selfTestResult"))
                    webView.loadUrl(url)
                }
                // Returning true means the WebView never loads a URL by itself; each case above
                // decides where the URL goes.
                return true
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            // 进度条
            override fun onProgressChanged(webView: WebView, i: Int) {
                super.onProgressChanged(webView, i)
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>?,
                acceptType: String?,
                capture: String?
            ) {
                super.openFileChooser(uploadMsg, acceptType, capture)
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                super.onPermissionRequest(request)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                // The callback is stored before any dialog appears, so every later branch (cancel,
                // camera, file pick) can answer it.
                this@BaseTenCentWebViewActivity.mFilePathCallback = filePathCallback
                // With permissions already granted, the source-choice sheet opens directly.
                // Otherwise an explanation dialog asks first, and the sheet opens only after the
                // permission request's callback fires.
                if (checkStorageConnectPermissionNew(this@BaseTenCentWebViewActivity)) {
                    this@BaseTenCentWebViewActivity.runOnUiThread {
                        this@BaseTenCentWebViewActivity.uploadPicture()
                    }
                } else {
                    FactorySettingDialog(
                        this@BaseTenCentWebViewActivity,
                        "选择图片需要访问图片、存储、相机权限。"
                    ) {
                        requestSomePermission(
                            this@BaseTenCentWebViewActivity,
                            getStorageOrCameraPermissionList()
                        ) {
                            this@BaseTenCentWebViewActivity.uploadPicture()
                        }
                    }.apply {
                        // Cancelling the explanation sends null, which ends the page's pending
                        // file request.
                        setOnCancelListener {
                            mFilePathCallback?.onReceiveValue(null)
                            mFilePathCallback = null
                        }
                    }.show()
                }
                // Returning true tells the WebView that this activity owns the chooser and will
                // answer the callback.
                return true
            }
        }
    }

    /** 选择文件  */
    private fun openFileChooser() {
        // Request code 2 routes the result to the branch of onActivityResultAboveL that reads
        // intent.data.
        val i = Intent("android.intent.action.GET_CONTENT")
        i.addCategory("android.intent.category.OPENABLE")
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        i.type = "*/*"
        startActivityForResult(
            Intent.createChooser(i, "File Chooser"),
            2
        )
    }

    /**
     * 拍照
     */
    private fun takePhoto() {
        // The camera writes a full-size image into the app's own pictures folder under a random
        // name, so earlier captures are not overwritten by name. The result arrives under request
        // code 3.
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val out = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            UUID.randomUUID().toString() + "_upload.jpg"
        )
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                captureIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                captureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        this@BaseTenCentWebViewActivity,
                        "com.weltero.healthuser.fileprovider",//Manifest.xml里provider的authorities属性的值
                        out
                    )
                )
            }
            else -> captureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(out)
            )
        }
        // Recorded before launching, because the camera result intent does not carry the path.
        mCurrentPhotoPath = out.absolutePath
        startActivityForResult(captureIntent, 3)
    }

    /**
     * 选择图片
     */
    fun chooseImage(max: Int = 0) {
        // Clearing first keeps the list in step with this pick only, which liveObserver's index
        // matching needs.
        fileListData.clear()
        PictureUtils.open(
            this@BaseTenCentWebViewActivity, PictureUtils.Config(
                SelectMimeType.ofImage(),
                max,
                true,
                true,
                false,
                true
            )
        ) { result ->
            //选择图片
            val paths = ArrayList<String>()
            // An empty result starts no upload and adds nothing to the list.
            if (result.isNotEmpty()) {
                result.forEach {
                    paths.add(it.availablePath)
                    fileListData.add(
                        SelectFilesBean(
                            it.fileName,
                            FilePickerUtils.getDataSize(it.size).toString(),
                            it.availablePath
                        )
                    )
                }
                mViewModel.uploadImagesFiles(paths)
            }
        }

    }

    /**
     * 选择PDF文件
     */
    fun choosePdf(max: Int = 0) {
        fileListData.clear()
        val fileType: ArrayList<String> = arrayListOf(".PDF", ".pdf")
        // 10 MiB, that is 1024 * 1024 * 10 = 10,485,760 bytes, is the limit for each file.
        val maxSize = 1024 * 1024 * 10L
        // The selector returns under SELECT_FILE_CODE (10234), where onActivityResultAboveL fills
        // fileListData and starts the upload.
        FileSelector.builder()
            .setFileType(fileType) /*文件类型*/
            .setMaxFileSizee(maxSize).setMaxImagSize(maxSize)
            .setMaxNum(max).bulid().startActivity(this, SELECT_FILE_CODE, -1)
    }

    /**
     * 上传照片
     */
    private fun uploadPicture() {
        // Builds a bottom-sheet style dialog with three choices: camera, file chooser and cancel.
        // Every choice either starts an activity whose result answers mFilePathCallback, or
        // answers it with null.
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_file_select, null)
        var alertDialog: AlertDialog? = null
        val mTvCamera = view.findViewById<TextView>(R.id.tvSelectFile)
        mTvCamera.text = "拍照"
        val mTvPhoto = view.findViewById<TextView>(R.id.tvSelectPicture)
        val mTvCancel = view.findViewById<TextView>(R.id.tvSelectCancel)
        mTvCancel.setOnClickListener {
            if (mFilePathCallback != null) {
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
            alertDialog?.dismiss()
        }
        mTvCamera?.apply {
            setOnClickListener {
                // A previous photo is deleted on a worker thread before the new capture, so at
                // most one returned capture is kept on disk.
                if (!TextUtils.isEmpty(mLastPhotoPath)) {
                    Thread {
                        File(mLastPhotoPath).delete()
                        takePhoto()
                    }.start()
                } else {
                    takePhoto()
                }
                alertDialog?.dismiss()
            }
        }
        // Dismissing the sheet by back or outside touch also answers the callback with null, so
        // the page is not left waiting.
        builder.setOnCancelListener {
            if (mFilePathCallback != null) {
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
        }
        mTvPhoto.setOnClickListener {
            openFileChooser()
            alertDialog?.dismiss()
        }
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog!!.window?.setGravity(Gravity.BOTTOM)
        alertDialog!!.window?.decorView?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
        }
        // The window width is set to full after create(), because the window attributes exist only
        // once the dialog is built.
        val lp = alertDialog!!.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        alertDialog!!.window?.attributes = lp
        alertDialog!!.window?.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        alertDialog!!.show()
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A file-chooser result with no intent (for example, the user backed out) is answered with
        // null right away.
        if (mFilePathCallback != null && null == intent && requestCode == 2) {
            mFilePathCallback?.onReceiveValue(null)
            mFilePathCallback = null
            return
        }
        // >=5.0的回调
        onActivityResultAboveL(requestCode, resultCode, intent)
    }

    private fun onActivityResultAboveL(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        // Unless a branch below replaces it, the URI handed back to the page is the one parsed
        // from "".
        var imagesUri: Uri = Uri.parse("")
        val imagesUris = Array(5) { Uri.parse("") }
        // Any result other than RESULT_OK answers the page with null. The callback is cleared at
        // the end in both cases.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 -> {
                    imagesUri = intent?.data!! //拿到Uri
                }

                3 -> if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                    val photoFile = File(mCurrentPhotoPath)
                    val contentUri = Uri.fromFile(photoFile)
                    // The broadcast asks the media scanner to index the new photo so it shows up
                    // in galleries.
                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri)
                    this.sendBroadcast(mediaScanIntent)
                    imagesUri = Uri.fromFile(photoFile)
                    // Marks this capture as the one to delete before the next photo is taken.
                    mLastPhotoPath = mCurrentPhotoPath
                }

                10234 -> {
                    val result =
                        intent!!.getSerializableExtra("result") as FilePickerResult
                    if (result.fileList.size > 0) {
                        val paths = ArrayList<String>()
                        result.fileList.forEach {
                            paths.add(it.path)
                            fileListData.add(
                                SelectFilesBean(
                                    it.name,
                                    FilePickerUtils.getDataSize(it.length()).toString(),
                                    it.path
                                )
                            )
                        }
                        mViewModel.uploadImagesFiles(paths)
                    }
                }
            }
            if (mFilePathCallback != null) {
                // WebView expects an array even for a single file, so the URI is wrapped in a
                // one-element array.
                mFilePathCallback!!.onReceiveValue(arrayOf(imagesUri)) //这里要传递数组,不能传递单个values
            }
        } else {
            if (mFilePathCallback != null) {
                mFilePathCallback!!.onReceiveValue(null)
            }
        }
        mFilePathCallback = null
    }

    private fun loadWebView(webViewUrl: String) {
        if (!webViewUrl.startsWith("http:") && !webViewUrl.startsWith("https:")) {
            binding.webView.loadUrl("http://$webViewUrl")
        } else {
            binding.webView.loadUrl(webViewUrl)
        }
    }

    /**
     * 重新加载当前页面
     */
    private fun reload() {
        binding.webView.reload()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs quitOrReturn after the default back handling.
        quitOrReturn()
    }

    /**
     * 拦截返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here, so the page gets a chance to step back in history before
        // the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitOrReturn()
            return true
        } else
            return super.onKeyDown(keyCode, event)
    }

    /**
     * 转义数据，使其可安全放入JS单引号字符串中
     */
    private fun escapeJs(data: String): String {
        // Backslashes are escaped first, so the backslashes added for quotes and newlines are not
        // doubled again. For example, x'y becomes x\'y, and a line break becomes the two
        // characters \n.
        return data.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
    }

    override fun sendDataToJS(functionName: String, data: String) {
        // "reload" is reserved: it reloads the page instead of calling a JavaScript function of
        // that name.
        if (functionName == "reload") {
            runOnUiThread { this.reload() }
        } else {
            runOnUiThread {
                // With functionName "onFiles" and data [1], this loads javascript:onFiles('[1]').
                // The data is escaped, but functionName is inserted as given.
                binding.webView.loadUrl(
                    String.format(
                        "javascript:%s('%s')",
                        functionName,
                        escapeJs(data)
                    )
                )
            }
        }
    }

    fun responseToJS(functionName: String?, data: String?) {
        runOnUiThread {
            // Null data is not escaped and is formatted by %s as the text null, giving
            // javascript:fn('null').
            binding.webView.loadUrl(
                String.format(
                    "javascript:%s('%s')",
                    functionName,
                    data?.let { escapeJs(it) }
                )
            )
        }
    }

    private fun quitOrReturn() {
        // Both health-test events are posted on every back action, even when the page only steps
        // back in history, so listeners can refresh.
        EventBus.getDefault().post(HealthTestEvent())
        EventBus.getDefault().post(HealthTestListEvent())
        if (binding.webView != null) {
            // Page history is used only while isQuit is false. Once a result page has set isQuit,
            // or when there is no history left, the activity closes.
            if (!isQuit) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    private fun setJsBridge(jsBridge: CloudJSBridge) {
    }

    override fun switchView(name: String, data: String) {}

    companion object {
        const val WEB_SITE_TITLE = "web_title"
        const val WEB_SITE_URL = "web_site_url"
        /**
         * Must match the 10234 branch in onActivityResultAboveL.
         */
        const val SELECT_FILE_CODE = 10234
    }
}
