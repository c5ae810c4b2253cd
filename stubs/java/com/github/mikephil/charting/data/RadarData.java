// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarData extends ChartData<IRadarDataSet> {
    public RadarData() {
    }

    public RadarData(IRadarDataSet... dataSets) { super(dataSets); }
    public RadarData(List<? extends IRadarDataSet> dataSets) { super(dataSets); }

    /** Pie and radar entries are found by their index, which the highlight's x holds. */
    @Override
    public Entry getEntryForHighlight(Highlight h) {
        IDataSet<? extends Entry> set = getDataSetByIndex(h.getDataSetIndex());
        int index = (int) h.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }
}
