/*
 * Wraps the WeChat OpenSDK for login, sharing text, web pages, images and mini-program cards, and
 * for launching a mini program. Most methods first ask MyApp's shared api whether the WeChat
 * client is installed, show a toast and return if it is not, then build a media object, wrap it in
 * a WXMediaMessage, attach a thumbnail and send a SendMessageToWX.Req whose scene picks a chat
 * (WXSceneSession) or moments (WXSceneTimeline). Every thumbnail passes through bmpToByteArray,
 * which crops and compresses it to JPEG bytes. MyApp.instance and its api must be set before any
 * call, because both are dereferenced with !!.
 */
package com.weltero.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weltero.common.app.MyApp
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.utils.LogUtils
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class WxUtils{
    companion object{
        /**
         * Reads the install flag from the app-wide api; a null MyApp.instance or api throws here
         * rather than returning false.
         */
        private fun isInstall(): Boolean {
            return MyApp.instance!!.api!!.isWXAppInstalled
        }

        /**
         * Starts an OAuth login request; sendReq only dispatches it, its boolean result is
         * ignored, and the login result is not returned by this method.
         */
        fun signInWx() {
            if (!isInstall()) {
                CommonToastUtils.showToast("您的设备未安装微信客户端")
                return
            }
            val req = SendAuth.Req()
            // snsapi_userinfo asks for permission to read the user's profile, not just a silent
            // login.
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            MyApp.instance!!.api!!.sendReq(req)
        }

        /**
         * Sends plain text with a fixed description; the scene below targets a chat session.
         */
        fun shareCircle(text: String) {
            if (!isInstall()) {
                CommonToastUtils.showToast("您的设备未安装微信客户端")
                return
            }
            val textObj = WXTextObject()
            textObj.text = text
            val msg = WXMediaMessage()
            msg.mediaObject = textObj
            msg.description = "描述"
            val req = SendMessageToWX.Req()
            req.transaction = "text 文本"
            req.message = msg
            // WXSceneSession sends to a chat picker; the image and web-page variants use
            // WXSceneTimeline for moments.
            req.scene = SendMessageToWX.Req.WXSceneSession
            MyApp.instance!!.api!!.sendReq(req)
        }

        fun shareWebPage(
            title: String,
            subTitle: String,
            context: Context,
            url: String
        ) {
            //初始化一个WXWebpageObject对象
            val webpage = WXWebpageObject()
            //填写url
            webpage.webpageUrl = url

            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            val msg = WXMediaMessage(webpage)
            //填写标题，描述
            msg.title = title
            msg.description = subTitle
            // The thumbnail is always the bundled share logo, not anything from the page; scaling
            // to its own width and height keeps the size unchanged.
            val bmpLogo=BitmapFactory.decodeResource(context.resources,R.mipmap.ic_new_share_logo)
            var bmp = Bitmap.createScaledBitmap(bmpLogo,bmpLogo.width,bmpLogo.height,true);
            val desBuffer = ByteBuffer.allocate(bmp.getByteCount());
            bmp.copyPixelsToBuffer(desBuffer);
            desBuffer.array()
            // needRecycle is true, so bmp is recycled inside bmpToByteArray and must not be
            // touched afterwards; the !! on the next line throws if null comes back.
            val bs = bmpToByteArray(bmp,true)//压缩bmp大小
            LogUtils.d("微信分享缩略图大小：：${bs!!.size}")
            msg.thumbData = bs
            //构造一个Req
            val req = SendMessageToWX.Req()
            req.transaction = "webPage"
            req.message = msg
            //朋友圈--WXSceneTimeline， 聊天--WXSceneSession
            req.scene = SendMessageToWX.Req.WXSceneSession
            //调用api接口，发送数据到微信
            MyApp.instance!!.api!!.sendReq(req)
        }


        /**
         * Same steps as shareWebPage, differing only in the scene, which posts to moments.
         */
        fun shareWebPageForCircle(
            title: String,
            subTitle: String,
            context: Context,
            url: String
        ) {
            //初始化一个WXWebpageObject对象
            val webpage = WXWebpageObject()
            //填写url
            webpage.webpageUrl = url

            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            val msg = WXMediaMessage(webpage)
            //填写标题，描述
            msg.title = title
            msg.description = subTitle
            val bmpLogo=BitmapFactory.decodeResource(context.resources,R.mipmap.ic_new_share_logo)
            var bmp = Bitmap.createScaledBitmap(bmpLogo,bmpLogo.width,bmpLogo.height,true);
            val desBuffer = ByteBuffer.allocate(bmp.getByteCount());
            bmp.copyPixelsToBuffer(desBuffer);
            desBuffer.array()
            val bs = bmpToByteArray(bmp,true)//压缩bmp大小
            LogUtils.d("微信分享缩略图大小：：${bs!!.size}")
            msg.thumbData = bs
            //构造一个Req
            val req = SendMessageToWX.Req()
            req.transaction = "webPage"
            req.message = msg
            //朋友圈--WXSceneTimeline， 聊天--WXSceneSession
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            //调用api接口，发送数据到微信
            MyApp.instance!!.api!!.sendReq(req)
        }


        /**
         * 实现微信分享图片功能
         *
         * @param context 上下文对象
         * @param bitmap 要分享的图片
         */
        fun shareBitmap(context: Context, bitmap: Bitmap) {
            // The full image travels in WXImageObject, while the thumbnail comes from the ic_logo
            // resource.
            if (!isInstall()) {
                CommonToastUtils.showToast("您的设备未安装微信客户端")
                return
            }
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            //设置缩略图
            val logoBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_logo)
            val thumbBmp = Bitmap.createScaledBitmap(logoBitmap, logoBitmap.width, logoBitmap.height, true)

            val desBuffer = ByteBuffer.allocate(thumbBmp.getByteCount());
            thumbBmp.copyPixelsToBuffer(desBuffer);
            desBuffer.array()
            val bs = bmpToByteArray(thumbBmp,true)//压缩bmp大小
            LogUtils.d("微信分享缩略图大小：：${bs!!.size}")
            msg.thumbData = bs

            thumbBmp.recycle()

            val req = SendMessageToWX.Req()
            // Prefixing the current millis makes each request's transaction distinct, so a reply
            // can be matched to it.
            req.transaction = System.currentTimeMillis().toString() + "_img"
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            MyApp.instance!!.api!!.sendReq(req)
        }

        /**
         * Matches shareBitmap except that the thumbnail is cut from the shared bitmap itself, so
         * the preview shows the image.
         */
        fun shareBitmapTwo(context: Context, bitmap: Bitmap) {
            if (!isInstall()) {
                CommonToastUtils.showToast("您的设备未安装微信客户端")
                return
            }

            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            //设置缩略图
            val logoBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_logo)
            // With unchanged dimensions createScaledBitmap may hand back the caller's bitmap
            // itself, so after the recycles below the caller should treat bitmap as recycled.
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)

            val desBuffer = ByteBuffer.allocate(thumbBmp.getByteCount());
            thumbBmp.copyPixelsToBuffer(desBuffer);
            desBuffer.array()
            val bs = bmpToByteArray(thumbBmp,true)//压缩bmp大小
            LogUtils.d("微信分享缩略图大小：：${bs!!.size}")
            msg.thumbData = bs

            thumbBmp.recycle()

            val req = SendMessageToWX.Req()
            req.transaction = System.currentTimeMillis().toString() + "_img"
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            MyApp.instance!!.api!!.sendReq(req)
        }

        /**
         * Same as shareBitmap but posts to moments.
         */
        fun shareBitmapForCircle(context: Context, bitmap: Bitmap) {
            if (!isInstall()) {
                CommonToastUtils.showToast("您的设备未安装微信客户端")
                return
            }
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            //设置缩略图
            val logoBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_logo)
            val thumbBmp = Bitmap.createScaledBitmap(logoBitmap, logoBitmap.width, logoBitmap.height, true)

            val desBuffer = ByteBuffer.allocate(thumbBmp.getByteCount());
            thumbBmp.copyPixelsToBuffer(desBuffer);
            desBuffer.array()
            val bs = bmpToByteArray(thumbBmp,true)//压缩bmp大小
            LogUtils.d("微信分享缩略图大小：：${bs!!.size}")
            msg.thumbData = bs

            thumbBmp.recycle()

            val req = SendMessageToWX.Req()
            req.transaction = System.currentTimeMillis().toString() + "_img"
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            MyApp.instance!!.api!!.sendReq(req)
        }

        /**
         * Turns any bitmap into small JPEG thumbnail bytes: it takes the shorter side s, copies
         * the top-left s×s square into a new RGB_565 bitmap, optionally recycles the source,
         * compresses at quality 40 and recycles the intermediate. Example: a 300×200 source gives
         * s=200, so only the left 200×200 block is kept.
         */
        private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray? {

            //取宽高中较小的一边，裁成正方形
            val i = if(bmp.height > bmp.width) bmp.width else bmp.height
            val j = if(bmp.height > bmp.width) bmp.width else bmp.height
            //设置想要的大小
            val newBitmap: Bitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565)

            //然后将它画到缩略图上
            val canvas = Canvas(newBitmap)
            // Source and destination rectangles are equal, so pixels are copied 1:1 with no
            // scaling; anything past the square is dropped.
            canvas.drawBitmap(bmp, Rect(0, 0, i, j), Rect(0, 0, i, j), null)
            // Recycling happens after drawing; doing it earlier would draw from a freed bitmap.
            if (needRecycle) bmp.recycle()

            // 重新压缩图片大小
            val output = ByteArrayOutputStream()
            // Quality 40 trades visual detail for a smaller payload; RGB_565 also drops alpha, so
            // transparent areas come out as black.
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 40, output)
            newBitmap.recycle()
            val result = output.toByteArray()
            try {
                output.close()
                return result
            } catch (e: Exception) {
                //关闭流失败时返回 null
            }
            // Reached only when close throws; every caller applies !! to the result, so this would
            // surface as an exception at the call site.
            return null
        }


        /**
         * 分享小程序类型
         * @param webUrl  小程序路径
         * @param title  小程序消息描述
         * @param content 小程序消息title
         * @param bmp	小程序消息封面图片
         */
        fun shareMiniPro(
                context: Context,
                webUrl: String,//地址
                title:String,//标题
                content:String,
                bmp: Bitmap,//缩略图
        ) {
            // 检查微信客户端是否安装
            if (!isInstall()) {
                // Checked before any bitmap work so nothing is allocated or recycled when WeChat
                // is missing.
                CommonToastUtils.showToast("您的设备未安装微信客户端")
                return
            }
            //创建小程序消息WXMiniProgramObject
            val webPageObject = WXMiniProgramObject()
            webPageObject.webpageUrl = "https://api.example/mobile/"//要跳转到的网页

            //正式版：0，测试版：1，体验版：2
            //测试环境地址使用体验版
            webPageObject.miniprogramType =
             if (TextUtils.equals("https://api.example/mobile/", "http://203.0.113.20:8181/app/")||
                 TextUtils.equals("https://api.example/mobile/", "https://test-api.example/app/")) WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW else WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE

            //微信小程序原始ID
            webPageObject.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"

            // webUrl is the page path inside the mini program, not a web address.
            webPageObject.path = webUrl//小程序页面路径

            //创建WXMediaMessage 参数
            val msg = WXMediaMessage(webPageObject)
            // content becomes the card title and title becomes its description, the reverse of
            // what the parameter names suggest.
            msg.title = content//小程序消息title
            msg.description = title //小程序消息desc

            // Same-size scaling may return bmp itself, and the recycle inside bmpToByteArray then
            // frees the caller's bitmap, so callers must not reuse bmp.
            val bitmap = Bitmap.createScaledBitmap(bmp,bmp.width,bmp.height,true);
            val desBuffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(desBuffer);
            //小程序消息封面图片

            val bs = bmpToByteArray(bitmap,true)

            LogUtils.d("微信分享缩略图大小：：${bs!!.size}")
            msg.thumbData = bs

            //创建Req
            val req = SendMessageToWX.Req()
            // Gives "webpage" followed by the current millis, so repeated shares carry different
            // transaction ids.
            req.transaction = buildTransaction("webpage") //transaction字段用于唯一标识一个请求
            req.scene = SendMessageToWX.Req.WXSceneSession  //会话
            req.message = msg
            //发送消息到微信
            MyApp.instance!!.api!!.sendReq(req)
        }

        /**
         * A null type yields only the millis digits; otherwise the type is prefixed, e.g.
         * "webpage" plus the millis.
         */
        private fun buildTransaction(type: String?): String {
            return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
        }

        /**
         * Opens a mini program directly instead of sharing one; originalId selects the program and
         * path the page.
         */
        fun jumpToWeChatMiniProgram(context: Context, originalId: String?, path: String?) {
            if (!isInstall()) {
                CommonToastUtils.showToast("您的设备未安装微信客户端")
                return
            }
            // Creates and registers its own api instance with the app id, rather than reusing
            // MyApp's api that isInstall queries.
            val wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            wxApi.registerApp("YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = originalId // 填小程序原始id
            LogUtils.i("wxlog", "path:$path")
            // A null or empty path leaves req.path unset instead of sending an empty string.
            if (!TextUtils.isEmpty(path)) {
                req.path = path
            }
            // The launch type is fixed to release, so development and preview builds cannot be
            // opened through this method.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
            wxApi.sendReq(req)
        }
    }
}
