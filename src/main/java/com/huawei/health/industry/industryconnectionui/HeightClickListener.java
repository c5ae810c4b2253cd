/*
 * Click handler that opens the change screen's number picker for height, starting at its current
 * heightValue.
 */
package com.huawei.health.industry.industryconnectionui;

import android.view.View;

import com.huawei.health.industry.industryconnectionui.activity.ChangePersonalInfoActivity;

/**
 * 点击身高：选择身高，50到250厘米
 */
public class HeightClickListener implements View.OnClickListener {
    public final ChangePersonalInfoActivity activity;

    public HeightClickListener(ChangePersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no height or a non-number, the picker starts at (50 + 250) / 2 = 150; 300 would be
        // clamped to 250.
        activity.dialogPickerOne.show("height", R.string.height, 50, 250, activity.heightValue);
    }
}
