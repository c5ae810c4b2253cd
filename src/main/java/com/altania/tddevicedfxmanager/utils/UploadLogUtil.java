/*
 * Derives a device identifier string from a DeviceInfo. getShaDeviceId chooses by product type
 * between hashing a combined identifier and reducing the secure id through setDeviceMac; the
 * methods are static and share no state.
 */
package com.altania.tddevicedfxmanager.utils;

import com.altania.tdbtsdk.btcommon.EncryptUtil;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdlogsmodel.TdLogUtil;

import java.io.File;

public abstract class UploadLogUtil {
    public static final String FILE_PATH_SLASH = File.separator;

    /**
     * Hashes ids without ':' longer than 12 characters, otherwise strips the ':' separators.
     */
    public static String setDeviceMac(String secretDeviceId) {
        String deviceMac;
        if (!secretDeviceId.contains(":") && secretDeviceId.length() > 12) {
            deviceMac = EncryptUtil.encryptMacSHA256(secretDeviceId);
            // Hash results shorter than 24 characters are returned as they are, with no
            // replacements.
            if (deviceMac.length() >= 24) {
                deviceMac = deviceMac.replace("+", "A");
                deviceMac = deviceMac.replace(FILE_PATH_SLASH, "A");
                deviceMac = deviceMac.replace("=", "A");
                deviceMac = deviceMac.substring(0, 24);
            }
        } else {
            // For example "12:34:56:78:9A:BC" becomes "123456789ABC".
            deviceMac = secretDeviceId.replace(":", "");
        }
        return deviceMac;
    }

    /**
     * get deviceId
     */
    public static String getShaDeviceId(DeviceInfo currentDeviceInfo) {
        if (currentDeviceInfo == null) {
            TdLogUtil.e("UploadLogUtil", "getShaDeviceId currentDeviceInfo is null");
            return "";
        }
        String oaid = currentDeviceInfo.getDeviceIdentify();
        if (oaid == null) {
            return "";
        } else {
            String secretDeviceId = currentDeviceInfo.getSecDeviceID();
            String secretDeviceAddressAndOAId = secretDeviceId + oaid;
            // When both ids are equal, the identify value is hashed alone rather than
            // concatenated.
            if (!oaid.equals(secretDeviceId)) {
                oaid = secretDeviceAddressAndOAId;
            }
            // Types below 34 use only the secure id, so oaid is ignored there.
            if (currentDeviceInfo.getProductType() >= 34) {
                return EncryptUtil.getEncryption(oaid);
            } else {
                return setDeviceMac(secretDeviceId);
            }
        }
    }
}
