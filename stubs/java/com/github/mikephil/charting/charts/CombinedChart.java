// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Bars, candles and lines in one chart, drawn in the given order. */
public class CombinedChart extends BarLineChartBase<CombinedData> implements LineDataProvider {
    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};

    public CombinedChart(Context context) { super(context); }
    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public CombinedChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected float xPadding() {
        return mData.getBarData() != null ? mData.getBarData().getBarWidth() / 2f : mData.getCandleData() != null ? 0.5f : 0f;
    }

    @Override
    protected void drawData(Canvas c) {
        // BUBBLE and SCATTER entries in the draw order draw nothing in this stub, unlike
        // MPAndroidChart, which renders bubble and scatter data at their place in the order.
        for (DrawOrder order : mDrawOrder) {
            if (order == DrawOrder.BAR && mData.getBarData() != null) {
                for (IBarDataSet set : mData.getBarData().getDataSets()) drawBarDataSet(c, (BarDataSet) set, mData.getBarData().getBarWidth());
            } else if (order == DrawOrder.LINE && mData.getLineData() != null) {
                for (ILineDataSet set : mData.getLineData().getDataSets()) drawLineDataSet(c, (LineDataSet) set);
            } else if (order == DrawOrder.CANDLE && mData.getCandleData() != null) {
                for (ICandleDataSet set : mData.getCandleData().getDataSets()) drawCandleDataSet(c, (CandleDataSet) set);
            }
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawSetValues(c, mData.getDataSetByIndex(i), i, ComponentBase.dp(4f));
        }
    }

    @Override
    protected void drawHighlighted(Canvas c, Highlight h, IDataSet<? extends Entry> set, Entry e) {
        // A highlight on a candle set draws nothing in this stub, unlike MPAndroidChart, which
        // draws highlight lines for candle data too.
        if (set instanceof LineDataSet) drawLineHighlight(c, (LineDataSet) set, h);
        else if (set instanceof BarDataSet) drawBarHighlight(c, (BarDataSet) set, e, mData.getBarData().getBarWidth());
    }

    public DrawOrder[] getDrawOrder() { return mDrawOrder; }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) mDrawOrder = order;
    }

    @Override
    public LineData getLineData() { return mData == null ? null : mData.getLineData(); }
    public BarData getBarData() { return mData == null ? null : mData.getBarData(); }
    public CandleData getCandleData() { return mData == null ? null : mData.getCandleData(); }
}
