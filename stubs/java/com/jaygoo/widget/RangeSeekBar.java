// Replacement of the RangeSeekBar library (com.jaygoo.widget), written for this project: only the members the app calls.
// A track from 0 to 100 with a thumb at the progress; dragging moves it while the bar is enabled.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    /**
     * The range is fixed at 0 to 100 here, while the library takes its range from rsb_min and
     * rsb_max or from setRange.
     */
    private static final float MIN = 0f;
    private static final float MAX = 100f;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Attributes reach only View. The library's rsb_ styling attributes are not read, so the
     * colors set below are always used.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFD7D7D7);
        progressPaint.setColor(0xFF25C8D0);
        thumbPaint.setColor(0xFF25C8D0);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(MIN, Math.min(MAX, progress));
        invalidate();
    }

    private float radius() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (radius() * 2.5f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float y = getHeight() / 2f;
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        float x = left + (right - left) * (progress - MIN) / (MAX - MIN);
        trackPaint.setStrokeWidth(r / 2);
        progressPaint.setStrokeWidth(r / 2);
        canvas.drawLine(left, y, right, y, trackPaint);
        canvas.drawLine(left, y, x, y, progressPaint);
        canvas.drawCircle(x, y, r, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float r = radius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        if (right > left) setProgress(MIN + (event.getX() - left) / (right - left) * (MAX - MIN));
        return true;
    }
}
