/*
 * Sets up a CustomWebView for showing pages inside the app. It picks the cache mode from network
 * connectivity at the moment of the call, turns on JavaScript, DOM storage and the database, and
 * fixes text zoom and layout. File URLs lose cross-origin access where the API allows, and
 * MyClient is installed so that followed links load in the same view.
 */
package com.weltero.shopping.weight

import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tamsiree.rxkit.RxNetTool
import com.tamsiree.rxkit.RxTool
import com.weltero.base.act.CustomWebView

object WebSetUtil {
    /**
     * Each URL is loaded again in the same WebView, and returning true tells WebView the load has
     * been handled here, so the URL is not passed elsewhere.
     */
    class MyClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            view?.loadUrl(url)
            return true
        }
    }
    fun initWebSettings(webview: CustomWebView) {
        webview.isHorizontalScrollBarEnabled = false //水平不显示
        webview.isVerticalScrollBarEnabled = false //垂直不显示
        // The client is created here but is only attached at the very end of setup.
        val webViewClient: WebViewClient = MyClient()
        webview.isHorizontalScrollBarEnabled = false //水平不显示
        webview.isVerticalScrollBarEnabled = false //垂直不显示
        val webSetting: WebSettings = webview.settings

        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH)

        //设置缓存 没网在加载本地 有网刷新缓存
        val isNetAvailable = RxNetTool.isConnected(RxTool.getContext())
        // Connectivity is checked only once, at setup: online uses normal cache-control rules,
        // offline serves cached copies even when they are stale. The mode is not updated if
        // connectivity changes afterwards.
        if (isNetAvailable) {
            webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            webSetting.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        webSetting.loadWithOverviewMode = true

        //是否开启了本地DOM存储api
        webSetting.domStorageEnabled = true
        //是否开启数据库
        webSetting.databaseEnabled = true
        // 缓存模式如下：
        // LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        // LOAD_DEFAULT: 根据cache-control决定是否从网络上取数据。
        // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        //设置可以访问文件
        webSetting.allowFileAccess = true
        //设置支持JavaScript
        webSetting.javaScriptEnabled = true
        // Text is scaled to 110 percent of its normal size on top of the 14-point default font
        // size.
        webSetting.textZoom = 110
        webSetting.setDefaultFontSize(14)
        webSetting.useWideViewPort =true // 关键点

        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webSetting.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.NORMAL;
        webSetting.builtInZoomControls = false  //缩放。默认false
        webSetting.displayZoomControls= false   //缩放按钮不显示。仅当builtInZoomControls(缩放)开启时有效。默认false
        webSetting.defaultTextEncodingName ="utf-8" // 设置文本编码
        webSetting.blockNetworkImage =false              //不阻止加载网络图片
        webSetting.loadsImagesAutomatically =true   //自动加载图像


        // Pages loaded from file URLs may not read other file or web origins, even though plain
        // file access stays enabled above.
        if (Build.VERSION.SDK_INT >= 16) {
            webSetting.allowFileAccessFromFileURLs =false
            webSetting.allowUniversalAccessFromFileURLs =false
        }


        // From Lollipop on, pages served over https may load some http content, following
        // WebView's compatibility rules.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.x http和https混合内容按兼容模式显示
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }


        webview.webViewClient = webViewClient
    }
}
