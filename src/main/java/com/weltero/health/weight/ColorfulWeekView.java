package com.weltero.health.weight;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * Week-row version of the colourful month view. There is only one row, so there is no y argument
 * and circles are centred at mItemHeight / 2.
 */
public class ColorfulWeekView extends WeekView {

    //辐射半径
    private int mRadius;

    public ColorfulWeekView(Context context) {
        super(context);
    }


    @Override
    protected void onPreviewHook() {
        // Same rule as the month view. A 90 x 60 cell gives 60 / 5 * 2 = 24.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    /**
     * 特殊绘制操作
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否是标记的日期
     * @return true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);

        return true;
    }

    /**
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * 绘制日历文本
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        int cx = x + mItemWidth / 2;

        //选中效果
        if (isSelected) {
            // Unlike the month view, a selected current day keeps the current-day paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, calendar.isCurrentDay() ?
                     mCurDayTextPaint :
                     mSelectTextPaint
            );
        }

        // 有标记事件
        else if (hasScheme) {

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint
            );
        }
        // 普通情况
        else {

            // There is no range or intercept check here. Every unselected day other than today
            // uses the current-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint
            );
        }
    }
}
