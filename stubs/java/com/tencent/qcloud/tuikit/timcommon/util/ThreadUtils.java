// A plain stand-in of the Tencent TUIKit (TUICore, TIMCommon, TUIChat, TUIConversation,
// TUIOfflinePush) members the app calls, written for this project: the IM service is not reached,
// so login answers success and the chat screens are not there.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
