/*
 * Shows one science item's HTML body in a WebView, along with its subtitle, organization and
 * release time, and asks the view model to record a score after 30 seconds on screen. initData
 * reads the bean from the intent extras. initView fills the texts, configures the WebView through
 * initWebSettings before loading the content, and then starts the timer. The WebView is paused and
 * resumed with the activity. On destroy the timer is cancelled and the WebView is detached and
 * destroyed.
 */
package com.weltero.server.act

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
import com.weltero.base.act.BaseVmAct
import com.weltero.common.R
import com.weltero.network.model.ScienceBean
import com.weltero.network.utils.LogUtils
import com.weltero.server.databinding.ActScienceDetailBinding
import com.weltero.server.vm.ScienceDetailVm
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScienceDetailAct : BaseVmAct<ScienceDetailVm>() {

    val binding: ActScienceDetailBinding by lazy {
        ActScienceDetailBinding.inflate(layoutInflater)
    }

    var bean: ScienceBean? = null

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        if (intent.extras != null) {
            bean = intent.extras!!.getSerializable("bean") as ScienceBean
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = "科普详情"

        bean?.let {
            binding.mTvSubTitle.text = bean?.name

            // When orgId equals 5 the name is hidden with INVISIBLE, so the view still keeps its
            // space in the layout.
            if (it.orgId == 5) {
                binding.mTvOrgName.visibility = View.INVISIBLE
            } else {
                binding.mTvOrgName.visibility = View.VISIBLE
                binding.mTvOrgName.text = bean?.orgName
            }

            binding.mTvReleaseTime.text = bean?.time

            // Settings and the WebViewClient must be in place before loadDataWithBaseURL, so that
            // JavaScript, caching and link handling apply to this load.
            initWebSettings()
            binding.mRich.loadDataWithBaseURL(null, it.content, "text/html", "UTF-8", null)
            startDelay()
        }
    }

    private fun initWebSettings() {
        binding.mRich.setHorizontalScrollBarEnabled(false)
        binding.mRich.setVerticalScrollBarEnabled(false)
        binding.mRich.webViewClient = MyClient()
        val webView = binding.mRich
        webView.setHorizontalScrollBarEnabled(false)
        webView.setVerticalScrollBarEnabled(false)
        val settings = webView.settings
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Online, the WebView uses normal HTTP caching. Offline, it uses cached copies even if
        // they are expired, and goes to the network only when no copy exists.
        settings.setCacheMode(if (RxNetTool.isConnected(RxTool.getContext())) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_CACHE_ELSE_NETWORK)
        settings.setLoadWithOverviewMode(true)
        settings.setDomStorageEnabled(true)
        settings.setDatabaseEnabled(true)
        settings.setAllowFileAccess(true)
        settings.setJavaScriptEnabled(true)
        // textZoom 100 means no scaling of page text. defaultFontSize 50 only applies where the
        // HTML sets no size of its own.
        settings.textZoom = 100
        settings.defaultFontSize = 50

        // Together with loadWithOverviewMode, this makes the page follow its viewport meta tag and
        // zoom out to fit the screen width.
        settings.useWideViewPort = true
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 缩放相关
        settings.builtInZoomControls = false // 隐藏缩放按钮
        settings.displayZoomControls = false // 不显示缩放按钮
        settings.defaultTextEncodingName = "utf-8"
        settings.setBlockNetworkImage(false)
        settings.loadsImagesAutomatically = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Stops pages loaded from file URLs from reading other files or other origins.
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources, such as
            // images.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.webChromeClient = object : WebChromeClient() {
            // Supplies the placeholder shown for HTML video elements before they play. Returns
            // null, which means no poster, if decoding the resource throws.
            override fun getDefaultVideoPoster(): Bitmap? {
                return try {
                    LogUtils.d("WebView---------加载视频默认图片")
                    BitmapFactory.decodeResource(webView.context.resources, R.mipmap.ic_chat_picture)
                } catch (e: Exception) {
                    LogUtils.e("WebView---------默认图片加载失败")
                    null
                }
            }
        }
    }

    override fun liveObserver() {

    }

    // 延迟30秒后打分
    var job: Job? = null

    private fun startDelay() {
        job = mainScope.launch {
            // 30000 ms is 30 seconds, counted on mainScope after initView.
            delay(30000)
            mViewModel.startSetScore()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mRich.onPause()
        // pauseTimers is process-wide and affects every WebView in the app. onResume restarts them
        // with resumeTimers.
        binding.mRich.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.mRich.onResume()
        binding.mRich.resumeTimers()
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        // Detaches the WebView from the layout before destroy is called on it.
        binding.root.removeView(binding.mRich)
        binding.mRich.destroy()
    }

    inner class MyClient : WebViewClient() {
        /**
         * Clicked links load inside this same WebView instead of opening another app. Returning
         * true tells the WebView the URL has been handled.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            view?.loadUrl(url)
            return true
        }
    }
}
