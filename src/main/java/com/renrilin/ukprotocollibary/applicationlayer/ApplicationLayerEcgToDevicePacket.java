/*
 * Read-only holder of a data type, bpm number, progress, test state and filter signs. filterSigns
 * starts as an empty array rather than null, and its getter hands out that same array.
 */
package com.renrilin.ukprotocollibary.applicationlayer;

public class ApplicationLayerEcgToDevicePacket {
    private int dataType;
    private int bpmNumber;
    private int progress;
    private int testState;
    private int[] filterSigns = new int[0];

    public int getDataType() {
        return dataType;
    }

    public int getBpmNumber() {
        return bpmNumber;
    }

    public int getProgress() {
        return progress;
    }

    public int getTestState() {
        return testState;
    }

    public int[] getFilterSigns() {
        return filterSigns;
    }
}
