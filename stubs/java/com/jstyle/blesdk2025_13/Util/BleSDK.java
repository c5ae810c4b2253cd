// A plain stand-in of the JStyle BLE SDK (blesdk2025_13), written for this project: the watch
// protocol is not rebuilt, so commands are empty frames and no device data is ever parsed.
package com.jstyle.blesdk2025_13.Util;

import com.jstyle.blesdk2025_13.callback.DataListener2025;
import com.jstyle.blesdk2025_13.model.Clock;
import com.jstyle.blesdk2025_13.model.MyDeviceTime;
import com.jstyle.blesdk2025_13.model.MyPersonalInfo;
import com.jstyle.blesdk2025_13.model.MySedentaryReminder;
import com.jstyle.blesdk2025_13.model.WeatherData;

import java.util.List;

public class BleSDK {

    /**
     * Every command builder returns this same zero-length array. Each JStyle SDK call builds its
     * own filled command frame instead.
     */
    private static final byte[] NO_FRAME = new byte[0];

    public static byte[] SetDeviceTime(MyDeviceTime time) {
        return NO_FRAME;
    }

    public static byte[] setWeather(WeatherData weatherData) {
        return NO_FRAME;
    }

    public static byte[] GetDeviceBatteryLevel() {
        return NO_FRAME;
    }

    public static byte[] SetPersonalInfo(MyPersonalInfo info) {
        return NO_FRAME;
    }

    public static byte[] ClearBraceletData() {
        return NO_FRAME;
    }

    public static byte[] GetDeviceInfo() {
        return NO_FRAME;
    }

    public static byte[] SetBrightness(int brightness) {
        return NO_FRAME;
    }

    public static byte[] setWristOnEnable(boolean enable) {
        return NO_FRAME;
    }

    public static byte[] SetTimeModeUnit(boolean twelveHour) {
        return NO_FRAME;
    }

    public static byte[] SetStepGoal(int stepGoal) {
        return NO_FRAME;
    }

    public static byte[] GetStepGoal() {
        return NO_FRAME;
    }

    public static byte[] SetSedentaryReminder(MySedentaryReminder reminder) {
        return NO_FRAME;
    }

    public static byte[] GetSedentaryReminder() {
        return NO_FRAME;
    }

    public static byte[] GetAlarmClock(byte mode) {
        return NO_FRAME;
    }

    public static byte[] deleteAllClock() {
        return NO_FRAME;
    }

    public static byte[] setClockData(List<Clock> clocks) {
        return NO_FRAME;
    }

    public static byte[] GetStaticHRWithMode(byte mode, String dateOfLastData) {
        return NO_FRAME;
    }

    public static byte[] Obtain_The_data_of_manual_blood_oxygen_test(byte mode, String dateOfLastData) {
        return NO_FRAME;
    }

    public static byte[] GetTemperature_historyDataWithMode(byte mode, String dateOfLastData) {
        return NO_FRAME;
    }

    public static byte[] GetAxillaryTemperatureDataWithMode(byte mode, String dateOfLastData) {
        return NO_FRAME;
    }

    public static byte[] GetHRVDataWithMode(byte mode, String dateOfLastData) {
        return NO_FRAME;
    }

    public static byte[] GetDetailActivityDataWithMode(byte mode, String dateOfLastData) {
        return NO_FRAME;
    }

    public static byte[] GetDetailSleepDataWithMode(byte mode, String dateOfLastData) {
        return NO_FRAME;
    }

    /**
     * The listener is never called here, so neither dataCallback overload fires. The JStyle SDK
     * passes parsed values to dataCallback.
     */
    public static void DataParsingWithData(byte[] value, DataListener2025 listener) {
    }
}
