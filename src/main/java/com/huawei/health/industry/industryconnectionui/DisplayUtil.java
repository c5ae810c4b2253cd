package com.huawei.health.industry.industryconnectionui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 显示工具类
 */
public class DisplayUtil {
    public static final String DATE_OF_BIRTH_PATTERN = "yyyyMMdd";

    /**
     * Hint dialogs sit at the bottom of the screen, full width, on a clear background.
     */
    public static void setWindowStyle(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static int dpToPx(Context context, BigDecimal dp) {
        BigDecimal density = new BigDecimal(Float.toString(context.getResources().getDisplayMetrics().density));
        return dp.multiply(density).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * The stored yyyyMMdd date in the phone's long date form; text that is no such date is shown
     * as it is.
     */
    public static String getDateOfBirthText(Context context, String dateOfBirth) {
        try {
            Date date = new SimpleDateFormat(DATE_OF_BIRTH_PATTERN, Locale.ENGLISH).parse(dateOfBirth);
            return DateFormat.getLongDateFormat(context).format(date);
        } catch (ParseException | NullPointerException e) {
            return dateOfBirth;
        }
    }

    /**
     * The label of a stored gender (male/female), or "" for any other value.
     */
    public static String getGenderText(Context context, String gender) {
        if (TextUtils.equals(gender, "male")) {
            return context.getString(R.string.male);
        }
        if (TextUtils.equals(gender, "female")) {
            return context.getString(R.string.female);
        }
        return "";
    }
}
