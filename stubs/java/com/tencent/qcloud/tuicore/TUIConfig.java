// A plain stand-in of the Tencent TUIKit (TUICore, TIMCommon, TUIChat, TUIConversation,
// TUIOfflinePush) members the app calls, written for this project: the IM service is not reached,
// so login answers success and the chat screens are not there.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIConfig {

    private static final int TUI_HOST_TYPE_IMAPP = 0;

    static Context appContext;

    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return appContext;
    }

    public static int getTUIHostType() {
        return TUI_HOST_TYPE_IMAPP;
    }
}
