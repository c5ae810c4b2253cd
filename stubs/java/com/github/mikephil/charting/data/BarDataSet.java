// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Unstacked bars here always stretch the y range to 0, so a bar of 5 spans 0..5; the library uses
 * y alone.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mHighLightAlpha = 120;
    private String[] mStackLabels = new String[0];

    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }

    @Override
    protected float[] yRange(BarEntry e) {
        float[] vals = e.getYVals();
        if (vals == null) return new float[]{Math.min(0f, e.getY()), Math.max(0f, e.getY())};
        float neg = 0f, pos = 0f;
        for (float v : vals) {
            if (v < 0) neg += v;
            else pos += v;
        }
        return new float[]{neg, pos};
    }

    public int getHighLightAlpha() { return mHighLightAlpha; }
    public String[] getStackLabels() { return mStackLabels; }
    public void setStackLabels(String[] labels) { mStackLabels = labels; }
}
