/*
 * Handles JPush callbacks. It sets the launcher badge when a notification arrives and clears it on
 * dismissal. It stores the registration token reported by command 10000 and forwards it to the
 * Tencent IM push service when IM is logged in. When a notification is opened, its JSON extras are
 * parsed into PushBean. An empty pushType marks a chat or system message, routed by type and only
 * while Const.mainLiveData has a value. Any other pushType picks a route and bundle for
 * RouteManager.goAct.
 */
package com.weltero.common.receiver

import android.content.Context
import android.os.Bundle
import android.util.Log
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.push.TIMPushCallback
import com.tencent.qcloud.tim.push.TIMPushManager
import com.tencent.qcloud.tuicore.util.TUIBuild
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.getImageUrl
import com.weltero.common.model.PushBean
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonUtils
import com.weltero.network.utils.LogUtils
import me.leolin.shortcutbadger.ShortcutBadger

class JpushReceive : JPushMessageReceiver() {
    override fun onNotifyMessageArrived(context: Context?, nmsg: NotificationMessage?) {
        super.onNotifyMessageArrived(context, nmsg)
        LogUtils.e("onNotifyMessageArrived:$nmsg")

        // The badge is set to 1 on every arrival; it is not incremented, so several unread
        // notifications still show 1.
        ShortcutBadger.applyCount(context, 1)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        // Only command 10000 is treated as the token report; any other command, or a null
        // cmdMessage, does nothing here.
        if (cmdMessage?.cmd == 10000) {
            // The !! throws if the extras or the "token" key are missing; this line is outside the
            // try below, so that exception leaves the callback.
            val token = cmdMessage.extra?.getString("token")!!

            // The token is kept both in memory and in MMKV under "pushToken", so it remains
            // readable after a restart.
            Const.deviceJPushToken = token

            MMkvHelper.put("pushToken", token)

            //判断 IM 是否登录并调用IM 设置接口设置token
            if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
                // Any exception while building the JSON or calling the push API is swallowed
                // without logging.
                try {
                    val json = JSONObject()
                    // The businessID is chosen by device brand, with Honor checked before Huawei;
                    // Xiaomi and every unmatched brand get the same ID.
                    if (TUIBuild.isBrandHonor()) {
                        json.put("businessID", 29445)
                    } else if (TUIBuild.isBrandHuawei()) {
                        json.put("businessID", 29310)
                    } else if (TUIBuild.isBrandOppo()) {
                        json.put("businessID", 29317)
                    } else if (TUIBuild.isBrandVivo()) {
                        json.put("businessID", 29319)
                    } else if (TUIBuild.isBrandXiaoMi()) {
                        json.put("businessID", 29307)
                    } else {
                        json.put("businessID", 29307)
                    }
                    json.put("token", token)
                    // The JSON string {businessID, token} goes through the experimental
                    // setPushToken call; its result is only logged.
                    TIMPushManager.getInstance().callExperimentalAPI("setPushToken", json.toString(), object : TIMPushCallback<Any>() {
                        override fun onError(errCode: Int, errMsg: String, data: Any?) {
                            LogUtils.e("onError:$errCode")
                        }

                        override fun onSuccess(data: Any?) {
                            LogUtils.e("onSuccess:")
                        }

                    })
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * All parsing and routing runs inside a try that catches Throwable, so malformed extras, a
     * missing field or a failed route only produce a log line.
     */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        super.onNotifyMessageOpened(context, message)
        LogUtils.e("onNotifyMessageOpened:" + message)
        val extraJson: String = message.notificationExtras
        val notificationTitle = message.notificationTitle
        val notificationContent = message.notificationContent

        Log.i("onNotifyMessageOpened", "str:$extraJson")
        try {
            // Gson returns null for empty extras, and the next line then throws a
            // NullPointerException, which the catch below logs.
            val pushBean = Gson().fromJson(extraJson, PushBean::class.java)
            Log.i("onNotifyMessageOpened", "${pushBean.type}__${pushBean.pushType}__${pushBean.userId}___${pushBean.deviceType}")
            // An empty pushType means a chat or message-center notification; the destination then
            // depends on type instead.
            if (pushBean.pushType.isNullOrEmpty()) {
                //聊天消息
                if (Const.mainLiveData.value == null) {
                    // Returns before any navigation, so notifications with an empty pushType open
                    // nothing while mainLiveData holds no value.
                    LogUtils.e("onNotifyMessageOpened mainLiveData is null!")
                    return
                }
                // A missing type shows the notification title in MessageDetailAct, while type "1"
                // passes the notification content instead.
                if (pushBean.type.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("content", notificationTitle)
                    RouteManager.goAct("/mine/com/weltero/health/act/MessageDetailAct", bundle)
                } else {
                    if (pushBean.type == "1") {
                        //系统审批消息推送
                        val bundle = Bundle()
                        bundle.putString("content", notificationContent)
                        RouteManager.goAct("/mine/com/weltero/health/act/MessageDetailAct", bundle)
                    } else if (pushBean.type == "2") {
                        //聊天消息
                        val myInfo = CommonUtils.getMyUserInfo()
                        if (myInfo != null) {
                            // The chat opens only when local user info exists; backslashes are
                            // stripped from avatarUrl before getImageUrl builds the chat image
                            // address, and the user's own id goes in as fromUserId.
                            val replace: String = pushBean.avatarUrl.replace("\\", "")
                            val bundle = Bundle()
                            bundle.putString("title", pushBean.name)
                            bundle.putString("toUserId", pushBean.toUserId)
                            bundle.putString("fromUserId", myInfo.id.toString())
                            bundle.putString("chatImage", replace.getImageUrl())
                            RouteManager.goAct("/base/com/weltero/base/act/ChatMsgAct", bundle)
                        }
                    } else {
                        // Any other type falls back to MessageDetailAct with the title, as for a
                        // missing type.
                        val bundle = Bundle()
                        bundle.putString("content", notificationTitle)
                        RouteManager.goAct("/mine/com/weltero/health/act/MessageDetailAct", bundle)
                    }
                }
            } else {
                // pushType "3", and any value not listed here, matches no screen, so nothing
                // opens.
                when (pushBean.pushType) {
                    "1", "2" -> {
                        //日报
                        onEventObject(context, UmengEventId.HealthReport, "动态管理")
                        val bundle = Bundle()
                        bundle.putString("id", pushBean?.userId)
                        bundle.putBoolean("isDemonstrate", false)
                        bundle.putInt("pageType", 0)
                        bundle.putString("titleName", "日报")
                        // The main screen is requested first and the report second; only the
                        // report receives the bundle.
                        RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
                        RouteManager.goAct("/health/com/weltero/health/act/HealthSkyHourReportAct", bundle)
                    }
                    "3" -> {
                    }
                    "4" -> {
                        //孕妈居家诊疗验证码
                        val bundle = Bundle()
                        // tumorOrder must be non-null; both its orderNo and its full JSON form are
                        // passed to the report screen.
                        bundle.putString("orderNo", pushBean.tumorOrder.orderNo)
                        bundle.putString("order", GsonUtils.toJson(pushBean.tumorOrder))

                        RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
                        RouteManager.goAct("/health/com/weltero/health/act/UserReportAct", bundle)

                    }
                    "5", "6" -> {
                        //沙龙、直播信息推送
                        val bundle = Bundle()
                        bundle.putString("content", notificationContent)
                        RouteManager.goAct("/mine/com/weltero/health/act/MessageDetailAct", bundle)
                    }
                    "7" -> {
                        //聊天消息-就诊提醒
                        val bundle = Bundle()
                        bundle.clear()
                        bundle.putString("type", "6")
                        // pushType 7 and 15 both open DataDetailMedicalAct with type "6" and the
                        // raw data string.
                        bundle.putString("data", pushBean.data)
                        RouteManager.goAct("/health/com/weltero/health/act/DataDetailMedicalAct", bundle)
                    }
                    "8" -> {
                        //聊天提问消息推送
                        val bid = pushBean.id
                        val bundle = Bundle()
                        bundle.clear()
                        bundle.putBoolean("isInform", true)
                        // The userId here is the current user's id rather than a push field; the
                        // push id is passed as bodyDiagnoseId.
                        bundle.putString("userId", CommonUtils.getMyUserId())
                        bundle.putString("bodyDiagnoseId", bid)
                        RouteManager.goAct("/health/com/weltero/health/act/BabyOutpatientReportTabAct", bundle)
                    }
                    "11" -> {
                        //闺女课程表推送
                        val bundle = Bundle()
                        bundle.putString("id", pushBean.id)
                        RouteManager.goAct("/mine/com/weltero/health/act/ProgeammeDetailAct", bundle)
                    }
                    "12" -> {
                        //家人信息推送
                        val bundle = Bundle()
                        RouteManager.goAct("/health/com/weltero/health/act/FamilyApplyRecordAct", bundle)
                    }
                    "13" -> {
                        //档案信息推送-B超记录
                        val bundle = Bundle()
                        // pushType 13 and 14 open the same archive screen and differ only in
                        // dataType: "15" for 13 and "14" for 14.
                        bundle.putString("dataType", "15")
                        bundle.putString("data", pushBean.data)
                        RouteManager.goAct("/health/com/weltero/health/act/ArchivesRecordParticularsAct", bundle)
                    }
                    "14" -> {
                        //档案信息推送-产检记录/孕检记录
                        val bundle = Bundle()
                        bundle.putString("dataType", "14")
                        bundle.putString("data", pushBean.data)
                        RouteManager.goAct("/health/com/weltero/health/act/ArchivesRecordParticularsAct", bundle)
                    }
                    "15" -> {
                        //档案信息推送-门诊信息
                        val bundle = Bundle()
                        bundle.putString("type", "6")
                        bundle.putString("data", pushBean.data)
                        RouteManager.goAct("/health/com/weltero/health/act/DataDetailMedicalAct", bundle)
                    }
                    "18" -> {
                        //充值会员
                        val bundle = Bundle()
                        bundle.putString("idCard", pushBean.idCard)
                        RouteManager.goAct("/health/com/weltero/health/act/RechargeAct", bundle)
                    }
                    "16" -> {
                        //游客推送
                        RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
                    }

                    "19" -> {
                        //评估结果
                        val bundle = Bundle()
                        bundle.clear()
                        bundle.putString("id", pushBean.answerId)
                        // toInt() throws NumberFormatException for a non-numeric userId; the catch
                        // logs it, and the screen does not open.
                        bundle.putInt("userId", pushBean.userId.toInt())
                        bundle.putBoolean("isUpdate", false)
                        RouteManager.goAct("/mine/com/weltero/health/act/HealthEvaluationAct", bundle)
                    }
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable means errors as well as exceptions end here, and the notification
            // opens nothing.
            LogUtils.e("onNotifyMessageOpened Exception:${e?.message};;${e.cause}")
        }
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageDismiss(context, message)
        // Dismissing any notification resets the badge to 0 through both JPush and ShortcutBadger,
        // even if other notifications remain.
        JPushInterface.setBadgeNumber(context, 0)
        ShortcutBadger.applyCount(context, 0)

    }

}
