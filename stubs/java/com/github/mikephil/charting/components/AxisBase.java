// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/** Range, label positions and the style of lines and labels of one axis. */
public abstract class AxisBase extends ComponentBase {
    protected IAxisValueFormatter mAxisValueFormatter;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    private DashPathEffect mGridDashPathEffect;
    private DashPathEffect mAxisLineDashPathEffect;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private boolean mCenterAxisLabels;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected float mSpaceMin;
    protected float mSpaceMax;
    private final List<LimitLine> mLimitLines = new ArrayList<>();

    /** Computed by calculate(): the shown range and the label values. */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    public float mAxisRange = 0f;
    public float[] mEntries = new float[0];
    public int mEntryCount;
    private int mDecimals;

    /** Sets the shown range from the data's extent, unless a minimum/maximum was given. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - mSpaceMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + mSpaceMax;
        if (Math.abs(max - min) == 0f) {
            max += 1f;
            min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    /** Label values: labelCount evenly spread when forced, else round steps of at least the granularity. */
    public void computeAxisValues() {
        float min = mAxisMinimum, max = mAxisMaximum;
        int labelCount = mLabelCount;
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mEntries = new float[0];
            mEntryCount = 0;
            return;
        }
        double interval = roundToSignificant(range / labelCount);
        if (mGranularityEnabled && interval < mGranularity) interval = mGranularity;
        double magnitude = Math.pow(10, (int) Math.floor(Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) interval = Math.floor(10 * magnitude);
        List<Float> values = new ArrayList<>();
        if (mForceLabels) {
            interval = range / Math.max(1, labelCount - 1);
            for (int i = 0; i < labelCount; i++) values.add((float) (min + i * interval));
        } else {
            double first = interval == 0 ? 0 : Math.ceil(min / interval) * interval;
            if (mCenterAxisLabels) first -= interval;
            double last = interval == 0 ? 0 : Math.floor(max / interval) * interval;
            if (interval != 0) {
                // Labels stop at 1000 in this stub, a cap MPAndroidChart does not have.
                for (double f = first; f <= last + interval * 1e-6 && values.size() < 1000; f += interval) {
                    values.add((float) (f == 0.0 ? 0.0 : f));
                }
            }
        }
        mEntryCount = values.size();
        mEntries = new float[mEntryCount];
        for (int i = 0; i < mEntryCount; i++) {
            mEntries[i] = values.get(i) + (mCenterAxisLabels && !mForceLabels ? (float) interval / 2f : 0f);
        }
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    private static double roundToSignificant(double number) {
        if (number == 0 || Double.isNaN(number) || Double.isInfinite(number)) return 0;
        double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(Math.abs(number))));
        return Math.round(number * magnitude) / magnitude;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) return "";
        return getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    /** The longest label, for measuring the space the axis needs. */
    public String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < mEntries.length; i++) {
            String text = getFormattedLabel(i);
            if (text != null && text.length() > longest.length()) longest = text;
        }
        return longest;
    }

    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            // The default pattern has no grouping separators, so 12345 shows as "12345", unlike
            // MPAndroidChart's default axis formatter, which groups digits as "12,345".
            StringBuilder pattern = new StringBuilder("0");
            for (int i = 0; i < mDecimals; i++) pattern.append(i == 0 ? ".0" : "0");
            DecimalFormat format = new DecimalFormat(pattern.toString());
            return (value, axis) -> format.format(value);
        }
        return mAxisValueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) { mAxisValueFormatter = formatter; }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public int getLabelCount() { return mLabelCount; }
    public float getGranularity() { return mGranularity; }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getAxisMinimum() { return mAxisMinimum; }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public float getAxisMaximum() { return mAxisMaximum; }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public float getGridLineWidth() { return mGridLineWidth; }
    public DashPathEffect getGridDashedLine() { return mGridDashPathEffect; }
    public void setGridDashedLine(DashPathEffect effect) { mGridDashPathEffect = effect; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public float getAxisLineWidth() { return mAxisLineWidth; }
    public DashPathEffect getAxisLineDashedLine() { return mAxisLineDashPathEffect; }
    public void setAxisLineDashedLine(DashPathEffect effect) { mAxisLineDashPathEffect = effect; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public boolean isCenterAxisLabels() { return mCenterAxisLabels; }
    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }
    public void addLimitLine(LimitLine line) { mLimitLines.add(line); }
    public List<LimitLine> getLimitLines() { return mLimitLines; }
}
