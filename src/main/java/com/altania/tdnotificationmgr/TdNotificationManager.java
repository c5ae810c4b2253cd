/*
 * Sends a notification built from a Bundle to the connected device and reports the device's reply.
 * It also keeps a whitelist of package names and a forbid flag in a content provider. On the send
 * path, sendNotificationToDevice registers a reply listener with TdDeviceConfigManager under the
 * module id from getModuleId, packs title, text, package and motor value into a command with tag
 * 127, and sends it. The reply is passed to processNotificationResult, which finds tag 127 and
 * delivers the outcome on the single-thread executor. The whitelist is rebuilt by
 * setNotificationWhiteList (delete, then insert) and read back by queryNotificationWhiteList, both
 * under notificationLock.
 */
package com.altania.tdnotificationmgr;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.altania.datatype.NotificationWhiteApp;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.LocalBroadcast;
import com.altania.tdcommonmodel.datatypes.MsgText;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddeviceconfigmgr.TdContactsManager;
import com.altania.tddeviceconfigmgr.TdDeviceConfigManager;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.TdNotificationContentProvider;
import com.altania.tdservicesmgr.manager.NotifySendData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A singleton is reached through getInstance, but the constructor is public, so callers can also
 * build separate instances that share the static locks and executor.
 */
public class TdNotificationManager extends TdBaseManager {
    /**
     * 日志标签
     */
    private static final String TAG = "TdNotificationManager";

    /**
     * Serializes whole sendNotificationToDevice calls, so one call's listener registration and
     * command send never interleave with another's.
     */
    public static final Object lock = new Object();

    /**
     * Only setNotificationWhiteList and queryNotificationWhiteList take this lock, so a query
     * cannot see the list half rebuilt; calling deleteData or saveToDatabase directly bypasses it.
     */
    public static final Object notificationLock = new Object();

    /**
     * A single worker runs queued callback deliveries one after another in submission order, off
     * the thread that delivered the device reply.
     */
    public static ExecutorService executorService = Executors.newFixedThreadPool(1);

    /**
     * Whitelist table, one row per package in the "name" column.
     */
    public static final String URI_PROVIDER = "content://" + TdNotificationContentProvider.AUTHORITY
            + "/NotificationList";

    /**
     * Flag table whose rows are keyed by "name" and hold their setting in "value";
     * setForbiddenValue writes the row "is_Forbidden".
     */
    public static final String NOTIFICATION_FLAGS_URI = "content://" + TdNotificationContentProvider.AUTHORITY
            + "/NotificationFlags";

    /**
     * Holds the last value given to setForbidden; the persisted copy lives in the flags table.
     */
    public boolean mIsForbidden = false;
    
    /**
     * Kept in memory only; setForbiddenPrompt writes nothing to the provider or the device.
     */
    public boolean mIsForbiddenPrompt = false;

    public static final Object INSTANCE_LOCK = new Object();

    public static TdNotificationManager instance = null;

    /**
     * TdNotificationManager
     * @param context 上下文
     */
    public TdNotificationManager(Context context) {
        super(context);
    }
    
    /**
     * 获取模块的ID
     * @return 模块ID
     */
    @Override
    public Integer getModuleId() {
        // 通知
        return 2;
    }

    /**
     * 获取单例
     * @return TdNotificationManager
     */
    public static TdNotificationManager getInstance() {
        // The check and the creation sit inside one lock, so concurrent first calls still create
        // exactly one instance, at the cost of locking on every call.
        synchronized (INSTANCE_LOCK) {
            if (null == instance) {
                instance = new TdNotificationManager(BaseApplication.getContext());
            }
            return instance;
        }
    }

    /**
     *
     * 向手表推送指定app的通知
     * @param bundle - packagename 通知所属应用包名
     *                 title  消息标题
     *                 text 消息内容
     *                 motor 震动强度
     * @param baseResponseCallback 回调
     */
    public void sendNotificationToDevice(Bundle bundle, final IBaseResponseCallback baseResponseCallback) {
        // The lock covers only setup and sending; the reply arrives later through the registered
        // listener, after the lock is released.
        synchronized (lock) {
            TdLogUtil.i(TAG, "enter sendNotificationToDevice.");
            // With no callback there is nobody to notify, so nothing is registered or sent.
            if (null == baseResponseCallback) {
                TdLogUtil.e(TAG, "sendNotificationToDevice baseResponseCallback == null");
                return;
            }
            // Answers 9998 immediately and returns before registering a listener or building the
            // command.
            if (TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner() == null) {
                TdLogUtil.e(TAG, "sendNotificationToDevice deviceInfo == null");
                baseResponseCallback.onResponse(9998, "DEVICE_NOT_CONNECTED");
                return;
            }

            // 监听配置结果
            TdDeviceConfigManager.getInstance()
                    .registerBaseResponseCallback(getModuleId(), new IBaseResponseCallback() {
                        // The listener is registered before the command goes out, so the reply has
                        // somewhere to go.
                        @Override
                        public void onResponse(int errorCode, Object objData) {
                            byte[] result = null;
                            if (null != objData) {
                                result = (byte[]) objData;
                                // The caller's callback is reached only for a non-timeout reply
                                // whose second byte is 1. A null reply, a timeout, or a reply such
                                // as {x, 0} only returns or logs, and the caller is never
                                // answered.
                                if (!TLVUtils.isTimeOut(result)) {
                                    if (result.length > 1 && result[1] == 1) {
                                        processNotificationResult(result, baseResponseCallback);
                                    }
                                    return;
                                }
                            }
                            TdLogUtil.i(TAG, "onResponse objData == null or isTimeout");
                        }
                    });

            // 构造消息通知
            List<Integer> textIdList = new ArrayList<>(16);
            List<MsgText> contentIdList = new ArrayList<>(16);

            // Order matters: title (text type 3) goes first, then body (text type 1).
            contentIdList.add(getNotificationTitle(bundle));
            contentIdList.add(getNotificationText(bundle));
            // 消息通知所属APK的包名
            String appPkg = getAppPackageName(bundle);

            //手环震动强度
            int commonSetValue = getMotorIntensity(bundle);

            // 消息通知命令字封装
            DeviceCommand sendNotifyCommand = NotifySendData.getInstance(BaseApplication.getContext())
                    .notificationMessageToTlv(127,
                            commonSetValue, textIdList, contentIdList, appPkg);

            // Tag 127 here must match the tag that processNotificationResult looks for in the
            // reply.
            NotifySendData.getInstance(BaseApplication.getContext()).sendNotificationCommand(
                    sendNotifyCommand, 127);
        }
    }

    /**
     * Converts the reply to text, drops its first four characters and parses the rest as a TLV
     * list. The first TLV whose tag parses to 127 decides the outcome: value 100000 gives code 0,
     * any other value gives -1. If no such tag exists, or parsing throws TLVException, the
     * callback is never invoked.
     */
    public final void processNotificationResult(byte[] result, final IBaseResponseCallback baseResponseCallback) {
        TdLogUtil.i(TAG, "onResponse():" + HEXUtils.byteToHex(result));
        final String dataContent = HEXUtils.byteToHex(result);
        // Text of four characters or fewer leaves nothing after the prefix that substring(4)
        // drops, so parsing is skipped and the caller is not answered.
        if (null == dataContent || dataContent.length() <= 4) {
            TdLogUtil.i(TAG, "onResponse received tlv error");
            return;
        }

        try {
            TLVUtils tlvUtils = new TLVUtils();
            Iterator<TLV> connectTo = tlvUtils.builderTlvList(dataContent.substring(4)).getTlvs().iterator();
            while (connectTo.hasNext()) {
                TLV tlv = connectTo.next();
                if (CommonUtil.parseIntByRadix(tlv.getTag()) == 127) {
                    final int result1 = CommonUtil.parseIntByRadix(tlv.getValue());
                    // The result is handed to the executor, so the callback runs on its worker
                    // thread and not on the caller's thread.
                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (baseResponseCallback != null) {
                                if (result1 == 100000) {
                                    baseResponseCallback.onResponse(0, null);
                                } else {
                                    baseResponseCallback.onResponse(-1, null);
                                }
                            }
                        }
                    });
                    TdLogUtil.i(TAG, new Object[]{"onResponse result " + result1});
                    // Stops at the first match, so any later TLVs with tag 127 are ignored.
                    break;
                }
            }
        } catch (TLVException e) {
            TdLogUtil.i(TAG, "onResponse e = " + e.getMessage());
        }
    }

    /**
     * A missing key makes getString return null, and a null bundle throws inside the try and
     * leaves "". Both cases fall through to isEmpty and use this application's own package name.
     */
    public final String getAppPackageName(Bundle bundle) {
        String appPkg = "";
        try {
            appPkg = bundle.getString("packagename");
        } catch (Exception e) {
            TdLogUtil.e(TAG, "getNotifyAppPackageName error");
        }
        if (TextUtils.isEmpty(appPkg)) {
            appPkg = BaseApplication.getContext().getPackageName();
        }
        return appPkg;
    }

    /**
     * The containsKey check keeps the default of 1, because getInt on an absent key would return
     * 0. A null bundle throws, is caught, and also yields 1.
     */
    public final int getMotorIntensity(Bundle bundle) {
        int commonSetValue = 1;
        try {
            if (bundle.containsKey("motor")) {
                commonSetValue = bundle.getInt("motor");
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, "getMotorIntensity error");
        }
        return commonSetValue;
    }

    /**
     * A missing "title" key gives null content, not "". Only a null bundle, which throws and is
     * caught, leaves the content "".
     */
    public final MsgText getNotificationTitle(Bundle bundle) {
        MsgText msgText = new MsgText();
        msgText.setTextType(3);
        String notifyTitle = "";
        try {
            notifyTitle = bundle.getString("title");
        } catch (Exception e) {
            TdLogUtil.e(TAG, "messageTextType error");
        }
        msgText.setTextContent(notifyTitle);
        return msgText;
    }

    /**
     * Same rules as getNotificationTitle: an absent "text" key gives null content, and a null
     * bundle gives "".
     */
    public final MsgText getNotificationText(Bundle bundle) {
        MsgText msgText = new MsgText();
        msgText.setTextType(1);
        String notifyText = "";
        try {
            notifyText = bundle.getString("text");
        } catch (Exception e) {
            TdLogUtil.e(TAG, "textContent error");
        }
        msgText.setTextContent(notifyText);
        return msgText;
    }

    /**
     * 设置消息通知白名单
     * @param PkgNameList 包名
     * @param callback 回调接口
     */
    public void setNotificationWhiteList(String PkgNameList, IBaseResponseCallback callback) {
        // A null callback returns before deleteData, so the stored list is left unchanged.
        synchronized (notificationLock) {
            if (callback == null){
                return;
            }
            //如果是null, 表示清除,重新添加的操作,
            TdLogUtil.i(TAG, "enter setNotificationWhiteList: " + PkgNameList);
            // Deletion runs before parsing, so a null or empty argument clears the list. If
            // parsing or an insert throws afterwards, the list stays partly rebuilt while code 1
            // is reported. deleteData swallows its own SQLException, so a failed delete still goes
            // on to insert.
            try {
                // 先删除全部数据
                deleteData();
                if (!TextUtils.isEmpty(PkgNameList)) {
                    List<NotificationWhiteApp> lists =
                            TdContactsManager.jsonToList(PkgNameList, NotificationWhiteApp.class);
                    // 保存包名不为空的应用
                    for (NotificationWhiteApp baseNotification : lists) {
                        // Entries with an empty package name are skipped. Duplicates are inserted
                        // as many times as they appear, because saveToDatabase does not check for
                        // existing rows.
                        if (!TextUtils.isEmpty(baseNotification.getPackageName())) {
                            saveToDatabase(baseNotification.getPackageName());
                        }
                    }
                }
                // Code 0 means the list was rebuilt; code 1 is sent from the catch block.
                callback.onResponse(0, null);
            } catch (Exception e) {
                TdLogUtil.w(TAG, "setNotificationWhiteList exception: " + e.getMessage());
                callback.onResponse(1, null);
            }
        }
    }

    /**
     * 查询消息通知白名单
     * @param callback 回调接口
     */
    public void queryNotificationWhiteList(IBaseResponseCallback callback) {
        synchronized (notificationLock) {
            if (callback == null){
                return;
            }

            // Returns every stored name except "connect_wear" as a Gson JSON array of
            // NotificationWhiteApp, so an empty table gives "[]". A null cursor or any exception
            // gives code 1 with null, and finally always closes the cursor.
            Uri uriProvider = Uri.parse(URI_PROVIDER);
            ContentResolver contentResolver = BaseApplication.getContext().getContentResolver();

            Cursor cursor = null;
            try {
                List<NotificationWhiteApp> notificationWhiteAppList = new ArrayList<>();
                cursor = contentResolver.query(uriProvider, null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {

                        String appName = cursor.getString(cursor.getColumnIndex("name"));
                        TdLogUtil.i(TAG, new Object[]{"deleteData has name:" + appName});
                        // This row is hidden from queries, just as deleteData keeps it, so it
                        // survives every set and query round trip without being shown.
                        if (TextUtils.equals(appName, "connect_wear")) {
                            continue;
                        }
                        NotificationWhiteApp notificationWhiteApp = new NotificationWhiteApp();
                        notificationWhiteApp.setPackageName(appName);
                        notificationWhiteAppList.add(notificationWhiteApp);
                    }
                    String whiteList = new Gson().toJson(notificationWhiteAppList);
                    callback.onResponse(0, whiteList);
                } else {
                    TdLogUtil.w(TAG, "cursor is null");
                    callback.onResponse(1, null);
                }
            } catch (Exception e) {
                TdLogUtil.i(TAG, "queryNotificationWhiteList exception: " + e.getMessage());
                callback.onResponse(1, null);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * 保存包名到数据库
     * @param packageName 包名
     */
    public final void saveToDatabase(String packageName) {
        // Inserts one row per call with no duplicate check; provider errors are not caught here
        // but in the caller's catch.
        Uri uriProvider = Uri.parse(URI_PROVIDER);
        ContentResolver contentResolver = BaseApplication.getContext().getContentResolver();
        TdLogUtil.i(TAG, "packageName: " + packageName);
        ContentValues values = new ContentValues();
        values.put("name", packageName);
        contentResolver.insert(uriProvider, values);
    }

    /**
     * 删除白名单列表数据
     */
    public final void deleteData() {
        // Deletes row by row, by name, instead of clearing the table, so the "connect_wear" row is
        // kept. The try-with-resources closes the cursor, and only SQLException is caught.
        TdLogUtil.i(TAG, "enter deleteData");
        Uri uriProvider = Uri.parse(URI_PROVIDER);
        ContentResolver contentResolver = BaseApplication.getContext().getContentResolver();
        try {
            try (Cursor cursor = contentResolver.query(uriProvider, null, null, null, null)) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String appName = cursor.getString(cursor.getColumnIndex("name"));
                        TdLogUtil.i(TAG, new Object[]{"deleteData has name:" + appName});
                        if (TextUtils.equals(appName, "connect_wear")) {
                            continue;
                        }
                        contentResolver.delete(uriProvider, "name" + " = ?",
                                new String[]{appName});
                    }
                } else {
                    TdLogUtil.w(TAG, "cursor is null");
                }
            }
        } catch (SQLException e) {
            TdLogUtil.e(TAG, "SQLException exception");
        }

    }

    /**
     * 是否允许消息上报
     * @param isForbidden true：不允许消息上报 false:允许消息上报
     */
    public void setForbidden(boolean isForbidden) {
        // The field is updated before the provider write, so it changes even if the update throws.
        mIsForbidden = isForbidden;
        setForbiddenValue(mIsForbidden);
    }

    /**
     * The parameter shadows the field of the same name. The method writes 1 or 0 into "value" of
     * the row named "is_Forbidden", and if no such row exists the update changes nothing.
     */
    public void setForbiddenValue(boolean mIsForbidden) {
        TdLogUtil.i(TAG, "enter setForbiddenValue :" + mIsForbidden);
        ContentResolver contentResolver = BaseApplication.getContext().getContentResolver();
        Uri uriProvider = Uri.parse(NOTIFICATION_FLAGS_URI);
        ContentValues values = new ContentValues();
        if (mIsForbidden) {
            values.put("value", 1);
        } else {
            values.put("value", 0);
        }
        contentResolver.update(uriProvider, values,
                "name" + "=?", new String[]{"is_Forbidden"});
    }

    /**
     * 不允许电话上报
     * @param isForbiddenPhone true：不允许电话上报 false:允许电话上报
     */
    public void setForbiddenPhone(boolean isForbiddenPhone) {
        // Stores nothing locally; the flag goes out as the boolean extra "phone_flag" on action
        // "midware_phone_flag", and only receivers holding
        // LocalBroadcast.PERMISSION_LOCAL_BROADCAST get it.
        Intent intent = new Intent();
        intent.setAction("midware_phone_flag");
        intent.putExtra("phone_flag", isForbiddenPhone);
        BaseApplication.getContext().sendBroadcast(intent, LocalBroadcast.PERMISSION_LOCAL_BROADCAST);
        TdLogUtil.i(TAG, "setForbiddenPhone : " + isForbiddenPhone);
    }
    /**
     * 设置是否禁止提示
     * @param isForbidden true：禁止提示 false:允许提示
     */
    public void setForbiddenPrompt(boolean isForbidden) {
        TdLogUtil.i(TAG, "setForbiddenPrompt:" + isForbidden);
        mIsForbiddenPrompt = isForbidden;
    }

    /**
     * Builds a fixed sequence of twelve values, with isPhone and isPrompt placed at fixed spots.
     * It ignores mIsForbiddenPrompt and uses only its arguments.
     */
    public byte[] packageCommand(boolean isPhone, boolean isPrompt) {

        StringBuilder builder = new StringBuilder(16);
        builder.append(HEXUtils.intToHex(2))
                .append(HEXUtils.intToHex(2))
                .append(HEXUtils.intToHex(1))
                .append(HEXUtils.intToHex(isPhone ? 1 : 0)).append(HEXUtils.intToHex(2))
                .append(HEXUtils.intToHex(2)).append(HEXUtils.intToHex(2))
                .append(HEXUtils.intToHex(1))
                .append(HEXUtils.intToHex(2))
                .append(HEXUtils.intToHex(2))
                .append(HEXUtils.intToHex(3))
                .append(HEXUtils.intToHex(isPrompt ? 1 : 0));

        // The body is prefixed with 129 and its length taken as character count / 2. If each
        // intToHex call yields two characters, the body is 24 characters, the length field is 12,
        // and the returned array is 14 bytes.
        String tlvData = HEXUtils.intToHex(129) + HEXUtils.intToHex(
                builder.toString().length() / 2) + builder.toString();
        TdLogUtil.i(TAG, new Object[]{"packageCommand:" + tlvData});
        return HEXUtils.hexToBytes(tlvData);
    }

}
