/*
 * Keeps the list of paired devices in memory and in a preference store, tracks each device's
 * connect, handshake and OTA state through DeviceStatusPackageMgr, and runs the connection
 * handshake. SDK callbacks enter through mDeviceStateCallback: connection reports go to
 * onDeviceConnectionStateChangedMethod, which on connect starts the handshake with a product-type
 * request, and received frames go to onDataReceivedMethod, which routes them by their first two
 * bytes to the handshake handlers while the handshake flag is set, or else to the client listener
 * and the OTA parser. Handshake reply handlers send the next request in turn until
 * handleHandshakeSuccess merges the device into the list and broadcasts its state. Compound list
 * access takes INSTANCE_LOCK, the lock that also guards the singleton, and saves run on the
 * save_dms_data thread. Outgoing commands are framed as service id, command id and payload, and
 * are dropped while the target is in OTA or is not an active, connected entry.
 */
package com.altania.tddevicemgr.dmsmanager;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.google.gson.Gson;
import com.altania.callback.OtaResultCallbackInterface;
import com.altania.callback.TdP2PListener;
import com.altania.constants.ProductUtil;
import com.altania.datatype.DulSocketStruct;
import com.altania.dmsdatatype.callback.DeviceStateCallback;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbtsdk.btcommon.BTDeviceMgrUtil;
import com.altania.tdbtsdk.btcommon.BTHandshakeManager;
import com.altania.tdbtsdk.btcommon.BTHandshakeManagerHelp;
import com.altania.tdbtsdk.btcommon.EncryptUtil;
import com.altania.tdbtsdk.btcommon.ParseDeviceCapability;
import com.altania.tdbtsdk.btdatatype.callback.IAddDeviceStateCallback;
import com.altania.tdbtsdk.btdatatype.callback.IBTDeviceBondStateCallback;
import com.altania.tdbtsdk.btdatatype.callback.IBTDeviceStateCallback;
import com.altania.tdbtsdk.btdatatype.constant.ConnectErrorCode;
import com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand;
import com.altania.tdbtsdk.btsdkapi.BTSDKApi;
import com.altania.tdbtsdk.hichain.HiChain3Client;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.LocalBroadcast;
import com.altania.tdcommonmodel.datatypes.DeviceCapability;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.DeviceParameter;
import com.altania.tdcommonmodel.datatypes.HeartDeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVFather;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddataaccessmodel.sharedpreference.SharedPreferenceManager;
import com.altania.tddataaccessmodel.utils.StorageParams;
import com.altania.tddeviceconfigmgr.CommandCallback;
import com.altania.tddeviceconfigmgr.ServiceCallback;
import com.altania.tddeviceconfigmgr.TdDeviceConfigManager;
import com.altania.tddevicemgr.dmsdatatype.datatype.DataOtaParametersV2;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceStatusPackageData;
import com.altania.tddeviceswitchmgr.TdDeviceSwitchManager;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdmgr.TdFontManager;
import com.altania.tdservicesmgr.IBaseCallback;
import com.altania.wear.utils.GlobalUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used for DMS management, including register callbacks,
 * send commands, handle the handshake with the device,
 * also involve the add devices ,delete devices and modified devices.
 */
public class TdDeviceMgr {

    /**
     * Per-device status records that the capability getters near the end of the class iterate;
     * this class reads only the values, never the keys. As a ConcurrentHashMap it tolerates
     * changes during iteration and gives no fixed order, so getDeviceCapability may meet the
     * records in any order.
     */
    public static final ConcurrentHashMap<String, DeviceStatusPackageData> sUsedDeviceStatus =
            new ConcurrentHashMap<String, DeviceStatusPackageData>(24);
    /**
     * One monitor serves two roles: getInstance creates the singleton under it, and
     * getDeviceInfoListHandle hands it out as the lock for compound reads and writes of
     * mDeviceInfoList. Java monitors are reentrant, so methods that already hold it, such as
     * removeUsedDevice or handleHandshakeSuccess, can call helpers that lock it again without
     * deadlock.
     */
    public static final Object INSTANCE_LOCK = new Object();
    /**
     * Cleared by destroyInstance, so the next getInstance call builds a fresh manager with new
     * threads, receivers and a new storage load.
     */
    public static TdDeviceMgr sInstance = null;
    /**
     * Helper that most lookups, broadcasts and handshake steps delegate to; it is assigned in the
     * constructor, so it stays null until the first manager is built, which is why
     * sendSyncTimeCommand and getDeviceInfoBluetoothType check it.
     */
    public static TdDevicePartMgr sTdDevicePartMgr = null;
    public Context mContext = BaseApplication.getContext();
    /**
     * Created lazily by getHandler together with mHandler; it exists only once a bond-state change
     * has scheduled a delayed message, and destroy quits it when present.
     */
    public HandlerThread mHandlerThread;
    public TdDeviceMgrHandler mHandler;
    /**
     * Source of bond-state events; the constructor registers mBtDeviceBondStateCallback with it
     * when it is not null.
     */
    public BTDeviceMgrUtil mBtDeviceMgrUtil = BTDeviceMgrUtil.getBTDeviceMgrUtilInstance();

    /**
     * Saved device information list.
     */
    public CopyOnWriteArrayList mDeviceInfoList = new CopyOnWriteArrayList();
    /**
     * Entry point to the Bluetooth SDK; assigned in the constructor, and most senders still check
     * it for null before use.
     */
    public BTSDKApi mBtSdkApi = null;
    /**
     * Single client listener for frames that the handshake does not consume;
     * otherCommandReceivedMethod logs and drops such frames when it is null.
     */
    public DeviceStateCallback mDeviceStateClientCallback;
    /**
     * At most one OTA transfer at a time: sendOtaFileData destroys the previous one before
     * creating the next, and otherCommandReceivedMethod feeds it every non-handshake frame that
     * the time-sync retry check did not claim.
     */
    public OtaTransferFile mOtaTransferFile;
    /**
     * Dedicated persistence thread: both setUsedDevicesToStorage variants post their preference
     * writes to mSaveDataHandler, so callers return before the store is rewritten.
     */
    public HandlerThread mSaveDataThread;
    public Handler mSaveDataHandler;
    /**
     * Address of the last listed device whose bond loss was scheduled for removal; cleared when
     * the bond comes back before the delay ends. This class only writes it.
     */
    public String mLastBondNoneMac = "";
    /**
     * Maps an upper-cased address to the exact String object first used as Message.obj for its
     * pending removal. Handler.removeMessages matches obj by reference, so reusing that one object
     * is what lets a later bond change cancel every pending removal for the address, whatever
     * letter case the later event uses.
     */
    private final ConcurrentHashMap<String, String> mBondNoneTokens = new ConcurrentHashMap<String, String>();
    /**
     * Client listener for the current OTA; sendOtaFileData sets it before the transfer starts, and
     * every mOtaCallback method forwards to it.
     */
    public OtaResultCallbackInterface mOtaClientCallback = null;
    /**
     * Client listener stored by setAwFileCallback and called only through mAwAssetFileCallback.
     */
    public IBaseCallback mAssetFileCallback;

    /**
     * Adapter handed to the SDK by setAwFileCallback; it forwards only String extras to
     * mAssetFileCallback, ignores other types and a null client, and logs a RemoteException thrown
     * by the client instead of letting it reach the SDK.
     */
    public IBaseResponseCallback mAwAssetFileCallback = new IBaseResponseCallback() {
        @Override
        public void onResponse(int result, Object extraInfo) {
            try {
                if (mAssetFileCallback != null && extraInfo instanceof String) {
                    mAssetFileCallback.onResponse(result, (String) extraInfo);
                }
            } catch (RemoteException remoteException) {
                TdLogUtil.e("TdDeviceMgr", "exception remoteException");
            }
        }
    };

    /**
     * Wraps the client OTA listener so this class can clear the device's OTA flag. While that flag
     * is set, sendDeviceCommand drops every other command for the device, so each end of a
     * transfer (100 percent, failure, file response) resets it.
     */
    public OtaResultCallbackInterface mOtaCallback = new OtaResultCallbackInterface() {
        @Override
        public void onFileTransferState(String identify, int percentage) {
            // Progress above 100 is clamped before it reaches the client and before the completion
            // test; for example 104 is reported as 100 and also ends the OTA state.
            int process = percentage;
            if (process > 100) {
                process = 100;
            }
            TdLogUtil.i("TdDeviceMgr", "iOtaResultCallback onFileTransferState percentage" + process);
            // mOtaClientCallback is set in sendOtaFileData before startTransferOtaFile, so
            // progress from that transfer finds it assigned.
            mOtaClientCallback.onFileTransferState(identify, process);
            if (process == 100) {
                DeviceStatusPackageMgr.updateOtaStatus(identify, false);
            }
        }

        @Override
        public void onUpgradeFailed(String id, int errorCode, String errorMessage) {
            // Failure forwards the SDK's code and message unchanged, then clears the OTA flag so
            // ordinary commands can flow again.
            mOtaClientCallback.onUpgradeFailed(id, errorCode, errorMessage);
            TdLogUtil.w("TdDeviceMgr", "iOtaResultCallback onUpgradeFailed errorCode" + errorCode);
            TdLogUtil.w("TdDeviceMgr", "iOtaResultCallback onUpgradeFailed errorMessage" + errorMessage);
            DeviceStatusPackageMgr.updateOtaStatus(id, false);
        }

        @Override
        public void onFileRespond(String identify, int checkResult) {
            // A file response is passed on and also ends the OTA state, whatever checkResult
            // holds.
            mOtaClientCallback.onFileRespond(identify, checkResult);
            TdLogUtil.i("TdDeviceMgr", "iOtaResultCallback onFileRespond checkResult" + checkResult);
            DeviceStatusPackageMgr.updateOtaStatus(identify, false);
        }
    };

    /**
     * Bond-loss handling with a grace period. For a listed device, BOND_NONE schedules its removal
     * 3000 ms later on the manager's handler and any other bond state for the same address cancels
     * it; an unlisted device is handled at once, and only on BOND_NONE.
     */
    public final IBTDeviceBondStateCallback mBtDeviceBondStateCallback = new IBTDeviceBondStateCallback() {
        @Override
        public void onBTDeviceBondStateChanged(String id, String name, int state) {
            TdLogUtil.w("TdDeviceMgr", "onBTDeviceBondStateChanged ", name, state);
            // getUsedDeviceInfoInner compares addresses ignoring case, so a listed device matches
            // whatever case the SDK reports.
            if (null != getUsedDeviceInfoInner(id)) {
                if (state == BluetoothDevice.BOND_NONE) {
                    mLastBondNoneMac = id;
                    // putIfAbsent returns the token already stored, if any. Example: a first
                    // BOND_NONE for aa:bb stores the string aa:bb under AA:BB and posts it; a
                    // second BOND_NONE reported as AA:BB gets aa:bb back and posts that same
                    // object, so one cancel removes both messages.
                    String token = mBondNoneTokens.putIfAbsent(id.toUpperCase(Locale.ENGLISH), id);
                    Message m = Message.obtain();
                    m.what = state;
                    m.obj = token == null ? id : token;
                    // Message.what carries the bond state and obj the address. All removals posted
                    // for one address share the same obj, so removeMessages below drops only the
                    // pending removals of that address.
                    getHandler().sendMessageDelayed(m, 3000);
                } else {
                    // Removing the token yields the exact object the pending messages carry and
                    // makes a later BOND_NONE start a new token; with no token there is nothing
                    // pending to cancel.
                    String token = mBondNoneTokens.remove(id.toUpperCase(Locale.ENGLISH));
                    if (token != null) {
                        TdLogUtil.w("TdDeviceMgr", "onBTDeviceBondNone canceled ", name, state);
                        getHandler().removeMessages(BluetoothDevice.BOND_NONE, token);
                        mLastBondNoneMac = "";
                    }
                }
            } else {
                if (state == BluetoothDevice.BOND_NONE) {
                    // Unlisted devices go straight to onBTDeviceBondNone, which does nothing when
                    // the part manager cannot find the address either.
                    onBTDeviceBondNone(id, name);
                }
            }
        }
    };

    /**
     * Sends the time sync command when the system time, date or time zone changes.
     */
    public final BroadcastReceiver mTimeChangedReceiver = new BroadcastReceiver() {
        /**
         * LastSyncTime has the default value ,and it will be updated on every
         * received time broadcast.
         */
        public String lastSyncTime = "";

        // Runs for the time-zone, time-set, minute-tick and date broadcasts registered in
        // registerTimeChangedReceiver. The minute tick triggers a sync only when the clock has
        // jumped; every other action triggers an unforced sync at once.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            /* lastSyncSuccess is true when the time jumped by more than 25 minutes */
            boolean lastSyncSuccess = false;
            // Both formats share one pattern, but the current time is formatted in the default
            // zone while both strings are parsed back as GMT; since both are read the same way,
            // their difference still equals the wall-clock difference.
            DateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat gmtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            String time = localFormat.format(new Date());
            // The minute tick also drives the part manager's memory check, which runs before the
            // sync decision and even on the first tick.
            if ("android.intent.action.TIME_TICK".equals(intent.getAction())) {
                if (null != sTdDevicePartMgr) {
                    sTdDevicePartMgr.processMemoryCheck(mDeviceInfoList);
                }
                // The first tick after startup only records the time, because there is nothing to
                // compare against yet.
                if ("".equals(lastSyncTime)) {
                    lastSyncTime = time;
                    return;
                }
                Date dateNow;
                Date dateLastSync;
                try {
                    dateNow = gmtFormat.parse(time);
                    dateLastSync = gmtFormat.parse(lastSyncTime);
                } catch (ParseException e) {
                    lastSyncTime = time;
                    return;
                }
                // Whole minutes between this tick and the stored time, truncated toward zero.
                // Example: stored 10:00:00 and now 10:30:00 give 30, which exceeds 25 and forces a
                // sync; stored 10:00:00 and now 10:25:59 give 25, which does not.
                long diffNow = (dateNow.getTime() - dateLastSync.getTime()) / 1000 / 60;
                // Either direction counts, so setting the clock back by more than 25 minutes
                // forces a sync too; every branch moves lastSyncTime to now, so the next tick
                // measures from here.
                if (diffNow > 25 || diffNow < -25) {
                    lastSyncSuccess = true;
                    lastSyncTime = time;
                } else {
                    lastSyncTime = time;
                    return;
                }
            } else {
                // Explicit time, date and zone changes always sync, with isForcedSync false.
                lastSyncTime = time;
            }
            // Reached on a forced tick (lastSyncSuccess true) or on any non-tick action (false).
            sendSyncTimeCommand(intent, lastSyncSuccess);
        }
    };

    public BroadcastReceiver mLocalChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            String action = intent.getAction();
            // Only locale changes are handled: the language from TdFontManager is pushed to the
            // connected device together with unit value 0, and the reply is only logged.
            if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
                DeviceInfo sessionInfo = getConnectDeviceInfoInner();
                // getConnectDeviceInfoInner falls back to GlobalUtils.getCurDeviceInfo when no
                // entry is active and connected, so the fallback result must also report state 2
                // before the language command is sent.
                if (sessionInfo != null && sessionInfo.getDeviceConnectState() == 2) {
                    TdLogUtil.i("TdDeviceMgr", "setLanguage ", TdFontManager.getLanguage());
                    TdFontManager.getInstance().setLanguageAndUnit(sessionInfo.getDeviceIdentify(), TdFontManager
                            .getLanguage(), 0, new IBaseResponseCallback() {
                        @Override
                        public void onResponse(int i, Object o) {
                            TdLogUtil.w("TdDeviceMgr", "setLanguage ", i, o);
                        }
                    });
                }
            }
        }
    };

    /**
     * Registered with the SDK and with a second client in the constructor, so connection changes,
     * received frames and disconnect requests from either source enter the same three methods
     * below.
     */
    public IBTDeviceStateCallback mDeviceStateCallback = new IBTDeviceStateCallback() {
        @Override
        public void onDeviceConnectionStateChanged(DeviceInfo deviceinfo, int state) {
            onDeviceConnectionStateChangedMethod(deviceinfo, state);
        }

        @Override
        public void onDataReceived(DeviceInfo deviceinfo, int channel, byte[] dataContents) {
            onDataReceivedMethod(deviceinfo, channel, dataContents);
        }

        @Override
        public void disconnectBluetooth(DeviceInfo deviceinfo, int state) {
            disconnectBluetoothMethod(deviceinfo, state);
        }
    };

    /**
     * Pending custom-command listeners keyed by the hex of service id followed by command id;
     * sendCustomCommand stores one per key and handleSendCustomCommand removes it on the first
     * reply.
     */
    public HashMap<String, TdP2PListener> mSendCustListenerMap = new HashMap<String, TdP2PListener>();
    /**
     * Key of the most recent sendCustomCommand call; each call overwrites it.
     */
    public String mSendCustKey = "";

    /**
     * Construction order matters: SDK callbacks are registered first, then the part manager and
     * the save thread are created, and only then is storage loaded, because re-applying the loaded
     * list queries sTdDevicePartMgr and can post saves to mSaveDataHandler.
     */
    public TdDeviceMgr() {
        TdLogUtil.warning("02", 0, "TdDeviceMgr", "Init HwDevicePartMgr.");
        checkProcessValid();
        // Initialize SDK API
        mBtSdkApi = BTSDKApi.getBTSDKAPiInstance(mContext);
        // From here on, connection changes and received frames arrive through
        // mDeviceStateCallback.
        mBtSdkApi.registerBTDeviceStateCallBack(mDeviceStateCallback);

        /**Receive device data from the deviceman, process the data**/
        HiChain3Client.setBtDeviceStateCallBack(mDeviceStateCallback);
        TdLogUtil.w("TdDeviceMgr", "contoso Init setBtDeviceStateCallBack.");

        // Assigned before any list work because getActiveDevicesIndex and setUsedDeviceList below
        // delegate to it.
        sTdDevicePartMgr = TdDevicePartMgr.getInstance();
        // Initialize Inner Callback function.
        mDeviceStateClientCallback = null;
        // The save thread must exist before setUsedDeviceList runs, since that call can reach
        // setUsedDevicesToStorage, which posts to mSaveDataHandler.
        mSaveDataThread = new HandlerThread("save_dms_data");
        mSaveDataThread.start();
        mSaveDataHandler = new Handler(mSaveDataThread.getLooper());

        // get Used Devices From Local File, check and get the latest information.
        if (null != mDeviceInfoList) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Start to find last active device.");
            // Replaces the in-memory list with the stored devices, each marked with connect state
            // 3 so nothing counts as connected until the SDK reports it.
            getUsedDevicesFromStorage();
            // Indices of entries marked active; when there are none the loaded list is left as is
            // and no reactivation is started.
            List indexListTemp = sTdDevicePartMgr.getActiveDevicesIndex(mDeviceInfoList);
            if (!indexListTemp.isEmpty()) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "Find active device.");
                // Passing the live list as the new list keeps the sizes equal, so
                // setUsedDeviceList skips removal and goes straight to reactivation; isAutoCon
                // true suppresses the disconnect broadcast, and isByUser false makes the SDK
                // connect automatically.
                setUsedDeviceList(mDeviceInfoList, true);
            }
        }
        // add time and local changed broadcast receiver
        registerTimeChangedReceiver();
        // Locale changes later push the new language to the connected device through
        // mLocalChangedReceiver.
        registerLocalChangedReceiver();

        if (null != mBtDeviceMgrUtil) {
            // Bond-state changes reach mBtDeviceBondStateCallback only after this registration,
            // which is skipped when the util instance is null.
            mBtDeviceMgrUtil.registerBTDeviceBondStateCallBack(mBtDeviceBondStateCallback);
        }
    }

    /**
     * Removes one device after its bond was lost, either at once for unlisted addresses or from
     * the delayed BOND_NONE message. It builds a list of every other entry and passes it to
     * setUsedDeviceList; the shorter list makes that call go to removeUsedDevice, which deletes
     * the absent entry from memory and storage and tells the SDK.
     */
    public final void onBTDeviceBondNone(String address, String name) {
        TdLogUtil.i("TdDeviceMgr", "enter onBTDeviceBondNone ", name);
        // Nothing happens when the part manager finds no entry for the address.
        int deviceIndex = sTdDevicePartMgr.getDeviceInfoByIdentify(address, mDeviceInfoList);
        if (deviceIndex != -1) {
            TdLogUtil.i("TdDeviceMgr", "need to remove device.");
            CopyOnWriteArrayList deviceInfoListTemp = new CopyOnWriteArrayList();
            synchronized (getDeviceInfoListHandle()) {
                for (Object info : mDeviceInfoList) {
                    DeviceInfo deviceInfo = (DeviceInfo) info;
                    if (deviceInfo.getDeviceIdentify().equalsIgnoreCase(address)) {
                        // An entry with BT type 2 is kept: returning here leaves the synchronized
                        // block and skips the list update entirely.
                        if (deviceInfo.getDeviceBTType() == 2) {
                            return;
                        } else {
                            TdLogUtil.d("TdDeviceMgr", "enter else branch.");
                        }
                    } else {
                        // Every other entry goes into the new list through createDeviceInfo;
                        // removeUsedDevice compares only identifiers, so the rebuilt entries just
                        // need the same identify.
                        deviceInfoListTemp.add(sTdDevicePartMgr.createDeviceInfo(deviceInfo));
                    }
                }
            }
            // With one entry fewer than mDeviceInfoList, setUsedDeviceList takes its size-mismatch
            // path and calls removeUsedDevice.
            setUsedDeviceList(deviceInfoListTemp, false);
        }
    }

    /**
     * @param intent : Intent
     * @param isForcedSync : boolean
     * */
    public void sendSyncTimeCommand(Intent intent, boolean isForcedSync) {

        // Both the regular and the smart-watch time-sync senders get the same intent, flag and
        // list; the part manager decides which devices apply.
        if (null != sTdDevicePartMgr) {
            sTdDevicePartMgr.sendTimeSync(intent, isForcedSync, mDeviceInfoList);
            sTdDevicePartMgr.sendTimeSyncToSmartWatch(intent, isForcedSync, mDeviceInfoList);
        }

    }

    /**
     * Entry point for SDK connection-state reports. In the log text 1 is connecting and 2 is
     * connected; every state then goes through onDeviceConnectionStateChangedpart1.
     */
    public final void onDeviceConnectionStateChangedMethod(DeviceInfo deviceinfo, int state) {
        TdLogUtil.info("02", 1, "TdDeviceMgr", "enter onDeviceConnectionStateChanged() with state", state);
        if (state == 1) {
            TdLogUtil.i("TdDeviceMgr", "mDeviceStateCallback device start connecting, time", System.currentTimeMillis());
        }
        if (state == 2) {
            TdLogUtil.e("TdDeviceMgr", "mDeviceStateCallback device connected, time", System.currentTimeMillis());
            // The returned instance is discarded; the call only makes sure TdDeviceConfigManager
            // has been obtained before the handshake starts.
            TdDeviceConfigManager.getInstance();
        }
        onDeviceConnectionStateChangedpart1(deviceinfo, state);
    }

    /**
     * Runs entirely under the list lock. Connected reports (state 2) go on to
     * onDeviceConnectionStateChangedpart2; any other state clears the OTA and handshake flags,
     * copies the state into the stored entry and broadcasts it.
     */
    public final void onDeviceConnectionStateChangedpart1(DeviceInfo deviceinfo, int state) {
        synchronized (getDeviceInfoListHandle()) {
            // For BT type 0 devices that are connecting or connected, the part manager's
            // isNeedConnect decides; when it says the device is not needed, the report is dropped
            // before any state change or broadcast.
            boolean connectSmartWatch = mDeviceInfoList != null
                    && deviceinfo != null
                    && deviceinfo.getDeviceBTType() == 0
                    && (state == 2 || state == 1) ?
                    !sTdDevicePartMgr.isNeedConnect(deviceinfo, mDeviceInfoList) : false;
            if (connectSmartWatch) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter onDeviceConnectionStateChanged() aw not need report");
                return;
            }

            // A null report is ignored; the expression above already yields false for null, so it
            // never dereferences it.
            if (null == deviceinfo) {
                return;
            }
            // Any state other than connected ends an OTA, so commands that sendDeviceCommand
            // blocked during a transfer can be sent again after a reconnect.
            if (state != 2) {
                // 如果连接状态不等于已连接,就把升级状态也置为未升级
                DeviceStatusPackageMgr.updateOtaStatus(deviceinfo.getDeviceIdentify(), false);
            }
            if (state != 2) {
                // The status package and both DeviceInfo objects receive the new state, so
                // getActiveDeviceStatus and the broadcast agree.
                DeviceStatusPackageMgr.updateDeviceConnectState(deviceinfo.getDeviceIdentify(), state);
                deviceinfo.setDeviceConnectState(state);
                String macAddress = deviceinfo.getDeviceIdentify();
                // set the device connect state of mDeviceInfoList
                synchronized (getDeviceInfoListHandle()) {
                    // The nested lock is the monitor already held, so it re-enters without
                    // blocking.
                    int index = sTdDevicePartMgr.getDeviceInfoByIdentify(macAddress, mDeviceInfoList);
                    if (index != -1) {
                        ((DeviceInfo) mDeviceInfoList.get(index)).setDeviceConnectState(state);
                        // For BT types 5 and 0 the broadcast carries the stored name instead of
                        // whatever name the SDK reported.
                        if (deviceinfo.getDeviceBTType() == 5 || deviceinfo
                                .getDeviceBTType() == 0) {
                            deviceinfo.setDeviceName(((DeviceInfo) mDeviceInfoList.get(index))
                                    .getDeviceName());
                        }
                        TdLogUtil.info("02", 0, "TdDeviceMgr", "update deviceInfo state with index", index);
                    }
                }
                // Clearing the handshake flag lets the next connected report start a new handshake
                // in onDeviceConnectionStateChangedpart2 and routes received frames to the
                // non-handshake path meanwhile.
                DeviceStatusPackageMgr.updateHandshakeStatus(deviceinfo.getDeviceIdentify(), false);
                sendConnectStateBroadcast(deviceinfo);
            } else {
                // if connected
                onDeviceConnectionStateChangedpart2(deviceinfo);
            }
        }
    }

    /**
     * Handles a connected report in three cases. If the status package already says connected, the
     * handshake finished earlier and the state is only re-broadcast. If no handshake is running,
     * or the repeat flag was cleared by a product-type resend, a new one starts. Otherwise a
     * handshake is already under way and the report is ignored.
     */
    public final void onDeviceConnectionStateChangedpart2(DeviceInfo deviceinfo) {
        if (DeviceStatusPackageMgr.getDeviceConnectState(deviceinfo.getDeviceIdentify()) == 2) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "already finish handshake and repeat report connected.");
            // When the report's protocol is -1, active state, product type, name and protocol are
            // copied from the stored entry before broadcasting; without a stored entry nothing is
            // broadcast.
            if (deviceinfo.getDeviceProtocol() != -1) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "Already has the active device so report connected state.");
                sendConnectStateBroadcast(deviceinfo);
            } else {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "the device user choose already active and connect so report.");
                int indexTemp = sTdDevicePartMgr.getDeviceInfoByIdentify(deviceinfo.getDeviceIdentify(), mDeviceInfoList);
                if (indexTemp != -1) {
                    deviceinfo.setDeviceActiveState(((DeviceInfo) mDeviceInfoList.get(indexTemp))
                            .getDeviceActiveState());
                    deviceinfo.setProductType(
                            ((DeviceInfo) mDeviceInfoList.get(indexTemp)).getProductType());
                    deviceinfo.setDeviceName(
                            ((DeviceInfo) mDeviceInfoList.get(indexTemp)).getDeviceName());
                    deviceinfo.setDeviceProtocol(((DeviceInfo) mDeviceInfoList.get(indexTemp)).getDeviceProtocol());
                    sendConnectStateBroadcast(deviceinfo);
                }
            }
        } else if (!DeviceStatusPackageMgr.getHandShakeStatus(deviceinfo.getDeviceIdentify())
                || !BTHandshakeManagerHelp.getIsRepeat()) {
            // mark hand shake started
            DeviceStatusPackageMgr.updateHandshakeStatus(deviceinfo.getDeviceIdentify(), true);
            // The flag set just above routes every following frame from this device to
            // handleHandshakeData. Only protocol 2 sends the first request here, the product-type
            // query answered by service 1 command 7.
            if (deviceinfo.getDeviceProtocol() == 2) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "start to get product type.");
                // Version strings are cleared so the special cases in handleGetCommandIdListInfo
                // compare against what this session's product-type reply stores, not values left
                // from an earlier connection.
                DeviceStatusPackageMgr.updateDeviceVersion(deviceinfo.getDeviceIdentify(), "");
                DeviceStatusPackageMgr.updateDeviceSoftVersion(deviceinfo.getDeviceIdentify(), "");
                // The first guess comes from the device name and is then passed through the part
                // manager's adapterProductType, which also receives the identify and the list.
                int deviceProduct = BTHandshakeManagerHelp.getProductTypeOnlyAw70(deviceinfo
                        .getDeviceName());
                deviceProduct = sTdDevicePartMgr.adapterProductType(deviceProduct, deviceinfo.getDeviceIdentify(),
                        mDeviceInfoList);
                TdLogUtil.i("TdDeviceMgr", "device product", deviceProduct);
                BTDeviceCommand command = BTHandshakeManager.getBTDeviceProductType(
                        deviceinfo.getDeviceBTType(), deviceProduct);
                command.setIdentify(deviceinfo.getDeviceIdentify());
                if (null != mBtSdkApi) {
                    mBtSdkApi.sendBTDeviceData(deviceinfo.getDeviceBTType(), command);
                }
            }
        } else {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Already Start handshake.");
        }
    }

    /**
     * Every frame starts with a service id byte and a command id byte, so frames shorter than two
     * bytes are dropped. deviceinfo must not be null, since its identify is read right away.
     */
    public final void onDataReceivedMethod(DeviceInfo deviceinfo, int channel, byte[] dataContents) {
        if (null == dataContents || dataContents.length < 2) {
            TdLogUtil.w("TdDeviceMgr", "onDataReceived dataContents is too short.");
            return;
        }
        boolean handShakeStatus = DeviceStatusPackageMgr.getHandShakeStatus(deviceinfo.getDeviceIdentify());
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter onDataReceived() with handShakeStatus", handShakeStatus);
        TdLogUtil.w("TdDeviceMgr", "SDK onReceived005:" + dataContents[0] + "-" + dataContents[1]);
        TdLogUtil.i("TdDeviceMgr", "SDK onReceived005 ", HEXUtils.byteToHex(dataContents));
        // While a handshake runs, frames are routed by id to the handshake handlers; otherwise
        // they go to the time-sync retry check, the client listener and the OTA parser.
        if (handShakeStatus) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter onDataReceived() Handshake with dataContents");

            // Bytes widen to signed ints, so ids of 0x80 and above arrive negative and match none
            // of the handshake cases.
            handleHandshakeData(dataContents[0], dataContents[1], deviceinfo, dataContents);
        } else {
            TdLogUtil.i("TdDeviceMgr", "SDK onReceived006:" + dataContents[0] + "-" + dataContents[1]);
            otherCommandReceivedMethod(deviceinfo, channel, dataContents);
        }
    }

    /**
     * Dispatch table for handshake replies. From the command id list reply (1.3) the handlers here
     * send, in turn, the activity type (1.18) or notification type (2.5) query, the capability set
     * (1.55) with the Huid (26.5) and dual-channel (1.60) requests, guide settings (1.48) and
     * connect success (1.53), ending in handleHandshakeSuccess; steps a device does not support
     * are skipped. Any frame matching no case is treated as ordinary data.
     */
    public final void handleHandshakeData(int serviceId, int commandId,
                                     DeviceInfo deviceinfo, byte[] dataContents) {
        // 根据SericeID 以及CommandID 判断当前的消息是哪个阶段的握手消息
        if (serviceId == 1) {
            // Service 1 carries most handshake replies; ids 2, 5, 20 and 50 are handled by the
            // part manager, the others by methods of this class.
            if (commandId == 2) {
                // get service information-androidWear
                sTdDevicePartMgr.handleGetServiceIdListInfo(deviceinfo, dataContents, mDeviceInfoList);
            } else if (commandId == 3) {
                // get command id information-androidWear
                handleGetCommandIdListInfo(deviceinfo, dataContents);
            } else if (commandId == 5) {
                // set bt device time
                sTdDevicePartMgr.handleSetDeviceTime(deviceinfo, dataContents, mDeviceInfoList);
            } else if (commandId == 7) {
                // get bt device product type
                handleGetProductType(deviceinfo, dataContents);
            } else if (commandId == 18) {
                // get supported activity type
                handleGetSupportedActivityType(deviceinfo, dataContents);
            } else if (commandId == 20) {
                // get is support gold card
                sTdDevicePartMgr.handleGetGoldCard(deviceinfo, dataContents);
            } else if (commandId == 48) {
                // OOBE guide settings
                handleDeviceGuideSettings(deviceinfo, dataContents);
            } else if (commandId == 50) {
                // 设置智能手表时间
                sTdDevicePartMgr.handleSetSmartDeviceTime(deviceinfo, dataContents, mDeviceInfoList);
            } else if (commandId == 53) {
                // 智能手表连接完成
                handleDeviceConnectSuccess(deviceinfo, dataContents);
            } else if (commandId == 55) {
                // 支持映射表获取
                handleGetNegotiateCapabilitySet(deviceinfo, dataContents);
            } else if (commandId == 60) {
                // 获取MCU双链路信息表状态
                handleMCUDulChannel(deviceinfo, dataContents);
            } else {
                // other command received for smart watch
                otherCommandReceivedMethod(deviceinfo, dataContents.length, dataContents);
            }
        } else if (serviceId == 2) {
            // Service 2 command 5 is the notification-type reply requested by sendData or
            // handleGetCommandIdListInfoPart.
            if (commandId == 5) {
                // get notification type
                handleGetNotificationType(deviceinfo, dataContents);
            } else {
                otherCommandReceivedMethod(deviceinfo, dataContents.length, dataContents);
            }
        } else if (serviceId == 38) {
            // Service 38 command 1 goes to the auto-detect and work-mode handler; other service 38
            // frames pass through as data.
            if (commandId == 1) {
                handleAutoDetectSwitchStatusAndWorkMode(deviceinfo, dataContents);
            } else {
                otherCommandReceivedMethod(deviceinfo, dataContents.length, dataContents);
            }
        } else if (serviceId == 26) {
            // Service 26 command 5 is the Huid reply requested by sendHwHuidCommand.
            if (commandId == 5) {
                handleSendHWHuid(deviceinfo, dataContents);
            } else {
                otherCommandReceivedMethod(deviceinfo, dataContents.length, dataContents);
            }
        } else {
            // Unknown services are delivered as ordinary data even during a handshake.
            otherCommandReceivedMethod(deviceinfo, dataContents.length, dataContents);
        }
    }

    /**
     * Gives the part manager first claim on a frame as a time-sync retry; a claimed frame goes
     * nowhere else. Otherwise the same frame reaches the client listener and, when a transfer
     * exists, the OTA parser.
     */
    public final void otherCommandReceivedMethod(DeviceInfo deviceinfo,
                                            int channel, byte[] dataContents) {
        TdLogUtil.info("02", 0, "TdDeviceMgr", "not handshake report data.");
        if (sTdDevicePartMgr.handlerSetTimeRetry(deviceinfo, dataContents)) {
            TdLogUtil.warning("02", 1, "TdDeviceMgr", "otherCommandReceivedMethod retry 1.5");
        } else {
            if (null != mDeviceStateClientCallback) {
                mDeviceStateClientCallback.onDataReceived(deviceinfo, channel, dataContents);
            } else {
                TdLogUtil.warning("02", 1, "TdDeviceMgr", "mDeviceStateClientCallback is null.");
            }
            if (null != mOtaTransferFile) {
                mOtaTransferFile.parseOtaReceivedData(dataContents);
            }
        }
    }

    /**
     * Handles a disconnect request from the SDK: reconnect info for the address is turned off, the
     * link is dropped, the matching active entry is reported through the part manager's disconnect
     * broadcast, and the entry is marked inactive and saved. A null device or empty address does
     * nothing beyond logging.
     */
    public final void disconnectBluetoothMethod(DeviceInfo deviceinfo, int state) {
        String macAddress = null;
        if (deviceinfo != null) {
            macAddress = deviceinfo.getDeviceIdentify();
        }
        TdLogUtil.i("TdDeviceMgr", "disconnectBluetooth enter, goingDisconnectDevice", macAddress,
                "btState", state);
        if (null == mBtSdkApi) {
            return;
        }
        if (!TextUtils.isEmpty(macAddress)) {
            TdLogUtil.i("TdDeviceMgr", "addDevice goingDisconnectDevice is not null.");
            mBtSdkApi.setReconnectInfoFlag(false, macAddress);
            mBtSdkApi.disconnectDeviceByMac(macAddress);
            mBtSdkApi.updateReconnectDeviceInfoActiveStatus(macAddress);
            // inform emui to refresh the state of the disconnected device.
            List<Integer> activeDeviceList = sTdDevicePartMgr.getActiveDevicesIndex(mDeviceInfoList);
            List<DeviceInfo> disconnectedDeviceList = new ArrayList<DeviceInfo>(16);
            // Only active entries are considered, so an inactive entry with the same address
            // produces no broadcast; matching ignores case.
            if (activeDeviceList != null && !activeDeviceList.isEmpty()) {
                for (int deviceIndex : activeDeviceList) {
                    DeviceInfo deviceInfo = (DeviceInfo) mDeviceInfoList.get(deviceIndex);
                    if (null == deviceInfo) {
                        TdLogUtil.w("TdDeviceMgr", "addDevice active device info is null");
                        continue;
                    }
                    TdLogUtil.d("TdDeviceMgr", "addDevice active device", deviceInfo);
                    if (macAddress.equalsIgnoreCase(deviceInfo.getDeviceIdentify())) {
                        TdLogUtil.i("TdDeviceMgr", "addDevice find target device");
                        disconnectedDeviceList.add(deviceInfo);
                    }
                }
            }
            TdLogUtil.i("TdDeviceMgr", "Start to send disconnect broadcast to EMUI.");
            sTdDevicePartMgr.sendDisconnectBroadcastToEmui(disconnectedDeviceList);

            TdLogUtil.i("TdDeviceMgr", "Start to disable corresponding device.");
            // setTargetDeviceDisable clears the active flag of the first matching entry and posts
            // a full save.
            setTargetDeviceDisable(macAddress);
        }
    }

    /**
     * Destroys the current connection.
     * this should be called when the service is not used
     * 注销广播
     */
    public void destroy() {
        // Tears down in reverse of construction: receivers and SDK first, only when a context
        // exists, then the worker threads, then the singleton reference. The receivers are
        // registered by the constructor whenever mContext is not null.
        if (null != mContext) {
            mContext.unregisterReceiver(mTimeChangedReceiver);
            mContext.unregisterReceiver(mLocalChangedReceiver);

            if (null != mBtSdkApi) {
                mBtSdkApi.destroy();
            }
            if (null != sTdDevicePartMgr) {
                sTdDevicePartMgr.destroy();
            }
        }
        if (null != mSaveDataThread) {
            // quitSafely still runs messages that are already due, so saves posted before destroy
            // complete; delayed messages not yet due, such as a pending bond-loss removal, are
            // discarded.
            mSaveDataThread.quitSafely();
        }
        if (null != mHandlerThread) {
            mHandlerThread.quitSafely();
        }
        // Clearing sInstance last means getInstance builds a new manager on its next call.
        destroyInstance();
    }

    public static void destroyInstance() {
        // Uses the same lock as getInstance so clearing and creation do not interleave.
        synchronized (INSTANCE_LOCK) {
            sInstance = null;
        }
    }

    /**
     * The same receiver is registered with three filters, covering time-zone changes, time-set
     * plus the minute tick, and date changes; destroy unregisters it once. Nothing is registered
     * without a context.
     */
    public final void registerTimeChangedReceiver() {
        if (null != mContext) {
            // for time zone changed. Example: china to usa
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
            mContext.registerReceiver(mTimeChangedReceiver, intentFilter);
            // for time_set changed
            intentFilter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            mContext.registerReceiver(mTimeChangedReceiver, intentFilter);
            // for date changed
            intentFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
            mContext.registerReceiver(mTimeChangedReceiver, intentFilter);
        }
    }

    /**
     * Registers mLocalChangedReceiver for locale changes only; skipped without a context.
     */
    public final void registerLocalChangedReceiver() {
        if (null != mContext) {
            // for local changed
            IntentFilter intentFilterLocal = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            mContext.registerReceiver(mLocalChangedReceiver, intentFilterLocal);
        }
    }

    /**
     * Returns INSTANCE_LOCK, so list locking and singleton creation share one monitor; a thread
     * inside getInstance that runs the constructor already holds it when the constructor locks the
     * list.
     */
    public final Object getDeviceInfoListHandle() {
        return INSTANCE_LOCK;
    }

    /**
     * Loads the list from the preference store named 1000, where the save methods write one JSON
     * DeviceInfo per identify. A null map leaves the current list untouched; otherwise the list is
     * cleared and rebuilt from the stored entries in the map's iteration order.
     */
    public final void getUsedDevicesFromStorage() {
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter getUsedDevicesFromStorage().");
        Map<String, ?> map = SharedPreferenceManager.getAllSharedPreferencesById(mContext, String
                .valueOf(1000));
        if (null == map) {
            TdLogUtil.warning("02", 0, "TdDeviceMgr", "map is null.");
            return;
        }
        synchronized (getDeviceInfoListHandle()) {
            // clear first
            mDeviceInfoList.clear();
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            // Each value must be a JSON string, since a non-string value fails the cast; entries
            // that Gson turns into null are skipped.
            DeviceInfo sessionInfo = new Gson().fromJson((String) entry.getValue(),
                    DeviceInfo.class);
            if (sessionInfo != null) {
                TdLogUtil.i("TdDeviceMgr", "device: " + sessionInfo.toString());
                // Stored connect states are not kept: every loaded entry starts at 3, the same
                // value getActiveDeviceStatus returns for a device without an active entry.
                sessionInfo.setDeviceConnectState(3);
                synchronized (getDeviceInfoListHandle()) {
                    mDeviceInfoList.add(sessionInfo);
                }
            }
        }
        // The log only tells empty from non-empty; its text says 1 for any positive size.
        if (mDeviceInfoList.size() == 0) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "getUsedDevicesFromStorage size is 0.");
        } else {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "getUsedDevicesFromStorage size is 1.");
        }
    }

    /**
     * Replaces the list with the given one and rewrites the store, both later on the save thread.
     * Until the posted task runs, readers still see the old list; a null argument is ignored
     * without posting.
     */
    public void setUsedDevicesToStorage(final List list) {
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter setUsedDevicesToStorage(). sync");
        if (null == list) {
            return;
        }
        mSaveDataHandler.post(new Runnable() {
            @Override
            public void run() {
                // Clear and addAll happen under the lock, so a reader that also takes the lock
                // never sees the empty list between them.
                synchronized (getDeviceInfoListHandle()) {
                    mDeviceInfoList.clear();
                    mDeviceInfoList.addAll(list);

                    // The store is wiped and rewritten in full each time, one key per identify;
                    // two entries with the same identify leave only the later one stored.
                    SharedPreferenceManager.resetSharedPreference(mContext, String.valueOf(1000));
                    for (Object info : mDeviceInfoList) {
                        DeviceInfo item = (DeviceInfo) info;
                        SharedPreferenceManager.setSharedPreference(mContext, String.valueOf(1000),
                                item.getDeviceIdentify(), new Gson().toJson(item),
                                new StorageParams());
                    }

                    if (mDeviceInfoList.size() == 0) {
                        TdLogUtil.info("02", 0, "TdDeviceMgr", "setUsedDevicesToStorage size is 0.");
                    } else {
                        TdLogUtil.info("02", 0, "TdDeviceMgr", "setUsedDevicesToStorage size is 1.");
                    }
                }
            }
        });
    }

    /**
     * Persists whatever mDeviceInfoList holds when the posted task runs, not when this is called,
     * so several calls in a row all write the latest list.
     */
    public final void setUsedDevicesToStorage() {
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter setUsedDevicesToStorage().");
        mSaveDataHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (getDeviceInfoListHandle()) {
                    SharedPreferenceManager.resetSharedPreference(mContext, String.valueOf(1000));
                    for (Object info : mDeviceInfoList) {
                        DeviceInfo item = (DeviceInfo) info;
                        SharedPreferenceManager.setSharedPreference(mContext, String.valueOf(1000),
                                item.getDeviceIdentify(), new Gson().toJson(item),
                                new StorageParams());
                    }

                    if (mDeviceInfoList.size() == 0) {
                        TdLogUtil.info("02", 0, "TdDeviceMgr", "setUsedDevicesToStorage size is 0.");
                    } else {
                        TdLogUtil.info("02", 0, "TdDeviceMgr", "setUsedDevicesToStorage size is 1.");
                    }
                }
            }
        });
    }

    /**
     * get the instance of TdDeviceMgr
     *
     * @param context : Context the current application context
     * @return TdDeviceMgr
     */
    public static TdDeviceMgr getInstance(Context context) {
        // Lazily creates the singleton under INSTANCE_LOCK; the constructor therefore runs while
        // this thread holds the list lock, which its nested synchronized blocks re-enter.
        synchronized (INSTANCE_LOCK) {
            if (sInstance == null) {
                sInstance = new TdDeviceMgr();
            }
            return sInstance;
        }
    }

    /**
     * Add device
     *
     * @param parameter          : DeviceParameter Device parameters
     * @param nodeIds            : List  IdentList that support service IDs
     * @param callback           : IAddDeviceStateCallback Added device status callback
     * @param bondMac            : String BT Address of Already connected device.
     * @param goingDisconnectMac : String Mac address of going to disconnect device.
     */
    public void addDevice(DeviceParameter parameter, List nodeIds, IAddDeviceStateCallback callback,
                          String bondMac, String goingDisconnectMac) {
        // Starts pairing a new device. When goingDisconnectMac is set, that device is first
        // disconnected, reported as disconnected and marked inactive, as in
        // disconnectBluetoothMethod. Then, for a parameter with BT type 0, the entry with the
        // fixed identify string checked below is marked active before the SDK's addDevice runs.
        // Nothing happens when mBtSdkApi is null.
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter addDevice().");
        sTdDevicePartMgr.clearAutoRemoveDeviceInfo();
        if (null != mBtSdkApi) {
            if (!TextUtils.isEmpty(goingDisconnectMac)) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "addDevice goingDisconnectDevice is not null.");
                mBtSdkApi.setReconnectInfoFlag(false, goingDisconnectMac);
                mBtSdkApi.disconnectDeviceByMac(goingDisconnectMac);
                mBtSdkApi.updateReconnectDeviceInfoActiveStatus(goingDisconnectMac);
                // inform emui to refresh the state of the disconnected device.
                List<Integer> activeDeviceList = sTdDevicePartMgr.getActiveDevicesIndex(mDeviceInfoList);
                // set the device info
                List<DeviceInfo> disconnectedDeviceList = new ArrayList<DeviceInfo>(24);
                if (activeDeviceList != null && !activeDeviceList.isEmpty()) {
                    // Indices come from getActiveDevicesIndex and are used against the live list;
                    // addDeviceHandle skips null entries and collects those matching
                    // goingDisconnectMac ignoring case.
                    for (int index : activeDeviceList) {
                        DeviceInfo item = (DeviceInfo) mDeviceInfoList.get(index);
                        addDeviceHandle(item, goingDisconnectMac, disconnectedDeviceList);
                    }
                }
                TdLogUtil.info("02", 0, "TdDeviceMgr", "Start to send disconnect broadcast to EMUI.");
                sTdDevicePartMgr.sendDisconnectBroadcastToEmui(disconnectedDeviceList);

                TdLogUtil.info("02", 0, "TdDeviceMgr", "Start to disable corresponding device.");
                // The disconnected device loses its active flag and the list is saved before the
                // new device is added.
                setTargetDeviceDisable(goingDisconnectMac);
            }
            if (null != parameter) {
                // With BT type 0, the first entry whose identify equals the fixed string below
                // becomes active again; the loop stops at that entry.
                if (parameter.getBtType() == 0) {
                    for (Object info : mDeviceInfoList) {
                        DeviceInfo temp = (DeviceInfo) info;
                        if (temp != null
                                && "AndroidWear".equals(temp.getDeviceIdentify())) {
                            temp.setDeviceActiveState(1);
                            break;
                        }
                    }
                }
                // Pairing results come back through the given callback; bondMac is passed on
                // unchanged.
                mBtSdkApi.addDevice(parameter.getBtType(), parameter.getProductType(),
                        parameter.getDeviceNameInfo(), nodeIds, callback, bondMac);
            }
        }
    }

    /**
     * Adds item to the disconnect list when its identify matches goingDisconnectMac ignoring case;
     * null items are skipped. The caller has already checked that goingDisconnectMac is not empty.
     */
    public final void addDeviceHandle(DeviceInfo item, String goingDisconnectMac,
                                 List<DeviceInfo> disconnectedDeviceList) {
        if (null == item) {
            TdLogUtil.warning("02", 0, "TdDeviceMgr", "addDevice active device info is null");
            return;
        }
        TdLogUtil.debug("02", 0, "TdDeviceMgr", "addDevice active device", item);
        if (goingDisconnectMac.equalsIgnoreCase(item.getDeviceIdentify())) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "addDevice find Target device");
            disconnectedDeviceList.add(item);
        }
    }

    /**
     * connect Device Directly
     *
     * @param protocolType : int Device protocol type
     * @param deviceName   : String Device name
     * @param productType  : int Device Product Type
     * @param identify     : String Device Identify
     */
    public void connectDeviceDirectly(int protocolType, String deviceName, int productType,
                                      String identify) {
        // Connects a device by address. The address is upper-cased and looked up; an unknown
        // address gets a new active entry with protocol 2 and protocolType stored as its BT type.
        // The part manager then handles devices of the same type, the entry is made active if it
        // was not, and the SDK is told to make it current. Nothing happens without an identify or
        // when mBtSdkApi is null.
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter connectDeviceDirectly().");
        if (null == identify || null == mDeviceInfoList) {
            TdLogUtil.w("TdDeviceMgr", "connectDeviceDirectly null", identify, mDeviceInfoList);
            return;
        }
        sTdDevicePartMgr.clearAutoRemoveDeviceInfo();
        String macAddress = identify.toUpperCase(Locale.getDefault());
        if (null != mBtSdkApi) {
            DeviceInfo activeDeviceTemp = null;
            for (Object info : mDeviceInfoList) {
                DeviceInfo deviceInfoTemp = (DeviceInfo) info;
                // The match compares exactly with the upper-cased address, so only entries stored
                // in upper case are found here.
                if (null != deviceInfoTemp && macAddress.equals(deviceInfoTemp.getDeviceIdentify())) {
                    activeDeviceTemp = deviceInfoTemp;
                    break;
                }
            }
            if (null == activeDeviceTemp) {
                // if history list do not have the device, we new one.
                activeDeviceTemp = new DeviceInfo();
                activeDeviceTemp.setDeviceName(deviceName);
                activeDeviceTemp.setDeviceIdentify(macAddress);
                activeDeviceTemp.setDeviceProtocol(2);
                activeDeviceTemp.setProductType(productType);
                activeDeviceTemp.setDeviceActiveState(1);
                activeDeviceTemp.setDeviceBTType(protocolType);
                synchronized (getDeviceInfoListHandle()) {
                    // The add and the save request happen under the lock; the save itself runs
                    // later on the save thread.
                    mDeviceInfoList.add(activeDeviceTemp);
                    setUsedDevicesToStorage();
                }
            }

            // The lookup below runs after handleSameTypeDevice and returns early when the part
            // manager's lookup finds no entry.
            sTdDevicePartMgr.handleSameTypeDevice(activeDeviceTemp, mDeviceInfoList);

            String identifyTemp = activeDeviceTemp.getDeviceIdentify();
            int index = sTdDevicePartMgr.getDeviceInfoByIdentify(identifyTemp, mDeviceInfoList);
            if (index == -1) {
                TdLogUtil.warning("02", 0, "TdDeviceMgr", "History List do not have active device.");
                return;
            }
            // Reactivating a device resets its cached capability first, so flags from an earlier
            // session are not reused.
            if (((DeviceInfo) mDeviceInfoList.get(index)).getDeviceActiveState() != 1) {
                DeviceStatusPackageMgr.getDeviceCapability(macAddress).resetDeviceCapability();
                ((DeviceInfo) mDeviceInfoList.get(index)).setDeviceActiveState(1);
                setUsedDevicesToStorage();
            }
            if (null != mBtSdkApi) {
                // The second argument is true here; updateUsedDeviceActiveStatus passes the
                // caller's isByUser instead.
                mBtSdkApi.setCurrentDevice(activeDeviceTemp, true);
            }
        }
    }

    /**
     * send Ota Command
     *
     * @param dataCommand : DeviceCommand ota command
     */
    public void sendOtaCommand(DeviceCommand dataCommand) {
        // Sends an OTA frame as is: unlike sendDeviceCommand, no service and command id header is
        // prepended, and the command type is 2. The OTA flag is raised before the connect check,
        // and it blocks ordinary commands for the device until an OTA callback or a non-connected
        // state report clears it.
        if (null == dataCommand) {
            TdLogUtil.warning("02", 0, "TdDeviceMgr", "sendOTACommand error, deviceCommand is null.");
            return;
        }
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter sendOTACommand() ota business with data",
                HEXUtils.byteToHex(dataCommand.getDataContent()));
        DeviceStatusPackageMgr.updateOtaStatus(dataCommand.getmIdentify(), true);
        // Only an active entry in connect state 2 gets the frame; any other state returns
        // silently.
        int state = getActiveDeviceStatus(dataCommand.getmIdentify());
        if (state != 2) {
            return;
        }
        BTDeviceCommand requestDataTemp = new BTDeviceCommand();
        requestDataTemp.setServiceID(dataCommand.getServiceID());
        requestDataTemp.setDataContent(dataCommand.getDataContent());
        // The data content must not be null, since its length is read here.
        requestDataTemp.setDataLen(dataCommand.getDataContent().length);
        requestDataTemp.setNeedAck(dataCommand.getNeedAck());
        requestDataTemp.setPriority(dataCommand.getPriority());
        requestDataTemp.setIdentify(dataCommand.getmIdentify());
        requestDataTemp.setNeedEncrypt(dataCommand.getNeedEncrypt());
        requestDataTemp.setCommandType(2);
        if (null != mBtSdkApi) {
            int deviceInfoBluetoothType = getDeviceInfoBluetoothType(dataCommand.getmIdentify());
            mBtSdkApi.sendBTDeviceData(deviceInfoBluetoothType, requestDataTemp);
        }
    }

    /**
     * Send Ota File Data
     *
     * @param parameter       : DeviceParameter Device parameters(mac, fpath, version)
     * @param parameterJson   : String   parameterJson for the servers to parse
     * @param otaOperatorType : int operator type
     * @param callback        : OtaResultCallbackInterface callback of ota
     */
    public void sendOtaFileData(DeviceParameter parameter, String parameterJson,
                                int otaOperatorType, OtaResultCallbackInterface callback) {
        // Starts a file transfer. Any earlier transfer is destroyed first, even when parameter is
        // null. The JSON options are parsed only when non-empty, otherwise null is passed. Only
        // operator type 0 raises the OTA flag; progress and results come back through
        // mOtaCallback, which clears it.
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter sendOTAFileData enter.");
        if (null != mOtaTransferFile) {
            mOtaTransferFile.destroyOta();
            mOtaTransferFile = null;
        }
        if (null != parameter) {
            mOtaTransferFile = new OtaTransferFile(mBtSdkApi, parameter.getMac());
            mOtaClientCallback = callback;
            DataOtaParametersV2 dataSendTemp = null;
            if (!TextUtils.isEmpty(parameterJson)) {
                // getModelFromJson sanitizes the string before Gson parses it; malformed JSON
                // makes Gson throw.
                dataSendTemp = (DataOtaParametersV2) getModelFromJson(parameterJson, DataOtaParametersV2.class);
            } else {
                TdLogUtil.warning("02", 0, "TdDeviceMgr", "sendOTAFileData parameter is null.");
            }
            if (otaOperatorType == 0) {
                DeviceStatusPackageMgr.updateOtaStatus(parameter.getMac(), true);
            }
            mOtaTransferFile.startTransferOtaFile(parameter.getFilePath(), parameter
                    .getVersion(), dataSendTemp, otaOperatorType, mOtaCallback);
        }
    }

    /**
     * An empty or null string is parsed as {}, which yields an instance with default field values
     * instead of null.
     */
    public static Object getModelFromJson(String jsonInfo, Class clz) {
        String jsonInfoResult = jsonInfo;
        if (TextUtils.isEmpty(jsonInfo)) {
            jsonInfoResult = "{}";
        }
        return new Gson().fromJson(CommonUtil.sanitizeJsonString(jsonInfoResult), clz);
    }

    /**
     * Remove current device
     *
     * @param mac : String Device mac address
     */
    public void removeCurrentDevice(String mac) {
        // Listed devices go through disconnectAndRemoveDevice, which removes them from the list,
        // storage and SDK; unknown addresses only ask the SDK to drop its instance for that
        // address. The scan does not stop at the first match; it only records whether any entry
        // matched, ignoring case.
        boolean isAdded = false;
        synchronized (getDeviceInfoListHandle()) {
            TdLogUtil.i("TdDeviceMgr", "removeCurrentDevice getDeviceInfoListHandle");
            for (Object info : mDeviceInfoList) {
                if (((DeviceInfo) info).getDeviceIdentify().equalsIgnoreCase(mac)) {
                    isAdded = true;
                }
            }
        }
        TdLogUtil.i("TdDeviceMgr", "removeCurrentDevice isAdded:", isAdded);
        if (isAdded) {
            disconnectAndRemoveDevice(mac);
        } else {
            if (null != mBtSdkApi) {
                mBtSdkApi.removeCurrentInstance(mac);
            }
        }
    }

    /**
     * Builds a list of every entry except those matching mac, ignoring case, and passes it on;
     * when at least one entry matched, the size difference makes setUsedDeviceList call
     * removeUsedDevice. If none matched, the equal sizes send it down the reactivation path
     * instead.
     */
    public final void disconnectAndRemoveDevice(String mac) {
        CopyOnWriteArrayList deviceInfoListTemp = new CopyOnWriteArrayList();
        synchronized (getDeviceInfoListHandle()) {
            for (Object info : mDeviceInfoList) {
                DeviceInfo deviceInfo = (DeviceInfo) info;
                if (deviceInfo.getDeviceIdentify().equalsIgnoreCase(mac)) {
                    TdLogUtil.debug("02", 0, "TdDeviceMgr", "enter else branch.");
                } else {
                    deviceInfoListTemp.add(sTdDevicePartMgr.createDeviceInfo(deviceInfo));
                }
            }
        }
        TdLogUtil.i("TdDeviceMgr", "disconnectAndRemoveDevice deviceInfoListTemps:", deviceInfoListTemp.size());
        setUsedDeviceList(deviceInfoListTemp, false);
    }

    /**
     * Removes every entry whose identify, ignoring case, is absent from the given list. Each
     * removed entry has its status reset and a list-change broadcast sent. Entries whose product
     * type is not -2 are collected, and only when some were collected is the store rewritten and
     * the SDK and part manager told.
     */
    public final void removeUsedDevice(List mDeviceInfoListTemp) {
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter removeUsedDevice().");
        if (null == mDeviceInfoListTemp) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Parameter is incorrect.");
            return;
        }
        List removeIndexList = new ArrayList<DeviceInfo>(24);
        synchronized (getDeviceInfoListHandle()) {
            int i = 0;
            // The index advances only past kept entries, because removing at i shifts the next
            // entry into i. Example: list A, B, C with A and C kept: A is kept and i becomes 1; B
            // is removed and C moves to 1; C is kept and i becomes 2, ending the loop.
            while (i < mDeviceInfoList.size()) {
                String deviceIdentify = ((DeviceInfo) mDeviceInfoList.get(i)).getDeviceIdentify();
                boolean isKept = false;
                for (Object info : mDeviceInfoListTemp) {
                    if (deviceIdentify.equalsIgnoreCase(((DeviceInfo) info).getDeviceIdentify())) {
                        isKept = true;
                        break;
                    }
                }
                if (isKept) {
                    i++;
                    continue;
                }
                // the device need to be deleted
                TdLogUtil.info("02", 0, "TdDeviceMgr", "wanted remove device.");
                // A removed device's status is reset to product type -1, an empty identify and
                // connect state 3.
                DeviceStatusPackageMgr.updateProductType(deviceIdentify, -1);
                DeviceStatusPackageMgr.updateDeviceIdentify(deviceIdentify, "");
                DeviceStatusPackageMgr.updateDeviceConnectState(deviceIdentify, 3);
                // Entries with product type -2 leave the in-memory list but are not collected, so
                // when they are the only removals the store is not rewritten.
                if (-2 != ((DeviceInfo) mDeviceInfoList.get(i)).getProductType()) {
                    TdLogUtil.info("02", 0, "TdDeviceMgr", "Add wanted deleted device into list.");
                    removeIndexList.add((DeviceInfo) mDeviceInfoList.get(i));
                }
                synchronized (getDeviceInfoListHandle()) {
                    TdLogUtil.info("02", 0, "TdDeviceMgr", "Remove Device from list.");
                    mDeviceInfoList.remove(i);
                    // The broadcast is sent once per removed entry, while the list lock is held.
                    sendDeviceListChangeBroadcast();
                }
            }
        }
        // The store is rewritten from the trimmed list, while the SDK and the part manager's
        // disconnect broadcast receive only the collected entries.
        if (removeIndexList.size() != 0) {
            setUsedDevicesToStorage();
            if (null != mBtSdkApi) {
                mBtSdkApi.removeDeviceList(removeIndexList);
                // Send broadcast to Emui
                sTdDevicePartMgr.sendDisconnectBroadcastToEmui(removeIndexList);
            }
        } else {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Do not need delete device.");
        }
    }

    /**
     * Defaults isByUser to false, so the SDK is switched to automatic connection when a device is
     * activated.
     */
    public final void setUsedDeviceList(CopyOnWriteArrayList deviceInfoListTemps, boolean isAutoCon) {
        setUsedDeviceList(deviceInfoListTemps, false, isAutoCon);
    }

    /**
     * set Used Device List
     *
     * @param deviceInfoListTemps : CopyOnWriteArrayList DeviceInfo List
     * @param isByUser            : boolean if uses choose
     * @param isAutoCon           : boolean auto connect
     */
    public void setUsedDeviceList(CopyOnWriteArrayList deviceInfoListTemps, boolean isByUser,
                                  boolean isAutoCon) {
        // Applies a new device list. A list of a different size is treated as a removal and goes
        // only to removeUsedDevice. A list of the same size is treated as an activation change:
        // newly inactive devices may be reported as disconnected, devices are unpaired as the part
        // manager decides, and each device it picks for switching is reset and made active.
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter setUsedDeviceList()", isByUser);
        if (null == deviceInfoListTemps) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Parameter is incorrect.");
            return;
        }
        // clearAutoRemoveDeviceInfo runs only for user choices, before anything else.
        if (isByUser) {
            sTdDevicePartMgr.clearAutoRemoveDeviceInfo();
        }
        // A size mismatch means entries were removed; the activation part below is skipped
        // entirely in that case.
        if (deviceInfoListTemps.size() != mDeviceInfoList.size()) {
            removeUsedDevice(deviceInfoListTemps);
            return;
        }

        // collect the active devices that become inactive in the new list
        List indexTemp = new ArrayList<DeviceInfo>(24);
        for (Object mDeviceInfoListT : mDeviceInfoList) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "mDeviceInfoList ",
                    ((DeviceInfo) mDeviceInfoListT).getDeviceActiveState());
            // The scan stops at the first inactive entry of the current list, so only the leading
            // run of active entries is compared. Example: current A active, B inactive, C active
            // means only A is checked against the new list.
            if (((DeviceInfo) mDeviceInfoListT).getDeviceActiveState() != 1) {
                break;
            }
            for (Object deviceInfoListTemp : deviceInfoListTemps) {
                // A current active entry is collected when the new list has the same identify,
                // compared with case, with active state 0.
                if (((DeviceInfo) deviceInfoListTemp).getDeviceIdentify().equals(
                        ((DeviceInfo) mDeviceInfoListT).getDeviceIdentify()) &&
                        ((DeviceInfo) deviceInfoListTemp).getDeviceActiveState() == 0) {
                    indexTemp.add((DeviceInfo) mDeviceInfoListT);
                    break;
                }
            }
        }
        // Automatic calls, such as the reload in the constructor, skip the disconnect broadcast.
        if (!isAutoCon) {
            // Send broadcast to Emui
            sTdDevicePartMgr.sendDisconnectBroadcastToEmui(indexTemp);
        }
        sTdDevicePartMgr.unPairBtDevices(deviceInfoListTemps);
        // The returned values are indices into deviceInfoListTemps, not into mDeviceInfoList.
        List indexList = sTdDevicePartMgr.findWantedSwitchDevice(deviceInfoListTemps);

        if (indexList.isEmpty()) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "index = -1, not find wanted switch device");
        } else {
            // Automatic connection is enabled exactly when the change was not made by the user.
            mBtSdkApi.setAutoConnect(!isByUser);
            for (Integer index : (List<Integer>) indexList) {
                int i = index;
                DeviceInfo item = (DeviceInfo) deviceInfoListTemps.get(i);
                String deviceIdentify = item.getDeviceIdentify();
                // Status is reset before activation, so the handshake that follows the new
                // connection starts from product type -1 and connect state 3.
                DeviceStatusPackageMgr.updateProductType(deviceIdentify, -1);
                DeviceStatusPackageMgr.updateDeviceIdentify(deviceIdentify, "");
                DeviceStatusPackageMgr.updateDeviceConnectState(deviceIdentify, 3);
                updateUsedDeviceActiveStatus(item, index, isByUser);
            }
        }
    }

    /**
     * Gives the device a fresh capability object, marks the matching live entry active after the
     * part manager handles same-type devices, saves, and tells the SDK to make the device current.
     * The SDK call runs even when the device is not in the live list.
     */
    public final void updateUsedDeviceActiveStatus(DeviceInfo item, int index, boolean isByUser) {
        DeviceStatusPackageMgr.updateDeviceCapability(item.getDeviceIdentify(), new DeviceCapability());
        int indexTemp = sTdDevicePartMgr.getDeviceInfoByIdentify(item.getDeviceIdentify(), mDeviceInfoList);
        if (indexTemp == -1) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "index = -1, updateUsedDeviceActiveStatus");
        } else {
            sTdDevicePartMgr.handleSameTypeDevice(item, mDeviceInfoList);
            ((DeviceInfo) mDeviceInfoList.get(indexTemp)).setDeviceActiveState(1);
            setUsedDevicesToStorage();
        }
        if (null != mBtSdkApi) {
            mBtSdkApi.setCurrentDevice(item, isByUser);
        }
    }

    /**
     * Get connect device info
     *
     * @return String connected DeviceInfo(s) jsonString
     */
    public String getConnectDeviceInfo() {
        // Describes every listed device as JSON, one HeartDeviceInfo each with an empty capability
        // field. An empty list yields an empty JSON array.
        Gson gson = new Gson();
        List<DeviceInfo> deviceInfos = getUsedDeviceList();
        List<HeartDeviceInfo> heartDeviceInfos = new ArrayList<HeartDeviceInfo>(24);
        if (null != deviceInfos && !deviceInfos.isEmpty()) {
            for (DeviceInfo info : deviceInfos) {
                HeartDeviceInfo heartDeviceInfo = new HeartDeviceInfo();
                heartDeviceInfo.setDeviceName(info.getDeviceName());
                heartDeviceInfo.setProductType(info.getProductType());
                heartDeviceInfo.setDeviceCapability("");
                heartDeviceInfo.setDeviceConnectState(info.getDeviceConnectState());
                heartDeviceInfo.setSoftVersion(info.getSoftVersion());
                String identify = info.getDeviceIdentify();
                String snInfo = info.getSecDeviceID();
                // The uuid is the encryption of the identify alone when the serial equals it,
                // otherwise of identify followed by serial; for identify X and serial Y the input
                // is XY. A null serial is appended as the text null.
                if (identify.equals(snInfo)) {
                    String encryInfo = EncryptUtil.getEncryption(identify);
                    heartDeviceInfo.setUuid(encryInfo);
                } else {
                    String encryInfo = EncryptUtil.getEncryption(identify + snInfo);
                    heartDeviceInfo.setUuid(encryInfo);
                }
                heartDeviceInfo.setDeviceMac(identify);
                heartDeviceInfo.setDeviceSn(snInfo);
                heartDeviceInfos.add(heartDeviceInfo);
            }
        }
        return gson.toJson(heartDeviceInfos);
    }

    /**
     * get used device list
     *
     * @return CopyOnWriteArrayList history active Device list
     */
    public CopyOnWriteArrayList getUsedDeviceList() {
        // Returns a new list built from createDeviceInfo results under the lock; adding or
        // removing items in it does not change mDeviceInfoList.
        synchronized (getDeviceInfoListHandle()) {
            CopyOnWriteArrayList info = new CopyOnWriteArrayList();
            info.clear();
            for (Object obj : mDeviceInfoList) {
                DeviceInfo tempObejct;
                tempObejct = (DeviceInfo) obj;
                info.add(sTdDevicePartMgr.createDeviceInfo(tempObejct));
            }
            TdLogUtil.info("02", 0, "TdDeviceMgr", "return getUsedDeviceList() size", info.size());
            return info;
        }
    }

    /**
     * get connected Aw70 Device
     *
     * @return DeviceInfo always null
     */
    public DeviceInfo getConnectedAw70Device() {
        TdLogUtil.info("02", 0, "TdDeviceMgr", "enter getConnectedAw70Device().");
        return null;
    }

    /**
     * get connected deviceInfo.
     *
     * @return DeviceInfo other connected active device info
     */
    public DeviceInfo getOtherConnectedDevice() {
        // Returns the first entry that is both active and in connect state 2, or null; unlike
        // getConnectDeviceInfoInner there is no fallback to GlobalUtils. Iteration runs on the
        // list's snapshot without the lock.
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter getOtherConnectedDevice().");
        if (null == mDeviceInfoList || mDeviceInfoList.isEmpty()) {
            return null;
        } else {
            for (Object deviceInfo : mDeviceInfoList) {
                DeviceInfo info;
                info = (DeviceInfo) deviceInfo;
                if (info.getDeviceActiveState() == 1 &&
                        info.getDeviceConnectState() == 2) {
                    TdLogUtil.info("02", 0, "TdDeviceMgr", "getOtherConnectedDevice device name ",
                            info.getDeviceName());
                    return info;
                }
            }
            return null;
        }
    }

    /**
     * register Device State Callback
     * Can be set to empty if want to cancel the callback function,
     * and the operation of cancel callback is needed.
     *
     * @param myCallback : DeviceStateCallback
     */
    public void registerDeviceStateCallback(DeviceStateCallback myCallback) {
        // One slot only: a new registration replaces the previous listener.
        TdLogUtil.info("02", 1, "TdDeviceMgr", "Enter registerDeviceStateCallback().");
        mDeviceStateClientCallback = myCallback;
    }

    /**
     * unregister device state callback
     *
     * @param deviceStateCallback : DeviceStateCallback Callback method
     */
    public void unRegisterDeviceStateCallback(DeviceStateCallback deviceStateCallback) {
        // Clears whatever listener is registered; the argument is not compared with it.
        TdLogUtil.info("02", 0, "TdDeviceMgr", "enter unRegisterDeviceStateCallback().");
        mDeviceStateClientCallback = null;
    }

    /**
     * Send Device List Change Broadcast*
     */
    public final void sendDeviceListChangeBroadcast() {
        TdLogUtil.info("02", 0, "TdDeviceMgr", "sendDeviceListChangeBroadcast.");
        // Receivers need the local-broadcast permission to get the list-change notice.
        Intent intent = new Intent("com.altania.bone.action.DEVICE_LIST_CHANGED");
        mContext.sendBroadcast(intent, LocalBroadcast.PERMISSION_LOCAL_BROADCAST);
    }

    /**
     * Send Connect State Broadcast
     *
     * @param deviceInfo : DeviceInfo new device info
     */
    public final void sendConnectStateBroadcast(DeviceInfo deviceInfo) {
        // Announces a device state. The intent carries the current connect error code, the device
        // and the list size, and goes out as an ordered broadcast and through the part manager.
        // For a connected device the error code is then reset to 1000000, and an update-check
        // broadcast follows when TdDevicePartMgr.isAlreadyUpdated returns false for the stored
        // check time.
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter sendConnectStateBroadcast().");
        Intent intent = new Intent("com.altania.bone.action.CONNECTION_STATE_CHANGED");
        // The extras class loader lets receivers unparcel the DeviceInfo extra.
        intent.setExtrasClassLoader(DeviceInfo.class.getClassLoader());
        // The code is read before the reset further down, so a connected broadcast still reports
        // the code set by an earlier failure, and later broadcasts carry 1000000 until something
        // sets it again.
        intent.putExtra("connect_error_code", ConnectErrorCode
                .getErrorCode());
        intent.addFlags(16777216);
        Bundle bundle = new Bundle();
        bundle.putParcelable("deviceinfo", deviceInfo);
        if (null != mDeviceInfoList) {
            bundle.putInt("wear_device_list_size", mDeviceInfoList.size());
        }
        intent.putExtras(bundle);

        // When the device has a capability record, notification support is recomputed over all
        // connected devices and stored by the part manager.
        if (null != DeviceStatusPackageMgr.getDeviceCapability(deviceInfo.getDeviceIdentify())) {
            boolean isSupportNotification = isDeviceConnectedSupportNotification();
            sTdDevicePartMgr.updateIsSupportNotificationToNotificationFlagsDb(isSupportNotification);
        }
        DeviceInfo aw70Device = getConnectedAw70Device();
        String macAddress = deviceInfo.getDeviceIdentify();
        if (null != aw70Device && macAddress.equals(aw70Device.getDeviceIdentify())) {
            mContext.sendOrderedBroadcast(intent, LocalBroadcast.PERMISSION_LOCAL_BROADCAST);
            sTdDevicePartMgr.sendConnectBroadcastToEmui(deviceInfo, mDeviceInfoList);
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter aw70 sendConnectStateBroadcast().");

            SharedPreferences sp = mContext.getSharedPreferences("deviceUpdateSharedPreferences", Context
                    .MODE_PRIVATE);
            String mAppCheckTime = sp.getString("aw70UpdateCheckTime", "");
            TdLogUtil.i("TdDeviceMgr", "aw70 mAppCheckTime" + mAppCheckTime);
            if (!TdDevicePartMgr.isAlreadyUpdated(mAppCheckTime)) {
                Intent localIntent = new Intent("com.altania.bone.action.UPDATE_DEVICE");
                localIntent.putExtra("is_current_device_aw70", true);
                mContext.sendBroadcast(localIntent, LocalBroadcast.PERMISSION_LOCAL_BROADCAST);
            }
        } else {
            // The ordered broadcast is followed by the part manager's own connect broadcast, which
            // also receives the full list.
            mContext.sendOrderedBroadcast(intent, LocalBroadcast.PERMISSION_LOCAL_BROADCAST);
            sTdDevicePartMgr.sendConnectBroadcastToEmui(deviceInfo, mDeviceInfoList);

            // Only the connected state resets the error code and may trigger the update check.
            if (deviceInfo.getDeviceConnectState() == 2) {
                ConnectErrorCode.setErrorCode(1000000);

                SharedPreferences sp = mContext.getSharedPreferences("deviceUpdateSharedPreferences", Context
                        .MODE_PRIVATE);
                String mAppCheckTime = sp.getString("deviceUpdateCheckTime", "");
                TdLogUtil.i("TdDeviceMgr", "mAppCheckTime", mAppCheckTime);
                if (!TdDevicePartMgr.isAlreadyUpdated(mAppCheckTime)) {
                    Intent appIntent = new Intent("com.altania.bone.action.UPDATE_DEVICE");
                    mContext.sendBroadcast(appIntent, LocalBroadcast.PERMISSION_LOCAL_BROADCAST);
                }
            }
        }
    }

    /**
     * True as soon as one entry in connect state 2 has message-alert support in its capability
     * record; false for an empty list. A capability record is expected to exist for every
     * connected device.
     */
    public final boolean isDeviceConnectedSupportNotification() {
        boolean isSupportNotification = false;
        List<DeviceInfo> deviceInfoListTemp = getUsedDeviceList();
        if (deviceInfoListTemp != null && !deviceInfoListTemp.isEmpty()) {
            for (DeviceInfo deviceInfoTemp : deviceInfoListTemp) {
                if (deviceInfoTemp.getDeviceConnectState() == 2) {
                    DeviceCapability deviceCapabilityTemp = DeviceStatusPackageMgr.getDeviceCapability(deviceInfoTemp
                            .getDeviceIdentify());
                    if (deviceCapabilityTemp.isMessage_alert()) {
                        isSupportNotification = true;
                        break;
                    }
                }
            }
        }
        return isSupportNotification;
    }

    /**
     * **************************Send Data To devices************************************
     * send device data
     *
     * @param deviceCommand : DeviceCommand device command
     */
    public void sendDeviceData(DeviceCommand deviceCommand) {
        // Routes a command. An explicit identify wins. Without one, the target depends on how many
        // entries the part manager reports as connected: with two, sendDeviceCommondPart picks
        // one; with one, it is used only if it is also active; with none or more than two, the
        // command is dropped.
        TdLogUtil.w("TdDeviceMgr", "SDK onSend 001 ServiceID : " + deviceCommand.getServiceID()
                + " CommandID : " + deviceCommand.getCommandID());

        List deviceConnectedList = sTdDevicePartMgr.getConnectedDevicesIndex(mDeviceInfoList);
        TdLogUtil.info("02", 1, "TdDeviceMgr", "sendDeviceData connected devices ", deviceConnectedList
                .size() + "deviceCommand.getmIdentify() = " + deviceCommand.getmIdentify());

        if (!TextUtils.isEmpty(deviceCommand.getmIdentify())) {
            sendDeviceCommand(deviceCommand, deviceCommand.getmIdentify());
            return;
        }
        if (deviceConnectedList.size() == 2) {
            int firstDeviceIndex = (Integer) deviceConnectedList.get(0);
            int secondDeviceIndex = (Integer) deviceConnectedList.get(1);
            String identify;
            String identifyAw;
            synchronized (getDeviceInfoListHandle()) {
                // The indices were computed before taking the lock, so they are checked against
                // the current list size before use.
                if (firstDeviceIndex < 0 || firstDeviceIndex >= mDeviceInfoList.size() ||
                        secondDeviceIndex < 0 || secondDeviceIndex >= mDeviceInfoList.size()) {
                    return;
                }
                // The second connected index becomes the identifyAw argument and the first the
                // normal target.
                identifyAw = ((DeviceInfo) mDeviceInfoList.get(secondDeviceIndex)).getDeviceIdentify();
                identify = ((DeviceInfo) mDeviceInfoList.get(firstDeviceIndex)).getDeviceIdentify();
            }
            sendDeviceCommondPart(deviceCommand, identifyAw, identify);
        } else if (deviceConnectedList.size() == 1) {
            TdLogUtil.info("02", 1, "TdDeviceMgr", "sendDeviceData has only one device");
            synchronized (getDeviceInfoListHandle()) {
                int firstDeviceIndex = (Integer) deviceConnectedList.get(0);
                if (firstDeviceIndex < 0 || firstDeviceIndex >= mDeviceInfoList.size()) {
                    return;
                }

                String identify = ((DeviceInfo) mDeviceInfoList.get(firstDeviceIndex)).getDeviceIdentify();
                // getActiveDeviceIndex takes the same lock again, which the reentrant monitor
                // allows; sendDeviceCommand below also runs while it is held.
                if (getActiveDeviceIndex(identify) == -1) {
                    TdLogUtil.info("02", 1, "TdDeviceMgr", "sendDeviceData connected device is not active device");
                    return;
                }
                sendDeviceCommand(deviceCommand, identify);
            }
        } else {
            // No connected device, or more than two, leaves the command unsent.
            TdLogUtil.w("TdDeviceMgr", "sendDeviceData go to else branch");
        }
    }

    // service 23 command 15 goes to the second connected device, the rest to the first one
    public final void sendDeviceCommondPart(DeviceCommand deviceCommand, String identifyAw,
                                       String identifyNormal) {
        if (deviceCommand.getServiceID() == 23
                && deviceCommand.getCommandID() == 15) {
            sendDeviceCommand(deviceCommand, identifyAw);
        } else {
            sendDeviceCommand(deviceCommand, identifyNormal);
        }
    }

    /**
     * Frames a command and hands it to the SDK. It overwrites the command's identify with the
     * target, drops the command while that device is in OTA or is not an active entry in connect
     * state 2, and builds the frame as service id byte, command id byte, then payload. Service 1
     * command 13 also clears the part manager's automatic-removal record.
     */
    public final void sendDeviceCommand(DeviceCommand deviceCommand, String identify) {
        TdLogUtil.i("TdDeviceMgr", "sendDeviceCommand");
        deviceCommand.setIdentify(identify);
        if (DeviceStatusPackageMgr.getOtaStatus(deviceCommand.getmIdentify())) {
            TdLogUtil.warning("02", 0, "TdDeviceMgr", "OTA update, other command can't send...");
            // return if is in OTA process
            return;
        }
        if (deviceCommand.getCommandID() == 13
                && deviceCommand.getServiceID() == 1) {
            sTdDevicePartMgr.clearAutoRemoveDeviceInfo();
        }
        TdLogUtil.info("02", 0, "TdDeviceMgr",
                "ServiceID", deviceCommand.getServiceID(),
                "CommandID", deviceCommand.getCommandID());
        int state = getActiveDeviceStatus(deviceCommand.getmIdentify());
        if (state != 2) {
            return;
        }
        // The buffer holds dataLen plus one byte for each id. A payload longer than dataLen
        // overflows it with a BufferOverflowException; a shorter or null payload leaves zero bytes
        // at the end. Example: dataLen 2 gives a four-byte frame with the ids first.
        ByteBuffer buffer = ByteBuffer.allocate(deviceCommand.getDataLen() + 2);
        buffer.put(HEXUtils.hexToBytes(HEXUtils.intToHex(deviceCommand.getServiceID())));
        buffer.put(HEXUtils.hexToBytes(HEXUtils.intToHex(deviceCommand.getCommandID())));
        if (null != deviceCommand.getDataContent()) {
            buffer.put(deviceCommand.getDataContent());
            TdLogUtil.info("02", 0, "TdDeviceMgr", "command data", HEXUtils.byteToHex(deviceCommand
                    .getDataContent()));
        } else {
            TdLogUtil.warning("02", 0, "TdDeviceMgr",
                    "command data is null, if not OTA, data incorrect.");
        }

        ((Buffer) buffer).flip();
        BTDeviceCommand requestDataTemp = new BTDeviceCommand();
        // array() returns the whole backing array regardless of position, so the frame is always
        // dataLen plus 2 bytes long.
        requestDataTemp.setDataContent(buffer.array());
        requestDataTemp.setDataLen(buffer.array().length);
        requestDataTemp.setNeedAck(deviceCommand.getNeedAck());
        requestDataTemp.setPriority(deviceCommand.getPriority());
        String identifyTemp = deviceCommand.getmIdentify();
        TdLogUtil.info("02", 0, "TdDeviceMgr", "identify", BTDeviceMgrUtil
                .getBTDeviceMgrUtilInstance().maskIdentify(deviceCommand.getmIdentify()));
        requestDataTemp.setIdentify(identifyTemp);
        requestDataTemp.setNeedEncrypt(deviceCommand.getNeedEncrypt());
        requestDataTemp.setServiceID(deviceCommand.getServiceID());
        requestDataTemp.setCommandID(deviceCommand.getCommandID());
        // The channel set on the command is passed to the SDK unchanged.
        requestDataTemp.setSocketChannel(deviceCommand.getChannel());
        if (null != mBtSdkApi) {
            // The BT type is read from the list entry for this identify.
            int deviceInfoBluetoothType = getDeviceInfoBluetoothType(identifyTemp);
            mBtSdkApi.sendBTDeviceData(deviceInfoBluetoothType, requestDataTemp);
        }
    }

    /***********************private device function**********************************/
    /**
     * Get Active Device Index
     *
     * @param address : String 设备标识
     * @return device info index
     */
    public final int getActiveDeviceIndex(String address) {
        // Returns the index of the first entry whose identify equals address exactly, with case,
        // and whose active state is 1; -1 for an empty list, a null address or no match. When
        // nothing matched the loop leaves indexActive at the list size, which is then turned into
        // -1.
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter getActiveDeviceIndex(String identify).");
        int indexActive;
        synchronized (getDeviceInfoListHandle()) {
            if (null == mDeviceInfoList || mDeviceInfoList.size() == 0) {
                indexActive = -1;
            } else {
                for (indexActive = 0; indexActive < mDeviceInfoList.size(); indexActive++) {
                    if (((DeviceInfo) mDeviceInfoList.get(indexActive)).getDeviceIdentify().equals(address)) {
                        if (((DeviceInfo) mDeviceInfoList.get(indexActive)).getDeviceActiveState() == 1) {
                            break;
                        }
                    }
                }
                if (indexActive == mDeviceInfoList.size()) {
                    indexActive = -1;
                }
            }
        }
        TdLogUtil.info("02", 0, "TdDeviceMgr", "getActiveDeviceIndex", indexActive);
        return indexActive;
    }

    /**
     * 将新设备加入设备列表
     *
     * @param deviceInfo : DeviceInfo 设备信息
     */
    public final void addDeviceInfoToList(DeviceInfo deviceInfo) {
        // Adds a newly handshaken device that is not listed yet: marks it active and connected in
        // the DeviceInfo and the status package, appends it, registers it with the SDK as active,
        // current and successfully added, then saves and sends the list-change and connect-state
        // broadcasts. An already listed device is left alone.
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter addDeviceInfoToList().");
        int indexAddDevice = sTdDevicePartMgr.getDeviceInfoByIdentify(deviceInfo.getDeviceIdentify(),
                mDeviceInfoList);
        if (indexAddDevice != -1) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Find the same device during add device.");
            return;
        }

        // A second guard skips the add when an active entry has exactly the same identify.
        if (null != mDeviceInfoList && !mDeviceInfoList.isEmpty()) {
            for (Object aDeviceInfo : mDeviceInfoList) {
                if (((DeviceInfo) aDeviceInfo).getDeviceActiveState() == 1
                // 判断传入的activeDevice是否和当前活动的相等
                        && ((DeviceInfo) aDeviceInfo).getDeviceIdentify().equals(deviceInfo
                        .getDeviceIdentify())) {
                    TdLogUtil.info("02", 0, "TdDeviceMgr", "alread has a active device, and is not from user change,so return");
                    return;
                }
            }
        }

        String addDeviceIdentify = deviceInfo.getDeviceIdentify();
        TdLogUtil.info("02", 0, "TdDeviceMgr", "addDeviceIdentify", BTDeviceMgrUtil
                .getBTDeviceMgrUtilInstance().maskIdentify(addDeviceIdentify)
                + "device model" + BTDeviceMgrUtil.getBTDeviceMgrUtilInstance().maskIdentify(deviceInfo.getDeviceModel()));
        DeviceStatusPackageMgr.updateDeviceIdentify(addDeviceIdentify, addDeviceIdentify);
        DeviceStatusPackageMgr.updateDeviceConnectState(addDeviceIdentify, 2);
        deviceInfo.setDeviceActiveState(1);
        deviceInfo.setDeviceConnectState(2);

        // The lookup is repeated under the lock so two threads cannot both append the same
        // identify.
        synchronized (getDeviceInfoListHandle()) {
            indexAddDevice = sTdDevicePartMgr.getDeviceInfoByIdentify(addDeviceIdentify, mDeviceInfoList);
            if (indexAddDevice != -1) {
                TdLogUtil.warning("02", 0, "TdDeviceMgr", "already has the device,so return");
                return;
            }

            mDeviceInfoList.add(deviceInfo);
        }
        if (null != mBtSdkApi) {
            mBtSdkApi.setActiveDevice(deviceInfo.getDeviceIdentify(), deviceInfo.getNodeId(),
                    deviceInfo.getDeviceName(),
                    deviceInfo.getDeviceBTType());
            mBtSdkApi.setCurrentDevice(deviceInfo);
            mBtSdkApi.setAddedDeviceSuccess(deviceInfo.getNodeId(),
                    deviceInfo.getDeviceIdentify(), deviceInfo.getDeviceName(), deviceInfo.getDeviceBTType());
        }
        setUsedDevicesToStorage();
        sendDeviceListChangeBroadcast();
        sendConnectStateBroadcast(deviceInfo);
    }

    /**
     * Updates the stored entry of the device that is already the active one. When the status
     * package has product type -1, the active entry's type is used; if that is -1 too the method
     * stops without marking the device connected. Name, descriptive fields and connect state are
     * then copied into the stored entry and the state is broadcast.
     */
    public final void handleDeviceEqualActiveDevice(DeviceInfo deviceInfo,
                                               int indexAddDeviceListTemp) {
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter handleDeviceEqualActiveDevice().");
        String handleDeviceIdentify = deviceInfo.getDeviceIdentify();
        TdLogUtil.info("02", 0, "TdDeviceMgr", "handleDeviceIdentify", BTDeviceMgrUtil
                .getBTDeviceMgrUtilInstance().maskIdentify(handleDeviceIdentify));
        DeviceStatusPackageMgr.updateDeviceIdentify(handleDeviceIdentify, handleDeviceIdentify);

        int productTypeTemp = DeviceStatusPackageMgr.getProductType(handleDeviceIdentify);
        if (productTypeTemp == -1) {
            int index = getActiveDeviceIndex(deviceInfo.getDeviceIdentify());
            if (index != -1) {
                // Reads the active entry for this identify, compared with case, and writes its
                // product type into the status package even when it is -1.
                DeviceInfo activeDevice = (DeviceInfo) mDeviceInfoList.get(index);
                int activeDeviceProductType = activeDevice.getProductType();
                DeviceStatusPackageMgr.updateProductType(activeDevice.getDeviceIdentify(),
                        activeDeviceProductType);
                if (activeDeviceProductType == -1) {
                    TdLogUtil.warning("02", 0, "TdDeviceMgr", "list has this device but the product type is unknown.");
                    return;
                }
                deviceInfo.setProductType(activeDeviceProductType);
            }
        }

        // Out-of-range indices skip the rest, including the broadcast.
        if (indexAddDeviceListTemp >= 0 && indexAddDeviceListTemp < mDeviceInfoList.size()) {
            String name = ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).getDeviceName();
            // An empty stored name is filled from the incoming name, or from the identify when
            // that name is null or empty.
            if ("".equals(name)) {
                String deviceName = deviceInfo.getDeviceName();
                TdLogUtil.debug("02", 0, "TdDeviceMgr", "deviceName", deviceName);
                if (deviceName == null || "".equals(deviceName)) {
                    ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setDeviceName(deviceInfo
                            .getDeviceIdentify());
                } else {
                    ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setDeviceName(deviceInfo
                            .getDeviceName());
                }
            }
            // name still holds the value read before the fill above. Example: stored empty and
            // incoming Watch: the fill writes Watch, then Watch differs from the empty name, so it
            // is written again and the list is saved.
            if (deviceInfo.getDeviceName() != null && !deviceInfo.getDeviceName().equalsIgnoreCase(name)) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "device name changed with name", deviceInfo.getDeviceName());
                ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setDeviceName(deviceInfo
                        .getDeviceName());
                setUsedDevicesToStorage();
            }
            handleDeviceEqualActiveDevicePart(deviceInfo, indexAddDeviceListTemp, handleDeviceIdentify);
        }
    }

    public final void handleDeviceEqualActiveDevicePart(DeviceInfo deviceInfo,
                                                   int indexAddDeviceListTemp, String handleDeviceIdentify) {
        // A differing product type is adopted only when the incoming one is 3 or 10; other
        // differences keep the stored type.
        if (((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).getProductType()
                != deviceInfo.getProductType()) {
            if (deviceInfo.getProductType() == 3
                    || deviceInfo.getProductType() == 10) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "change type", deviceInfo.getDeviceName());
                ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setProductType(deviceInfo
                        .getProductType());
                setUsedDevicesToStorage();
            }
        }

        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setDeviceModel(deviceInfo
                .getDeviceModel());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setCertModel(deviceInfo.getCertModel());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setbTversion(deviceInfo.getbTversion());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setSoftVersion(deviceInfo
                .getSoftVersion());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setUUID(deviceInfo.getUUID());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setDeviceConnectState(2);

        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setManufacture(deviceInfo.getManufacture());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setPhdDeviceUdid(deviceInfo
                .getPhdDeviceUdid());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setHiLinkDeviceId(deviceInfo
                .getHiLinkDeviceId());

        // The incoming object is marked connected as well, since it is what the broadcast carries;
        // the fields copied above reach storage only with the next save.
        deviceInfo.setDeviceConnectState(2);
        DeviceStatusPackageMgr.updateDeviceConnectState(handleDeviceIdentify, 2);
        sendConnectStateBroadcast(deviceInfo);
    }

    /**
     * Handles a listed device that the part manager does not see as the active one. The incoming
     * product type goes into the status package; when it is -1 and an active entry with this
     * identify exists, that entry's type is used, and the method stops if it is -1 too. A changed
     * name is saved, and the part method then updates activation and state.
     */
    public final void handleDeviceUnequalActiveDevice(DeviceInfo deviceInfo, int indexAddDeviceListTemp) {
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter handleDeviceUnequalActiveDevice().");
        int activeDeviceIndex = getActiveDeviceIndex(deviceInfo.getDeviceIdentify());
        TdLogUtil.info("02", 0, "TdDeviceMgr", "activeDeviceIndex", activeDeviceIndex);

        if (indexAddDeviceListTemp != -1) {
            int currentProductType = deviceInfo.getProductType();
            DeviceStatusPackageMgr.updateProductType(deviceInfo.getDeviceIdentify(), currentProductType);
            if (currentProductType == -1
                    && activeDeviceIndex != -1) {
                // 数据异常处理
                TdLogUtil.info("02", 0, "TdDeviceMgr", "currentProductType is unknown.");
                int activeDeviceProductType = ((DeviceInfo) mDeviceInfoList.get(activeDeviceIndex))
                        .getProductType();
                DeviceStatusPackageMgr.updateProductType(deviceInfo.getDeviceIdentify(),
                        activeDeviceProductType);
                if (activeDeviceProductType == -1) {
                    TdLogUtil.warning("02", 0, "TdDeviceMgr", "list has this device but the product type is unknown.");
                    return;
                }
                deviceInfo.setProductType(activeDeviceProductType);
            }

            // A null incoming name leaves the stored name unchanged; otherwise any difference,
            // ignoring case, replaces it and saves.
            if (deviceInfo.getDeviceName() != null) {
                String name = ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).getDeviceName();
                if (!deviceInfo.getDeviceName().equalsIgnoreCase(name)) {
                    TdLogUtil.info("02", 0, "TdDeviceMgr", "device name changed with name", deviceInfo.getDeviceName());
                    ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setDeviceName(deviceInfo
                            .getDeviceName());
                    setUsedDevicesToStorage();
                }
            }
            handleDeviceUnequalActiveDevicePart(deviceInfo, indexAddDeviceListTemp, activeDeviceIndex);
        } else {
            TdLogUtil.warning("02", 0, "TdDeviceMgr", "List do not has this device.");
        }
    }

    /**
     * Makes the device the active one and copies its details. With no active entry for this
     * identify, the stored entry is activated, same-type devices are handled by the part manager,
     * and the SDK is told the device is active and current. The status package, both objects and
     * storage then reflect a connected, active device, followed by list-change and connect-state
     * broadcasts.
     */
    public final void handleDeviceUnequalActiveDevicePart(DeviceInfo deviceInfo,
                                                     int indexAddDeviceListTemp, int activeDeviceIndex) {
        String handleDeviceIdentify = deviceInfo.getDeviceIdentify();
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Wanted Device Identify", BTDeviceMgrUtil
                .getBTDeviceMgrUtilInstance().maskIdentify(handleDeviceIdentify));
        if (activeDeviceIndex == -1 && indexAddDeviceListTemp != -1) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "activeDeviceIndex do not exist and deviceInfoIndex exist.");
            ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setDeviceActiveState(1);
            sTdDevicePartMgr.handleSameTypeDevice(deviceInfo, mDeviceInfoList);

            if (null != mBtSdkApi) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "Start to set active device.");
                mBtSdkApi.setActiveDevice(deviceInfo.getDeviceIdentify(), deviceInfo.getNodeId(),
                        deviceInfo.getDeviceName(), deviceInfo.getDeviceBTType());

                TdLogUtil.info("02", 0, "TdDeviceMgr", "Start to set current device.");
                mBtSdkApi.setCurrentDevice(deviceInfo);
            }
        } else {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Active Device Identify", BTDeviceMgrUtil
                    .getBTDeviceMgrUtilInstance().maskIdentify(((DeviceInfo) mDeviceInfoList.get
                            (activeDeviceIndex)).getDeviceIdentify()));
            String activeIdentify = ((DeviceInfo) mDeviceInfoList.get(activeDeviceIndex)).getDeviceIdentify();
            if (!activeIdentify.equalsIgnoreCase(handleDeviceIdentify)) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "active is unequal with wanted device so set active info.");
                ((DeviceInfo) mDeviceInfoList.get(activeDeviceIndex)).setDeviceActiveState(0);
                ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setDeviceActiveState(1);
            }
        }

        // From here on the status package reports the device connected, which sends repeated
        // connected reports down the re-broadcast path of onDeviceConnectionStateChangedpart2.
        DeviceStatusPackageMgr.updateDeviceIdentify(handleDeviceIdentify, handleDeviceIdentify);
        DeviceStatusPackageMgr.updateDeviceConnectState(handleDeviceIdentify, 2);
        // change the connect status finally
        deviceInfo.setDeviceConnectState(2);
        deviceInfo.setDeviceActiveState(1);

        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setDeviceModel(deviceInfo
                .getDeviceModel());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setCertModel(deviceInfo
                .getCertModel());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setbTversion(deviceInfo
                .getbTversion());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setSoftVersion(deviceInfo
                .getSoftVersion());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setUUID(deviceInfo.getUUID());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setDeviceConnectState(2);

        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setManufacture(deviceInfo.getManufacture());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setPhdDeviceUdid(deviceInfo
                .getPhdDeviceUdid());
        ((DeviceInfo) mDeviceInfoList.get(indexAddDeviceListTemp)).setHiLinkDeviceId(deviceInfo
                .getHiLinkDeviceId());
        setUsedDevicesToStorage();
        sendDeviceListChangeBroadcast();
        sendConnectStateBroadcast(deviceInfo);
    }

    /**
     * ******************************* protocol related functions ******************************
     */
    public final void handleGetProductType(DeviceInfo deviceInfo, byte[] receivedDataBuffer) {
        // Handles the product-type reply, only for protocol 2. A timeout reply triggers one resend
        // when the helper's send count is below 1 and reports a connection failure otherwise; any
        // other reply is parsed by handleGetProductTypeDetails. Example: count 0 resends, count 1
        // fails.
        if (deviceInfo.getDeviceProtocol() == 2) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Start to check Version Response.");
            boolean checkTimeoutResult =
                    BTHandshakeManager.checkTimeOutInfo(mContext, deviceInfo
                            .getDeviceProtocol(), receivedDataBuffer);
            if (checkTimeoutResult) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "Get Version Command send timeout.");
                TdLogUtil.i("TdDeviceMgr", "reSendTimes is = ", BTHandshakeManagerHelp.getSendTimes());
                if (BTHandshakeManagerHelp.getSendTimes() < 1) {
                    // 触发一次重发
                    handleGetProductTypeCommandTimeout(deviceInfo);
                } else {
                    sTdDevicePartMgr.reportConnectFail(deviceInfo, receivedDataBuffer, mDeviceInfoList);
                }
            } else {
                handleGetProductTypeDetails(deviceInfo, receivedDataBuffer);
            }
        }
    }

    /**
     * Resends the bind request after a timeout. Clearing the repeat flag first means a connected
     * report arriving meanwhile passes the test in onDeviceConnectionStateChangedpart2 and
     * restarts the handshake even though the handshake flag is still set.
     */
    public final void handleGetProductTypeCommandTimeout(DeviceInfo deviceInfo) {
        BTDeviceCommand command = BTHandshakeManager.requestBindBTDevice(mContext, null,
                deviceInfo, true);
        command.setIdentify(deviceInfo.getDeviceIdentify());
        if (null != mBtSdkApi) {
            BTHandshakeManagerHelp.setIsRepeat(false);
            TdLogUtil.i("TdDeviceMgr", "Start to set device time.");
            mBtSdkApi.sendBTDeviceData(deviceInfo.getDeviceBTType(), command);
        }
    }

    /**
     * Parses the product-type reply into the status package. The repeat flag is set first, so
     * further connected reports during this handshake are ignored. The type key is required:
     * without it a JSONException is logged and nothing further happens here. Each optional key
     * updates only its own field.
     */
    public final void handleGetProductTypeDetails(DeviceInfo deviceInfo, byte[] receivedDataBuffer) {
        JSONObject jsonObject = null;
        try {
            BTHandshakeManagerHelp.setIsRepeat(true);
            jsonObject = BTHandshakeManager.resolveDeviceProductType(mContext,
                    receivedDataBuffer);
            int btProductType = jsonObject.getInt("type");
            DeviceStatusPackageMgr.updateProductType(deviceInfo.getDeviceIdentify(), btProductType);
            if (jsonObject.has("device_model")) {
                String model = jsonObject.getString("device_model");
                DeviceStatusPackageMgr.updateDeviceModel(deviceInfo.getDeviceIdentify(), model);
            }
            if (jsonObject.has("cert_model")) {
                // 输出一条日志
                TdLogUtil.i("TdDeviceMgr", "cert_model is ", jsonObject.getString("cert_model"));
                DeviceStatusPackageMgr.updateDeviceCertModel(deviceInfo.getDeviceIdentify(),
                        jsonObject.getString("cert_model"));
            }
            if (jsonObject.has("device_manufacture")) {
                // 输出一条日志
                TdLogUtil.i("TdDeviceMgr", "device_manufacture is", jsonObject.getString("device_manufacture"));
                DeviceStatusPackageMgr.updateManufactureInfo(deviceInfo.getDeviceIdentify(),
                        jsonObject.getString("device_manufacture"));
            }
            if (jsonObject.has("BT_version")) {
                DeviceStatusPackageMgr.updateBtVersion(deviceInfo.getDeviceIdentify(), jsonObject
                        .getString("BT_version"));
            }
            if (jsonObject.has("device_version")) {
                DeviceStatusPackageMgr.updateDeviceVersion(deviceInfo.getDeviceIdentify(), jsonObject.getString("device_version"));
            }
            // soft version的处理
            if (jsonObject.has("soft_version")) {
                DeviceStatusPackageMgr.updateDeviceSoftVersion(deviceInfo.getDeviceIdentify(),
                        jsonObject.getString("soft_version"));
            }
            // DeviceName的处理
            if (jsonObject.has("device_name")) {
                DeviceStatusPackageMgr.updateDeviceName(deviceInfo.getDeviceIdentify(), jsonObject
                        .getString("device_name"));
            }
            // hilink_device_id的处理
            if (jsonObject.has("hilink_device_id")) {
                DeviceStatusPackageMgr.updateHiLinkDeviceId(deviceInfo.getDeviceIdentify(), jsonObject
                        .getString("hilink_device_id"));
                deviceInfo.setHiLinkDeviceId(jsonObject.getString("hilink_device_id"));
            }
            // The part manager receives the parsed object and type, plus the raw reply and the
            // list, for the remaining handling.
            sTdDevicePartMgr.handleGetProductTypeContent(deviceInfo, receivedDataBuffer, jsonObject,
                    btProductType, mDeviceInfoList);
        } catch (JSONException e) {
            TdLogUtil.error("0xA0200008", "02", 0, "TdDeviceMgr",
                    "handleGetProductTypeDetails jsonException.");
        }
    }

    /**
     * Marks a device as failed (state 4) in the incoming object and in its stored entry, found
     * ignoring case, and tells the SDK the handshake failed. Later handshake steps use this;
     * earlier ones use the part manager's reportConnectFail, which also takes the raw reply and
     * the list.
     */
    public final void reportConnectFail(DeviceInfo deviceInfo) {
        TdLogUtil.w("TdDeviceMgr", "Enter reportConnectFail()");
        deviceInfo.setDeviceConnectState(4);
        int index = getDeviceInfoByIdentify(deviceInfo.getDeviceIdentify());
        if (-1 != index) {
            TdLogUtil.w("TdDeviceMgr", "Update DeviceInfo state");
            ((DeviceInfo) mDeviceInfoList.get(index)).setDeviceConnectState(4);
        }
        if (mBtSdkApi != null) {
            mBtSdkApi.setDMSHandshakeFail(deviceInfo, 4);
        }
    }

    /**
     * get device info by identify
     *
     * @param identify device identify
     * @return int index in the device list, -1 if not found
     */
    public int getDeviceInfoByIdentify(String identify) {
        // Index of the first entry whose identify matches ignoring case, or -1; unlike
        // getActiveDeviceIndex it ignores the active state. identify must not be null when the
        // list has entries.
        int deviceIndex;
        if (null == mDeviceInfoList || mDeviceInfoList.size() == 0) {
            deviceIndex = -1;
        } else {
            for (deviceIndex = 0; deviceIndex < mDeviceInfoList.size(); deviceIndex++) {
                if (identify.equalsIgnoreCase(((DeviceInfo) mDeviceInfoList.get(deviceIndex))
                        .getDeviceIdentify())) {
                    break;
                }
            }

            if (deviceIndex == mDeviceInfoList.size()) {
                deviceIndex = -1;
            }
        }
        return deviceIndex;
    }

    /**
     * Get Device CommandIdInfo
     *
     * @param deviceInfo        : DeviceInfo DeviceInfo
     * @param receivedDataBuffer : byte[] receivedDataBuffer
     */
    public final void handleGetCommandIdListInfo(DeviceInfo deviceInfo,
                                            byte[] receivedDataBuffer) {
        // Handles the command id list reply (1.3). A timeout or an unresolvable reply reports a
        // failure. Otherwise the capability record gets the product type's defaults, contacts are
        // turned off when service 3 is unsupported, command support is read from the reply, some
        // product type 10 firmware values get adjusted flags, and the part method sends the
        // follow-up requests.
        boolean checkTimeoutResult = BTHandshakeManager.checkTimeOutInfo(mContext,
                deviceInfo.getDeviceProtocol(), receivedDataBuffer);
        if (checkTimeoutResult) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Get device command id list info send timeout.");
            sTdDevicePartMgr.reportConnectFail(deviceInfo, receivedDataBuffer, mDeviceInfoList);
        } else {
            DeviceCapability deviceCapability = DeviceStatusPackageMgr.getDeviceCapability(
                    deviceInfo.getDeviceIdentify());
            // Defaults are applied first, and the reply is resolved into the same record
            // afterwards.
            ParseDeviceCapability.handleV2ProtocolOtherCapability(
                    deviceInfo.getProductType(), deviceCapability);
            // service 3 不支持时把联系人置为false
            if (BTHandshakeManager.getBtUnsupportServiceIDList().contains(3)) {
                deviceCapability.configureContacts(false);
            }
            boolean isResolveAndroidWearCapabilitySuccess = BTHandshakeManager.resolveBTDeviceCommandCapability(
                    mContext, receivedDataBuffer, deviceCapability);
            if (!isResolveAndroidWearCapabilitySuccess) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "Get device command id list info fail.");
                sTdDevicePartMgr.reportConnectFail(deviceInfo, receivedDataBuffer, mDeviceInfoList);
            } else {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "Start to handle V2 protocol other capability.");
                int oldProductType = DeviceStatusPackageMgr.getProductType(deviceInfo.getDeviceIdentify());
                String version = DeviceStatusPackageMgr.getDeviceVersion(deviceInfo.getDeviceIdentify());
                String softVersion = DeviceStatusPackageMgr.getDeviceSoftVersion(deviceInfo.getDeviceIdentify());
                // These checks compare against the version strings stored from this session's
                // product-type reply; onDeviceConnectionStateChangedpart2 clears them before that
                // reply.
                if (oldProductType == 10 && "73617766697368".equals(version)
                        && "372E312E31".equals(softVersion)) {
                    TdLogUtil.info("02", 0, "TdDeviceMgr", "leo problem version, reset capability");
                    sTdDevicePartMgr.refreshLeoProblemCapability(deviceCapability);
                }

                if (oldProductType == 10 && "736177736861726B".equals(version)
                        && ("4E5847313250".equals(softVersion) || "4E4C4731334E".equals(softVersion))) {
                    TdLogUtil.info("02", 0, "TdDeviceMgr", "leo problem version, reset heart rate capability");
                    deviceCapability.configureSupportHeartRateInfo(false);
                }
                handleGetCommandIdListInfoPart(deviceInfo, receivedDataBuffer, deviceCapability);
            }
        }
    }

    /**
     * Sends the follow-up requests for a parsed command id list. The gold-card (1.20) and
     * auto-detect (38.2) queries go out when supported, in addition to the main chain, which
     * continues with exactly one of: activity type (1.18), notification type (2.5), the capability
     * set (1.55), or the connect-success step.
     */
    public final void handleGetCommandIdListInfoPart(DeviceInfo deviceInfo,
                                                byte[] receivedDataBuffer, DeviceCapability deviceCapability) {
        BTDeviceCommand command;
        boolean isNeedSendGoldCard = BTHandshakeManager.isSupportedCommand(
                1, 20, receivedDataBuffer);

        if (isNeedSendGoldCard) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "is support gold card");
            command = BTHandshakeManager.requestSupportedGoldCard();
            command.setIdentify(deviceInfo.getDeviceIdentify());
            if (null != mBtSdkApi) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "start to get is support gold card");
                mBtSdkApi.sendBTDeviceData(deviceInfo.getDeviceBTType(), command);
            }
        }

        boolean isNeedSetOOBERanging = BTHandshakeManager.isSupportedCommand(38,
                2, receivedDataBuffer);

        if (isNeedSetOOBERanging) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "is support auto detect switch status and work mode");
            command = BTHandshakeManager.requestAutoDetectSwitchStatusAndWorkMode();
            command.setIdentify(deviceInfo.getDeviceIdentify());
            if (null != mBtSdkApi) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "start to get auto detect switch status and work mode");
                mBtSdkApi.sendBTDeviceData(deviceInfo.getDeviceBTType(), command);
            }
        }

        boolean isNeedGetActivityType = BTHandshakeManager.isSupportedCommand(1,
                18, receivedDataBuffer);

        // Activity type takes priority; its reply handler goes on to the notification-type query
        // through sendData, so it is not sent here.
        if (isNeedGetActivityType) {
            deviceCapability.configureSupportActivityType(true);
            command = BTHandshakeManager.requestSupportedActivityType();
            command.setIdentify(deviceInfo.getDeviceIdentify());
            if (null != mBtSdkApi) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "Start to get device activity type info.");
                mBtSdkApi.sendBTDeviceData(deviceInfo.getDeviceBTType(), command);
            }
        } else {
            boolean isNeedGetNotificationType = BTHandshakeManager.isSupportedCommand(2,
                    5, receivedDataBuffer);
            if (isNeedGetNotificationType) {
                deviceCapability.configureSupportMessageSupportInfo(true);
                command = BTHandshakeManager.requestSupportedNotificationType();
                command.setIdentify(deviceInfo.getDeviceIdentify());
                if (null != mBtSdkApi) {
                    TdLogUtil.info("02", 0, "TdDeviceMgr", "start to get device notification type info.");
                    mBtSdkApi.sendBTDeviceData(deviceInfo.getDeviceBTType(), command);
                }
            } else {
                TdLogUtil.warning("02", 0, "TdDeviceMgr", "not supported activity and notification type");
                boolean isNeedAdaptAw = BTHandshakeManager.isSupportedCommand(1,
                        55, receivedDataBuffer);
                // Support for 1.55 is recorded in the negotiate flag, which checkNeedSmartWatchCmd
                // reads on the other paths.
                if (isNeedAdaptAw) {
                    deviceCapability.setNegotiate_capability_set(true);
                    sendSmartWatchSer1Cmd55(deviceInfo);
                } else {
                    deviceCapability.setNegotiate_capability_set(false);
                    // With the flag just cleared, checkNeedSmartWatchCmd goes to
                    // sendNotifyDeviceConnectSuccess when it reads this same record.
                    checkNeedSmartWatchCmd(deviceInfo, receivedDataBuffer);
                }
            }
        }
    }

    /**
     * Chooses the step after activity or notification type: the capability set request when the
     * negotiate flag is set, otherwise the connect-success step.
     */
    public final void checkNeedSmartWatchCmd(DeviceInfo deviceInfo, byte[] receivedDataBuffer) {
        String identify = deviceInfo.getDeviceIdentify();
        DeviceCapability deviceCapability = DeviceStatusPackageMgr.getDeviceCapability(identify);
        boolean isNeedSendCappabilty = deviceCapability.isNegotiate_capability_set();
        if (isNeedSendCappabilty) {
            sendSmartWatchSer1Cmd55(deviceInfo);
        } else {
            sendNotifyDeviceConnectSuccess(deviceInfo);
        }
    }

    /**
     * Requests the capability set (service 1 command 55); the reply is handled by
     * handleGetNegotiateCapabilitySet.
     */
    public final void sendSmartWatchSer1Cmd55(DeviceInfo deviceInfo) {
        BTDeviceCommand command;
        command = BTHandshakeManager.requestDeviceCapabilityHet();
        command.setIdentify(deviceInfo.getDeviceIdentify());
        if (null != mBtSdkApi) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "smart watch start send 5.1.55");
            mBtSdkApi.sendBTDeviceData(deviceInfo.getDeviceBTType(), command);
        }
    }

    /**
     * Sends the reverse capability request only when the status package reports support; otherwise
     * it only logs.
     */
    public final void sendReverseCapability(DeviceInfo deviceInfo) {
        if (DeviceStatusPackageMgr.isSupportEmotional(deviceInfo.getDeviceIdentify())) {
            BTDeviceCommand command = BTHandshakeManager.requestReverseDeviceCapabilityHet();
            command.setIdentify(deviceInfo.getDeviceIdentify());
            if (null != mBtSdkApi) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "send reverse capability send 5.1.63");
                mBtSdkApi.sendBTDeviceData(deviceInfo.getDeviceBTType(), command);
            }
        } else {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "sendReverseCapability capability is not support.");
        }
    }

    /**
     * Get Device Supported Activity Type
     *
     * @param deviceInfo        : DeviceInfo DeviceInfo
     * @param receivedDataBuffer : byte[] receivedDataBuffer
     */
    public final void handleGetSupportedActivityType(DeviceInfo deviceInfo,
                                                byte[] receivedDataBuffer) {
        // Handles the activity type reply (1.18): a timeout or a parse failure reports a failure,
        // a parsed reply continues with sendData.
        boolean checkTimeoutResult = BTHandshakeManager.checkTimeOutInfo(mContext,
                deviceInfo.getDeviceProtocol(), receivedDataBuffer);
        if (checkTimeoutResult) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Get device activity type info send timeout.");
            sTdDevicePartMgr.reportConnectFail(deviceInfo, receivedDataBuffer, mDeviceInfoList);
        } else {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Start to handle BT device supported activity type.");
            DeviceCapability deviceCapability = DeviceStatusPackageMgr.getDeviceCapability(
                    deviceInfo.getDeviceIdentify());
            boolean isResolveSuccess = BTHandshakeManager.resolveBTDeviceSupportedActivityType(
                    receivedDataBuffer, deviceCapability);
            if (isResolveSuccess) {
                sendData(deviceInfo, receivedDataBuffer, deviceCapability);
            } else {
                TdLogUtil.warning("02", 0, "TdDeviceMgr", "Get device activity type info fail.");
                sTdDevicePartMgr.reportConnectFail(deviceInfo, receivedDataBuffer, mDeviceInfoList);
            }
        }
    }

    /**
     * Sends the notification type query when 2.5 is reported as supported, marking the capability
     * when the record exists; otherwise continues with checkNeedSmartWatchCmd.
     */
    public final void sendData(DeviceInfo deviceInfo, byte[] receivedDataBuffer, DeviceCapability deviceCapability) {
        BTDeviceCommand command;
        boolean isNeedGetNotificationType = BTHandshakeManager.isSupportedCommand(
                2, 5, receivedDataBuffer);
        if (isNeedGetNotificationType) {
            if (null != deviceCapability) {
                deviceCapability.configureSupportMessageSupportInfo(true);
            }
            command = BTHandshakeManager.requestSupportedNotificationType();
            command.setIdentify(deviceInfo.getDeviceIdentify());
            if (null != mBtSdkApi) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "Start to get device notification type info.");
                mBtSdkApi.sendBTDeviceData(deviceInfo.getDeviceBTType(), command);
            }
        } else {
            checkNeedSmartWatchCmd(deviceInfo, receivedDataBuffer);
        }
    }

    /**
     * Get Device Supported Notification Type
     *
     * @param deviceInfo        : DeviceInfo DeviceInfo
     * @param receivedDataBuffer : byte[] receivedDataBuffer
     */
    public final void handleGetNotificationType(DeviceInfo deviceInfo,
                                           byte[] receivedDataBuffer) {
        // Handles the notification type reply (2.5): a timeout or a parse failure reports a
        // failure, a parsed reply continues with checkNeedSmartWatchCmd.
        boolean checkTimeoutResult = BTHandshakeManager.checkTimeOutInfo(mContext,
                deviceInfo.getDeviceProtocol(), receivedDataBuffer);
        if (checkTimeoutResult) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Get device notification type info send timeout.");
            sTdDevicePartMgr.reportConnectFail(deviceInfo, receivedDataBuffer, mDeviceInfoList);
        } else {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Start to handle BT device supported notification type.");
            DeviceCapability deviceCapability = DeviceStatusPackageMgr.getDeviceCapability(
                    deviceInfo.getDeviceIdentify());
            boolean isResolveSuccess = BTHandshakeManager.resolveBTDeviceSupportedNotificationType(
                    receivedDataBuffer, deviceCapability);
            if (isResolveSuccess) {
                checkNeedSmartWatchCmd(deviceInfo, receivedDataBuffer);
            } else {
                TdLogUtil.warning("02", 0, "TdDeviceMgr", "Get device notification type info fail.");
                sTdDevicePartMgr.reportConnectFail(deviceInfo, receivedDataBuffer, mDeviceInfoList);
            }
        }
    }

    /**
     * Force Connect Device
     */
    public void forceConnectDevice(boolean isAw70Connected) {
        // Asks the SDK to force a connection to each active device. When isAw70Connected is true
        // only BT type 2 entries are forced. Example: active entries of type 0 and type 2 with the
        // flag true: only the type 2 device is forced.
        TdLogUtil.info("02", 0, "TdDeviceMgr", "forceConnectDevice enter");
        if (null == mBtSdkApi) {
            TdLogUtil.warning("02", 0, "TdDeviceMgr", "forceConnectDevice mBtSdkApi is null");
            return;
        }

        List activeDeviceList = sTdDevicePartMgr.getActiveDevicesIndex(mDeviceInfoList);
        if (null != activeDeviceList) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "forceConnectDevice activeDeviceList size :", activeDeviceList.size());
            for (Object aDeviceInfo : activeDeviceList) {
                int index = (Integer) aDeviceInfo;
                // Indices from getActiveDevicesIndex are read against the live list without the
                // lock.
                int currentDeviceType = ((DeviceInfo) mDeviceInfoList.get(index)).getDeviceBTType();
                if (isAw70Connected && currentDeviceType != 2) {
                    continue;
                }
                mBtSdkApi.forceConnectBTDevice(((DeviceInfo) mDeviceInfoList.get(index))
                        .getDeviceIdentify(), isAw70Connected);
            }
        }
    }

    /**
     * Get Device Capability
     *
     * @return DeviceCapability connected active DeviceCapability
     */
    public DeviceCapability getDeviceCapability() {
        // Returns the capability of the first status record whose identify is an active list
        // entry; with several active devices the choice follows the map's iteration order. When
        // none matches, an empty DeviceCapability is returned, never null.
        TdLogUtil.i("DEVMGR_SETTING", "TdDeviceMgr", "getDeviceCapability enter");
        TdLogUtil.i("DEVMGR_SETTING", "TdDeviceMgr", "getDeviceCapability sUsedDeviceStatus size", sUsedDeviceStatus
                .size());
        for (DeviceStatusPackageData deviceInfo : sUsedDeviceStatus.values()) {
            if (deviceInfo != null) {
                if (!TextUtils.isEmpty(deviceInfo.getDeviceIdentify())) {
                    int index = getActiveDeviceIndex(deviceInfo.getDeviceIdentify());
                    if (index != -1) {
                        DeviceCapability deviceCapability = deviceInfo.getDeviceCapability();
                        String capabilityString = new Gson()
                                .toJson(deviceCapability, DeviceCapability.class);
                        TdLogUtil.debug("DEVMGR_SETTING", 1, "TdDeviceMgr", "getDeviceCapability capabilityString",
                                capabilityString);
                        return deviceCapability;
                    }
                }
            }
        }

        TdLogUtil.i("DEVMGR_SETTING", "TdDeviceMgr", "getDeviceCapability fail");
        return new DeviceCapability();
    }

    /**
     * get all connected device capability
     *
     * @return listDeviceCapability
     */
    public List getAllConnectedDeviceCapability() {
        // Collects the capability of every status record in connect state 2, in the map's
        // iteration order.
        TdLogUtil.i("DEVMGR_SETTING", "TdDeviceMgr", "getAllConnectedDeviceCapability enter");
        TdLogUtil.i("DEVMGR_SETTING", "TdDeviceMgr", "getAllConnectedDeviceCapability sUsedDeviceStatus size", sUsedDeviceStatus.size());
        List<DeviceCapability> listDeviceCapability = new ArrayList<DeviceCapability>(24);
        for (DeviceStatusPackageData deviceInfo : sUsedDeviceStatus.values()) {
            if (deviceInfo.getDeviceConnectState() == 2) {
                listDeviceCapability.add(deviceInfo.getDeviceCapability());
            }
        }
        return listDeviceCapability;
    }

    /**
     * getAllDeviceCapability
     *
     * @return All device capability
     */
    public Map getAllDeviceCapabilityMap() {
        // Maps identify to capability for every status record; records sharing an identify leave
        // only the last one seen.
        TdLogUtil.i("DEVMGR_SETTING", "TdDeviceMgr", "getAllDeviceCapabilityMap size", sUsedDeviceStatus.size());
        Map<String, DeviceCapability> capabilityMap = new HashMap<String, DeviceCapability>(24);
        for (DeviceStatusPackageData deviceInfo : sUsedDeviceStatus.values()) {
            capabilityMap.put(deviceInfo.getDeviceIdentify(), deviceInfo.getDeviceCapability());
        }
        return capabilityMap;
    }

    /**
     * get the Bluetooth switch state
     *
     * @return the Bluetooth switch state
     */
    public int getBtSwitchState() {
        // Returns the SDK's raw switch value; getSystemBluetoothSwitchState reduces it to a
        // boolean.
        return mBtSdkApi.getBTSwitchState();
    }

    /**
     * Clears the active flag of the first entry matching the address ignoring case, then posts a
     * save even when nothing matched. An empty address returns before either.
     */
    public final void setTargetDeviceDisable(String macAddress) {
        TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter setTargetDeviceDisable().");
        if (TextUtils.isEmpty(macAddress)) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "macAddress is null");
            return;
        }
        synchronized (getDeviceInfoListHandle()) {
            for (int i = 0; i < mDeviceInfoList.size(); i++) {
                if (macAddress.equalsIgnoreCase(((DeviceInfo) mDeviceInfoList.get(i)).getDeviceIdentify())) {
                    ((DeviceInfo) mDeviceInfoList.get(i)).setDeviceActiveState(0);
                    break;
                }
            }
        }
        setUsedDevicesToStorage();
    }

    /**
     * Finishes a handshake. The handshake flag is cleared first, so further frames from this
     * device go to ordinary handling. The DeviceInfo is filled from the status package; then,
     * under the list lock, it is added as a new entry or merged into the existing one depending on
     * whether it is the active device. Switch state is initialised for the device last.
     */
    public final void handleHandshakeSuccess(DeviceInfo deviceInfo) {
        TdLogUtil.i("TdDeviceMgr", "Enter handleHandshakeSuccess().");
        DeviceStatusPackageMgr.updateHandshakeStatus(deviceInfo.getDeviceIdentify(), false);
        String handleDeviceIdentify = deviceInfo.getDeviceIdentify();
        //识别UUID
        if ("".equals(deviceInfo.getUUID())) {
            deviceInfo.setUUID(handleDeviceIdentify);
        }
        deviceInfo.setDeviceModel(DeviceStatusPackageMgr.getDeviceModel(handleDeviceIdentify));
        deviceInfo.setCertModel(DeviceStatusPackageMgr.getDeviceCertModel(handleDeviceIdentify));
        deviceInfo.setbTversion(DeviceStatusPackageMgr.getBtVersion(handleDeviceIdentify));
        deviceInfo.setSoftVersion(DeviceStatusPackageMgr.getDeviceSoftVersion(handleDeviceIdentify));
        // The status package's uuid replaces whatever was set above; an empty value falls back to
        // the identify again.
        deviceInfo.setUUID(DeviceStatusPackageMgr.getUuid(handleDeviceIdentify));
        if (TextUtils.isEmpty(deviceInfo.getUUID())) {
            deviceInfo.setUUID(handleDeviceIdentify);
        }
        deviceInfo.setManufacture(DeviceStatusPackageMgr.getManufactureInfo(handleDeviceIdentify));
        deviceInfo.setPhdDeviceUdid(DeviceStatusPackageMgr.getPhdDeviceUdid(handleDeviceIdentify));
        deviceInfo.setHiLinkDeviceId(DeviceStatusPackageMgr.getHiLinkDeviceId(handleDeviceIdentify));

        String deviceNameTemp = DeviceStatusPackageMgr.getDeviceName(handleDeviceIdentify);
        // For product type 10, one specific stored name replaces the device name; other stored
        // names are ignored.
        if (!TextUtils.isEmpty(deviceNameTemp) && deviceInfo.getProductType() == 10) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "enter handleHandshakeSuccess() set device model", deviceNameTemp);
            if (TextUtils.equals(deviceNameTemp, "PORSCHE DESIGN")) {
                deviceInfo.setDeviceName("PORSCHE DESIGN");
            }
        }

        // The add and merge helpers run under this lock and take it again themselves.
        synchronized (getDeviceInfoListHandle()) {
            int indexHandleList = sTdDevicePartMgr.getDeviceInfoByIdentify(handleDeviceIdentify,
                    mDeviceInfoList);
            if (indexHandleList == -1) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "Device List do not has this device.");
                addDeviceInfoToList(deviceInfo);
            } else {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "Device List has this device.");
                if (sTdDevicePartMgr.isCheckActiveDevice(handleDeviceIdentify, mDeviceInfoList)) {
                    TdLogUtil.info("02", 0, "TdDeviceMgr", "current Mac Address equals active device Mac address.");
                    handleDeviceEqualActiveDevice(deviceInfo, indexHandleList);
                } else {
                    TdLogUtil.info("02", 0, "TdDeviceMgr", "pre MacAddress do not equals current Mac address.");
                    handleDeviceUnequalActiveDevice(deviceInfo, indexHandleList);
                }
            }
        }

        // 当设备连接成功后，进行switch初始化
        TdDeviceSwitchManager.getInstance().initSwitch(deviceInfo.getDeviceIdentify());
    }

    /**
     * Send AW data by asset way.
     *
     * @param filePath: String An absolute path of a local file.
     */
    public void sendAwFilePath(String filePath) {
        // Runs only when the part manager reports a connected device of the asset-transfer kind;
        // the file goes to the node id of the first active, connected entry.
        if (sTdDevicePartMgr.isAndroidWearDeviceConnected(mDeviceInfoList)) {
            if (null != mBtSdkApi) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter sendBTDeviceData by asset way with filepath",
                        filePath);
                DeviceInfo deviceInfo = getOtherConnectedDevice();
                if (null != deviceInfo) {
                    mBtSdkApi.sendAWFilePath(deviceInfo.getNodeId(), filePath);
                }
            }
        }
    }

    /**
     * Set the asset file callback.
     *
     * @param callback: IBaseResponseCallback The asset file callback.
     */
    public void setFileCallback(IBaseResponseCallback callback) {
        // Hands the callback straight to the SDK; nothing is registered when mBtSdkApi is null.
        if (null != mBtSdkApi) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "Enter setFileCallback callback", callback);
            mBtSdkApi.setFileCallback(callback);
        }
    }

    /**
     * Set the asset file callback.
     *
     * @param awFileCallback: IBaseCallback The asset file callback.
     */
    public void setAwFileCallback(IBaseCallback awFileCallback) {
        if (null != mBtSdkApi) {
            TdLogUtil.i("TdDeviceMgr", "Enter setAwFileCallback callback", awFileCallback);
            // The SDK gets the adapter mAwAssetFileCallback, which forwards to the client stored
            // on the next line.
            mBtSdkApi.setAwFileCallback(mAwAssetFileCallback);
            mAssetFileCallback = awFileCallback;
        }
    }

    /**
     * Handles the auto-detect and work-mode reply (38.1). A timeout is ignored without a failure
     * report. The device's work mode, read after resolving, selects the band or run check; when
     * that check returns true the capability flags are left unchanged.
     */
    public final void handleAutoDetectSwitchStatusAndWorkMode(
            DeviceInfo deviceInfo, byte[] receivedDataBuffer) {
        TdLogUtil.info("02", 0, "TdDeviceMgr", "enter handleAutoDetectSwitchStatusAndWorkMode.");
        // If is commandTimeOutInfo, just return
        boolean isCommandTimeout = BTHandshakeManager.checkTimeOutInfo(
                mContext, deviceInfo.getDeviceProtocol(), receivedDataBuffer);
        if (isCommandTimeout) {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "isCommandTimeout true.");
            return;
        }

        boolean[] result = BTHandshakeManager.resolveAutoDetectSwitchStatusAndWorkMode(deviceInfo,
                receivedDataBuffer);

        TdLogUtil.info("02", 0, "TdDeviceMgr", "handleAutoDetectSwitchStatusAndWorkMode workMode = ",
                deviceInfo.getAutoDetectSwitchStatus());
        // Work mode 0 runs caseForAw70BandMode and 1 runs caseForAw70RunMode; any other value
        // skips both.
        if (deviceInfo.getAutoDetectSwitchStatus() == 0) {
            boolean hasError = caseForAw70BandMode(deviceInfo);
            if (hasError) {
                return;
            }
            TdLogUtil.info("02", 0, "TdDeviceMgr", "handleAutoDetectSwitchStatusAndWorkMode workMode after caseForAw70BandMode",
                    deviceInfo.getAutoDetectSwitchStatus());
        } else if (deviceInfo.getAutoDetectSwitchStatus() == 1) {
            boolean hasError = caseForAw70RunMode(deviceInfo);
            if (hasError) {
                return;
            }
            TdLogUtil.info("02", 0, "TdDeviceMgr", "handleAutoDetectSwitchStatusAndWorkMode workMode after caseForAw70RunMode",
                    deviceInfo.getAutoDetectSwitchStatus());
        } else {
            TdLogUtil.debug("02", 0, "TdDeviceMgr", "else branch.");
        }
        // Check if Foot Wear interface is supported or not
        DeviceCapability deviceCapability = DeviceStatusPackageMgr.getDeviceCapability(deviceInfo.getDeviceIdentify());
        // result must hold at least two flags: index 0 is auto-detect support, index 1 foot-wear
        // support.
        if (result[0]) {
            // Support Auto mode
            TdLogUtil.info("02", 0, "TdDeviceMgr", "AutoDetectSwitchStatusAndWorkMode support auto detect!");
            deviceCapability.configureSupportAutoDetectMode(true);
        } else {
            TdLogUtil.info("02", 0, "TdDeviceMgr", "AutoDetectSwitchStatusAndWorkMode Not support auto detect!");
            deviceCapability.configureSupportAutoDetectMode(false);
        }

        if (result[1]) {
            //Support Foot Wear
            TdLogUtil.info("02", 0, "TdDeviceMgr", "AutoDetectSwitchStatusAndWorkMode support foot wear!");
            deviceCapability.configureSupportFootWear(true);
        } else {
            //No support Foot Wear
            TdLogUtil.info("02", 0, "TdDeviceMgr", "AutoDetectSwitchStatusAndWorkMode not support foot wear");
            deviceCapability.configureSupportFootWear(false);
        }
    }

    /**
     * 5.1.55
     *
     * @param deviceInfo device info
     * @param data received data
     */
    public final void handleGetNegotiateCapabilitySet(DeviceInfo deviceInfo, byte[] data) {
        // Handles the capability set reply (1.55). An error code above 100005 reports failure;
        // otherwise the capability string is parsed and the Huid and dual-channel requests are
        // started one after the other without waiting for each other. Example: 100000 proceeds,
        // 100006 fails.
        BTHandshakeManager.checkTimeOutInfo(mContext,
                deviceInfo.getDeviceProtocol(), data);
        // 解析错误码
        int errorCode = TLVUtils.getErrorCodeFromData(data);
        TdLogUtil.i("TdDeviceMgr", "handleDeviceCapabilityHet " + errorCode);
        if (errorCode > 100005) {
            TdLogUtil.i("TdDeviceMgr", "handleDeviceCapabilityHet Get device CapabilitySet info send timeout.");
            reportConnectFail(deviceInfo);
            return;
        }

        parseNegotiateCapabilitySet(deviceInfo, data);
        sendHwHuidCommand(deviceInfo);

        sendGetMCUDulChannelCmd(deviceInfo);
    }

    /**
     * 按照TLV协议解析
     *
     * @param deviceInfo device info
     * @param data received data
     * @return true
     */
    public final boolean parseNegotiateCapabilitySet(DeviceInfo deviceInfo, byte[] data) {
        // Reads the capability bit string from the reply. The first four hex digits, the two id
        // bytes, are dropped; among the TLVs, tag 1 passes through hexReverseOrderByByte and
        // hexToBinStr and is given to the device's capability record. Parse errors and empty data
        // are only logged, and the method returns true in every case.
        String dataStrInfo = HEXUtils.byteToHex(data);
        if (null != dataStrInfo && dataStrInfo.length() != 0) {
            dataStrInfo = dataStrInfo.substring(4);
            TdLogUtil.i("TdDeviceMgr", "parseNegotiateCapabilitySet : ", dataStrInfo);
            TLVUtils tlvUtil = new TLVUtils();
            TLVFather tlvFather = null;
            try {
                tlvFather = tlvUtil.builderTlvListCommon(tlvFather, dataStrInfo);
                List<TLV> tlvs = tlvFather.tlvs;
                for (TLV tlv : tlvs) {
                    int tag = CommonUtil.parseIntByRadix(tlv.getTag());
                    if (tag == 1) {
                        // 获取对应的capabilityStrInfo
                        TdLogUtil.i("TdDeviceMgr", "parseNegotiateCapabilitySet " + tlv.getValue());
                        DeviceCapability deviceCapbility = DeviceStatusPackageMgr
                                .getDeviceCapability(deviceInfo.getDeviceIdentify());
                        String reverseOrderCapabilityStrInfo = HEXUtils
                                .hexReverseOrderByByte(tlv.getValue());
                        String capabilityStrInfo = HEXUtils.hexToBinStr(
                                reverseOrderCapabilityStrInfo);
                        TdLogUtil.d("TdDeviceMgr", "parseNegotiateCapabilitySet reverse order: " + reverseOrderCapabilityStrInfo);
                        TdLogUtil.d("TdDeviceMgr", "parseNegotiateCapabilitySet bin: " + capabilityStrInfo);
                        deviceCapbility.configCapabilityStr(capabilityStrInfo);
                    }
                }
            } catch (TLVException e) {
                TdLogUtil.e("TdDeviceMgr", "parseNegotiateCapabilitySet tlv resolve exception.");
            }
        } else {
            TdLogUtil.info("01", 1, "TdDeviceMgr", "parseNegotiateCapabilitySet dataStrInfo is incorrect.");
        }
        return true;
    }

    /**
     * 5.26.5
     *
     * @param deviceInfo device info
     */
    public final void sendHwHuidCommand(DeviceInfo deviceInfo) {
        // Sends the Huid request when the capability record supports it and
        // ProductUtil.isNeedSendHuid agrees; otherwise goes straight to the guide-settings step.
        // Products for which ProductUtil.isFIT3Product is true get a fixed package name, others
        // the app's own.
        boolean isNeedHuid = DeviceStatusPackageMgr.getDeviceCapability(deviceInfo.getDeviceIdentify())
                .isSupportHuaweiHuid() && ProductUtil.isNeedSendHuid(deviceInfo);
        if (isNeedHuid) {
            String packageName = ProductUtil.isFIT3Product(deviceInfo) ? "com.altania.wear" : mContext
                    .getApplicationContext().getPackageName();
            TdLogUtil.i("TdDeviceMgr", "Start to handle BT device supported huaweiHuid.");
            BTDeviceCommand command = BTHandshakeManager.getHUIDCommand(packageName);
            command.setIdentify(deviceInfo.getDeviceIdentify());
            if (null != mBtSdkApi) {
                TdLogUtil.i("TdDeviceMgr", "handleDeviceCapabilityHet Start to set huid info. send 5.26.5");
                mBtSdkApi.sendBTDeviceData(deviceInfo.getDeviceBTType(), command);
            }
        } else {
            sendUserSettingGuideCommand(deviceInfo);
        }
    }

    /**
     * Handles the Huid reply (26.5). A timeout, or a tag 2 state other than 0 or 2, reports
     * failure and stops; tag 1 is only logged. Empty data or a TLV parse error still continue to
     * the guide-settings step. Example: state 2 continues, state 1 fails.
     */
    public final void handleSendHWHuid(DeviceInfo deviceInfo, byte[] data) {
        TdLogUtil.i("TdDeviceMgr", "handle Huid Response.");
        boolean isTimeOut = BTHandshakeManager.checkTimeOutInfo(
                mContext, deviceInfo.getDeviceProtocol(), data);
        if (isTimeOut) {
            TdLogUtil.w("TdDeviceMgr", "Get device handleSendHWHuid info send timeout.");
            reportConnectFail(deviceInfo);
            return;
        }
        String dataStrInfo = HEXUtils.byteToHex(data);
        if (null != dataStrInfo && dataStrInfo.length() != 0) {
            dataStrInfo = dataStrInfo.substring(4);
            TdLogUtil.i("TdDeviceMgr", "handleSendHWHuid : ", dataStrInfo);
            TLVUtils tlvUtil = new TLVUtils();
            TLVFather tlvFather = null;
            try {
                tlvFather = tlvUtil.builderTlvListCommon(tlvFather, dataStrInfo);
                if (tlvFather != null) {
                    List<TLV> tlvs = tlvFather.tlvs;
                    for (TLV tlv : tlvs) {
                        int tag = CommonUtil.parseIntByRadix(tlv.getTag());
                        if (tag == 1) {
                            TdLogUtil.i("TdDeviceMgr", "handle Huid : " + tlv.getValue());
                        } else if (tag == 2) {
                            // 解析 huid_state是否为0或2
                            int huidState = CommonUtil.parseIntByRadix(tlv.getValue());
                            TdLogUtil.i("TdDeviceMgr", "handle Huid state: " + huidState);
                            if (huidState != 0 && huidState != 2) {
                                reportConnectFail(deviceInfo);
                                return;
                            }
                        }
                    }
                }
            } catch (TLVException e) {
                TdLogUtil.e("TdDeviceMgr", "handleSendHWHuid tlv resolve exception.");
            }
        } else {
            TdLogUtil.warning("01", 1, "TdDeviceMgr", "handleSendHWHuid dataStrInfo is incorrect.");
        }
        TdLogUtil.i("TdDeviceMgr", "handle HWHuid finished");
        sendUserSettingGuideCommand(deviceInfo);
    }

    /**
     * Sends the guide-settings request (1.48) when supported; its reply is handled by
     * handleDeviceGuideSettings. Unsupported devices go on to the connect-success step.
     */
    public final void sendUserSettingGuideCommand(DeviceInfo deviceInfo) {
        boolean isNeedUserGuide = DeviceStatusPackageMgr.getDeviceCapability(deviceInfo.getDeviceIdentify())
                .isSupportGuideSetting();
        if (isNeedUserGuide) {
            // 进行用户设置的下发
            BTDeviceCommand command = BTHandshakeManager.requestSmartWatchGuideSettings(deviceInfo
                    .getDeviceIdentify());
            if (null != mBtSdkApi) {
                TdLogUtil.i("TdDeviceMgr", "handleDeviceCapabilityHet Start to requestSmartWatchGuideSettings info. send 5.1.48");
                mBtSdkApi.sendBTDeviceData(deviceInfo.getDeviceBTType(), command);
            }
        } else {
            TdLogUtil.i("TdDeviceMgr", "Not supported OOBE user Guide Settings");
            sendNotifyDeviceConnectSuccess(deviceInfo);
        }
    }

    /**
     * 保存OOBE状态
     *
     * @param isOOBE 是否需要做OOBE
     */
    public void saveOOBE(boolean isOOBE) {
        // Uses the device from getConnectDeviceInfoInner, which may fall back to GlobalUtils;
        // nothing is saved when that yields null.
        DeviceInfo sessionInfo = getConnectDeviceInfoInner();
        if (sessionInfo != null) {
            saveOOBE(sessionInfo.getDeviceIdentify(), isOOBE);
        }
    }

    /**
     * 保存OOBE状态
     *
     * @param identify 设备Mac
     * @param isOOBE   是否需要做OOBE
     */
    @SuppressWarnings("unchecked")
    public void saveOOBE(String identify, boolean isOOBE) {
        // Stored per identify under the key NEED_OOBE.
        TdLogUtil.i("TdDeviceMgr", "saveOOBE", identify, isOOBE);
        SharedPreferenceManager.getInstance().saveValueToSp(identify, "NEED_OOBE", isOOBE);
    }

    /**
     * 5.1.60 获取MCU的双链路信息表
     *
     * @param deviceInfo info
     */
    public final void sendGetMCUDulChannelCmd(DeviceInfo deviceInfo) {
        // Records per identify in BTSDKApi.SUPPORT_DUAL_SOCKET whether the device supports dual
        // channels, and only when it does sends the 1.60 request answered in handleMCUDulChannel.
        boolean isNeedDulChannel = DeviceStatusPackageMgr.isSupportDulChannel(deviceInfo.getDeviceIdentify());
        if (isNeedDulChannel) {
            TdLogUtil.i("TdDeviceMgr", "support dul channel");
            BTSDKApi.SUPPORT_DUAL_SOCKET.put(deviceInfo.getDeviceIdentify(), Boolean.TRUE);
            BTDeviceCommand command = BTHandshakeManager.getDulChannelCommand(deviceInfo);
            if (null != mBtSdkApi) {
                TdLogUtil.i("TdDeviceMgr", "send 5.1.60 ");
                mBtSdkApi.sendBTDeviceData(deviceInfo.getDeviceBTType(), command);
            }
        } else {
            BTSDKApi.SUPPORT_DUAL_SOCKET.put(deviceInfo.getDeviceIdentify(), Boolean.FALSE);
        }
    }

    /**
     * Parses the dual-channel reply into the SDK's static caches. Tags 1 to 3 cache the channel
     * value, service ids and file types. Tag 5 (or 133) starts a new socket group, tag 6 sets its
     * service id, and tags 7 and 8 cache its commands and package names. Order matters: tags 7 and
     * 8 before any group tag are dropped, and 6 must precede them to give the right service id.
     */
    public final void handleMCUDulChannel(DeviceInfo deviceInfo, byte[] data) {
        String dataStrInfo = HEXUtils.byteToHex(data);
        // At least the four hex digits of the two id bytes are needed.
        if (null == dataStrInfo || dataStrInfo.length() < 4) {
            TdLogUtil.w("TdDeviceMgr", "handleMCUDulChannel dataStrInfo is incorrect.");
            return;
        }
        dataStrInfo = dataStrInfo.substring(4);
        TdLogUtil.i("TdDeviceMgr", "handleMCUDulChannel : ", dataStrInfo);
        TLVUtils tlvUtil = new TLVUtils();
        TLVFather tlvFather = null;
        DulSocketStruct dulSocketStruct = null;
        try {
            // A TLV parse error stops the loop; entries cached before it stay cached.
            tlvFather = tlvUtil.builderTlvListCommon(tlvFather, dataStrInfo);
            List<TLV> tlvs = tlvFather.tlvs;
            for (TLV tlv : tlvs) {
                int tag = CommonUtil.parseIntByRadix(tlv.getTag());
                switch (tag) {
                    case 1:
                        cacheDulChannelInfo(deviceInfo, HEXUtils.hexToInt(tlv.getValue()));
                        break;
                    case 2:
                        cacheDulConnectSidInfo(deviceInfo, tlv.getValue());
                        break;
                    case 3:
                    case 131:
                        cacheDulConnectFileTypeInfo(deviceInfo, tlv.getValue());
                        break;
                    case 4:
                    case 132:
                        break;
                    case 5:
                    case 133:
                        // Each group tag replaces the struct, so a reply with tags 5, 6, 7, 8, 5,
                        // 6, 7 yields two groups, the second with commands only.
                        dulSocketStruct = new DulSocketStruct();
                        break;
                    case 6:
                        if (dulSocketStruct != null) {
                            dulSocketStruct.setServiceId(HEXUtils.hexToInt(tlv.getValue()));
                        }
                        break;
                    case 7:
                        if (dulSocketStruct != null) {
                            dulSocketStruct.setHexCommands(tlv.getValue());
                            cacheDulConnectCommands(deviceInfo, dulSocketStruct);
                        }
                        break;
                    case 8:
                        if (dulSocketStruct != null) {
                            dulSocketStruct.setPkgNameList(HEXUtils.hexToString(tlv.getValue()));
                            cacheDulConnectPackages(deviceInfo, dulSocketStruct);
                        }
                        break;
                    default:
                        TdLogUtil.d("TdDeviceMgr", "handleMCUDulChannel", tag, tlv.getValue());
                        break;
                }
            }
        } catch (TLVException e) {
            TdLogUtil.e("TdDeviceMgr", "handleMCUDulChannel tlv resolve exception.");
        }
    }

    /**
     * Marks the group's service id in the device's service set, creating the set if needed, and
     * stores the package list under the key identify:serviceId. Example: identify X and service id
     * 7 give key X:7.
     */
    public final void cacheDulConnectPackages(DeviceInfo deviceInfo, DulSocketStruct dulSocketStruct) {
        if (dulSocketStruct == null) {
            TdLogUtil.w("TdDeviceMgr", "cacheDulConnect2 data null");
            return;
        }
        if (BTSDKApi.DUAL_SOCKET_SID_PART.get(deviceInfo.getDeviceIdentify()) != null) {
            ((SparseBooleanArray) BTSDKApi.DUAL_SOCKET_SID_PART.get(deviceInfo.getDeviceIdentify()))
                    .put(dulSocketStruct.getServiceId(), true);
        } else {
            SparseBooleanArray sidArray = new SparseBooleanArray();
            sidArray.put(dulSocketStruct.getServiceId(), true);
            BTSDKApi.DUAL_SOCKET_SID_PART.put(deviceInfo.getDeviceIdentify(), sidArray);
        }
        BTSDKApi.DUAL_SOCKET_SID_PART_PKG.put(deviceInfo.getDeviceIdentify() + ":" + dulSocketStruct.getServiceId(),
                dulSocketStruct.getPkgNameList());
    }

    /**
     * Turns the hex command list into a set of command bytes stored under identify:serviceId, and
     * marks the service id in the device's set. Bytes of 0x80 and above become negative keys.
     */
    public final void cacheDulConnectCommands(DeviceInfo deviceInfo, DulSocketStruct dulSocketStruct) {
        if (dulSocketStruct == null) {
            TdLogUtil.w("TdDeviceMgr", "cacheDulConnect3 data null");
            return;
        }
        byte[] commandArr = HEXUtils.hexToBytes(dulSocketStruct.getHexCommands());
        SparseBooleanArray cmdArray = new SparseBooleanArray();
        for (byte cmd : commandArr) {
            cmdArray.put(cmd, true);
        }
        if (BTSDKApi.DUAL_SOCKET_SID_PART.get(deviceInfo.getDeviceIdentify()) != null) {
            ((SparseBooleanArray) BTSDKApi.DUAL_SOCKET_SID_PART.get(deviceInfo.getDeviceIdentify()))
                    .put(dulSocketStruct.getServiceId(), true);
        } else {
            SparseBooleanArray sidArray = new SparseBooleanArray();
            sidArray.put(dulSocketStruct.getServiceId(), true);
            BTSDKApi.DUAL_SOCKET_SID_PART.put(deviceInfo.getDeviceIdentify(), sidArray);
        }
        BTSDKApi.DUAL_SOCKET_SID_PART_CMD.put(deviceInfo.getDeviceIdentify() + ":" + dulSocketStruct
                .getServiceId(), cmdArray);
    }

    /**
     * Replaces the device's whole file-type set with the bytes of this value.
     */
    public final void cacheDulConnectFileTypeInfo(DeviceInfo deviceInfo, String dulFileTypes) {
        byte[] typeArr = HEXUtils.hexToBytes(dulFileTypes);
        SparseBooleanArray typeArray = new SparseBooleanArray();
        int length = typeArr.length;
        for (int i = 0; i < length; i++) {
            TdLogUtil.i("TdDeviceMgr", "DulChannel put file type", (int) typeArr[i]);
            typeArray.put((int) typeArr[i], true);
        }
        BTSDKApi.DUAL_SOCKET_FILE_TYPES.put(deviceInfo.getDeviceIdentify(), typeArray);
    }

    /**
     * Replaces the device's whole dual-channel service-id set with the bytes of this value.
     */
    public final void cacheDulConnectSidInfo(DeviceInfo deviceInfo, String dulSidsStr) {
        byte[] sidArr = HEXUtils.hexToBytes(dulSidsStr);
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for (byte serviceId : sidArr) {
            sparseBooleanArray.put(serviceId, true);
        }
        BTSDKApi.DUAL_SOCKET_SERVICES.put(deviceInfo.getDeviceIdentify(), sparseBooleanArray);
    }

    /**
     * Stores the channel value in the SDK, then asks the device's SDK instance to handle the dual
     * socket; that instance must exist for this BT type and identify.
     */
    public final void cacheDulChannelInfo(DeviceInfo deviceInfo, int dualChannel) {
        int dualChannelVal = dualChannel;
        BTSDKApi.setDualChannelVal(deviceInfo.getDeviceIdentify(), dualChannelVal);
        notifyBtServiceStartDulConnect(deviceInfo, dualChannelVal);
    }

    public final void notifyBtServiceStartDulConnect(DeviceInfo deviceInfo, int dualChannelVal) {
        BTSDKApi.getBTSDKAPiInstance(mContext).getBtDeviceInstanceById(
                deviceInfo.getDeviceBTType(), deviceInfo.getDeviceIdentify())
                .handleDulSocket(deviceInfo, dualChannelVal);
    }

    /**
     * Handles the guide-settings reply (1.48). An error code above 100005 reports failure and
     * records that OOBE is still needed; anything else records it as done and goes on to the
     * connect-success step.
     */
    public final void handleDeviceGuideSettings(DeviceInfo deviceInfo, byte[] data) {
        BTHandshakeManager.checkTimeOutInfo(mContext,
                deviceInfo.getDeviceProtocol(), data);
        // 解析错误码
        int errorCode = TLVUtils.getErrorCodeFromData(data);
        TdLogUtil.i("TdDeviceMgr", "handleDeviceGuideSettings " + errorCode);
        if (errorCode > 100005) {
            TdLogUtil.i("TdDeviceMgr", "handleDeviceGuideSettings Get device CapabilitySet info send timeout.");
            reportConnectFail(deviceInfo);
            saveOOBE(deviceInfo.getDeviceIdentify(), true);
            return;
        }
        saveOOBE(deviceInfo.getDeviceIdentify(), false);
        sendNotifyDeviceConnectSuccess(deviceInfo);
    }

    /**
     * Calls sendReverseCapability first, then sends the connect-success request (1.53) or, when
     * the device does not support it, finishes the handshake directly.
     */
    public final void sendNotifyDeviceConnectSuccess(DeviceInfo deviceInfo) {
        sendReverseCapability(deviceInfo);
        boolean isNeedSend = DeviceStatusPackageMgr.getDeviceCapability(deviceInfo.getDeviceIdentify())
                .isSupportNotifyDeviceSuccess();
        if (isNeedSend) {
            BTDeviceCommand command = BTHandshakeManager.requestConnectSuccess();
            command.setIdentify(deviceInfo.getDeviceIdentify());
            if (null != mBtSdkApi) {
                TdLogUtil.i("TdDeviceMgr", "handleDeviceCapabilityHet Start to requestConnectSuccess info.");
                mBtSdkApi.sendBTDeviceData(deviceInfo.getDeviceBTType(), command);
            }
        } else {
            handleHandshakeSuccess(deviceInfo);
        }
    }

    /**
     * Handles the connect-success reply (1.53). Any code from 100000 to 100005 finishes the
     * handshake, with or without a timeout; other codes report failure. Example: a timeout with
     * 100002 still succeeds, 100006 fails.
     */
    public final void handleDeviceConnectSuccess(DeviceInfo deviceInfo, byte[] data) {
        boolean noTimeAndAckSuccess = false;
        boolean isTimeOut = BTHandshakeManager.checkTimeOutInfo(mContext,
                deviceInfo.getDeviceProtocol(), data);
        // 解析错误码
        int errorCode = TLVUtils.getErrorCodeFromData(data);
        TdLogUtil.i("TdDeviceMgr", "handleDeviceConnectSuccess " + errorCode);
        if ((!isTimeOut) && (errorCode == 100000)) {
            noTimeAndAckSuccess = true;
        }
        if (noTimeAndAckSuccess) {
            handleHandshakeSuccess(deviceInfo);
            return;
        }
        // error codes from 100000 to 100005 are ignored
        if (errorCode >= 100000 && errorCode <= 100005) {
            TdLogUtil.w("TdDeviceMgr", "handleDeviceConnectSuccess ignore error code");
            handleHandshakeSuccess(deviceInfo);
            return;
        }
        TdLogUtil.w("TdDeviceMgr", "handleDeviceConnectSuccess Get device CapabilitySet info send timeout.");
        reportConnectFail(deviceInfo);
    }

    /**
     * Band mode: the device's stored work mode becomes 0. The first other active entry whose work
     * mode is not 1 is recorded for automatic removal and passed to the part manager's
     * connectDeny, whose result is returned; true makes the caller stop. Without such an entry the
     * result is false.
     */
    public final boolean caseForAw70BandMode(DeviceInfo deviceInfo) {
        synchronized (getDeviceInfoListHandle()) {
            for (Object info : mDeviceInfoList) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "caseForAw70BandMode info = ", info);
                if (((DeviceInfo) info).getDeviceIdentify().equalsIgnoreCase(deviceInfo.getDeviceIdentify())) {
                    TdLogUtil.info("02", 0, "TdDeviceMgr", "caseForAw70BandMode update work mode.");
                    ((DeviceInfo) info).setAutoDetectSwitchStatus(0);
                }
            }
            for (Object deviceInfoTemp : mDeviceInfoList) {
                if (((DeviceInfo) deviceInfoTemp).getDeviceActiveState() == 1
                        && !((DeviceInfo) deviceInfoTemp).getDeviceIdentify().equalsIgnoreCase(deviceInfo.getDeviceIdentify())
                        && ((DeviceInfo) deviceInfoTemp).getAutoDetectSwitchStatus() != 1) {
                    sTdDevicePartMgr.saveAutoRemoveDevice(((DeviceInfo) deviceInfoTemp).getDeviceIdentify());
                    return sTdDevicePartMgr.connectDeny((DeviceInfo) deviceInfoTemp, mDeviceInfoList);
                }
            }

            return false;
        }
    }

    /**
     * Run mode: the device's stored work mode becomes 1 and the part manager's
     * restoreAutoRemoveDeviceConnect runs. The first other active entry also in work mode 1 goes
     * to connectDeny, whose result is returned; otherwise false.
     */
    public final boolean caseForAw70RunMode(DeviceInfo deviceInfo) {
        synchronized (getDeviceInfoListHandle()) {
            for (Object info : mDeviceInfoList) {
                TdLogUtil.info("02", 0, "TdDeviceMgr", "caseForAw70RunMode info = ", info);
                if (((DeviceInfo) info).getDeviceIdentify().equalsIgnoreCase(deviceInfo.getDeviceIdentify())) {
                    TdLogUtil.info("02", 0, "TdDeviceMgr", "caseForAw70RunMode update work mode in caseForAw70RunMode");
                    ((DeviceInfo) info).setAutoDetectSwitchStatus(1);
                }
            }
            sTdDevicePartMgr.restoreAutoRemoveDeviceConnect(deviceInfo, mDeviceInfoList);
            for (Object deviceInfoTemp : mDeviceInfoList) {
                boolean needDisconnectOtherDevice = ((DeviceInfo) deviceInfoTemp).getDeviceActiveState() == 1
                        && ((DeviceInfo) deviceInfoTemp).getAutoDetectSwitchStatus() == 1
                        && !((DeviceInfo) deviceInfoTemp).getDeviceIdentify().equalsIgnoreCase(deviceInfo.getDeviceIdentify());
                if (needDisconnectOtherDevice) {
                    return sTdDevicePartMgr.connectDeny((DeviceInfo) deviceInfoTemp,
                            mDeviceInfoList);
                }
            }
            return false;
        }
    }

    // 打开关闭系统蓝牙开关接口
    public void openSystemBluetoothSwitch(boolean switchState) {
        // Passes the requested switch state to the SDK; nothing happens when it is null.
        if (null != mBtSdkApi) {
            TdLogUtil.i("TdDeviceMgr", "openSystemBluetoothSwitch switchState" + switchState);
            mBtSdkApi.openBTSwitch(switchState);
        }
    }

    /**
     * True only when the SDK reports switch state 3; without an SDK the value stays -1 and the
     * result is false.
     */
    public boolean getSystemBluetoothSwitchState() {
        int switchStatus = -1;
        if (null != mBtSdkApi) {
            switchStatus = mBtSdkApi.getBTSwitchState();
        }
        return switchStatus == 3;
    }

    /**
     * get chose Active device status
     *
     * @param deviceIdentity deviceIdentity
     * @return status
     */
    public final int getActiveDeviceStatus(String deviceIdentity) {
        // Connect state of the active entry with this identify, matched with case, or 3 when there
        // is none; both senders require 2.
        int index;
        index = getActiveDeviceIndex(deviceIdentity);
        if (index != -1) {
            return (int) ((DeviceInfo) mDeviceInfoList.get(index)).getDeviceConnectState();
        } else {
            return 3;
        }
    }

    /**
     * get device bluetooth support
     *
     * @param identify 设备Mac
     * @return 设备connnectType信息
     */
    public int getDeviceInfoBluetoothType(String identify) {
        // BT type of the entry for identify, or -1 when the identify is empty, the helper or list
        // is null, or no entry matches.
        if (TextUtils.isEmpty(identify)) {
            TdLogUtil.w("TdDeviceMgr", "isConnectedActiveDeviceStatus identify is null");
            return -1;
        }
        if (null == sTdDevicePartMgr) {
            TdLogUtil.w("TdDeviceMgr", "isConnectedActiveDeviceStatus sTdDevicePartMgr is null");
            return -1;
        }
        if (null == mDeviceInfoList) {
            TdLogUtil.w("TdDeviceMgr", "isConnectedActiveDeviceStatus mDeviceInfoList is null");
            return -1;
        }
        int index = sTdDevicePartMgr.getDeviceInfoByIdentify(identify, mDeviceInfoList);
        if (index != -1 && index < mDeviceInfoList.size()) {
            DeviceInfo deviceInfo = (DeviceInfo) mDeviceInfoList.get(index);
            TdLogUtil.i("TdDeviceMgr", "getDeviceInfoBluetoothType");
            if (deviceInfo != null) {
                return deviceInfo.getDeviceBTType();
            } else {
                return -1;
            }
        }
        return -1;
    }

    /**
     * First active entry in connect state 2; with none, falls back to
     * GlobalUtils.getCurDeviceInfo, so a non-null result does not by itself mean a device is
     * connected.
     */
    public DeviceInfo getConnectDeviceInfoInner() {
        if (null != mDeviceInfoList && !mDeviceInfoList.isEmpty()) {
            for (Object deviceInfo : mDeviceInfoList) {
                DeviceInfo sessionInfo = (DeviceInfo) deviceInfo;
                if (sessionInfo.getDeviceActiveState() == 1 &&
                        sessionInfo.getDeviceConnectState() == 2) {
                    TdLogUtil.i("TdDeviceMgr", "getConnectDeviceInfoInner device name " + sessionInfo
                            .getDeviceName());
                    return sessionInfo;
                }
            }
        }
        TdLogUtil.w("TdDeviceMgr", "No Device get from SP");
        return GlobalUtils.getCurDeviceInfo(mContext);
    }

    /**
     * Same test without the fallback; an empty identity accepts the first active connected entry,
     * otherwise the identify must match ignoring case.
     */
    public DeviceInfo getConnectDeviceInfoInner(String identity) {
        if (null != mDeviceInfoList && !mDeviceInfoList.isEmpty()) {
            for (Object deviceInfo : mDeviceInfoList) {
                DeviceInfo sessionInfo = (DeviceInfo) deviceInfo;
                if (sessionInfo.getDeviceActiveState() == 1 &&
                        sessionInfo.getDeviceConnectState() == 2) {
                    TdLogUtil.i("TdDeviceMgr", "getConnectDeviceInfoInner device name " + sessionInfo
                            .getDeviceName());
                    if (!TextUtils.isEmpty(identity) && !sessionInfo.getDeviceIdentify().equalsIgnoreCase(identity)) {
                        continue;
                    }
                    return sessionInfo;
                }
            }
        }
        return null;
    }

    /**
     * getUsedDeviceInfoInner
     * 返回历史列表中的device
     *
     * @param identity mac地址
     * @return DeviceInfo
     */
    public DeviceInfo getUsedDeviceInfoInner(String identity) {
        // Finds any listed entry by identify ignoring case, regardless of active or connect state;
        // empty input gives null.
        if (TextUtils.isEmpty(identity)) {
            return null;
        }
        if (null != mDeviceInfoList && !mDeviceInfoList.isEmpty()) {
            for (Object deviceInfo : mDeviceInfoList) {
                DeviceInfo sessionInfo = (DeviceInfo) deviceInfo;
                TdLogUtil.i("TdDeviceMgr", "getUsedDeviceInfoInner device name " + sessionInfo.getDeviceName());
                if (sessionInfo.getDeviceIdentify().equalsIgnoreCase(identity)) {
                    return sessionInfo;
                }
            }
        }
        return null;
    }

    /**
     * Like the identity variant but matches the device name ignoring case; an empty name accepts
     * the first active connected entry.
     */
    public DeviceInfo getConnectDeviceInfoInnerByName(String name) {
        if (null != mDeviceInfoList && !mDeviceInfoList.isEmpty()) {
            for (Object deviceInfo : mDeviceInfoList) {
                DeviceInfo sessionInfo = (DeviceInfo) deviceInfo;
                if (sessionInfo.getDeviceActiveState() == 1 &&
                        sessionInfo.getDeviceConnectState() == 2) {
                    TdLogUtil.i("TdDeviceMgr", "getConnectDeviceInfoInner device name " + sessionInfo
                            .getDeviceName());
                    if (!TextUtils.isEmpty(name) && !sessionInfo.getDeviceName().equalsIgnoreCase(name)) {
                        continue;
                    }
                    return sessionInfo;
                }
            }
        }
        return null;
    }

    /**
     * disconnect connected device
     */
    public void disconnectDevice(DeviceInfo deviceInfo) {
        // Same steps as disconnectBluetoothMethod, except that the active entries are scanned and
        // the disconnect broadcast sent while holding the list lock.
        String macAddress = null;
        if (deviceInfo != null) {
            macAddress = deviceInfo.getDeviceIdentify();
        }
        TdLogUtil.i("TdDeviceMgr", "disconnectBluetooth enter, goingDisconnectDevice" + macAddress);
        if (null == mBtSdkApi) {
            return;
        }
        if (!TextUtils.isEmpty(macAddress)) {
            TdLogUtil.i("TdDeviceMgr", "addDevice goingDisconnectDevice is not null.");
            mBtSdkApi.setReconnectInfoFlag(false, macAddress);
            mBtSdkApi.disconnectDeviceByMac(macAddress);
            mBtSdkApi.updateReconnectDeviceInfoActiveStatus(macAddress);

            synchronized (getDeviceInfoListHandle()) {
                // inform emui to refresh the state of the disconnected device.
                List<Integer> activeDeviceList = sTdDevicePartMgr.getActiveDevicesIndex(mDeviceInfoList);
                // set the device info
                List<DeviceInfo> disconnectedDeviceList = new ArrayList<DeviceInfo>(16);
                if (activeDeviceList != null && !activeDeviceList.isEmpty()) {
                    for (int deviceIndex : activeDeviceList) {
                        DeviceInfo deviceInfoTem = (DeviceInfo) mDeviceInfoList.get(deviceIndex);
                        if (null == deviceInfoTem) {
                            TdLogUtil.w("TdDeviceMgr", "addDevice active device info is null");
                            continue;
                        }
                        TdLogUtil.d("TdDeviceMgr", "addDevice active device" + deviceInfoTem);
                        if (macAddress.equalsIgnoreCase(deviceInfoTem.getDeviceIdentify())) {
                            TdLogUtil.i("TdDeviceMgr", "addDevice find target device");
                            disconnectedDeviceList.add(deviceInfoTem);
                        }
                    }
                }
                TdLogUtil.i("TdDeviceMgr", "Start to send disconnect broadcast to EMUI.");
                sTdDevicePartMgr.sendDisconnectBroadcastToEmui(disconnectedDeviceList);
            }

            TdLogUtil.i("TdDeviceMgr", "Start to disable corresponding device.");
            setTargetDeviceDisable(macAddress);
        }
    }

    /**
     * disconnect other connected devices
     */
    public void disconnectOther() {
        // Hands the first active, connected entry to the part manager's updateAndStopState; does
        // nothing when there is none.
        DeviceInfo btDeviceInfo = getOtherConnectedDevice();
        if (null != btDeviceInfo) {
            TdLogUtil.i("TdDeviceMgr", "btDeviceInfo=" + btDeviceInfo.toString());
            sTdDevicePartMgr.updateAndStopState(btDeviceInfo);
        } else {
            TdLogUtil.i("TdDeviceMgr", "disconnectOther btDeviceInfo is null");
        }
    }

    /**
     * 获取电池电量和状态
     *
     * @param callback result callback
     */
    public void getBatteryInfo(final IBaseResponseCallback callback) {
        // Requests battery data with service 1 command 8. The same listener is registered for
        // service 1 data and for command 8 replies; frames whose second byte is not 8 are ignored,
        // and frames of one byte or less report code 1. The command has no identify, so
        // sendDeviceData picks the target by connected-device count.
        IBaseResponseCallback iBaseResponseCallback = new IBaseResponseCallback() {
            @Override
            public void onResponse(int i, Object o) {
                if (o instanceof byte[]) {
                    byte[] data = (byte[]) o;
                    if (data != null && data.length > 1) {
                        // 确认CommandID为8
                        if (data[1] != 8) {
                            TdLogUtil.w("TdDeviceMgr", "dataInfos is default");
                            return;
                        }
                        parseBatteryInfoAndCallback(data, callback);
                    } else {
                        TdLogUtil.w("TdDeviceMgr", "data illegal");
                        callback.onResponse(1, "data is illegal");
                    }
                }
            }
        };
        // 注册数据返回回调
        ServiceCallback.registerBaseResponseCallback(1, iBaseResponseCallback);
        // 注册命令返回回调
        CommandCallback.addToCommandCallbackMap(8, iBaseResponseCallback);

        DeviceCommand command = new DeviceCommand();
        command.setServiceID(1);
        command.setCommandID(8);
        // dataLen is set to the byte count of the same hex payload, so sendDeviceCommand sizes the
        // frame to fit it exactly.
        command.setDataContent(HEXUtils.hexToBytes("0100"));
        command.setDataLen(HEXUtils.hexToBytes("0100").length);
        sendDeviceData(command);
    }

    public final void parseBatteryInfoAndCallback(byte[] data, final IBaseResponseCallback callback) {
        String content = HEXUtils.byteToHex(data);
        // Drops the two header bytes (four hex digits). Quantity stays 0 when tag 1 is missing,
        // and the callback still gets code 0. A parse failure reports code 1.
        content = content.substring(4);
        TdLogUtil.i("TdDeviceMgr", "parse Battery " + content);
        TLVUtils tlvUtil = new TLVUtils();
        List<TLV> tlvList = null;
        int quantity = 0;
        try {
            tlvList = tlvUtil.builderTlvList(content).getTlvs();
            if (tlvList != null) {
                for (TLV tlv : tlvList) {
                    // When tag 1 appears more than once, the last value wins.
                    if (tlv.getIntTag() == 1) {
                        quantity = HEXUtils.hexToInt(tlv.getValue());
                    }
                }
            }
        } catch (TLVException e) {
            TdLogUtil.e("TdDeviceMgr", "parse Battery err");
            e.printStackTrace();
            if (callback != null) {
                callback.onResponse(1, "data is illegal");
            }
            return;
        }
        if (callback != null) {
            callback.onResponse(0, quantity);
        }
    }

    /**
     * 主动震动
     *
     * @param isLeft left or right side
     * @param shakeStrength shake strength
     * @param shakeTime shake time
     * @param shakeMode shake mode, 0 or 1
     * @param callback result callback
     */
    public void activeShake(boolean isLeft, int shakeStrength, int shakeTime, int
            shakeMode, final IBaseResponseCallback callback) {
        // Only the mode and a positive strength are validated. The message text reports the shake
        // time.
        if ((shakeMode != 1 && shakeMode != 0) || shakeStrength <= 0) {
            // Invalid input reports code 2 and sends nothing.
            callback.onResponse(2, "shakeStrength：" + shakeTime + " is illegal");
            return;
        }
        DeviceCommand command = new DeviceCommand();
        command.setServiceID(46);
        command.setCommandID(1);
        // The side is chosen by one of two fixed hex strings that differ only in their last byte.
        String dataLeft = "010105";
        String dataRight = "010106";
        String data = isLeft ? dataLeft : dataRight;
        String mode = "0201" + HEXUtils.intToHex(shakeMode);
        // The on and off times are each half the per-strength time. Example: shakeTime 1000 and
        // shakeStrength 5 give 1000 / 5 / 2 = 100.
        int temp = shakeTime / shakeStrength / 2;
        // Integer division rounds down: time 8 and strength 5 give 8 / 5 = 1, then 1 / 2 = 0.
        String onTime = "0302" + HEXUtils.int2Uint16Hex(temp);
        String offTime = "0402" + HEXUtils.int2Uint16Hex(temp);
        // The strength is appended as one hex byte after "0501".
        String strength = "0501" + HEXUtils.intToHex(shakeStrength);
        String commandContent = data + mode + onTime + offTime + strength;
        command.setDataContent(HEXUtils.hexToBytes(commandContent));
        command.setDataLen(HEXUtils.hexToBytes(commandContent).length);
        sendDeviceData(command);
        // Success is reported once the command is handed to sendDeviceData, which can still drop
        // it; no device reply is awaited.
        callback.onResponse(0, "");
    }

    /**
     * Sends a hex payload as a custom command and keeps the listener for the reply. onResult(0) is
     * called right after sending; the listener is then stored under the service and command hex
     * key, replacing any listener already waiting there.
     */
    public void sendCustomCommand(int serviceId, int commandId, String command, boolean needEncrypt, final TdP2PListener listener) {
        mSendCustKey = HEXUtils.intToHex(serviceId) + HEXUtils.intToHex(commandId);
        if (null != mSendCustListenerMap && mSendCustListenerMap.containsKey(mSendCustKey)) {
            TdLogUtil.w("TdDeviceMgr", "repeat sendCustomCommand ", mSendCustKey);
        }

        DeviceCommand deviceCommand = new DeviceCommand();
        deviceCommand.setServiceID(serviceId);
        deviceCommand.setCommandID(commandId);
        deviceCommand.setNeedEncrypt(needEncrypt);
        byte[] dataContent = HEXUtils.hexToBytes(command);
        deviceCommand.setDataContent(dataContent);
        deviceCommand.setDataLen(dataContent.length);
        TdLogUtil.i("TdDeviceMgr", "sendCustomCommand " + command);
        sendDeviceData(deviceCommand);
        listener.onResult(0, "");
        mSendCustListenerMap.put(mSendCustKey, listener);
    }

    /**
     * Delivers a reply to the listener waiting under the key built from its first two bytes and
     * removes it, so each listener gets one reply. Replies without a waiting listener are only
     * logged.
     */
    public void handleSendCustomCommand(DeviceInfo deviceInfo, byte[] data) {
        if (null == data || data.length < 2) {
            TdLogUtil.w("TdDeviceMgr", "handleSendCustomCommand data is too short.");
            return;
        }
        if (null != mSendCustListenerMap) {
            // Signed bytes are widened first, so ids of 0x80 and above reach intToHex as negative
            // values.
            String mSendCustLater = HEXUtils.intToHex(data[0]) + HEXUtils.intToHex(data[1]);
            TdP2PListener listener = mSendCustListenerMap.get(mSendCustLater);
            if (null != listener) {
                listener.onReceive(TLVUtils.getErrorCodeFromData(data), HEXUtils.byteToHex(data));
                mSendCustListenerMap.remove(mSendCustLater);
            } else {
                TdLogUtil.d("TdDeviceMgr", "mSendCustListenerMap not impl");
            }
        }
    }

    public final void checkProcessValid() {
    }

    /**
     * Creates the handler thread on first use; it serves only the delayed bond-loss removals.
     */
    public final TdDeviceMgrHandler getHandler() {
        if (null == mHandler) {
            mHandlerThread = new HandlerThread("TdDeviceMgr");
            mHandlerThread.start();
            mHandler = new TdDeviceMgrHandler(mHandlerThread.getLooper());
        }
        return mHandler;
    }

    /**
     * Runs on the TdDeviceMgr handler thread; what carries the bond state posted by
     * mBtDeviceBondStateCallback and obj the address token.
     */
    public class TdDeviceMgrHandler extends Handler {

        public TdDeviceMgrHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BluetoothDevice.BOND_NONE: {
                    TdLogUtil.w("TdDeviceMgr", "handleMessage BOND_NONE");
                    if (msg.obj != null) {
                        // The token address is passed as both address and name; onBTDeviceBondNone
                        // uses the name only in its log.
                        onBTDeviceBondNone((String) msg.obj, (String) msg.obj);
                    }
                    break;
                }
                // mBtDeviceBondStateCallback posts only BOND_NONE messages, so these cases are
                // only logged.
                case BluetoothDevice.BOND_BONDED:
                case BluetoothDevice.BOND_BONDING: {
                    TdLogUtil.i("TdDeviceMgr", "handleMessage", msg.what);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
