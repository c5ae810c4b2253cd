// A plain stand-in of the renrilin wristband SDK (com.renrilin.ukprotocollibary), written for
// this project: no wristband is reachable here, so scans find nothing, a connect reports an error
// and every command answers false.
package com.renrilin.ukprotocollibary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerHighHeartRatePacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerMedicationReminderListPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerSOSNumberPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerSitPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerUserPacket;

public class WristbandManager {

    private static final int ERROR_CONNECT_FAILED = 1;
    private static final WristbandManager INSTANCE = new WristbandManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WristbandManagerCallback callback;
    private String bluetoothAddress = "";

    public static WristbandManager getInstance() {
        return INSTANCE;
    }

    public void initSDK(Context context) {
    }

    public void registerCallback(WristbandManagerCallback callback) {
        this.callback = callback;
    }

    /**
     * The front flag is ignored; start and stop are both reported in one main-thread post.
     */
    public void startScan(boolean front, WristbandScanCallback scanCallback) {
        handler.post(() -> {
            scanCallback.onStartLeScan();
            scanCallback.onStopLeScan();
        });
    }

    public void stopScan() {
    }

    /**
     * The address is kept, so getBluetoothAddress returns it afterwards; unlike the real SDK, no
     * link is made, and the registered callback gets onError later on the main thread.
     */
    public void connect(String mac) {
        bluetoothAddress = mac;
        handler.post(() -> {
            if (callback != null) {
                callback.onError(ERROR_CONNECT_FAILED);
            }
        });
    }

    public void close() {
    }

    public boolean isConnect() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public void startLoginProcess(String uid) {
    }

    public boolean setTimeSync() {
        return false;
    }

    public boolean sendRemoveBondCommand() {
        return false;
    }

    public boolean sendDataRequest() {
        return false;
    }

    public boolean setFullSync() {
        return false;
    }

    public boolean sendFunctionReq() {
        return false;
    }

    public boolean readDeviceStatus() {
        return false;
    }

    public boolean requestDeviceInfo() {
        return false;
    }

    public boolean setUserProfile(ApplicationLayerUserPacket packet) {
        return false;
    }

    public boolean setDrinkWaterReminder(boolean open, int startHour, int startMin, int endHour, int endMin, int interval) {
        return false;
    }

    public boolean sendLongSitRequest() {
        return false;
    }

    public boolean setLongSit(ApplicationLayerSitPacket packet) {
        return false;
    }

    public boolean getMedicationReminder() {
        return false;
    }

    public boolean setMedicationReminder(ApplicationLayerMedicationReminderListPacket packet) {
        return false;
    }

    public boolean setHeartRateNotify(boolean open) {
        return false;
    }

    public boolean readHeartRateValue() {
        return false;
    }

    public boolean setHighHeartRateSwitch(ApplicationLayerHighHeartRatePacket packet) {
        return false;
    }

    public boolean setTemperatureReminder(boolean open, int value) {
        return false;
    }

    public boolean setEcgCharacteristic(boolean open) {
        return false;
    }

    public boolean setEcgTestNotify(boolean open) {
        return false;
    }

    public boolean startEcgTest() {
        return false;
    }

    public boolean stopEcgTest() {
        return false;
    }

    public boolean readBatteryLevel() {
        return false;
    }

    public boolean setSOSNumberToDevice(ApplicationLayerSOSNumberPacket packet) {
        return false;
    }
}
