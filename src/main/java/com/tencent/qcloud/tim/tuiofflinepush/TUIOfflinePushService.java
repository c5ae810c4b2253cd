/*
 * Returns the application context held by TUIConfig, unchanged, for offline push code.
 */
package com.tencent.qcloud.tim.tuiofflinepush;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;

public class TUIOfflinePushService {

    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }
}
