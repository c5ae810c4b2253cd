// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> implements IRadarDataSet {
    private boolean mDrawFilled;
    private int mFillColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;
    private float mLineWidth = 2.5f;

    public RadarDataSet(List<RadarEntry> values, String label) { super(values, label); }
    public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    public int getFillColor() { return mFillColor; }
    public void setFillColor(int color) { mFillColor = color; }
    public int getFillAlpha() { return mFillAlpha; }
    public void setFillAlpha(int alpha) { mFillAlpha = alpha; }
    public float getLineWidth() { return mLineWidth; }
    /**
     * The library converts the width from dp to pixels and bounds it, but this stub keeps the
     * value as given.
     */
    public void setLineWidth(float width) { mLineWidth = width; }
}
