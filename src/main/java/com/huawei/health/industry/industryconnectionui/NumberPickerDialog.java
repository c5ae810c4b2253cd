package com.huawei.health.industry.industryconnectionui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

/**
 * 数值选择（身高、体重）：选中的数值交给界面
 */
public class NumberPickerDialog {
    public final Context context;

    public final PersonalInfoSelectListener listener;

    public NumberPickerDialog(Context context, PersonalInfoSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Shows values from min to max, starting at the current value or, when there is none, at the
     * middle of the range. OK hands on the value under the given type (height or weight).
     */
    public void show(String type, int titleId, int min, int max, String current) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        int value;
        try {
            value = Integer.parseInt(current);
        } catch (NumberFormatException e) {
            value = (min + max) / 2;
        }
        picker.setValue(Math.max(min, Math.min(max, value)));
        new AlertDialog.Builder(context)
            .setTitle(titleId)
            .setView(picker)
            .setPositiveButton(android.R.string.ok,
                (dialog, which) -> listener.onInfoSelected(type, String.valueOf(picker.getValue())))
            .setNegativeButton(android.R.string.cancel, null)
            .show();
    }
}
