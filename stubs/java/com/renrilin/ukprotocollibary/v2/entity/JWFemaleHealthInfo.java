// A plain stand-in of the renrilin wristband SDK (com.renrilin.ukprotocollibary), written for
// this project: no wristband is reachable here, so scans find nothing, a connect reports an error
// and every command answers false.
package com.renrilin.ukprotocollibary.v2.entity;

public class JWFemaleHealthInfo {
    public boolean enable;
    public int mode;
    public int periodTime;
    public int menstrualPeriodTime;
    public int year;
    public int month;
    public int day;
}
