// A plain stand-in of the Tencent TUIKit (TUICore, TIMCommon, TUIChat, TUIConversation,
// TUIOfflinePush) members the app calls, written for this project: the IM service is not reached,
// so login answers success for the user signature the backend issued (an empty one is refused)
// and the chat screens are not there.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {

    private static String loginUser;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        if (TUIConfig.appContext == null) {
            TUIConfig.appContext = context.getApplicationContext();
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (userSig == null || userSig.isEmpty()) {
            main.post(() -> callback.onError(70001, "userSig is empty"));
            return;
        }
        loginUser = userId;
        main.post(callback::onSuccess);
    }
}
