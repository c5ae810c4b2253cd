// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * The zero-line colour and width are fixed here at gray and 1, unlike the library, where both can
 * be set.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mDrawZeroLine;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;

    public YAxis() { this(AxisDependency.LEFT); }

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
        mYOffset = 0f;
    }

    /** Fixes the range and the number of labels in one call. */
    public void setLabelCountAndMaxMinValue(int count, boolean force, float min, float max) {
        setLabelCount(count, force);
        setAxisMinimum(min);
        setAxisMaximum(max);
    }

    /** As above, with the range kept within lowest..highest. */
    public void setLabelCountAndMaxMinValue(int count, boolean force, float min, float max, float lowest, float highest) {
        setLabelCountAndMaxMinValue(count, force, Math.max(min, lowest), Math.min(max, highest));
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        // A flat range here is spaced from max(1, |dataMax|): all values 50 give 5 above and below
        // at 10%. The library instead widens a flat range by 1 each way.
        if (range == 0f) range = Math.max(1f, Math.abs(dataMax));
        mSpaceMin = range / 100f * mSpacePercentBottom;
        mSpaceMax = range / 100f * mSpacePercentTop;
        super.calculate(dataMin, dataMax);
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
    public YAxisLabelPosition getPosition() { return mPosition; }
    public void setPosition(YAxisLabelPosition position) { mPosition = position; }
    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }
    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }
    public int getZeroLineColor() { return Color.GRAY; }
    public float getZeroLineWidth() { return 1f; }
    public void setSpaceTop(float percent) { mSpacePercentTop = percent; }
    public void setSpaceBottom(float percent) { mSpacePercentBottom = percent; }
}
