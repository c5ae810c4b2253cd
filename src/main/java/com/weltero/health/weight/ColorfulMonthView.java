/*
 * Draws each day cell of a month calendar page. Selected days and days with a scheme get a filled
 * circle, and every day gets its number in a paint chosen from the day's state. onPreviewHook
 * sizes the shared circle radius before cells are drawn, and both circle methods use that radius,
 * centred in the cell.
 */
package com.weltero.health.weight;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class ColorfulMonthView extends MonthView {

    /**
     * 辐射半径
     */
    private int mRadius;

    public ColorfulMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division comes first, so the radius is rounded down at each step. For cells of
        // 100 by 93, 93 / 5 = 18, and times 2 gives 36.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);

        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        int cX = x + mItemWidth / 2;
        float baselineY = y + mTextBaseLine;

        boolean isInRange = isInRange(calendar);
        // A day counts as enabled when onCalendarIntercept does not claim it.
        boolean isEnable = !onCalendarIntercept(calendar);

        //如果是选中状态
        if (isSelected) {

            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY, mSelectTextPaint);

        }

        //如果有记录
        else if (hasScheme) {

            // Today always uses the current-day paint. Other scheme days get the scheme paint only
            // when they are in this month, inside the allowed range and enabled; otherwise they
            // get the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() &&
                                    isInRange &&
                                    isEnable ?
                                    mSchemeTextPaint : mOtherMonthTextPaint);
        } else {

            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() &&
                                    isInRange &&
                                    isEnable ?
                                    mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
