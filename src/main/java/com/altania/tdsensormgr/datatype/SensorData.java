/*
 * Groups one batch of sensor readings for Gson: a SensorTimestamps object plus three lists, each
 * stored under the JSON key given by its SerializedName annotation. The constructor makes every
 * field non-null so the getters can be used at once.
 */
package com.altania.tdsensormgr.datatype;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * sensor data
 *
 **/
public class SensorData {
    @SerializedName("timestamps")
    private SensorTimestamps timestamps;

    @SerializedName("ppgs")
    private List<PpgData> ppgs;

    @SerializedName("accs")
    private List<AccData> accs;

    @SerializedName("gyros")
    private List<GyroData> gyros;

    public SensorData() {
        timestamps = new SensorTimestamps();
        ppgs = new ArrayList<>();
        accs = new ArrayList<>();
        gyros = new ArrayList<>();
    }

    public SensorTimestamps getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(SensorTimestamps timestamps) {
        this.timestamps = timestamps;
    }

    public List<PpgData> getPpgs() {
        return ppgs;
    }

    public void setPpgs(List<PpgData> ppgs) {
        this.ppgs = ppgs;
    }

    public List<AccData> getAccs() {
        return accs;
    }

    public void setAccs(List<AccData> accs) {
        this.accs = accs;
    }

    public List<GyroData> getGyros() {
        return gyros;
    }

    public void setGyros(List<GyroData> gyros) {
        this.gyros = gyros;
    }

    /**
     * Reset SensorData
     */
    public void reset() {
        // Timestamps get a fresh object, but the lists are cleared in place, so any list obtained
        // from a getter or passed to a setter is emptied too.
        this.timestamps = new SensorTimestamps();
        this.ppgs.clear();
        this.accs.clear();
        this.gyros.clear();
    }
}
