package com.altania.tdbtsdk.btsdkapi;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.util.SparseBooleanArray;

import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbtsdk.btdatatype.callback.IAddDeviceStateCallback;
import com.altania.tdbtsdk.btdatatype.callback.IBTDeviceStateCallback;
import com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served; it drives the watch over its own
 * link protocol). No watch is ever connected here: adding a device reports failure, data to send
 * is dropped, and only the phone's Bluetooth switch state is real.
 */
public class BTSDKApi {
    public static final int ADD_DEVICE_FAILED = 2;

    public static final Map<String, Boolean> SUPPORT_DUAL_SOCKET = new ConcurrentHashMap<>();
    public static final Map<String, SparseBooleanArray> DUAL_SOCKET_SID_PART = new ConcurrentHashMap<>();
    public static final Map<String, Object> DUAL_SOCKET_SID_PART_PKG = new ConcurrentHashMap<>();
    public static final Map<String, SparseBooleanArray> DUAL_SOCKET_SID_PART_CMD = new ConcurrentHashMap<>();
    public static final Map<String, SparseBooleanArray> DUAL_SOCKET_FILE_TYPES = new ConcurrentHashMap<>();
    public static final Map<String, SparseBooleanArray> DUAL_SOCKET_SERVICES = new ConcurrentHashMap<>();
    private static final Map<String, Integer> DUAL_CHANNEL_VALUES = new ConcurrentHashMap<>();
    private static BTSDKApi sInstance;

    private DeviceInfo mCurrentDevice;
    private IBTDeviceStateCallback mStateCallback;

    public static synchronized BTSDKApi getBTSDKAPiInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BTSDKApi();
        }
        return sInstance;
    }

    public static void setDualChannelVal(String identify, int value) {
        DUAL_CHANNEL_VALUES.put(identify, value);
    }

    public DeviceInstance getBtDeviceInstanceById(int btType, String identify) {
        return new DeviceInstance();
    }

    public int getBTSwitchState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled() ? 3 : 1;
    }

    public void openBTSwitch(boolean enable) {
    }

    public void registerBTDeviceStateCallBack(IBTDeviceStateCallback callback) {
        mStateCallback = callback;
    }

    public void addDevice(int btType, int productType, String deviceName, List nodeIds, IAddDeviceStateCallback callback,
            String bondMac) {
        if (callback != null) {
            callback.onAddDeviceState(ADD_DEVICE_FAILED);
        }
    }

    public void sendBTDeviceData(int btType, BTDeviceCommand command) {
    }

    public void sendAWFilePath(String nodeId, String filePath) {
    }

    public void setActiveDevice(String identify, String nodeId, String name, int btType) {
    }

    public void setAddedDeviceSuccess(String nodeId, String identify, String name, int btType) {
    }

    public void setCurrentDevice(DeviceInfo deviceInfo) {
        mCurrentDevice = deviceInfo;
    }

    public void setCurrentDevice(DeviceInfo deviceInfo, boolean isForce) {
        mCurrentDevice = deviceInfo;
    }

    public void setDMSHandshakeFail(DeviceInfo deviceInfo, int reason) {
    }

    public void disconnectDeviceByMac(String mac) {
    }

    public void forceConnectBTDevice(String mac, boolean isForce) {
    }

    public void removeCurrentInstance(String mac) {
        if (mCurrentDevice != null && mac != null && mac.equals(mCurrentDevice.getDeviceIdentify())) {
            mCurrentDevice = null;
        }
    }

    public void removeDeviceList(List macs) {
    }

    public void setAutoConnect(boolean isAuto) {
    }

    public void setReconnectInfoFlag(boolean isReconnect, String mac) {
    }

    public void updateReconnectDeviceInfoActiveStatus(String mac) {
    }

    public void setAwFileCallback(IBaseResponseCallback callback) {
    }

    public void setFileCallback(IBaseResponseCallback callback) {
    }

    public void destroy() {
        mStateCallback = null;
        mCurrentDevice = null;
    }

    /**
     * The link to one watch; with no watch connected there is no socket to open.
     */
    public static class DeviceInstance {
        public void handleDulSocket(DeviceInfo deviceInfo, int dualChannelVal) {
        }
    }
}
