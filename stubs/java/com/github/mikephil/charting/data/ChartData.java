// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets of one chart and their common x/y extent. */
public class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    protected float mXMin, mXMax, mYMin, mYMax;
    protected float mLeftYMin, mLeftYMax, mRightYMin, mRightYMax;

    public ChartData() { mDataSets = new ArrayList<>(); }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        calcMinMax();
    }

    @SuppressWarnings("unchecked")
    public ChartData(List<? extends T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : (List<T>) dataSets;
        calcMinMax();
    }

    public void calcMinMax() {
        mXMin = mYMin = mLeftYMin = mRightYMin = Float.MAX_VALUE;
        mXMax = mYMax = mLeftYMax = mRightYMax = -Float.MAX_VALUE;
        for (T set : getAllDataSets()) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            if (set.getYMin() > set.getYMax()) continue;
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftYMin = Math.min(mLeftYMin, set.getYMin());
                mLeftYMax = Math.max(mLeftYMax, set.getYMax());
            } else {
                mRightYMin = Math.min(mRightYMin, set.getYMin());
                mRightYMax = Math.max(mRightYMax, set.getYMax());
            }
        }
    }

    /** The sets the extent is taken from: for combined data, those of every part. */
    protected List<T> getAllDataSets() {
        return mDataSets;
    }

    public void notifyDataChanged() { calcMinMax(); }
    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }

    public float getYMin(YAxis.AxisDependency axis) {
        float min = axis == YAxis.AxisDependency.LEFT ? mLeftYMin : mRightYMin;
        return min == Float.MAX_VALUE ? (axis == YAxis.AxisDependency.LEFT ? mRightYMin : mLeftYMin) : min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = axis == YAxis.AxisDependency.LEFT ? mLeftYMax : mRightYMax;
        return max == -Float.MAX_VALUE ? (axis == YAxis.AxisDependency.LEFT ? mRightYMax : mLeftYMax) : max;
    }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index); }

    public void addDataSet(T set) {
        mDataSets.add(set);
        calcMinMax();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : getAllDataSets()) count += set.getEntryCount();
        return count;
    }

    /** The entry of the highlighted set nearest to the highlight's x. */
    public Entry getEntryForHighlight(Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        if (set == null || set.getEntryCount() == 0) return null;
        Entry best = null;
        // This stub returns the entry nearest the highlight's x and ignores its y, whereas
        // MPAndroidChart looks only at entries at exactly that x and returns the one whose y
        // equals the highlight's y, or null.
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - h.getX()) < Math.abs(best.getX() - h.getX())) best = e;
        }
        return best;
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) set.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) set.setValueTextColor(color);
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : mDataSets) set.setValueFormatter(formatter);
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) set.setDrawValues(enabled);
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) set.setHighlightEnabled(enabled);
    }

    public void clearValues() {
        mDataSets.clear();
        calcMinMax();
    }
}
