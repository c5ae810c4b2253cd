/*
 * Runs the toolbar's back action: it finds the Activity that hosts the toolbar and, on the UI
 * thread, hands it a back key press when it is a ConnectStateListener, or finishes it otherwise.
 */
package com.huawei.health.industry.industryconnectionui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;

import com.huawei.health.industry.industryconnectionui.commonui.HwIndustryToolbar;

/**
 * 工具栏返回：在界面线程上按返回键处理，连接流程中的界面按各自的按键处理取消或上报结果，其他界面直接关闭
 */
public class ToolbarTask implements Runnable {
    public final HwIndustryToolbar toolbar;

    public ToolbarTask(HwIndustryToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void run() {
        Context context = toolbar.getContext();
        // A view's context can be a ContextWrapper around the Activity, such as a themed one, so
        // wrappers are peeled off until an Activity or a non-wrapper context is reached.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // With no Activity behind the toolbar the task does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        activity.runOnUiThread(() -> {
            // Screens of the connection flow get a synthetic BACK key-down so their own back
            // handling decides whether to cancel or report, instead of being closed outright.
            if (activity instanceof ConnectStateListener) {
                ((ConnectStateListener) activity).onKeyDown(KeyEvent.KEYCODE_BACK,
                    new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else {
                activity.finish();
            }
        });
    }
}
