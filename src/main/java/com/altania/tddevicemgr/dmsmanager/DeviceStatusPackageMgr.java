/*
 * Keeps one DeviceStatusPackageData per device identify in a static concurrent map and exposes
 * each of its fields through a static get/update pair. Every accessor goes through status(), which
 * creates the entry on first use, so reading an unknown identify also adds it to the map. Updates
 * change the shared entry in place, so later reads by any caller see them. isSupportDulChannel is
 * the exception: it reads BTSDKApi.SUPPORT_DUAL_SOCKET instead.
 */
package com.altania.tddevicemgr.dmsmanager;

import com.altania.tdbtsdk.btsdkapi.BTSDKApi;
import com.altania.tdcommonmodel.datatypes.DeviceCapability;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceStatusPackageData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The connection status of each device the phone has seen, by device identify. A device not seen
 * yet reads as a fresh DeviceStatusPackageData (not connected, product type -1).
 */
public class DeviceStatusPackageMgr {
    /**
     * Keyed by identify, with null stored under ""; nothing here ever removes an entry.
     */
    private static final Map<String, DeviceStatusPackageData> STATUS = new ConcurrentHashMap<>();

    private DeviceStatusPackageMgr() {
    }

    private static DeviceStatusPackageData status(String identify) {
        // ConcurrentHashMap rejects null keys, so a null identify is mapped to "" and all null
        // lookups share one entry.
        String key = identify == null ? "" : identify;
        DeviceStatusPackageData data = STATUS.get(key);
        // Check, create, then putIfAbsent: if two threads miss at once, both build an object, but
        // only the first one stored is kept. The loser gets it back as existing and returns it, so
        // neither thread's later updates go to a discarded entry.
        if (data == null) {
            data = new DeviceStatusPackageData();
            DeviceStatusPackageData existing = STATUS.putIfAbsent(key, data);
            if (existing != null) {
                data = existing;
            }
        }
        return data;
    }

    public static String getBtVersion(String identify) {
        // For example, getBtVersion("A") before any update creates the entry for "A" and returns
        // its default Bluetooth version.
        return status(identify).getBluetoothVersion();
    }

    public static void updateBtVersion(String identify, String value) {
        // Like the other update methods, this changes the stored entry rather than replacing it,
        // so the map size stays the same.
        status(identify).setBluetoothVersion(value);
    }

    public static DeviceCapability getDeviceCapability(String identify) {
        return status(identify).getDeviceCapability();
    }

    public static void updateDeviceCapability(String identify, DeviceCapability value) {
        status(identify).setDeviceCapability(value);
    }

    public static String getDeviceCertModel(String identify) {
        return status(identify).getDeviceCertModel();
    }

    public static void updateDeviceCertModel(String identify, String value) {
        status(identify).setDeviceCertModel(value);
    }

    public static int getDeviceConnectState(String identify) {
        return status(identify).getDeviceConnectState();
    }

    public static void updateDeviceConnectState(String identify, int value) {
        status(identify).setDeviceConnectState(value);
    }

    public static String getDeviceModel(String identify) {
        return status(identify).getDeviceModel();
    }

    public static void updateDeviceModel(String identify, String value) {
        status(identify).setDeviceModel(value);
    }

    public static String getDeviceName(String identify) {
        return status(identify).getDeviceName();
    }

    public static void updateDeviceName(String identify, String value) {
        status(identify).setDeviceName(value);
    }

    public static String getDeviceSoftVersion(String identify) {
        return status(identify).getDeviceSoftVersion();
    }

    public static void updateDeviceSoftVersion(String identify, String value) {
        status(identify).setDeviceSoftVersion(value);
    }

    public static String getDeviceVersion(String identify) {
        return status(identify).getDeviceVersion();
    }

    public static void updateDeviceVersion(String identify, String value) {
        status(identify).setDeviceVersion(value);
    }

    public static String getHiLinkDeviceId(String identify) {
        return status(identify).getHiLinkDeviceId();
    }

    public static void updateHiLinkDeviceId(String identify, String value) {
        status(identify).setHiLinkDeviceId(value);
    }

    public static String getManufactureInfo(String identify) {
        return status(identify).getManufacturer();
    }

    public static void updateManufactureInfo(String identify, String value) {
        status(identify).setManufacturer(value);
    }

    public static String getPhdDeviceUdid(String identify) {
        return status(identify).getPhdDeviceUdid();
    }

    public static void updatePhdDeviceUdid(String identify, String value) {
        status(identify).setPhdDeviceUdid(value);
    }

    public static int getProductType(String identify) {
        return status(identify).getProductType();
    }

    public static void updateProductType(String identify, int value) {
        status(identify).setProductType(value);
    }

    public static String getUuid(String identify) {
        return status(identify).getUuid();
    }

    public static void updateUuid(String identify, String value) {
        status(identify).setUuid(value);
    }

    public static void updateDeviceIdentify(String identify, String value) {
        // Changes the identify field inside the entry but not its map key, so the entry stays
        // reachable only by the old identify.
        status(identify).setDeviceIdentify(value);
    }

    public static boolean getHandShakeStatus(String identify) {
        return status(identify).isDuringHandshake();
    }

    public static void updateHandshakeStatus(String identify, boolean isDuringHandshake) {
        status(identify).setIsDuringHandshake(isDuringHandshake);
    }

    public static boolean getOtaStatus(String identify) {
        return status(identify).isOta();
    }

    public static void updateOtaStatus(String identify, boolean isOta) {
        status(identify).setIsOta(isOta);
    }

    public static boolean isSupportEcg(String identify) {
        // If no capability has been set through updateDeviceCapability and the entry's default is
        // null, this call and isSupportEmotional below throw NullPointerException.
        return status(identify).getDeviceCapability().isSupportEcg();
    }

    public static boolean isSupportEmotional(String identify) {
        return status(identify).getDeviceCapability().isSupportEmotional();
    }

    public static boolean isSupportDulChannel(String identify) {
        // Boolean.TRUE.equals turns a missing or null map value into false; identify is passed as
        // it is, not mapped to "".
        return Boolean.TRUE.equals(BTSDKApi.SUPPORT_DUAL_SOCKET.get(identify));
    }
}
