/*
 * Shows the questionnaire linked to one order, either as a web page or as an empty view, and lets
 * the user delete it. initData decodes the order JSON passed under "order" and sets up the
 * WebView. It then picks the view state from questionnaireStatus, and after that uses the order
 * status to decide whether the delete button stays visible. Tapping delete asks the view model to
 * delete by order number, and when deleteOb emits, observer switches to the empty state.
 */
package com.weltero.health.fragment

import android.app.Activity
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
import com.blankj.utilcode.util.GsonUtils
import com.tamsiree.rxkit.RxNetTool
import com.tamsiree.rxkit.RxTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.LogUtils
import com.weltero.health.DownloadFile
import com.weltero.health.databinding.FragQuestionBinding
import com.weltero.health.vm.PayCancerVm
import com.weltero.network.model.CancerGoodsBean

class QuestionIdFrag : BaseVmFrag<PayCancerVm>() {
    val binding by lazy { FragQuestionBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.llDelete.setOnClickListener {
            // Taps are ignored when there is no order or it has no order number.
            if (order?.orderNo != null) {
                mViewModel.deleteQuestion(order?.orderNo!!)
            }
        }
    }

    var result: MutableList<String> = java.util.ArrayList()
    var order: CancerGoodsBean? = null
    var status: Int? = null


    override fun initData() {
        super.initData()
        val string = arguments?.getString("order")
        if (string != null) {
            // Without the argument, order stays null, both when blocks below take their null
            // branch, and the views keep their layout defaults.
            order = GsonUtils.fromJson(string, CancerGoodsBean::class.java)
        }
        initWebSettings()
        when (order?.questionnaireStatus) {
            null -> {}
            1 -> {
                // showData(false) hides llDelete, but the next lines show it again. The
                // order-status check below then decides its final visibility.
                showData(false)
                binding.wvContent.visibility = View.GONE
                binding.llDelete.visibility = View.VISIBLE
                binding.viewNone.rlRoot.visibility = View.VISIBLE
            }
            else -> {
                showData(true)
                // With no questionnaireId the WebView is left visible but loads nothing.
                order?.questionnaireId?.let {
                    binding.wvContent.loadUrl("https://service.example/app/hmApi/h5CheckAiQuestionnaire/$it")
                }
            }
        }
        // This runs after the questionnaire check, so it overrides llDelete: status 5 shows it,
        // any other non-null status hides it, and null keeps the earlier state.
        when (order?.status) {
            null -> {}
            5 -> {
                binding.llDelete.visibility = View.VISIBLE
            }
            else -> {
                binding.llDelete.visibility = View.GONE
            }
        }
    }

    private fun initWebSettings() {
        binding.wvContent.isHorizontalScrollBarEnabled = false
        binding.wvContent.isVerticalScrollBarEnabled = false
        val client = MyClient()
        val webSetting = binding.wvContent.getSettings()
        binding.wvContent.isHorizontalScrollBarEnabled = false
        binding.wvContent.isVerticalScrollBarEnabled = false
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // When the device is online, pages load normally; when it is offline, cached copies are
        // used first, even if stale.
        webSetting.setCacheMode(if (RxNetTool.isConnected(RxTool.getContext()))
            WebSettings.LOAD_DEFAULT
        else
            WebSettings.LOAD_CACHE_ELSE_NETWORK)
        webSetting.loadWithOverviewMode = true
        webSetting.domStorageEnabled = true
        webSetting.databaseEnabled = true
        webSetting.setAppCacheEnabled(true)
        webSetting.allowFileAccess = false
        webSetting.javaScriptEnabled = true
        // Text is drawn at 110 percent of its default size.
        webSetting.textZoom = 110
        webSetting.useWideViewPort = false
        binding.wvContent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSetting.builtInZoomControls = false
        webSetting.displayZoomControls = false
        webSetting.defaultTextEncodingName = "utf-8"
        webSetting.blockNetworkImage = false
        webSetting.loadsImagesAutomatically = true //加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSetting.allowFileAccessFromFileURLs = false
            webSetting.allowUniversalAccessFromFileURLs = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        binding.wvContent.getSettings().setDomStorageEnabled(true)
        binding.wvContent.setWebViewClient(client)
        if (Build.VERSION.SDK_INT >= 21) {
            binding.wvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        }
        //视频默认图
        binding.wvContent.setWebChromeClient(object : WebChromeClient() {
            // Supplies the placeholder image shown before a video plays; it returns null if
            // decoding the resource throws.
            override fun getDefaultVideoPoster(): Bitmap? {
                var bmp: Bitmap? = null
                try {
                    LogUtils.d("WebView---------加载视频默认图片")
                    bmp = BitmapFactory.decodeResource(binding.wvContent.context.getResources(), com.weltero.common.R.mipmap.ic_chat_picture)
                } catch (e: java.lang.Exception) {
                    LogUtils.e("WebView---------默认图片加载失败")
                }
                return bmp
            }
        })
    }

    inner class MyClient : WebViewClient() {
        /**
         * Every link the page opens loads in this same WebView, and returning true tells the
         * WebView the app has handled the navigation.
         */
        override fun shouldOverrideUrlLoading(webView: WebView?, s: String): Boolean {
            webView?.loadUrl(s)
            return true
        }
    }


    /**
     * This is a member function, so an existing instance is needed to call it; a null order leaves
     * the bundle empty, and initData then keeps order null.
     */
    fun newInstance(data: CancerGoodsBean?): QuestionIdFrag {
        val frag = QuestionIdFrag()
        val bundle = Bundle()
        data?.let { bundle.putString("order", GsonUtils.toJson(it)) }
        frag.arguments = bundle
        return frag
    }


    /**
     * Built on first access from the host context cast to an Activity.
     */
    val uploadManager: DownloadFile by lazy {
        DownloadFile(context as Activity)
    }

    override fun setViewModel(): PayCancerVm {
        return PayCancerVm()
    }

    override fun observer() {
        // After a successful delete, the web page and delete button are hidden and the empty view
        // is shown.
        mViewModel.deleteOb.observe(this) {
            showData(false)
        }
    }

    private var filePath: String? = null


    /**
     * Switches the three views together: true shows the page and the delete button and hides the
     * empty view, and false does the reverse.
     */
    fun showData(isShow: Boolean) {
        if (isShow) {
            binding.wvContent.visibility = View.VISIBLE
            binding.llDelete.visibility = View.VISIBLE
            binding.viewNone.rlRoot.visibility = View.GONE
        } else {
            binding.wvContent.visibility = View.GONE
            binding.llDelete.visibility = View.GONE
            binding.viewNone.rlRoot.visibility = View.VISIBLE
        }
    }

}
