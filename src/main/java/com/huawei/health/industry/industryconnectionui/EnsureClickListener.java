/*
 * On OK, writes the four values chosen on the change screen into the screen's own PersonalInfo
 * object, then asks its presenter to send the info.
 */
package com.huawei.health.industry.industryconnectionui;

import android.view.View;

import com.huawei.health.industry.industryconnectionui.activity.ChangePersonalInfoActivity;

/**
 * 点击确定：保存所选信息并发送到设备
 */
public class EnsureClickListener implements View.OnClickListener {
    public final ChangePersonalInfoActivity activity;

    public EnsureClickListener(ChangePersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PersonalInfo personalInfo = activity.personalInfo;
        // Values are copied as chosen, with no check that any of them is filled in.
        personalInfo.gender = activity.genderValue;
        personalInfo.dateOfBirth = activity.dataOfBirthValue;
        personalInfo.height = activity.heightValue;
        personalInfo.weight = activity.weightValue;
        activity.presenter.sendPersonalInfo();
    }
}
