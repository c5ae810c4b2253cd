// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

public class CandleData extends ChartData<ICandleDataSet> {
    public CandleData() {
    }

    public CandleData(ICandleDataSet... dataSets) { super(dataSets); }
    public CandleData(List<? extends ICandleDataSet> dataSets) { super(dataSets); }
}
