// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The entries of one series with their style; the min/max are kept for the chart's axes. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private int mValueTextColor = Color.BLACK;
    /**
     * The default is 9 here, kept as given; the library starts at 17 and converts set sizes from
     * dp to pixels.
     */
    private float mValueTextSize = 9f;
    private boolean mDrawValues = true;
    private boolean mVisible = true;
    private boolean mHighlightEnabled = true;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private IValueFormatter mValueFormatter;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private float mXMin, mXMax, mYMin, mYMax;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (T e : mValues) {
            if (e == null) continue;
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            float[] range = yRange(e);
            if (Float.isNaN(range[0]) || Float.isNaN(range[1])) continue;
            mYMin = Math.min(mYMin, range[0]);
            mYMax = Math.max(mYMax, range[1]);
        }
    }

    /** The lowest and highest y value the entry covers. */
    protected float[] yRange(T e) {
        return new float[]{e.getY(), e.getY()};
    }

    public void notifyDataSetChanged() { calcMinMax(); }

    @Override
    public float getXMin() { return mXMin; }

    @Override
    public float getXMax() { return mXMax; }

    @Override
    public float getYMin() { return mYMin; }

    @Override
    public float getYMax() { return mYMax; }

    @Override
    public int getEntryCount() { return mValues.size(); }

    @Override
    public T getEntryForIndex(int index) { return mValues.get(index); }

    @Override
    public List<T> getValues() { return mValues; }

    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<>() : values;
        calcMinMax();
    }

    public List<T> getEntries() { return mValues; }
    public void setEntries(List<T> values) { setValues(values); }

    public void clear() {
        mValues.clear();
        calcMinMax();
    }

    @Override
    public String getLabel() { return mLabel; }
    public void setLabel(String label) { mLabel = label; }

    @Override
    public int getColor() { return mColors.get(0); }

    @Override
    public int getColor(int index) { return mColors.get(index % mColors.size()); }

    @Override
    public List<Integer> getColors() { return mColors; }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) { mColors = new ArrayList<>(colors); }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int c : colors) mColors.add(c);
    }

    @Override
    public boolean isVisible() { return mVisible; }
    public void setVisible(boolean visible) { mVisible = visible; }

    @Override
    public boolean isDrawValuesEnabled() { return mDrawValues; }

    @Override
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    /**
     * Ignores its argument here; the library stores whether entry icons are drawn.
     */
    public void setDrawIcons(boolean enabled) {
    }

    /**
     * Gives null until a formatter is set; the library hands back its default value formatter in
     * that case.
     */
    @Override
    public IValueFormatter getValueFormatter() { return mValueFormatter; }

    @Override
    public void setValueFormatter(IValueFormatter formatter) { mValueFormatter = formatter; }

    @Override
    public int getValueTextColor() { return mValueTextColor; }

    @Override
    public void setValueTextColor(int color) { mValueTextColor = color; }

    @Override
    public float getValueTextSize() { return mValueTextSize; }

    @Override
    public void setValueTextSize(float size) { mValueTextSize = size; }

    @Override
    public boolean isHighlightEnabled() { return mHighlightEnabled; }

    @Override
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    public int getHighLightColor() { return mHighLightColor; }
    public void setHighLightColor(int color) { mHighLightColor = color; }

    @Override
    public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }
}
