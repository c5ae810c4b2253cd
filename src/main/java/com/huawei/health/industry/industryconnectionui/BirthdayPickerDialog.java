/*
 * Date dialog for the date of birth that opens on the stored date and hands the picked one to a
 * PersonalInfoSelectListener under the type dateOfBirth.
 */
package com.huawei.health.industry.industryconnectionui;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 出生日期选择：选中后以 yyyyMMdd 交给界面
 */
public class BirthdayPickerDialog extends DatePickerDialog {
    public static final int DEFAULT_YEAR = 1990;

    /**
     * Opens on the given yyyyMMdd date, or on 1 January 1990 when there is none. Dates after
     * today cannot be picked.
     */
    public BirthdayPickerDialog(Context context, PersonalInfoSelectListener listener, String dateOfBirth) {
        // DatePicker months start at 0, so month + 1 is written: picking 5 January 1990 sends
        // 19900105, and Locale.ENGLISH keeps the digits ASCII.
        super(context, (view, year, month, dayOfMonth) -> listener.onInfoSelected("dateOfBirth",
            String.format(Locale.ENGLISH, "%04d%02d%02d", year, month + 1, dayOfMonth)),
            DEFAULT_YEAR, Calendar.JANUARY, 1);
        SimpleDateFormat format = new SimpleDateFormat(DisplayUtil.DATE_OF_BIRTH_PATTERN, Locale.ENGLISH);
        try {
            Calendar calendar = Calendar.getInstance();
            // Parsing is lenient, so 19901301 becomes 1 January 1991; null or unparseable text
            // falls to the catch.
            calendar.setTime(format.parse(dateOfBirth));
            updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException | NullPointerException e) {
            updateDate(DEFAULT_YEAR, Calendar.JANUARY, 1);
        }
        getDatePicker().setMaxDate(System.currentTimeMillis());
    }
}
