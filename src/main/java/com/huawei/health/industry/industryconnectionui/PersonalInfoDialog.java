/*
 * Builds, but does not show, the non-cancelable dialog that sums up personal info after
 * connecting. The message lists gender, date of birth, height and weight through DisplayUtil and
 * unit strings. Modify opens ChangePersonalInfoActivity with the info and the device. The positive
 * button sends the info through a PersonalInfoPresenter, and its send results reach the connect
 * screen's onConnectResult.
 */
package com.huawei.health.industry.industryconnectionui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.huawei.health.industry.industryconnectionui.activity.ChangePersonalInfoActivity;

/**
 * 连接后确认个人信息：确定则发送到设备，结果交给连接界面；修改则进入修改个人信息界面
 */
public class PersonalInfoDialog {
    public final ScanDevice unitedDevice;

    public final LinearLayout parentView;

    public final AlertDialog dialog;

    /**
     * Sending is offered only when all four items are known; otherwise the information has to be
     * changed first. The dialog cannot be dismissed without a choice.
     */
    public PersonalInfoDialog(Context context, ConnectEventListener listener, PersonalInfo personalInfo,
        ScanDevice unitedDevice, LinearLayout parentView) {
        this.unitedDevice = unitedDevice;
        this.parentView = parentView;
        // Each line fills the personal_info_item pattern with a label and its value; an unknown
        // gender shows an empty value, and an unparseable date shows its raw text.
        String summary = context.getString(R.string.personal_info_item, context.getString(R.string.gender),
            DisplayUtil.getGenderText(context, personalInfo.gender)) + "\n"
            + context.getString(R.string.personal_info_item, context.getString(R.string.date_of_birth),
            DisplayUtil.getDateOfBirthText(context, personalInfo.dateOfBirth)) + "\n"
            + context.getString(R.string.personal_info_item, context.getString(R.string.height),
            String.format(context.getString(R.string.centimeter), personalInfo.height)) + "\n"
            + context.getString(R.string.personal_info_item, context.getString(R.string.weight),
            String.format(context.getString(R.string.kilogram), personalInfo.weight));
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
            .setTitle(R.string.personal_info)
            .setMessage(summary)
            .setCancelable(false)
            .setNeutralButton(R.string.modify, (dialogInterface, which) -> {
                Intent intent = new Intent(context, ChangePersonalInfoActivity.class);
                intent.putExtra("personalInfo", personalInfo);
                // Uses the same extra keys AvailableDevicesAdapter uses when starting
                // ConnectActivity.
                intent.putExtra("unitDevice", unitedDevice);
                context.startActivity(intent);
            });
        // TextUtils.isEmpty counts null as empty, so a null field also hides the button.
        if (!TextUtils.isEmpty(personalInfo.gender) && !TextUtils.isEmpty(personalInfo.dateOfBirth)
            && !TextUtils.isEmpty(personalInfo.height) && !TextUtils.isEmpty(personalInfo.weight)) {
            builder.setPositiveButton(R.string.ensure, (dialogInterface, which) ->
                new PersonalInfoPresenter(unitedDevice, personalInfo, new PersonalInfoSelectListener() {
                    // Nothing is picked in this dialog, so selections are ignored and only the
                    // send states matter.
                    @Override
                    public void onInfoSelected(String type, String data) {
                    }

                    @Override
                    public void handleSendState(String states) {
                        listener.onConnectResult(states);
                    }
                }).sendPersonalInfo());
        }
        // Only created here; whoever holds dialog shows it.
        dialog = builder.create();
    }
}
