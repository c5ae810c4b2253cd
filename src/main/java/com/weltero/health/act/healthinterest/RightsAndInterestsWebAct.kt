/*
 * Shows a web page in a WebView and holds back the agree button until a ten-second reading
 * countdown has run. initData reads url, title and isAgree from the intent extras, then initView
 * configures the WebView, loads the page and shows a notice dialog. Either the dialog's first
 * callback or its cancel listener schedules a one-second Timer, whose background ticks are posted
 * through timerLive to the main thread. The observer counts maxInt down; at zero it cancels the
 * timer and enables the button, whose click returns RESULT_OK to the caller. Lifecycle callbacks
 * pause and resume the WebView, and onDestroy cancels the timer and destroys the WebView.
 */
package com.weltero.health.act.healthinterest

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.tamsiree.rxkit.RxNetTool
import com.tamsiree.rxkit.RxTool
import com.weltero.base.act.IBaseAct
import com.weltero.base.dialog.BodyFatDeviceDialog
import com.weltero.common.R
import com.weltero.health.databinding.ActRightsAndInterestsWebBinding
import com.weltero.network.utils.LogUtils
import java.util.Timer
import java.util.TimerTask

/**
 * 权益网页页面：阅读倒计时结束后才可点击“符合要求”
 */
class RightsAndInterestsWebAct : IBaseAct() {
    val binding by lazy { ActRightsAndInterestsWebBinding.inflate(layoutInflater) }
    var timer: Timer? = null
    /**
     * Countdown counter starting at 11, so the first tick, which fires at once, shows 10 seconds
     * left; the eleventh tick brings it to 0.
     */
    private var maxInt = 11
    /**
     * Controls only whether the agree button is shown; it stays true when the extra is absent.
     */
    private var isAgree = true
    /**
     * Carries timer ticks from the Timer thread to the main thread; the posted value is ignored,
     * and each emission counts as one second.
     */
    private val timerLive: MutableLiveData<String> by lazy {
        MutableLiveData()
    }
    private var url = ""
    private var titleName = ""
    /**
     * Built lazily on the first show(); its first callback starts the countdown the same way as
     * the cancel listener set in initView.
     */
    private val bindDeviceDialogBind by lazy {
        BodyFatDeviceDialog(this, "温馨提示", "请根据自己实际健康状况仔细阅读健康告知内容", true,
            "确定", "取消", true, {
                if (timer != null) {
                    // Period 1000 ms with no initial delay, so the first tick arrives immediately.
                    timer!!.schedule(
                        object : TimerTask() {
                            override fun run() {
                                timerLive.postValue("")
                            }
                        }, 0, 1000
                    )
                }
            }, {

            })
    }

    override fun setLayout(): LinearLayout = binding.root

    override fun initData() {
        super.initData()
        isDarkBar = true
        // Missing extras leave url and title empty and isAgree true.
        val bundle = intent.extras
        if (bundle != null) {
            url = bundle.getString("url", "")
            titleName = bundle.getString("title", "")
            isAgree = bundle.getBoolean("isAgree", true)
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = titleName
        binding.title.titleBg.setBackgroundColor(resources.getColor(R.color.white))
        initWebSettings()
        // The timer is created here but is not scheduled until the dialog leaves through one of
        // its two paths.
        timer = Timer()
        // The button starts disabled and unselected; only the countdown observer enables it.
        binding.mAgree.isSelected = false
        binding.mAgree.isEnabled = false
        if (isAgree) {
            binding.mAgree.visibility = View.VISIBLE
        } else {
            binding.mAgree.visibility = View.GONE
        }
        timerLive.observe(this) {
            // The pre-decrement takes maxInt from 11 to 10 down to 1, and each value is shown as
            // the seconds left; the eleventh tick, about ten seconds after start, makes it 0.
            if (--maxInt == 0) {
                timer!!.cancel()
                // The counter is set back to 10 once the countdown has ended.
                maxInt = 10
                binding.mAgree.text = "符合要求"
                binding.mAgree.isSelected = true
                binding.mAgree.isEnabled = true
            } else {
                binding.mAgree.text = "${maxInt}秒后符合要求"
                binding.mAgree.isSelected = false
                binding.mAgree.isEnabled = false
            }
        }
        // Leaving through this button finishes without setting a result.
        binding.tvInconformity.setOnClickListener {
            finish()
        }
        binding.mAgree.setOnClickListener {
            // RESULT_OK tells the launching screen that the user accepted after the countdown.
            setResult(RESULT_OK)
            finish()
        }
        binding.mWeb.loadUrl(url)
        // The dialog is shown before its cancel listener is attached; the listener only matters
        // when the dialog is cancelled later.
        bindDeviceDialogBind.show()
        bindDeviceDialogBind.setOnCancelListener {
            if (timer != null) {
                timer!!.schedule(
                    object : TimerTask() {
                        override fun run() {
                            timerLive.postValue("")
                        }
                    }, 0, 1000
                )
            }
        }
    }

    /**
     * Returning true after loading the URL into the same view keeps every link navigation inside
     * this WebView instead of handing it to another app.
     */
    inner class MyClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            view?.loadUrl(url)
            return true
        }
    }

    private fun initWebSettings() {
        binding.mWeb.isHorizontalScrollBarEnabled = false
        binding.mWeb.isVerticalScrollBarEnabled = false
        binding.mWeb.webViewClient = MyClient()
        //设置webview
        binding.mWeb.apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            settings.apply {
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                //设置缓存
                cacheMode =
                    if (RxNetTool.isConnected(RxTool.getContext())) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_CACHE_ELSE_NETWORK
                loadWithOverviewMode = true
                //使用localStorage则必须打开
                domStorageEnabled = true
                databaseEnabled = true
                //缓存模式如下：
                //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
                //LOAD_DEFAULT：根据cache-control决定是否从网络上取数据。
                //LOAD_NO_CACHE:不使用缓存,只从网络获取数据.
                //LOAD_CACHE_ONLY:不使用网络,只读取本地缓存数据
                allowFileAccess = true // 设置可以访问文件
                javaScriptEnabled = true // 支持js
                textZoom = 110
                useWideViewPort = false
                // WebSettings has no setLayerType, so inside settings.apply this call resolves to
                // the enclosing WebView and sets that view's layer type.
                setLayerType(View.LAYER_TYPE_HARDWARE, null) //开启硬件加速
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                builtInZoomControls = false // 不使用内置缩放
                displayZoomControls = false // 不显示缩放控件
                defaultTextEncodingName = "utf-8"//设置编码格式
                blockNetworkImage = false // 解决图片不显示
                loadsImagesAutomatically = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // JavaScript in file URLs may not read other file URLs or other origins, even
                    // though allowFileAccess is on.
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Compatibility mode lets the WebView decide per resource type whether an
                    // HTTPS page may load insecure subresources.
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
            }
            webChromeClient = object : WebChromeClient() {
                // Supplies the placeholder image shown for a video element before playback; on
                // failure it returns null instead of an image.
                override fun getDefaultVideoPoster(): Bitmap? {
                    return try {
                        LogUtils.d("WebView---------加载视频默认图片")
                        BitmapFactory.decodeResource(
                            this@apply.context.resources, R.mipmap.ic_chat_picture
                        )
                    } catch (e: Exception) {
                        LogUtils.e("WebView---------默认图片加载失败")
                        null
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mWeb.onPause()
        // pauseTimers pauses layout, parsing and JavaScript timers for all WebViews in the
        // process, so it must be paired with resumeTimers in onResume.
        binding.mWeb.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.mWeb.onResume()
        binding.mWeb.resumeTimers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the Timer thread, so no further ticks post to timerLive after the
        // activity is gone.
        if (timer != null) {
            timer!!.cancel()
        }
        // The WebView is detached from its parent before destroy() is called on it.
        binding.root.removeView(binding.mWeb)
        binding.mWeb.destroy()
    }


}
