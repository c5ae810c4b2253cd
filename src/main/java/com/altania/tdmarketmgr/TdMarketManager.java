/*
 * Exchanges market-service messages (module and service id 42) with a connected device. Requests
 * for install/update and for the installed-app list are encoded as hex TLV payloads in
 * DeviceCommands. Replies come back as bytes through mBaseResponseCallback, which the constructor
 * registers with TdDeviceConfigManager, and getResult routes them by command id. Each caller first
 * registers an IBaseResponseCallback under its command id in the shared static sCommandCallbacks
 * map; the matching handler then answers the last callback in that list and removes the entry.
 * Every read and change of that map here happens inside a block synchronized on the map itself.
 */
package com.altania.tdmarketmgr;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVFather;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddataaccessmodel.sharedpreference.SharedPreferenceManager;
import com.altania.tddeviceconfigmgr.TdDeviceConfigManager;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdmarketmgr.datatype.TdInstallOrUpdateAppInfo;
import com.altania.tdmarketmgr.datatype.TdMarketAppInfo;
import com.altania.tdmarketmgr.datatype.TdMarketAppUninstallInfo;
import com.altania.tdservicesmgr.IBaseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * service 42:
 * TdMarketManager extends TdBaseManager
 */
public class TdMarketManager extends TdBaseManager {
    /**
     * Monitor for the lazy creation in getInstance.
     */
    public static final Object LOCK = new Object();

    /**
     * Keys are command ids: 1 for install/update and 3 for the app list. A reply reaches only the
     * last callback in a key's list, and then the whole key is removed, so the next request starts
     * a fresh list.
     */
    public static Map sCommandCallbacks = new HashMap<Integer, List<IBaseResponseCallback>>(20);

    public Context mContext;

    /**
     * Volatile singleton, written only inside the LOCK block in getInstance.
     */
    public static volatile TdMarketManager sTdMarketManager;

    /**
     * Operation code sent to the device: 0 for task types 1 and 2, and 1 for task type 3. It is
     * set by installOrUpdateSingleApp just before it calls installOrUpdate.
     */
    public int mOperateType;

    /**
     * Notified with code 1 when an active report shows progress 105 for a package whose name
     * starts with the fixed prefix checked in handleActiveReportFromDevice.
     */
    public IBaseCallback mCancelTransferCallback;

    /**
     * Single static listener for device progress reports; while it is null, parsed reports are
     * dropped after the cancel check.
     */
    public static IBaseResponseCallback sCallbackForH5 = null;

    /**
     * Entry point for raw service-42 replies; the error code is ignored, and a response that is
     * not a byte array is dropped.
     */
    public IBaseResponseCallback mBaseResponseCallback = new IBaseResponseCallback() {
        @Override
        public void onResponse(int errorCode, Object response) {
            if (response instanceof byte[]) {
                byte[] responAppData = (byte[])response;
                getResult(responAppData);
            }
        }
    };

    /**
     * Shared TLV parser; each handler passes it the hex payload left after the two-byte header.
     */
    public TLVUtils mTlvUtils = new TLVUtils();

    /**
     * Every instance registers its own listener for module 42, so creating instances other than
     * through getInstance adds more listeners.
     */
    public TdMarketManager(Context context) {
        super(context);
        mContext = context;
        TdDeviceConfigManager.getInstance().registerBaseResponseCallback(
                42, mBaseResponseCallback);
    }

    /**
     * Returns the map itself, which callers use as the monitor. The static synchronized modifier
     * only holds the class lock while the reference is returned.
     */
    public static synchronized Object getCommandCallbackCallbackList() {
        return sCommandCallbacks;
    }

    /**
     * Builds the singleton from the application context on first use. Every call takes LOCK, so
     * only one instance is created.
     */
    public static TdMarketManager getInstance() {
        synchronized (LOCK) {
            if (null == sTdMarketManager) {
                sTdMarketManager = new TdMarketManager(BaseApplication.getContext());
            }
            return sTdMarketManager;
        }
    }

    public static IBaseResponseCallback getCallbackForH5() {
        return sCallbackForH5;
    }

    /**
     * Matches the service id used for registration and for every command built here.
     */
    @Override
    public Integer getModuleId() {
        return 42;
    }

    /**
     * Reply layout: two header bytes, with the command id in the second, then TLVs. For example, a
     * reply whose second byte is 3 goes to handleAppListResponse, which parses everything after
     * the first four hex characters.
     */
    public final void getResult(byte[] responAppData) {
        TdLogUtil.i("TdMarketManager", "getResult()");
        // Rejects empty input and single-byte input, since the length arithmetic here counts two
        // hex characters per byte.
        if (TextUtils.isEmpty(HEXUtils.byteToHex(responAppData)) || HEXUtils.byteToHex(responAppData).length() < 4) {
            TdLogUtil.w("TdMarketManager", new Object[] {"getResult data is error"});
            return;
        }
        // Makes sure index 1 exists before it is read.
        if (responAppData.length <= 1) {
            TdLogUtil.w("TdMarketManager", new Object[] {"dataInfos.length is illegal"});
            return;
        }
        // Java bytes are signed, so a command byte of 0x80 or above becomes negative and falls
        // through to the default branch.
        int commandID = responAppData[1];
        switch(commandID) {
            case 1:
                handleInstallOrUpdate(responAppData);
                break;
            case 2:
                handleActiveReportFromDevice(responAppData);
                break;
            case 3:
                handleAppListResponse(responAppData);
                break;
            case 6:
                handleRequestInfoResponse(responAppData);
                break;
            // Command ids other than 1, 2, 3 and 6 are only logged.
            default:
                TdLogUtil.w("TdMarketManager", new Object[] {"getResult"});
                break;
        }
    }

    /**
     * install or update app
     * @param taskType int
     * @param packageName String
     * @param callback IBaseResponseCallback
     */
    public void installOrUpdateSingleApp(int taskType, String packageName, IBaseResponseCallback callback) {
        // An unsupported task type returns here, before the callback is registered or any command
        // is sent, so that callback is never called.
        if (taskType == 1 || taskType == 2) {
            mOperateType = 0;
        } else if (taskType == 3) {
            mOperateType = 1;
        } else {
            TdLogUtil.w("TdMarketManager", new Object[] {"enter installOrUpdateSingleApp operateType :", taskType});
            return;
        }
        TdLogUtil.i("TdMarketManager", "enter installOrUpdateSingleApp :", packageName);
        // This check runs after mOperateType has already been updated, so a null package still
        // changes that field.
        if (packageName == null) {
            TdLogUtil.w("TdMarketManager", new Object[] {"installOrUpdateSingleApp packageName is null"});
            return;
        }
        // Same id as the command sent by installOrUpdate and the one read back by the install
        // handlers.
        Integer key = 1;
        Object object = getCommandCallbackCallbackList();
        synchronized (object) {
            // A null callback still sends the command; the reply is then only logged as having no
            // callback.
            if (callback != null) {
                List<IBaseResponseCallback> callbackList = (List<IBaseResponseCallback>) sCommandCallbacks.get(key);
                if (callbackList == null) {
                    TdLogUtil.w("TdMarketManager", new Object[] {"enter installOrUpdateSingleApp have no callback"});
                    callbackList = new ArrayList<IBaseResponseCallback>(20);
                    callbackList.add(callback);
                    sCommandCallbacks.put(key, callbackList);
                } else {
                    TdLogUtil.i("TdMarketManager", "enter installOrUpdateSingleApp have callback,add");
                    callbackList.add(callback);
                }
            }
        }
        // Sent outside the lock; the reply arrives later through getResult as command 1.
        installOrUpdate(mOperateType, packageName);
    }

    /**
     * Type 0 sends the request without the filter TLV.
     */
    public void getAppListFromDevice(IBaseResponseCallback callback) {
        getAppListFromDevice(callback, 0);
    }

    /**
     * Registers under key 3, then sends command 3; the reply is handled by handleAppListResponse.
     */
    public void getAppListFromDevice(IBaseResponseCallback callback, int type) {
        Integer key = 3;
        synchronized (getCommandCallbackCallbackList()) {
            if (callback != null) {
                List<IBaseResponseCallback> callbackList = (List<IBaseResponseCallback>) sCommandCallbacks.get(key);
                if (callbackList == null) {
                    TdLogUtil.w("TdMarketManager", new Object[] {"getAppListFromDevice, callbackLists is null"});
                    callbackList = new ArrayList<IBaseResponseCallback>(20);
                    callbackList.add(callback);
                    sCommandCallbacks.put(key, callbackList);
                } else {
                    TdLogUtil.i("TdMarketManager", "enter getAppListFromDevice have callback,add");
                    callbackList.add(callback);
                }
            }
        }
        DeviceCommand command = new DeviceCommand();
        command.setServiceID(42);
        command.setCommandID(3);
        StringBuffer tlvCmdType = new StringBuffer(0);
        // The payload always starts with tag 129 and length 0, which is two bytes.
        tlvCmdType.append(HEXUtils.intToHex(129)
            + HEXUtils.intToHex(0));
        // Types 0 and 29 both leave out the filter. Any other type adds tag 12, length 1 and the
        // type. For example, type 5 gives a five-byte payload and setDataLen(5), while type 29
        // gives setDataLen(2).
        if (type != 0) {
            if (type != 29) {
                tlvCmdType.append(HEXUtils.intToHex(12)
                    + HEXUtils.intToHex(1) + HEXUtils.intToHex(type));
            }
        }
        command.setDataLen(tlvCmdType.length() / 2);
        command.setDataContent(HEXUtils.hexToBytes(tlvCmdType.toString()));
        TdLogUtil.i("TdMarketManager", "getAppListFromDevice :", command.toString());
        // The command is queued with the device manager; the result comes back asynchronously and
        // is not returned here.
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(command);
    }

    /**
     * when device add or updata one app,device will report
     * @param installedApp raw response bytes from the device
     */
    public final void handleInstallOrUpdate(byte[] installedApp) {
        TdLogUtil.i("TdMarketManager", "5.42.1 handleInstallOrUpdate");
        String dataInfo = HEXUtils.byteToHex(installedApp);
        if (TextUtils.isEmpty(dataInfo) || dataInfo.length() < 4) {
            TdLogUtil.w("TdMarketManager", new Object[] {"handleInstallOrUpdate data is error"});
            return;
        }
        try {
            // Drops the two-byte header, which is four hex characters.
            String waitCheckString = dataInfo.substring(4, dataInfo.length());
            List<TLV> tlvList = mTlvUtils.builderTlvList(waitCheckString).getTlvs();
            // An empty TLV list returns without answering, so the registered callbacks stay in the
            // map.
            if (tlvList == null || tlvList.isEmpty()) {
                return;
            }
            // Tag 127 marks a device error reply.
            if (CommonUtil.parseIntByRadix(tlvList.get(0).getTag()) == 127) {
                Object cmdLock = getCommandCallbackCallbackList();
                synchronized (cmdLock) {
                    int errorCode = CommonUtil.parseIntByRadix(tlvList.get(0).getValue());
                    List<IBaseResponseCallback> installCallbackList = (List<IBaseResponseCallback>) sCommandCallbacks
                        .get(1);
                    if (installCallbackList != null && installCallbackList.size() > 0) {
                        IBaseResponseCallback installCallback = installCallbackList.get(installCallbackList.size() - 1);
                        installCallback.onResponse(errorCode, null);
                        sCommandCallbacks.remove(1);
                    } else {
                        TdLogUtil.w("TdMarketManager",
                            new Object[] {"handleInstallOrUpdate callbackLists is null or size is zero"});
                    }
                    return;
                }
            }
            // The success path reports the parsed install status with code 101.
            int installStatus = getDeviceTlvData(tlvList);
            setHandleInstallOrUpdateCallback(installStatus);
        } catch (TLVException tlvException) {
            TdLogUtil.e("TdMarketManager", new Object[] {"handleInstallOrUpdate error"});
        }
    }

    /**
     * Returns the value of the last tag-3 TLV, or 0 when there is none; other tags are only
     * logged.
     */
    public final int getDeviceTlvData(List<TLV> tlvList) {
        int result = 0;
        for (TLV tlv : tlvList) {
            int key = CommonUtil.parseIntByRadix(tlv.getTag());
            if (key == 3) {
                result = CommonUtil.parseIntByRadix(tlv.getValue());
            } else {
                TdLogUtil.w("TdMarketManager", new Object[] {"getDeviceTlvData error"});
            }
        }
        return result;
    }

    /**
     * Delivers the parsed status with code 101 to the most recently added install callback, then
     * removes key 1.
     */
    public final void setHandleInstallOrUpdateCallback(int installStatus) {
        synchronized (getCommandCallbackCallbackList()) {
            List<IBaseResponseCallback> installCallbackList =
                (List<IBaseResponseCallback>) sCommandCallbacks.get(1);
            if (installCallbackList != null && installCallbackList.size() > 0) {
                TdLogUtil.i("TdMarketManager", "setHandleInstallOrUpdateCallback responseStatus :", installStatus);
                IBaseResponseCallback installCallback = installCallbackList.get(installCallbackList.size() - 1);
                installCallback.onResponse(101, installStatus);
                sCommandCallbacks.remove(1);
            } else {
                TdLogUtil.w("TdMarketManager",
                    new Object[] {"setHandleInstallOrUpdateCallback callbackLists is null or size is zero"});
            }
        }
    }

    /**
     * Builds one TdInstallOrUpdateAppInfo from all TLVs: tag 2 is the package name and tag 1 is
     * the progress. The result goes first to the cancel-transfer check and then to the static
     * progress listener. RemoteException can come from the IBaseCallback call.
     */
    public final void handleActiveReportFromDevice(byte[] activeReport) {
        TdLogUtil.i("TdMarketManager", "5.42.2 handleActiveReportFromDevice");
        String dataInfo = HEXUtils.byteToHex(activeReport);
        if (TextUtils.isEmpty(dataInfo) || dataInfo.length() < 4) {
            TdLogUtil.w("TdMarketManager", new Object[] {"handleActiveReportFromDevice data is error"});
            return;
        }
        try {
            String waitCheckString = dataInfo.substring(4, dataInfo.length());
            List<TLV> tlvList = mTlvUtils.builderTlvList(waitCheckString).getTlvs();
            TdInstallOrUpdateAppInfo deviceInfo = new TdInstallOrUpdateAppInfo();
            for (TLV tTlv : tlvList) {
                deviceInfo = createTdMarketDeviceInfo(tTlv, deviceInfo);
            }
            TdLogUtil.i("TdMarketManager", "handleActiveReportFromDevice :", deviceInfo.toString());
            // The null check comes first, so the progress and package checks only run when a
            // cancel listener is set.
            if (mCancelTransferCallback != null && deviceInfo.getAppInstallProgress() == 105
                    && deviceInfo.getAppPackageName().startsWith("com.ximalaya")) {
                mCancelTransferCallback.onResponse(1, "com.ximalaya");
            }
            // The progress listener is never removed, so it receives every report with code 101,
            // unlike the per-command callbacks.
            if (getCallbackForH5() == null) {
                return;
            }
            getCallbackForH5().onResponse(101, deviceInfo);
        } catch (TLVException | RemoteException e) {
            TdLogUtil.e("TdMarketManager", new Object[] {"handleActiveReportFromDevice error"});
        }
    }

    /**
     * Changes the given object in place and returns it. Tags other than 1 and 2 only log a warning
     * and leave the object unchanged.
     */
    public final TdInstallOrUpdateAppInfo  createTdMarketDeviceInfo(TLV tTlv, TdInstallOrUpdateAppInfo deviceInfo) {
        int key = CommonUtil.parseIntByRadix(tTlv.getTag());
        switch (key) {
            case 2:
                deviceInfo.setAppPackageName(HEXUtils.hexToString(tTlv.getValue()));
                break;
            case 1:
                deviceInfo.setAppInstallProgress(CommonUtil.parseIntByRadix(tTlv.getValue()));
                break;
            default:
                TdLogUtil.w("TdMarketManager", new Object[] {"createTdMarketDeviceInfo"});
                break;
        }
        return deviceInfo;
    }

    /**
     * Has three outcomes. A first TLV with tag 127 is treated as an error, using the code in that
     * TLV. A payload shorter than six hex characters (under three bytes) returns an empty "[]"
     * list with code 100. Anything else is parsed into an app list and sent with code 101.
     */
    public final void handleAppListResponse(byte[] appList) {
        TdLogUtil.i("TdMarketManager", "5.42.3 handleAppListResponse");
        String dataInfo = HEXUtils.byteToHex(appList);
        if (TextUtils.isEmpty(dataInfo)
                || dataInfo.length() < 4) {
            TdLogUtil.w("TdMarketManager", new Object[] {"handleAppListResponse data is error"});
            return;
        }
        // Removes the header before TLV parsing. The error-tag and short-payload checks below both
        // use this string.
        String waitCheckString = dataInfo.substring(4);
        try {
            List<TLV> tlvList = mTlvUtils.builderTlvList(waitCheckString).getTlvs();
            if (tlvList != null && !tlvList.isEmpty()
                    && (CommonUtil.parseIntByRadix(tlvList.get(0).getTag()) == 127)) {
                setTlvErrorLock(tlvList);
                return;
            }
            // Example: a four-byte reply becomes 8 hex characters, leaving 4 after the header;
            // unless its first tag is 127, the callback gets code 100 and "[]".
            if (waitCheckString.length() < 6) {
                synchronized (getCommandCallbackCallbackList()) {
                    List<IBaseResponseCallback> appListCallbackList = (List<IBaseResponseCallback>) sCommandCallbacks
                        .get(3);
                    if (appListCallbackList != null && appListCallbackList.size() > 0) {
                        TdLogUtil.i("TdMarketManager", "5.42.3 handleAppListResponse");
                        IBaseResponseCallback deviceAppBackCallback = appListCallbackList.get(appListCallbackList.size() - 1);
                        deviceAppBackCallback.onResponse(100, "[]");
                        sCommandCallbacks.remove(3);
                    } else {
                        TdLogUtil.w("TdMarketManager",
                            new Object[] {"handleAppListResponse callbackLists is null or size is zero"});
                    }
                    return;
                }
            }
            List<TdMarketAppUninstallInfo> appInfo = getInstalledAppsList(waitCheckString);
            sendAppInfo(appInfo);
        } catch (TLVException | NumberFormatException | IndexOutOfBoundsException e) {
            TdLogUtil.e("TdMarketManager", new Object[] {"handleAppListResponse Exception"});
        }
    }

    /**
     * Expects nested TLVs: the first top-level group holds one child group per record. Those child
     * groups are passed on to be converted and saved.
     */
    public final void handleRequestInfoResponse(byte[] appList) {
        TdLogUtil.i("TdMarketManager", "5.42.6 handleRequestInfoResponse");
        String dataInfo = HEXUtils.byteToHex(appList);
        if (TextUtils.isEmpty(dataInfo) || dataInfo.length() < 4) {
            TdLogUtil.w("TdMarketManager", new Object[] {"handleRequestInfoResponse data is error"});
            return;
        }
        TdLogUtil.i("TdMarketManager", "5.42.6 handleRequestInfoResponse info:", dataInfo);
        String waitCheckString = dataInfo.substring(4);
        try {
            List<TLVFather> tlvList = mTlvUtils.builderTlvList(waitCheckString).getTlvfathers();
            // Either empty level returns after a warning, and nothing is saved.
            if (tlvList == null || tlvList.isEmpty()) {
                TdLogUtil.w("TdMarketManager", new Object[] {"5.42.6 handleRequestInfoResponse tlv list is error"});
                return;
            }
            List<TLVFather> tlvStructFatherList = tlvList.get(0).getTlvfathers();
            if (tlvStructFatherList == null || tlvStructFatherList.isEmpty()) {
                TdLogUtil.w("TdMarketManager",
                    new Object[] {"5.42.6 handleRequestInfoResponse tlv struct list is error"});
                return;
            }
            TdLogUtil.i("TdMarketManager", "5.42.6 handleRequestInfoResponse tlvStructFatherList size:",
                tlvStructFatherList.size());
            getRequestInfoFormTlv(tlvStructFatherList);
        } catch (TLVException tlvException) {
            TdLogUtil.e("TdMarketManager", new Object[] {"5.42.6 handleRequestInfoResponse TlvException"});
        }
    }

    /**
     * Turns each child group into a JSON object: tag 3 is read as an int, tag 4 as a long, and tag
     * 5 as a decoded string, under the keys named in the switch. Other tags are logged. A group
     * with no known tags still adds an empty object, so the array keeps one entry per group.
     */
    public final void getRequestInfoFormTlv(List<TLVFather> tlvFatherList) {
        try {
            JSONArray appInfoArray = new JSONArray();
            for (TLVFather tlvFather : tlvFatherList) {
                JSONObject appInfos = new JSONObject();
                List<TLV> tlvList = tlvFather.getTlvs();
                for (TLV tlv : tlvList) {
                    int key = CommonUtil.parseIntByRadix(tlv.getTag());
                    String value = tlv.getValue();
                    switch (key) {
                        case 3:
                            appInfos.put("watchType", CommonUtil.parseIntByRadix(value));
                            break;
                        case 4:
                            appInfos.put("harmonyApiLevel", CommonUtil.parseLongByRadix(value));
                            break;
                        case 5:
                            appInfos.put("harmonyVersion", HEXUtils.hexToString(value));
                            break;
                        default:
                            TdLogUtil.w("TdMarketManager", new Object[] {"getRequestInfoFormTlv default type"});
                            break;
                    }
                }
                appInfoArray.put(appInfos);
            }
            // Saves the array only if every value was put without a JSONException.
            saveAppRequestInfo(appInfoArray);
        } catch (JSONException e) {
            TdLogUtil.e("TdMarketManager", new Object[] {"getRequestInfoFormTlv JSONException"});
        }
    }

    /**
     * Stores the JSON text under String.valueOf(42) with a key made from the current device's name
     * and software version, so each name and version pair has its own entry. For example, name
     * "W1" and version "2.0" give the key "W1_2.0". When there is no current device, nothing is
     * stored.
     */
    public final void saveAppRequestInfo(JSONArray appInfoArray) {
        TdLogUtil.i("TdMarketManager", "saveAppRequestInfo() enter");
        DeviceInfo deviceInfo = TdDeviceConfigManager.getInstance().getCurrentDeviceInfo();
        if (deviceInfo != null) {
            String watchInfo = deviceInfo.getDeviceName() + "_" + deviceInfo.getSoftVersion();
            SharedPreferenceManager.setSharedPreference(
                    BaseApplication.getContext(),
                    String.valueOf(42),
                    watchInfo,
                    appInfoArray.toString(),
                    null);
        }
    }

    /**
     * Caller guarantees a non-empty list whose first TLV has tag 127. That value becomes the error
     * code, which is sent with "[]" to the last app-list callback before key 3 is removed.
     */
    public final void setTlvErrorLock(List<TLV> tlvList) {
        synchronized (getCommandCallbackCallbackList()) {
            int errorCode = CommonUtil.parseIntByRadix(tlvList.get(0).getValue());
            List<IBaseResponseCallback> appListCallbackList = (List<IBaseResponseCallback>) sCommandCallbacks.get(
                    3);
            if (appListCallbackList != null && appListCallbackList.size() > 0) {
                TdLogUtil.i("TdMarketManager", "5.42.3 setTlvErrorLock reponse errorCode");
                IBaseResponseCallback deviceAppBackCallback = appListCallbackList.get(appListCallbackList.size() - 1);
                deviceAppBackCallback.onResponse(errorCode, "[]");
                sCommandCallbacks.remove(3);
            } else {
                TdLogUtil.w("TdMarketManager", new Object[] {"setTlvErrorLock callbackLists is null or size is zero"});
            }
        }
    }

    /**
     * Maps each parsed app into TdMarketAppUninstallInfo. Battery level 20, download progress -1,
     * error 0, install status 12 and type 3 are set to the same fixed values for every entry. A
     * TLVException is thrown before any app is added, so the list is then empty, and sendAppInfo
     * still reports that empty list with code 101.
     */
    public final List<TdMarketAppUninstallInfo> getInstalledAppsList(String appSaveStr) {
        List<TdMarketAppUninstallInfo> addDeviceInfo = new ArrayList<TdMarketAppUninstallInfo>(16);
        try {
            List<TdMarketAppInfo> androidAppInfo = checkAppInfoDetail(appSaveStr);
            int appInfoSize = androidAppInfo.size();
            for (int i = 0; i < appInfoSize; i++) {
                TdMarketAppUninstallInfo deviceInfo = new TdMarketAppUninstallInfo();
                deviceInfo.setAppName(androidAppInfo.get(i).getAppDisplayName());
                deviceInfo.setBatteryLevel(20);
                deviceInfo.setDownloadProgress(-1);
                deviceInfo.setErrorCode(0);
                deviceInfo.setInstallStatus(12);
                deviceInfo.setModifyTime(androidAppInfo.get(i).getAppInstallTime());
                deviceInfo.setPackageName(androidAppInfo.get(i).getAppPackageName());
                deviceInfo.setType(3);
                deviceInfo.setVersion(androidAppInfo.get(i).getAppVersion());
                deviceInfo.setVersionCode(androidAppInfo.get(i).getAppVersionCode());
                deviceInfo.setPackageMode(androidAppInfo.get(i).getAppPackageType());
                addDeviceInfo.add(deviceInfo);
            }
        } catch (TLVException e) {
            TdLogUtil.e("TdMarketManager", new Object[] {"getInstalledAppsList TlvException"});
        }

        return addDeviceInfo;
    }

    /**
     * Gson is used only to log the list. The list itself is passed unconverted with code 101 to
     * the last app-list callback, and then key 3 is removed.
     */
    public final void sendAppInfo(List<TdMarketAppUninstallInfo> appInfoList) {
        synchronized (getCommandCallbackCallbackList()) {
            List<IBaseResponseCallback> appListCallbackList =
                    (List<IBaseResponseCallback>) sCommandCallbacks.get(3);
            if (appListCallbackList != null && appListCallbackList.size() > 0) {
                Gson gson = new Gson();
                TdLogUtil.i("TdMarketManager", "sendAppInfo :", gson.toJson(appInfoList));
                IBaseResponseCallback deviceAppBackCallback = appListCallbackList.get(appListCallbackList.size() - 1);
                deviceAppBackCallback.onResponse(101, appInfoList);
                sCommandCallbacks.remove(3);
            } else {
                TdLogUtil.w("TdMarketManager", new Object[] {"sendAppInfo callbackLists is null or size is zero"});
            }
        }
    }

    /**
     * Takes the first top-level group and treats each of its child groups as one app. The tags
     * give the package name (3), package type (13), version code (9), version (4), size (5),
     * install time (7) and display name (6). Tags that are missing leave the TdMarketAppInfo
     * defaults in place. With no top-level group, get(0) throws IndexOutOfBoundsException to the
     * caller.
     */
    public final List<TdMarketAppInfo> checkAppInfoDetail(String appInfoStr) throws TLVException {
        TdLogUtil.i("TdMarketManager", "checkAppInfoDetail");
        TLVFather tlvApplistFather = mTlvUtils.builderTlvList(appInfoStr).getTlvfathers().get(0);
        TdLogUtil.i("TdMarketManager", "checkAppInfoDetail size :", tlvApplistFather.getTlvfathers().size());
        List<TdMarketAppInfo> deviceInfoList = new ArrayList<TdMarketAppInfo>(20);
        List<TLVFather> tlvApplistFathers = tlvApplistFather.getTlvfathers();
        for (TLVFather tlvFriend : tlvApplistFathers) {
            TdMarketAppInfo deviceInfo = new TdMarketAppInfo();
            List<TLV> tlvList = tlvFriend.getTlvs();
            for (TLV tlv : tlvList) {
                int key = CommonUtil.parseIntByRadix(tlv.getTag());
                switch (key) {
                    case 3:
                        deviceInfo.setAppPackageName(HEXUtils.hexToString(tlv.getValue()));
                        break;
                    case 13:
                        deviceInfo.setAppPackageType(CommonUtil.parseIntByRadix(tlv.getValue()));
                        break;
                    case 9:
                        deviceInfo.setAppVersionCode(CommonUtil.parseIntByRadix(tlv.getValue()));
                        break;
                    case 4:
                        deviceInfo.setAppVersion(HEXUtils.hexToString(tlv.getValue()));
                        break;
                    case 5:
                        deviceInfo.setAppSize(CommonUtil.parseIntByRadix(tlv.getValue()));
                        break;
                    case 7:
                        deviceInfo.setAppInstallTime(CommonUtil.parseIntByRadix(tlv.getValue()));
                        break;
                    case 6:
                        deviceInfo.setAppDisplayName(HEXUtils.hexToString(tlv.getValue()));
                        break;
                    default:
                        TdLogUtil.w("TdMarketManager", new Object[] {"checkAppInfoDetail"});
                        break;
                }
            }
            deviceInfoList.add(deviceInfo);
        }
        return deviceInfoList;
    }

    /**
     * Encodes two TLVs: tag 1 holds the operation code and tag 2 holds the package name as hex.
     * The reply arrives through getResult as command 1.
     */
    public final void installOrUpdate(int operateType, String packageName) {
        DeviceCommand command = new DeviceCommand();
        command.setServiceID(42);
        command.setCommandID(1);
        StringBuffer tlvCmdType = new StringBuffer(0);
        // 使用十六进制、拼成 xxxxxx string 然后计算长度、拼接 xxxx
        String taskType = HEXUtils.intToHex(operateType);
        // 把表示taskType的长度算出来
        String tlvCmLen = HEXUtils.getTotalLengthHex(taskType.length() / 2);
        // Example: operation code 0 is two hex characters, so getTotalLengthHex receives 1 for
        // this TLV.
        tlvCmdType.append(HEXUtils.intToHex(1));
        tlvCmdType.append(tlvCmLen);
        tlvCmdType.append(taskType);

        String pkg = HEXUtils.stringToHex(packageName);
        // 算出pkg表示的hex一共的byte长度
        String pkgCmLen = HEXUtils.getTotalLengthHex(pkg.length() / 2);
        // Example: the package "a.b" becomes six hex characters, so its length field is built from
        // 3.
        tlvCmdType.append(HEXUtils.intToHex(2));
        tlvCmdType.append(pkgCmLen);
        tlvCmdType.append(pkg);

        // 算出STringbuffer里面 表示HEX的byte长度
        command.setDataLen(tlvCmdType.length() / 2);
        command.setDataContent(HEXUtils.hexToBytes(tlvCmdType.toString()));
        TdLogUtil.i("TdMarketManager", "installOrUpdate :", command.toString());
        // Sent without waiting; the install callback registered under key 1 receives the result
        // later.
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(command);
    }

    /**
     * set the callback to variable
     * @param callbackForH5 IBaseResponseCallback
     */
    public static void setCallbackForH5(IBaseResponseCallback callbackForH5) {
        if (callbackForH5 == null) {
            return;
        } else {
            sCallbackForH5 = callbackForH5;
        }
    }
}
