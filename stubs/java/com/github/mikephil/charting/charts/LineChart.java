// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Draws each data set's line, values and highlight by casting the set to LineDataSet and passing
 * it to drawing helpers of the base chart.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawData(Canvas c) {
        for (int i = 0; i < mData.getDataSetCount(); i++) drawLineDataSet(c, (LineDataSet) mData.getDataSetByIndex(i));
    }

    @Override
    protected void drawValues(Canvas c) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(i);
            drawSetValues(c, set, i, ComponentBase.dp(set.getCircleRadius()) * 1.75f);
        }
    }

    @Override
    protected void drawHighlighted(Canvas c, Highlight h, IDataSet<? extends Entry> set, Entry e) {
        drawLineHighlight(c, (LineDataSet) set, h);
    }

    @Override
    public LineData getLineData() { return mData; }
}
