/*
 * Click handler for the weight item: opens the activity's second picker dialog under key "weight"
 * with range 10 to 250, starting at the current weight value.
 */
package com.huawei.health.industry.industryconnectionui;

import android.view.View;

import com.huawei.health.industry.industryconnectionui.activity.ChangePersonalInfoActivity;

/**
 * 点击体重：选择体重，10到250公斤
 */
public class WeightClickListener implements View.OnClickListener {
    public final ChangePersonalInfoActivity activity;

    public WeightClickListener(ChangePersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialogPickerTwo.show("weight", R.string.weight, 10, 250, activity.weightValue);
    }
}
