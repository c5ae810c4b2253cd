/*
 * Holder for manufacturer-specific data, typed Object so readers must cast it, and service data as
 * a String, with a static parseFromBytes entry point that takes raw bytes.
 */
package com.altania.tddeviceconfigmgr.advertise;

public class ScanRecordUtils {
    private Object manufacturerSpecificData;
    private String serviceData;

    public Object getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }

    public String getServiceData() {
        return serviceData;
    }

    public static com.altania.tddeviceconfigmgr.advertise.ScanRecordUtils parseFromBytes(byte[] bytes) {
        return null;
    }

}
