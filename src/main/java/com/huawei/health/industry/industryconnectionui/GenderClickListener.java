/*
 * Click handler that shows the change screen's gender picker; genderPicker is read at click time,
 * so it must be set before the first click.
 */
package com.huawei.health.industry.industryconnectionui;

import android.view.View;

import com.huawei.health.industry.industryconnectionui.activity.ChangePersonalInfoActivity;

/**
 * 点击性别：选择性别
 */
public class GenderClickListener implements View.OnClickListener {
    public final ChangePersonalInfoActivity activity;

    public GenderClickListener(ChangePersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.genderPicker.show();
    }
}
