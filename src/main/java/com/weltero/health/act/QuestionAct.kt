/*
 * Shows a web questionnaire in a WebView whose address is built from the current user id and the
 * orderNo extra read in initData. Navigation inside the page goes through MyClient. A URL
 * containing code:0 opens tipDialog, whose callback routes to the upload check screen with the
 * same orderNo, and every other URL loads into the same WebView. The WebView's pause, resume and
 * destroy follow the activity lifecycle.
 */
package com.weltero.health.act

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
import com.weltero.common.LogUtils
import com.weltero.common.R
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonUtils
import com.weltero.health.databinding.ActQuestionShowBinding
import com.weltero.health.vm.PayCancerVm
import com.weltero.health.weight.QuestionDialog

class QuestionAct : BaseVmAct<PayCancerVm>() {

    val binding: ActQuestionShowBinding by lazy {
        ActQuestionShowBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Null when the launching intent has no orderNo extra; the string template below then inserts
     * the text null into the URL.
     */
    var orderNo: String? = ""

    override fun initData() {
        super.initData()
        orderNo = intent.getStringExtra("orderNo")
    }
    override fun initView() {
        super.initView()
        val macView = binding.title.mView
        statusBar(macView)
        binding.title.mTvTitle.text = "调查问卷 "
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        initWebSettings()

        val userId = CommonUtils.getMyUserId()
        // Uses orderNo as set in initData, so the URL includes the order number only if initData
        // has already run.
        binding.wvContent.loadUrl("https://app.example/app/hmApi/h5AiQuestionnaire/$userId/$orderNo/android")
    }

    private fun initWebSettings() {
        binding.wvContent.isHorizontalScrollBarEnabled = false
        binding.wvContent.isVerticalScrollBarEnabled = false
        val myClient = MyClient()
        binding.wvContent.apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            settings.apply {
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                // Chosen once at setup: the normal cache policy when connected, and cached copies
                // first when offline, so a page loaded earlier can still show.
                cacheMode =
                    if (RxNetTool.isConnected(RxTool.getContext())) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_CACHE_ELSE_NETWORK
                //将图片调整到适合webview的大小
                loadWithOverviewMode = true
                domStorageEnabled = true
                databaseEnabled = true
                setAppCacheEnabled(true)
                allowFileAccess = true
                //支持JS交互
                javaScriptEnabled = true
                //设置字体
                textZoom = 110
                useWideViewPort = false
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                builtInZoomControls = false //是否支持缩放，默认值为false
                displayZoomControls = false
                defaultTextEncodingName = "utf-8"
                blockNetworkImage = false // 是否阻止加载网络图片  协议http or https
                loadsImagesAutomatically = true

                if (Build.VERSION.SDK_INT >= 16) {
                    // Pages loaded from file URLs may not read other files or remote origins,
                    // while allowFileAccess above still allows file loads themselves.
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
                binding.wvContent.settings.domStorageEnabled = true
                webViewClient = myClient
                if (Build.VERSION.SDK_INT >= 21) {
                    binding.wvContent.settings.mixedContentMode =
                        WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
                // Supplies the poster bitmap shown for video elements. A decode failure is logged,
                // and returning null leaves the WebView to its own default.
                webChromeClient = object : WebChromeClient() {
                    override fun getDefaultVideoPoster(): Bitmap? {
                        return try {
                            LogUtils.d("WebView---------加载视频默认图片")
                            BitmapFactory.decodeResource(
                                binding.wvContent.context.resources,
                                R.mipmap.ic_chat_picture
                            )
                        } catch (e: Exception) {
                            LogUtils.e("WebView---------默认图片加载失败")
                            null
                        }
                    }
                }
            }
        }
    }

    inner class MyClient : WebViewClient(){
        /**
         * Returning true in every case means the WebView never navigates by itself. The code:0
         * signal is intercepted and never loaded, and any other URL is loaded explicitly into this
         * same view.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            if(url.contains("code:0")){
                showDialog()
            }else{
                view?.loadUrl(url)
            }
            return true
        }
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers affects every WebView in the process, so it must stay paired with
        // resumeTimers in onResume.
        binding.wvContent.onPause()
        binding.wvContent.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.wvContent.onResume()
        binding.wvContent.resumeTimers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached from the layout before destroy, so the released view is no longer part of the
        // hierarchy.
        binding.root.removeView(binding.wvContent)
        binding.wvContent.destroy()
    }

    private fun showDialog() {
        tipDialog.show()
    }

    /**
     * Created on first use and reused, so repeated code:0 signals show the same dialog. The
     * callback clears bundle first, so only orderNo travels to the upload screen.
     */
    val tipDialog: QuestionDialog by lazy {
        QuestionDialog(this, false, "温馨提示") {
            bundle.clear()
            bundle.putString("orderNo", orderNo)
            RouteManager.goAct("/health/com/weltero/health/act/UploadCheckAct", bundle)
        }
    }

    override fun liveObserver() {
    }
}
