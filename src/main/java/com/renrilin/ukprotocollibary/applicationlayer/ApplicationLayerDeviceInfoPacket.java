/*
 * Read-only holder of a device number and version name; the class declares no setters.
 */
package com.renrilin.ukprotocollibary.applicationlayer;

public class ApplicationLayerDeviceInfoPacket {
    private String deviceNumber;
    private String versionName;

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getVersionName() {
        return versionName;
    }
}
