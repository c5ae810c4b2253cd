/*
 * Shows a web page in a WebView under a title bar, with url, title and isAgree taken from intent
 * extras. When isAgree is true or absent, an agree button appears but stays disabled during a
 * countdown: a Timer thread posts to timerLive every second, and the main-thread observer
 * decrements maxInt, relabels the button and enables it at zero. Tapping it returns RESULT_OK and
 * closes the screen. initView relies on fields filled by initData, and the WebView follows the
 * activity's pause, resume and destroy.
 */
package com.weltero.base.act

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.tamsiree.rxkit.RxNetTool
import com.tamsiree.rxkit.RxTool
import com.weltero.base.databinding.ActAgreementReadWebBinding
import com.weltero.common.LogUtils
import com.weltero.common.R
import java.util.Timer
import java.util.TimerTask

class AgreementReadWebAct: IBaseAct() {
    val binding by lazy{ActAgreementReadWebBinding.inflate(layoutInflater)}
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Defaults stay in place when the intent has no extras, so a bare launch loads an empty url
     * with the button shown.
     */
    private var url: String = ""
    private var titleName: String = ""
    private var isAgree = true

    override fun initData() {
        super.initData()
        isDarkBar = true
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            url = bundle.getString("url", "")
            titleName = bundle.getString("title", "")
            isAgree = bundle.getBoolean("isAgree", true)
        }
    }



    override fun initView() {
        super.initView()
        val mStatusBar = binding.title.mView
        statusBar(mStatusBar)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = titleName
        initWebSettings()
        timer = Timer()
        // The button starts disabled so it cannot be tapped before the countdown finishes.
        binding.mAgree.isSelected = false
        binding.mAgree.isEnabled = false
        if (isAgree) {
            binding.mAgree.visibility = View.VISIBLE
        } else {
            binding.mAgree.visibility = View.GONE
        }
      // Runs on the Timer's own thread with no initial delay and a one-second period, which is why
      // the tick uses postValue instead of setting the value directly.
      timer.schedule(object : TimerTask() {
            override fun run() {
                timerLive.postValue("")
            }
        }, 0, 1000)
        // With maxInt starting at 4, the ticks show agree(3), agree(2), agree(1), and the fourth
        // tick, about three seconds in, enables the button.
        timerLive.observe(this){
            maxInt -= 1
            if (maxInt==0){
                // Cancelling stops further posts, and maxInt is then set back to 10.
                timer.cancel()
                maxInt=10
                binding.mAgree.text = getString(com.weltero.base.R.string.agree)
                binding.mAgree.isSelected = true
                binding.mAgree.isEnabled = true
                return@observe
            }
            binding.mAgree.text = getString(com.weltero.base.R.string.agree)+"("+maxInt+")"
            binding.mAgree.isSelected = false
            binding.mAgree.isEnabled = false

        }
        binding.mAgree.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        binding.mWeb.loadUrl(url)
    }

    /**
     * The posted value carries no data and only signals one tick.
     */
    val timerLive by lazy { MutableLiveData<String>() }
     lateinit var timer: Timer
    var maxInt=4

    private fun initWebSettings() {
        binding.mWeb.isHorizontalScrollBarEnabled = false
        binding.mWeb.isVerticalScrollBarEnabled = false
        val client = MyClient()
        binding.mWeb.webViewClient = client
        binding.mWeb.apply {
            //设置水平不显示
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }
        //webSettings变量
        val webSettings: WebSettings = binding.mWeb.settings


        webSettings.run {
            setRenderPriority(WebSettings.RenderPriority.HIGH) //提高渲染的优先级
            // Uses the normal cache policy when online and prefers cached content when offline.
            cacheMode =
                if (RxNetTool.isConnected(RxTool.getContext())) WebSettings.LOAD_DEFAULT
                else WebSettings.LOAD_CACHE_ELSE_NETWORK

            loadWithOverviewMode = true

            domStorageEnabled = true
            //数据库加速
            databaseEnabled = true
            setAppCacheEnabled(true)
            allowFileAccess = true //允许访问文件
            javaScriptEnabled = true //允许js代码
            textZoom = 110 //设置文本缩放
            useWideViewPort = false
            binding.mWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null) // 硬件加速
            //布局算法
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            //默认不显示缩放按钮
            builtInZoomControls = false
            displayZoomControls = false
            defaultTextEncodingName = "utf-8"

            blockNetworkImage = false
            loadsImagesAutomatically = true
            // File URLs may not read other files or other origins, even though allowFileAccess is
            // on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        binding.mWeb.setWebChromeClient(object : WebChromeClient() {
            // Supplies the placeholder image for video elements; if decoding fails, the failure is
            // logged and null is returned.
            override fun getDefaultVideoPoster(): Bitmap? {
                return try {
                    LogUtils.d("WebView---------加载视频默认图片")
                    BitmapFactory.decodeResource(
                        binding.mWeb.context.resources,
                        R.mipmap.ic_chat_picture
                    )
                } catch (e: Exception) {
                    LogUtils.e("WebView---------默认图片加载失败")
                    null
                }
            }
        })
    }


    override fun onPause() {
        super.onPause()
        binding.mWeb.onPause()
        // pauseTimers applies to all WebViews in the process, and onResume undoes it with
        // resumeTimers.
        binding.mWeb.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.mWeb.onResume()
        binding.mWeb.resumeTimers()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (timer!=null){
            timer.cancel()
        }
        // The WebView is detached from its parent before destroy is called.
        binding.root.removeView(binding.mWeb)
        binding.mWeb.destroy()
    }


    inner class MyClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String
        ): Boolean {
            // Loads every link in this same WebView and returns true so the system does not hand
            // the URL elsewhere.
            view?.loadUrl(url)
            return true
        }
    }
}
