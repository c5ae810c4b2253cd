/*
 * Singleton helper over DeviceInfo lists that the caller owns and passes in. It looks entries up
 * by identify ignoring case, collects indexes of active or connected entries, copies entries,
 * fills in an unknown product type and deactivates other entries of one product type. Its only
 * instance state is the auto-remove identify list, which connectDeny reads. The broadcast,
 * time-sync and handle* methods only log through TdLogUtil.
 */
package com.altania.tddevicemgr.dmsmanager;

import android.content.Intent;

import com.altania.tdcommonmodel.datatypes.DeviceCapability;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdlogsmodel.TdLogUtil;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device-list side of TdDeviceMgr: lookups in the used-device list by identify, active and
 * connection state. The handshake replies it handles come only from a connected watch.
 */
public class TdDevicePartMgr {
    private static final String TAG = "TdDevicePartMgr";
    /**
     * Compared with getDeviceActiveState, getDeviceConnectState and getDeviceBTType respectively;
     * an entry counts as active or connected only on an exact match.
     */
    private static final int ACTIVE = 1;
    private static final int CONNECTED = 2;
    private static final int ANDROID_WEAR = 5;
    private static TdDevicePartMgr sInstance;

    /**
     * Identifies barred from connecting. contains and remove match them case-sensitively, unlike
     * the list lookups, so "ab" and "AB" are different entries here.
     */
    private final List<String> mAutoRemoveDevices = new ArrayList<>();

    public static synchronized TdDevicePartMgr getInstance() {
        if (sInstance == null) {
            sInstance = new TdDevicePartMgr();
        }
        return sInstance;
    }

    public static boolean isAlreadyUpdated(String checkTime) {
        // Formats today in the default time zone as eight yyyyMMdd digits, with Locale.ENGLISH
        // keeping them ASCII. checkTime matches only if it holds today's date in exactly that
        // form, and null gives false.
        return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date()).equals(checkTime);
    }

    public int getDeviceInfoByIdentify(String identify, CopyOnWriteArrayList deviceList) {
        // Returns the first case-insensitive match: for identifies ["a1", "B2"] and "b2" it
        // returns 1; a null identify or no match gives -1.
        for (int i = 0; identify != null && i < deviceList.size(); i++) {
            if (identify.equalsIgnoreCase(((DeviceInfo) deviceList.get(i)).getDeviceIdentify())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Indexes come back in ascending order: active states [1, 0, 1] give [0, 2]; if no entry is
     * active the result is an empty list, never null.
     */
    public List getActiveDevicesIndex(CopyOnWriteArrayList deviceList) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < deviceList.size(); i++) {
            if (((DeviceInfo) deviceList.get(i)).getDeviceActiveState() == ACTIVE) {
                indexes.add(i);
            }
        }
        return indexes;
    }

    public List getConnectedDevicesIndex(CopyOnWriteArrayList deviceList) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < deviceList.size(); i++) {
            if (((DeviceInfo) deviceList.get(i)).getDeviceConnectState() == CONNECTED) {
                indexes.add(i);
            }
        }
        return indexes;
    }

    public List findWantedSwitchDevice(CopyOnWriteArrayList deviceList) {
        return getActiveDevicesIndex(deviceList);
    }

    public boolean isCheckActiveDevice(String identify, CopyOnWriteArrayList deviceList) {
        // For example, an identify found at index 2 with active state 1 gives true; if it is not
        // found, or its state is 0, the result is false.
        int index = getDeviceInfoByIdentify(identify, deviceList);
        return index != -1 && ((DeviceInfo) deviceList.get(index)).getDeviceActiveState() == ACTIVE;
    }

    public boolean isAndroidWearDeviceConnected(CopyOnWriteArrayList deviceList) {
        for (Object item : deviceList) {
            DeviceInfo deviceInfo = (DeviceInfo) item;
            if (deviceInfo.getDeviceBTType() == ANDROID_WEAR && deviceInfo.getDeviceConnectState() == CONNECTED) {
                return true;
            }
        }
        return false;
    }

    public boolean isNeedConnect(DeviceInfo deviceInfo, CopyOnWriteArrayList deviceList) {
        return isCheckActiveDevice(deviceInfo.getDeviceIdentify(), deviceList);
    }

    public boolean connectDeny(DeviceInfo deviceInfo, CopyOnWriteArrayList deviceList) {
        // True only while the identify has been saved and not yet removed or cleared.
        return mAutoRemoveDevices.contains(deviceInfo.getDeviceIdentify());
    }

    /**
     * Copies only the listed fields into a new DeviceInfo. Strings and other objects are shared by
     * reference, and unlisted fields keep the new object's defaults. Changing the copy's states
     * leaves the list entry alone.
     */
    public DeviceInfo createDeviceInfo(DeviceInfo deviceInfo) {
        DeviceInfo copy = new DeviceInfo();
        copy.setDeviceIdentify(deviceInfo.getDeviceIdentify());
        copy.setDeviceName(deviceInfo.getDeviceName());
        copy.setDeviceBTType(deviceInfo.getDeviceBTType());
        copy.setProductType(deviceInfo.getProductType());
        copy.setDeviceConnectState(deviceInfo.getDeviceConnectState());
        copy.setDeviceProtocol(deviceInfo.getDeviceProtocol());
        copy.setDeviceActiveState(deviceInfo.getDeviceActiveState());
        copy.setAutoDetectSwitchStatus(deviceInfo.getAutoDetectSwitchStatus());
        copy.setUUID(deviceInfo.getUUID());
        copy.setNodeId(deviceInfo.getNodeId());
        copy.setSoftVersion(deviceInfo.getSoftVersion());
        copy.setSecDeviceID(deviceInfo.getSecDeviceID());
        copy.setManufacture(deviceInfo.getManufacture());
        copy.setDeviceModel(deviceInfo.getDeviceModel());
        copy.setbTversion(deviceInfo.getbTversion());
        copy.setCertModel(deviceInfo.getCertModel());
        copy.setHiLinkDeviceId(deviceInfo.getHiLinkDeviceId());
        copy.setPhdDeviceUdid(deviceInfo.getPhdDeviceUdid());
        return copy;
    }

    public int adapterProductType(int productType, String identify, CopyOnWriteArrayList deviceList) {
        int index = getDeviceInfoByIdentify(identify, deviceList);
        // Here -1 stands for an unknown product type. With productType -1 and the identify at an
        // index whose type is 7, it returns 7; a known productType, or -1 with no match, is
        // returned unchanged.
        return productType == -1 && index != -1 ? ((DeviceInfo) deviceList.get(index)).getProductType() : productType;
    }

    public void handleSameTypeDevice(DeviceInfo deviceInfo, CopyOnWriteArrayList deviceList) {
        for (Object item : deviceList) {
            DeviceInfo other = (DeviceInfo) item;
            // Every other entry with the same product type gets active state 0; deviceInfo's own
            // entry, matched by identify ignoring case, is left as it is.
            if (other.getProductType() == deviceInfo.getProductType()
                    && !other.getDeviceIdentify().equalsIgnoreCase(deviceInfo.getDeviceIdentify())) {
                other.setDeviceActiveState(0);
            }
        }
    }

    public void saveAutoRemoveDevice(String identify) {
        // Checking contains before add keeps each identify once, so saving it twice needs only one
        // restore.
        if (!mAutoRemoveDevices.contains(identify)) {
            mAutoRemoveDevices.add(identify);
        }
    }

    public void restoreAutoRemoveDeviceConnect(DeviceInfo deviceInfo, CopyOnWriteArrayList deviceList) {
        // Removes by identify; an identify not present is a no-op.
        mAutoRemoveDevices.remove(deviceInfo.getDeviceIdentify());
    }

    public void clearAutoRemoveDeviceInfo() {
        mAutoRemoveDevices.clear();
    }

    public void updateAndStopState(DeviceInfo deviceInfo) {
        // Changes only the object passed in; a copy made by createDeviceInfo is a separate object
        // and keeps its own state.
        deviceInfo.setDeviceConnectState(3);
    }

    public void processMemoryCheck(CopyOnWriteArrayList deviceList) {
        TdLogUtil.i(TAG, "used devices ", deviceList.size());
    }

    public void unPairBtDevices(CopyOnWriteArrayList deviceList) {
        TdLogUtil.i(TAG, "unPairBtDevices ", deviceList.size());
    }

    public void sendConnectBroadcastToEmui(DeviceInfo deviceInfo, CopyOnWriteArrayList deviceList) {
        TdLogUtil.i(TAG, "connected ", deviceInfo.getDeviceName());
    }

    public void sendDisconnectBroadcastToEmui(Object device) {
        TdLogUtil.i(TAG, "disconnected ", device);
    }

    public void updateIsSupportNotificationToNotificationFlagsDb(boolean isSupport) {
        TdLogUtil.i(TAG, "support notification ", isSupport);
    }

    public void refreshLeoProblemCapability(DeviceCapability capability) {
        TdLogUtil.i(TAG, "refreshLeoProblemCapability");
    }

    public void reportConnectFail(DeviceInfo deviceInfo, byte[] data, CopyOnWriteArrayList deviceList) {
        // Sets connect state 4 on the list entry found by identify, not on deviceInfo itself; an
        // identify missing from the list changes nothing.
        int index = getDeviceInfoByIdentify(deviceInfo.getDeviceIdentify(), deviceList);
        if (index != -1) {
            ((DeviceInfo) deviceList.get(index)).setDeviceConnectState(4);
        }
    }

    public void sendTimeSync(Intent intent, boolean isForce, CopyOnWriteArrayList deviceList) {
        TdLogUtil.i(TAG, "sendTimeSync connected ", getConnectedDevicesIndex(deviceList).size());
    }

    public void sendTimeSyncToSmartWatch(Intent intent, boolean isForce, CopyOnWriteArrayList deviceList) {
        TdLogUtil.i(TAG, "sendTimeSyncToSmartWatch connected ", getConnectedDevicesIndex(deviceList).size());
    }

    public void handleGetServiceIdListInfo(DeviceInfo deviceInfo, byte[] data, CopyOnWriteArrayList deviceList) {
        TdLogUtil.i(TAG, "handleGetServiceIdListInfo ", deviceInfo.getDeviceName());
    }

    public void handleSetDeviceTime(DeviceInfo deviceInfo, byte[] data, CopyOnWriteArrayList deviceList) {
        TdLogUtil.i(TAG, "handleSetDeviceTime ", deviceInfo.getDeviceName());
    }

    public void handleSetSmartDeviceTime(DeviceInfo deviceInfo, byte[] data, CopyOnWriteArrayList deviceList) {
        TdLogUtil.i(TAG, "handleSetSmartDeviceTime ", deviceInfo.getDeviceName());
    }

    public boolean handlerSetTimeRetry(DeviceInfo deviceInfo, byte[] data) {
        // Returns false for every input.
        return false;
    }

    public void handleGetGoldCard(DeviceInfo deviceInfo, byte[] data) {
        TdLogUtil.i(TAG, "handleGetGoldCard ", deviceInfo.getDeviceName());
    }

    public void handleGetProductTypeContent(DeviceInfo deviceInfo, byte[] data, JSONObject productType, int btProductType,
            CopyOnWriteArrayList deviceList) {
        TdLogUtil.i(TAG, "handleGetProductTypeContent ", btProductType);
    }

    public void destroy() {
        // Empties the auto-remove list but keeps the singleton, so getInstance afterwards returns
        // this same object with no identify barred.
        mAutoRemoveDevices.clear();
    }
}
