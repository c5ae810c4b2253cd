/*
 * Sends one notification to a wearable as a chain of TLV records. The bundle and device id are
 * checked first, then the device is looked up by id, the records are built as hex with
 * NotificationMgrHelper, converted to bytes and sent on the notification service's set-message
 * command. The callback gets the outcome, including when the input is rejected.
 */
package com.huawei.health.industry.service.manager.servicemanager;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.health.industry.service.constants.CommandIdConstants;
import com.huawei.health.industry.service.constants.ServiceIdConstants;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;
import com.huawei.health.industry.service.logmodel.utils.DeviceDataSender;
import com.huawei.health.industry.service.manager.devicemanager.DeviceManager;
import com.huawei.health.industry.service.utils.ContextUtil;
import com.huawei.hwcommonmodel.utils.HEXUtils;
import com.huawei.unitedevice.entity.UniteDevice;

/**
 * 发送通知消息到手表
 */
public class WearMessageSender {
    public static final String TAG = "WearMessageSender";

    /**
     * Application context taken when the singleton is created; it stays null if ContextUtil had no
     * context at that time.
     */
    public Context context = ContextUtil.getAppContext();

    public static class SenderHolder {
        public static final WearMessageSender INSTANCE = new WearMessageSender();
    }

    public boolean isBundleValid(Bundle bundle) {
        // The package name is the only required field; title, text and the rest read as empty when
        // missing.
        return bundle != null && !TextUtils.isEmpty(bundle.getString("message_pkgname"));
    }

    /**
     * Sends one message record: tags 1 to 5 as in the delete records (type, package name, id, tag,
     * key), then 6 title and 7 text. The callback gets 0 when the data was sent and 1 otherwise.
     */
    public void sendMessage(String deviceId, Bundle bundle, PostedNotificationCallback callback)
        throws RemoteException {
        if (!isBundleValid(bundle) || DeviceDataSender.isDeviceIdInvalid(deviceId)) {
            LogUtil.error(TAG, "invalid bundle or device id in sendMessage.");
            callback.onResult(1);
            return;
        }
        UniteDevice device = DeviceManager.DeviceManagerHolder.INSTANCE.getDeviceByDeviceId(deviceId);
        NotificationMgrHelper helper = NotificationMgrHelper.HelperHolder.INSTANCE;
        // Records go out in tag order 1 to 7. An empty value gives no record, and tags 3 to 5 are
        // empty unless the device supports capability 94, so for such a device the data holds at
        // most tags 1, 2, 6 and 7.
        String tlvData = helper.packagingTlv(1, HEXUtils.intToHex(bundle.getInt("message_type")))
            + helper.packagingTlv(2, HEXUtils.stringToHex(bundle.getString("message_pkgname", "")))
            + helper.packagingNotificationIdTlv(3, bundle, device)
            + helper.packagingNotificationTagTlv(4, bundle, device)
            + helper.packagingNotificationKeyTlv(5, bundle, device)
            + helper.packagingTlv(6, HEXUtils.stringToHex(bundle.getString("title", "")))
            + helper.packagingTlv(7, HEXUtils.stringToHex(bundle.getString("text_content", "")));
        // The send is addressed by the device's identify value, not by the deviceId argument.
        boolean isSent = DeviceDataSender.sendData(HEXUtils.hexToBytes(tlvData), device.getIdentify(),
            ServiceIdConstants.SERVICE_ID_NOTIFICATION_SERVICE, CommandIdConstants.COMMAND_ID_SET_MESSAGE_INFO);
        callback.onResult(isSent ? 0 : 1);
    }
}
