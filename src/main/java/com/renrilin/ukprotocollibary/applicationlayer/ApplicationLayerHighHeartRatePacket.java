/*
 * Write-only holder of an open switch and a high heart rate value; the class declares setters but
 * no getters.
 */
package com.renrilin.ukprotocollibary.applicationlayer;

public class ApplicationLayerHighHeartRatePacket {
    private boolean open;
    private int highHeartRate;

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setHighHeartRate(int highHeartRate) {
        this.highHeartRate = highHeartRate;
    }
}
