/*
 * Single-choice dialog of the localized male and female labels. Tapping one hands that label to
 * the listener under gender and closes the dialog; cancel closes it with no change.
 */
package com.huawei.health.industry.industryconnectionui;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 性别选择：选中项的显示文字交给界面
 */
public class GenderPickerDialog {
    public final AlertDialog dialog;

    /**
     * The shown gender text, if it is one of the labels, is checked first.
     */
    public GenderPickerDialog(Context context, PersonalInfoSelectListener listener, String genderText) {
        String[] genders = {context.getString(R.string.male), context.getString(R.string.female)};
        // Text that equals neither label, such as an empty one, gives -1, so nothing is checked.
        int checkedItem = genders[0].equals(genderText) ? 0 : genders[1].equals(genderText) ? 1 : -1;
        dialog = new AlertDialog.Builder(context)
            .setTitle(R.string.gender)
            .setSingleChoiceItems(genders, checkedItem, (dialogInterface, which) -> {
                listener.onInfoSelected("gender", genders[which]);
                dialogInterface.dismiss();
            })
            .setNegativeButton(android.R.string.cancel, null)
            .create();
    }

    public void show() {
        dialog.show();
    }
}
