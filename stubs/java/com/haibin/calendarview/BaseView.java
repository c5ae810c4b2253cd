// Replacement of the CalendarView library by haibin (com.haibin.calendarview), written for this project: only the members the app calls.
// The shared part of MonthView and WeekView: cell geometry, paints, day taps.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /**
     * These colours and the 14sp text size are fixed in this stub, whereas the library takes them
     * from the CalendarView's layout attributes.
     */
    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected final Paint mCurDayTextPaint = textPaint(0xFF25C8D0);
    protected final Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected final Paint mSchemeTextPaint = textPaint(0xFFFFFFFF);
    protected final Paint mSelectedPaint = fillPaint(0xFF25C8D0);
    protected final Paint mSchemePaint = fillPaint(0xFFFF7C7C);
    CalendarView calendarView;
    final List<Calendar> items = new ArrayList<>();

    public BaseView(Context context) {
        super(context);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    protected void onPreviewHook() {
    }

    /**
     * The range is fixed at the years 1900 to 2099 in this stub, unlike the library, which checks
     * against the range set on the CalendarView.
     */
    protected boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= 1900 && calendar.getYear() <= 2099;
    }

    protected boolean onCalendarIntercept(Calendar calendar) {
        return calendarView != null && calendarView.intercepts(calendar);
    }

    int rows() {
        return Math.max(1, items.size() / 7);
    }

    /** Draws one cell through the subclass's hooks. */
    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / rows();
        mTextBaseLine = mItemHeight / 2f - (mCurMonthTextPaint.descent() + mCurMonthTextPaint.ascent()) / 2;
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            Calendar scheme = calendarView == null ? null : calendarView.schemes.get(day.toString());
            if (scheme != null && scheme.getSchemeColor() != 0) mSchemePaint.setColor(scheme.getSchemeColor());
            boolean selected = calendarView != null && day.equals(calendarView.selected);
            drawCell(canvas, day, (i % 7) * mItemWidth, (i / 7) * mItemHeight, scheme != null, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (rows() * 48 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0 && calendarView != null) {
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            if (index >= 0 && index < items.size()) calendarView.onDayClick(items.get(index));
        }
        return true;
    }
}
