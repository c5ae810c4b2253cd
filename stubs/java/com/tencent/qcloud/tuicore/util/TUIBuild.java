// A plain stand-in of the Tencent TUIKit (TUICore, TIMCommon, TUIChat, TUIConversation,
// TUIOfflinePush) members the app calls, written for this project: the IM service is not reached,
// so login answers success and the chat screens are not there.
package com.tencent.qcloud.tuicore.util;

import android.os.Build;

public class TUIBuild {

    private static boolean isBrand(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBrandHonor() {
        return isBrand("honor");
    }

    public static boolean isBrandHuawei() {
        return isBrand("huawei");
    }

    public static boolean isBrandOppo() {
        return isBrand("oppo", "realme", "oneplus");
    }

    public static boolean isBrandVivo() {
        return isBrand("vivo");
    }

    public static boolean isBrandXiaoMi() {
        return isBrand("xiaomi", "redmi");
    }
}
