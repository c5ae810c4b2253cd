/*
 * Shows a scoring page in a WebView under a title bar, and builds the address from the stewardID,
 * userID and msgID extras. initData must fill those fields before initView loads the page. The
 * WebView has JavaScript and DOM storage on and exposes a CloudJSBridge. Through sendDataToJS, the
 * bridge can reload the page or run a named JavaScript function with one escaped string argument.
 * The activity lifecycle callbacks pause, resume and destroy the WebView in step with the
 * activity.
 */
package com.weltero.base.act

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.tamsiree.rxkit.RxNetTool
import com.tamsiree.rxkit.RxTool
import com.weltero.base.databinding.ActWebBinding
import com.weltero.base.h5.CloudJSBridge
import com.weltero.base.h5.IJsBridge
import com.weltero.base.vm.BaseVm
import com.weltero.common.R
import com.weltero.network.utils.LogUtils

class EvaluateWebAct : BaseVmAct<BaseVm>(), IJsBridge {

    /**
     * Inflated on first access, which setLayout triggers.
     */
    val binding: ActWebBinding by lazy {
        ActWebBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout = binding.root

    /**
     * These fields are filled from the launching intent's extras in initData. Each stays empty
     * when the bundle is absent or lacks its key.
     */
    private var url = ""
    private var titleName = ""
    private var msgID = ""
    private var userID = ""
    private var stewardID = ""

    override fun initData() {
        super.initData()
        isDarkBar = true
        val bundle = intent.extras
        if (bundle != null) {
            url = bundle.getString("url", "")
            msgID = bundle.getString("msgID", "")
            userID = bundle.getString("userID", "")
            stewardID = bundle.getString("stewardID", "")
            titleName = bundle.getString("title", "")

        }

    }

    /**
     * Created on first use, when initWebSettings registers it with the WebView; it gets this
     * activity for both constructor arguments.
     */
    private val cloudJSBridge by lazy { CloudJSBridge(this, this) }

    override fun initView() {
        super.initView()
        binding.title.apply {
            statusBar(mView)
            mIvBack.setOnClickListener { finish() }
            mTvTitle.text = titleName
        }

        initWebSettings()
        // The IDs go straight into the path, so an empty ID leaves a double slash in place of its
        // segment.
        binding.mWeb.loadUrl("https://server.example/api/mobile/shareApi/score/$stewardID/$userID/$msgID/1/android")

    }

    private fun initWebSettings() {

        binding.mWeb.setHorizontalScrollBarEnabled(false)//水平不显示
        binding.mWeb.setVerticalScrollBarEnabled(false)//垂直不显示
        binding.mWeb.webViewClient = MyClient()
        binding.mWeb.apply {
            setHorizontalScrollBarEnabled(false)//水平不显示
            setVerticalScrollBarEnabled(false)//垂直不显示
            val webSettings: WebSettings = settings
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            // 判断网络状态
            webSettings.cacheMode =
                    if (RxNetTool.isConnected(RxTool.getContext()))
                        // With a connection, pages load normally. Offline, cached content is used
                        // even if expired, and the network is tried only when nothing is cached.
                        WebSettings.LOAD_DEFAULT
                    else
                        WebSettings.LOAD_CACHE_ELSE_NETWORK
            //页面自适应手机屏幕
            webSettings.loadWithOverviewMode = true
            //开启 DOM storage API 功能
            webSettings.domStorageEnabled = true
            //开启 database storage API 功能
            webSettings.databaseEnabled = true
            // //设置可以访问文件
            webSettings.allowFileAccess = true
            //支持js
            webSettings.javaScriptEnabled = true
            //调整字体百分比
            webSettings.textZoom = 110
            // With the wide viewport off, the page is laid out at the WebView's own width and any
            // viewport meta tag is ignored.
            webSettings.useWideViewPort = false
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            /* 隐藏缩放 */
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            webSettings.defaultTextEncodingName = "utf-8"
            webSettings.blockNetworkImage = false//解决图片不显示
            webSettings.loadsImagesAutomatically = true //支持自动加载图片
            if (Build.VERSION.SDK_INT >= 16) {
                // File URLs may not read other file URLs or other origins, while general file
                // access set above stays on.
                webSettings.allowFileAccessFromFileURLs = false
                webSettings.allowUniversalAccessFromFileURLs = false
            }
            if (Build.VERSION.SDK_INT >= 21) {
                // Mixed content follows the platform's compatibility rules for plain HTTP
                // resources on HTTPS pages.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
        // Pages reach the bridge's JavaScript-interface methods through the global name business.
        binding.mWeb.addJavascriptInterface(cloudJSBridge, "business")
        // 提供视频默认封面图
        binding.mWeb.setWebChromeClient(object : WebChromeClient() {
            // Supplies a bundled image as the poster for videos that have none. If decoding fails,
            // the error is logged and null is returned.
            override fun getDefaultVideoPoster(): Bitmap? {
                try {
                    LogUtils.d("WebView---------加载视频默认图片")
                    return BitmapFactory.decodeResource(
                            binding.mWeb.context.resources,
                            R.mipmap.ic_chat_picture
                    )
                } catch (e: Exception) {
                    LogUtils.e("WebView---------默认图片加载失败")
                }
                return null
            }
        })

    }

    // 在当前 WebView 内打开链接
    inner class MyClient : WebViewClient() {
        /**
         * Every navigation is loaded inside this same WebView and reported as handled, so no
         * external app opens. If view is null, nothing loads.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            view?.loadUrl(url)
            return true
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mWeb.onPause()
        // pauseTimers applies to every WebView in the process, so it must be paired with
        // resumeTimers in onResume.
        binding.mWeb.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.mWeb.onResume()
        binding.mWeb.resumeTimers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from the root layout before it is destroyed.
        binding.root.removeView(binding.mWeb)
        binding.mWeb.destroy()
    }

    /**
     * Bridge requests to switch views are ignored by this activity.
     */
    override fun switchView(name: String, data: String) {

    }


    override fun sendDataToJS(functionName: String, data: String) {
        // The name reload is reserved for reloading the page. WebView calls go through
        // runOnUiThread because they must run on the UI thread, whatever thread the caller is on.
        if (functionName == "reload") {
            runOnUiThread { binding.mWeb.reload() }
        } else {
            runOnUiThread {
                // 转义数据，避免破坏 JS 字符串字面量
                val escaped = data.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")
                binding.mWeb.loadUrl(String.format("javascript:%s('%s')", functionName, escaped))
            }
        }
    }

    /**
     * No view model data is observed here; the base class still handles nowData.
     */
    override fun liveObserver() {

    }

}
