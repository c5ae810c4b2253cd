/*
 * Builds TLV records as hex strings for notification messages sent to a wearable: each record is
 * the tag in hex, the value's length in bytes in hex, then the value hex. The id, tag and key
 * records are built only for devices that report capability 94 and are empty otherwise, so callers
 * can concatenate every record unconditionally.
 */
package com.huawei.health.industry.service.manager.servicemanager;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hwcommonmodel.utils.CapabilityUtils;
import com.huawei.hwcommonmodel.utils.HEXUtils;
import com.huawei.unitedevice.entity.UniteDevice;

/**
 * 通知消息TLV封装：标签、长度、值，均为十六进制字符串
 */
public class NotificationMgrHelper {
    /**
     * 设备是否支持重复通知处理（通知ID、标签、键值）
     */
    public static final int CAPABILITY_REPEATED_NOTIFY_PROCESS = 94;

    /**
     * Holder idiom: the single instance is created when HelperHolder is first used.
     */
    public static class HelperHolder {
        public static final NotificationMgrHelper INSTANCE = new NotificationMgrHelper();
    }

    public String getLengthHex(int length) {
        return HEXUtils.getTotalLengthHex(length);
    }

    /**
     * An empty value gives "", so the record is left out.
     */
    public String packagingTlv(int tag, String valueHex) {
        if (TextUtils.isEmpty(valueHex)) {
            return "";
        }
        // The length counts bytes at two hex digits each: a value hex of "0a0b0c" gives length 3.
        return HEXUtils.intToHex(tag) + getLengthHex(valueHex.length() / 2) + valueHex;
    }

    public String packagingNotificationIdTlv(int tag, Bundle bundle, UniteDevice device) {
        if (!CapabilityUtils.checkSupportCapability(device, CAPABILITY_REPEATED_NOTIFY_PROCESS)) {
            return "";
        }
        // The notification id is sent as an unsigned 32-bit value in hex; a missing key reads as 0
        // from the Bundle.
        return packagingTlv(tag, HEXUtils.int2Uint32Hex(bundle.getInt("notification_id")));
    }

    public String packagingNotificationTagTlv(int tag, Bundle bundle, UniteDevice device) {
        if (!CapabilityUtils.checkSupportCapability(device, CAPABILITY_REPEATED_NOTIFY_PROCESS)) {
            return "";
        }
        // A missing data_tag reads as an empty string before conversion; the key record below does
        // the same for notification_key.
        return packagingTlv(tag, HEXUtils.stringToHex(bundle.getString("data_tag", "")));
    }

    public String packagingNotificationKeyTlv(int tag, Bundle bundle, UniteDevice device) {
        if (!CapabilityUtils.checkSupportCapability(device, CAPABILITY_REPEATED_NOTIFY_PROCESS)) {
            return "";
        }
        return packagingTlv(tag, HEXUtils.stringToHex(bundle.getString("notification_key", "")));
    }
}
