// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.device.fatscale.model;

import com.calrovia.android.ble.core.serializer.AbstractMeasureData;

public class WeightMeasureData extends AbstractMeasureData {
    private double weight;
    private double resistance50K;
    private boolean processingData;

    public double getWeight() {
        return weight;
    }

    public double getResistance50K() {
        return resistance50K;
    }

    public boolean isProcessingData() {
        return processingData;
    }
}
