// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.core.aggregate;

import com.calrovia.android.ble.core.application.BindReceiver;
import com.calrovia.android.ble.core.application.ConnectionStateReceiver;
import com.calrovia.android.ble.core.application.model.enums.BindState;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.application.model.enums.DeviceSource;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.valueobject.DeviceInfo;

import io.reactivex.functions.Consumer;

import java.util.concurrent.CountDownLatch;

public class Peripheral {

    private final String id;
    private DeviceInfo deviceInfo;
    private Consumer<AbstractMeasureData> consumer;
    private ConnectionStateReceiver connectionStateReceiver;
    private BindReceiver bindReceiver;
    private boolean binding;
    private boolean recovery;
    private ConnectionState connectionState = ConnectionState.CONNECTION_UNINITIALIZED;

    public Peripheral(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setConsumer(Consumer<AbstractMeasureData> consumer) {
        this.consumer = consumer;
    }

    public void setConnectionStatusReceivers(ConnectionStateReceiver receiver) {
        connectionStateReceiver = receiver;
    }

    public void setBindReceiver(BindReceiver bindReceiver) {
        this.bindReceiver = bindReceiver;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public void setRecovery(boolean recovery) {
        this.recovery = recovery;
    }

    public boolean isAllowAutoConnect() {
        return true;
    }

    public DeviceSource getDeviceSource() {
        return DeviceSource.INITIALIZED;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    private void setConnectionState(ConnectionState state) {
        connectionState = state;
        if (connectionStateReceiver != null) {
            connectionStateReceiver.onConnectionStateChange(id, state);
        }
    }

    public void connect() {
        setConnectionState(ConnectionState.CONNECTING);
        setConnectionState(ConnectionState.CONNECTION_FAILED);
        if (binding && bindReceiver != null) {
            binding = false;
            bindReceiver.onReceiveBindState(BindState.INVALID_DEVICE);
        }
    }

    public void disconnect() {
        setConnectionState(ConnectionState.DISCONNECTED);
    }

    public void updateConfig(AbstractConfig config, CountDownLatch latch) {
    }
}
