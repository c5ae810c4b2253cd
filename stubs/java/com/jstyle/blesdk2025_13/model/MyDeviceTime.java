// A plain stand-in of the JStyle BLE SDK (blesdk2025_13), written for this project: the watch
// protocol is not rebuilt, so commands are empty frames and no device data is ever parsed.
package com.jstyle.blesdk2025_13.model;

public class MyDeviceTime {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
}
