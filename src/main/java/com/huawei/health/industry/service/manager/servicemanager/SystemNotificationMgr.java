/*
 * A notification listener service that mirrors phone notifications to each connected wearable
 * whose notification push switch is on. For each post it resolves the package, checks the device
 * trust list, copies the notification into a Bundle and runs a chain of filters: missed-call
 * rules, category and flags, empty or placeholder content, and repeats. Posts that survive are
 * queued as tasks on a single-thread executor. pushNotificationPostedToWear then completes such a
 * Bundle with a message type, a reminder status from channelPolicies and display fields, and sends
 * it through WearMessageSender. Removals follow a parallel path: handleNotificationRemovedToDevice
 * builds a small Bundle and queues it, pushNotificationRemovedToWear classifies such a Bundle, and
 * deleteMessageToDevice encodes it as TLV hex strings for DeviceDataSender. The package sets are
 * filled in onCreate, and the de-duplication queues and per-device maps are shared state that the
 * filters read and write for each post.
 */
package com.huawei.health.industry.service.manager.servicemanager;

import android.app.Notification;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.huawei.devicesdk.util.CollectionUtils;
import com.huawei.health.industry.service.entity.ChannelPolicy;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;
import com.huawei.health.industry.service.logmodel.utils.DeviceDataSender;
import com.huawei.health.industry.service.manager.devicemanager.DeviceManager;
import com.huawei.health.industry.service.utils.NotificationUtil;
import com.huawei.hms.framework.common.LimitQueue;
import com.huawei.hwcommonmodel.utils.CapabilityUtils;
import com.huawei.hwcommonmodel.utils.CommonUtil;
import com.huawei.hwcommonmodel.utils.HEXUtils;
import com.huawei.unitedevice.entity.UniteDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SystemNotificationMgr extends NotificationListenerService {
    private static final String INDUSTRY_TAG = "IndustrySystemNotificationMgr";

    /**
     * Per device id, maps the joined title and text of each id-1390 SMS post to its
     * elapsedRealtime. filterRepeatMsg removes the entry when a later post with another id and the
     * same content arrives, so each recorded post can suppress at most one follow-up.
     */
    public Map<String, Map<String, Long>> deviceSmsMap = new ConcurrentHashMap<>(16);
    /**
     * Per device id, holds at most one entry, from content to the elapsedRealtime of its last
     * accepted post. filterRepeatMessage clears the map before storing new content, which keeps it
     * to that single entry.
     */
    public Map<String, Map<String, Long>> deviceMap = new ConcurrentHashMap<>(16);
    /**
     * Holds key plus post-time strings of recent posts, created with a limit of 10. A post whose
     * key and post time were both already seen is dropped by filterRepeatMsg.
     */
    public final LimitQueue<String> keyPostTimeQueue = new LimitQueue<>(10);
    /**
     * Holds key, when and content strings, created with a limit of 50, for the packages that
     * filterRepeatMsg routes to filterByKeyWhenContent.
     */
    public final LimitQueue<String> keyWhenContentQueue = new LimitQueue<>(50);
    /**
     * Packages whose call-category posts count as incoming calls in isIncomingCallFromCallApp. The
     * set stays empty until onCreate fills it.
     */
    public final Set<String> callPackageNameSet = new HashSet<>(16);
    /**
     * Packages whose posts are also de-duplicated by key, when and content in filterRepeatMsg. The
     * set is filled in onCreate.
     */
    public final Set<String> filterApplicationSet = new HashSet<>(16);
    /**
     * Scanned in order by pushNotificationPostedToWear, and the first match supplies the reminder
     * status. A match needs the package to be equal and the policy channel id to be equal to, or
     * contained in, the notification's channel id. For example, a com.android.calendar post on
     * calendar_notification_later_channel_id takes that entry's status. A channel such as
     * slient_notifications_2 matches the last entry by containment. With no match the status stays
     * 15.
     */
    public final ChannelPolicy[] channelPolicies = new ChannelPolicy[] {
        new ChannelPolicy("com.huawei.calendar", "calendar_notification_main_channel_id", 1, 15),
        new ChannelPolicy("com.huawei.calendar", "calendar_notification_screen_lock_channel_id", 1, 15),
        new ChannelPolicy("com.huawei.calendar", "calendar_notification_later_channel_id", 1, 0),
        new ChannelPolicy("com.huawei.calendar", "calendar_notification_refresh_channel_id", 1, 0),
        new ChannelPolicy("com.android.calendar", "calendar_notification_main_channel_id", 1, 15),
        new ChannelPolicy("com.android.calendar", "calendar_notification_screen_lock_channel_id", 1, 15),
        new ChannelPolicy("com.android.calendar", "calendar_notification_later_channel_id", 1, 0),
        new ChannelPolicy("com.android.calendar", "calendar_notification_refresh_channel_id", 1, 0),
        new ChannelPolicy("com.hihonor.calendar", "calendar_notification_main_channel_id", 1, 15),
        new ChannelPolicy("com.hihonor.calendar", "calendar_notification_screen_lock_channel_id", 1, 15),
        new ChannelPolicy("com.hihonor.calendar", "calendar_notification_later_channel_id", 1, 0),
        new ChannelPolicy("com.hihonor.calendar", "calendar_notification_refresh_channel_id", 1, 0),
        new ChannelPolicy("com.whatsapp", "slient_notifications_", 0, 0),
    };
    /**
     * One thread with an unbounded queue runs posts and removals one at a time in submission
     * order. Execute rejects no task until onDestroy shuts the executor down.
     */
    public final ExecutorService executor = new ThreadPoolExecutor(1, 1,
        0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    /**
     * Package names that getMsgType classifies as message type 11; the set is filled in onCreate.
     */
    public Set<String> mQqPackageNames = new HashSet<>();

    /**
     * Initialises NotificationUtil, registers its package receiver and fills the package sets that
     * classification and filtering read. Until this runs, those sets are empty.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        // init receives the context before the null check, so it runs even when the receiver
        // registration below is skipped.
        NotificationUtil.init(context);
        if (context == null) {
            LogUtil.error("NotificationUtil", "context is null in registerReceiver");
        } else {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            filter.addAction("android.intent.action.PACKAGE_REMOVED");
            // Package added and removed broadcasts carry a package: data URI, so the filter would
            // not match them without this scheme.
            filter.addDataScheme("package");
            context.registerReceiver(NotificationUtil.packageReceiver, filter);
        }
        mQqPackageNames.add("com.tencent.mqq");
        mQqPackageNames.add("com.tencent.mobileqq");
        mQqPackageNames.add("com.tencent.mobileqqi");
        mQqPackageNames.add("com.tencent.minihd.qq");
        mQqPackageNames.add("com.tencent.qqlite");
        mQqPackageNames.add("com.tencent.eim");

        filterApplicationSet.add("com.whatsapp");
        filterApplicationSet.add("com.gbox.com.whatsapp");
        filterApplicationSet.add("com.google.android.apps.messaging");
        filterApplicationSet.add("com.tencent.mobileqq");
        filterApplicationSet.add("org.telegram.messenger");
        filterApplicationSet.add("com.android.mms");
        filterApplicationSet.add("com.tencent.mm");
        filterApplicationSet.add("com.hihonor.mms");
        filterApplicationSet.add("com.eg.android.AlipayGphone");

        callPackageNameSet.add("com.whatsapp");
        callPackageNameSet.add("com.gbox.com.whatsapp");
        callPackageNameSet.add("com.tencent.mm");
        callPackageNameSet.add("org.telegram.messenger");
        callPackageNameSet.add("jp.naver.line.android");
        callPackageNameSet.add("com.gbox.jp.naver.line.android");
        callPackageNameSet.add("com.skype.raider");
        callPackageNameSet.add("com.instagram.android");
        callPackageNameSet.add("com.gbox.com.instagram.android");
    }

    /**
     * Entry point for each posted notification: it forwards the post separately to each connected
     * device whose push switch is on. Filtering and de-duplication run on this callback thread;
     * only the final task is queued on the executor.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        if (statusBarNotification == null) {
            LogUtil.error(INDUSTRY_TAG, "onPost! Null notification no need to send to device.");
            return;
        }

        // An empty set ends handling here, whether no devices are known or none is in connect
        // state 2.
        Set<String> deviceIdSet = getConnectedDeviceIds();
        if (deviceIdSet.isEmpty()) {
            LogUtil.warn(INDUSTRY_TAG, "onPost! No connected device to send notification.");
            return;
        }

        for (String deviceId : deviceIdSet) {
            if (!isPushSwitchOn(deviceId)) {
                continue;
            }
            pushNotificationToDevice(statusBarNotification, deviceId);
        }
    }

    /**
     * Mirrors posted handling for removals: each connected device with the push switch on gets its
     * own removal request through handleNotificationRemovedToDevice.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        // 第一步，先过滤空状态
        if (statusBarNotification == null) {
            LogUtil.error(INDUSTRY_TAG, "onRemove! Null notification no need to send to device.");
            return;
        }

        // 第二步，获取连接上手环的设备
        Set<String> deviceIdSet = getConnectedDeviceIds();
        if (deviceIdSet.isEmpty()) {
            LogUtil.warn(INDUSTRY_TAG, "onRemove! No Connected device to send statusBarNotification.");
            return;
        }

        for (String deviceId : deviceIdSet) {
            if (!isPushSwitchOn(deviceId)) {
                continue;
            }
            // 第三步，发送通知到手表端
            handleNotificationRemovedToDevice(statusBarNotification, deviceId);
        }
    }

    /**
     * Completes a Bundle laid out as packageMessage builds it, reading message_pkgname, data_tag,
     * channel_id and data_extra_noty_when. It adds message_type, reminder_status, title or
     * incoming types and fixed display flags, then sends with a PostedNotificationCallback. A
     * RemoteException is only logged, so that message is not retried.
     */
    public static void pushNotificationPostedToWear(SystemNotificationMgr systemNotificationMgr,
        String deviceId, Bundle bundle) {
        if (bundle == null) {
            LogUtil.error(INDUSTRY_TAG, "bundle is null in pushNotificationPostedToWear.");
            return;
        }

        String packageName = bundle.getString("message_pkgname");
        String notificationTag = bundle.getString("data_tag");
        String channelId = bundle.getString("channel_id");
        long when = bundle.getLong("data_extra_noty_when");
        // The raw when value is passed in so isSamsungDialer can decide from both package and
        // timestamp. A true result makes getMsgType return 127 without any further checks.
        boolean isSamsungDialer = NotificationUtil.isSamsungDialer(packageName, when);
        int notificationType = systemNotificationMgr
            .getMsgType(packageName, notificationTag, channelId, isSamsungDialer);
        bundle.putInt("message_type", notificationType);

        // 15 is kept when no policy matches; an empty or null package or channel id can never
        // match.
        int reminderStatus = 15;
        for (ChannelPolicy channelPolicy : systemNotificationMgr.channelPolicies) {
            String policyPackageName = channelPolicy.getPackageName();
            String policyChannelId = channelPolicy.getChannelId();
            boolean isMatchPackageName = false;

            if (!TextUtils.isEmpty(packageName) && packageName.equals(policyPackageName)) {
                isMatchPackageName = true;
            }
            boolean isMatchPolicyChannelId = false;
            // Containment lets one policy cover every channel id that embeds the policy text, not
            // only exact equals.
            if (!TextUtils.isEmpty(channelId) && (channelId.equals(policyChannelId)
                || channelId.contains(policyChannelId))) {
                isMatchPolicyChannelId = true;
            }
            if (isMatchPackageName && isMatchPolicyChannelId) {
                LogUtil.info(INDUSTRY_TAG, "processChannelPolicyConstants matched.");
                reminderStatus = channelPolicy.getReminderStatus();
                break;
            }
        }

        bundle.putInt("reminder_status", reminderStatus);
        // Default title type. Types 1, 2, 3 and 11 switch it to 2. For type 14 only incoming_type
        // 7 is added, and title_type keeps the 3 written here.
        bundle.putInt("title_type", 3);
        // notification type and title type mapping
        if (notificationType == 1
            || notificationType == 2
            || notificationType == 3
            || notificationType == 11) {
            bundle.putInt("title_type", 2);
        } else if (notificationType == 14) {
            // missed call
            bundle.putInt("incoming_type", 7);
        } else {
            bundle.putInt("title_type", 3);
        }

        // add extra data
        bundle.putBoolean("remind_lock_screen_switch", true);
        // text_type, like the lock-screen flag above, is the same for every posted message
        // whatever its type.
        bundle.putInt("text_type", 1);
        try {
            PostedNotificationCallback callback = new PostedNotificationCallback(systemNotificationMgr);
            WearMessageSender.SenderHolder.INSTANCE.sendMessage(deviceId, bundle, callback);
        } catch (RemoteException e) {
            LogUtil.error(INDUSTRY_TAG, "put message to device error in pushNotificationPostedToWear.");
        }
    }

    /**
     * Validates and filters one post for one device; a survivor gets its final category and is
     * queued as a PostNotificationTask. The push condition uses the SMS-resolved name, while the
     * trust check uses the raw package name. filterNotification must run before the call flags are
     * read, because filterByCategoryAndFlags is what writes them.
     */
    private void pushNotificationToDevice(StatusBarNotification statusBarNotification, String deviceId) {
        LogUtil.info(INDUSTRY_TAG, "Enter handleNotificationPostedToDevice.");
        // 第一步，校验信息合法性
        if (TextUtils.isEmpty(deviceId)) {
            LogUtil.error(INDUSTRY_TAG, "Device id is empty in handleNotificationPostedTeoDevice.");
            return;
        }
        if (TextUtils.isEmpty(statusBarNotification.getPackageName())) {
            LogUtil.error(INDUSTRY_TAG, "Invalid statusBarNotification pass in handleNotificationPostedToDevice.");
            return;
        }
        String curPkgName = statusBarNotification.getPackageName();
        // Variants of the default SMS app collapse to its name here, so push conditions and
        // message types treat them as one package.
        String packageName = resolveSmsPackageName(curPkgName);
        if (!NotificationUtil.isMeetPushCondition(packageName)) {
            LogUtil.error(INDUSTRY_TAG, packageName, " does not meet the push "
                + "condition in handleNotificationPostedToDevice.");
            return;
        }

        // 第二步，校验通知报文
        LogUtil.info(INDUSTRY_TAG, "StatusBarNotification: ", statusBarNotification.toString());
        // A trust list whose only entry is all admits any package here.
        if (!isTrustedPackage(deviceId, statusBarNotification.getPackageName())) {
            LogUtil.error(INDUSTRY_TAG, "invalid packageName in handleNotificationPostedToDevice.");
            return;
        }
        // A null notification object yields an empty Bundle. It has no title or text, so
        // filterNotification's third step rejects it if the earlier steps let it through.
        Bundle bundle = packageMessage(statusBarNotification);
        // 第三步，内部的再次过滤
        if (filterNotification(bundle, deviceId)) {
            LogUtil.error(INDUSTRY_TAG, "Invalid Bundle after inner-package in handleNotificationPostedToDevice.");
            return;
        }
        // 第四步，发送到手表端
        boolean isSendCallNoWechat = bundle.getBoolean("data_extra_send_call_no_wechat", false);
        // These flags exist only if filterByCategoryAndFlags set them during the filtering just
        // above; missing keys read as false.
        boolean isSendCallWechat = bundle.getBoolean("data_extra_send_call_wechat", false);
        // A com.tencent.mm post without the call-wechat flag is forced to category msg. For
        // example, a call notification from that package without FLAG_ONGOING_EVENT is not marked
        // by filterByCategoryAndFlags, so it is sent as msg.
        if (!isSendCallWechat && "com.tencent.mm".equals(packageName)) {
            LogUtil.info(INDUSTRY_TAG, packageName, " pushNotificationToDevice wechat usual message not RING_CALL");
            bundle.putString("category", "msg");
        }
        // A marked com.tencent.mm call is dropped when the device lacks voice push support;
        // otherwise it keeps its original category.
        if (isSendCallWechat && "com.tencent.mm".equals(packageName)
            && !NotificationUtil.isSupportWechatVoicePush(deviceId)) {
            LogUtil.info(INDUSTRY_TAG, "pushNotificationToDevice do not support wechat voice push");
            return;
        }
        // For other call apps, the device must support ring calls for that package; if it also
        // supports IM calls, the category becomes imcall.
        if (isSendCallNoWechat && !NotificationUtil.isSupportRingCall(deviceId, packageName)) {
            LogUtil.info(INDUSTRY_TAG, packageName, " pushNotificationToDevice RING_CALL FAILED");
            return;
        }
        if (isSendCallNoWechat && NotificationUtil.isSupportImCall(deviceId)) {
            LogUtil.info(INDUSTRY_TAG, packageName, " pushNotificationToDevice SUPPORT and SET_CATEGORY_IMCALL");
            bundle.putString("category", "imcall");
        }
        // The single-thread executor runs queued posts and removals for all devices one after
        // another, in the order they were queued.
        PostNotificationTask task = new PostNotificationTask(this, deviceId, bundle);
        executor.execute(task);
    }

    /**
     * Builds a minimal removal Bundle (resolved package, tag, channel, id and key) and queues it
     * as a RemoveNotificationTask. Id 1390 removals are skipped when CommonUtil.isHuaweiSystem is
     * true, and so are notifications carrying FLAG_NO_CLEAR or FLAG_ONGOING_EVENT.
     */
    private void handleNotificationRemovedToDevice(StatusBarNotification statusBarNotification, String deviceId) {
        // 第一步，校验通知信息合法性
        LogUtil.info(INDUSTRY_TAG, "handleNotificationRemovedToDevice: ", statusBarNotification.toString());
        String pkgName = statusBarNotification.getPackageName();
        // onNotificationRemoved has already checked this switch; this repeat check returns early
        // if the switch reads 0 at this point.
        if (!isPushSwitchOn(deviceId)) {
            LogUtil.error(INDUSTRY_TAG, "invalid deviceId in handleNotificationRemovedToDevice.");
            return;
        }

        int id = statusBarNotification.getId();
        boolean filterAppMms = !TextUtils.isEmpty(pkgName) && !"".equals(pkgName)
            && CommonUtil.isHuaweiSystem() && (id == 1390);
        if (filterAppMms) {
            LogUtil.info(INDUSTRY_TAG, "onNotificationRemoved filter EMUI 1390 sms");
            return;
        }

        // 第二步，满足条件手表端进行消息删除操作
        Notification notification = statusBarNotification.getNotification();
        // -1 has every bit set, so a null notification fails both flag tests below and takes the
        // ignore branch. That is also why getChannelId is only reached with a non-null
        // notification.
        int flag = -1;
        if (notification != null) {
            flag = notification.flags;
        }
        if (((flag & Notification.FLAG_NO_CLEAR) != Notification.FLAG_NO_CLEAR)
            && ((flag & Notification.FLAG_ONGOING_EVENT) != Notification.FLAG_ONGOING_EVENT)) {
            String notificationTag = statusBarNotification.getTag();
            String channelId = "";
            // Channels exist only from Android O; on older versions the channel id stays empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelId = notification.getChannelId();
            }
            String notificationKey = statusBarNotification.getKey();
            Bundle bundle = new Bundle();
            // Only these keys are set, with no data_extra_noty_when, so
            // pushNotificationRemovedToWear given this Bundle reads 0 for it.
            bundle.putString("message_pkgname", resolveSmsPackageName(pkgName));
            bundle.putString("data_tag", notificationTag);
            bundle.putString("channel_id", channelId);
            bundle.putInt("notification_id", id);
            bundle.putString("notification_key", notificationKey);
            RemoveNotificationTask task = new RemoveNotificationTask(this, bundle, deviceId);
            executor.execute(task);
        } else {
            LogUtil.info(INDUSTRY_TAG, "Ignore FLAG_NO_CLEAR & FLAG_ONGOING_EVENT notification removed.");
        }
    }

    /**
     * Classifies a removal Bundle and hands it to deleteMessageToDevice. The package must be
     * non-empty and trusted for the device. Only the listed call and contacts packages are
     * classified with their tag and channel; all others get empty strings, so for them only
     * package-based rules in getMsgType can apply.
     */
    public static void pushNotificationRemovedToWear(SystemNotificationMgr systemNotificationMgr,
        Bundle bundle, String deviceId) {
        LogUtil.info(INDUSTRY_TAG, "Enter pushNotificationRemovedToWear.");
        // 第一步，完成参数校验
        if (bundle == null || TextUtils.isEmpty(deviceId)) {
            LogUtil.error(INDUSTRY_TAG, "Invalid params in pushNotificationRemovedToWear.");
            return;
        }
        String pkgName = bundle.getString("message_pkgname");
        if (TextUtils.isEmpty(pkgName) || !systemNotificationMgr.isTrustedPackage(deviceId, pkgName)) {
            LogUtil.error(INDUSTRY_TAG, "PackageName is empty or not in trustList in "
                + "pushNotificationRemovedToWear.");
            return;
        }

        // A missing key reads as 0 here.
        long when = bundle.getLong("data_extra_noty_when");
        boolean isSamsungDialer = NotificationUtil.isSamsungDialer(pkgName, when);
        int msgType;
        String notificationTag;
        String channelId;
        switch (pkgName) {
            case "com.hihonor.contacts":
            case "com.huawei.contacts":
            case "com.android.contacts":
            case "com.android.incallui":
            case "com.google.android.dialer":
            case "com.android.server.telecom":
            case "com.android.dialer":
            case "com.samsung.android.dialer":
            case "com.android.phone":
                notificationTag = bundle.getString("data_tag");
                channelId = bundle.getString("channel_id");
                msgType = systemNotificationMgr.getMsgType(pkgName, notificationTag, channelId, isSamsungDialer);
                break;
            default:
                notificationTag = "";
                channelId = "";
                msgType = systemNotificationMgr.getMsgType(pkgName, notificationTag, channelId, isSamsungDialer);
                break;
        }
        bundle.putInt("message_type", msgType);
        deleteMessageToDevice(deviceId, bundle);
    }

    /**
     * Sends one delete frame per TLV string, addressed by the device's identify value. It returns
     * quietly on an invalid device id, an invalid Bundle, an empty identify or an empty TLV list.
     */
    private static void deleteMessageToDevice(String deviceId, Bundle bundle) {
        WearMessageSender sender = WearMessageSender.SenderHolder.INSTANCE;
        LogUtil.info("NotificationMgr", "deleteMessageToDevice");
        if (DeviceDataSender.isDeviceIdInvalid(deviceId)) {
            LogUtil.error("NotificationMgr", "device id invalid in deleteMessageToDevice.");
            return;
        }
        if (!sender.isBundleValid(bundle)) {
            LogUtil.error("NotificationMgr", "invalid bundle in deleteMessageToDevice.");
            return;
        }
        UniteDevice device = DeviceManager.DeviceManagerHolder.INSTANCE.getDeviceByDeviceId(deviceId);
        if (TextUtils.isEmpty(device.getIdentify())) {
            LogUtil.error("NotificationMgr", "failed to get device info by device id in deleteMessageToDevice.");
            return;
        }
        // The sender's context and the device's capabilities decide which TLVs getDeleteTlvData
        // includes.
        List<String> tlvDataList = getDeleteTlvData(sender.context, bundle, device);
        if (CollectionUtils.isEmpty(tlvDataList)) {
            LogUtil.error("NotificationMgr", "tlvData is empty in deleteMessageToDevice.");
            return;
        }
        for (String tlvData : tlvDataList) {
            // Each TLV hex string becomes bytes and is sent on its own, so a type-128 message
            // produces two sends.
            DeviceDataSender.sendData(HEXUtils.hexToBytes(tlvData), device.getIdentify(), 2, 6);
        }
    }

    /**
     * Encodes a delete request as hex TLV strings. Tag 1 holds the message type and tag 2 the
     * package name when capability 94 is supported. NotificationMgrHelper then builds the id, tag
     * and key TLVs under tags 3, 4 and 5. An empty list comes back when the context is null, or
     * when the device lacks capability 94 and the type is above 127.
     */
    private static List<String> getDeleteTlvData(Context context, Bundle bundle, UniteDevice device) {
        NotificationMgrHelper helper = NotificationMgrHelper.HelperHolder.INSTANCE;
        LogUtil.info("NotificationMgrHelper", "getDeleteTlvData");
        if (context == null) {
            LogUtil.error("NotificationMgrHelper", "context, bundle or uniteDevice is null in getDeleteTlvData.");
            return Collections.emptyList();
        }
        int msgType = bundle.getInt("message_type");
        List<Integer> msgTypeList = new ArrayList<>(16);
        // a smart assistant message is deleted as both type 7 and type 8
        if (msgType == 128) {
            msgTypeList.add(7);
            msgTypeList.add(8);
        } else {
            msgTypeList.add(msgType);
        }
        // The check uses the unsplit type, so 128 is rejected as a whole on such devices. Types up
        // to 127 are still encoded, but without the package TLV.
        if (!CapabilityUtils.checkSupportCapability(device, 94)) {
            LogUtil.info("NotificationMgrHelper", "getDeleteTlvData isSupportRepeatedNotifyProcess false");
            if (msgType > 127) {
                LogUtil.info("NotificationMgrHelper", "getDeleteTlvData msgType beyond ", 127, ", don't support.");
                return Collections.emptyList();
            }
        }
        List<String> tlvDataList = new ArrayList<>(16);
        for (Integer type : msgTypeList) {
            LogUtil.info("NotificationMgrHelper", "deleteMessageByType: msgType:", type);
            // Tag 1, length 1, then the type as value; for type 7 this is the hex of 1, 1 and 7
            // joined together.
            String msgTypeTlv = HEXUtils.intToHex(1) + HEXUtils.intToHex(1) + HEXUtils.intToHex(type);
            StringBuilder builder = new StringBuilder(16);
            builder.append(msgTypeTlv);
            String packageNameTlv;
            if (!CapabilityUtils.checkSupportCapability(device, 94)) {
                LogUtil.info("NotificationMgrHelper", "packagingPackageNameTlv isSupportRepeatedNotifyProcess false");
                packageNameTlv = "";
            } else {
                String pkgNameHex = HEXUtils.stringToHex(bundle.getString("message_pkgname", ""));
                // The length field is the name's byte count: a hex string has two characters per
                // byte, so it is half the hex length.
                packageNameTlv = HEXUtils.intToHex(2) + helper.getLengthHex(pkgNameHex.length() / 2) + pkgNameHex;
            }
            builder.append(packageNameTlv).append(helper.packagingNotificationIdTlv(3, bundle, device))
                .append(helper.packagingNotificationTagTlv(4, bundle, device))
                .append(helper.packagingNotificationKeyTlv(5, bundle, device));
            if (!TextUtils.isEmpty(builder)) {
                tlvDataList.add(builder.toString());
            }
        }
        return tlvDataList;
    }

    /**
     * Maps any package whose name contains the default SMS package name to that name. For example,
     * com.android.mms.service becomes com.android.mms when com.android.mms is the default. Empty
     * or null input and all other names come back unchanged.
     */
    public final String resolveSmsPackageName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return packageName;
        }
        String defaultSmsPackageName = CommonUtil.getSmsPkgName();
        if (!TextUtils.isEmpty(defaultSmsPackageName) && packageName.contains(defaultSmsPackageName)) {
            return defaultSmsPackageName;
        }
        return packageName;
    }

    /**
     * Decides missed-call status per package from the tag and channel id, matching after ENGLISH
     * upper-casing, so a tag like missedCall_notify matches MISSEDCALL. packageName must be
     * non-null, since a switch on a null String throws NullPointerException. Unknown packages
     * return false.
     */
    public final boolean isMissedCallNotification(String packageName, String tag, String channelId) {
        boolean isTagMatch = TextUtils.isEmpty(tag) ? false : tag.toUpperCase(Locale.ENGLISH).contains("MISSEDCALL");
        switch (packageName) {
            case "com.hihonor.contacts":
            case "com.huawei.contacts":
            case "com.google.android.dialer":
            case "com.oneplus.dialer":
                return isTagMatch;
            case "com.android.contacts":
                return isTagMatch || (!TextUtils.isEmpty(channelId)
                    && channelId.toUpperCase(Locale.ENGLISH).contains("PHONE_MISS"));
            case "com.android.incallui":
            case "com.huawei.meetime":
                return !TextUtils.isEmpty(channelId)
                    && channelId.toUpperCase(Locale.ENGLISH).contains("MISSEDCALL");
            // Every notification from this package counts as a missed call, whatever its tag or
            // channel.
            case "com.android.server.telecom":
                return true;
            case "com.android.dialer":
            case "com.samsung.android.dialer":
                return isTagMatch || (!TextUtils.isEmpty(channelId)
                    && channelId.toUpperCase(Locale.ENGLISH).contains("MISSEDCALL"));
            default:
                LogUtil.warn(INDUSTRY_TAG, "packageName is invalid in isMissedCall");
                break;
        }
        return false;
    }

    /**
     * Collects the wear engine device ids of devices in connect state 2, skipping null entries and
     * devices without info. The set removes duplicate ids and is empty when nothing qualifies.
     */
    public final Set<String> getConnectedDeviceIds() {
        // 获取连接的设备id
        Map<String, UniteDevice> deviceMap = DeviceManager.DeviceManagerHolder.INSTANCE.getDevices();
        Set<String> deviceIdSet = new HashSet<>();
        if (deviceMap.isEmpty()) {
            LogUtil.warn(INDUSTRY_TAG, "deviceList is empty in getConnectedDeviceId.");
            return deviceIdSet;
        }
        for (Map.Entry<String, UniteDevice> entry : deviceMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            UniteDevice device = entry.getValue();
            if (device == null || device.getDeviceInfo() == null) {
                LogUtil.error(INDUSTRY_TAG, "device or deviceInfo is null in getConnectedDeviceId.");
                continue;
            }
            if (device.getDeviceInfo().getDeviceConnectState() != 2) {
                continue;
            }
            deviceIdSet.add(device.getDeviceInfo().getWearEngineDeviceId());
        }
        return deviceIdSet;
    }

    /**
     * Classifies a notification by checking, in order: isSamsungDialer (127 at once), the default
     * SMS package (2), com.tencent.mm (3), mQqPackageNames (11), missed-call detection (14), the
     * listed mail packages (15) and one further listed package (128). Anything else stays 127. For
     * example, com.android.phone with tag missedcall_01 upper-cases to contain MISSEDCALL and
     * yields 14.
     */
    public final int getMsgType(String packageName, String tag, String channelId, boolean isSamsungDialer) {
        int type = 127;
        if (isSamsungDialer) {
            return type;
        }
        if (TextUtils.equals(packageName, CommonUtil.getSmsPkgName())) {
            type = 2;
        } else if (TextUtils.equals(packageName, "com.tencent.mm")) {
            type = 3;
        } else if (mQqPackageNames.contains(packageName)) {
            type = 11;
        } else {
            boolean isCall;
            // com.android.phone falls to the default branch of isMissedCallNotification, so these
            // two checks are its only route to type 14. A PHONE_MISS channel counts only from
            // Android O.
            if (TextUtils.equals(packageName, "com.android.phone") && !TextUtils.isEmpty(tag)
                && tag.toUpperCase(Locale.ENGLISH).contains("MISSEDCALL")) {
                isCall = true;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && TextUtils.equals(packageName, "com.android.phone")
                && !TextUtils.isEmpty(channelId)
                && channelId.toUpperCase(Locale.ENGLISH).contains("PHONE_MISS")) {
                LogUtil.info(INDUSTRY_TAG, "isCallPost PHONE_MISS channel found");
                isCall = true;
            } else {
                isCall = isMissedCallNotification(packageName, tag, channelId);
            }
            if (isCall) {
                type = 14;
            } else {
                switch (packageName) {
                    case "com.netease.mobimail":
                    case "com.huawei.email":
                    case "com.android.email":
                    case "com.hihonor.email":
                        type = 15;
                        break;
                    case "com.huawei.intelligent":
                        type = 128;
                        break;
                    default:
                        LogUtil.info(INDUSTRY_TAG, "getMsgType, type is else");
                        break;
                }
            }
        }
        return type;
    }

    /**
     * Copies into a new Bundle everything the filters and sender read. That covers flags, the
     * extras hw_notification_type, android.title and android.text, the tag, both times, category,
     * channel, id, key and the SMS-resolved package name. The text is read as a CharSequence and
     * converted, so styled text arrives as a plain String.
     */
    private Bundle packageMessage(StatusBarNotification statusBarNotification) {
        String notificationTitle = "";
        String notificationText = "";
        String notificationType = "";
        String channelId = "";
        Bundle bundle;
        if (statusBarNotification.getNotification() == null) {
            LogUtil.error(INDUSTRY_TAG, "Invalid statusBarNotification in packageMessage.");
            bundle = new Bundle();
        } else {
            int flag = statusBarNotification.getNotification().flags;
            String category = statusBarNotification.getNotification().category;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelId = statusBarNotification.getNotification().getChannelId();
            }
            if (statusBarNotification.getNotification().extras != null) {
                notificationTitle = statusBarNotification.getNotification().extras
                    .getString("android.title");
                CharSequence notificationTextSub = statusBarNotification.getNotification().extras
                    .getCharSequence("android.text");
                if (notificationTextSub != null) {
                    notificationText = notificationTextSub.toString();
                }
                notificationType = statusBarNotification.getNotification().extras
                    .getString("hw_notification_type");
            }

            // unpack StatusBarNotification to Bundle
            bundle = new Bundle();
            bundle.putInt("data_flags", flag);
            bundle.putString("data_extra_type", notificationType);
            bundle.putString("data_tag", statusBarNotification.getTag());
            bundle.putLong("data_post_time", statusBarNotification.getPostTime());
            // when and post time are stored separately. when feeds filterByKeyWhenContent and
            // isSamsungDialer, while data_extra_noty_posttime feeds the keyPostTimeQueue check.
            bundle.putLong("data_extra_noty_when",
                statusBarNotification.getNotification().when);
            bundle.putLong("data_extra_noty_posttime",
                statusBarNotification.getPostTime());
            bundle.putString("category", category);
            bundle.putString("channel_id", channelId);
            bundle.putString("title", notificationTitle);
            bundle.putString("text_content", notificationText);
            bundle.putInt("notification_id",
                statusBarNotification.getId());
            bundle.putString("notification_key",
                statusBarNotification.getKey());
            bundle.putString("message_pkgname",
                resolveSmsPackageName(statusBarNotification.getPackageName()));
        }
        return bundle;
    }

    /**
     * Returns true to drop a post, and the first filter that fires ends the chain. The order is:
     * missed-call rules, category and flags (which may also mark a call), a hang_up type off id
     * 1390, empty text with id 123 or an empty title, title and text both equal to Push Service
     * ignoring case, and finally filterRepeatMsg. Posts dropped before the last step never touch
     * the de-duplication state.
     */
    public final boolean filterNotification(Bundle bundle, String deviceId) {
        // 第一步/第二步过滤
        String pkgName = bundle.getString("message_pkgname");
        String tag = bundle.getString("data_tag");
        String channelId = bundle.getString("channel_id");
        boolean isFilter = isDialerMissedCallFiltered(deviceId, pkgName, tag, channelId);
        if (!isFilter) {
            int flag = bundle.getInt("data_flags");
            String category = bundle.getString("category");
            isFilter = filterByCategoryAndFlags(bundle, category, flag, pkgName);
        }
        if (!isFilter) {
            String notificationType = bundle.getString("data_extra_type");
            int notificationId = bundle.getInt("notification_id", -1);
            if (TextUtils.equals(notificationType, "hang_up") && notificationId != 1390) {
                LogUtil.info(INDUSTRY_TAG, "onNotificationPosted filterOne is repeat");
                isFilter = true;
            }
        }
        if (isFilter) {
            return true;
        }

        // 第三步过滤
        String notificationTitle = bundle.getString("title");
        String notificationText = bundle.getString("text_content");
        int notificationId = bundle.getInt("notification_id", -1);
        // Empty text alone is allowed only when the title is non-empty and the id is not 123.
        if (TextUtils.isEmpty(notificationText)) {
            LogUtil.warn(INDUSTRY_TAG, "onNotificationPosted notificationText is empty");
            bundle.putString("text_content", notificationText);
            if (notificationId == 123) {
                LogUtil.info(INDUSTRY_TAG, "onNotificationPosted filterTwo notificationId is "
                    + "MESSAGE_SMS_MAIN_ID");
                return true;
            }
            if (TextUtils.isEmpty(notificationTitle)) {
                LogUtil.warn(INDUSTRY_TAG, "onNotificationPosted filterTwo notificationTitle is empty");
                return true;
            }
        }
        // The repeat check joins title and text by plain string concatenation, so a null title
        // becomes the word null in the key; for example, null and hi give nullhi.
        if ("Push Service".equalsIgnoreCase(notificationText)
            && "Push Service".equalsIgnoreCase(notificationTitle)) {
            LogUtil.info(INDUSTRY_TAG, "onNotificationPosted filterTwo title and text is push service");
            isFilter = true;
        } else {
            // 第四步过滤
            isFilter = filterRepeatMsg(deviceId, notificationId, bundle,
                notificationTitle + notificationText);
        }
        return isFilter;
    }

    /**
     * Returns true to drop a post by category and flags, and marks calls that must survive. A
     * ringing call from a call app other than com.tencent.mm gets data_extra_send_call_no_wechat.
     * An ongoing com.tencent.mm call gets data_extra_send_call_wechat. Category rules run first
     * and return early, so the flag rules only see posts they let through.
     */
    public final boolean filterByCategoryAndFlags(Bundle bundle, String category, int flag,
        String pkgName) {
        boolean isFilter = false;
        boolean isCall = false;
        LogUtil.info(INDUSTRY_TAG, "onNotificationPosted SDK_LEVEL: ", Build.VERSION.SDK_INT,
            ", category: ", category);
        if (!TextUtils.isEmpty(category)) {
            // Call-category posts from contacts packages are dropped before any call-app check.
            if (NotificationUtil.isContactsPackage(pkgName) && category.equalsIgnoreCase("call")) {
                LogUtil.info(INDUSTRY_TAG, "onNotificationPosted FILTERED because "
                    + "CATEGORY_IS_CALL, pkg=", pkgName);
                isFilter = true;
                return isFilter;
            }
            // isCall needs a non-empty category, so a post without a category reaches the flag
            // rules as a non-call.
            isCall = isIncomingCallFromCallApp(category, pkgName, flag);
            if (TextUtils.equals(pkgName, "com.whatsapp") && NotificationUtil.isSamsungPhone()
                && isCall) {
                LogUtil.info(INDUSTRY_TAG, "onNotificationPosted filter by samsung phone whatsapp "
                    + "voipCalling");
                isFilter = true;
                return isFilter;
            }
            if (TextUtils.equals(pkgName, "jp.naver.line.android") && NotificationUtil.isSamsungPhone()
                && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU && isCall) {
                LogUtil.info(INDUSTRY_TAG, "onNotificationPosted filter by samsung phone "
                    + "Line voipCalling");
                isFilter = true;
                return isFilter;
            }
            // Returning here skips the flag rules, so such a call survives even with FLAG_NO_CLEAR
            // or FLAG_ONGOING_EVENT set.
            if (isCall && !TextUtils.equals(pkgName, "com.tencent.mm")) {
                LogUtil.info(INDUSTRY_TAG, "onNotificationPosted continue: ", pkgName,
                    " is NOT_WECHAT and received RING_CALL");
                bundle.putBoolean("data_extra_send_call_no_wechat", true);
                return isFilter;
            }
        }

        // From here isCall can only be true for com.tencent.mm, because every other call has
        // already returned above.
        if (((flag & Notification.FLAG_NO_CLEAR) == Notification.FLAG_NO_CLEAR) && !isCall) {
            LogUtil.info(INDUSTRY_TAG, "onNotificationPosted filterOne flag_no_clear ", pkgName);
            isFilter = true;
        } else if ("com.sdu.didi.psnger".equalsIgnoreCase(pkgName)
            && ((flag & Notification.FLAG_LOCAL_ONLY) == Notification.FLAG_LOCAL_ONLY)) {
            LogUtil.info(INDUSTRY_TAG, "onNotificationPosted filterOne flag_local_message");
            isFilter = true;
        } else {
            // An ongoing com.tencent.mm call is kept and marked; any other ongoing post is
            // dropped. A com.tencent.mm call without this flag is neither dropped nor marked.
            if ((flag & Notification.FLAG_ONGOING_EVENT) == Notification.FLAG_ONGOING_EVENT) {
                if (isCall) {
                    LogUtil.info(INDUSTRY_TAG, "onNotificationPosted continue: ", pkgName,
                        " is WECHAT and received RING_CALL");
                    bundle.putBoolean("data_extra_send_call_wechat",
                        true);
                    return isFilter;
                }
                LogUtil.info(INDUSTRY_TAG, "onNotificationPosted filterOne flag_ongoing_event ",
                    pkgName);
                isFilter = true;
            } else if ((flag & Notification.FLAG_GROUP_SUMMARY)
                == Notification.FLAG_GROUP_SUMMARY && !isCall) {
                LogUtil.info(INDUSTRY_TAG, "onNotificationPosted filterOne flag_group_summary "
                    + "packageName is:", pkgName);
                isFilter = true;
            }
        }
        return isFilter;
    }

    /**
     * Returns true to drop phone, dialer and contacts posts that are not missed calls.
     * com.android.phone is dropped only when both tag and channel are empty. The listed dialers,
     * com.android.incallui and com.oneplus.dialer need MISSEDCALL in the tag or channel, ignoring
     * case. Contacts packages need it in the tag alone, and other packages pass.
     */
    public final boolean isDialerMissedCallFiltered(String deviceId, String packageName, String tag,
        String channelId) {
        boolean isTagMissCall = false;
        boolean isChannelMissCall = false;
        if (!TextUtils.isEmpty(tag)) {
            isTagMissCall = tag.toUpperCase(Locale.ENGLISH).contains("MISSEDCALL");
        }
        if (!TextUtils.isEmpty(channelId)) {
            isChannelMissCall = channelId.toUpperCase(Locale.ENGLISH).contains("MISSEDCALL");
        }

        if (TextUtils.equals(packageName, "com.android.phone")
            && TextUtils.isEmpty(tag) && TextUtils.isEmpty(channelId)) {
            LogUtil.warn(INDUSTRY_TAG, "onNotificationPosted filterOne com.android.phone CODES.M");
            return true;
        }

        if ((TextUtils.equals(packageName, "com.android.dialer")
            || TextUtils.equals(packageName, "com.samsung.android.dialer")
            || TextUtils.equals(packageName, "com.google.android.dialer"))
            && !isTagMissCall && !isChannelMissCall) {
            LogUtil.warn(INDUSTRY_TAG, "onNotificationPosted filterOne dialer is not missedCall");
            return true;
        }

        // The contacts rule applies only while the device's push switch is on. On the posted path
        // the switch was already on when onNotificationPosted chose the device.
        if (NotificationUtil.isContactsPackage(packageName) && isPushSwitchOn(deviceId)) {
            if (!(!TextUtils.isEmpty(tag) && tag.toUpperCase(Locale.ENGLISH).contains("MISSEDCALL"))) {
                LogUtil.error(INDUSTRY_TAG, "onNotificationPosted filterOne contacts is not "
                    + "missedCall");
                return true;
            }
        }

        if (TextUtils.equals(packageName, "com.android.incallui")
            && !isTagMissCall && !isChannelMissCall) {
            LogUtil.info(INDUSTRY_TAG, "onNotificationPosted filterOne incallui is not missedCall");
            return true;
        }
        if (TextUtils.equals(packageName, "com.oneplus.dialer")
            && !isTagMissCall && !isChannelMissCall) {
            LogUtil.info(INDUSTRY_TAG, "onNotificationPosted filterOne oneplus is not missedCall");
            return true;
        }
        return false;
    }

    /**
     * Returns true to drop a repeat. Contacts posts on the two brands checked below use only the
     * short content window in filterRepeatMessage. Everything else passes the key plus post-time
     * queue, the key, when and content queue for filterApplicationSet packages, and the id-1390
     * SMS pairing when CommonUtil.isHuaweiSystem or isHonor is true.
     */
    public final boolean filterRepeatMsg(String deviceId, int notificationId, Bundle bundle, String titleAndText) {
        LogUtil.info(INDUSTRY_TAG, "enter filterRepeatMsg.");
        boolean isFilterRepeatMsg = false;
        String pkgName = bundle.getString("message_pkgname");
        String brand = Build.BRAND.toLowerCase(Locale.ENGLISH);
        if ("com.android.contacts".equals(pkgName)
            && (brand.contains("oppo") || brand.contains("realme"))) {
            return filterRepeatMessage(deviceId, titleAndText);
        }

        String key = bundle.getString("notification_key");
        long when = bundle.getLong("data_extra_noty_when");
        // Content passes as empty to filterByKeyWhenContent, so for this package the same key and
        // when is dropped even if the text changed.
        if ("com.samsung.android.dialer".equals(pkgName)) {
            if (filterRepeatMessage(deviceId, titleAndText)) {
                return true;
            }
            return filterByKeyWhenContent(key, when, "");
        }

        // The key plus post-time string is recorded before the later checks, so it stays recorded
        // whether those checks keep or drop the post.
        long postTime = bundle.getLong("data_extra_noty_posttime");
        if (keyPostTimeQueue.contains(key + postTime)) {
            LogUtil.info(INDUSTRY_TAG, "onNotificationPosted FILTERED by keyPostTime, postTime: ", postTime);
            return true;
        }
        keyPostTimeQueue.offer(key + postTime);

        // Packages in filterApplicationSet, and com.android.mms under the id and system condition,
        // are dropped when the same key, when and content is still in keyWhenContentQueue.
        boolean isFilterMms = filterApplicationSet.contains(pkgName)
            || (notificationId != 1390 && "com.android.mms".equals(pkgName)
            && CommonUtil.isHuaweiSystem());
        if (isFilterMms) {
            if (filterByKeyWhenContent(key, when, titleAndText)) {
                LogUtil.info(INDUSTRY_TAG, "onNotificationPosted FILTERED by KeyWhenContent, when: ", when);
                return true;
            }
        }
        String defaultSmsPkgName = CommonUtil.getSmsPkgName();
        boolean isHwSystem = CommonUtil.isHuaweiSystem() || CommonUtil.isHonor();
        if (TextUtils.equals(pkgName, defaultSmsPkgName) && isHwSystem) {
            Map<String, Long> curDeviceMmsMap = deviceSmsMap.get(deviceId);
            // An id-1390 post is kept and records its content time. A later post with another id
            // and the same content is dropped if it arrives within 10000 ms. For example, a 1390
            // post at 5000 ms and a matching post at 12000 ms differ by 7000, so the second is
            // dropped. Its entry is removed on that lookup, so a third copy is kept.
            if (notificationId == 1390) {
                if (curDeviceMmsMap == null) {
                    curDeviceMmsMap = new HashMap<>(16);
                }
                curDeviceMmsMap.put(titleAndText, SystemClock.elapsedRealtime());
                deviceSmsMap.put(deviceId, curDeviceMmsMap);
            } else {
                if (curDeviceMmsMap == null) {
                    LogUtil.info(INDUSTRY_TAG, "filterHwRepeatSms curDeviceMmsMap is null, not filter.");
                    return false;
                }
                Long lastSendTime = curDeviceMmsMap.remove(titleAndText);
                if (lastSendTime == null) {
                    LogUtil.warn(INDUSTRY_TAG, "filterHwRepeatSms lastSendTime is null");
                } else {
                    if ((SystemClock.elapsedRealtime() - lastSendTime) < 10000L) {
                        LogUtil.info(INDUSTRY_TAG, "filterHwRepeatSms 1390 repeat sms defaultSms:",
                            defaultSmsPkgName);
                        isFilterRepeatMsg = true;
                    }
                }
            }
        } else {
            LogUtil.info(INDUSTRY_TAG, "filterHwRepeatSms not need filter, isHwSystem:", isHwSystem);
        }
        return isFilterRepeatMsg;
    }

    /**
     * Keeps only the latest content per device. Identical content within 1000 ms of the stored
     * time is dropped without refreshing that time; new content or an older duplicate replaces the
     * single entry. For example, the same text at 0 and 400 ms drops the second copy, but a third
     * at 1100 ms passes, since 1100 minus 0 is not below 1000.
     */
    public final boolean filterRepeatMessage(String deviceId, String titleAndText) {
        LogUtil.info(INDUSTRY_TAG, "enter filterRepeatMessage.");
        Map<String, Long> curDeviceMmsMap = deviceMap.get(deviceId);
        if (curDeviceMmsMap == null) {
            curDeviceMmsMap = new HashMap<>(16);
            curDeviceMmsMap.put(titleAndText, SystemClock.elapsedRealtime());
            deviceMap.put(deviceId, curDeviceMmsMap);
        } else {
            Long lastPostTime = curDeviceMmsMap.get(titleAndText);
            if (lastPostTime != null && (SystemClock.elapsedRealtime() - lastPostTime) < 1000L) {
                LogUtil.info(INDUSTRY_TAG, "The same message is running in filterRepeatMessage");
                return true;
            }
            curDeviceMmsMap.clear();
            curDeviceMmsMap.put(titleAndText, SystemClock.elapsedRealtime());
        }
        return false;
    }

    /**
     * Drops a post whose key, when and content string is still in keyWhenContentQueue; otherwise
     * it records the string and keeps the post, so the first occurrence always passes.
     */
    public final boolean filterByKeyWhenContent(String key, long when, String titleAndText) {
        if (keyWhenContentQueue.contains(key + when + titleAndText)) {
            LogUtil.info(INDUSTRY_TAG, "onNotificationPosted FILTERED by KeyWhenContent, when: ", when);
            return true;
        }
        keyWhenContentQueue.offer(key + when + titleAndText);
        return false;
    }

    /**
     * True only for a call-category post, ignoring case, from callPackageNameSet. When
     * NotificationUtil.isOngoingFlagRequired holds for the package, FLAG_ONGOING_EVENT must also
     * be set. category must be non-null; filterByCategoryAndFlags checks this before calling.
     */
    public final boolean isIncomingCallFromCallApp(String category, String packageName, int flag) {
        return category.equalsIgnoreCase("call") && callPackageNameSet.contains(packageName)
            && (!NotificationUtil.isOngoingFlagRequired(packageName) || ((flag & Notification.FLAG_ONGOING_EVENT)
            == Notification.FLAG_ONGOING_EVENT));
    }

    /**
     * An empty or missing trust list rejects every package, a list holding only all accepts any
     * package, and otherwise membership decides.
     */
    public final boolean isTrustedPackage(String deviceId, String packageName) {
        Set<String> trustList = DeviceSettingsManager.getInstance().getTrustList(deviceId);
        if (trustList == null || trustList.isEmpty()) {
            LogUtil.error(INDUSTRY_TAG, "Trust list saved is empty in checkIsTrustPackageName.");
            return false;
        }
        String[] trustArray = trustList.toArray(new String[0]);
        if (trustArray.length == 0) {
            LogUtil.error(INDUSTRY_TAG, "trustArray length is 0 in checkIsTrustPackageName.");
            return false;
        }
        if (trustList.size() == 1 && "all".equals(trustArray[0])) {
            return true;
        }
        return trustList.contains(packageName);
    }

    /**
     * Only a stored value of 0 turns pushing off; any other value counts as on.
     */
    public final boolean isPushSwitchOn(String deviceId) {
        int switchKey = DeviceSettingsManager.getInstance()
            .getSwitchValue(deviceId, "notificationPushSwitch");
        if (switchKey == 0) {
            LogUtil.info(INDUSTRY_TAG, "NotificationPushSwitch is closed.");
            return false;
        }
        return true;
    }

    /**
     * shutdown lets tasks already queued run to completion while new execute calls are refused.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.info(INDUSTRY_TAG, "onDestroy");
        NotificationUtil.unregister(getApplicationContext());
        executor.shutdown();
    }
}
