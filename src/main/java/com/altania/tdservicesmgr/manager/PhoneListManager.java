/*
 * Turns phone call state changes into notifications sent to a paired wearable. register()
 * subscribes to call state in two ways: a telephony listener (a TelephonyCallback on API 31+,
 * otherwise a PhoneStateListener) and an ACTION_PHONE_STATE_CHANGED broadcast receiver. A ringing
 * state goes through deferDoRing, which either runs doPhoneRing at once or after a delay; any
 * other state goes through doPhoneIdleOrOffHook. Both paths share the static mIsPhoneRing flag, so
 * the call-off message is sent only after a ring was announced. NotifySendData's current protocol
 * value picks how the message is sent: 0 gets a delayed count message, -1 gets third-party calls,
 * and any other value gets a TLV notification command.
 */
package com.altania.tdservicesmgr.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.altania.tdcommonmodel.constants.LocalBroadcast;
import com.altania.tdcommonmodel.datatypes.MsgDataPromptContent;
import com.altania.tdcommonmodel.datatypes.MsgText;
import com.altania.tdcommonmodel.utils.CheckAndRequestPermissionUtil;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tdcommonmodel.utils.permission.PermissionsManager;
import com.altania.tdcommonmodel.utils.permission.PermissionsResultAction;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceSpUtil;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.WearService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 手机通话管理类
 */
public class PhoneListManager extends PhoneStateListener {

    private static final String TAG = "PhoneListManager";

    /**
     * Content provider table queried by getYellowPagesCursor to find a name for a number that is
     * not a saved contact.
     */
    public static final Uri YELLOW_PAGE_DATA_URI = Uri.parse("content://com.android.contacts.app/yellow_page_data");

    public static final Uri NUMBER_MARK_URI = Uri.parse("content://com.android.contacts.app/number_mark");

    /**
     * Projection for the yellow page query; getYellowPagesCursor reads column 0 as the name and
     * column 1 as the number.
     */
    public static final String[] YELLOW_PAGE_TABLE_COLUMNS = new String[]{
            "name",
            "number"};

    /**
     * Permission set checked by checkReadPhone; in this class its result only decides whether a
     * log line is written.
     */
    public static final String[] PERMISSIONS_NEEDED = new String[] {
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Guards the check-and-set of mIsPhoneRing in doPhoneRing, so that of two ring events for the
     * same call, only the first goes on to notify.
     */
    public static final Object LOCK = new Object();

    /**
     * Set before the asynchronous registration starts, so a repeated register() call returns at
     * once instead of subscribing twice.
     */
    public boolean mIsRegisterFlag = false;

    public Context mContext;

    public TelephonyManager mManager;

    /**
     * Five worker threads for listener registration and for the three-second deferred ring; these
     * tasks may run alongside each other.
     */
    public static ExecutorService mThreadPool = Executors.newFixedThreadPool(5);

    /**
     * A single thread that runs ring and idle tasks in the order they were submitted; on API 31+
     * it is also the executor for TelephonyCallback events.
     */
    public static ExecutorService mThreadPoolForCall = Executors.newSingleThreadExecutor();

    /**
     * True from the moment a ring is accepted until the idle/off-hook task clears it; static, so
     * it is shared by every PhoneListManager instance.
     */
    public static boolean mIsPhoneRing = false;

    /**
     * The prompt last built for a ringing call; the idle task sets its prompt flag once the
     * call-off command is sent.
     */
    public MsgDataPromptContent mDataPromptContent;

    /**
     * Time of the latest non-ringing state, stamped even when calls are forbidden; the deferred
     * ring compares against it to drop rings for calls that have already ended.
     */
    public long mOffHookTime;

    /**
     * When true, both doPhoneRing and doPhoneIdleOrOffHook return before sending anything.
     */
    public boolean mIsPhoneForbidden = false;

    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        @SuppressLint("UnsafeProtectedBroadcastReceiver")
        public void onReceive(Context context, Intent intent) {
            TdLogUtil.i("R_PhoneListManager", "mid ware onReceive: action: " + intent.getAction());
            String action = intent.getAction();
            // Only the "midware_phone_flag" action changes the forbidden state; a missing
            // "phone_flag" extra counts as false, which allows calls again.
            if (action != null && TextUtils.equals(action, "midware_phone_flag")) {
                mIsPhoneForbidden = intent
                        .getBooleanExtra("phone_flag", false);
                TdLogUtil.i("R_PhoneListManager", "mIsPhoneForbidden: " + mIsPhoneForbidden);
            }
        }
    };

    /**
     * Legacy listener used before API 31, or as a fallback when the runtime permission is not
     * granted; unlike the API 31+ callback, it receives the incoming number.
     */
    public PhoneStateListener mStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            if (checkReadPhone()) {
                TdLogUtil.i("R_PhoneListManager", "onCallStateChanged() has READ_PHONE_STATE permission");
            }

            TdLogUtil.i("R_PhoneListManager", "onCallStateChanged() state: " + state + "incomingNumber: "
                    + getIncomingNumberSubstring(incomingNumber));
            // Every state except RINGING (idle and off-hook) counts as the end of the ring and
            // goes through the same path.
            if (state != TelephonyManager.CALL_STATE_RINGING) {
                doPhoneIdleOrOffHook();
            } else {
                deferDoRing(incomingNumber);
            }
        }
    };


    public boolean callStateListenerRegistered = false;

    /**
     * Abstract holder for the API 31+ callback type; the instance initializer is the only place an
     * instance is created, because the constructor is private.
     */
    public abstract static class CallStateListener extends TelephonyCallback
            implements TelephonyCallback.CallStateListener {
        private CallStateListener() {}
    }

    public CallStateListener mCallStateListener;

    /**
     * Second source of call state events, registered alongside the listener; duplicate ring events
     * that reach doPhoneRing are filtered by the mIsPhoneRing check under LOCK.
     */
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null
                    && TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                String incomingNumber =
                        intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                TdLogUtil.i("R_PhoneListManager", "onReceive() state: " + state + "incomingNumber: "
                        + getIncomingNumberSubstring(incomingNumber));
                // The state extra is compared as a string here, whereas the listeners get an int;
                // a null or unknown state goes to the idle path.
                if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                    deferDoRing(incomingNumber);
                } else {
                    doPhoneIdleOrOffHook();
                }
            }
        }
    };

    public NotifySendData mNotifySendData;

    {
        // TelephonyCallback does not exist below API 31, so the callback is only created from 31
        // up and the field stays null on older devices.
        if (Build.VERSION.SDK_INT < 31) {
            mCallStateListener = null;
        } else {
            mCallStateListener = new CallStateListener() {
                @Override
                public void onCallStateChanged(int state) {

                    if (checkReadPhone()) {
                        TdLogUtil.i("R_PhoneListManager", "onCallStateChanged() has READ_PHONE_STATE permission");
                    }

                    TdLogUtil.i("R_PhoneListManager", "onCallStateChanged() state: " + state);
                    if (state != TelephonyManager.CALL_STATE_RINGING) {
                        doPhoneIdleOrOffHook();
                    } else {
                        // This callback gives no number, so an empty string is passed, which sends
                        // every API 31+ ring down the delayed path of deferDoRing.
                        deferDoRing("");
                    }
                }
            };
        }
    }

    /**
     * With a null context the object stays unset: mContext, mManager and mNotifySendData are all
     * null, and later calls fail inside their own catch blocks or throw.
     */
    public PhoneListManager(Context context) {
        if (context == null) {
            return;
        }
        mContext = context;
        try {
            // The system service is fetched and type-checked before the cast, so a
            // non-TelephonyManager result leaves mManager null instead of throwing
            // ClassCastException.
            if (context.getSystemService(Context.TELEPHONY_SERVICE) instanceof TelephonyManager) {
                mManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            }
            mNotifySendData = NotifySendData.getInstance(mContext);
        } catch (Exception e) {
            TdLogUtil.e(TAG, "Exception getSystemService");
        }
    }

    public void register() {

        if (mIsRegisterFlag) {
            return;
        }

        try {
            if (checkReadPhone()) {
                TdLogUtil.i("R_PhoneListManager", "onCallStateChanged() has READ_PHONE_STATE permission");
            }

            mIsRegisterFlag = true;
            TdLogUtil.i("R_PhoneListManager", "register()");
            // The listener is registered on a pool thread, while the two receivers are registered
            // synchronously below, so the broadcasts can arrive before the listener is active.
            mThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // On API 31+ without READ_PHONE_STATE, an Activity context asks the user and
                    // registers the callback on grant or the legacy listener on denial; any other
                    // context falls straight back to the legacy listener.
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (!PermissionsManager.getInstance().hasPermission(mContext,
                                Manifest.permission.READ_PHONE_STATE)) {
                            TdLogUtil.w("R_PhoneListManager", "register no READ_PHONE_STATE");
                            if (mContext instanceof Activity) {
                                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                                        (Activity) mContext,
                                        new String[]{Manifest.permission.READ_PHONE_STATE},
                                        new PermissionsResultAction() {
                                            @Override
                                            public void onGranted() {
                                                try {
                                                    mManager.registerTelephonyCallback(mThreadPoolForCall, mCallStateListener);
                                                } catch (Exception e) {
                                                    TdLogUtil.w("R_PhoneListManager", "register registerTelephonyCallback error:" + e.getMessage());
                                                }
                                            }

                                            @Override
                                            public void onDenied(String permission) {
                                                TdLogUtil.w("R_PhoneListManager", "register no READ_PHONE_STATE again");
                                                try {
                                                    mManager.listen(mStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                                                } catch (Exception e) {
                                                    TdLogUtil.w("R_PhoneListManager", "register listen onDenied error:" + e.getMessage());
                                                }
                                            }
                                        });
                            } else {
                                try {
                                    mManager.listen(mStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                                } catch (Exception e) {
                                    TdLogUtil.w("R_PhoneListManager", "register listen onDenied error:" + e.getMessage());
                                }
                            }
                            // Skips the unconditional registerTelephonyCallback below, since that
                            // call needs the permission that is missing here.
                            return;
                        }
                        mManager.registerTelephonyCallback(mThreadPoolForCall, mCallStateListener);
                    } else {
                        mManager.listen(mStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                    }
                }
            });
            IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            mContext.registerReceiver(mReceiver, filter);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("midware_phone_flag");
            // API 33 and later take an explicit export flag; RECEIVER_EXPORTED lets senders
            // outside the app deliver the action if they hold the local broadcast permission.
            if (Build.VERSION.SDK_INT >= 33) {
                mContext.registerReceiver(mBroadcastReceiver, intentFilter,
                        LocalBroadcast.PERMISSION_LOCAL_BROADCAST, null, Context.RECEIVER_EXPORTED);
            } else {
                mContext.registerReceiver(mBroadcastReceiver, intentFilter,
                        LocalBroadcast.PERMISSION_LOCAL_BROADCAST, null);
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, "Exception registerReceiver");
        }
    }

    public void unregister() {

        if (!mIsRegisterFlag) {
            return;
        }

        try {
            mIsRegisterFlag = false;
            TdLogUtil.i("R_PhoneListManager", "unregister()");
            mThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // The legacy listener and, on API 31+, the telephony callback are removed here.
                    // mIsRegisterFlag is cleared first, so a later register() runs the full
                    // registration again.
                    mManager.listen(mStateListener, PhoneStateListener.LISTEN_NONE);
                    if (Build.VERSION.SDK_INT >= 31) {
                        try {
                            mManager.unregisterTelephonyCallback(mCallStateListener);
                        } catch (Exception e) {
                            TdLogUtil.w("R_PhoneListManager", "unregister unregisterTelephonyCallback error:" + e.getMessage());
                        }
                    }
                }
            });

            // unregisterReceiver throws for a receiver that is not registered; that exception is
            // caught below, and it skips the second unregistration.
            if (mReceiver != null) {
                mContext.unregisterReceiver(mReceiver);
            }
            if (mBroadcastReceiver != null) {
                mContext.unregisterReceiver(mBroadcastReceiver);
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, "Exception unregisterReceiver");
        }
    }

    /**
     * Re-subscribes only the legacy listener by clearing and then restoring LISTEN_CALL_STATE; it
     * does not touch the receivers or the API 31+ callback, yet it marks the manager as
     * registered.
     */
    public void refreshRegister() {
        try {
            TdLogUtil.i(TAG, "refreshRegister()");
            mThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    mManager.listen(mStateListener, PhoneStateListener.LISTEN_NONE);
                    mManager.listen(mStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            });
            mIsRegisterFlag = true;
        } catch (Exception e) {
            TdLogUtil.e(TAG, "Exception refreshRegister");
        }
    }

    /**
     * Queues the ring on the single call thread so that it runs in order with the idle tasks
     * submitted by doPhoneIdleOrOffHook.
     */
    public final void threadPhoneRing(final String incomingNumber) {

        mThreadPoolForCall.execute(new Runnable() {
            @Override
            public void run() {
                doPhoneRing(incomingNumber);
            }
        });
    }

    /**
     * Announces a ring: it claims mIsPhoneRing, checks Bluetooth and the bonded device, starts
     * WearService, resolves a name and hands off to handleLinkLayer.
     */
    public final void doPhoneRing(String incomingNumber) {
        TdLogUtil.i("R_PhoneListManager",
                "currentThread: " + Thread.currentThread().getId() + "mIsPhoneRing: " + mIsPhoneRing);

        if (mIsPhoneForbidden) {
            TdLogUtil.w("R_PhoneListManager", "isForbidden, return");
            return;
        }

        synchronized (LOCK) {
            if (mIsPhoneRing) {
                TdLogUtil.w(TAG, "doPhoneRing: phone was ringing, return");
                return;
            }

            // The flag stays set even if a later check returns early, so further ring events for
            // this call are ignored until an idle state clears it.
            mIsPhoneRing = true;
        }
        // A null adapter (no Bluetooth hardware) does not stop the ring; only an adapter in the
        // off state does.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
            TdLogUtil.w("R_PhoneListManager", "switch not on, not need start service!");
            return;
        }

        if (!DeviceSpUtil.isHasBondedDevice(mContext)) {
            TdLogUtil.w("R_PhoneListManager", "have no device so do not start WearService.");
            return;
        }

        Intent intentService = new Intent(mContext, WearService.class);
        CommonUtil.startWearService(intentService, mContext);

        // Without a number the display name stays empty or null; with one, it falls back to the
        // number itself when no contact matches.
        String displayName = incomingNumber;
        String predefineName = null;
        // Passed to wrapCallStateMsgData as the number mark text; it stays null in this method, so
        // no type-6 entry is added.
        String number = null;

        if (!TextUtils.isEmpty(incomingNumber)) {
            displayName = getContactDisplayNameByNumber(incomingNumber);
            // not a saved contact: look the number up in the yellow pages
            if (displayName != null && displayName.equals(incomingNumber)) {
                predefineName = getYellowPagesCursor(mContext, incomingNumber);
            }
        } else {
            TdLogUtil.w("R_PhoneListManager", "doPhoneRing incomingNumber is empty");
            if (!checkReadPhone()) {
                TdLogUtil.i("R_PhoneListManager", "doPhoneRing no READ_PHONE_STATE permission");
            }
        }

        handleLinkLayer(incomingNumber, displayName, number, predefineName);
    }

    /**
     * Chooses the send format from the device protocol; 0 and -1 return early and do not build the
     * TLV prompt.
     */
    public final void handleLinkLayer(String incomingNumber, String displayName, String number, String predefineName) {
        if (mNotifySendData.getCurrentDeviceProtocol() == 0) {
            if (TextUtils.isEmpty(incomingNumber)) {
                TdLogUtil.w(TAG, "doPhoneRing incomingNumber is empty device is B1");
                return;
            }

            try {
                // This sleep runs on the calling thread, which is often the single call thread, so
                // a queued idle task waits the full 2000 ms behind it.
                Thread.sleep(2000);
                TdLogUtil.i(TAG, "doPhoneRing, B1 push need delay(ms): 2000");
            } catch (InterruptedException e) {
                TdLogUtil.e(TAG, "InterruptedException: " + e.getMessage());
            }
            if (TextUtils.isEmpty(displayName)) {
                TdLogUtil.w(TAG, "doPhoneRing userName is empty");
                return;
            }
            // The V0 path sends only the display name; the content follows later in
            // handleIncomingPhoneData.
            mNotifySendData.setV0CallingMessageCount(displayName);
            return;
        } else if (mNotifySendData.getCurrentDeviceProtocol() == -1) {
            TdLogUtil.i(TAG, "Send Call on Notification to 3rd device.");
            mNotifySendData.sendThirdPartyCallingOnMessage(incomingNumber);
            return;
        } else {
            mDataPromptContent =
                    wrapCallStateMsgData(displayName, predefineName, number, incomingNumber);
            TdLogUtil.i("R_PhoneListManager", "doPhoneRing start NotifySendData to send command");
            List<MsgText> msgText = mDataPromptContent.getMsgTextList();
            DeviceCommand deviceCommand = mNotifySendData.notificationMessageToTlv(
                    mDataPromptContent.getPromptMsgType(), 1,
                    mDataPromptContent.getMsgImageList(), msgText, null);
            // The flag is checked again after the lookups, so if an idle task cleared it in the
            // meantime the finished command is dropped instead of sent.
            if (mIsPhoneRing) {
                mNotifySendData.sendNotificationCommand(deviceCommand, 3);
            } else {
                TdLogUtil.i("R_PhoneListManager", "phone is not ring, not start NotifySendData to send command");
            }
        }
    }

    /**
     * Builds the text list in a fixed order: predefined name (type 5), number mark (6), display
     * name (1, always present) and incoming number (7); empty or null optional values are skipped.
     */
    public final MsgDataPromptContent wrapCallStateMsgData(String displayName, String predefineName, String number,
                                                      String incomingNumber) {

        TdLogUtil.i(TAG, "wrapCallStateMsgData(): incomingNumber(): "
                + getIncomingNumberSubstring(incomingNumber));

        List<MsgText> msgText = new ArrayList<>(16);
        MsgText msgDisplayName = new MsgText();
        msgDisplayName.setTextType(1);
        msgDisplayName.setTextContent(displayName);

        // Example: predefineName "Bank", number null, displayName and incomingNumber both
        // "5551234" gives entries of types 5, 1 and 7, in that order.
        if (predefineName != null && !"".equals(predefineName)) {
            MsgText msgPredefined = new MsgText();
            msgPredefined.setTextType(5);
            msgPredefined.setTextContent(predefineName);
            msgText.add(msgPredefined);
        }

        if (number != null && !"".equals(number)) {
            MsgText msgNumberMark = new MsgText();
            msgNumberMark.setTextType(6);
            msgNumberMark.setTextContent(number);
            msgText.add(msgNumberMark);
        }

        msgText.add(msgDisplayName);

        if (incomingNumber != null && !"".equals(incomingNumber)) {
            MsgText msgIncomingNumber = new MsgText();
            msgIncomingNumber.setTextType(7);
            msgIncomingNumber.setTextContent(incomingNumber);
            msgText.add(msgIncomingNumber);
        }

        List msgExtList = new ArrayList<>(16);
        return new MsgDataPromptContent(1, msgExtList, msgText,
                false);
    }

    /**
     * Runs for every non-ringing state, but it sends the call-off message only when a ring was
     * announced first.
     */
    public final void doPhoneIdleOrOffHook() {
        TdLogUtil.i("R_PhoneListManager", "doPhoneIdleOrOffHook mIsPhoneRing: " + mIsPhoneRing);
        // The timestamp is taken before the forbidden check, so a pending deferred ring is still
        // suppressed while calls are forbidden.
        mOffHookTime = System.currentTimeMillis();

        if (mIsPhoneForbidden) {
            TdLogUtil.w("R_PhoneListManager", "isForbidden, return");
            return;
        }

        mThreadPoolForCall.execute(new Runnable() {
            @Override
            public void run() {
                // The check and the clear both run on the single call thread, so each announced
                // ring produces at most one call-off message.
                if (mIsPhoneRing) {
                    mIsPhoneRing = false;

                    // The call-off command carries one display-name entry whose text is empty.
                    List<MsgText> msgText = new ArrayList<>(16);
                    MsgText msgDisplayName = new MsgText();
                    msgDisplayName.setTextType(1);
                    String name = "";
                    msgDisplayName.setTextContent(name);
                    msgText.add(msgDisplayName);

                    // Protocol -1 gets its own off message and protocol 0 gets none; only other
                    // protocols go on to the TLV command below.
                    if (mNotifySendData.getCurrentDeviceProtocol() == -1) {
                        TdLogUtil.i(TAG, "Send Call off Notification to 3rd device.");
                        mNotifySendData.sendThirdPartyCallingOffMessage();
                        return;
                    } else if (mNotifySendData.getCurrentDeviceProtocol() == 0) {
                        TdLogUtil.i(TAG, "V0 protocol do not need call off info.");
                        return;
                    }

                    TdLogUtil.i("R_PhoneListManager", "doPhoneIdleOrOffHook "
                            + "start NotifySendData to send command");
                    DeviceCommand deviceCommand = mNotifySendData.notificationMessageToTlv(
                            12, 0, null, msgText,
                            null);
                    mNotifySendData.sendNotificationCommand(deviceCommand,
                            3);
                    // Marks the last ring prompt as handled once its call-off command has been
                    // sent.
                    if (null != mDataPromptContent
                            && !mDataPromptContent.isPromptFlag()) {
                        mDataPromptContent.setPromptFlag(true);
                    }
                }
            }
        });
    }

    /**
     * Returns the number unchanged when READ_CONTACTS is missing, the lookup finds no row, or the
     * query throws; doPhoneRing treats an unchanged result as "not a contact".
     */
    public final String getContactDisplayNameByNumber(String number) {
        TdLogUtil.i(TAG, "getContactDisplayNameByNumber() number: "
                + getIncomingNumberSubstring(number));
        String displayName = number;
        boolean hasPermission = PermissionsManager.getInstance()
                .hasPermission(mContext, Manifest.permission.READ_CONTACTS);
        TdLogUtil.i("R_PhoneListManager", "getContactDisplayNameByNumber hasPermission: "
                + hasPermission);
        if (hasPermission) {
            try {
                // PhoneLookup's filter URI matches the number against stored contacts with the
                // platform's phone number matching; the number is encoded because it becomes a
                // path segment.
                Uri uri = Uri.withAppendedPath(
                        ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
                Cursor cursor = mContext.getContentResolver().query(uri, new String[]{
                        ContactsContract.PhoneLookup._ID,
                        ContactsContract.PhoneLookup.DISPLAY_NAME}, null,
                        null, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        // Only the first matching contact is used when several share the number.
                        cursor.moveToNext();
                        displayName = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                TdLogUtil.e(TAG, "getContactDisplayNameByNumber() Exception");
            }
        }
        TdLogUtil.i("R_PhoneListManager", "getContactDisplayNameByNumber() leave name: "
                + TextUtils.isEmpty(displayName));
        return displayName;
    }

    /**
     * handle In-coming phone call response data
     * @param dataInfos dataInfos
     */
    public void handleMessageResponse(byte[] dataInfos) {
        // At least three bytes are required, because index 1 is read here and index 2 may be read
        // in handleIncomingPhoneData.
        if (dataInfos == null || dataInfos.length <= 2) {
            TdLogUtil.w(TAG, "onResponse error dataInfos");
            return;
        }
        // Just Handle V0 response
        if (mNotifySendData != null && mNotifySendData.getCurrentDeviceProtocol() == 0) {
            if (dataInfos[1] == 1) {
                handleIncomingPhoneData(dataInfos);
            }
        }
    }

    public final void handleIncomingPhoneData(byte[] dataInfos) {

        // A third byte of 127 is logged as a send timeout and nothing is sent; the length check
        // requires more than three bytes, so with exactly three the content is sent anyway.
        if (dataInfos.length > 3 && dataInfos[2] == 127) {
            TdLogUtil.w(TAG, "V0 Notification command send timeout.");
            return;
        }

        mNotifySendData.setV0CallingMessageContent();
    }

    /**
     * Returns the yellow-page name for the number, or null when CommonUtil.isUpEmui40() is false,
     * nothing matches, or the query fails.
     */
    public static String getYellowPagesCursor(Context context, String incomingNumber) {
        TdLogUtil.i(TAG, "enter getYellowPagesCursor number: "
                + getIncomingNumberSubstring(incomingNumber));
        if (!CommonUtil.isUpEmui40()) {
            return null;
        }
        Cursor cursor = null;
        String sName = null;
        try {
            // PHONE_NUMBERS_EQUAL leaves the number comparison to the provider's SQL function
            // instead of exact string equality, and the number is bound as a selection argument.
            String where = "PHONE_NUMBERS_EQUAL(number,?)";
            cursor = context.getContentResolver().query(YELLOW_PAGE_DATA_URI, YELLOW_PAGE_TABLE_COLUMNS,
                    where, new String[]{incomingNumber}, null);
            if (cursor != null && cursor.moveToFirst()) {
                sName = cursor.getString(0);
                TdLogUtil.i(TAG, "getPredefineCursor numbers: "
                        + getIncomingNumberSubstring(cursor.getString(1))
                        + "name: " + TextUtils.isEmpty(sName));
            }
        } catch (Exception e) {
            TdLogUtil.e(TAG, "Exception cursor");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return sName;
    }

    public final boolean checkReadPhone() {
        return CheckAndRequestPermissionUtil.isHasPermissions(
                mContext, PERMISSIONS_NEEDED);
    }

    /**
     * A known number is announced straight away on the call thread; an empty number waits three
     * seconds, in the hope that a second event with the number claims the ring first.
     */
    public final void deferDoRing(final String number) {
        TdLogUtil.i("R_PhoneListManager",
                "deferDoRing number: " + getIncomingNumberSubstring(number));
        if (number == null || "".equals(number)) {
            // This read is not under LOCK; doPhoneRing checks again under the lock, so a race here
            // can at most queue a deferred task that later returns.
            if (mIsPhoneRing) {
                TdLogUtil.w("R_PhoneListManager", "deferDoRing: phone was ringing, return");
                return;
            }
            TdLogUtil.i(TAG, "deferDoRing has no number");
            // no number yet: wait, then ring unless the call went idle or off hook meanwhile
            mThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(3000);
                        TdLogUtil.i(TAG, "after sleep");
                        // Example: a ring at T, then idle at T+1000 sets mOffHookTime; at T+3000
                        // the elapsed time is 2000 ms, under 5000, so no ring. Without a recent
                        // idle event (mOffHookTime starts at 0) the ring goes ahead.
                        if ((System.currentTimeMillis() - mOffHookTime) < 5000) {
                            TdLogUtil.w(TAG, "less than 5000 millis");
                            return;
                        }
                        TdLogUtil.i(TAG, "more than 5000 millis");
                        doPhoneRing(number);
                    } catch (InterruptedException e) {
                        TdLogUtil.e(TAG, "InterruptedException exception: " + e.getMessage());
                    }
                }
            });

        } else {
            threadPhoneRing(number);
        }
    }

    /**
     * Keeps only the last three digits for logging, for example "5551234" becomes "234"; null,
     * empty or strings shorter than three characters are returned as they are.
     */
    public static String getIncomingNumberSubstring(String incomingNumber) {
        if (!TextUtils.isEmpty(incomingNumber) && incomingNumber.length() >= 3) {
            return incomingNumber.substring(incomingNumber.length() - 3);
        }
        return incomingNumber;
    }
}
