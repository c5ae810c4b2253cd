/*
 * Click handler on the no-network page that opens the system wireless settings screen.
 */
package com.huawei.health.industry.industryconnectionui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.huawei.health.industry.industryconnectionui.activity.ConnectActivity;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

/**
 * 无网时点击设置网络：打开系统网络设置
 */
public class SetInternetClickListener implements View.OnClickListener {
    public final ConnectActivity activity;

    public SetInternetClickListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When no activity handles ACTION_WIRELESS_SETTINGS, startActivity throws
        // ActivityNotFoundException; it is logged and the click does nothing more instead of
        // crashing the app.
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            LogUtil.error("SetInternetClickListener", "network settings not found");
        }
    }
}
