/*
 * Click handler that shows the change screen's date picker; datePicker is read at click time, so
 * it must be set before the first click.
 */
package com.huawei.health.industry.industryconnectionui;

import android.view.View;

import com.huawei.health.industry.industryconnectionui.activity.ChangePersonalInfoActivity;

/**
 * 点击出生日期：选择出生日期
 */
public class BirthdayClickListener implements View.OnClickListener {
    public final ChangePersonalInfoActivity activity;

    public BirthdayClickListener(ChangePersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.datePicker.show();
    }
}
