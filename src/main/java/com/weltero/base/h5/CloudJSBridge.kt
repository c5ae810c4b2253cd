/*
 * Serves as the JavaScript bridge for a web page hosted in a WebView activity. Page script calls
 * each annotated method with a string argument, which is parsed with Gson into a bean where
 * needed. Each method answers by routing to another screen through RouteManager, posting EventBus
 * events, finishing the host activity, or pushing JSON back through IJsBridge.sendDataToJS. The
 * context must be a BaseVmAct, and several methods also cast it to BaseTenCentWebViewActivity, so
 * any other host makes those casts throw.
 */
package com.weltero.base.h5

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.R
import com.weltero.base.act.BaseTenCentWebViewActivity
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.event.AddBabyFileEvent
import com.weltero.common.event.ContinuousGlucoseMonitorEvent
import com.weltero.common.event.HealthTestEvent
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.ChooseImgAndPDFBean
import com.weltero.network.model.CloudBean
import com.weltero.network.model.FilePDFBean
import com.weltero.network.model.HealthTestBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

open class CloudJSBridge(val context: Context, val listener: IJsBridge) {
    /**
     * The cast runs at construction, so a context that is not a BaseVmAct fails as soon as the
     * bridge is created.
     */
    var baseActivity: BaseVmAct<*>? = context as BaseVmAct<*>

    /**
    跳转问卷
     */
    @JavascriptInterface
    fun selfTesting(topicId: String) {
        // The userId comes from the host activity, not from storage, and the web page is finished
        // after the questionnaire route starts.
        val activity = context as BaseTenCentWebViewActivity
        val bundle = Bundle()
        bundle.putString("userId", activity.userId)
        bundle.putString("topicId", topicId)
        RouteManager.goAct("/health/com/weltero/health/act/HealthSelfInspectionDetailsAct", bundle)
        baseActivity?.finish()
    }

    /**
    H5 自检返回
     */
    @JavascriptInterface
    fun selfTestingBack(content: String) {
        baseActivity?.finish()
    }

    /**
    授权成功
     */
    @JavascriptInterface
    fun authorSuccessFunction(str: String) {
        baseActivity?.finish()
        // The event is posted right after finish() is requested, and finish() does not destroy the
        // activity at once.
        EventBus.getDefault().post(ContinuousGlucoseMonitorEvent())
    }

    /**
    宝宝问卷完成，首页进入时跳转人脸诊断
     */
    @JavascriptInterface
    fun babyQuestionFunction(str: String) {
        val activity = context as BaseTenCentWebViewActivity
        // Both events are always posted, but the face-diagnosis screen opens only when the host
        // activity was opened from the home page; diagnosePage is forwarded as babyFileType.
        EventBus.getDefault().post(AddBabyFileEvent())
        EventBus.getDefault().post(HealthTestEvent())
        if (activity.isHome) {
            val bundle = Bundle()
            bundle.putString("userId", activity.userId)
            bundle.putInt("babyFileType", activity.diagnosePage)
            RouteManager.goAct("/health/com/weltero/health/act/BabyFileFaceDiagnoseAct", bundle)
        }
        baseActivity?.finish()
    }

    /**
    健康界面 记录页面
     */
    @JavascriptInterface
    fun recordFunction(str: String) {
        // The argument must be JSON carrying btnType, which is sent on as a string under the key
        // "type".
        val btnType = GsonUtils.fromJson(str, HealthTestBean::class.java).btnType.toString()
        val bundle = Bundle()
        bundle.putString("type", btnType)
        RouteManager.goAct("/health/com/weltero/health/act/HealthTestAct", bundle)
    }

    /**
    健康界面 返回
     */
    @JavascriptInterface
    fun toBackFunction(str: String) {
        baseActivity?.finish()
    }

    /**
    客户云主页 返回
     */
    @JavascriptInterface
    fun backFunction(str: String) {
        baseActivity?.finish()
    }

    @JavascriptInterface
    fun getBaseInfoData(str: String?) {
        LogUtils.e("CloudJSBridge", "getBaseInfoData str")
        // A null argument produces no reply to the page.
        str?.let {
            var userId = MMkvHelper.getLong("user_id").toString()
            // A stored id of 0 is sent as an empty string. For example, 0 becomes "" and 12345
            // becomes "12345".
            userId = if (userId == "0") {
                ""
            } else {
                MMkvHelper.getLong("user_id").toString()
            }

            val jsonObject = JSONObject()
            jsonObject.put("statuHeight", WebUtils.getStatesBar())
            jsonObject.put("token", MMkvHelper.getString("Auth-Id"))
            jsonObject.put("dpi", WebUtils.getDensityDpi())
            jsonObject.put("userId", userId)
            jsonObject.put("isAPP", 1)
            LogUtils.e("CloudJSBridge", jsonObject.toString())
            // The reply does not come back as a return value. It is delivered separately by the
            // listener to the page-side name "sendBaseInfo".
            listener.sendDataToJS("sendBaseInfo", jsonObject.toString())
        }
    }

    @JavascriptInterface
    fun getIsFromApp(str: String?) {
        LogUtils.e("CloudJSBridge", "getIsFromApp str")
        str?.let {
            val jsonObject = JSONObject()
            jsonObject.put("isAPP", 1)
            listener.sendDataToJS("sendIsFrom ", jsonObject.toString())
        }
    }

    @JavascriptInterface
    fun watchRecharge(str: String?) {
    }

    @JavascriptInterface
    fun onBack(str: String?) {
        LogUtils.e("CloudJSBridge", "onBack str")
        baseActivity?.finish()
    }

    @JavascriptInterface
    fun gotoScienceDetail(str: String?) {
        // This method only logs; the page gets no response.
        LogUtils.e("CloudJSBridge", "gotoScienceDetail str")
    }

    @JavascriptInterface
    fun shareClick(str: String?) {
        LogUtils.e("shareClick", "str:$str")
        str?.let {
            val cloudBean = GsonUtils.fromJson(str, CloudBean::class.java)
            // The share thumbnail is decoded from a bundled mipmap resource.
            val imgUrl: Bitmap =
                BitmapFactory.decodeResource(context.resources, R.mipmap.ic_weixin_xiaochengxu_zice_fenxiang)
            // This builds a mini-program path carrying surveyId and the sharer's phone, and a null
            // phone becomes "". The !! requires stored user info, and the same lookup supplies the
            // sharer's name in the message.
            val url =
                "setting/pages/healthSelfTestH5/healthSelfTestH5?surveyId=" + cloudBean.surveyId + "&invitePhone=" + (CommonUtils.getMyUserInfo()!!.phone ?: "")
            WxUtils.shareMiniPro(
                baseActivity as Context,
                url,
                "健康自测",
                CommonUtils.getMyUserInfo()!!.name + "邀请您自测，快去测试吧",
                imgUrl
            )
        }
    }

    /**
     * 打开pdf
     */
    @JavascriptInterface
    fun openPDF(str: String?) {
        LogUtils.e("CloudJSBridge", "openPDF str")
        str?.let {
            val pdfBean = GsonUtils.fromJson(str, FilePDFBean::class.java)
            val bundle = Bundle()
            bundle.clear()
            bundle.putString("title", pdfBean.fileName)
            bundle.putString("url", pdfBean.fileUrl)
            RouteManager.goAct("/base/com/weltero/base/act/PdfPreviewAct", bundle)
        }
    }

    @JavascriptInterface
    fun onChooseImgAndFile(str: String?) {
        LogUtils.e("CloudJSBridge", "onChooseImgAndFile：$str")
        str?.let {
            val bean = GsonUtils.fromJson(str, ChooseImgAndPDFBean::class.java)
            (baseActivity as BaseTenCentWebViewActivity).functionNameStr = bean.callData
            if (checkStorageConnectPermissionNew(context)) {
                // accept equal to 1 opens the PDF picker, and any other value opens the image
                // picker; num is passed unchanged to either.
                if (bean.accept == 1) {
                    (baseActivity as BaseTenCentWebViewActivity).choosePdf(bean.num)
                } else {
                    (baseActivity as BaseTenCentWebViewActivity).chooseImage(bean.num)
                }
            } else {
                // The explanation dialog is built and shown on the UI thread. Its trailing lambda
                // requests the storage and camera permission list.
                baseActivity?.runOnUiThread {
                val setting = FactorySettingDialog(context, "选择图片需要访问图片、存储、相机权限。") {
                    baseActivity?.runOnUiThread {
                        requestSomePermission(
                            baseActivity as FragmentActivity,
                            getStorageOrCameraPermissionList()
                        ) {
                            // If permission is refused, nothing is picked and the page is not
                            // notified.
                            if (it) {
                                if (bean.accept == 1) {
                                    (baseActivity as BaseTenCentWebViewActivity).choosePdf(bean.num)
                                } else {
                                    (baseActivity as BaseTenCentWebViewActivity).chooseImage(bean.num)
                                }
                            }
                        }
                    }
                }
                setting.show()
                }
            }
        }
    }


}
