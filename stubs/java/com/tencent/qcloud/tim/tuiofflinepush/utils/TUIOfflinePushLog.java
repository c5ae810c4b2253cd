// A plain stand-in of the Tencent TUIKit (TUICore, TIMCommon, TUIChat, TUIConversation,
// TUIOfflinePush) members the app calls, written for this project: the IM service is not reached,
// so login answers success and the chat screens are not there.
package com.tencent.qcloud.tim.tuiofflinepush.utils;

import android.util.Log;

public class TUIOfflinePushLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
