// Replacement of MPAndroidChart's API (3.0.x), written for this project: only the members its code calls.
package com.github.mikephil.charting.components;

/** A row of colour squares with the data set labels, drawn below the chart. */
public class Legend extends ComponentBase {
    private float mFormSize = 8f;

    public Legend() {
        mTextSize = 10f;
        mYOffset = 3f;
    }

    public float getFormSize() { return mFormSize; }
}
