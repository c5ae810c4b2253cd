/*
 * Cancel handler on the connect failure page: cancels the attempt, then closes the connect screen.
 */
package com.huawei.health.industry.industryconnectionui;

import android.view.View;

import com.huawei.health.industry.industryconnectionui.activity.ConnectActivity;

/**
 * 连接失败页点击取消：取消连接并关闭连接界面
 */
public class CancelClickListener implements View.OnClickListener {
    public final ConnectActivity activity;

    public CancelClickListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Cancelling first marks the attempt cancelled before the screen goes.
        activity.presenter.cancelConnect();
        activity.finish();
    }
}
