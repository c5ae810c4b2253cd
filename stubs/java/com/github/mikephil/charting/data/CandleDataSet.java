// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

/** Candles: falling ones (open above close) are filled in the decreasing colour, others outlined. */
public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {
    /** A colour value that means "use the set's colour". */
    private static final int NOT_SET = 0x00112233;
    private float mShadowWidth = 3f;
    private float mBarSpace = 0.1f;
    private int mDecreasingColor = NOT_SET;
    private int mShadowColor = NOT_SET;
    private boolean mDrawHorizontalHighlightIndicator = true;

    public CandleDataSet(List<CandleEntry> values, String label) { super(values, label); }

    @Override
    protected float[] yRange(CandleEntry e) {
        return new float[]{e.getLow(), e.getHigh()};
    }

    public float getShadowWidth() { return mShadowWidth; }
    public float getBarSpace() { return mBarSpace; }
    public void setBarSpace(float space) { mBarSpace = Math.max(0f, Math.min(0.45f, space)); }
    public int getDecreasingColor() { return mDecreasingColor; }
    public void setDecreasingColor(int color) { mDecreasingColor = color; }
    public int getShadowColor() { return mShadowColor; }
    public void setShadowColor(int color) { mShadowColor = color; }
    public boolean isHorizontalHighlightIndicatorEnabled() { return mDrawHorizontalHighlightIndicator; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlightIndicator = enabled; }

    /** The body colour of the candle at index. */
    public int candleColor(int index) {
        CandleEntry e = getEntryForIndex(index);
        return e.getOpen() > e.getClose() && mDecreasingColor != NOT_SET ? mDecreasingColor : getColor(index);
    }

    /** The shadow colour of the candle at index: the candle's own unless one was set. */
    public int shadowColor(int index) { return mShadowColor != NOT_SET ? mShadowColor : candleColor(index); }
}
