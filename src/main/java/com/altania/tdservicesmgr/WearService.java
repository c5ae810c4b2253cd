/*
 * Runs an Android Service that links a paired wearable to the phone app: it routes packets from
 * the device to handlers, carries client requests to the device, and keeps the Bluetooth link
 * alive. onCreate fills the static managerMap with singleton parsers keyed by command number. It
 * then registers mDeviceStateCallback with TdDeviceMgr and sets up the broadcast receivers and the
 * time-format observer, so the parsers exist before the first packet arrives. Each incoming packet
 * is passed to the device manager and handleNotify, then to the parser chosen from its first two
 * bytes, and last to the single remote IDeviceStateAIDLCallback. Clients bind in two steps: onBind
 * returns mConnectionBinder, whose getServiceBinder hands out the WearPhoneServiceBinder only to
 * callers whose uid maps to this app's package. onDestroy unregisters everything, destroys the
 * managers and kills the process, which also clears all static state.
 */
package com.altania.tdservicesmgr;

import android.Manifest;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.CallLog;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.android.clockwork.companion.partnerapi.SmartWatchInfo;
import com.altania.callback.OtaResultCallbackInterface;
import com.altania.dmsdatatype.callback.DeviceStateCallback;
import com.altania.filetransfertaskmanager.TdFileTransferTaskManager;
import com.altania.filetransfertaskmanager.TdFileTransferTaskQueue;
import com.altania.tdbtsdk.btcommon.BTDeviceMgrUtil;
import com.altania.tdbtsdk.btcommon.EncryptUtil;
import com.altania.tdbtsdk.btcommon.SmartWatchUtil;
import com.altania.tdbtsdk.btdatatype.callback.IAddDeviceStateCallback;
import com.altania.tdbtsdk.btdatatype.callback.IBTDeviceDiscoverCallback;
import com.altania.tdbtsdk.btdatatype.datatype.BluetoothDeviceNode;
import com.altania.tdcommonfilemgr.CommonFileRequestManager;
import com.altania.tdcommonfilemgr.TdCommonFileMgr;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.LocalBroadcast;
import com.altania.tdcommonmodel.datatypes.DeviceCapability;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.DeviceParameter;
import com.altania.tdcommonmodel.datatypes.MsgText;
import com.altania.tdcommonmodel.datatypes.TransferFileInfo;
import com.altania.tdcommonmodel.utils.BroadcastManagerUtil;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tdcommonmodel.utils.ResultUtils;
import com.altania.tdcommonservice.IServiceBinder;
import com.altania.tddeviceconfigmgr.DeviceInfoManager;
import com.altania.tddeviceconfigmgr.TdContactsManager;
import com.altania.tddeviceconfigmgr.TdDeviceConfigManager;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceDialogMessage;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tddeviceswitchmgr.TdDeviceSwitchManager;
import com.altania.tdecgmgr.TdEcgManager;
import com.altania.tdlocationmgr.TdGpsLocationManager;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdmgr.TdFontManager;
import com.altania.tdmusicmgr.TdMusicMgr;
import com.altania.tdnotificationmgr.TdNotificationUtil;
import com.altania.tdrejectcallmgr.TdRejectCallManager;
import com.altania.tdservicesmgr.kitbinder.KitWearImp;
import com.altania.tdservicesmgr.manager.DataReceivedResponse;
import com.altania.tdservicesmgr.manager.NotifySendData;
import com.altania.tdservicesmgr.manager.PhoneListManager;
import com.altania.tdservicesmgr.remote.TdBreathePauseManager;
import com.altania.tdservicesmgr.remote.TdFitnessManager;
import com.altania.tdservicesmgr.remote.TdGeneralEventReportMgr;
import com.altania.tdservicesmgr.remote.TdGeneralServiceDataManager;
import com.altania.tdservicesmgr.remote.TdGenericMsgPushManager;
import com.altania.tdservicesmgr.remote.TdHeartRateManager;
import com.altania.tdservicesmgr.remote.parser.ParserInterface;
import com.altania.tdworkoutrecordmgr.TdWorkoutRecordManager;
import com.altania.wear.utils.TdCallbackUtil;
import com.altania.whitebox.WhiteBoxManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static members (sType, mDeviceStateAIDLCallback, managerMap) are shared by every instance in the
 * process. They outlive an instance until onDestroy kills the process.
 */
public class WearService extends Service {

    /**
     * 15000 ms, so 15 seconds. After connectDeviceDirectly starts a scan, mCancelDiscoverRunnable
     * fires after this delay, stops the scan and connects anyway, unless a discovered name matched
     * first.
     */
    private static final int CANCEL_DISCOVER_DELAY_MILLIS = 15000;

    /**
     * Written only by setType, which stores the value returned by ResultUtils.commonFunc, cast to
     * int.
     */
    public static int sType;

    /**
     * A single slot for the remote client: each registerDeviceStateCallBack overwrites it, so only
     * the most recently registered client gets forwarded packets. unRegisterDeviceStateCallBack
     * clears it only when the binders match.
     */
    public static IDeviceStateAIDLCallback mDeviceStateAIDLCallback;

    /**
     * Reaches clients only through mConnectionBinder.getServiceBinder, after the caller's uid
     * passes the package-name check.
     */
    public final WearPhoneServiceBinder mBinder = new WearPhoneServiceBinder();

    public KitWearImp mWearBinder = new KitWearImp();

    /**
     * Null until initManager runs. It encodes notification commands (push, delete, enable) and
     * sends them, and it also receives command-2 replies in handleNotify.
     */
    public NotifySendData mNotifySendData;

    /**
     * Assigned first in onCreate so that initManager, which runs later, can register
     * mDeviceStateCallback with it. The binder methods check it for null before each use.
     */
    public TdDeviceMgr mDeviceManager;

    /**
     * Receives command-4 packets from handleNotify for call-operation reports.
     */
    public TdRejectCallManager mTdRejectCallManager;

    // common file
    public TdCommonFileMgr mCommonFileManager;

    /**
     * The same singleton that onCreate puts into managerMap under key 44, so binder requests and
     * parsed replies share one object's state.
     */
    public CommonFileRequestManager mCommonFileRequestManager;

    /**
     * Stays -1 until connectDeviceDirectly maps a known module id. The discovery callback and the
     * cancel runnable read it later, because they run asynchronously and take no arguments.
     */
    public int mProductType = -1;

    /**
     * Set together with mProductType from the module id. A value of 1 together with the switch
     * state check selects the discovery path; any other value connects at once.
     */
    public int mBluetoothType = -1;

    /**
     * Holds the name from the last connect-device intent. onDeviceDiscovered compares scanned
     * names to it with equals, and connectDeviceDirectlyDetails uses it to choose the encryption
     * type.
     */
    public String mDeviceName = "";

    /**
     * Holds the encrypted id from the last connect-device intent. Its first 32 hex characters are
     * the IV and the rest is the ciphertext that connectDeviceDirectlyDetails decrypts.
     */
    public String mEncryptId = "";

    public BTDeviceMgrUtil mDeviceManagerUtil;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, which
     * for an Android Service is the main thread. The delayed cancel runnable therefore runs there.
     */
    public Handler mHandler = new Handler();

    /**
     * Registered on the TIME_12_24 system setting in registerReceiver and removed in
     * unregisterReceiver.
     */
    public ContentObserver mObserver = new TimeFormatChangeObserver();

    /**
     * Static setter: it writes the shared sType, whatever instance (if any) is running.
     */
    public static void setType(int type) {
        sType = (int) ResultUtils.commonFunc(type);
    }

    /**
     * Keys are command numbers taken from the first byte of a packet. 1014 lies outside the byte
     * range −128..127, so no plain cmd lookup can reach it; it is fetched by name only for command
     * 10. onCreate puts all 16 entries again on every start, replacing any left from before.
     */
    public static Map managerMap = new HashMap<Integer, ParserInterface>(16);

    /**
     * Handles every packet from TdDeviceMgr. A packet that passes the DataReceivedResponse gate
     * goes to the device manager, then to handleNotify, then to one parser from managerMap, and
     * finally to the remote client. The steps run in that order, so local handlers see the data
     * before the other process does.
     */
    public DeviceStateCallback mDeviceStateCallback = new DeviceStateCallback() {
        @Override
        public void onDataReceived(DeviceInfo device, int profile, byte[] data) {
            // A false result means the packet needs no further handling, so neither the parsers
            // nor the remote client see it. The gate runs before the null check, so it may be
            // given null data.
            if(!DataReceivedResponse.responseDataReceived(device,data)){
                TdLogUtil.i("WearService iWearable ", "onDataReceived, but don't need process");
                return;
            }else if (data != null) {
                if(mDeviceManager != null) {
                    // Every non-null packet reaches the device manager, even one shorter than two
                    // bytes.
                    mDeviceManager.handleSendCustomCommand(device,data);
                }
                // handleNotify gets every non-null packet too; it rejects ones shorter than two
                // bytes itself.
                handleNotify(data);
                // Packets of 0 or 1 byte stop here and are sent to no parser and to no remote
                // client.
                if (data.length >= 2) {
                    if(managerMap == null) {
                        TdLogUtil.e("WearService iWearable ", new Object[]{"managerMap is null"});
                        return;
                    }
                    // Java bytes are signed, so a command byte above 127 reads as negative and can
                    // match no key in managerMap.
                    byte cmd = data[0];
                    byte subCmd = data[1];
                    ParserInterface parser;
                    // Command 10 goes to the parser under key 1014 and returns early, so the
                    // remote client never gets it. If that parser is absent, the code falls
                    // through to the general lookup with key 10, finds nothing, logs a warning,
                    // and still forwards the packet.
                    if (10 == cmd) {
                        TdLogUtil.i("WearService iWearable ", "SDK onReceived007:" + (int) cmd + "-"
                                + (int) subCmd);
                        parser = (ParserInterface) managerMap.get(1014);
                        if (parser != null) {
                            TdLogUtil.i("WearService iWearable ", "file data received ");
                            parser.getResult(device, data);
                            return;
                        }
                    }
                    // Special route: bytes {46, 3, …} go to the key-53 parser, the event-report
                    // manager registered in onCreate. Key 46 is never consulted.
                    if ((46 == cmd) && (3 == subCmd)) {
                        parser = (ParserInterface) managerMap.get(53);
                    } else if (23 == cmd && 16 == subCmd) {
                        TdLogUtil.i("WearService iWearable ", "run posture report");
                        parser = (ParserInterface) managerMap.get(25);
                        cmd = 25;
                    } else {
                        TdLogUtil.i("WearService iWearable ", "SDK onReceived007:" + (int) cmd + "-"
                                + (int) subCmd);
                        // General case: the signed byte widens to int for the lookup. For example,
                        // data[0] = 7 selects the fitness manager and data[0] = 40 the common file
                        // manager.
                        parser = (ParserInterface) managerMap.get((int) cmd);
                    }
                    // A packet with no parser is only logged; it still goes to the remote client
                    // below.
                    if (null != parser) {
                        TdLogUtil.i("WearService iWearable ", "the manager is " + parser.getClass().getSimpleName());
                        parser.getResult(device, data);
                    } else {
                        TdLogUtil.w("WearService iWearable ",
                                new Object[]{"SDK onReceived 007 not Support " + (int) cmd + "-" + (int) subCmd});
                    }
                    // The remote client is called after local parsing, with the unchanged array
                    // and profile.
                    if (null != mDeviceStateAIDLCallback) {
                        try {
                            TdLogUtil.d("WearService iWearable ", "SDK onReceived008:" + (int) cmd + "-" + (int) subCmd);
                            mDeviceStateAIDLCallback.onDataReceived(device, profile, data);
                        } catch (RemoteException e) {
                            sendBroadcastWhenMainProcessDead(data);
                            TdLogUtil.e("WearService iWearable ",
                                    new Object[]{"onDataReceived" + " remoteException:" + e.getMessage()});
                        } catch (Exception e) {
                            TdLogUtil.e("WearService iWearable ",
                                    new Object[]{"mDeviceStateCallback onDataReceived Exception: " + e.getMessage()});
                        }
                    }
                }
            } else {
                TdLogUtil.w("WearService iWearable ", new Object[]{"SDK onReceived 007 data is null"});
            }
        }
    };

    /**
     * Checks whether the packet is command 7, sub-command 15; each branch, including data that is
     * too short or null, writes one log entry.
     */
    public final void sendBroadcastWhenMainProcessDead(byte[] data) {
        if (data != null && data.length >= 2) {
            if (data[0] == 7 && data[1] == 15) {
                TdLogUtil.i("WearService iWearable ",
                        "send 5.7.15 broadcast : " + LocalBroadcast.PERMISSION_LOCAL_BROADCAST);
            } else {
                TdLogUtil.w("WearService iWearable ", new Object[]{"sendBroadcastWhenMainProcessDead no match data"});
            }
        } else {
            TdLogUtil.w("WearService iWearable ", new Object[]{"sendBroadcastWhenMainProcessDead error datas"});
        }
    }

    /**
     * A second dispatch on the first byte, for managers that need reply data in addition to the
     * managerMap parser. 1 goes to the device switch manager, 2 to both the phone list manager and
     * NotifySendData's capability handling, and 4 to the reject-call manager; other values do
     * nothing. The caller has already rejected null data.
     */
    public final void handleNotify(byte[] data) {
        if (data.length < 2) {
            TdLogUtil.w("WearService iWearable ", new Object[]{"handleNotify ,length < 2, return"});
            return;
        }
        switch (data[0]) {
            case 1:
                TdDeviceSwitchManager.getInstance().processReplyData(data);
                break;
            case 2:
                if (mPhoneListManager != null) {
                    mPhoneListManager.handleMessageResponse(data);
                }
                if (mNotifySendData != null) {
                    mNotifySendData.handleCapability(data);
                }
                break;
            case 4:
                if (mTdRejectCallManager != null) {
                    mTdRejectCallManager.handleCallingOperationReport(data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: singletons are created and placed in managerMap before initManager
     * registers mDeviceStateCallback, so the first packet delivered already finds its parser.
     * Receivers are registered last.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Passes the service itself as the Context for the device manager singleton.
        mDeviceManager = TdDeviceMgr.getInstance(this);
        mTdRejectCallManager = TdRejectCallManager.getInstance();
        TdHeartRateManager heartRateManager = TdHeartRateManager.getInstance();
        TdGeneralServiceDataManager generalServiceDataManager = TdGeneralServiceDataManager.getInstance();
        TdGenericMsgPushManager genericMsgPushManager = TdGenericMsgPushManager.getInstance();
        TdGeneralEventReportMgr generalEventReportMgr = TdGeneralEventReportMgr.getInstance();
        TdFitnessManager fitnessManager = TdFitnessManager.getInstance();
        TdWorkoutRecordManager workoutRecordManager = TdWorkoutRecordManager.getInstance();
        TdGpsLocationManager gpsManager = TdGpsLocationManager.getInstance();
        TdCommonFileMgr commonFileMgr = TdCommonFileMgr.getInstance();
        CommonFileRequestManager commonFileRequestManager = CommonFileRequestManager.getInstance();
        TdBreathePauseManager breathePauseManager = TdBreathePauseManager.getInstance();
        TdFileTransferTaskManager fileTransferTaskManager = TdFileTransferTaskManager.getInstance();
        TdEcgManager ecgManager = TdEcgManager.getInstance();
        TdMusicMgr musicMgr = TdMusicMgr.getInstance();
        TdDeviceSwitchManager deviceSwitchManager = TdDeviceSwitchManager.getInstance();
        TdFontManager fontManager = TdFontManager.getInstance();
        TdContactsManager contactsManager = TdContactsManager.getInstance();
        // The key is the command byte the parser handles. Putting a key again replaces the earlier
        // parser, so each command has at most one handler.
        managerMap.put(25, heartRateManager);
        managerMap.put(7, fitnessManager);
        managerMap.put(55, generalServiceDataManager);
        managerMap.put(52, genericMsgPushManager);
        managerMap.put(53, generalEventReportMgr);
        managerMap.put(23, workoutRecordManager);
        managerMap.put(24, gpsManager);
        managerMap.put(40, commonFileMgr);
        managerMap.put(44, commonFileRequestManager);
        managerMap.put(45, breathePauseManager);
        managerMap.put(11, deviceSwitchManager);
        managerMap.put(1014, fileTransferTaskManager);
        managerMap.put(35, ecgManager);
        managerMap.put(37, musicMgr);
        managerMap.put(12, fontManager);
        managerMap.put(3, contactsManager);
        // Must follow the map fill; see the ordering note on onCreate.
        initManager();
        initService();
    }

    /**
     * Only delegates to registerReceiver; unregisterReceiver undoes it in onDestroy.
     */
    public final void initService() {
        registerReceiver();
    }

    /**
     * Sets up four listeners: the Bluetooth state receiver, the local action receiver through
     * BroadcastManagerUtil, the 12/24-hour observer (notifyForDescendants true), and
     * deviceStatusReceiver. The last one only accepts senders that hold
     * LocalBroadcast.PERMISSION_LOCAL_BROADCAST.
     */
    public final void registerReceiver() {
        IntentFilter btSwitchFilter = new IntentFilter();
        btSwitchFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mBTSwitchStateReceiver, btSwitchFilter);
        initHandleIntentReceiver();
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.TIME_12_24),
                true, mObserver);
        // deviceStatusReceiver accepts two actions here, but its onReceive acts only on the
        // connection-state action; the unbind notification arrives and is ignored.
        IntentFilter intentFilter = new IntentFilter("com.altania.bone.action.CONNECTION_STATE_CHANGED");
        intentFilter.addAction("com.huawei.health.action.unbindNotification");
        // From Android 13 (TIRAMISU) registerReceiver takes a flags argument. Apps that target
        // Android 14 must pass RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED for such receivers;
        // EXPORTED lets other apps that hold the permission deliver to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(deviceStatusReceiver, intentFilter, LocalBroadcast.PERMISSION_LOCAL_BROADCAST,
                    null,Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(deviceStatusReceiver, intentFilter, LocalBroadcast.PERMISSION_LOCAL_BROADCAST,
                    null);
        }
    }

    /**
     * Undoes registerReceiver except for the BroadcastManagerUtil registration. An
     * IllegalArgumentException from an unregister call that has nothing registered ends the try
     * block, so the calls after it are skipped.
     */
    public final void unregisterReceiver() {
        try {
            TdLogUtil.i("WearService iWearable ", "Enter unregisterReceiver()!");
            unregisterReceiver(deviceStatusReceiver);
            unregisterReceiver(mBTSwitchStateReceiver);
            getContentResolver().unregisterContentObserver(mObserver);
        } catch (IllegalArgumentException e) {
            TdLogUtil.i("WearService iWearable ", e.getMessage());
        } catch (RuntimeException e) {
            TdLogUtil.i("WearService iWearable ", e.getMessage());
        }
    }

    /**
     * Wires the helpers in this order: the notification sender, the config manager instance,
     * Bluetooth profile setup on the application context, the phone list listener, and then
     * mDeviceStateCallback. The last step only happens if onCreate obtained a device manager.
     */
    public final void initManager() {
        mNotifySendData = NotifySendData.getInstance(this);
        // The return value is discarded; the call only makes sure the singleton exists before any
        // callback uses it.
        TdDeviceConfigManager.getInstance();
        mDeviceManagerUtil = BTDeviceMgrUtil.getBTDeviceMgrUtilInstance();
        mDeviceManagerUtil.initBluetoothProfile(BaseApplication.getContext());
        mPhoneListManager = new PhoneListManager(this);
        mPhoneListManager.register();
        if (mDeviceManager != null) {
            mDeviceManager.registerDeviceStateCallback(mDeviceStateCallback);
        }
        /* 初始化公共文件管理器 */
        mCommonFileManager = TdCommonFileMgr.getInstance();
        // Keeps field references to the same singletons stored in managerMap, so the binder's file
        // methods and the parsers share state.
        mCommonFileRequestManager = CommonFileRequestManager.getInstance();

        TdLogUtil.i("WearService iWearable ", "---initManager finish---");
    }

    /**
     * A start with an intent runs handleIntent and returns the base Service result, which is
     * START_STICKY for current target SDKs. A null intent, as the system passes when it restarts a
     * sticky service, or any exception from handleIntent falls through to an explicit
     * START_STICKY.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TdLogUtil.i("WearService iWearable ", "---onStartCommand enter---");
        try {
            if (intent != null) {
                handleIntent(intent);
                return super.onStartCommand(intent, flags, startId);
            } else {
                TdLogUtil.w("WearService iWearable ", new Object[]{"error, intent is null"});
            }
        } catch (Exception exception) {
            TdLogUtil.e("WearService iWearable ", new Object[]{"onStartCommand Exception error"});
        }
        return Service.START_STICKY;
    }

    @Override
    public void onLowMemory() {
        TdLogUtil.e("WearService iWearable ", new Object[]{"onLowMemory"});
        super.onLowMemory();
    }

    /**
     * A null intent makes getAction throw inside the try, which is caught and logged. The base
     * onUnbind returns false, so onRebind is not called for later binds.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        try {
            TdLogUtil.e("WearService iWearable ", new Object[]{"onUnbind " + intent.getAction()});
        } catch (Exception exception) {
            TdLogUtil.e("WearService iWearable ", new Object[]{"onUnbind error"});
        }
        return super.onUnbind(intent);
    }

    /**
     * Handles start intents: the reconnect action, the connect-device action and the unlock
     * action. Any other action is ignored.
     */
    public final void handleIntent(Intent intent) {
        TdLogUtil.i("WearService iWearable ", "Enter handleIntent intent:", intent);
        String action = null;
        // Guarded so that a failing getAction leaves action null and hits the empty check below.
        try {
            action = intent.getAction();
        } catch (Exception exception) {
            TdLogUtil.e("WearService iWearable ", new Object[]{"handleIntent error"});
        }
        // TextUtils.isEmpty covers both null and "", so either returns without any side effect.
        if (TextUtils.isEmpty(action)) {
            TdLogUtil.e("WearService iWearable ", new Object[]{"error, action is null"});
            return;
        }
        TdLogUtil.i("WearService iWearable ", "handleIntent: action :", action);
        switch (action) {
            case "com.huawei.iconnect.ACTION_RECONNECT_MSG":
                TdLogUtil.i("WearService iWearable ", "==EMUI iConnect start reconnect...");

                if (mDeviceManager != null) {
                    // The reconnect action forces a connection with true; the unlock action and
                    // the binder's forceConnectDevice both pass false.
                    mDeviceManager.forceConnectDevice(true);
                }
                break;
            case "com.huawei.iconnect.ACTION_CONNECT_DEVICE":
                String moduleId;
                TdLogUtil.i("WearService iWearable ", "ICONNECT_CONNECT_DEVICE_ACTION");
                // The extras go into the fields before the null check, so an intent missing either
                // value still overwrites the previously stored name or id.
                mDeviceName = intent.getStringExtra("DEVICE_NAME");
                mEncryptId = intent.getStringExtra("DEVICE_ID");
                moduleId = intent.getStringExtra("DEVICE_MODULE_ID");
                if (null == mDeviceName || null == mEncryptId) {
                    TdLogUtil.w("WearService iWearable ", new Object[]{"mDeviceName or mEncryptId is null."});
                    return;
                }
                // moduleId is not checked here; connectDeviceDirectly returns silently for null or
                // any unmapped id.
                connectDeviceDirectly(moduleId, mDeviceName, mEncryptId);
                break;
            case Intent.ACTION_USER_PRESENT:
                TdLogUtil.i("WearService iWearable ", "Receive unlock phone msg, so force connect device.");
                if (mDeviceManager != null) {
                    mDeviceManager.forceConnectDevice(false);
                } else {
                    TdLogUtil.w("WearService iWearable ", new Object[]{"mDeviceManager is null."});
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a notification command from the intent extras and sends it through NotifySendData
     * with channel argument 2. Nothing is sent when the intent has no extras or NotifySendData has
     * not been created.
     */
    public final void pushNotificationToDevice(Intent intent) {
        TdLogUtil.i("WearService iWearable ", "pushNotificationToDevice enter");
        Bundle extras = null;
        try {
            extras = intent.getExtras();
        } catch (Exception exception) {
            TdLogUtil.e("WearService iWearable ", new Object[]{"pushNotificationToDevice error"});
        }
        if (extras != null) {
            // Bundle.getInt returns 0 for a missing key, so a push without "type" is sent as
            // message type 0.
            int messageType = 0;
            try {
                messageType = extras.getInt("type");
            } catch (Exception exception) {
                TdLogUtil.e("WearService iWearable ", new Object[]{"pushNotificationToDevice messageType error"});
            }
            // Always passed as an empty list; the title, text and missed-call entries travel in
            // notificationContent.
            List<MsgText> content = new ArrayList<>(16);
            ArrayList<MsgText> notificationContent = getNotificationContent(extras);
            String messagePackageName = "";
            try {
                // The key is read exactly as "pakagename". A sender that uses any other spelling
                // yields null here, which replaces the "" default.
                messagePackageName = extras.getString("pakagename");
                TdLogUtil.i("WearService iWearable ", "message package name is " + messagePackageName);
            } catch (Exception exception) {
                TdLogUtil.e("WearService iWearable ", new Object[]{"pushNotificationToDevice message package error"});
            }
            if (mNotifySendData != null) {
                DeviceCommand notificationCmd = mNotifySendData.notificationMessageToTlv(messageType,
                        1, content, notificationContent, messagePackageName, extras);
                mNotifySendData.sendNotificationCommand(notificationCmd, 2);
            }
        }
    }

    /**
     * The list always holds the title first and the text second. A third, missed-call entry is
     * added only when READ_CALL_LOG is granted and "incoming_type" is 7. For example,
     * incoming_type 7 with the newest missed call still new gives [title, text, number], and
     * otherwise [title, text].
     */
    public final ArrayList<MsgText> getNotificationContent(Bundle extras) {
        ArrayList<MsgText> list = new ArrayList<>(16);
        list.add(getNotificationTitle(extras));
        list.add(getNotificationText(extras));
        // Checked before getMissedCallNumber queries the call log, which requires this permission;
        // without it the query would throw a SecurityException.
        if (ContextCompat.checkSelfPermission(BaseApplication.getContext(),
                Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            MsgText missCallContent = new MsgText();
            int messageTextType = 0;
            try {
                messageTextType = extras.getInt("incoming_type");
            } catch (Exception exception) {
                TdLogUtil.e("WearService iWearable ", new Object[]{"messageTextType error"});
            }
            // The entry keeps text type 7 and takes the number from the call log rather than from
            // the extras.
            if (messageTextType == 7) {
                missCallContent.setTextType(messageTextType);
                String missedCallNumber = getMissedCallNumber();
                TdLogUtil.i("WearService iWearable ", "missedCallNumber:" + CommonUtil.fuzzyData(missedCallNumber));
                missCallContent.setTextContent(missedCallNumber);
                list.add(missCallContent);
            }
        }
        return list;
    }

    /**
     * Queries missed calls newest first and reads only the first row. It returns that number only
     * if the row's NEW flag is 1, so a newest missed call the user has already seen gives "". An
     * empty log or a null cursor also gives "".
     */
    public final String getMissedCallNumber() {
        String phoneNumber = "";
        Cursor cursor = null;
        try {
            cursor = getContentResolver()
                    .query(CallLog.Calls.CONTENT_URI, new String[] {
                                    CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.TYPE,
                                    CallLog.Calls.NEW,
                                    CallLog.Calls.DATE }, CallLog.Calls.TYPE + "=?",
                            new String[] { Integer.toString(CallLog.Calls.MISSED_TYPE) },
                            CallLog.Calls.DATE + " DESC");
            // moveToFirst is evaluated first, so an empty result short-circuits before any column
            // is read.
            if (cursor != null) {
                phoneNumber = (cursor.moveToFirst() == true
                        && cursor.getInt(cursor.getColumnIndex(CallLog.Calls.NEW)) == 1) ? cursor
                        .getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)) : "";
                cursor.close();
                TdLogUtil.i("PhoneService", "cursor result:"
                        + (TextUtils.isEmpty(phoneNumber) ? phoneNumber : CommonUtil.fuzzyData(phoneNumber)));
            }
        } catch (SQLException e) {
            TdLogUtil.e("PhoneService", new Object[]{"getMissedCallNumber SQLException"});
        }
        // Turns a null getString result into "", so callers never receive null.
        return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
    }

    /**
     * Reads "title_type" (0 when missing) and "title". Bundle.getString returns null for a missing
     * key, so the MsgText can carry null content.
     */
    public final MsgText getNotificationTitle(Bundle extras) {
        MsgText titleContent = new MsgText();
        int messageTextType = 0;
        try {
            messageTextType = extras.getInt("title_type");
        } catch (Exception exception) {
            TdLogUtil.e("WearService iWearable ", new Object[]{"messageTextType error"});
        }
        titleContent.setTextType(messageTextType);
        String messageTitle = "";
        try {
            messageTitle = extras.getString("title");
        } catch (Exception exception) {
            TdLogUtil.e("WearService iWearable ", new Object[]{"messageTextType error"});
        }
        titleContent.setTextContent(messageTitle);
        return titleContent;
    }

    /**
     * Same pattern as getNotificationTitle with the "text_type" and "text" keys.
     */
    public final MsgText getNotificationText(Bundle extras) {
        MsgText textContent = new MsgText();
        int notificationTextType = 0;
        try {
            notificationTextType = extras.getInt("text_type");
        } catch (Exception exception) {
            TdLogUtil.e("WearService iWearable ", new Object[]{"messageTextType error"});
        }
        textContent.setTextType(notificationTextType);
        String messageText = "";
        try {
            messageText = extras.getString("text");
        } catch (Exception exception) {
            TdLogUtil.e("WearService iWearable ", new Object[]{"textContent error"});
        }
        textContent.setTextContent(messageText);
        return textContent;
    }

    /**
     * A missing NOTIFICATION_ENABLE_STATUS extra defaults to false, which sends the disable form
     * of the command.
     */
    public void pushNotificationEnableToDevice(Intent intent) {
        if (intent == null) {
            TdLogUtil.w("WearService iWearable ", new Object[]{"pushNotificationEnableToDevice() intent is null"});
            return;
        }
        boolean status = intent.getBooleanExtra("NOTIFICATION_ENABLE_STATUS", false);
        TdLogUtil.i("WearService iWearable ", "pushNotificationEnableToDevice()  + status is " + status);
        DeviceCommand command = TdNotificationUtil.genNotificationEnableCommand(status, "WearService iWearable ");
        mNotifySendData.sendNotificationCommand(command, 2);
    }

    /**
     * Reads the adapter's current state rather than the intent's extra. On STATE_OFF it calls
     * stopSelf; once no client is still bound, onDestroy runs and ends the process.
     */
    public BroadcastReceiver mBTSwitchStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            if (null == intent) {
                TdLogUtil.w("WearService iWearable ",
                        new Object[]{"mBluetoothSwitchStateReceiver onReceive intent is null"});
                return;
            }
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
                if (btAdapter != null) {
                    // Intermediate states such as turning on or off, and STATE_ON, are only
                    // logged.
                    int state = btAdapter.getState();
                    TdLogUtil.i("WearService iWearable ", "btswitch status:" + state);
                    if (state == BluetoothAdapter.STATE_OFF) {
                        stopSelf();
                    } else {
                        TdLogUtil.w("WearService iWearable ", new Object[]{"mBluetoothSwitchStateReceiver default"});
                    }
                }
            }
        }
    };

    /**
     * Receives the eight actions listed in initHandleIntentReceiver. Three of them lead to work
     * (push, delete, enable) and one refreshes the phone listener. The notify-message, weather,
     * weather-data and pressure actions are accepted and dropped.
     */
    public BroadcastReceiver mHandleIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            String action = intent.getAction();
            if (action != null) {
                TdLogUtil.i("WearService iWearable ", "handle action is :", action);
                switch (action) {
                    case "com.altania.bone.ACTION_NOTIFICATION_PUSH":
                        pushNotificationToDevice(intent);
                        break;
                    case "com.huawei.intelligent.action.NOTIFY_MSG":
                        break;
                    case "com.altania.bone.ACTION_NOTIFICATION_DELETE":
                        deleteMessageToDevice(intent);
                        break;
                    case "com.altania.wear.ACTION_WEATHER_PUSH":
                        break;
                    case "com.altania.wear.ACTION_WEATHER_DATA_PUSH":
                        break;
                    case "com.altania.wear.ACTION_LOCAL_PRESSURE_PUSH":
                        break;
                    case "com.altania.wear.ACTION_NOTIFICATION_ENABLE_PUSH":
                        pushNotificationEnableToDevice(intent);
                        break;
                    // Re-registers the phone list listener, for example after a permission change
                    // in the main app.
                    case "com.altania.bone.action.REGISTER_PHONE_LISTEN":
                        if (mPhoneListManager != null) {
                            mPhoneListManager.refreshRegister();
                        }
                        break;
                    default:
                        TdLogUtil.w("WearService iWearable ", new Object[]{"do not support action :", action});
                        break;
                }
            }
        }
    };

    /**
     * The order is super, unregister, destroy the managers, optionally stopForeground, and finally
     * killProcess. Killing the process discards managerMap, the static remote callback and all
     * singletons, so the next start rebuilds everything from onCreate.
     */
    @Override
    public void onDestroy() {
        TdLogUtil.i("WearService iWearable ", "onDestroy");
        super.onDestroy();
        unregisterReceiver();
        TdLogUtil.i("WearService iWearable ", "phone service destroyManager");
        destroyManager();
        // destroyOther runs only when the CommonUtil platform check returns false.
        if (!CommonUtil.isEmui()) {
            destroyOther();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public final void destroyOther() {
        // false keeps the foreground notification; it only drops the foreground state.
        stopForeground(false);
    }

    /**
     * NotifySendData and the phone listener are torn down outside the try. Inside it, an
     * IllegalArgumentException from one destroy call skips the later ones, for example the GPS
     * manager's destory.
     */
    public final void destroyManager() {
        if (mNotifySendData != null) {
            mNotifySendData.destroy();
        }
        if (null != mPhoneListManager) {
            mPhoneListManager.unregister();
        }
        try {
            if (null != mCommonFileRequestManager) {
                mCommonFileRequestManager.destroy();
            }
            if (null != mCommonFileManager) {
                mCommonFileManager.destroy();
            }
            if (mDeviceManager != null) {
                mDeviceManager.destroy();
            }
            TdGpsLocationManager.getInstance().destory();
        } catch (IllegalArgumentException e) {
            TdLogUtil.e("WearService iWearable ", new Object[]{"destroy manager IllegalArgumentException"});
        }
    }

    /**
     * The packageName and type arguments are only logged or ignored; the decision rests on
     * Binder.getCallingUid. mBinder is returned when any package sharing the caller's uid equals
     * this app's package name, and null otherwise. A call made from inside this process passes the
     * check because the calling uid is its own.
     */
    public final IServiceBinder.Stub mConnectionBinder = new IServiceBinder.Stub() {
        @Override
        public IBinder getServiceBinder(String packageName, int type) {
            TdLogUtil.i("WearService iWearable ", "getServiceBinder input packageName is " + packageName);
            PackageManager pm = BaseApplication.getContext().getPackageManager();
            String[] namelist = pm.getPackagesForUid(Binder.getCallingUid());
            if (namelist != null) {
                for (String name : namelist) {
                    if (BaseApplication.getContext().getPackageName().equals(name)) {
                        TdLogUtil.i("WearService iWearable ", "Enter verifyPackageNameByUid true");
                        return mBinder;
                    }
                }
            }
            return null;
        }
    };

    /**
     * Every bind, whatever its action, gets the gatekeeping binder, never mBinder directly.
     */
    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null) {
            boolean isRealTimeDataAction = "com.altania.bone.action.kit.getRealTimeData".equals(intent.getAction());
        }
        return mConnectionBinder;
    }

    /**
     * The AIDL implementation handed to trusted clients. Incoming calls run on binder pool
     * threads, and most methods return early, or return null, when mDeviceManager is missing. The
     * private constructor means only the outer mBinder field creates it.
     */
    public class WearPhoneServiceBinder extends IWearPhoneServiceAIDL.Stub {
        private WearPhoneServiceBinder() {
        }

        @Override
        public void sendDeviceData(DeviceCommand command) throws RemoteException {
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"sendDeviceData, HwDeviceManager is null"});
                return;
            }
            // Hands the command to the device manager unchanged; the service adds no queueing of
            // its own.
            mDeviceManager.sendDeviceData(command);

        }

        @Override
        public void registerDeviceStateCallBack(IDeviceStateAIDLCallback callback) throws RemoteException {
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ",
                        new Object[]{"registerDeviceStateCallback, HwDeviceManager is null"});
                return;
            }
            // Replaces any earlier client. Only one remote callback exists, so a second client
            // silently takes over the data stream.
            WearService.mDeviceStateAIDLCallback = callback;
            mDeviceManager.registerDeviceStateCallback(mDeviceStateCallback);
        }

        @Override
        public void unRegisterDeviceStateCallBack(IDeviceStateAIDLCallback callback) throws RemoteException {
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ",
                        new Object[]{"unRegisterDeviceStateCallback, HwDeviceManager is null"});
                return;
            }
            // Compares asBinder because each incoming AIDL call gives a new proxy object for the
            // same remote callback, while its IBinder stays the same. A non-matching callback
            // leaves the stored one in place, and mDeviceStateCallback stays registered, so local
            // parsing goes on.
            IDeviceStateAIDLCallback current = WearService.mDeviceStateAIDLCallback;
            if (current != null && callback != null && current.asBinder() == callback.asBinder()) {
                WearService.mDeviceStateAIDLCallback = null;
            }
        }

        @Override
        public void openSystemBluetoothSwitch(boolean isOpen) throws RemoteException {
            if (mDeviceManager != null) {
                mDeviceManager.openSystemBluetoothSwitch(isOpen);
            }
        }

        @Override
        public boolean getSystemBluetoothSwitchState() throws RemoteException {
            if (mDeviceManager != null) {
                // Returns false when no device manager exists, the same as a switched-off radio.
                return mDeviceManager.getSystemBluetoothSwitchState();
            } else {
                return false;
            }
        }

        @Override
        public void registerWorkOutCallback(IBaseCallback baseCallback) throws RemoteException {
            // Accepted for interface compatibility; the callback is not stored.
            TdLogUtil.i("WearService iWearable ", "register Workout Callback do nothing");
        }

        @Override
        public void registerBinder(IBinder binder, String clientId, String session) throws RemoteException {
            TdLogUtil.d("WearService iWearable ", "registerBinder called");
        }

        @Override
        public void sendAWFilePath(String filePath) throws RemoteException {
            TdLogUtil.d("WearService iWearable ", "send filePath called");
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"send filePath, HwDeviceManager is null"});
                return;
            }
            // Passes the path to the device manager unchanged.
            mDeviceManager.sendAwFilePath(filePath);
        }

        @Override
        public void getFile(TransferFileInfo fileInfo, ITransferSleepAndDFXFileCallback callback)
                throws RemoteException {
            TdLogUtil.d("WearService iWearable ", "getFile called");
            // Goes straight to the transfer queue singleton, with no check on the device manager.
            TdFileTransferTaskQueue.getInstance().getFile(fileInfo, callback);
        }

        @Override
        public SmartWatchInfo getPendingConnectWatchInfo() throws RemoteException {

            // Delegates to SmartWatchUtil; the service keeps no copy.
            return SmartWatchUtil.getSmartWatchInfo();
        }

        @Override
        public void setAwFileCallback(IBaseCallback baseCallback) throws RemoteException {
            TdLogUtil.i("WearService iWearable ", "setAwFileCallback called");
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"setAwFileCallback, HwDeviceManager is null"});
                return;
            }
            // Delegates to the device manager, which holds the file callback.
            mDeviceManager.setAwFileCallback(baseCallback);
        }

        @Override
        public String dialogMessage(DeviceDialogMessage deviceDialogMessage, IBluetoothDialogAidlCallback callback)
                throws RemoteException {
            // Passes both arguments through and returns DialogMessage's string result.
            return DialogMessage.dialogMessage(deviceDialogMessage, callback);
        }

        @Override
        public void setBinder(String tag, IBinder binder, IBaseCallback callback) throws RemoteException {
            // Only logs the tag; the binder and callback are not stored.
            TdLogUtil.i("WearService iWearable ", "setBinder called tag:", tag);
        }

        @Override
        public void addDevice(int btype, int productType, String deviceName, List<String> connectTypeList,
                final IAddDeviceStateAIDLCallback deviceListStateCallback, String productNumber, String versionName)
                throws RemoteException {
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"addDevice, HwDeviceManager is null"});
                return;
            }
            // Only the Bluetooth type, product type and name are set; productNumber and
            // versionName go to addDevice separately.
            DeviceParameter deviceParameter = new DeviceParameter();
            deviceParameter.setBtType(btype);
            deviceParameter.setProductType(productType);
            deviceParameter.setDeviceNameInfo(deviceName);
            // Wraps the AIDL callback in a local one so the device manager needs no binder types.
            // A null remote callback drops the state, and a RemoteException is logged without
            // retry.
            mDeviceManager.addDevice(deviceParameter, connectTypeList, new IAddDeviceStateCallback() {
                @Override
                public void onAddDeviceState(int state) {
                    try {
                        if (null != deviceListStateCallback) {
                            deviceListStateCallback.onAddDeviceState(state);
                        }
                    } catch (RemoteException e) {
                        TdLogUtil.e("WearService iWearable ", new Object[]{e.getMessage()});
                    }
                }
            }, productNumber, versionName);
        }

        @Override
        public void setUsedDeviceList(List<DeviceInfo> deviceList) throws RemoteException {
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"setUsedDeviceList, HwDeviceManager is null"});
                return;
            }
            // Copies the caller's list into a CopyOnWriteArrayList, so the manager can iterate it
            // while other threads modify it. The copy constructor throws NullPointerException for
            // a null list.
            CopyOnWriteArrayList<DeviceInfo> usedDeviceList = new CopyOnWriteArrayList<DeviceInfo>(deviceList);
            mDeviceManager.setUsedDeviceList(usedDeviceList, true, false);
        }

        @Override
        public void migrateUsedDeviceList(List<DeviceInfo> deviceList) throws RemoteException {
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"migrateUsedDeviceList, HwDeviceManager is null"});
                return;
            }
            // Unlike setUsedDeviceList, passes the caller's list unchanged to storage.
            mDeviceManager.setUsedDevicesToStorage(deviceList);
        }

        @Override
        public List<DeviceInfo> getUsedDeviceList() throws RemoteException {
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"getUsedDeviceList, HwDeviceManager is null"});
                return null;
            }
            // Callers get null when the device manager is missing.
            return mDeviceManager.getUsedDeviceList();
        }

        @Override
        public void sendOTACommand(DeviceCommand command) throws RemoteException {
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"sendOTACommand, HwDeviceManager is null"});
                return;
            }
            // Sent through the OTA command path rather than sendDeviceData.
            mDeviceManager.sendOtaCommand(command);
        }

        /**
         * Starts a firmware transfer to the device returned by getOtherConnectedDevice. It returns
         * without calling otaCallback when the manager or path is null or no target MAC is found,
         * so clients must not wait on the callback in those cases.
         */
        @Override
        public void sendOTAFileData(String filePath, String version, String otaParameter, int updateMode,
                final IOTAResultAIDLCallback otaCallback) throws RemoteException {
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"getUsedDeviceList, HwDeviceManager is null"});
                return;
            }
            if (null == filePath) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"sendOTAFileData filePath == null"});
                return;
            }
            TdLogUtil.i("WearService iWearable ", "sendOTAFileData filePath :", filePath, ",and version :", version,
                    ",otaParameter:", otaParameter, ",updateMode:", updateMode);

            // Backslash separators must be escaped to be used as a split regex
            String seperator = File.separatorChar == '\\' ? "\\\\" : File.separator;
            // Used only for logging: "/sdcard/ota/fw.bin" splits on "/" into ["", "sdcard", "ota",
            // "fw.bin"], and the last element, "fw.bin", is logged.
            String[] pathSplit = filePath.split(seperator);
            TdLogUtil.i("WearService iWearable ", "sendOTAFileData tmpFilePath :", pathSplit[pathSplit.length - 1]);

            DeviceInfo connectDevice = mDeviceManager.getOtherConnectedDevice();
            String mac = null;
            if (null != connectDevice) {
                TdLogUtil.i("WearService iWearable ", "sendOtaFileData current upgrade device is not aw70");
                mac = connectDevice.getDeviceIdentify();
            }
            // TextUtils.isEmpty rejects both a missing device and a device with an empty
            // identifier.
            if (!TextUtils.isEmpty(mac)) {
                DeviceParameter params = new DeviceParameter();
                params.setMac(mac);
                params.setFilePath(filePath);
                params.setVersion(version);
                // updateMode becomes sendOtaInfo's transmitType argument.
                sendOtaInfo(params, otaParameter, updateMode, otaCallback);
            } else {
                TdLogUtil.w("WearService iWearable ",
                        new Object[]{"sendOtaFileData not find target device, please check the name of version"});
            }

        }

        @Override
        public void forceConnectDevice() throws RemoteException {
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"forceConnectBTDevice, HwDeviceManager is null"});
                return;
            }

            // Uses the false flag, the same as the unlock-intent path.
            mDeviceManager.forceConnectDevice(false);
        }

        @Override
        public DeviceCapability getDeviceCapability() throws RemoteException {
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"getDeviceCapability, HwDeviceManager is null"});
                return null;
            }
            // Returns null when the manager is missing, so clients must null-check.
            return mDeviceManager.getDeviceCapability();
        }

        @Override
        public List<DeviceCapability> getDeviceCapabilityList() throws RemoteException {
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ",
                        new Object[]{"getDeviceCapabilityList, HwDeviceManager is null"});
                return null;
            }
            // Unlike getDeviceCapability, covers all connected devices.
            return mDeviceManager.getAllConnectedDeviceCapability();
        }

        @Override
        public void isLoudspeakerMuteOpenOrCloseHeartRate(int userControl, int type,
                IHeartRateStateAIDLCallback callback) throws RemoteException {
        }

        @Override
        public Map<String, DeviceCapability> getDeviceCapabilityMap() throws RemoteException {
            if (mDeviceManager == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"getDeviceCapabilityMap, HwDeviceManager is null"});
                return null;
            }
            // Keyed by String as the device manager defines it; null when the manager is missing.
            return mDeviceManager.getAllDeviceCapabilityMap();
        }

        @Override
        public void toKitCoreSleepMessage(int code, String message) throws RemoteException {
        }

        @Override
        public void removeDeviceByMac(String mac) throws RemoteException {
            if(null == mDeviceManager){
                return;
            }
            // Passes the MAC to removeCurrentDevice as given; a missing manager returns silently.
            mDeviceManager.removeCurrentDevice(mac);
        }

        @Override
        public boolean isPrompt() throws RemoteException {
            if(null != mNotifySendData){
                // Returns true when NotifySendData is absent, so the default reports prompting as
                // on.
                return mNotifySendData.isPrompt();
            }
            return true;
        }

        @Override
        public void startTransferFile(String fileName, String version, int fileFormat,
                final IOTAResultAIDLCallback mCallback) throws RemoteException {
            if(null == mCommonFileManager){
                TdLogUtil.w("WearService iWearable ", new Object[]{"startTransferFile, mCommonFileManager is null"});
                return;
            }
            String deviceIdentify = "";
            // Uses the currently connected device; with none connected the transfer starts with ""
            // as the device identifier.
            DeviceInfo connectDevice = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
            if(null != connectDevice){
                deviceIdentify = connectDevice.getDeviceIdentify();
            }
            // mCallback goes to the file manager, which reports results through it.
            mCommonFileManager.startTransfer(deviceIdentify, fileName, version, fileFormat, mCallback);
        }

        @Override
        public void stopTransferFile(String fileName, int fileFormat,
                final IBaseCallback mCallback) throws RemoteException {
            if(null == mCommonFileManager){
                TdLogUtil.w("WearService iWearable ", new Object[]{"stopTransferFile, mCommonFileManager is null"});
                return;
            }
            String deviceIdentify = "";
            // Same device lookup as startTransferFile, so stop and start target the same device.
            DeviceInfo connectDevice = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
            if(null != connectDevice){
                deviceIdentify = connectDevice.getDeviceIdentify();
            }
            mCommonFileManager.stopTransferFile(deviceIdentify, fileName, fileFormat, mCallback);
        }

        @Override
        public void startSyncWorkOut(IBaseCallback callback) throws RemoteException{

        }

        // common file request file
        @Override
        public void startRequestFile(String fileType, int transmitType, boolean isHistory,
                ITransferSleepAndDFXFileCallback fileCallback) throws RemoteException {
            // Delegates to the common file request singleton, which is also the managerMap parser
            // for key 44, so device replies reach the same object that holds fileCallback.
            if(null == mCommonFileRequestManager){
                TdLogUtil.w("WearService iWearable ",
                        new Object[]{"startRequestFile, mCommonFileRequestManager is null"});
                return;
            }
            mCommonFileRequestManager.startRequestFile(fileType, transmitType, isHistory, fileCallback);
        }

        @Override
        public void startRequestFileWithTime(String fileType, int transmitType, int normalTime,
                int basicTime, ITransferSleepAndDFXFileCallback fileCallback) throws RemoteException {
            if(null == mCommonFileRequestManager){
                TdLogUtil.w("WearService iWearable ",
                        new Object[]{"startRequestFileWithTime, mCommonFileRequestManager is null"});
                return;
            }
            // Same as startRequestFile with explicit time values instead of the history flag.
            mCommonFileRequestManager.startRequestFileWithTime(fileType, transmitType, normalTime,
                    basicTime, fileCallback);
        }

        @Override
        public void startRequestDictFileWithTime(String fileType, int transmitType, int mType,
            long startTime, long endTime, ITransferSleepAndDFXFileCallback fileCallback) throws RemoteException {
            if (null == mCommonFileRequestManager) {
                TdLogUtil.w("WearService iWearable ",
                        new Object[]{"startRequestDictFileWithTime, mCommonFileRequestManager is null"});
                return;
            }
            // Passes the mType and the long start and end times through unchanged.
            mCommonFileRequestManager.startRequestDictFileWithTime(fileType, transmitType, mType, startTime, endTime,
                    fileCallback);
        }

        @Override
        public void stopRequestFile(String fileType, int transmitType, IBaseCallback callback)
                throws RemoteException {
            if(null == mCommonFileRequestManager){
                TdLogUtil.w("WearService iWearable ",
                        new Object[]{"stopRequestFile, mCommonFileRequestManager is null"});
                return;
            }
            // Stops a request started with the same fileType and transmitType.
            mCommonFileRequestManager.stopRequestFile(fileType, transmitType, callback);
        }
    }


    /**
     * Created and registered in initManager and unregistered in destroyManager. handleNotify and
     * the register-listen action check it for null.
     */
    public PhoneListManager mPhoneListManager;

    /**
     * On the connection-state action it reads the "deviceinfo" parcelable. When the state equals 2
     * it re-sends the date format and calls onDeviceConnected on the workout manager. Every
     * non-null DeviceInfo, whatever its state, is then reported to TdCallbackUtil.
     */
    public BroadcastReceiver deviceStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TdLogUtil.i("WearService iWearable ", "onReceive deviceStatusReceiver:" + intent.getAction());
            String intentAction = intent.getAction();
            if (intentAction != null) {
                if (intentAction.equals("com.altania.bone.action.CONNECTION_STATE_CHANGED")) {
                    // A missing or wrongly typed extra ends processing without a callback.
                    DeviceInfo deviceInfo = (DeviceInfo) intent.getParcelableExtra("deviceinfo");
                    if (deviceInfo != null) {
                        if (2 == deviceInfo.getDeviceConnectState()) {
                            TdDeviceConfigManager.getInstance().setDeviceDateDisplayFormat();
                            TdWorkoutRecordManager.getInstance().onDeviceConnected(deviceInfo);
                        }

                        TdCallbackUtil.onDeviceConnectionStateChanged(deviceInfo);
                    }
                }
            }
        }
    };

    /**
     * Static so it holds no reference to the service. Any change to the 12/24-hour setting
     * re-sends the date display format through TdDeviceConfigManager. Its Handler binds to the
     * constructing thread's looper, which is the main thread because the field is set at service
     * construction.
     */
    public static class TimeFormatChangeObserver extends ContentObserver {
        public TimeFormatChangeObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            TdDeviceConfigManager.getInstance().setDeviceDateDisplayFormat();
        }
    }

    /**
     * Adapts the device manager's OTA callback to the AIDL callback. Each of the three events
     * forwards the same arguments, skips a null otaCallback and logs a RemoteException, so a dead
     * client never interrupts the transfer. Only sendOTAFileData calls it, after its own null
     * check on mDeviceManager.
     */
    public final void sendOtaInfo(DeviceParameter deviceparameter, String otherParameter,
            int transmitType, final IOTAResultAIDLCallback otaCallback) {
        mDeviceManager.sendOtaFileData(deviceparameter, otherParameter, transmitType,
                new OtaResultCallbackInterface() {
                    @Override
                    public void onFileTransferState(String mac, int state) {
                        try {
                            if (null != otaCallback) {
                                otaCallback.onFileTransferState(mac, state);
                            }
                        } catch (RemoteException e) {
                            TdLogUtil.e("WearService iWearable ",
                                    new Object[]{"sendOtaInfo onFileTransferState RemoteException"});
                        }
                    }

                    @Override
                    public void onUpgradeFailed(String mac, int state, String msg) {
                        try {
                            if (null != otaCallback) {
                                otaCallback.onUpgradeFailed(mac, state, msg);
                            }
                        } catch (RemoteException e) {
                            TdLogUtil.e("WearService iWearable ",
                                    new Object[]{"sendOtaInfo onUpgradeFailed RemoteException"});
                        }
                    }

                    @Override
                    public void onFileRespond(String mac, int state) {
                        try {
                            if (null != otaCallback) {
                                otaCallback.onFileRespond(mac, state);
                            }
                        } catch (RemoteException e) {
                            TdLogUtil.e("WearService iWearable ",
                                    new Object[]{"sendOtaInfo onFileRespond RemoteException"});
                        }
                    }
                });
    }

    /**
     * Turns a delete intent into one or more delete commands. A "type" of 128 expands to two
     * deletions, types 7 and 8; any other value is sent as given. For example, type 128 produces
     * two commands with the same package, key, id and channel.
     */
    public final void deleteMessageToDevice(Intent intent) {
        int msgType = 0;
        try {
            msgType = intent.getIntExtra("type", 0);
        } catch (Exception exception) {
            TdLogUtil.e("WearService iWearable ", new Object[]{"deleteMessageToDevice error"});
        }
        // Capacity 16 is only an initial size; at most two entries are added.
        List<Integer> msgTypes = new ArrayList<>(16);
        if (msgType == 128) {
            msgTypes.add(7);
            msgTypes.add(8);
        } else {
            msgTypes.add(msgType);
        }
        try {
            String notifyPkgName = intent.getStringExtra("notify_pkg_name");
            String notifyKey = intent.getStringExtra("notify_key");
            // -1 is the default when "notify_id" is absent.
            int notifyId = intent.getIntExtra("notify_id", -1);
            String notifyGroup = intent.getStringExtra("notify_channel_id");
            deleteMessageByType(msgTypes, notifyPkgName, notifyKey, notifyId, notifyGroup);
        } catch (Exception exception) {
            TdLogUtil.e("WearService iWearable ", new Object[]{"get Intent error:" + exception.getMessage()});
            deleteMessageByType(msgTypes, "", "", -1, "");
        }
    }

    /**
     * Sends one command per type, in list order. A null list logs and returns; an empty list sends
     * nothing; a missing NotifySendData skips every command.
     */
    public final void deleteMessageByType(List<Integer> msgType, String notifyPkgName, String notifyKey,
            int notifyId, String notifyChannelId) {
        if(null == msgType){
            TdLogUtil.w("WearService iWearable ", new Object[]{"deleteMessageByType is null"});
            return;
        }
        for (int type : msgType) {
            if (mNotifySendData != null) {
                TdLogUtil.i("WearService iWearable ", "deleteMessageToDevice: msgType:", type);
                DeviceCommand command = mNotifySendData.deleteMessageToTlv(type, notifyPkgName,
                        notifyKey, notifyId, notifyChannelId);
                mNotifySendData.sendNotificationCommand(command, 2);
            }
        }
    }

    /**
     * Maps the module id to a product type and Bluetooth type. For example, "000002" gives 16 and
     * 1, "00000A" gives 20 and 2, and both "000108" and "000022" give 34 and 1. Any other id
     * returns early and leaves the previous fields in place.
     */
    public final void connectDeviceDirectly(String moduleId, String deviceName, String encId) {
        TdLogUtil.i("WearService iWearable ", "Enter connectDeviceDirectly.");
        if ("000002".equals(moduleId)) {
            mProductType = 16;
            mBluetoothType = 1;
        } else if ("00000A".equals(moduleId)) {
            mProductType = 20;
            mBluetoothType = 2;
        } else if ("00000B".equals(moduleId)) {
            mProductType = 21;
            mBluetoothType = 2;
        } else if ("00000C".equals(moduleId)) {
            mProductType = 18;
            mBluetoothType = 2;
        } else if ("00000D".equals(moduleId)) {
            mProductType = 19;
            mBluetoothType = 2;
        } else if ("000108".equals(moduleId)) {
            mProductType = 34;
            mBluetoothType = 1;
        } else if ("000022".equals(moduleId)) {
            mProductType = 34;
            mBluetoothType = 1;
        } else {
            return;
        }
        // The raw switch state from BTDeviceMgrUtil, compared with 3 below.
        int bluetoothSwitchState = mDeviceManagerUtil.getBTSwitchState();
        TdLogUtil.i("WearService iWearable ",
                "connectDeviceDirectly mDeviceName :" + CommonUtil.fuzzyData(mDeviceName)
                        + ",mProductType :" + mProductType + ",mBluetoothType :" + mBluetoothType
                        + " + bluetoothSwitchState :" + bluetoothSwitchState);
        // Only Bluetooth type 1 with switch state 3 takes the scan path. For example, "00000A"
        // (type 2) always connects at once, while "000002" scans first when the state is 3.
        if (mBluetoothType == 1
                && bluetoothSwitchState == 3) {
            // true only for product type 34, that is, module ids "000108" and "000022".
            boolean isEmpty = mProductType == 34;
            mDeviceManagerUtil.startBTDeviceDiscovery(DeviceInfoManager.getNameByType(mProductType),
                    mBluetoothType, mDeviceDiscoveryCallback, isEmpty);
            // Arms the 15-second fallback. onDeviceDiscovered removes it on a name match;
            // otherwise it cancels the scan and connects anyway.
            mHandler.postDelayed(mCancelDiscoverRunnable, CANCEL_DISCOVER_DELAY_MILLIS);
        } else {
            connectDeviceDirectlyDetails(deviceName, encId, mProductType, mBluetoothType);
        }
    }

    /**
     * Reads the fields rather than arguments. If a newer connect-device intent arrives before it
     * fires, it connects to the newer target.
     */
    public Runnable mCancelDiscoverRunnable = new Runnable() {
        @Override
        public void run() {
            TdLogUtil.i("WearService iWearable ", "connectDeviceDirectly cancel discover.");
            mDeviceManagerUtil.cancelBTDeviceDiscovery();
            connectDeviceDirectlyDetails(mDeviceName, mEncryptId, mProductType, mBluetoothType);
        }
    };

    /**
     * Rebuilds a key by joining three stored fragments, decrypts it through WhiteBoxManager and
     * reads the result as UTF-8 hex. It splits encId into an IV and a ciphertext, decrypts the
     * ciphertext into the identifier and asks the device manager to connect with it. Any failure
     * is logged and no connection is attempted.
     */
    public final void connectDeviceDirectlyDetails(String deviceName, String encId, int productType,
            int blueBtType) {
        TdLogUtil.i("WearService iWearable ", "Enter connectDeviceDirectlyDetails.");
        WhiteBoxManager whiteBoxManager = WhiteBoxManager.getInstance();
        // The default type; it changes only when a connected device with this name is already
        // known.
        int enType = 1;
        String keyStore = whiteBoxManager.getStorageInfo(1, 7) + whiteBoxManager
                .getStorageInfo(1, 1007) + whiteBoxManager.getStorageInfo(1, 2007);
        try {
            String desKey = new String(whiteBoxManager.decrypt(
                    HEXUtils.hexToBytes(keyStore)), "utf-8");
            // An encId shorter than 32 characters skips the connection without any log.
            if (encId.length() >= 32) {
                // The first 32 hex characters decode to a 16-byte IV. For example, a 48-character
                // encId gives a 16-byte IV and an 8-byte ciphertext from characters 32–47.
                String ivStr = encId.substring(0, 32);
                byte[] ivByte = HEXUtils.hexToBytes(ivStr);
                String macStr = encId.substring(32, encId.length());
                byte[] sourceByte = HEXUtils.hexToBytes(macStr);
                TdDeviceMgr deviceMgr = TdDeviceMgr.getInstance(null);
                if (deviceMgr.getConnectDeviceInfoInnerByName(deviceName) != null) {
                    // The type is taken from the stored mDeviceName field, not the deviceName
                    // argument.
                    enType = EncryptUtil.getEncryptType(mDeviceName);
                    TdLogUtil.i("WearService iWearable ", "enType:", enType);
                }
                byte[] bytes = EncryptUtil.desEncrypt(enType, sourceByte,
                        HEXUtils.hexToBytes(desKey), ivByte);
                // The decrypted bytes are read as UTF-8 and passed on as the connection
                // identifier.
                String mac_phone = new String(bytes, "utf-8");
                mDeviceManager.connectDeviceDirectly(blueBtType, deviceName, productType, mac_phone);
            }
        } catch (UnsupportedEncodingException e) {
            TdLogUtil.e("WearService iWearable ",
                    new Object[]{"connectDeviceDirectlyDetails UnsupportedEncodingException."});
        } catch (Exception e) {
            TdLogUtil.e("WearService iWearable ", new Object[]{"connectDeviceDirectlyDetails exception."});
        }
    }

    /**
     * Stops the scan as soon as a device's name exactly equals mDeviceName. It uses the adapter
     * name, or the scan-record name when the adapter name is null, then removes the fallback timer
     * and connects. Non-matching devices are only logged.
     */
    public IBTDeviceDiscoverCallback mDeviceDiscoveryCallback = new IBTDeviceDiscoverCallback() {
        @Override
        public void onDeviceDiscovered(BluetoothDeviceNode device, int rssi, byte[] scanRecord) {
            if (device == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"onDeviceDiscovered device is null."});
                return;
            }
            BluetoothDevice bluetoothDevice = device.getBtDevice();
            if (bluetoothDevice == null) {
                TdLogUtil.w("WearService iWearable ", new Object[]{"onDeviceDiscovered bluetoothDevice is null."});
                return;
            }
            String deviceName = bluetoothDevice.getName();
            if (deviceName == null) {
                deviceName = device.getRecordName();
            }
            TdLogUtil.i("WearService iWearable ", "onDeviceDiscovered device name :" + CommonUtil.fuzzyData(deviceName));
            // Calling equals on mDeviceName means the stored name, not the possibly null scanned
            // one, is the receiver.
            if (mDeviceName.equals(deviceName)) {
                // Removing the runnable first keeps the fallback from connecting a second time
                // after this match.
                mHandler.removeCallbacks(mCancelDiscoverRunnable);
                mDeviceManagerUtil.cancelBTDeviceDiscovery();
                connectDeviceDirectlyDetails(mDeviceName, mEncryptId, mProductType, mBluetoothType);
            }
        }

        @Override
        public void onDeviceDiscoveryFinished() {
            // Only logged; a scan that ends without a match still relies on the fallback runnable
            // to connect.
            TdLogUtil.i("WearService iWearable ", "onDeviceDiscoveryFinished.");
        }

        @Override
        public void onDeviceDiscoveryCanceled() {
            // Only logged; cancelling is triggered from this class by both the match path and the
            // fallback.
            TdLogUtil.i("WearService iWearable ", "onDeviceDiscoveryCanceled.");
        }
    };

    /**
     * Lists the eight actions mHandleIntentReceiver handles and registers it on the application
     * context through BroadcastManagerUtil. registerReceiver calls this during initService.
     */
    public final void initHandleIntentReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.altania.bone.ACTION_NOTIFICATION_PUSH");
        intentFilter.addAction("com.huawei.intelligent.action.NOTIFY_MSG");
        intentFilter.addAction("com.altania.bone.ACTION_NOTIFICATION_DELETE");
        intentFilter.addAction("com.altania.wear.ACTION_WEATHER_PUSH");
        intentFilter.addAction("com.altania.wear.ACTION_WEATHER_DATA_PUSH");
        intentFilter.addAction("com.altania.wear.ACTION_LOCAL_PRESSURE_PUSH");
        intentFilter.addAction("com.altania.wear.ACTION_NOTIFICATION_ENABLE_PUSH");
        intentFilter.addAction("com.altania.bone.action.REGISTER_PHONE_LISTEN");
        BroadcastManagerUtil.registerReceiver(BaseApplication.getContext(), mHandleIntentReceiver,
                intentFilter);
    }

}
