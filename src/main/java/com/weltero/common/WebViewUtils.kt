/*
 * Configures a Tencent smtt SDK WebView for showing web pages: it hides scrollbars, picks a cache
 * mode from current connectivity, enables JavaScript, DOM storage, database and app cache, and
 * fixes text zoom and encoding. It also installs a plain WebViewClient and a WebChromeClient that
 * supplies a local video poster. No state is kept, and the cache mode reflects connectivity only
 * at the moment initWebSettings runs; later network changes do not update it.
 */
package com.weltero.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import com.tamsiree.rxkit.RxNetTool
import com.tamsiree.rxkit.RxTool
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebViewUtils {

    /**
     * The context argument is used only to decode the poster bitmap, while the connectivity check
     * uses RxTool's global context instead.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebSettings(context: Context, view: WebView) {
        view.setHorizontalScrollBarEnabled(false); //水平不显示
        view.setVerticalScrollBarEnabled(false); //垂直不显示
        val webViewClient = WebViewClient()
        val webSettings = view.getSettings()
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Online, LOAD_DEFAULT lets Cache-Control headers decide; offline, LOAD_CACHE_ELSE_NETWORK
        // serves any cached copy, even a stale one, before trying the network.
        if (RxNetTool.isConnected(RxTool.getContext())) {
            //根据cache-control决定是否从网络上取数据。
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网，则优先从本地缓存获取
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //缓存模式如下：
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据
        webSettings.setLoadWithOverviewMode(true);
        // These let pages that keep data in localStorage or Web SQL work inside the view.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        //设置是否启用应用程序缓存API
        webSettings.setAppCacheEnabled(true); //开启H5(APPCache)缓存功能
        //可以读取文件缓存(manifest生效)
        webSettings.setAllowFileAccess(true);

// 设置Javascript脚本的执行能力。必须是这样，否者是不能够激活Javascript方法的。
        webSettings.setJavaScriptEnabled(true);
        //设置文字大小（百分比）
        webSettings.setTextZoom(110);
        //设置是否支持H5网页的宽屏显示
        webSettings.setUseWideViewPort(false);
        //设置是否启用页面内置的缩放控件
        webSettings.setBuiltInZoomControls(false);
        //隐藏原生缩放按钮
        webSettings.setDisplayZoomControls(false);
        //设置网页默认编码格式为utf-8（处理中文乱码）
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置是否阻止网络图像，它们从网络下载
        webSettings.setBlockNetworkImage(false)
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false) //是否允许通过file url加载的Javascript读取本地文件，默认值 false
            webSettings.setAllowUniversalAccessFromFileURLs(false) //是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        }

        view.webViewClient = webViewClient
        // This only overrides the poster image shown before an HTML5 video starts playing.
        view.webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap {
                // If decoding throws, the SDK's default poster is returned instead; the two log
                // lines mark each attempt and each failure.
                return try {
                    Log.e("全网搜索", "   加载视频默认图片")
                    BitmapFactory.decodeResource(
                        context.getResources(),
                        R.mipmap.ic_chat_picture
                    ) //加载替换的默认图片文件（这里用一张本地图片作为替换图）
                } catch (exception: java.lang.Exception) {
                    Log.e("全网搜索", "  失败")
                    super.getDefaultVideoPoster()
                }
            }
        }
    }
}
