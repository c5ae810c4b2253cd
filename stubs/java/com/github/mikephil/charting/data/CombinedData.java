// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Line, bar and candle data drawn in one chart; data set indices run over all parts in that order. */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData mLineData;
    private BarData mBarData;
    private CandleData mCandleData;

    public CombinedData() {
    }

    public void setData(LineData data) {
        mLineData = data;
        calcMinMax();
    }

    public void setData(BarData data) {
        mBarData = data;
        calcMinMax();
    }

    public void setData(CandleData data) {
        mCandleData = data;
        calcMinMax();
    }

    public LineData getLineData() { return mLineData; }
    public BarData getBarData() { return mBarData; }
    public CandleData getCandleData() { return mCandleData; }

    @Override
    protected List<IDataSet<? extends Entry>> getAllDataSets() {
        List<IDataSet<? extends Entry>> all = new ArrayList<>();
        if (mLineData != null) all.addAll(mLineData.getDataSets());
        if (mBarData != null) all.addAll(mBarData.getDataSets());
        if (mCandleData != null) all.addAll(mCandleData.getDataSets());
        return all;
    }

    @Override
    public List<IDataSet<? extends Entry>> getDataSets() { return getAllDataSets(); }

    @Override
    public int getDataSetCount() { return getAllDataSets().size(); }

    @Override
    public IDataSet<? extends Entry> getDataSetByIndex(int index) {
        List<IDataSet<? extends Entry>> all = getAllDataSets();
        return index < 0 || index >= all.size() ? null : all.get(index);
    }
}
