// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/** One spoke per entry index, starting at the top; the web marks the y axis' label values. */
public class RadarChart extends Chart<RadarData> {
    private final YAxis mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;
    private float mRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChart(Context context) { super(context); }
    public RadarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public RadarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    private int spokes() {
        int count = 0;
        for (IRadarDataSet set : mData.getDataSets()) count = Math.max(count, set.getEntryCount());
        return count;
    }

    @Override
    protected void prepare() {
        mYAxis.setSpaceTop(0f);
        mYAxis.setSpaceBottom(0f);
        boolean empty = mData.getEntryCount() == 0;
        mYAxis.calculate(empty ? 0f : Math.min(0f, mData.getYMin()), empty ? 1f : mData.getYMax());
        mYAxis.computeAxisValues();
        mXAxis.mEntries = new float[spokes()];
        for (int i = 0; i < mXAxis.mEntries.length; i++) mXAxis.mEntries[i] = i;
        mXAxis.mEntryCount = mXAxis.mEntries.length;
        float labelRoom = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? ComponentBase.dp(mXAxis.getTextSize()) * 2f : 0f;
        mRadius = Math.max(0f, Math.min(getWidth(), getHeight() - legendHeight()) / 2f - labelRoom - ComponentBase.dp(10f));
    }

    /** The pixel point at the given spoke and value. */
    private float[] point(int index, float value) {
        // Spokes always start at the top and never turn in this stub, unlike MPAndroidChart, whose
        // radar chart follows a settable rotation angle and rotates by drag.
        double angle = Math.toRadians(270f + index * 360f / Math.max(1, spokes()));
        float r = mYAxis.mAxisRange == 0f ? 0f : (value - mYAxis.mAxisMinimum) / mYAxis.mAxisRange * mRadius;
        return new float[]{getWidth() / 2f + (float) Math.cos(angle) * r, (getHeight() - legendHeight()) / 2f + (float) Math.sin(angle) * r};
    }

    @Override
    protected void drawChart(Canvas c) {
        int spokes = spokes();
        mPaint.setStyle(Paint.Style.STROKE);
        float[] center = point(0, mYAxis.mAxisMinimum);
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(ComponentBase.dp(mWebLineWidth));
        for (int i = 0; i < spokes; i++) {
            float[] end = point(i, mYAxis.mAxisMaximum);
            c.drawLine(center[0], center[1], end[0], end[1], mPaint);
        }
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(ComponentBase.dp(mInnerWebLineWidth));
        for (float value : mYAxis.mEntries) {
            c.drawPath(polygon(spokes, null, value), mPaint);
        }
        for (IRadarDataSet set : mData.getDataSets()) {
            RadarDataSet s = (RadarDataSet) set;
            if (!s.isVisible() || s.getEntryCount() == 0) continue;
            Path path = polygon(s.getEntryCount(), s, 0f);
            if (s.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(s.getFillColor());
                mPaint.setAlpha(s.getFillAlpha());
                c.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(s.getColor());
            mPaint.setStrokeWidth(ComponentBase.dp(s.getLineWidth()));
            c.drawPath(path, mPaint);
            if (!s.isDrawValuesEnabled()) continue;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(s.getValueTextColor());
            mPaint.setTextSize(ComponentBase.dp(s.getValueTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < s.getEntryCount(); i++) {
                Entry e = s.getEntryForIndex(i);
                float[] p = point(i, e.getY());
                String text = s.getValueFormatter() != null ? s.getValueFormatter().getFormattedValue(e.getY(), e, 0, mViewPortHandler) : String.valueOf(e.getY());
                c.drawText(text, p[0], p[1] - ComponentBase.dp(5f), mPaint);
            }
        }
        drawAxisLabels(c, spokes);
    }

    /** The closed path through the set's values, or through one value on every spoke. */
    private Path polygon(int count, RadarDataSet set, float value) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float[] p = point(i, set == null ? value : set.getEntryForIndex(i).getY());
            if (i == 0) path.moveTo(p[0], p[1]);
            else path.lineTo(p[0], p[1]);
        }
        path.close();
        return path;
    }

    private void drawAxisLabels(Canvas c, int spokes) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(ComponentBase.dp(mXAxis.getTextSize()));
            float beyond = mYAxis.mAxisMaximum + mYAxis.mAxisRange * 0.15f;
            for (int i = 0; i < spokes; i++) {
                float[] p = point(i, beyond);
                c.drawText(mXAxis.getFormattedLabel(i), p[0], p[1] - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
            }
        }
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            mPaint.setColor(mYAxis.getTextColor());
            mPaint.setTextSize(ComponentBase.dp(mYAxis.getTextSize()));
            for (int i = 0; i < mYAxis.mEntries.length; i++) {
                float[] p = point(0, mYAxis.mEntries[i]);
                c.drawText(mYAxis.getFormattedLabel(i), p[0] + ComponentBase.dp(10f), p[1], mPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float cx = getWidth() / 2f, cy = (getHeight() - legendHeight()) / 2f;
        int spokes = spokes();
        if (spokes == 0 || Math.hypot(x - cx, y - cy) > mRadius * 1.2f) return null;
        float angle = ((float) Math.toDegrees(Math.atan2(y - cy, x - cx)) - 270f + 720f + 180f / spokes) % 360f;
        int index = (int) (angle / (360f / spokes)) % spokes;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IRadarDataSet set = mData.getDataSetByIndex(s);
            if (index < set.getEntryCount() && set.isHighlightEnabled()) return new Highlight(index, set.getEntryForIndex(index).getY(), s);
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        return point((int) h.getX(), e.getY());
    }

    public YAxis getYAxis() { return mYAxis; }
    public void setWebLineWidth(float width) { mWebLineWidth = width; }
    /**
     * This gives the width as it was set, in dp, and the stub converts it only when drawing;
     * MPAndroidChart converts to pixels in the setter, so its getter gives pixels.
     */
    public float getWebLineWidth() { return mWebLineWidth; }
    public void setWebLineWidthInner(float width) { mInnerWebLineWidth = width; }
    public float getWebLineWidthInner() { return mInnerWebLineWidth; }
    public void setWebColor(int color) { mWebColor = color; }
    public int getWebColor() { return mWebColor; }
    public void setWebColorInner(int color) { mWebColorInner = color; }
    public int getWebColorInner() { return mWebColorInner; }
    public void setWebAlpha(int alpha) { mWebAlpha = alpha; }
    public int getWebAlpha() { return mWebAlpha; }
}
