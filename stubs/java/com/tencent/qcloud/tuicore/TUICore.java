// A plain stand-in of the Tencent TUIKit (TUICore, TIMCommon, TUIChat, TUIConversation,
// TUIOfflinePush) members the app calls, written for this project: the IM service is not reached,
// so login answers success and the chat screens are not there.
package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public class TUICore {

    private static final String TAG = "TUICore";

    public static void startActivity(String activityName, Bundle param) {
        Log.w(TAG, "no chat screen here: " + activityName);
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        Log.i(TAG, "event " + key + "/" + subKey);
    }
}
