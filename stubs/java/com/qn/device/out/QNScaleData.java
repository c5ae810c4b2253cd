// A plain stand-in of the QN body-fat scale SDK (com.qn.device), written for this project: no
// scale is reachable here, so no advertisement is recognised and a connect reports an error.
package com.qn.device.out;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class QNScaleData {

    final Map<Integer, Double> items = new TreeMap<>();
    Date measureTime = new Date();
    double height;

    public double getItemValue(int type) {
        Double value = items.get(type);
        return value == null ? 0.0 : value;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public double getHeight() {
        return height;
    }
}
