/*
 * Routes a tapped offline push notification into a chat screen, from either an Intent or an ext
 * string. Both handleOfflinePush overloads branch on the IM SDK login state. When logged out, they
 * either raise a TUICore login event (host type 1) or report false. When logged in, they parse an
 * OfflineMessageBean, report true, clear notifications and open a chat through startChat. The
 * static offlineData field carries a pending ext string across the logged-out event.
 */
package com.tencent.qcloud.tim.tuiofflinepush.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushService;
import com.tencent.qcloud.tim.tuiofflinepush.utils.TUIOfflinePushLog;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;

import java.util.HashMap;
import java.util.Map;

public class TUIUtils {

    private static final String TAG = "TUIUtils";
    /**
     * Written only by the String overload when logged out under host type 1, so the ext survives
     * until the login event is handled; as a single static slot, a later push overwrites an
     * earlier one.
     */
    public static String offlineData;

    public static void startActivity(String activityName, Bundle param) {
        TUICore.startActivity(activityName, param);
    }

    /**
     * Builds the bundle first, then picks the screen: 2 opens the group chat, 1 opens the
     * one-to-one chat, and any other type opens nothing.
     */
    public static void startChat(String chatId, String name, int chatType) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", name);
        bundle.putInt("chatType", chatType);
        // 2: 群聊，1: 单聊
        if (chatType == 2) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        } else if (chatType == 1) {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }

    }


    /**
     * Version_code
     */
    public static int getCurrentVersionCode(Context context) {
        // Stays 0 when the package lookup throws, so callers get 0 instead of an exception.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getCurrentVersionCode exception= " + e);
        }
        return versionCode;
    }

    /**
     * 处理通过 Intent 传入的离线推送
     * @param intent
     * @param handleOfflinePushCallBack 处理离线推送结果回调
     */
    public static void handleOfflinePush(Intent intent, HandleOfflinePushCallBack handleOfflinePushCallBack) {
        Context context = TUIOfflinePushService.getAppContext();
        if(V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            // 1: rtcube 宿主应用
            if (TUIConfig.getTUIHostType() == 1) {
                //rtcube 主应用未登录，需要先发送通知登录 SDK
                TUIOfflinePushLog.e(TAG, "rtcube not logined");
                Map<String, Object> param = new HashMap<>();
                // The Intent travels in the event map so a listener can replay it after login; the
                // callback is not invoked on this path.
                param.put("offlinePushIntentData", intent);
                TUICore.notifyEvent("notifyRTCubeEventKey", "notifyRTCubeLoginSubKey", param);
            } else {
                //未登录，交由回调处理
                if (handleOfflinePushCallBack != null) {
                    handleOfflinePushCallBack.onHandleOfflinePush(false);
                }
            }
        } else {
            TUIOfflinePushLog.e(TAG, "rtcube getLoginStatus= " + V2TIMManager.getInstance().getLoginStatus());
            // A null bean ends the call silently: no callback, and notifications are left in
            // place.
            OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(intent);
            if (bean != null) {
                if (handleOfflinePushCallBack != null) {
                    // Reported before any navigation, so the caller sees true even when the
                    // empty-sender check below then returns without opening a chat.
                    handleOfflinePushCallBack.onHandleOfflinePush(true);
                }
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    // Clears every notification this app has posted, not only the tapped one.
                    notificationManager.cancelAll();
                }
                // 1: 跳转到聊天页面
                if (bean.action == 1) {
                    if (TextUtils.isEmpty(bean.sender)) {
                        return;
                    }
                    startChat(bean.sender, bean.nickname, bean.chatType);
                }
            }
        }
    }

    /**
     * 处理通过 ext 字符串传入的离线推送
     * @param ext
     * @param handleOfflinePushCallBack 处理离线推送结果回调
     */
    public static void handleOfflinePush(String ext, HandleOfflinePushCallBack handleOfflinePushCallBack) {
        Context context = TUIOfflinePushService.getAppContext();
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            TUIOfflinePushLog.e(TAG, "rtcube not V2TIM_STATUS_LOGOUT");
            // 1: rtcube 宿主应用
            if (TUIConfig.getTUIHostType() == 1) {
                //rtcube 主应用未登录，需要先发送通知登录 SDK
                TUIOfflinePushLog.e(TAG, "rtcube not TUI_HOST_TYPE_RTCUBE");
                // Unlike the Intent overload, the data is kept in the static field and the event
                // is sent with a null map.
                offlineData = ext;
                TUICore.notifyEvent("notifyRTCubeEventKey", "notifyRTCubeLoginSubKey", null);
            } else {
                //启动闪屏页面，并带上推送数据
                Intent intent = new Intent();
                // An implicit intent matched by its action and categories; FLAG_ACTIVITY_NEW_TASK
                // is required because an application context, not an activity, starts it.
                intent.setAction("com.weltero.splash");
                intent.addCategory("android.intent.category.LAUNCHER");
                intent.addCategory("android.intent.category.DEFAULT");
                if (!TextUtils.isEmpty(ext)) {
                    // The extra is set only for a non-empty ext, so the started screen sees no
                    // "ext" extra for a null or empty string.
                    intent.putExtra("ext", ext);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                if (handleOfflinePushCallBack != null) {
                    handleOfflinePushCallBack.onHandleOfflinePush(false);
                }
            }
        } else {
            TUIOfflinePushLog.e(TAG, "rtcube logining");
            // Unlike the Intent overload, the bean is built from the ext string itself; the steps
            // after a non-null result are the same.
            OfflineMessageBean bean = OfflineMessageDispatcher.getOfflineMessageBeanFromContainer(ext);
            if (bean != null) {
                if (handleOfflinePushCallBack != null) {
                    handleOfflinePushCallBack.onHandleOfflinePush(true);
                }
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.cancelAll();
                }
                // 1: 跳转到聊天页面
                if (bean.action == 1) {
                    if (TextUtils.isEmpty(bean.sender)) {
                        return;
                    }
                    startChat(bean.sender, bean.nickname, bean.chatType);
                }
            }
        }
    }

    public static TUILoginConfig getLoginConfig() {
        // Returns a freshly constructed config with no fields set, so callers get the class
        // defaults.
        TUILoginConfig config = new TUILoginConfig();

        return config;
    }
}
