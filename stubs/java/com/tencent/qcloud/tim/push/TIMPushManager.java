// A plain stand-in of the Tencent TIMPush client, written for this project: the push service is
// not reached, so each call reports an error, which the app only logs.
package com.tencent.qcloud.tim.push;

import android.os.Handler;
import android.os.Looper;

public class TIMPushManager {

    private static final int ERR_SERVICE_UNAVAILABLE = -1;
    private static final TIMPushManager INSTANCE = new TIMPushManager();

    public static TIMPushManager getInstance() {
        return INSTANCE;
    }

    public void callExperimentalAPI(String api, Object param, TIMPushCallback<Object> callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onError(ERR_SERVICE_UNAVAILABLE, "push service unavailable: " + api, null));
    }
}
