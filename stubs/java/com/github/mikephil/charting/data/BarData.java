// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() {
    }

    public BarData(IBarDataSet... dataSets) { super(dataSets); }
    public BarData(List<? extends IBarDataSet> dataSets) { super(dataSets); }
    public float getBarWidth() { return mBarWidth; }
    public void setBarWidth(float width) { mBarWidth = width; }

    /** The x width one group of bars (one bar of every set) takes. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /**
     * Lays the sets side by side: the i-th entries of all sets form group i, which starts at
     * fromX + i * groupWidth; each bar is moved to the centre of its slot in the group.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mDataSets.size() <= 1) return;
        int groups = 0;
        for (IBarDataSet set : mDataSets) groups = Math.max(groups, set.getEntryCount());
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                x += barSpace / 2f;
                if (i < set.getEntryCount()) set.getEntryForIndex(i).setX(x + mBarWidth / 2f);
                x += mBarWidth + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }
}
