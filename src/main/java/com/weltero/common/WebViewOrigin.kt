/*
 * Configures a WebView for in-app pages: scroll bars hidden, JavaScript, DOM storage and database
 * storage on, images loaded automatically, text at 110% and zoom controls off. The cache mode is
 * chosen once, at set-up, from the connectivity at that moment, so it does not follow later
 * network changes. A plain WebViewClient keeps navigation inside the view, and a WebChromeClient
 * supplies a bundled image as the video poster.
 */
package com.weltero.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tamsiree.rxkit.RxNetTool
import com.tamsiree.rxkit.RxTool
import com.weltero.network.utils.LogUtils

class WebViewOrigin {


    fun initWebSettings(context: Context, view: WebView) {
        view.isHorizontalScrollBarEnabled = false//水平不显示小方块
        view.isVerticalScrollBarEnabled = false //垂直不显示小方块
        val client = WebViewClient()
        val settings = view.settings
        settings.run {
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            cacheMode = if (RxNetTool.isConnected(RxTool.getContext())) {//根据网络判断
                WebSettings.LOAD_DEFAULT
            } else {
                WebSettings.LOAD_CACHE_ELSE_NETWORK  //无网络时的缓存模式
            }
            loadWithOverviewMode = true
            domStorageEnabled = true
            databaseEnabled = true
            setDisplayZoomControls(false)

            allowFileAccess = true

            javaScriptEnabled = true//允许JS执行
            textZoom = 110
            useWideViewPort = false
            builtInZoomControls = false
            displayZoomControls = false
            defaultTextEncodingName = "utf-8"
            blockNetworkImage = false//允许加载网络图片
            loadsImagesAutomatically = true
            // File access stays enabled, but on API 16 and up, pages loaded from file URLs may not
            // read other files or cross-origin content.
            if (Build.VERSION.SDK_INT >= 16) {
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
            }
        }
        view.webViewClient = client


        view.webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap? {
                try {
                    LogUtils.d("   加载视频默认图片")
                    return BitmapFactory.decodeResource(context.resources, R.mipmap.ic_chat_picture)
                } catch (e: Exception) {
                    LogUtils.e("默认图片加载失败")
                    // If decoding fails this returns null, which is also what the base class
                    // returns by default.
                    return null
                }

            }
        }


    }
}
