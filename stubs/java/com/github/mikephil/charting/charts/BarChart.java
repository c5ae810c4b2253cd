// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow;
    private boolean mFitBars;
    private boolean mHighlightFullBar;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected float xPadding() {
        return mFitBars ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    protected void drawData(Canvas c) {
        for (int i = 0; i < mData.getDataSetCount() && mDrawBarShadow; i++) {
            for (BarEntry e : mData.getDataSetByIndex(i).getValues()) {
                RectF rect = barRect(e, mData.getBarWidth(), mData.getDataSetByIndex(i).getAxisDependency());
                mRenderPaint.setStyle(android.graphics.Paint.Style.FILL);
                // Shadows are always this fixed grey here. The library draws each set's own bar
                // shadow colour, which defaults to this same grey.
                mRenderPaint.setColor(Color.rgb(215, 215, 215));
                c.drawRect(rect.left, mViewPortHandler.contentTop(), rect.right, mViewPortHandler.contentBottom(), mRenderPaint);
            }
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawBarDataSet(c, (BarDataSet) mData.getDataSetByIndex(i), mData.getBarWidth());
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            // Each value sits the same lift above its bar end whatever its sign, and a stacked bar
            // shows one text, its entry's y. The library flips the offset for negative values and
            // labels each stack part on its own.
            drawSetValues(c, set, i, mDrawValueAboveBar ? ComponentBase.dp(4f) : -ComponentBase.dp(set.getValueTextSize() + 4f));
        }
    }

    @Override
    protected void drawHighlighted(Canvas c, Highlight h, IDataSet<? extends Entry> set, Entry e) {
        float[] range = stackRange((BarEntry) e, h.getStackIndex());
        if (mHighlightFullBar || range == null) {
            drawBarHighlight(c, (BarDataSet) set, e, mData.getBarWidth());
            return;
        }
        RectF rect = barRect(e, mData.getBarWidth(), set.getAxisDependency());
        Transformer t = getTransformer(set.getAxisDependency());
        rect.top = t.pixelY(Math.max(range[0], range[1]));
        rect.bottom = t.pixelY(Math.min(range[0], range[1]));
        mRenderPaint.setStyle(android.graphics.Paint.Style.FILL);
        mRenderPaint.setColor(((BarDataSet) set).getHighLightColor());
        mRenderPaint.setAlpha(((BarDataSet) set).getHighLightAlpha());
        c.drawRect(rect, mRenderPaint);
    }

    /** The from/to values of one part of a stacked bar, or null. */
    private static float[] stackRange(BarEntry e, int stackIndex) {
        if (!e.isStacked() || stackIndex < 0 || stackIndex >= e.getYVals().length) return null;
        float pos = 0f, neg = 0f;
        for (int k = 0; k <= stackIndex; k++) {
            float v = e.getYVals()[k];
            if (k == stackIndex) return v < 0 ? new float[]{neg, neg + v} : new float[]{pos, pos + v};
            if (v < 0) neg += v;
            else pos += v;
        }
        return null;
    }

    /** Unless the whole bar is highlighted, a tap on a stacked bar selects the part under it. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight h = super.getHighlightByTouchPoint(x, y);
        if (h == null || mHighlightFullBar) return h;
        BarEntry e = (BarEntry) mData.getEntryForHighlight(h);
        if (e == null || !e.isStacked()) return h;
        float value = getTransformer(mData.getDataSetByIndex(h.getDataSetIndex()).getAxisDependency()).valueY(y);
        for (int k = 0; k < e.getYVals().length; k++) {
            float[] range = stackRange(e, k);
            if (value >= Math.min(range[0], range[1]) && value <= Math.max(range[0], range[1])) {
                return new Highlight(h.getX(), h.getY(), h.getDataSetIndex(), k);
            }
        }
        return h;
    }

    @Override
    protected float hitDy(float dy) {
        return 0f;
    }

    /** The bar's rectangle in pixels. */
    public RectF getBarBounds(BarEntry e) {
        IBarDataSet set = null;
        for (IBarDataSet s : mData.getDataSets()) if (s.getValues().contains(e)) set = s;
        if (set == null) return new RectF(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);
        return barRect(e, mData.getBarWidth(), set.getAxisDependency());
    }

    public BarData getBarData() { return mData; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public boolean isHighlightFullBarEnabled() { return mHighlightFullBar; }
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBar = enabled; }
    public void setFitBars(boolean enabled) { mFitBars = enabled; }
}
