// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/** Slices from rotationAngle clockwise, with a hole, a centre text and labels; drag rotates when enabled. */
public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mUsePercentValues;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleAlpha = 100;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize = 12f;
    private float mTouchAngle;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void prepare() {
        PieDataSet set = (PieDataSet) mData.getDataSet();
        float shift = ComponentBase.dp(set.getSelectionShift()) + ComponentBase.dp(10f);
        float width = getWidth(), height = getHeight() - legendHeight();
        float radius = Math.max(0f, Math.min(width, height) / 2f - shift);
        mCircleBox.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius);
    }

    private float sliceAngle(int index) {
        float sum = mData.getYValueSum();
        return sum == 0f ? 0f : mData.getDataSet().getEntryForIndex(index).getY() / sum * 360f;
    }

    private float startAngle(int index) {
        float angle = mRotationAngle;
        for (int i = 0; i < index; i++) angle += sliceAngle(i);
        return angle;
    }

    @Override
    protected void drawChart(Canvas c) {
        PieDataSet set = (PieDataSet) mData.getDataSet();
        float radius = mCircleBox.width() / 2f, cx = mCircleBox.centerX(), cy = mCircleBox.centerY();
        float space = set.getSliceSpace() > 0 && set.getEntryCount() > 1 ? (float) Math.toDegrees(ComponentBase.dp(set.getSliceSpace()) / Math.max(1f, radius)) : 0f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sliceAngle(i);
            if (sweep <= 0f) continue;
            RectF box = new RectF(mCircleBox);
            if (isHighlighted(i)) {
                double mid = Math.toRadians(startAngle(i) + sweep / 2f);
                float shift = ComponentBase.dp(set.getSelectionShift());
                box.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
            }
            mPaint.setColor(set.getColor(i));
            c.drawArc(box, startAngle(i) + space / 2f, Math.max(0.1f, sweep - space), true, mPaint);
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            // The translucent ring takes the hole colour in this stub, while MPAndroidChart paints
            // it with its own transparent-circle colour, white by default.
            mPaint.setAlpha(mTransparentCircleAlpha);
            c.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
            c.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }
        drawLabels(c, set, radius, cx, cy);
        if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            mPaint.setColor(mCenterTextColor);
            mPaint.setTextSize(ComponentBase.dp(mCenterTextSize));
            mPaint.setTextAlign(Paint.Align.CENTER);
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mPaint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f - (mPaint.ascent() + mPaint.descent()) / 2f;
            for (String line : lines) {
                c.drawText(line, cx, y, mPaint);
                y += lineHeight;
            }
        }
    }

    private void drawLabels(Canvas c, PieDataSet set, float radius, float cx, float cy) {
        float labelRadius = mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.6f;
        DecimalFormat format = new DecimalFormat("0.0");
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            double mid = Math.toRadians(startAngle(i) + sliceAngle(i) / 2f);
            float x = cx + (float) Math.cos(mid) * labelRadius, y = cy + (float) Math.sin(mid) * labelRadius;
            boolean label = mDrawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty();
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? e.getY() / mData.getYValueSum() * 100f : e.getY();
                String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler)
                        : format.format(value) + (mUsePercentValues ? " %" : "");
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(ComponentBase.dp(set.getValueTextSize()));
                c.drawText(text, x, label ? y : y - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
                y -= mPaint.ascent();
            }
            if (label) {
                mPaint.setColor(mEntryLabelColor);
                mPaint.setTextSize(ComponentBase.dp(mEntryLabelTextSize));
                c.drawText(e.getLabel(), x, y, mPaint);
            }
        }
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight h : mIndicesToHighlight) if ((int) h.getX() == index) return true;
        return false;
    }

    /** The angle of a point around the centre, measured like the slices (clockwise from 3 o'clock). */
    private float angleOf(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - mCircleBox.centerY(), x - mCircleBox.centerX()));
        return (angle + 360f) % 360f;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (Math.hypot(x - mCircleBox.centerX(), y - mCircleBox.centerY()) > mCircleBox.width() / 2f) return null;
        float angle = ((angleOf(x, y) - mRotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < mData.getDataSet().getEntryCount(); i++) {
            start += sliceAngle(i);
            if (angle < start) return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getY(), 0);
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        int index = (int) h.getX();
        double mid = Math.toRadians(startAngle(index) + sliceAngle(index) / 2f);
        float r = mCircleBox.width() / 2f * (mDrawHole ? (1f + mHoleRadiusPercent / 100f) / 2f : 0.6f);
        return new float[]{mCircleBox.centerX() + (float) Math.cos(mid) * r, mCircleBox.centerY() + (float) Math.sin(mid) * r};
    }

    @Override
    protected boolean isDragEnabled() {
        return mRotationEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pie turns only while the finger moves here, with no fling that keeps it turning,
        // unlike MPAndroidChart, whose drag deceleration is on by default.
        if (mRotationEnabled && mData != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float angle = angleOf(event.getX(), event.getY());
            mRotationAngle = (mRotationAngle + angle - mTouchAngle + 360f) % 360f;
            mTouchAngle = angle;
            invalidate();
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchAngle = angleOf(event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }

    public float getRotationAngle() { return mRotationAngle; }
    /**
     * A negative angle stays negative here (-90 gives -90), while MPAndroidChart normalizes it
     * into 0 to 360 (-90 gives 270).
     */
    public void setRotationAngle(float angle) { mRotationAngle = angle % 360f; }
    public boolean isRotationEnabled() { return mRotationEnabled; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public void setEntryLabelColor(int color) { mEntryLabelColor = color; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }
    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public void setCenterTextColor(int color) { mCenterTextColor = color; }
    public void setCenterTextSize(float size) { mCenterTextSize = size; }
}
