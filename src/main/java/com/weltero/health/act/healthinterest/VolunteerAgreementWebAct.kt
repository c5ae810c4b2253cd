/*
 * Shows an agreement's HTML in a WebView and keeps the confirm button disabled through a
 * one-second countdown. After the countdown, tapping confirm opens a signature dialog. The
 * signature file has its light pixels made transparent and is uploaded through the view model, and
 * the returned URL goes back to the caller as the activity result. initData must read the extras
 * before initView uses the title, content and isAgree. When a signature URL is passed in, the page
 * instead shows that signature once loading finishes. A background Timer feeds timerLive, whose
 * observer updates the button on the main thread.
 */
package com.weltero.health.act.healthinterest

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.weltero.base.act.BaseVmAct
import com.weltero.common.R
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.databinding.ActVolunteerAgreementWebBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.health.weight.SignDialog2
import com.weltero.network.utils.LogUtils
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the agreement page and returns the uploaded signature URL as the activity result.
 */
class VolunteerAgreementWebAct : BaseVmAct<RightsAndinterestsVm>() {

    val binding by lazy { ActVolunteerAgreementWebBinding.inflate(layoutInflater) }

    override fun setLayout() = binding.root

    private var timer: Timer? = null
    /**
     * Countdown start. Each tick decrements it before display, so the first tick at delay 0 shows
     * 5 seconds. The sixth tick, about five seconds later, reaches 0 and enables the button.
     */
    private var maxInt = 6
    /**
     * Decides whether the agree bar is shown at all. It is true when the extra is missing.
     */
    private var isAgree = true
    private val timerLive by lazy { MutableLiveData<String>() }

    private var content: String = ""
    private var titleName: String = ""
    /**
     * When non-empty, it must match the yyyy-MM-dd HH:mm:ss pattern parsed by timeParseDateFormat.
     */
    private var createTime: String? = null
    /**
     * A value of 1 returns the URL under serviceSignUrl. Any other value uses commitmentSignUrl.
     */
    private var type: Int = 1

    /**
     * When non-empty after page load, the agree bar is hidden and this signature image is
     * downloaded and shown.
     */
    var serviceSignUrl: String? = null

    var commitmentSignUrl: String? = null

    //电子签名弹窗
    private val dialog: SignDialog2 by lazy {
        // The callback receives the path of the drawn signature. An empty path only shows a toast,
        // so nothing is uploaded. Otherwise the image is processed into a fixed path and uploaded,
        // and the response arrives through imageBeanLive in liveObserver.
        SignDialog2(this) { sign ->
            if (TextUtils.isEmpty(sign)) {
                CommonToastUtils.showToast("请确认签名")
            } else {
                LogUtils.i(TAG, "sign file:$sign")
                val result =
                    "/storage/emulated/0/Android/data/com.weltero.healthuser/cache/processed_image.png"
                // Both calls run one after the other in this coroutine, so the upload starts only
                // after the processed file has been written.
                mainScope.launch(Dispatchers.Main) {
                    removeGrayBackground(sign, result)
                    mViewModel.uploadImagesFile(result)
                }
            }
        }
    }

    /**
     * Decodes the file and copies it as a mutable ARGB_8888 bitmap, because setPixel needs a
     * mutable bitmap. A pixel becomes transparent only if all three channels exceed 145. For
     * example, (200,200,200) is cleared, while (200,100,200) is kept because green is not above
     * 145.
     */
    fun removeGrayBackground(inputPath: String, outputPath: String) {
        // 读取原始图片
        val bitmap = BitmapFactory.decodeFile(inputPath)
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true) // 允许修改像素

        val width = result.width
        val height = result.height

        for (x in 0 until width) {
            for (y in 0 until height) {
                val pixel = result.getPixel(x, y)
                val red = Color.red(pixel)
                val green = Color.green(pixel)
                val blue = Color.blue(pixel)

                // 判断是否是浅色（R、G、B均大于145）
                if (red > 145 && green > 145 && blue > 145) {
                    result.setPixel(x, y, Color.TRANSPARENT) // 浅色 → 透明
                } else {
                    result.setPixel(x, y, pixel) // 保持原样
                }
            }
        }

        // 保存处理后的图片
        val file = File(outputPath)
        // PNG keeps the alpha channel, so the cleared pixels stay transparent. The use block
        // closes the stream even if compress throws, and an existing file at the path is
        // overwritten.
        FileOutputStream(file).use { out ->
            result.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
    }

    /**
     * Copies the launch extras into fields. Each missing key falls back to its default.
     */
    override fun initData() {
        super.initData()
        isDarkBar = true
        val intent = intent.extras
        intent?.run {
            content = getString("content", "")
            titleName = getString("title", "")
            createTime = getString("createTime", "")
            isAgree = getBoolean("isAgree", true)
            type = getInt("type", 1)
            // The signature URLs are assigned only when the extra exists, so an absent key leaves
            // the field null.
            if (this@VolunteerAgreementWebAct.intent.hasExtra("serviceSignUrl")) {
                serviceSignUrl = this@VolunteerAgreementWebAct.intent.getStringExtra("serviceSignUrl")
            }

            if (this@VolunteerAgreementWebAct.intent.hasExtra("commitmentSignUrl")) {
                commitmentSignUrl = this@VolunteerAgreementWebAct.intent.getStringExtra("commitmentSignUrl")
            }
        }
    }

    /**
     * Sets up the title, web settings and countdown, then loads the HTML content and starts the
     * one-second ticks.
     */
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = titleName
        binding.title.titleBg.setBackgroundColor(resources.getColor(R.color.white))
        initWebSettings()
        timer = Timer()
        // Starts unselected and disabled so the button cannot be tapped before the first tick
        // arrives.
        binding.mAgree.isSelected = false
        binding.mAgree.isEnabled = false

        if (isAgree){
            binding.llAgree.visibility = View.VISIBLE
        }else{
            binding.llAgree.visibility = View.GONE
        }

        // Ticks are posted from the Timer thread and delivered here on the main thread, only while
        // this activity is active. postValue keeps only the latest pending value, so ticks that
        // arrive while paused collapse into one decrement.
        timerLive.observe(this){
            maxInt--
            if (maxInt == 0) {
                // Stops further ticks and resets the counter for the next countdown.
                timer!!.cancel()
                maxInt = 6
                binding.mAgree.text = "确认"
                binding.mAgree.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.mAgree.isSelected = true
                binding.mAgree.isEnabled = true
                binding.mAgree.setOnClickListener {
                    dialog.show()
                }
            } else {
                // Removes any click handler so the dialog cannot open during the countdown.
                binding.mAgree.setOnClickListener(null)
                binding.mAgree.text = "（" + maxInt + "秒）请阅读并确认"
                binding.mAgree.setTextColor(ContextCompat.getColor(this, R.color.gary_99))
                binding.mAgree.isSelected = false
                binding.mAgree.isEnabled = false
            }
        }


        // Loads the content string as HTML with no base URL.
        binding.mWeb.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        // First tick runs immediately, then one tick every 1000 ms.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                timerLive.postValue("")
            }
        }, 0, 1000)
    }

    /**
     * Stores the uploaded URL under the key chosen by type in this activity's own intent, returns
     * it with RESULT_OK and closes the screen.
     */
    override fun liveObserver() {
        mViewModel.imageBeanLive.observe(this){
            if (type == 1){
                intent.putExtra("serviceSignUrl", it.data.url)
            }else{
                intent.putExtra("commitmentSignUrl", it.data.url)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    @SuppressLint("HandlerLeak", "SetJavaScriptEnabled")
    private fun initWebSettings() {
        //去掉滚动条
        binding.mWeb.isHorizontalScrollBarEnabled = false
        binding.mWeb.isVerticalScrollBarEnabled = false
        // MyClient keeps link navigation inside this WebView.
        val mWebClient: MyClient = MyClient()
        binding.mWeb.webViewClient = mWebClient
        with(binding.mWeb) {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            settings.run {
                // 提高渲染优先级
                this.setRenderPriority(WebSettings.RenderPriority.HIGH)
                loadWithOverviewMode = true  // 启用概览模式
                domStorageEnabled = true      // 启用DOM存储
                databaseEnabled = true        // 启用数据库存储
                cacheMode = WebSettings.LOAD_DEFAULT
                allowFileAccess = false       // 禁止文件访问
                javaScriptEnabled = true      // 启用JavaScript
                textZoom = 110                 // 文字缩放比例
                useWideViewPort = false       // 禁用宽视图
                // 启用硬件加速
                setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                setBuiltInZoomControls(false)           // 禁用缩放控制
                setDisplayZoomControls(false)          // 隐藏缩放图标
                defaultTextEncodingName = "utf-8"
                blockNetworkImage = false
                loadsImagesAutomatically = true

                // 兼容不同系统版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                }

                // 混合内容按兼容模式处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
            }

            setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    Log.d("WebView", "加载进度：$newProgress%")

                    // Treats 100% progress as the page being ready. It then fills the sign date
                    // and swaps the agree bar for the signature area.
                    if (newProgress == 100){
                        if (!TextUtils.isEmpty(createTime)){
                            binding.tvSignDate.text = timeParseDateFormat(createTime)
                        }
                        if (!TextUtils.isEmpty(serviceSignUrl)){
                            binding.llSign.visibility = View.VISIBLE
                            binding.llAgree.visibility = View.GONE
                            // Downloads and clears the image on the IO dispatcher, then switches
                            // to Main to set it on the view.
                            mainScope.launch(Dispatchers.IO){
                                val bitmap = java.net.URL(serviceSignUrl).openStream().use { BitmapFactory.decodeStream(it) }
                                val transparentBitmap = whiteToTransparent(bitmap)
                                withContext(Dispatchers.Main){
                                    binding.ivSignText.setImageBitmap(transparentBitmap)
                                }
                            }
                        }

                        // If both URLs are set, two downloads run, and whichever finishes last
                        // sets ivSignText.
                        if (!TextUtils.isEmpty(commitmentSignUrl)){
                            binding.llSign.visibility = View.VISIBLE
                            binding.llAgree.visibility = View.GONE
                            mainScope.launch(Dispatchers.IO){
                                val bitmap = java.net.URL(commitmentSignUrl).openStream().use { BitmapFactory.decodeStream(it) }
                                val transparentBitmap = whiteToTransparent(bitmap)
                                withContext(Dispatchers.Main){
                                    binding.ivSignText.setImageBitmap(transparentBitmap)
                                }
                            }
                        }

                    }

                }
                // 视频默认封面图
                @SuppressLint("ResourceType")
                override fun getDefaultVideoPoster(): Bitmap? {
                    // Supplies a bundled picture as the poster for video elements, or null if
                    // decoding throws.
                    return try {
                        LogUtils.d("WebView---------加载视频默认图片")
                        BitmapFactory.decodeResource(
                            context.resources,
                            com.weltero.common.R.mipmap.ic_chat_picture
                        )
                    } catch (e: Exception) {
                        LogUtils.e("WebView---------默认图片加载失败")
                        null
                    }
                }
            })
        }
    }

    /**
     * Turns the full timestamp into a date with unpadded month and day. Input that does not match
     * the pattern, seconds included, makes parse throw.
     */
    private fun timeParseDateFormat(input: String?): String {
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val outputFormatter = DateTimeFormatter.ofPattern("yyyy年M月d日")
        return LocalDateTime.parse(input, inputFormatter).format(outputFormatter)
    }


    /**
     * Writes into a new bitmap and leaves the source unchanged. It uses the same 145 threshold as
     * removeGrayBackground, walking row by row.
     */
    fun whiteToTransparent(src: Bitmap): Bitmap {
        val width = src.width
        val height = src.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = src.getPixel(x, y)
                val red = Color.red(pixel)
                val green = Color.green(pixel)
                val blue = Color.blue(pixel)

                // 判断是否是白色（或接近白色）的像素
                // 这里设置一个阈值，大于145的值都认为是白色
                if (red > 145 && green > 145 && blue > 145) {
                    result.setPixel(x, y, Color.TRANSPARENT)
                } else {
                    result.setPixel(x, y, pixel)
                }
            }
        }
        return result
    }

    inner class MyClient : WebViewClient() {
        /**
         * Loads the URL in the same view and returns true, so the WebView does not handle the
         * navigation itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            view?.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one. onResume resumes them.
        binding.mWeb.onPause()
        binding.mWeb.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.mWeb.onResume()
        binding.mWeb.resumeTimers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the Timer stops further posts into timerLive after destruction.
        timer?.cancel()
        // Detaches the WebView from the root layout before destroying it.
        binding.root.removeView(binding.mWeb)
        binding.mWeb.destroy()
    }

}
