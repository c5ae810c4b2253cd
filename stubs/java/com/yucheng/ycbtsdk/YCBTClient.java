// A plain stand-in of the YCBT wearable SDK (com.yucheng.ycbtsdk), written for this project: no
// watch is reachable here, so scans find nothing and every request answers "not connected".
package com.yucheng.ycbtsdk;

import android.os.Handler;
import android.os.Looper;

import com.yucheng.ycbtsdk.response.BleConnectResponse;
import com.yucheng.ycbtsdk.response.BleDataResponse;
import com.yucheng.ycbtsdk.response.BleRealDataResponse;
import com.yucheng.ycbtsdk.response.BleScanResponse;

import java.util.HashMap;

/**
 * connectState always reports 3. Every data request and connectBle post code -1 to the main
 * thread, so the answer arrives after the call returns, and data requests come with ratio 0 and an
 * empty map. The scan, stop-scan and disconnect calls do nothing, so a scan response is never
 * called and no timeout ends it.
 */
public final class YCBTClient {

    private static final int STATE_DISCONNECTED = 3;
    private static final int CODE_NOT_CONNECTED = -1;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private YCBTClient() {
    }

    private static void notConnected(BleDataResponse response) {
        HANDLER.post(() -> response.onDataResponse(CODE_NOT_CONNECTED, 0f, new HashMap()));
    }

    public static int connectState() {
        return STATE_DISCONNECTED;
    }

    public static void startScanBle(BleScanResponse response, int timeoutSeconds) {
    }

    public static void stopScanBle() {
    }

    public static void connectBle(String mac, BleConnectResponse response) {
        HANDLER.post(() -> response.onConnectResponse(CODE_NOT_CONNECTED));
    }

    public static void disconnectBle() {
    }

    public static void appEcgTestStart(BleDataResponse response, BleRealDataResponse realDataResponse) {
        notConnected(response);
    }

    public static void settingDataCollect(int onOff, int type, int collectLong, int collectInterval, BleDataResponse response) {
        notConnected(response);
    }

    public static void settingPpgCollect(int onOff, int collectLong, int collectInterval, BleDataResponse response) {
        notConnected(response);
    }

    public static void settingHeartMonitor(int mode, int interval, BleDataResponse response) {
        notConnected(response);
    }

    public static void healthHistoryData(int type, BleDataResponse response) {
        notConnected(response);
    }

    public static void deleteHealthHistoryData(int type, BleDataResponse response) {
        notConnected(response);
    }

    public static void appEcgTestEnd(BleDataResponse response) {
        notConnected(response);
    }

    public static void settingHandWear(int type, BleDataResponse response) {
        notConnected(response);
    }

    public static void settingRestoreFactory(BleDataResponse response) {
        notConnected(response);
    }

    public static void settingDisplayBrightness(int type, BleDataResponse response) {
        notConnected(response);
    }

    public static void settingMainTheme(int type, BleDataResponse response) {
        notConnected(response);
    }

    public static void getThemeInfo(BleDataResponse response) {
        notConnected(response);
    }

    public static void settingRaiseScreen(int type, BleDataResponse response) {
        notConnected(response);
    }

    public static void settingNotDisturb(int status, int startHour, int startMin, int endHour, int endMin, BleDataResponse response) {
        notConnected(response);
    }

    public static void getScreenInfo(BleDataResponse response) {
        notConnected(response);
    }

    public static void appBloodCalibration(int sbp, int dbp, BleDataResponse response) {
        notConnected(response);
    }

    public static void getHistoryOutline(BleDataResponse response) {
        notConnected(response);
    }

    public static void collectDeleteEcgPpg(int index, BleDataResponse response) {
        notConnected(response);
    }

    public static void settingTemperatureMonitor(boolean on, int interval, BleDataResponse response) {
        notConnected(response);
    }

    public static void settingLanguage(int language, BleDataResponse response) {
        notConnected(response);
    }

    public static void getDeviceInfo(BleDataResponse response) {
        notConnected(response);
    }

    public static void appSengMessageToDevice(int type, String title, String content, BleDataResponse response) {
        notConnected(response);
    }
}
