// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;

/** What axes, legend and description share: on/off, offsets (dp), text size (dp), colour, typeface. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;
    protected Typeface mTypeface;

    public static float dp(float value) { return value * Resources.getSystem().getDisplayMetrics().density; }
    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public float getXOffset() { return mXOffset; }
    public void setXOffset(float xOffset) { mXOffset = xOffset; }
    public float getYOffset() { return mYOffset; }
    public float getTextSize() { return mTextSize; }
    public void setTextSize(float size) { mTextSize = Math.max(6f, Math.min(24f, size)); }
    public int getTextColor() { return mTextColor; }
    public void setTextColor(int color) { mTextColor = color; }
    public Typeface getTypeface() { return mTypeface; }
    public void setTypeface(Typeface typeface) { mTypeface = typeface; }
}
