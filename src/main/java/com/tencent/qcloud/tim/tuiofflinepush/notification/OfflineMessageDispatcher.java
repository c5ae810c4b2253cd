/*
 * Turns an offline push Intent into an OfflineMessageBean. The "ext" string extra is parsed with
 * Gson as OfflinePushExtInfo. The action, chat type, sender and nickname from its businessInfo are
 * then copied into a new bean. Each failure returns null: no intent, empty text, malformed JSON,
 * or JSON without businessInfo.
 */
package com.tencent.qcloud.tim.tuiofflinepush.notification;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.tuiofflinepush.utils.TUIOfflinePushLog;
import com.tencent.qcloud.tuicore.push.OfflinePushExtInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;

/**
 * Reads the chat target of an offline push from its "ext" JSON, the same payload the main screen
 * reads as OfflinePushExtInfo.
 */
public class OfflineMessageDispatcher {

    private static final String TAG = "OfflineMessageDispatcher";

    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        return intent == null ? null : getOfflineMessageBeanFromContainer(intent.getStringExtra("ext"));
    }

    public static OfflineMessageBean getOfflineMessageBeanFromContainer(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        OfflinePushExtInfo info;
        try {
            info = new Gson().fromJson(ext, OfflinePushExtInfo.class);
        } catch (RuntimeException e) {
            TUIOfflinePushLog.e(TAG, "parse ext failed: " + e);
            return null;
        }
        if (info == null || info.businessInfo == null) {
            return null;
        }
        OfflineMessageBean bean = new OfflineMessageBean();
        bean.action = info.businessInfo.action;
        bean.chatType = info.businessInfo.chatType;
        bean.sender = info.businessInfo.sender;
        bean.nickname = info.businessInfo.nickname;
        return bean;
    }
}
