/*
 * Shows an informed-consent web page, collects a signature and the user's agreement, then links
 * the signature to an order. The order number comes from the intent, and the signature dialog
 * stores a local image path in signPath and previews it. On submit, agreement must be ticked
 * before the view model uploads the image. The returned ImageBean URL is then passed with orderNo
 * to uploadSign, and that result opens the question screen with the same orderNo. The WebView is
 * paused, resumed and destroyed along with the activity.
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
import com.weltero.common.MyLinkedMovementMethod
import com.weltero.common.R
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.GlideUtils
import com.weltero.health.adapter.AnswerAdapter
import com.weltero.health.databinding.ActAgreeBinding
import com.weltero.health.vm.PayCancerVm
import com.weltero.health.weight.SignDialog
import com.weltero.network.model.ImageBean
import com.weltero.network.utils.LogUtils

class AgreeAct : BaseVmAct<PayCancerVm>() {

    val binding by lazy {
        ActAgreeBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Null when the intent has no "orderNo" extra. In that case the submit chain stops after the
     * image upload, because the sign step below runs only for a non-null value.
     */
    var orderNo: String? = ""
    /**
     * Empty until the signature dialog returns a path. Submit passes whatever value it holds at
     * that moment.
     */
    var signPath = ""
    val mAdapter by lazy {
        AnswerAdapter()
    }
    override fun initData() {
        super.initData()
        orderNo = intent.getStringExtra("orderNo")
    }

    override fun initView() {
        super.initView()
        val mView = binding.title.mView
        statusBar(mView)
        binding.title.mTvTitle.text = "知情同意书"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        initWebSettings()
        //加载一个网页
        val path = "https://app.example/api/mobile/hmApi/h5InformedAgreement/1"
        binding.wvContent.loadUrl(path)



        // mPrivate acts as the consent checkbox. Each tap flips isSelected, and submit reads that
        // flag.
        binding.mPrivate.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        //设置Html样式接收点击方法
        binding.mPrivate.movementMethod= MyLinkedMovementMethod().instance_2


        // Starts the submit chain: the image upload here, then imageBeanLive triggers uploadSign,
        // then uploadSign's result opens QuestionAct.
        binding.mSubmit.setOnClickListener {
            // Without ticked consent, a toast is shown and nothing is uploaded.
            if (!binding.mPrivate.isSelected){
                CommonToastUtils.showToast(com.weltero.health.R.string.please_agree_server)
                return@setOnClickListener
            }
            mViewModel.uploadImagesFile(signPath)
        }

        binding.mSign.setOnClickListener {
            dialog.show()
        }




    }


    /**
     * Created on the first tap of mSign and reused after that. A later signature overwrites both
     * signPath and the preview image.
     */
    private val dialog: SignDialog by lazy {
        SignDialog(this) { path ->
            GlideUtils().showImageView(this@AgreeAct,path,binding.mImageSign)
            signPath = path
        }
    }

    private fun initWebSettings() {
        //取消滚动条
        binding.wvContent.isHorizontalScrollBarEnabled = false
        binding.wvContent.isVerticalScrollBarEnabled = false
        val webViewClient = MyClient()

        binding.wvContent.apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false

            settings.apply {
                /*
                设置 渲染优先级
                 */
                setRenderPriority(WebSettings.RenderPriority.HIGH)

                // Network state is checked only once, when the settings are built. Offline,
                // LOAD_CACHE_ELSE_NETWORK serves cached copies even when they are stale, and goes
                // to the network only when nothing is cached.
                cacheMode = if (RxNetTool.isConnected(RxTool.getContext())) {
                    //根据cache-control获取数据。
                    WebSettings.LOAD_DEFAULT
                } else { //没网，则从本地获取，即离线加载
                    WebSettings.LOAD_CACHE_ELSE_NETWORK
                }
                loadWithOverviewMode = true
                //设置适应屏幕

                domStorageEnabled = true // 开启 DOM storage API 功能

                databaseEnabled = true       //开启 database storage API 功能

                //设置可以访问文件
                allowFileAccess = true
                //如果访问的页面中有Javascript，则Webview必须设置支持Javascript。
                javaScriptEnabled = true
                //支持缩放，默认为true
                builtInZoomControls = false
                //不显示webview缩放按钮
                displayZoomControls = false
                defaultTextEncodingName = "utf-8"
                //设置自动加载图片
                blockNetworkImage = false
                loadsImagesAutomatically = true


                //这个属性用于对文本进行放大  使得页面展示的很舒适  但是越大越模糊   如果文本写了大小则如果这个属性  则大小都一样了
                textZoom = 110
                // With the wide viewport off, the layout width follows the WebView's own width
                // instead of a viewport meta tag in the page.
                useWideViewPort = false

                //开启硬件加速
                binding.wvContent.setLayerType(View.LAYER_TYPE_HARDWARE, null)


                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    //不允许文件URL访问其他文件
                    allowFileAccessFromFileURLs = false
                    //不允许文件URL访问任意来源
                    allowUniversalAccessFromFileURLs = false
                }
                if (Build.VERSION.SDK_INT >= 21) {//混合内容Https/Http按兼容模式处理
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                binding.wvContent.settings.domStorageEnabled =
                    true // 开启 DOM storage API 功能
            }

            // MyClient keeps link navigation inside this WebView.
            this.webViewClient = webViewClient

            if (Build.VERSION.SDK_INT >= 21) {//混合内容Https/Http按兼容模式处理
                binding.wvContent.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }


            webChromeClient = object : WebChromeClient() {
                //视频默认封面图
                override fun getDefaultVideoPoster(): Bitmap? {
                    // Stays null if decoding throws; the failure is only logged.
                    var bitmap: Bitmap? = null
                    try {
                        LogUtils.d("WebView---------加载视频默认图片")
                        bitmap = BitmapFactory.decodeResource(
                            context.resources,
                            R.mipmap.ic_chat_picture
                        )
                    } catch (e: Exception) {
                        LogUtils.e("WebView---------默认图片加载失败")
                    }
                    return bitmap
                }
            }
        }
    }


    //webview操作
    inner class MyClient : WebViewClient() {
        /**
         * Loads every requested URL into the same view and returns true, so the link is not handed
         * to a browser or another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            view?.loadUrl(url)
            return true
        }

    }
    override fun onPause() {
        super.onPause()
        binding.wvContent.onPause()
        // pauseTimers applies to the whole process and pauses JavaScript timers for every WebView,
        // not just this one. resumeTimers in onResume undoes it.
        binding.wvContent.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.wvContent.onResume()
        binding.wvContent.resumeTimers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from the layout before destroy(), so it is no longer attached to
        // a window when it is torn down.
        binding.root.removeView(binding.wvContent)
        binding.wvContent.destroy()

    }

    override fun liveObserver() {
        mViewModel.apply {
            uploadSign.observe(this@AgreeAct){
                // Cleared first so that keys from an earlier use of the shared bundle are not sent
                // along with orderNo.
                bundle.clear()
                bundle.putString("orderNo",orderNo)
                RouteManager.goAct("/health/com/weltero/health/act/QuestionAct",bundle)
            }

            imageBeanLive.observe(this@AgreeAct){
                // it.data is cast to ImageBean and its url is asserted non-null. The signature is
                // bound to the order only when orderNo is not null.
                orderNo?.let { it1 ->
                    mViewModel.uploadSign(it1, (it.data as ImageBean).url!!)
                }
            }
        }
    }
}
