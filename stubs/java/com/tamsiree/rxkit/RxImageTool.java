// Replacement of RxTool's RxKit RxImageTool (com.tamsiree.rxkit), written for this project: only the members the app calls.
package com.tamsiree.rxkit;

import android.content.res.Resources;

public final class RxImageTool {
    private RxImageTool() {
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
