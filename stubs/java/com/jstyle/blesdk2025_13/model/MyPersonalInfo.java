// A plain stand-in of the JStyle BLE SDK (blesdk2025_13), written for this project: the watch
// protocol is not rebuilt, so commands are empty frames and no device data is ever parsed.
package com.jstyle.blesdk2025_13.model;

public class MyPersonalInfo {
    public int sex;
    public int age;
    public int height;
    public double weight;
}
